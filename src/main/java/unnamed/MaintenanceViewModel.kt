/*
 * Holds the state behind the incident and maintenance create forms, turns the maintenance form
 * into a request JSON string, and validates and submits the incident form. Both forms are built
 * from the same data store, the timezone list and the two shared selection lists, and the reset
 * methods swap in fresh form objects built from those same inputs. `uiState` starts at Idle.
 * Submitting moves it to Loading, and `markCompleted` moves it to Completed. Building the
 * maintenance JSON also sends analytics events for the chosen timezone and frequency.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.form.CreateIncidentsForm
import com.zoho.mestatusiq.form.CreateMaintenanceForm
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * ViewModel for the create incident and create maintenance forms.
 */
class MaintenanceViewModel(private val userPrefs: UserPreferenceManager,private val repository: IncidentRepository, private val stringResolver: StringResolver,private val incidentRecovery: IncidentRecoveryManager,private val dataStore: UserPreferenceDataStore): ViewModel() {
    /**
     * Used to load the timezone list below and as the context for the invalid-entries toast.
     */
    private val applicationContext = StatusIqApplication.instance
    /**
     * These two list instances are passed to every form this class builds, including forms built
     * by the reset methods. A reset therefore neither replaces nor clears them here.
     */
    val selectedItems = ArrayList<FieldValue>()
    val selectedContacts = ArrayList<FieldValue>()
    /**
     * Holds the result of `AppUtils.loadTimezones` and is handed to both form constructors. It is
     * loaded once, when the ViewModel is created.
     */
    private val statusList = AppUtils.loadTimezones(applicationContext)

    /**
     * Only `submitIncidentForm` sets Loading and only `markCompleted` sets Completed. Nothing in
     * this class sets Idle again after construction.
     */
    private val _uiState = MutableStateFlow<FormUiState>(FormUiState.Idle)
    val uiState = _uiState.asStateFlow()

    /**
     * Wrapped in Compose state so readers recompose when a reset assigns a new form. The getter
     * below reads the current value each time, so callers always see the latest form.
     */
    private val _incidentsForm = mutableStateOf(CreateIncidentsForm(dataStore,statusList,selectedItems,selectedContacts))
    val incidentsForm get() = _incidentsForm.value

    private val _maintenanceForm = mutableStateOf(CreateMaintenanceForm(dataStore,statusList,selectedItems,selectedContacts))
    val maintenanceForm get() = _maintenanceForm.value

    /**
     * Starts the repository load as soon as the ViewModel exists. `launchLoad` is public so it can
     * be run again.
     */
    init {
        launchLoad()
    }

    fun launchLoad(){
        // Runs in `viewModelScope`, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { repository.loadrequiredField() }
    }

    /**
     * Reads the current maintenance form and builds its payload. The parameters shadow the class
     * fields of the same names. `putOpt` skips null values, so unset form fields leave their keys
     * out. The timezone and frequency events fire on every call, so building twice logs twice.
     */
    fun buildRequestJson(selectedItems: MutableState<List<FormField>>, selectedContacts: MutableState<List<FormField>>): String {
        fun logEvent(eventName: String) {
            EventTracker.trackEvent(eventName, null)
            AppLogger.log("Event : " + eventName)
        }

        fun trackTimezoneChanges(timezone: Timezones) {
            // Logs only when the chosen timezone id differs from the one stored in user
            // preferences.
            if (userPrefs.timezone != timezone.id) {
                logEvent("Created_Maintenance_With_Different_Timezone-MAINTENANCE")
            }
        }

        fun trackFrequencyUsage(frequencyId: Int) {
            // Frequency ids other than 1, 2, 3, 5 and 6 log nothing.
            when (frequencyId) {
                1 -> logEvent("Created_With_Frequency_Daily-MAINTENANCE")
                2 -> logEvent("Created_With_Frequency_Weekly-MAINTENANCE")
                3 -> logEvent("Created_With_Frequency_Once-MAINTENANCE")
                5 -> logEvent("Created_With_Frequency_Monthly_By_Date-MAINTENANCE")
                6 -> logEvent("Created_With_Frequency_Monthly_By_Day-MAINTENANCE")
            }
        }

        val uberJSONObj = JSONObject().apply {


            putOpt("maintenance_title", maintenanceForm.name.value.value.sanitize())
            putOpt("maintenance_desc", maintenanceForm.maintenanceDetails.value.value)
            val selectedTimezone = maintenanceForm.timezone.value.value
            // A null timezone is neither tracked nor written.
            selectedTimezone?.let(::trackTimezoneChanges)
            putOpt("timezone", selectedTimezone?.id)

            // Each key takes one email or SMS flag from the form. Flags whose value is null are
            // left out.
            val notifPrefJson = JSONObject().apply {
                putOpt("mnp_1", maintenanceForm.notifyEmailSubscribersNow.value.value)
                putOpt("mnp_11", maintenanceForm.notifyEmailSubscribersWhenMaintenanceStarts.value.value)
                putOpt("mnp_21", maintenanceForm.notifyEmailSubscribersWhenMaintenanceEnds.value.value)
                putOpt("mnp_31", maintenanceForm.notifyEmailSubscribers1Hour.value.value)
                putOpt("mnp_41", maintenanceForm.notifyEmailSubscribers24Hours.value.value)
                putOpt("mnp_2", maintenanceForm.notifySMSSubscribersNow.value.value)
                putOpt("mnp_12", maintenanceForm.notifySMSSubscribersWhenMaintenanceStarts.value.value)
                putOpt("mnp_22", maintenanceForm.notifySMSSubscribersWhenMaintenanceEnds.value.value)
                putOpt("mnp_32", maintenanceForm.notifySMSSubscribers1Hour.value.value)
                putOpt("mnp_42", maintenanceForm.notifySMSSubscribers24Hours.value.value)
            }
            putOpt("maintenance_notify_pref", notifPrefJson)

            // Custom Notifications
            val customNotifPref = JSONObject().apply {
                // The index advances even for skipped blank entries, so keys keep their list
                // position. For example, index 0 gives "mncp_10001" and index 2 gives
                // "mncp_10003". Contacts use the "mncp_1001" prefix, so their index 0 gives
                // "mncp_10011".
                selectedItems.value.forEachIndexed { index, item ->
                    if (!item.value.value.isNullOrEmpty()) {
                        putOpt("mncp_1000${index + 1}", item.value.value)
                    }
                }
                selectedContacts.value.forEachIndexed { index, item ->
                    if (!item.value.value.isNullOrEmpty()) {
                        putOpt("mncp_1001${index + 1}", item.value.value)
                    }
                }
            }
            putOpt("maintenance_notify_custom_pref", customNotifPref)

            // Affected Components
            val componentId = JSONArray().apply {
                // Component ids are written as strings. An empty selection still writes an empty
                // array.
                maintenanceForm.components.value.value.forEach { component ->
                    put(component.componentID.toString())
                }
            }
            putOpt("maintenance_affected_components", componentId)

            // Date and time both come from the same start or end value and are formatted in the
            // default locale and time zone. For example, a start value at 14:30 gives a
            // `startTime` of "14:30:00".
            val startDate = maintenanceForm.startDate.value.value?.let {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it)
            }
            val endDate = maintenanceForm.endDate.value.value?.let {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it)
            }
            val startTime = maintenanceForm.startDate.value.value?.let {
                SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(it)
            }
            val endTime = maintenanceForm.endDate.value.value?.let {
                SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(it)
            }
            val frequencyId = maintenanceForm.frequency.value.value?.frequencyId
            putOpt("maintenance_freq_id", frequencyId)

