/*
 * Holds the state of the main screen. On creation it marks loading, requests user details,
 * refreshes time zone data when it is stale, and, for accounts that qualify, loads stored status
 * page licences before reporting success or a no-internet failure through resultFlow. Network
 * replies go to callback objects that are handed this view model, and its suspend functions store
 * parsed results by deleting a table before inserting into it. User validation changes go out
 * through loadingState, and reinitDataOnAccountSwitch clears the database and starts loading again
 * for a new account.
 */
package com.zoho.mestatusiq.viewmodel

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingState$FAILURE`
import com.zoho.mestatusiq.util.`LoadingState$LOADING`
import com.zoho.mestatusiq.util.`LoadingState$START`
import com.zoho.mestatusiq.util.`LoadingState$SUCCESS`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$FAILURE`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$REFRESH`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.util.clearDB
import com.zoho.mestatusiq.util.fetchTimeZoneData
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.mspZaaid
import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import org.json.JSONObject
import retrofit2.Callback
import com.zoho.mestatusiq.util.getZuid
import com.zoho.mestatusiq.util.isBU
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isMSP
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import java.text.ParseException
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MainViewModel(
    private val remoteDataSource: RemoteDataSource,
    private val appDatabase: AppDatabase,
    resourcesProvider: ResourcesProvider,
    private val zPreferenceUtil: SecretBytes,
    private val urlUtils: UrlUtils,
    private val userSettings: UserSettings
) : ViewModel() {

    /**
     * The application instance is used instead of an Activity, so toasts, string lookups and
     * connectivity checks do not hold a screen that may be destroyed.
     */
    val context = StatusIqApplication.instance
    /**
     * Starts at START, moves to LOADING in init, and ends at SUCCESS or FAILURE once stored
     * licences are read; a StateFlow replays only the latest of these to a new collector.
     */
    val resultFlow: MutableStateFlow<LoadingState> = MutableStateFlow(`LoadingState$START`())
    /**
     * Carries user validation results, which are REFRESH with a string resource id or FAILURE, set
     * by emitUserRoleChanged and emitUserValidationFailure.
     */
    val loadingState: MutableStateFlow<LoadingStateForUserValidation> =
        MutableStateFlow(`LoadingStateForUserValidation$START`(null))
    /**
     * saveComponents reads this list and maps each entry to a database row.
     */
    val components = ArrayList<Components>()
    val groupedElements: ArrayList<GroupedFields> = ArrayList()
    /**
     * Refilled from the database in init, and handed to StatusPageLicenseCallback when licences
     * are fetched.
     */
    val statusPageLicenses = ArrayList<StatusPageLicence>()

    /**
     * Compose state, so changing the selected tab recomposes whatever reads it.
     */
    var selectedTab by mutableIntStateOf(0)
    var toRefresh = true
    // Event sent when the rail or drawer opens a tab screen again (no replay: sent to whoever collects then).
    val sharedFlow = MutableSharedFlow<Unit>()
    suspend fun triggerSharedFunction(value: Unit) = sharedFlow.emit(value)

    init {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // Launched before the blocking user request below, so collectors see LOADING while
                // the rest of init runs.
                resultFlow.emit(`LoadingState$LOADING`())
            }
        }
        runBlocking {
            getUserDetails()
        }

        val scope = viewModelScope
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        val currentTime = Date()
        val tzLastFetchedTime = preferenceUtils.readValueFromPreferences(
            "tz_last_fetched_time", ""
        )
        // Time zone data is fetched again when it is missing or older than six hours
        if (tzLastFetchedTime.isEmpty()) fetchTimeZoneData(remoteDataSource, scope)
        else {
            try {
                // The pattern expects a numeric offset with no colon, such as
                // 2024-01-01T10:00:00+0530, and any other text ends in the ParseException branch.
                val date = simpleDateFormat.parse(tzLastFetchedTime)
                val millis = if (date != null) {
                    currentTime.time - date.time
                } else {
                    fetchTimeZoneData(remoteDataSource, scope)
                    // Zero age means the six-hour check below cannot fetch a second time after the
                    // fetch just made.
                    0L
                }
                val hours = TimeUnit.MILLISECONDS.toHours(millis)
                // toHours truncates, so the age is compared in milliseconds: any age past 6 h
                // triggers a fetch. A stored time in the future gives a negative age and no fetch.
                if (hours >= 6 && millis > TimeUnit.HOURS.toMillis(6)) {
                    fetchTimeZoneData(remoteDataSource, scope)
                }
            } catch (exception: ParseException) {
                fetchTimeZoneData(remoteDataSource, scope)
            }
        }


        // && binds tighter than ||, so this runs when mspZaaid is set, or when the account is
        // neither MSP nor BU.
        if (mspZaaid.isNotEmpty() || !isMSP() && !isBU()) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // sortedWith is used as a default sorting "A-Z"
                    val storedStatusPageLicenses = async {
                        appDatabase.appDao().allStatusPageLicences().sortedWith {
                            license1, license2 ->
                            license1.statusPageDisplayName.compareTo(license2.statusPageDisplayName, true)
                        }
                    }
                    // Both awaits return the same finished result. An empty table leaves the list
                    // as it was, so licences already held are not wiped.
                    if (storedStatusPageLicenses.await().isNotEmpty()) {
                        statusPageLicenses.clear()
                        statusPageLicenses.addAll(storedStatusPageLicenses.await())
                    }
                }.also {
                    // Runs only after the IO block has returned, so the outcome is emitted after
                    // the list is filled, and it depends on connectivity at that moment rather
                    // than on whether any licences were found.
                    viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            if (isConnectedToInternet(context)) {
                                resultFlow.emit(`LoadingState$SUCCESS`(null, 0))
                            } else {
                                resultFlow.emit(`LoadingState$FAILURE`(context.getString(R.string.no_internet), 0))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the user info request and leaves the reply to MainUserInfoCallback. When offline, or
     * when building the request throws, only an error is logged and no state is emitted.
     */
    private fun getUserDetails() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (isConnectedToInternet(context)) {
                    try {
                        remoteDataSource.getResponseString((context.getString(R.string.user_info)))
                            .enqueue(MainUserInfoCallback(this@MainViewModel, zPreferenceUtil, JSONObject()))
                    } catch (e: java.lang.Exception) {
                        Log.e("", context.getString(R.string.invalid_user))
                    }
                } else {
                    Log.e("", context.getString(R.string.invalid_user))
                }
            }
        }
    }

    fun fetchComponents() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (isConnectedToInternet(context)) {
                    // The components URL is formed by putting the default status page id into the
                    // components_url string.
                    remoteDataSource.getResponseString(
                        String.format(
                            context.getString(R.string.components_url),
                            getDefaultStatusPageId()
                        )
                    )
                        .enqueue(SecretBytes(13, this@MainViewModel) as Callback<String>)
                } else {
                    // Toasts need the main thread, so the offline message is moved off the IO
                    // dispatcher.
                    viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces every stored component with the current list. A null group id or group name falls
     * back to the component's own id or display name, so an ungrouped component acts as its own
     * group. Row ids come from id[0] with a post-increment: for id = [5] and three components the
     * rows get 5, 6 and 7, and id[0] ends at 8.
     */
    suspend fun saveComponents(id: IntArray) {
        withContext(Dispatchers.IO) {
            appDatabase.appDao().apply {
                deleteComponents()
                val updatedComponents = components.map { component ->
                    val componentGroupID = component.componentGroupID?.let { component.componentGroupID } ?: run {
                        component.componentID
                    }
                    val componentGroupDisplayName =
                        component.componentGroupDisplayName?.let { component.componentGroupDisplayName }
                            ?: run {
                                component.displayName
                            }
                    com.zoho.mestatusiq.database.entities.Components(
                        id[0]++,
                        getZuid().orEmpty(),
                        componentGroupID,
                        componentGroupDisplayName,
                        component.componentID,
                        component.displayName,
                        component.isGroup,
                        component.isChecked
                    )
                }
                insertComponents(updatedComponents)
            }
        }
    }

    // Stores the parsed components (the components reply, SecretBytes 13), ids counted from idx.
    suspend fun getComponents(idx: Ref.IntRef) = saveComponents(intArrayOf(idx.element))

    suspend fun deleteComponents() {
        withContext(Dispatchers.IO) {
            appDatabase.appDao().deleteComponents()
        }
    }

    suspend fun emitUserRoleChanged() {
        withContext(Dispatchers.Main) {
            // Sent on Main so that collectors updating the UI receive it on that thread.
            loadingState.emit(`LoadingStateForUserValidation$REFRESH`(R.string.user_role_changed))
        }
    }

    suspend fun emitUserValidationFailure() {
        withContext(Dispatchers.Main) {
            loadingState.emit(`LoadingStateForUserValidation$FAILURE`(null))
        }
    }

    // The fetched licences are collected in the field, which the status-page pickers list.
    private fun getStatusPageLicenses(onSuccess: () -> Unit) {
        // Failures are reported only when building or enqueuing the request throws. When offline
        // nothing is sent, so onSuccess is never called.
        runBlocking {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    if (isConnectedToInternet(context)) {
                        try {
                            remoteDataSource.getResponseString(context.getString(R.string.statuspages_license))
                                .enqueue(StatusPageLicenseCallback(this@MainViewModel, statusPageLicenses, onSuccess))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Reports the failure under a fixed event name, with the exception
                            // message as the Error value.
                            sendEvent(
                                "Fetch_StatusPages_Failed-FAILURES",
                                hashMapOf("Error" to e.message.toString())
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes all stored licences before inserting the given list, so the table holds just that
     * list. onSuccess runs on the IO dispatcher, so UI work inside it must switch threads itself.
     */
    suspend fun saveStatusPageLicenses(
        statusPageLicenses: ArrayList<StatusPageLicence>,
        onSuccess: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            appDatabase.appDao().deleteStatusPageLicence()
            appDatabase.appDao().insertStatusPageLicence(statusPageLicenses)
            onSuccess()
        }
    }

    /** Clears the stored data and loads it again after the account is switched. */
    fun reinitDataOnAccountSwitch(tokenGenerationFailed: () -> Unit) {
        // The clearing is launched, and the steps below do not wait for it to finish.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                clearDB(appDatabase)
                appDatabase.appDao().deleteAllTables()
            }
        }
        fetchTimeZoneData(remoteDataSource, viewModelScope)
        // An empty id resets the default status page until a new one is chosen.
        setDefaultStatusPageId("")
        // BU and MSP accounts call the callback at once. Other accounts call it only after their
        // licences are fetched and stored, through getStatusPageLicenses.
        if (isBU() || isMSP()) {
            tokenGenerationFailed()
        } else {
            getStatusPageLicenses { tokenGenerationFailed() }
        }
    }
}
