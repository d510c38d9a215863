package unnamed

import com.zoho.mestatusiq.data.DataStoreRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Ends the signed-in session from MainActivity (the back press in demo mode): demo mode is
 * cleared and the logged-in state saved as false, so the splash route goes back to onboarding.
 */
class AccountSwitcher(private val dataStore: DataStoreRepository) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    suspend fun setLoggedOut() {
        DemoModeManager.clearDemoMode()
        dataStore.saveOnLoggedInState(false)
    }
}
