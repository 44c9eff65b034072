/*
 * Under module.mutex, turns a broadcast map into a City, saves it to MMKV as JSON, publishes it on
 * module.city and starts a new weather fetch for its location.
 */
package com.torrerix.component.view

import android.util.Log
import com.google.gson.Gson
import com.torrerix.component.data.City
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import unnamed.StringDecoder

internal suspend fun onBroadcastReceived (module: WeatherModule, weatherJob: Ref.ObjectRef<Job?>, map: Map<String, String> ) {
    try {
        module.mutex.withLock {
            val city: City = module.parseBroadcastData(map)
            val json = Gson().toJson(city)
            MMKV.defaultMMKV().encode(StringDecoder.huren("IwsBIAQeDiwbAy1I"), json)
            // The previous job is cancelled before its reference is replaced, so weatherJob tracks
            // only the latest fetch.
            weatherJob.element?.cancel()
            module.city.value = city
            weatherJob.element = module.viewScope.launch {
                module.fetchAndUpdateWeather(city.location)
            }
        }
    } catch (e: Exception) {
        // Exceptions from parsing, storage or launching are logged and swallowed here, so the
        // caller keeps running.
        Log.e(
            StringDecoder.huren("EwsUNTcAGxQVDzdF"),
            StringDecoder.huren("AhwVLgNSEhIWDjVYXB1zVDUBBiUSEwkH"),
            e
        )
    }
}
