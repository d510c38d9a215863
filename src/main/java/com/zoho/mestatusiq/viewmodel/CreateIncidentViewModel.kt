/*
 * Backs the create-incident and create-maintenance screens. It holds the two forms, fills their
 * component options from the local database, turns a filled form into a JSON body and posts it
 * through remoteDataSource with a callback object that receives this view model. At construction
 * both forms are built on the shared componentsArray and groupedElements lists.
 * getComponentsFromDB then refills those lists on the IO dispatcher, rebuilds an untouched
 * incident form and sets loadingState to SUCCESS. Submitting an incident sets LOADING, validates,
 * and either posts on IO or drops back to SUCCESS with a toast, while maintenance submission goes
 * straight to building and posting. Errors while building or enqueueing a body go out as FAILURE
 * values on isErrorFlow, and the public suspend helpers let other code report results on the main
 * thread.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.mestatusiq.CreateIncidentsForm
import com.zoho.mestatusiq.CreateMaintenanceForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.Day
import com.zoho.mestatusiq.data.DayOfWeek
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.data.Severity
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.data.Week
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingState$FAILURE`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.mestatusiq.util.getAccountTimeZone
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.util.showErrorToast
import com.zoho.mestatusiq.util.timeZone

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONArray
import org.json.JSONObject

/**
 * Takes the database, resource provider and remote source it uses; its init starts the first
 * component read, so creating the view model starts database work.
 */
