/*
 * Wraps a flow of string maps so that each collection routes upstream values through
 * BroadcastFilterCollector, which drops some of them.
 */
package com.torrerix.component.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BroadcastFilter(
    private val upstream: Flow<Map<String, String>>
) : Flow<Map<String, String>> {
    override suspend fun collect(collector: FlowCollector<Map<String, String>>) {
        upstream.collect(BroadcastFilterCollector(collector))
    }
}
