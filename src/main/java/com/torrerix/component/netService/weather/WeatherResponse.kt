/*
 * Gson shapes of the weather answer. toNeedWeather keeps temp, text and icon, and leaves
 * updateTime out.
 */
package com.torrerix.component.netService.weather

/** The server's answer: [data] is null for a location that it has no weather for. */
class WeatherResponse(val data: WeatherResponseData?)

class WeatherResponseData(val updateTime: String?, val temp: String?, val text: String?, val icon: String?) {

    fun toNeedWeather() = NeedWeather(temp, text, icon)
}
