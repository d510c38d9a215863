/*
 * Collects one of several upstream shapes, picked by kind, with source cast to the type that kind
 * expects. Most kinds pass emissions to the given collector through a wrapper, and each wrapper
 * gets its own mode number.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/** A flow whose collection is chosen by [kind]; [source] holds the upstream for that kind. */
class SwitchFlow(val kind: Int, val source: Any) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kind 0 ignores the given collector and collects the shared flow with a default
            // collector.
            0 -> (source as SharedFlow<Any?>).collect(DefaultCollector())
            1 -> (source as SubscribedFlow).collect(ForwardingCollector(collector, 0))
            2 -> (source as ChainedFlow).collect(ForwardingCollector(collector, 1))
            3 -> {
                val ref = HolderRef()
                val flow = source as WrappedFlow
                flow.upstream.collect(RefCollector(1, ref, collector))
            }
            4 -> (source as ChannelSourceFlow).collect(ForwardingCollector(collector, 3))
            5 -> {
                // Wraps the collector with the caller's context; the finally releases it even if
                // the block throws.
                val safeCollector = SafeFlowCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            6 -> {
                val ref = ValueRef()
                val flow = source as ObservableStateFlow
                flow.collect(RefCollector(12, ref, collector))
            }
            else -> {
                // In the default case, source must be an array of flows, which CombineBlock
                // combines into the downstream collector.
                val flows = source as Array<Flow<Any?>>
                val block = CombineBlock(
                    flows,
                    ArraySupplier(19, flows),
                    CombineTransform(3, null),
                    collector,
                    null
                )
                // Runs the combining block in a scoped coroutine started undispatched.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val coroutine = FlowScopeCoroutine(continuation, continuation.context)
                    // Starts the block in the new scope without dispatch; the call either returns
                    // a value at once or suspends until the scope completes.
                    startScopeUndispatched(coroutine, true, coroutine, block)
                }
            }
        }
    }
}
