/*
 * Drives the onboarding screen: it keeps the stored logged-in flag, starts the demo session,
 * records token sign-in, fetches user info and logs the current user out. The init block starts
 * collecting the flag and initialises oAuthUtil as soon as the view model is built. When sign-in
 * completes, the flag is written through saveOnLoggedInState, and the init collector copies stored
 * values back into isLoggedIn. Logout passes a LogoutAndRemoveUser to the accounts Util. Its
 * callbacks clear stored preference values and report the result on logoutFlow.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$FAILURE`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.common.removeUserIfValid
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.OAuthUtilImpl
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.util.getAccountOrgId
import com.zoho.mestatusiq.util.getEmailId
import com.zoho.mestatusiq.util.isConnectedToInternet
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.DemoStatusRepository
import unnamed.LoginSuspendLambda

class OnboardingViewModel(val preferenceUtil: SecretBytes, val repository: DataStoreRepository,
    val userSettings: UserSettings, val appDatabase: AppDatabase, val oAuthUtil: OAuthUtilImpl,
    val remoteDataSource: RemoteDataSource, val urlUtils: UrlUtils): ViewModel() {
    val context = StatusIqApplication.instance
    val isValidUserFlow = MutableSharedFlow<LoadingStateForChecking>()
    var isLoggedIn = false
    /**
     * Both shared flows use the default settings, with no replay and no buffer. An emit with no
     * active collector is dropped, so the screen must already be collecting when a result is sent.
     */
    val logoutFlow = MutableSharedFlow<LoadingStateForUserValidation>()

    /** What the login tells its screen (LoginSuspendLambda). */
    val _event = MutableSharedFlow<Any>()

    /** The demo session's data: its events go into the DemoEvents table. */
    val demoStatusRepository by lazy {
        DemoStatusRepository(remoteDataSource, remoteDataSource, appDatabase, ResourcesProvider(context), context)
    }

    /** "Try demo": starts a demo session; the token is fetched off the main thread. */
    fun startDemo() {
        viewModelScope.launch(Dispatchers.IO, block = LoginSuspendLambda(1, this))
    }

    val statusPageLicenses: ArrayList<StatusPageLicence> = ArrayList()

    init {
        viewModelScope.launch {
            // The collect call keeps running for as long as viewModelScope lives. isLoggedIn
            // changes only when readLoggedInState emits, so it can lag behind a save that has just
            // been made.
            repository.readLoggedInState().collect { isLoggedIn = it }
        }
        // This runs as soon as the collector has been launched. It does not wait for the first
        // logged-in value.
        oAuthUtil.init()
    }

    val signInCallback = object : IAMTokenCallback() {
        override fun onTokenFetchInitiated() {}

        // The token itself is not kept; only the logged-in flag is persisted. A failed fetch
        // leaves the stored flag as it was.
        override fun onTokenFetchComplete(token: IAMToken?) {
            saveOnLoggedInState(true)
        }

        override fun onTokenFetchFailed(error: IAMErrorCodes?) {
        }
    }

    // Cleans up the removed user's stored data once the accounts SDK has logged the user out.
    class LogoutAndRemoveUser(val viewModel: OnboardingViewModel, val customProps: HashMap<String, String>,
        private val removedUserZuid: String
    ): IAMOAuth2SDK.OnLogoutListener, CheckAndLogoutCallBack {
        /**
         * On success, the access and refresh tokens are reset, the analytics user is removed, and
         * stored user data is cleared. Then USER_JSON is reset.
         */
        override fun onLogoutSuccess() {
            customProps["method"] = "logoutAndRemoveCurrentUser"
            val eventName = "Logged_Out_Successfully-USER_LIFE_CYCLE"
            AppticsEvents.addEvent(eventName, null)
            AppticsLogs.writeLog("Event : " + eventName)
            // Inside run, preferenceUtil is the receiver, so the unqualified resetValue,
            // removeUserJson and clearAll calls act on it.
            viewModel.preferenceUtil.run {
                viewModel.viewModelScope.launch {
                    resetValue(UserSettings.ACCESSTOKEN)
                    resetValue(UserSettings.REFRESHTOKEN)
                }
                viewModel.viewModelScope.launch { removeUserIfValid(getEmailId().orEmpty(), getAccountOrgId()) }
                val users = Util.getInstance(viewModel.context).getAllSignedInUsers()
                // If another account is still signed in, only the entry for the zuid captured at
                // construction is removed. If no accounts remain, all stored values are wiped.
                if (users != null && users.isNotEmpty()) {
                    removeUserJson(removedUserZuid)
                } else {
                    clearAll()
                }
                viewModel.viewModelScope.launch {
                    resetValue(UserSettings.USER_JSON)
                }
            }
        }

        /**
         * Nothing is cleared on failure. Only FAILURE is reported on logoutFlow.
         */
        override fun onLogoutFailed() {
            viewModel.viewModelScope.launch {
                viewModel.logoutFlow.emit(`LoadingStateForUserValidation$FAILURE`(null))
            }
        }

        /**
         * This callback repeats the cleanup from onLogoutSuccess, except that the tokens are left
         * alone. It then reports SUCCESS. The emit is launched after the synchronous cleanup steps
         * have run.
         */
        override fun logoutUser() {
            viewModel.preferenceUtil.run {
                viewModel.viewModelScope.launch { removeUserIfValid(getEmailId().orEmpty(), getAccountOrgId()) }
                val users = Util.getInstance(viewModel.context).getAllSignedInUsers()
                if (users != null && users.isNotEmpty()) {
                    removeUserJson(removedUserZuid)
                } else {
                    clearAll()
                }
                viewModel.viewModelScope.launch {
                    resetValue(UserSettings.USER_JSON)
                }
                customProps["method"] = "checkAndLogout"
                viewModel.viewModelScope.launch {
                    viewModel.logoutFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
                }
            }
        }

        /**
         * iamToken is not used here.
         */
        override fun retainUser(iamToken: IAMToken?) {
            viewModel.preferenceUtil.run {
                viewModel.viewModelScope.launch { removeUserIfValid(getEmailId().orEmpty(), getAccountOrgId()) }
                val users = Util.getInstance(viewModel.context).getAllSignedInUsers()
                if (users != null && users.isNotEmpty()) {
                    removeUserJson(removedUserZuid)
                } else {
                    // Unlike the other two callbacks, this one calls clearAll inside a coroutine,
                    // and USER_JSON is not reset afterwards.
                    viewModel.viewModelScope.launch {
                        viewModel.preferenceUtil.clearAll()
                    }
                }
                customProps["method"] = "checkAndLogout"
                viewModel.viewModelScope.launch {
                    viewModel.logoutFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
                }
            }
        }
    }

    // Logs the current user out; LogoutAndRemoveUser clears the stored data on success.
    fun logoutAndRemoveUser() = Util.getInstance(context).logoutAndRemoveCurrentUser(true,
        LogoutAndRemoveUser(this, hashMapOf(), Util.getInstance(context).currentUser?.zuid.orEmpty()))

    fun resetValue() = ResetValue(this, 0).run()

    fun saveOnLoggedInState(loggedIn: Boolean) {
        // Dispatchers.IO keeps the write to the data store off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveOnLoggedInState(loggedIn)
        }
    }

    fun getUserDetails(mailId: String) {
        viewModelScope.launch {
            // When the device is offline, no request is made.
            if (isConnectedToInternet(context)) {
                try{
                    // getResponseString returns a Retrofit Call. enqueue sends the request
                    // asynchronously, and the try block only catches exceptions thrown while
                    // building or enqueuing it.
                    val call = remoteDataSource.getResponseString(context.getString(R.string.user_info))
                    call.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                            viewModelScope.launch {
                                // The task number depends on the response. A 2xx response gives
                                // 12, and an HTTP error such as 401 gives 15. A transport failure
                                // goes to onFailure, which also uses 15.
                                runOnboardingTask(if (response.isSuccessful) 12 else 15)
                            }
                        }

                        override fun onFailure(call: Call<String>, throwable: Throwable) {
                            viewModelScope.launch {
                                runOnboardingTask(15)
                            }
                        }
                    })
                } catch (exception: Exception) {
                    viewModelScope.launch {
                    }
                }
            } else{
                viewModelScope.launch {
                }
            }
        }
    }

}

// Removes one stored value (putString with null removes the key).
internal fun SecretBytes.resetValue(key: String) = writeValueToPreferences(key, null as String?)
