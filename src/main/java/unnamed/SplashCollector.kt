/*
 * A single FlowCollector whose kind picks what each emitted value does and what target is cast to.
 * The kinds cover stylus handwriting, a conditional refresh, forwarding, a fetch relaunch, a log
 * flush, a flag, a toast, an animation scale, a loading flag, and, for any other kind, splash
 * routing. The target and value types must match the kind, or the casts throw. routeFromSplash
 * chooses the next screen by setting eventChannel's value.
 */
package unnamed

import android.os.Build
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.MainActivity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SplashCollector<T>(
    private val kind: Int,
    private val target: Any
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                val host = target as HandwritingHost
                // Below SDK 34 the value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    host.inputMethodManager().startStylusHandwriting(host.view as View)
                }
            }
            1 -> {
                val request = target as RequestContext
                // A refresh is skipped while loading, so repeated emissions do not stack requests.
                if (request.state.current() !is LoadingState) {
                    request.refresh(true)
                }
            }
            2 -> (target as RelayCollector).downstream.forward(value)
            3 -> {
                val viewModel = target as IncidentsViewModel
                viewModel.launchFetch(viewModel.navigator.current(), true, Action(17))
            }
            4 -> {
                // The flush runs in its own IO scope, so it keeps going after this collector is
                // cancelled.
                if (coroutineContext.isActive) {
                    LogUtils.prepare()
                    CoroutineScope(Dispatchers.IO).launch { LogUtils.flush() }
                }
            }
            // Any non-null value sets true, and null sets false.
            5 -> (target as MutableStateFlow<Boolean>).value = value != null
            6 -> AppUtils.showToast(target as MainActivity, value as String)
            7 -> (target as AnimationDurationScaleProvider).scaleState.setValue((value as Number).toFloat())
            8 -> (target as HomeViewModel2).isLoading = value as Boolean
            else -> routeFromSplash(value as Boolean)
        }
    }

    /**
     * Demo mode skips both sign-in checks. hasIamUser is read by blocking through BlockingRunner.
     */
    suspend fun routeFromSplash(loggedIn: Boolean) {
        val vm = target as SessionViewModel
        val settings = vm.settings
        val destination = vm.eventChannel
        val prefs = vm.prefs
        // A logged-in flag with no IAM user is reset to logged-out before going to onboarding.
        if (loggedIn && !DemoModeManager.isDemoModeEnabled() && !BlockingRunner.runBlockingDefault { settings.authGate.hasIamUser() }) {
            Log.w("SplashVM", "logged-in flag set with no IAM user; signing out")
            vm.dataStore.saveOnLoggedInState(false)
            destination.value = "on_boarding_screen"
            return
        }
        if (!loggedIn && !DemoModeManager.isDemoModeEnabled()) {
            destination.value = "on_boarding_screen"
            return
        }
        AppUtils.prefs.store.getBoolean("uns_registered")
        if (AppUtils.prefs.store.getBoolean("uns_registered")) {
            vm.scope.sync()
        }
        // State collection starts only for accounts that are neither business unit nor MSP, and
        // only in demo mode or with an IAM user.
        if (!prefs.isBusinessUnit() && !prefs.isMspEnabled() && (DemoModeManager.isDemoModeEnabled() || BlockingRunner.runBlockingDefault { settings.authGate.hasIamUser() })) {
            vm.viewModelScope.launch { vm.collectState() }
        }
        // A business-unit or MSP account goes to msp_dashboard_screen, and any other account goes
        // to home_screen.
        val s = if (!prefs.isBusinessUnit() && !prefs.isMspEnabled()) "home_screen" else "msp_dashboard_screen"
        destination.value = s
    }
}
