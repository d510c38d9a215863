/*
 * View model that, on construction, launches one coroutine on viewModelScope, configures the
 * network client, then launches a second coroutine on Dispatchers.IO. refreshStatus configures the
 * config provider and then takes one of two paths: in demo mode it stores the demo account entry,
 * commits, clears demo mode and starts a demo session, and otherwise it resolves a deep link.
 * setRefreshing hands its value to the suspend refreshStatus overload on IO.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.DataStoreRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

public class HomeViewModel2(
    private val navigator: StatusPageSettings,
    private val dataStoreRepository: DataStoreRepository,
    private val networkClient: IamTokenManager,
    private val analyticsTracker: AccountSwitcher,
    private val sessionManager: DemoStatusRepository,
    private val connectivityMonitor: AccountChooserAdapter,
    private val application: ViewModelHolder,
    private val configProvider: ZuidFetcher,
) : ViewModel() {

    public var isLoading: Boolean = false
    public var isRefreshing: Boolean = false

    private val analytics: StatusIqApplication = StatusIqApplication.instance
    private val eventSharedFlow: MutableSharedFlow<Any> = MutableSharedFlow()
    private val eventFlow: EventFlow = EventFlow(eventSharedFlow)
    private val refreshFlow: MutableSharedFlow<Any> = MutableSharedFlow()
    private val pendingItems = ArrayList<Any?>()
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Read-only view of loadingState for observers, and only this class can change it.
     */
    private val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    init {
        viewModelScope.launch { collectDataStore() }
        networkClient.configure()
        viewModelScope.launch(Dispatchers.IO) { drainEventChannel() }
    }

    // Created after the startup coroutines have been launched.
    private val syncCallback: SuspendTaskLambda = SuspendTaskLambda(4, this)

    private suspend fun collectDataStore() { }

    private suspend fun drainEventChannel() { }

    public fun setRefreshing(value: Boolean) {
        // Returns at once, and the suspend overload runs later on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) { refreshStatus(value) }
    }

    private suspend fun refreshStatus(value: Boolean) { }

    public fun refreshStatus() {
        configProvider.configure()
        if (DemoModeManager.isDemoModeEnabled()) {
            // The demo account id is committed and the demo flag cleared before the demo session
            // is launched, and the return keeps the deep-link path from also running.
            application.store.put("DEMO_ACCOUNT_ID")
            application.commit()
            DemoModeManager.clearDemoMode()
            viewModelScope.launch { startDemoSession() }
            return
        }
        viewModelScope.launch { resolveDeepLink() }
    }

    private suspend fun startDemoSession() { }

    private suspend fun resolveDeepLink() { }
}
