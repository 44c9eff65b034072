/*
 * A suspending Retrofit GET of weather/now?location=..., resolved against the Retrofit base URL.
 */
package com.torrerix.component.netService.weather

import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherService {

    @GET("weather/now")
    suspend fun getWeather(@Query("location") location: String): WeatherResponse
}
