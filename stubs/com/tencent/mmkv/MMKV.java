/*
 * Keeps values in one static in-memory map, never written to files as MMKV does.
 */
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MMKV, whose native library does not load here: one in-memory store of strings,
 * with only the calls that the app makes.
 */
public class MMKV {

    private static final MMKV DEFAULT = new MMKV();

    private final Map<String, String> strings = new HashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public synchronized String decodeString(String key) {
        return strings.get(key);
    }

    public synchronized boolean encode(String key, String value) {
        strings.put(key, value);
        return true;
    }
}