            val freqInfo = JSONObject().apply {
                // Each frequency writes its own set of keys. A null or unlisted id leaves
                // `freqInfo` empty, and the empty object is still added below.
                when (frequencyId) {
                    1 -> { // Daily
                        trackFrequencyUsage(1)
                        putOpt("start_time", startTime)
                        putOpt("end_time", endTime)
                    }
                    2 -> { // Weekly
                        trackFrequencyUsage(2)
                        putOpt("start_day_of_week", maintenanceForm.maintenanceStartDay.value.value?.id)
                        putOpt("end_day_of_week", maintenanceForm.maintenanceEndDay.value.value?.id)
                        putOpt("start_time", startTime)
                        putOpt("end_time", endTime)
                    }
                    3 -> { // Once
                        trackFrequencyUsage(3)
                        putOpt("start_date", startDate)
                        putOpt("end_date", endDate)
                        putOpt("start_time", startTime)
                        putOpt("end_time", endTime)
                    }
                    5 -> { // Monthly By Date
                        trackFrequencyUsage(5)
                        putOpt("start_date_of_month", maintenanceForm.maintenanceStartDate.value.value?.name)
                        putOpt("start_time", startTime)
                        putOpt("maintenance_duration", maintenanceForm.maintenanceDuration.value.value)
                    }
                    6 -> { // Monthly By Day
                        trackFrequencyUsage(6)
                        putOpt("start_week_of_month", maintenanceForm.maintenanceStartWeekNumber.value.value?.id)
                        putOpt("start_day_of_week", maintenanceForm.maintenanceStartDay.value.value?.id)
                        putOpt("start_time", startTime)
                        putOpt("maintenance_duration", maintenanceForm.maintenanceDuration.value.value)
                    }
                }
            }
            putOpt("maintenance_freq_info", freqInfo)
        }

        return uberJSONObj.toString()
    }

    fun markCompleted() {
        _uiState.value = FormUiState.Completed(Unit)
    }

    fun resetIncidentsForm() {
        _incidentsForm.value =  CreateIncidentsForm(dataStore,statusList,selectedItems,selectedContacts)
    }

    fun resetMaintenanceForm() {
        _maintenanceForm.value =  CreateMaintenanceForm(dataStore,statusList,selectedItems,selectedContacts)
    }

    fun submitIncidentForm(requestType: Int, selectedItems: MutableState<List<FormField>>) {
        // Loading is set before validation, so the UI shows progress even for input that turns out
        // to be invalid.
        _uiState.value = FormUiState.Loading
        incidentsForm.validate(false)
        incidentsForm.logRawValue()
        // On invalid input the state goes straight to Completed and a toast is shown, with no
        // repository call.
        if (!incidentsForm.isValid()) {
            markCompleted()
            ToastUtils.showToast(applicationContext, R.string.invalid_entries, applicationContext)
            return
        }
        // On this path the method leaves `uiState` at Loading. Moving it on depends on a later
        // `markCompleted` call.
        viewModelScope.launch {
            repository.createIncident(requestType, incidentsForm, selectedItems)
        }
    }

}
