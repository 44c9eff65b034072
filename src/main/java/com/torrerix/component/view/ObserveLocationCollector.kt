/*
 * Passes on a coordinate pair only while no city is stored in MMKV under the same key that
 * onBroadcastReceived writes.
 */
package com.torrerix.component.view

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.FlowCollector
import unnamed.StringDecoder

internal class ObserveLocationCollector(
    private val collector: FlowCollector<Pair<Number, Number>>
) : FlowCollector<Pair<Number, Number>> {

    override suspend fun emit(value: Pair<Number, Number>) {
        val currentCity = MMKV.defaultMMKV().decodeString(StringDecoder.huren("IwsBIAQeDiwbAy1I"))
        // For example, (0.0, 31.2) is dropped, while (121.5, 31.2) passes only until a city has
        // been saved.
        if (value.first.toDouble() != 0.0 && value.second.toDouble() != 0.0 && currentCity == null) collector.emit(
            value
        )
    }
}
