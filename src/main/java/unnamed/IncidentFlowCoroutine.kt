/*
 * Runs one of three suspend tasks on a RequestContext, chosen by caseIndex: initializing it;
 * waiting for startup and then collecting config updates; or syncing, unless the state is already
 * ClosedState. An exception thrown by prepare is returned as a SyncFailure rather than rethrown.
 */
package unnamed

class IncidentFlowCoroutine(
    val source: RequestContext,
    val caseIndex: Int,
) {
    suspend fun invokeSuspend(): Any? {
        when (caseIndex) {
            0 -> {
                source.initialize()
                return Unit
            }
            1 -> {
                source.startup.ready.await()
                Analytics.bufferFlow(source.config().updates, -1).collect(UpdateCollector(1, source))
                return Unit
            }
            else -> {
                val state = source.state
                if (state.current() is ClosedState) {
                    return state.current()
                }
                try {
                    source.prepare()
                } catch (e: Throwable) {
                    return SyncFailure(e, -1)
                }
                return source.sync(false)
            }
        }
    }
}
