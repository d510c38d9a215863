package unnamed

import android.content.Context
import android.util.Log
import com.zoho.apptics.common.AppticsInit
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.getAppticsDataProcessor
import com.zoho.mestatusiq.data.DataStoreRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * StatusIqApplication's start work that runs as coroutines or sets the analytics SDK's
 * module-internal settings.
 */
object ApplicationStart {
    /** Demo mode does not survive a restart: the logged-in flag the demo session saved is cleared. */
    @JvmStatic
    fun clearDemoLogin(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                DataStoreRepository(context).saveOnLoggedInState(false)
            } catch (e: Exception) {
                Log.e("DemoModeManager", "Error clearing DataStore on restart: " + e.message)
            }
        }
    }

    /** The analytics core's first start (or a start after a data-center change): reset, then every module. */
    @JvmStatic
    fun initAnalytics() {
        CoroutineScope(Dispatchers.IO).launch { AppticsInit().coreInit() }
    }

    /** The data center the analytics settings point at now. */
    @JvmStatic
    fun dataCenter(): String = getAppticsDataProcessor().appticsBaseUrl

    /** Tracking still undecided (-2) starts as on. */
    @JvmStatic
    fun defaultTrackingOn() {
        val state = AppticsCoreGraph.appticsDeviceTrackingState
        if (state.currentTrackingState == -2) state.currentTrackingState = 1
    }

}
