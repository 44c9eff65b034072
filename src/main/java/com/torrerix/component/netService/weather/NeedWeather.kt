package com.torrerix.component.netService.weather

/** What the screen shows of the weather. */
data class NeedWeather(val temperature: String?, val text: String?, val iconUrl: String?)
