/*
 * A cold flow: each collect collects upstream afresh and passes every location to an
 * ObserveLocationCollector that wraps the downstream collector.
 */
package com.torrerix.component.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that passes upstream locations through ObserveLocationCollector.
 */
internal class ObserveLocationFilter(
    private val upstream: Flow<Pair<Number, Number>>
) : Flow<Pair<Number, Number>> {
    override suspend fun collect(collector: FlowCollector<Pair<Number, Number>>) {
        upstream.collect(ObserveLocationCollector(collector))
    }
}
