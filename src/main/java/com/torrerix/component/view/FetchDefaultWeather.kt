/*
 * Requests weather for one fixed location string from the service at ComponentApi.host, copies the
 * response's update time onto the module, and converts the data to NeedWeather.
 */
package com.torrerix.component.view

import com.torrerix.component.ComponentApi
import com.torrerix.component.netService.weather.NeedWeather
import com.torrerix.component.netService.weather.WeatherService
import com.torrerix.component.util.NetWorkUtil
import unnamed.StringDecoder

internal suspend fun fetchDefaultWeather(module: WeatherModule): NeedWeather? {
    NetWorkUtil.setBaseUrl(ComponentApi.host)
    val weatherService = NetWorkUtil.create(WeatherService::class.java)
    val response = weatherService.getWeather(StringDecoder.huren("dl5WcUBCS0NI"))
    // A response without data yields null and leaves module.updateTime unchanged.
    val weatherResponseData = response.data ?: return null
    module.updateTime.value = weatherResponseData.updateTime
    return weatherResponseData.toNeedWeather()
}
