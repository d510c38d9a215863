/*
 * Runs a block with the scope and action for each item collected from an EventSource. A caseIndex
 * of 0 uses collectEach; any other value casts the source to SharedEventSource and throws if it is
 * not one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class DispatchedCollectCoroutine(
    private val caseIndex: Int,
    private val source: EventSource,
    private val action: Lock2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> CoroutineLauncher.collectEach(source) {
                collectBlock(scope, action)
            }

            else -> {
                (source as SharedEventSource).collectShared {
                    dispatchBlock(scope, action)
                }
            }
        }
    }
}
