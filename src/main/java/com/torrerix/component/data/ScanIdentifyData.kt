/*
 * Serializable so it can travel as an Intent extra; colours are strings like "#FF0000".
 */
package com.torrerix.component.data

import java.io.Serializable

data class ScanIdentifyData(
    val bgImgUrl: String? = null,
    val bgColorStart: String? = null,
    val bgColorEnd: String? = null,
    val textColor: String? = null,
    val title: String? = null,
    val content: String? = null,
) : Serializable
