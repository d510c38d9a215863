/*
 * Decides the first screen to show from the stored logged-in flag. For signed-in or demo users
 * outside MSP and BU modes, it also pulls status page licences from the server into the local
 * database. Construction starts a user-info request, initialises OAuth, then collects the
 * logged-in flow, and each emission sets startDestination. Network replies go to callbacks that
 * are handed this view model, and saving writes statusPageLicenses to the database.
 */
package com.zoho.mestatusiq.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.network.OAuthUtilImpl
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.isBU
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isMSP
import unnamed.DemoModeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

class SplashViewModel(
    private val repository: DataStoreRepository,
    private val oAuthUtil: OAuthUtilImpl,
    private val remoteDataSource: RemoteDataSource,
    zPreferenceUtil: SecretBytes,
    private val appDatabase: AppDatabase
) : ViewModel() {
    /**
     * Null means the logged-in flag has not been read yet, so no destination is chosen.
     */
    private val _startDestination = MutableStateFlow<String?>(null)
    val startDestination = _startDestination

    internal val context = StatusIqApplication.instance
    /**
     * Nothing in this class adds to it. saveStatusPageLicenses writes whatever it holds at that
     * moment, so an empty list leaves the stored licences cleared.
     */
    internal val statusPageLicenses = ArrayList<StatusPageLicence>()

    init {
        // runBlocking returns as soon as the job is launched; the job is not its child
        runBlocking {
            viewModelScope.launch {
                migrateUserDetails(zPreferenceUtil)
            }
        }
        oAuthUtil.init()
        viewModelScope.launch {
            // Runs for each emission, so a later change of the flag replaces the destination, and
            // every true value starts another licence fetch.
            repository.readLoggedInState().collect {
                _startDestination.value = if (it) {
                    // Licences are fetched only when neither isMSP() nor isBU() holds. For
                    // example, a logged-in user with isMSP() true gets msp_dashboard_screen and no
                    // fetch.
                    if(!isMSP() && !isBU()){
                    // A demo session has no signed-in user; its pages come with the demo token.
                    if (oAuthUtil.isLoggedIn() || DemoModeManager.isDemoModeEnabled()) {
                            runBlocking {
                                viewModelScope.launch {
                                    getStatusPageLicenses()
                                }
                            }
                    }
                }
                // This is the value assigned for a true flag; a false flag always gives
                // on_boarding_screen.
                if (!isMSP() && !isBU()) "home_screen" else "msp_dashboard_screen"
            } else "on_boarding_screen"
            }
        }

    }

    /**
     * Only enqueues the user-info request; UserInfoCallback handles the reply asynchronously, with
     * a new empty JSONObject, so this returns before any response. When offline, or if building or
     * enqueueing the call throws, it only logs an error under an empty tag.
     */
    private suspend fun migrateUserDetails(zPreferenceUtil: SecretBytes) {
        withContext(Dispatchers.IO) {
            if (isConnectedToInternet(context)) {
                try {
                    val userDetails = JSONObject()
                    remoteDataSource.getResponseString(context.getString(R.string.user_info))
                        .enqueue(UserInfoCallback(this@SplashViewModel, zPreferenceUtil, userDetails))
                } catch (e: Exception) {
                    Log.e("", context.getString(R.string.invalid_user))
                }
            } else {
                Log.e("", context.getString(R.string.invalid_user))
            }
        }
    }

    private suspend fun saveStatusPageLicenses() {
        // Deleting before inserting leaves the table holding exactly the current list, with no
        // rows kept from an earlier fetch.
        appDatabase.appDao().deleteStatusPageLicence()
        appDatabase.appDao().insertStatusPageLicence(statusPageLicenses)
    }

    /**
     * Public entry that moves the save onto the IO dispatcher, keeping the database work off the
     * caller's thread.
     */
    suspend fun loadStatusPageLicenses() {
        withContext(Dispatchers.IO) {
            saveStatusPageLicenses()
        }
    }

    /**
     * When offline it does nothing and logs nothing; otherwise the reply goes to
     * StatusPageLicenseCallback.
     */
    private suspend fun getStatusPageLicenses() {
        withContext(Dispatchers.IO) {
            if (isConnectedToInternet(context)) {
                try {
                    remoteDataSource.getResponseString(context.getString(R.string.statuspages_license))
                        .enqueue(
                            StatusPageLicenseCallback(
                                this@SplashViewModel,
                            )
                        )

                } catch (e: Exception) {
                    e.printStackTrace()
                    // e.message.toString() gives the text "null" when the exception has no
                    // message.
                    sendEvent(
                        "Fetch_StatusPages_Failed-FAILURES",
                        hashMapOf("Error" to e.message.toString())
                    )
                }
            }
        }
    }
}