class CreateIncidentViewModel(
    val appDatabase: AppDatabase,
    val resourcesProvider: ResourcesProvider,
    val remoteDataSource: RemoteDataSource
) : ViewModel() {
    /**
     * Application instance used for string resources, toasts and the connectivity check.
     */
    val context = StatusIqApplication.instance

    /**
     * The same list objects are handed to every form built here; getComponentsFromDB clears and
     * refills them in place from the IO dispatcher rather than replacing them.
     */
    val componentsArray: ArrayList<Components> = arrayListOf<Components>()
    /**
     * One entry per group, added only when no equal entry is already present, plus one entry per
     * ungrouped component, in database order.
     */
    val groupedElements: ArrayList<GroupedFields> = arrayListOf<GroupedFields>()

    /**
     * Carries one-off error messages; a MutableSharedFlow with default settings keeps no replay,
     * so a FAILURE emitted while nothing collects is lost.
     */
    val isErrorFlow = MutableSharedFlow<LoadingStateForChecking>()
    /**
     * Starts at START, goes to LOADING when an incident is submitted and to SUCCESS after the
     * component read, a failed validation or an error path; as a StateFlow it holds only the
     * latest value.
     */
    val loadingState = MutableStateFlow<LoadingStateForUserValidation?>(`LoadingStateForUserValidation$START`(null))

    /**
     * A var because resetForm replaces the whole form; callers must read this property again after
     * a reset rather than keep the old instance.
     */
    var createIncidentsForm : CreateIncidentsForm

    /**
     * A var so resetMaintenanceForm can swap in a fresh instance; a held reference keeps pointing
     * at the old form.
     */
    var createMaintenanceForm : CreateMaintenanceForm

    init {
        // The forms are built before the components are read, so the read's end finds them (a
        // dispatcher may resume it before init returns).
        // The form takes the device time zone from timeZone(context) as its starting value; the
        // user's choice is read back from the timezone field when posting.
        createIncidentsForm = CreateIncidentsForm(resourcesProvider, timeZone(context).orEmpty(),componentsArray,groupedElements) // Timezone
        createMaintenanceForm = CreateMaintenanceForm(resourcesProvider, timeZone(context).orEmpty(),componentsArray,groupedElements) // Timezone
        getComponentsFromDB()
    }
  /**
   * Sets loadingState to SUCCESS on the main dispatcher. The coroutine is launched in
   * viewModelScope, not as a child of runBlocking, so runBlocking does not wait for the emission
   * to finish.
   */
  fun emitLoadingStateSuccess(){
      runBlocking{
      viewModelScope.launch {
          withContext(Dispatchers.Main) {
              loadingState.emit(
                  `LoadingStateForUserValidation$SUCCESS`(
                      null
                  )
              )
          }
      }
      }
  }
    /**
     * Reads component rows from the DAO on the IO dispatcher, maps each to Components and rebuilds
     * both shared lists from scratch; clearing first keeps repeated calls from stacking
     * duplicates.
     */
    fun getComponentsFromDB() {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                val componentResponse = appDatabase.appDao().getComponentDetails()
                componentsArray.clear()
                groupedElements.clear()
                val componentsList = componentResponse.map {
                    Components(
                        it.componentGroupID,
                        it.componentGroupDisplayName,
                        it.componentID,
                        it.displayName,
                        it.isGroup,
                        it.isChecked)
                }
                componentsArray.addAll(componentsList)
                // Example: rows A and B in group G and ungrouped row C give an entry for G with
                // isGroup true, added for A and skipped for B when contains finds it equal, and
                // one entry for C with isGroup false.
                for (element in componentsArray) {
                    // isGroup is nullable; a null value takes the ungrouped branch, like false.
                    if (element.isGroup == true) {
                        if (!groupedElements.contains(
                                GroupedFields(
                                    element.componentGroupID.toString(),
                                    element.componentGroupDisplayName.toString(),
                                    true
                                )
                            )
                        ) {
                            groupedElements.add(
                                GroupedFields(
                                    element.componentGroupID.toString(),
                                    element.componentGroupDisplayName.toString(),
                                    true
                                )
                            )
                        }
                    } else {
                        // Ungrouped components are added without a contains check, one entry each.
                        groupedElements.add(
                            GroupedFields(
                                element.componentGroupID.toString(),
                                element.componentGroupDisplayName.toString(),
                                false
                            )
                        )
                    }
                }
            }
            // init built the incident form before the read finished, and a form copies its
            // component options when built: an untouched one is built again with the components,
            // and the SUCCESS state redraws the create screen on it.
            if (!createIncidentsForm.hasChanges && createIncidentsForm.title.state.value == null) resetForm()
            // Runs after withContext returns, so it emits on viewModelScope's dispatcher. It fires
            // even when the table is empty and both lists stay empty.
            loadingState.emit(`LoadingStateForUserValidation$SUCCESS`(null))
        }
    }
    /**
     * Builds a fresh incident form over the current shared lists and drops any values the user
     * entered.
     */
    fun resetForm(){
        createIncidentsForm = (CreateIncidentsForm(resourcesProvider, timeZone(context).orEmpty(),componentsArray,groupedElements))
    }
    /**
     * Same as resetForm, for the maintenance form.
     */
    fun resetMaintenanceForm(){
        createMaintenanceForm = (CreateMaintenanceForm(resourcesProvider, timeZone(context).orEmpty(),componentsArray,groupedElements))
    }
    /**
     * selectedIndex picks the body and endpoint in postIncident, and createIncidentState is only
     * passed on to the callback. A valid form is posted on the IO dispatcher, and this call does
     * not wait for the post.
     */
    fun validateCreateIncident(
        selectedIndex: Int, createIncidentState : MutableState<Any?>,
        navController: NavHostController, incidentsViewModel: IncidentsViewModel
    ){
        runBlocking {
            // MutableStateFlow.emit does not suspend, so this runBlocking finishes at once and the
            // state is LOADING before validate runs.
            loadingState.emit(`LoadingStateForUserValidation$LOADING`(null))
        }
        // isValid is read after validate, so validate must run first in this order; validate
        // itself runs the form's own checks.
        createIncidentsForm.validate(false)
        createIncidentsForm.logRawValue()
        if(createIncidentsForm.isValid){
            runBlocking {
                viewModelScope.launch{
                    withContext(Dispatchers.IO) {
                        postIncident(selectedIndex, incidentsViewModel, createIncidentState)
                    }
                }
            }
        }
        else{
            emitLoadingStateSuccess()
            showToast(context, R.string.invalid_entries)
        }
    }

    /**
     * Runs on the IO dispatcher. Only building and enqueueing are inside the try; the request's
     * outcome is handled by CreateIncidentCallback, which gets this view model, the incidents view
     * model and createIncidentState.
     */
    private suspend fun postIncident(selectedIndex: Int, incidentsViewModel: IncidentsViewModel,
        createIncidentState: MutableState<Any?>){
        if(isConnectedToInternet(context)) {
            val incidentTitle: String
            try {
                // putOpt skips a null value, so an empty title, severity, status, update or notify
                // field leaves its key out of the body instead of sending null.
                val jsonObject = JSONObject()
                jsonObject.putOpt("incident_title", createIncidentsForm.title.state.value)
                // A field value of another type throws ClassCastException here, which the catch
                // below reports.
                val severity = createIncidentsForm.severity.state.value as Severity?
                jsonObject.putOpt("incident_severity_id", severity?.severityId)
                val status = createIncidentsForm.status.state.value as Status?
                jsonObject.putOpt("incident_status_id", status?.statusId)
                // The historic tab's update is its resolved text; the active tab's goes with its status.
                jsonObject.putOpt("incident_desc", (if (selectedIndex == 1) createIncidentsForm.resolvedStatusUpdate
                    else createIncidentsForm.statusUpdate).state.value)
                jsonObject.putOpt("notify_email_subscribers", createIncidentsForm.notifyEmailSubscribers.state.value)
                jsonObject.putOpt("notify_sms_subscribers", createIncidentsForm.notifySMSSubscribers.state.value)
                // Formatted in Locale.US and the device's default time zone; for example, a Date
                // at 9:05 pm gives a string ending in 21:05:00. The chosen zone is sent separately
                // under timezone.
                val incidentFormattedStartDate =
                    (createIncidentsForm.startDate.state.value as Date?)?.let {
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.US
                        ).format(it)
                    }
                jsonObject.putOpt(
                    "incident_start_time",
                    incidentFormattedStartDate.toString()
                )
                // A non-null cast: an empty timezone field or a value of another type throws here
                // and goes to the catch block.
                val timeZones = createIncidentsForm.timezone.state.value as Timezones
                // Logs an analytics event when the chosen zone differs from the account's; the
                // body is the same either way.
                if(getAccountTimeZone() != timeZones.id) {
                    AppticsEvents.addEvent("Created_Incident_With_Different_Timezone-INCIDENTS", null)
                    AppticsLogs.writeLog("Event : " + "Created_Incident_With_Different_Timezone-INCIDENTS")
                }
                jsonObject.putOpt("timezone", timeZones.id)
                // Only index 1 reads the end date; every other index leaves incident_end_time out
                // of the body.
                val incidentFormattedEndDate =
                    if (selectedIndex == 1) (createIncidentsForm.endDate.state.value as Date?)?.let {
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.US
                        ).format(it)
                    } else null
                if (selectedIndex == 1) jsonObject.putOpt(
                    "incident_end_time",
                    incidentFormattedEndDate.toString()
                )
                // An unchecked cast. Each component is sent only by its componentID as a string,
                // in list order, and an empty selection sends an empty array.
                val components = createIncidentsForm.components.state.value as List<Components>
                val array = JSONArray()
                for (element in components) {
                    array.put(element.componentID.toString())
                }
                jsonObject.putOpt(
                    "incident_affected_components",
                    array
                )
                // Index 0 posts to the active-incidents URL and every other index to the
                // resolved-incidents URL; both fill the URL's format placeholder with the default
                // status page id.
                if(selectedIndex == 0) {
                    incidentTitle = jsonObject.toString()
                    remoteDataSource.getPostResponseString(incidentTitle, String.format(
                            context.getString(R.string.create_active_incidents_url),
                            getDefaultStatusPageId()
                        )).enqueue(CreateIncidentCallback(selectedIndex, this@CreateIncidentViewModel, incidentsViewModel, createIncidentState))
                }
                else{
                    incidentTitle = jsonObject.toString()
                    remoteDataSource.getPostResponseString(incidentTitle, String.format(
                        context.getString(R.string.create_resolved_incidents_url),
                        getDefaultStatusPageId()
                    )).enqueue(CreateIncidentCallback(selectedIndex, this@CreateIncidentViewModel, incidentsViewModel, createIncidentState))
                }
            } catch (t: Exception) {
                // Any exception while building or enqueueing ends the loading state and sends a
                // FAILURE with the creation-failed string on isErrorFlow; the return ends the
                // method.
                emitLoadingStateSuccess()
                viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        isErrorFlow.emit(
                            LoadingStateForChecking.FAILURE(
                                context.getString(R.string.incident_creation_unsuccessful)
                            )
                        )
                    }
                }
                return
            }
        }
        else{
            // Offline: nothing is built or sent; the loading state ends and a no-internet FAILURE
            // goes out on isErrorFlow.
            emitLoadingStateSuccess()
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    isErrorFlow.emit(
                        LoadingStateForChecking.FAILURE(
                            context.getString(R.string.no_internet)
                        )
                    )
                }
            }
        }
    }


    /**
     * Shows an error toast on the main thread with the exception's message, or the generic error
     * string when the message is null.
     */
    suspend fun reportIncidentFailure(e: Throwable){
        withContext(Dispatchers.Main) {
            showErrorToast(context, e.message ?: context.getString(R.string.some_error))
        }
    }


    /**
     * Emits a no-internet FAILURE into the incidents view model's resultFlow on the main thread,
     * for that screen to collect.
     */
    suspend fun showIncidentNoInternetResult(incidentsViewModel: IncidentsViewModel){
        withContext(Dispatchers.Main) {
            incidentsViewModel.resultFlow.emit(
                `LoadingState$FAILURE`(
                    context.getString(R.string.no_internet), 0)
            )
        }
    }
    /**
     * Goes straight to submitMaintenance on the IO dispatcher without waiting for it; the caller
     * supplies the lists of extra email and SMS recipient fields as MutableStates.
     */
    fun validateCreateMaintenance(
        emailSubscribersFields: MutableState<Any?>,
        smsSubscribersFields: MutableState<Any?>,
        incidentsViewModel: MaintenanceViewModel, createMaintenanceState: MutableState<Any?>
    ) {
        runBlocking {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    submitMaintenance(
                        emailSubscribersFields,
                        smsSubscribersFields,
                        incidentsViewModel,
                        createMaintenanceState
                    )
                }
            }
        }
    }
    /**
     * When connected, builds the maintenance body from createMaintenanceForm and the recipient
     * field lists and enqueues the POST with a CreateMaintenanceCallback that gets this view
     * model, the maintenance view model and createMaintenanceState.
     */
    private  suspend fun submitMaintenance(
        emailSubscribersFields: MutableState<Any?>,
        smsSubscribersFields: MutableState<Any?>,
        incidentsViewModel: MaintenanceViewModel, createMaintenanceState: MutableState<Any?>
    ){
        if(isConnectedToInternet(context)) {
            try {
                val mainResult = JSONObject()

                mainResult.putOpt("maintenance_title", createMaintenanceForm.name.state.value)
                mainResult.putOpt(
                    "maintenance_desc",
                    createMaintenanceForm.maintenanceDetails.state.value
                )
                val timeZones = createMaintenanceForm.timezone.state.value as Timezones
                if(getAccountTimeZone() != timeZones.id) {
                    AppticsEvents.addEvent("Created_Maintenance_With_Different_Timezone-MAINTENANCE", null)
                    AppticsLogs.writeLog("Event : " + "Created_Maintenance_With_Different_Timezone-MAINTENANCE")
                }
                mainResult.putOpt("timezone", timeZones.id)

                // Each preference is the raw value of its form field; putOpt leaves out any that
                // are null.
                val notificationPreferences = JSONObject()
                notificationPreferences.putOpt("mnp_1",createMaintenanceForm.notifyEmailSubscribersNow.state.value)
                notificationPreferences.putOpt("mnp_11",createMaintenanceForm.notifyEmailSubscribersWhenMaintenanceStarts.state.value)
                notificationPreferences.putOpt("mnp_21",createMaintenanceForm.notifyEmailSubscribersWhenMaintenanceEnds.state.value)
                notificationPreferences.putOpt("mnp_31",createMaintenanceForm.notifyEmailSubscribers1Hour.state.value)
                notificationPreferences.putOpt("mnp_41",createMaintenanceForm.notifyEmailSubscribers24Hours.state.value)

                notificationPreferences.putOpt("mnp_2",createMaintenanceForm.notifySMSSubscribersNow.state.value)
                notificationPreferences.putOpt("mnp_12",createMaintenanceForm.notifySMSSubscribersWhenMaintenanceStarts.state.value)
                notificationPreferences.putOpt("mnp_22",createMaintenanceForm.notifySMSSubscribersWhenMaintenanceEnds.state.value)
                notificationPreferences.putOpt("mnp_32",createMaintenanceForm.notifySMSSubscribers1Hour.state.value)
                notificationPreferences.putOpt("mnp_42",createMaintenanceForm.notifySMSSubscribers24Hours.state.value)
                mainResult.putOpt("maintenance_notify_pref", notificationPreferences)

                val notificationInfo = JSONObject()

                // Custom recipients are keyed by their 1-based position in the list
                var emailPosition = 0
                // The value must be an Iterable of FieldState, or a cast throws into the catch.
                // The position counts every field, blank or not: with three email fields and the
                // second blank, keys mncp_10001 and mncp_10003 are sent.
                for (subscriberField in emailSubscribersFields.value as Iterable<*>) {
                    emailPosition++
                    val state = (subscriberField as FieldState<*>).state.value as CharSequence?
                    if (state != null && state.isNotEmpty()) {
                        notificationInfo.putOpt(
                            "mncp_1000${emailPosition}", subscriberField.state.value)
                    }
                }

                // SMS keys use the mncp_1001 prefix followed by the position, so the second SMS
                // field gives mncp_10012; blank or null fields are skipped but still counted.
                var smsPosition = 0
                for (subscriberField in smsSubscribersFields.value as Iterable<*>) {
                    smsPosition++
                    val state = (subscriberField as FieldState<*>).state.value as CharSequence?
                    if (state != null && state.isNotEmpty()) {
                        notificationInfo.putOpt("mncp_1001${smsPosition}", subscriberField.state.value)
                    }
                }

                mainResult.putOpt("maintenance_notify_custom_pref",notificationInfo)


                // This local componentsArray shadows the shared list property inside this method;
                // like the incident path, only componentIDs are sent.
                val components = createMaintenanceForm.components.state.value as List<Components>
                val componentsArray = JSONArray()
                for (element in components) {
                    componentsArray.put(element.componentID.toString())
                }

                mainResult.putOpt(
                    "maintenance_affected_components",
                    componentsArray
                )


                // The date parts and time parts all come from the same start and end Date fields,
                // in Locale.US and the default time zone; the frequency below decides which parts
                // are sent. A null field gives null, which putOpt skips.
                val formattedStartDate = (createMaintenanceForm.startDate.state.value as Date?)?.let {
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.US
                    ).format(it)
                }

                val formattedEndDate = (createMaintenanceForm.endDate.state.value as Date?)?.let {
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.US
                    ).format(it)
                }
                val formattedStartTime = (createMaintenanceForm.startDate.state.value as Date?)?.let {
                    SimpleDateFormat(
                        "HH:mm:ss",
                        Locale.US
                    ).format(it)
                }
                val formattedEndTime = (createMaintenanceForm.endDate.state.value as Date?)?.let {
                    SimpleDateFormat(
                        "HH:mm:ss",
                        Locale.US
                    ).format(it)
                }

                // Sent as the selected Frequency's id, and left out when no frequency is chosen.
                mainResult.putOpt("maintenance_freq_id",createMaintenanceForm.frequency.state.value.let { (it as Frequency?)?.frequencyId })
                val frequencyInfo = JSONObject()
                val frequency = createMaintenanceForm.frequency.state.value as Frequency?
                val frequencyId = frequency?.frequencyId
                // Each branch sends its own set of fields and logs its own analytics event. Any
                // other id, including null, matches no branch, so frequencyInfo stays empty and is
                // still sent as an empty object.
                when (frequencyId) {
                    // Id 1 sends only the start and end times.
                    1 -> {
                        AppticsEvents.addEvent("Created_With_Frequency_Daily-MAINTENANCE", null)
                        AppticsLogs.writeLog("Event : " + "Created_With_Frequency_Daily-MAINTENANCE")
                        frequencyInfo.putOpt("start_time", formattedStartTime)
                        frequencyInfo.putOpt("end_time", formattedEndTime)
                    }
                    // Id 2 adds the start and end weekday ids to the times.
                    2 -> {
                        AppticsEvents.addEvent("Created_With_Frequency_Weekly-MAINTENANCE", null)
                        AppticsLogs.writeLog("Event : " + "Created_With_Frequency_Weekly-MAINTENANCE")
                        frequencyInfo.putOpt(
                            "start_day_of_week",
                            createMaintenanceForm.maintenanceStartDay.state.value.let {
                                (it as DayOfWeek?)?.id
                            }
                        )
                        frequencyInfo.putOpt(
                            "end_day_of_week",
                            createMaintenanceForm.maintenanceEndDay.state.value.let {
                                (it as DayOfWeek?)?.id
                            }
                        )
                        frequencyInfo.putOpt("start_time", formattedStartTime)
                        frequencyInfo.putOpt("end_time", formattedEndTime)
                    }
                    // Id 3 sends full start and end dates plus both times.
                    3 -> {
                        AppticsEvents.addEvent("Created_With_Frequency_Once-MAINTENANCE", null)
                        AppticsLogs.writeLog("Event : " + "Created_With_Frequency_Once-MAINTENANCE")
                        frequencyInfo.putOpt("start_date", formattedStartDate)
                        frequencyInfo.putOpt("end_date", formattedEndDate)
                        frequencyInfo.putOpt("start_time", formattedStartTime)
                        frequencyInfo.putOpt("end_time", formattedEndTime)
                    }
                    // Id 5 sends the chosen Day's name, the start time and a duration instead of
                    // an end.
                    5 -> {
                        AppticsEvents.addEvent("Created_With_Frequency_Monthly_By_Date-MAINTENANCE", null)
                        AppticsLogs.writeLog("Event : " + "Created_With_Frequency_Monthly_By_Date-MAINTENANCE")
                        frequencyInfo.putOpt(
                            "start_date_of_month",
                            createMaintenanceForm.maintenanceStartDate.state.value.let { (it as Day?)?.name }
                        )
                        frequencyInfo.putOpt("start_time", formattedStartTime)
                        frequencyInfo.putOpt(
                            "maintenance_duration",
                            createMaintenanceForm.maintenanceDuration.state.value
                        )
                    }
                    // Id 6 sends a week id and a weekday id for the start, then the start time and
                    // the duration.
                    6 -> {
                        AppticsEvents.addEvent("Created_With_Frequency_Monthly_By_Day-MAINTENANCE", null)
                        AppticsLogs.writeLog("Event : " + "Created_With_Frequency_Monthly_By_Day-MAINTENANCE")
                        frequencyInfo.putOpt(
                            "start_week_of_month",
                            createMaintenanceForm.maintenanceStartWeekNumber.state.value.let {
                                (it as Week?)?.id
                            }
                        )
                        frequencyInfo.putOpt(
                            "start_day_of_week",
                            createMaintenanceForm.maintenanceStartDay.state.value.let {
                                (it as DayOfWeek?)?.id
                            }
                        )
                        frequencyInfo.putOpt("start_time", formattedStartTime)
                        frequencyInfo.putOpt(
                            "maintenance_duration",
                            createMaintenanceForm.maintenanceDuration.state.value
                        )
                    }
                }
                mainResult.putOpt("maintenance_freq_info",frequencyInfo)
                // Enqueued asynchronously; success and failure of the request are handled by
                // CreateMaintenanceCallback, not here.
                remoteDataSource.getPostResponseString(mainResult.toString(),
                    String.format(
                        context.getString(R.string.create_maintenance_url),
                        getDefaultStatusPageId()
                    )).enqueue(CreateMaintenanceCallback(this@CreateIncidentViewModel, incidentsViewModel, createMaintenanceState))

            } catch (t: Exception) {
                // Build or enqueue errors end the loading state and send the same creation-failed
                // string that the incident path uses.
                emitLoadingStateSuccess()
                viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        isErrorFlow.emit(
                            LoadingStateForChecking.FAILURE(
                                context.getString(R.string.incident_creation_unsuccessful)
                            )
                        )
                    }
                }
                return
            }
        }
    }
    /**
     * Emits a no-internet FAILURE into the maintenance view model's resultFlow on the main thread.
     */
    suspend fun showMaintenanceNoInternetResult(incidentsViewModel: MaintenanceViewModel){
        withContext(Dispatchers.Main) {
            incidentsViewModel.resultFlow.emit(
                `LoadingState$FAILURE`(
                    context.getString(R.string.no_internet), 0)
            )
        }
    }
}
