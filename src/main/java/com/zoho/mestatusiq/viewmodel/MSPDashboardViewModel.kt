/*
 * Loads the dashboard's customer list, checks the current user's details and fetches status page
 * licences into the local database. Results reach the UI through three flows: resultFlow carries
 * the customer list state, progressDialogState shows or hides a progress dialog, and
 * userValidState reports a failed user check. Retrofit callbacks hand their results to coroutines
 * in viewModelScope, which switch to Main or IO before emitting. On creation, the loading state,
 * the user check and the customer fetch are all started. Licences are loaded only when
 * getStatusPageLicenses is called.
 */
package com.zoho.mestatusiq.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.util.SecretBytes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Customer
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.network.OAuthUtilImpl
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$FAILURE`
import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.getZuid
import com.zoho.mestatusiq.util.isMSP
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import com.zoho.mestatusiq.util.setDefaultStatusPageSubDomain
import com.zoho.mestatusiq.util.setMspCustomerName
import com.zoho.mestatusiq.util.setMspZaaid
import com.zoho.mestatusiq.util.showErrorToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MSPDashboardViewModel(
    val remoteDataSource: RemoteDataSource,
    val oAuthUtil: OAuthUtilImpl,
    val appDatabase: AppDatabase,
    val urlUtils: UrlUtils,
    val zPreferenceUtil: SecretBytes,
    val userSettings: UserSettings,
) :
    ViewModel() {

    // ========== PROPERTIES ==========
    val context = StatusIqApplication.instance
    /**
     * Starts at START and keeps only the latest value, so a late collector still sees the most
     * recent LOADING, FAILURE or SUCCESS.
     */
    val resultFlow = MutableStateFlow<State>(State.START())
    /**
     * Cleared and refilled on each licence response, then written whole to the database by
     * syncStatusPageLicenses.
     */
    val statusPageLicenses = ArrayList<StatusPageLicence>()
    /**
     * Has no replay, so a value emitted while nothing collects is dropped; true shows the dialog
     * and false hides it.
     */
    val progressDialogState = MutableSharedFlow<Boolean>()
    val userValidState = MutableSharedFlow<LoadingStateForUserValidation>()

    /**
     * Three steps start in order: LOADING is emitted, the user details request begins, and then
     * customers are fetched.
     */
    init {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                emitLoadingState()
            }
        }
        // The launched job belongs to viewModelScope, not to runBlocking, so runBlocking returns
        // without waiting for fetchUserDetails and the customer fetch begins right after.
        runBlocking {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    fetchUserDetails()
                }
            }
        }
        fetchCustomers()
    }

    // ========== PUBLIC METHODS ==========
    /**
     * Fetches customers based on appType using the provided onSuccess callback.
     * If no internet connection, emits a no-internet state.
     */
    fun fetchCustomers(onSuccess: () -> Unit = {}) {
        // Reset stored metadata
        setMspZaaid("")
        // The stored customer id and name are blanked before every attempt, so they are empty even
        // when the device is offline.
        setMspCustomerName("")

        // When offline, no request is made and the UI gets FAILURE with the no-internet text;
        // onSuccess is not called.
        if (!isConnectedToInternet(context)) {
            viewModelScope.launch {
                withContext(Dispatchers.Main) { emitNoInternetState() }
            }
            return
        }
        // MSP users get the customer list endpoint, all others get the business-unit dashboard
        // endpoint; both replies are parsed as a list of Customer.
        val url = if (isMSP()) {
            context.getString(R.string.msp_customers_url)
        } else {
            context.getString(R.string.bu_dashboard_url)
        }

        remoteDataSource.getResponseString(url).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (!response.isSuccessful) {
                    viewModelScope.launch {
                        // Exception() has no message, so reportFetchFailure falls back to the
                        // generic some_error text.
                        withContext(Dispatchers.Main) { reportFetchFailure(Exception()) }
                    }
                    return
                }
                val type = object : TypeToken<List<Customer>>() {}.type
                // A missing body on a successful response parses to null and takes the
                // no-customers path below, not the failure path.
                val customers: List<Customer>? = Gson().fromJson(response.body(), type)
                // An empty JSON array "[]" lands here as well and shows the no-customers failure.
                if (customers.isNullOrEmpty()) {
                    viewModelScope.launch { showNoCustomers() }
                    return
                }
                viewModelScope.launch {
                    withContext(Dispatchers.Main) { reportFetchSuccess(customers) }
                }
                // Runs on the callback's thread right away, without waiting for the launched
                // coroutine to emit SUCCESS.
                onSuccess()
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                viewModelScope.launch {
                    // A network error shows its own message, or some_error when the throwable has
                    // none.
                    withContext(Dispatchers.Main) { reportFetchFailure(t) }
                }
            }
        })
    }

    /**
     * Loads status page licenses using the provided onSuccess callback.
     * Handles no-internet, license parsing, and error tracking.
     */
    fun getStatusPageLicenses(onSuccess: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // When offline, the dialog is hidden, a toast is shown and the method returns
                // without calling onSuccess.
                if (!isConnectedToInternet(context)) {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            emitProgressHidden()
                        }
                    }
                    viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            showNoInternetToast()
                        }
                    }
                    return@withContext
                }
                progressDialogState.emit(true)
                try {
                    // The default page id is cleared before the request, so if the reply holds no
                    // licences, no earlier default remains.
                    setDefaultStatusPageId("")
                    remoteDataSource.getResponseString(context.getString(R.string.statuspages_license))
                        .enqueue(object : Callback<String> {
                            override fun onResponse(call: Call<String>, response: Response<String>) {
                                // The HTTP status is not checked; a null body parses to null and
                                // leaves the list empty.
                                val licenses = Gson().fromJson(response.body(), Array<StatusPageLicence>::class.java)
                                statusPageLicenses.clear()
                                // Each licence is tagged with the current zuid, or with "" when
                                // none is stored.
                                licenses?.let { statusPageLicenses.addAll(it.map { l -> l.copy(zuid = getZuid().orEmpty()) }) }
                                // The customer's first page becomes the default, as after any licence fetch, so the
                                // home screen's lists load it.
                                statusPageLicenses.firstOrNull()?.let {
                                    setDefaultStatusPageId(it.statusPageId)
                                    setDefaultStatusPageSubDomain(it.subDomainUrl)
                                }
                                // The database write and the delayed dialog hide run as separate
                                // coroutines, and onSuccess is called without waiting for either.
                                viewModelScope.launch { syncStatusPageLicensesIo() }
                                viewModelScope.launch { hideProgressDelayedIo() }
                                onSuccess()
                            }

                            // On a network failure the dialog is hidden at once, onSuccess is not
                            // called and no event is sent.
                            override fun onFailure(call: Call<String>, t: Throwable) {
                                viewModelScope.launch { hideProgressIo() }
                            }
                        })

                } catch (e: Exception) {
                    e.printStackTrace()
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            emitProgressHidden()
                        }
                    }
                    sendEvent(
                        "Fetch_StatusPages_Failed-FAILURES",
                        hashMapOf("Error" to e.message.toString())
                    )
                }
            }
        }
    }

    // ========== PRIVATE HELPER FUNCTIONS ==========
    private suspend fun emitLoadingState() {
        resultFlow.emit(State.LOADING())
    }

    private suspend fun emitNoInternetState() {
        resultFlow.emit(State.FAILURE(context.getString(R.string.no_internet)))
    }

    private suspend fun emitNoCustomersState() {
        resultFlow.emit(State.FAILURE(context.getString(R.string.no_customers)))
    }

    private suspend fun emitProgressHidden() {
        progressDialogState.emit(false)
    }

    private suspend fun syncStatusPageLicenses() {
        // Deleting before inserting makes the table hold exactly the licences from the latest
        // fetch.
        appDatabase.appDao().deleteStatusPageLicence()
        appDatabase.appDao().insertStatusPageLicence(statusPageLicenses)
    }

    private suspend fun hideProgressAfterDelay() {
        // Keeps the progress dialog visible for 3000 ms after a successful licence reply.
        delay(3000)
        progressDialogState.emit(false)
    }

    private suspend fun emitUserValidFailure() {
        // Reports the failure with a null payload.
        userValidState.emit(`LoadingStateForUserValidation$FAILURE`(null))
    }

    private suspend fun showNoCustomers() {
        withContext(Dispatchers.Main) { emitNoCustomersState() }
    }

    private suspend fun hideProgressIo() {
        withContext(Dispatchers.IO) { emitProgressHidden() }
    }

    private suspend fun syncStatusPageLicensesIo() {
        withContext(Dispatchers.IO) { syncStatusPageLicenses() }
    }

    private suspend fun hideProgressDelayedIo() {
        withContext(Dispatchers.IO) { hideProgressAfterDelay() }
    }

    private suspend fun emitUserValidFailureMain() {
        withContext(Dispatchers.Main) { emitUserValidFailure() }
    }

    private fun showNoInternetToast() {
        showErrorToast(context, context.getString(R.string.no_internet))
    }

    /**
     * Requests the current user's details. Without internet only an error is logged;
     * a failed request marks the user as invalid.
     */
    private fun fetchUserDetails()  {
        // When offline, only a log line is written and userValidState gets nothing.
        if (!isConnectedToInternet(context)) {
            Log.e("",context.getString(R.string.invalid_user))
            return
        }

        try {
            val jsonObject = JSONObject()

            remoteDataSource.getResponseString(context.getString(R.string.user_info)).enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // The body of a successful reply is ignored; only an unsuccessful status or a
                    // network failure emits the invalid-user state.
                    if (!response.isSuccessful) {
                        viewModelScope.launch { emitUserValidFailureMain() }
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    viewModelScope.launch { emitUserValidFailureMain() }
                }
            })

        } catch (e: Exception) {
            Log.e("",context.getString(R.string.invalid_user))
        }
    }

    /**
     * Handles failures during customer fetch. If the message is missing,
     * it falls back to a default localized string.
     */
    private suspend fun reportFetchFailure(e: Throwable) {
        // For example, a throwable with message "timeout" emits FAILURE("timeout"), while one with
        // no message emits the some_error text.
        val errorMessage = e.message ?: context.getString(R.string.some_error)
        resultFlow.emit(State.FAILURE(errorMessage))
    }

    /**
     * Emits the successful fetch state to the UI.
     */
    private suspend fun reportFetchSuccess(customers: List<Customer>?) {
        // The only caller passes a list that was already checked to be non-null and non-empty, so
        // the !! never meets null there.
        resultFlow.emit(State.SUCCESS(list = customers!!))
    }
}
