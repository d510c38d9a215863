/*
 * Feeds two flows, the repository upstream and a flow built from the application context, into
 * their own collectors; each call suspends until its flow completes.
 */
package unnamed

import android.content.Context

class ContextFlowCollector(
    private val viewModel: EngineViewModel,
    private val context: Context
) {

    suspend fun collectUpstream() {
        viewModel.repository.upstream.collect(ContextEventCollector(context, 0))
    }


    suspend fun collectAppContext() {
        AppContextFlow(context.applicationContext)
            .toFlowAsync()
            .collect(EngineStateCollector(viewModel, 0))
    }
}
