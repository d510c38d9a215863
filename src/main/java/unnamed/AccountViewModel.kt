/*
 * Backs the account screens: signs users in through a shared login launcher, switches and
 * refreshes the current account, reads a role label per account, and turns demo-mode bus events
 * into a reset request. Events go out through MutableSharedFlow instances with no replay or
 * buffer, so an emit reaches only collectors subscribed at that moment. Sign-in runs signIn, then
 * startAccountSwitch once tokens arrive, then refreshAccount, which emits the refresh event before
 * calling onComplete. switchAccount also sets the user before refreshing.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.DataStoreRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class AccountViewModel(
    private val accountInfo: StatusPageSettings,
    private val dataStore: DataStoreRepository,
    private val accountsClient: IamTokenManager,
    private val sessionManager: SyncCoordinator,
    private val userSettings: PreferenceStore,
    private val roleSource: ZuidFetcher,
    private val preferences: AccountSwitcher,
    private val navigator: DemoStatusRepository,
    private val analytics: ApiRepository,
    private val featureFlags: FeatureFlags,
) : ViewModel() {
    private val app = StatusIqApplication.instance

    private val _requestPermissionEvent = MutableSharedFlow<Intent>()
    val requestPermissionEvent = _requestPermissionEvent.asSharedFlow()

    private val _switchAccountEvent = MutableSharedFlow<Unit>()
    val switchAccountEvent = _switchAccountEvent.asSharedFlow()

    private val _refreshAccountEvent = MutableSharedFlow<Unit>()
    val refreshAccountEvent = _refreshAccountEvent.asSharedFlow()

    private val _signOutAccountEvent = MutableSharedFlow<Unit>()
    val signOutAccountEvent = _signOutAccountEvent.asSharedFlow()

    private val _accountName = MutableStateFlow<Any>(AccountNameUnset)
    val accountName = _accountName.asStateFlow()

    /**
     * Read once at construction: the stored dontShowShakePopUp flag, defaulting to true, when
     * AppPreferences is initialized, and false otherwise. Later preference writes do not change
     * this State.
     */
    private val _isUserConsentGiven = mutableStateOf(
        value = if (AppPreferences.isInitialized) {
            AppPreferences.store.getPreferences().getBoolean("dontShowShakePopUp", true)
        } else false
    )
    val showShakeToReportPopup: State<Boolean> = _isUserConsentGiven

    private val _resetAppEvent = MutableSharedFlow<Unit>()
    val resetAppEvent = _resetAppEvent.asSharedFlow()

    /**
     * Collects for the ViewModel's whole life, and each demo-mode event, whatever its value,
     * triggers one reset emit.
     */
    init {
        viewModelScope.launch {
            val demoModeEvent = DemoModeBus.demoModeEvent
            demoModeEvent.collect {
                _resetAppEvent.emit(Unit)
            }
        }
    }

    fun signIn(activity: AppCompatActivity, darkMode: Boolean, onComplete: () -> Unit) {
        when (AppUtils.isInternetAvailable(activity)) {
            true -> {
                // The current zuid is captured before login so the matching account can be
                // selected once tokens arrive. If no account has it, firstOrNull yields null and
                // startAccountSwitch returns without switching.
                val zuid = accountInfo.getZuid()
                // This callback is not a coroutine, so the emit is launched in viewModelScope.
                val onTokenFetchInitiated: () -> Unit = { viewModelScope.launch { _refreshAccountEvent.emit(Unit) } }
                val onTokenFetchComplete: () -> Unit = {
                    startAccountSwitch(activity, getAccounts().firstOrNull { it.zuid == zuid }, onComplete)
                }
                val onTokenFetchFailed: () -> Unit = {}
                val value1 = HashMap<String, String>()
                val value = darkMode.toString()
                value1.put("darkmode", value)
                AccountsClientProvider.instance.getClient(activity)
                val callback = SignInCallback(onTokenFetchInitiated, onTokenFetchComplete, accountsClient, onTokenFetchFailed)
                // Lazily creates the shared login launcher before presenting the sign-in screen
                if (LoginLauncher.instance == null) {
                    LoginLauncher.instance = LoginLauncher(activity)
                }
                LoginLauncher.accountsConfig = com.zoho.accounts.zohoaccounts.c.e(activity)
                // extraParams is shared across calls, so putAll keeps keys from earlier sign-ins
                // and only overwrites darkmode, e.g. with "true" or "false".
                if (LoginLauncher.extraParams == null) {
                    LoginLauncher.extraParams = HashMap()
                }
                LoginLauncher.extraParams!!.putAll(value1)
                LoginLauncher.instance!!.present(activity, callback)
            }
            false -> {
                AppUtils.showStringResToast(activity, R.string.no_internet)
            }
        }
    }

    /**
     * Connectivity is checked before the null check, so an offline device shows the toast even
     * when userData is null. context is only passed on to refreshAccount.
     */
    fun startAccountSwitch(context: Activity, userData: UserData?, onComplete: () -> Unit) {
        val application = StatusIqApplication.instance.applicationContext

        if (!AppUtils.isInternetAvailable(application)) {
            AppUtils.showStringResToast(application, R.string.no_internet)
            return
        }

        if (userData == null) return

        // Both calls run in one coroutine, so the refresh event is emitted only after
        // setCurrentUser has run.
        viewModelScope.launch {
            AccountsClientProvider.instance.getClient(application).setCurrentUser(userData)
            refreshAccount(context, onComplete)
        }
    }

    /**
     * In demo mode this returns one synthesized account whose display name falls back to "Demo
     * User" when the stored name is empty. Otherwise it returns the accounts client's list.
     */
    fun getAccounts(): List<UserData> = with(DemoModeManager) {
        if (isDemoModeEnabled) {
            val displayName = accountInfo.getDisplayName()
            listOf(
                UserData(
                    "000000000",
                    "demo@demo.example",
                    if (displayName.length == 0) "Demo User" else displayName,
                    false,
                    "us",
                    "",
                    "https://accounts.example",
                    true,
                    "0",
                    false,
                    false,
                    "zDemo",
                    "User"
                )
            )
        } else {
            AccountsClientProvider.instance.getClient(StatusIqApplication.instance).getAccounts()
        }
    }

    /**
     * Looks up the JSON stored for this zuid and maps its roleId through getRoleName, e.g.
     * {"roleId":"3"} gives getRoleName(3). No stored JSON gives an empty string, while a missing
     * roleId key makes getString throw JSONException and a non-numeric value makes toInt throw
     * NumberFormatException.
     */
    fun getRoleText(zuid: String): String {
        val jsonObject: JSONObject? = AppUtils.getJsonPref(roleSource.clock, zuid)

        val roleId = jsonObject?.getString("roleId")?.toInt()

        return if (roleId != null) AppUtils.getRoleName(roleId) else ""
    }

    fun onDarkModeChanged(darkMode: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            _refreshAccountEvent.emit(Unit)
        }
    }

    /**
     * onComplete runs only after emit returns, that is after current collectors have received the
     * refresh event.
     */
    fun refreshAccount(context: Activity, onComplete: () -> Unit) {
        viewModelScope.launch {
            _refreshAccountEvent.emit(Unit)
            onComplete()
        }
    }

    /**
     * Online, the order is: launch the switch-event emit, set AccountSwitchState.inProgress, set a
     * copy of userData as the current user, then refresh and call onSuccess. Because the emit is
     * launched rather than awaited, it may reach collectors after the user is set.
     */
    fun switchAccount(
        context: Activity,
        userData: UserData,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        if (AppUtils.isInternetAvailable(context)) {
            viewModelScope.launch {
                _switchAccountEvent.emit(Unit)
            }
            AccountSwitchState.inProgress = true
            val onUserSet: () -> Unit = { refreshAccount(context, onSuccess) }
            // The copy keeps every field of userData except the two arguments after appLockStatus,
            // which are forced to false.
            AccountsClientProvider.instance.getClient(context.applicationContext)
                .setCurrentUser(
                    UserData(
                        userData.zuid,
                        userData.email,
                        userData.displayName,
                        userData.isSSOAccount,
                        userData.location,
                        userData.currScopes,
                        userData.accountsBaseURL,
                        userData.isSignedIn,
                        userData.appLockStatus,
                        false,
                        false,
                        userData.firstName,
                        userData.lastName
                    )
                )
            onUserSet()
        } else {
            // Offline, nothing changes: the failure is logged to analytics and the debug log, then
            // onFailure runs before the toast.
            val event = "Failed_Switch_Account-MORE"
            AnalyticsLogger.logEvent(event, null)
            DebugLog.d("Event : $event")

            onFailure()
            AppUtils.showStringResToast(context, R.string.no_internet)
        }
    }

    companion object {
        @JvmStatic
        fun refreshAccounts(viewModel: AccountViewModel, onComplete: () -> Unit) {
            viewModel.viewModelScope.launch {
                viewModel._refreshAccountEvent.emit(Unit)
                onComplete()
            }
        }
    }
}
