/*
 * Runs one of four suspendable jobs against an IncidentLoaderViewModel, picked by the kind given
 * at construction: 0 collects a preference flow, 1 loads form options into the UI state, 2
 * collects the view model source's updates, and any other value emits refresh and reload events
 * before refreshing. Each branch reads its inputs from the view model only when run is called. run
 * returns Unit once its branch completes.
 */
package unnamed

import com.zoho.mestatusiq.R

class LoadDataCoroutine(
    private val kind: Int,
    private val viewModel: IncidentLoaderViewModel
) {
    suspend fun run(): Any? {
        val inst = viewModel
        when (kind) {
            0 -> {
                val source = PreferenceStore.observe(PreferenceKeys.active)
                val flow = FlowMapper(FlowOperator(3, source), 0)
                val action = ViewModelTask(inst, null, 23)
                Flows.collectAll(flow, action)
            }
            1 -> {
                val app = inst.app
                val state = inst.uiState
                val repo = inst.repository
                val token = inst.session.currentPortal()
                val result = repo.load(token)
                when (val res = result) {
                    is Loading -> {
                        // Clearing before adding makes entries and extras mirror the loaded
                        // FormOptions exactly, so repeated loads do not pile up duplicates.
                        state.entries.clear()
                        val data = res.data as FormOptions
                        state.entries.addAll(data.entries)
                        state.extras.clear()
                        state.extras.addAll(data.extras)
                    }
                    is DeleteFailure -> {
                        // A null message shows nothing, so this failure can pass silently.
                        res.message?.let { AppUtils.showMessage(app, it) }
                    }
                    is NoInternet -> {
                        LogUtils.showText(app, R.string.no_internet, app)
                    }
                }
            }
            2 -> {
                val cons = inst.source
                val handler = ViewModelCollector(3, viewModel)
                cons.updates.collect(handler)
            }
            else -> {
                val state = inst.uiState
                val sharedFlow = state.refreshEvents
                sharedFlow.emit(RefreshEvent)
                val sharedFlow2 = state.reloadEvents
                sharedFlow2.emit(RefreshEvent)
                // When no portal is selected, only the two emits happen. A locked AuthState skips
                // just the refresh, and reload still runs.
                if (!inst.session.currentPortal().equals("")) {
                    if (!AuthState.isLocked()) {
                        inst.refresh(inst.session.currentPortal(), true, Checks(18))
                    }
                    inst.reload()
                }
            }
        }
        return Unit
    }
}
