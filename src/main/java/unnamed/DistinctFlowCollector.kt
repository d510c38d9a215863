/*
 * Wraps a downstream collector in one of two modes that share a Holder. Mode 0 forwards a value
 * only when it differs from the one last stored in the holder. Mode 1 forwards everything but
 * records any thrown failure in the holder before rethrowing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class DistinctFlowCollector<T> private constructor(
    private val mode: Int,
    private val delegate: FlowCollector<T>,
    private val state: Holder,
) : FlowCollector<T> {

    public constructor(delegate: FlowCollector<T>, state: Holder) : this(1, delegate, state)

    // The source flow is accepted but not used by the collector.
    public constructor(source: DistinctFlow, state: Holder, delegate: FlowCollector<T>) : this(0, delegate, state)

    override suspend fun emit(value: T) {
        if (mode == 0) {
            val previous = state.value
            // NONE is checked by identity first, so the first value always passes.
            if (previous === StateSentinels.NONE || previous != value) {
                state.value = value
                delegate.emit(value)
            }
        } else {
            try {
                delegate.emit(value)
            } catch (e: Throwable) {
                // Record the downstream failure before rethrowing it.
                state.value = e
                throw e
            }
        }
    }
}
