package unnamed

import com.zoho.mestatusiq.R

/**
 * Coroutine bodies run for [IncidentViewModel].
 */
class FetchContinuation(
    val vm: IncidentViewModel
) {

    /** Collects the observed page settings source with [IncidentSyncBlock]. */
    suspend fun firstStep() {
        uc0.n(LifecycleFlow(ObservedFlow(3, i23.e(PageSettings.source)), 1), IncidentSyncBlock(vm, null, 7))
    }

    /** Loads the page's components and groups into the shared state. */
    suspend fun secondStep() {
        val context = vm.app

        // On success the component and group lists are replaced wholesale; on error they keep
        // their previous contents.
        when (val result = vm.componentRepository.loadComponents(vm.dispatchers.currentPageId())) {
            is Loading -> {
                vm.uiState.components.clear()
                vm.uiState.components.addAll(result.data.components)
                vm.uiState.componentGroups.clear()
                vm.uiState.componentGroups.addAll(result.data.groups)
            }
            is ErrorResult -> {
                // A toast is shown only when the error carries a message.
                result.message?.let { AppUtils.showToast(context, it) }
            }
            is NoInternet -> {
                ToastUtil.showMessage(context, R.string.no_internet, context)
            }
        }
    }
}
