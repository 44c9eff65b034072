/*
 * Keeps one Retrofit instance. Calling create before setBaseUrl throws
 * UninitializedPropertyAccessException, and Retrofit refuses a base URL that doesn't end in a
 * slash.
 */
package com.torrerix.component.util

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit services, with Gson, against the base URL that was set last. */
object NetWorkUtil {

    private lateinit var retrofit: Retrofit

    fun setBaseUrl(url: String) {
        retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
