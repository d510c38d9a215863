/*
 * Cold flow: each collect starts a fresh upstream collection through a MappingCollector that wraps
 * the downstream collector with the transform and kind.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow(
    private val upstream: Flow<Any?>,
    private val transform: FlowMapper,
    private val kind: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(MappingCollector(collector, transform, kind))
    }
}
