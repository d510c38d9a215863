/*
 * Holds the account, sign-out and feedback actions behind the settings screens. Its five shared
 * flows report LOADING and SUCCESS states for logout, adding, switching, removing and closing an
 * account. Each account action goes through the sign-in SDK singleton `Util.getInstance(...)` and
 * continues in listener callbacks, which start coroutines in viewModelScope to emit states or go
 * on. Sign-out runs `signOut`, then `checkAndLogout`, then `LogoutUserTask`. On the main thread,
 * that task marks the user logged out, emits SUCCESS on logoutFlow, clears the back stack to the
 * onboarding screen and shows a toast.
 */
package com.zoho.mestatusiq.viewmodel

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.data.Components
import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.mestatusiq.network.OAuthUtilImpl
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.util.fetchTimeZoneData
import com.zoho.mestatusiq.util.isBU
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isMSP
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import com.zoho.mestatusiq.util.showToast
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Every dependency comes in through the constructor, so the view model builds none of them itself.
 */
class SettingsViewModel(
    val zPreferenceUtil: SecretBytes, val repository: DataStoreRepository,
    val userSettings: UserSettings, val appDatabase: AppDatabase,
    val oAuthUtil: OAuthUtilImpl, val remoteDataSource: RemoteDataSource,
    val urlUtils: UrlUtils
) : ViewModel() {

    /**
     * The application instance outlives any Activity, so SDK lookups and toasts made from late
     * callbacks still have a valid context.
     */
    val context: StatusIqApplication = StatusIqApplication.instance


    /**
     * These flows have no replay and no buffer. emit suspends until every current collector has
     * the value, and a state emitted while nothing collects is dropped, so a screen must be
     * collecting before it starts the action.
     */
    val logoutFlow: MutableSharedFlow<LoadingStateForUserValidation> =
        MutableSharedFlow()
    val addUserFlow: MutableSharedFlow<LoadingStateForUserValidation> =
        MutableSharedFlow()
    val switchUserFlow: MutableSharedFlow<LoadingStateForUserValidation> =
        MutableSharedFlow()
    val removeUserFlow: MutableSharedFlow<LoadingStateForUserValidation> =
        MutableSharedFlow()

    // Feedback
    val isShakeToFeedback = mutableStateOf(
        if (AppticsFeedback.isPresentShakeToFeedback) {
            // This value is read once, at construction. If the feedback module is missing the
            // value is false; otherwise it is the stored flag, which defaults to true.
            val sPrefs = AppticsFeedback.feedbackModule.feedbackPreference
            sPrefs.getBoolean("dontShowShakePopUp", true)
        } else false
    )

    val closeAccountFlow: MutableSharedFlow<LoadingStateForUserValidation> =
        MutableSharedFlow()

    /**
     * Reads the preference on every access, unlike isShakeToFeedback, which keeps the value read
     * at construction.
     */
    val currentShakeState: Boolean get() = AppticsFeedback.feedbackModule.feedbackPreference.getBoolean("dontShowShakePopUp", true)

    /**
     * This writes only through AppticsFeedback and leaves isShakeToFeedback unchanged, so a caller
     * showing that state must update it as well.
     */
    fun saveShakeState(enabled: Boolean) = AppticsFeedback.setShakeForFeedbackEnabled(enabled)

    // Closes the signed-in account, then clears the stored data and reports on closeAccountFlow.
    fun closeAccount(activity: Activity, appCompatActivity: AppCompatActivity) {
        (Util.getInstance(context) as IAMOAuth2SDKImpl).closeAccount(appCompatActivity, object : IAMOAuth2SDK.OnLogoutListener {
            // Both steps run in one coroutine, so step 12 starts only after step 10 has finished.
            override fun onLogoutSuccess() { viewModelScope.launch { SettingsViewModel1(this@SettingsViewModel, 10).invokeSuspend(); SettingsViewModel1(this@SettingsViewModel, 12).invokeSuspend() } }
            // A failed close runs step 14 alone.
            override fun onLogoutFailed() { viewModelScope.launch { SettingsViewModel1(this@SettingsViewModel, 14).invokeSuspend() } }
        })
    }

    /**
     * These are plain ArrayLists, not Compose state, so changing them does not by itself recompose
     * any screen.
     */
    val components = arrayListOf<Components>()
    val groupedElements = arrayListOf<GroupedFields>()


    /**
     * Property initializers and init blocks run in textual order, so components and
     * groupedElements already exist when loadComponents runs here.
     */
    init {
        viewModelScope.launch {
            loadComponents()
        }
    }

    // Stores the parsed components (the components reply, SecretBytes 14), ids counted from idx.
    suspend fun getComponents(idx: Ref.IntRef) = replaceComponents(idx)

    fun getUserDetails(
        activity: Activity,
        navController: NavHostController,
        callback: () -> Unit
    ) {
        // runBlocking holds the calling thread until launchUserLogin returns. The add, switch and
        // remove flows all finish through this method.
        runBlocking {
            oAuthUtil.launchUserLogin(activity, navController, callback)
        }
    }

    fun checkAndLogout(
        host: HashMap<String, Any>?,
        act: Activity,
        navctr: NavHostController,
        logOutCallback: () -> Unit
    ) {
        // Variant 0 moves to Dispatchers.Main and runs the logout steps there as variant 1.
        viewModelScope.launch {
            LogoutUserTask(this@SettingsViewModel, navctr, 0).run()
        }
    }

    fun saveOnLoggedInState(loggedData: Boolean) {
        // The write runs on Dispatchers.IO, and the method returns before it is done.
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveOnLoggedInState(loggedData)
        }
    }

    fun signOut(activity: Activity, navController: NavHostController, callback: () -> Unit) {
        viewModelScope.launch {
            // LOADING is emitted in a separate coroutine, so the SDK logout below starts without
            // waiting for collectors.
            logoutFlow.emit(`LoadingStateForUserValidation$LOADING`(null))
        }
        val hostMap = hashMapOf<String, Any>()
        // If the preference reads false, the SDK first logs out and removes the current user, and
        // the app logout follows only on success. If it reads true, the app logout runs at once.
        if (!preferenceUtils.readValueFromPreferences("isSessionCheckNeeded")) {
            Util.getInstance(context)
                .logoutAndRemoveCurrentUser(
                    true,
                    object : IAMOAuth2SDK.OnLogoutListener {
                        override fun onLogoutSuccess() {
                            checkAndLogout(
                                hostMap,
                                activity,
                                navController,
                                callback
                            )
                        }

                        override fun onLogoutFailed() {
                        }
                    }
                )
        } else {
            checkAndLogout(hostMap, activity, navController, callback)
        }
    }

    fun addUser(
        navController: NavHostController,
        activity: AppCompatActivity,
        darkMode: Boolean,
        userCallback: () -> Unit
    ) {
        // With no connection, the only effect is the no_internet toast.
        if (isConnectedToInternet(activity)) {
            // The trailing Unit gives this lambda the type () -> Unit instead of returning the
            // launched Job.
            val addCallBack = {
                viewModelScope.launch {
                    addUserFlow.emit(`LoadingStateForUserValidation$LOADING`(null))
                }
                Unit
            }
            val addUserCallback = { getUserDetails(activity, navController, userCallback) }
            val failureCallback = { }
            oAuthUtil.addUser(activity, darkMode, addCallBack, addUserCallback, failureCallback)
        } else {
            showToast(activity, R.string.no_internet)
        }
    }

    fun switchUser(
        activity: Activity,
        navController: NavHostController,
        it: UserData,
        callToLogout: () -> Unit
    ) {
        if (isConnectedToInternet(activity)) {
            viewModelScope.launch {
                switchUserFlow.emit(`LoadingStateForUserValidation$LOADING`(null))
            }
            val callback = { getUserDetails(activity, navController, callToLogout) }
            // The selected user is rebuilt field by field, with the last two constructor arguments
            // set to false.
            val userData = UserData(
                it.zuid, it.email, it.displayName,
                it.isSSOAccount, it.location, it.currScopes,
                it.accountsBaseURL, it.isSignedIn,
                it.appLockStatus, false, false
            )
            // The SDK current user is set before the callback, so getUserDetails loads the chosen
            // account.
            Util.getInstance(activity.getApplicationContext()).currentUser = userData
            callback()
        } else {
            showToast(activity, R.string.no_internet)
        }
    }

    fun removeUser(
        activity: Activity,
        mainNavController: NavHostController,
        removingUserData: UserData?,
        callback: () -> Unit
    ) {
        val hostContext = StatusIqApplication.instance.applicationContext
        if (isConnectedToInternet(hostContext)) {
            viewModelScope.launch {
                removeUserFlow.emit(`LoadingStateForUserValidation$LOADING`(null))
            }
            val currUserData = Util.getInstance(hostContext).currentUser
            // This compares by zuid. For example, with current zuid A, removing A takes the full
            // logout-and-remove path, while removing B logs out only B. If there is no current
            // user and removingUserData is null, both sides are null and the first path is taken.
            if (currUserData?.zuid == removingUserData?.zuid) {
                Util.getInstance(hostContext).logoutAndRemoveCurrentUser(
                    true, object : IAMOAuth2SDK.OnLogoutListener {
                        override fun onLogoutSuccess() {
                            viewModelScope.launch {
                                // SUCCESS is emitted before the next account is picked, so
                                // collectors see it even when the onboarding screen follows.
                                removeUserFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
                            }
                            // Removing the current user goes on as the first account still
                            // signed in, whose data the callback loads; with none left, the
                            // onboarding shows. Removing any other user only emits SUCCESS.
                            val remainingUser = Util.getInstance(hostContext).getAllSignedInUsers().firstOrNull()
                            if (remainingUser == null) {
                                // return ends onLogoutSuccess here, so no current user is set and
                                // getUserDetails is not called.
                                viewModelScope.launch { removeUserLogoutSuccess(this@SettingsViewModel, mainNavController, hostContext) }
                                return
                            }
                            Util.getInstance(hostContext).currentUser = remainingUser
                            getUserDetails(activity, mainNavController, callback)
                        }

                        override fun onLogoutFailed() {
                        }
                    }
                )

            } else {
                // If removingUserData is null but the current user is not, this ends with only
                // LOADING emitted.
                if (removingUserData != null) {
                    (Util.getInstance(hostContext) as IAMOAuth2SDKImpl)
                        .logout(false, removingUserData,
                            object : IAMOAuth2SDK.OnLogoutListener {
                                override fun onLogoutSuccess() {
                                    // Removing another account leaves the current user and screen
                                    // unchanged; only SUCCESS is reported.
                                    viewModelScope.launch {
                                        removeUserFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
                                    }
                                }

                                override fun onLogoutFailed() {
                                }
                            })
                }
            }
        } else {
            showToast(hostContext, R.string.no_internet)
        }
    }

    fun reinitDataOnAccountSwitch(callback: () -> Unit) {
        viewModelScope.launch {
            // launch returns at once, so step 6 runs alongside the time zone fetch and licence
            // load below.
            SettingsViewModel1(this@SettingsViewModel, 6).invokeSuspend()
        }
        // The fetch runs in viewModelScope and is cancelled together with this view model.
        fetchTimeZoneData(remoteDataSource, viewModelScope)
        setDefaultStatusPageId("")
        // Accounts that are neither BU nor MSP get their status page licences loaded before the
        // callback runs. Otherwise the callback runs at once.
        if (!isBU() && !isMSP()) {
            val onLicensesLoaded = { callback() }
            val statusPageLicenses = arrayListOf<StatusPageLicence>()
            runBlocking {
                // The coroutine is called directly with a Continuation whose resume body is empty,
                // so any value it resumes with is dropped. The caller's callback reaches it as
                // onLicensesLoaded, and runBlocking holds the thread until this call returns.
                StatusPageLicensesCoroutine(this@SettingsViewModel, statusPageLicenses, onLicensesLoaded, null, 0).invoke(this, kotlin.coroutines.Continuation(coroutineContext) {})
            }
        } else {
            callback()
        }
    }
}
