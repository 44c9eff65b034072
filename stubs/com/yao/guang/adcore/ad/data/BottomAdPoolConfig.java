package com.yao.guang.adcore.ad.data;

/**
 * Stand-in for the ad SDK's bottom ad pool config type (the ad service is not rebuilt): a plain
 * class that fastjson can build.
 */
public class BottomAdPoolConfig {
}
