/*
 * Follows the same request path as fetchDefaultWeather but for a caller-supplied location, storing
 * the update time on the module and returning converted data.
 */
package com.torrerix.component.view

import com.torrerix.component.ComponentApi
import com.torrerix.component.netService.weather.NeedWeather
import com.torrerix.component.netService.weather.WeatherService
import com.torrerix.component.util.NetWorkUtil

internal suspend fun fetchWeatherFor(location: String, module: WeatherModule): NeedWeather? {
    // The base URL is set before create so the service is built against ComponentApi.host.
    NetWorkUtil.setBaseUrl(ComponentApi.host)
    val weatherService = NetWorkUtil.create(WeatherService::class.java)
    val response = weatherService.getWeather(location)
    val weatherResponseData = response.data ?: return null
    module.updateTime.value = weatherResponseData.updateTime
    return weatherResponseData.toNeedWeather()
}
