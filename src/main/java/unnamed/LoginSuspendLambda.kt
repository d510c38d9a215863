package unnamed

import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getBaseDomainByLocationData
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.OnboardingViewModel
import com.zoho.mestatusiq.viewmodel.StatusPageLicenseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// caseId selects which of the view model's coroutine bodies runs.
class LoginSuspendLambda(private val caseId: Int, private val owner: OnboardingViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Case 1 starts a demo session; case 5 only re-runs case 4 on Main. (The login view model's
     * other cases are in LoginSuspendLambda.2.kt.)
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = owner
        when (caseId) {
            1 -> {
                vm._event.emit(LoggedInSignal)
                val settings = StatusPageSettings(vm.preferenceUtil)
                settings.prefs.writeValueToPreferences("zuid", "YOUR_DEMO_ZUID")
                settings.prefs.writeValueToPreferences("mailId", "demo.user@mail.example")
                settings.prefs.writeValueToPreferences("display_name", "zDemo User")
                settings.setBaseDomain(getBaseDomainByLocationData("us"))
                settings.setDefaultStatusPageId("")
                val result = DemoModeManager.getDemoToken()
                val error = result.exceptionOrNull()
                if (error == null) {
                    DemoModeManager.preferences.writeValueToPreferences("MSIDemoModeEnabled", true)
                    // The flag is read back after being written, so the launched login gets the
                    // value actually stored.
                    val isEnabled = DemoModeManager.isDemoModeEnabled()
                    // launch returns at once, so this case finishes without waiting for the login
                    // body.
                    vm.viewModelScope.launch(block = DemoLoginLambda(vm, isEnabled, "demo.user@mail.example"))
                } else {
                    // On a token failure, demo mode is cleared before the error is handled on
                    // Main.
                    DemoModeManager.clearDemoMode()
                    withContext(Dispatchers.Main, LoginErrorLambda(error, vm))
                }
            }
            4 -> {
                vm._event.emit(ToastMessage(owner.context.getString(R.string.login_failure), 2))
            }
            5 -> {
                withContext(Dispatchers.Main, LoginSuspendLambda(4, vm))
            }
        }
    }
}

/** What the login tells its screen: a sign-in is under way, or a message to show. */
object LoggedInSignal

class ToastMessage(val text: String, val length: Int)

/**
 * The start after a sign-in (ActionTask's HomeStartupTask): a demo session loads the demo data into
 * its table; the session's status pages are read (the first becomes the default page, as the
 * onboarding's licence reply sets it) before the session counts as logged in, so the home lists
 * load that page; then the user is checked as after a sign-in.
 */
class DemoLoginLambda(private val vm: OnboardingViewModel, private val demo: Boolean, private val email: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (demo) {
            vm.demoStatusRepository.fetchStatusPages()
        }
        withContext(Dispatchers.IO) {
            try {
                val call = vm.remoteDataSource.getResponseString(vm.context.getString(R.string.statuspages_license))
                StatusPageLicenseCallback(vm, vm.statusPageLicenses).onResponse(call, call.execute())
            } catch (e: Exception) {
                AppLogger.debug("Status pages could not be read: " + e.message)
            }
        }
        vm.saveOnLoggedInState(true)
        vm.getUserDetails(email)
    }
}

/** A demo start that failed: the login failure is shown. */
class LoginErrorLambda(private val error: Throwable, private val vm: OnboardingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.debug("Demo start failed: " + error.message)
        showToast(vm.context, R.string.login_failure)
    }
}
