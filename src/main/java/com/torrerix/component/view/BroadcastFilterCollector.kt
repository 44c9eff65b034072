/*
 * Forwards a map downstream only when it contains the key returned by StringDecoder.huren; any
 * other map is silently dropped.
 */
package com.torrerix.component.view

import kotlinx.coroutines.flow.FlowCollector
import unnamed.StringDecoder

internal class BroadcastFilterCollector(
    private val collector: FlowCollector<Map<String, String>>
) : FlowCollector<Map<String, String>> {

    override suspend fun emit(value: Map<String, String>) {
        if (value.containsKey(StringDecoder.huren("JAcTOA=="))) {
            collector.emit(value)
        }
    }
}
