/*
 * Keeps the latest weather, city and update time in state flows that the screen observes. start
 * fetches the default weather, then follows broadcasts and location pairs. Each fetch runs as a
 * viewScope job through publish. parseBroadcastData reads the city JSON under a key that
 * StringDecoder.huren returns unchanged.
 */
package com.torrerix.component.view

import android.util.Log
import com.google.gson.Gson
import com.torrerix.component.data.City
import com.torrerix.component.netService.weather.NeedWeather
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.StringDecoder

/** The weather of the default location, of a broadcast city or of the device's location. */
class WeatherModule(val viewScope: CoroutineScope) {

    val mutex = Mutex()
    val city = MutableStateFlow<City?>(null)
    val updateTime = MutableStateFlow<String?>(null)
    val weather = MutableStateFlow<NeedWeather?>(null)

    /** The city whose JSON the map holds under the city key. */
    fun parseBroadcastData(map: Map<String, String>): City =
        Gson().fromJson(map[StringDecoder.huren("JAcTOA==")], City::class.java)

    suspend fun fetchAndUpdateWeather(location: String) = publish { fetchWeatherFor(location, this) }

    /**
     * Fetches the default location's weather, then follows [broadcasts] and [locations]; the fetch in
     * flight is kept in one ref, so that a broadcast cancels it.
     */
    fun start(broadcasts: Flow<Map<String, String>>, locations: Flow<Pair<Number, Number>>) {
        // Shared by all three coroutines. Each location fix overwrites it, so it always holds the
        // latest fetch, which is the one onBroadcastReceived gets.
        val weatherJob = Ref.ObjectRef<Job?>()
        weatherJob.element = viewScope.launch { publish { fetchDefaultWeather(this@WeatherModule) } }
        viewScope.launch {
            BroadcastFilter(broadcasts).collect { onBroadcastReceived(this@WeatherModule, weatherJob, it) }
        }
        viewScope.launch {
            ObserveLocationFilter(locations).collect {
                // Longitude comes first, so Pair(116.4, 39.9) asks for "116.4,39.9".
                weatherJob.element = viewScope.launch { fetchAndUpdateWeather("${it.first},${it.second}") }
            }
        }
    }

    private suspend fun publish(fetch: suspend () -> NeedWeather?) {
        try {
            // A null result leaves the last weather in place.
            fetch()?.let { weather.value = it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(StringDecoder.huren("EwsUNTcAGxQVDzdF"), "weather fetch failed", e)
        }
    }
}
