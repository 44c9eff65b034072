/*
 * Error callback that logs a debug line ending in the stored weather text; the exception passed in
 * is not logged.
 */
package com.torrerix.component.view

import android.util.Log
import unnamed.StringDecoder

internal class WeatherIconErrorLogger(private val weatherText: String) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Log.d(
            StringDecoder.huren("EwsUNTcAGxQVDzdF"),
            StringDecoder.huren("AQ8OLRQWWgcXSjVeUx5zQSIPEykUAFoaGwU3EVQVIQxn") + weatherText
        )
    }
}
