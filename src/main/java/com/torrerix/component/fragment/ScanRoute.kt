package com.torrerix.component.fragment

import androidx.annotation.IdRes
import com.torrerix.component.R
import unnamed.StringDecoder

sealed class ScanRoute(
    @IdRes val destination: Int, val description: String,
) {

    object ScanClip :
        ScanRoute(R.id.fragment_scan_clip, StringDecoder.decode(""))

    object ScanCapture :
        ScanRoute(R.id.fragment_scan_capture, StringDecoder.decode(""))

    object ScanResult :
        ScanRoute(R.id.fragment_scan_result, StringDecoder.decode(""))

}
