/*
 * Holds the state that the incident screens observe: flows for the overall result, the active and
 * historic lists, the details and user validation, plus the incident, update and outage items
 * being edited and their form objects. Entry points emit a START or LOADING state, then hand the
 * work to helper classes that receive this view model and a numeric code. Validators show the
 * loader and validate their form, then either run a helper or hide the loader and call
 * validateCoroutine. Each lateinit form must be assigned before its validator is called, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.AddPostmortemForm
import com.zoho.mestatusiq.EditAffectedComponentForm
import com.zoho.mestatusiq.EditIncidentsForm
import com.zoho.mestatusiq.EditUpdateForm
import com.zoho.mestatusiq.NewUpdateForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Components
import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingState$DATASUCCESS`
import com.zoho.mestatusiq.util.`LoadingState$LOADING`
import com.zoho.mestatusiq.util.`LoadingState$START`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import retrofit2.Response

/**
 * The constructor dependencies are public vals, so any code holding this view model can reach the
 * database, the resources and the network source.
 */
class IncidentsViewModel(val appDatabase: AppDatabase, val resourcesProvider: ResourcesProvider, val remoteDataSource: RemoteDataSource): ViewModel() {
    val toResetCreateForm = mutableStateOf(false)
    /**
     * Starts at START(null); showLoader and hideLoader move it to LOADING and SUCCESS, each with a
     * null payload.
     */
    val loadingState = MutableStateFlow<LoadingStateForUserValidation>(`LoadingStateForUserValidation$START`(null))
    val toUpdate = mutableStateOf(false)
    val isLoading = MutableStateFlow(false)
    val context = StatusIqApplication.instance
    val resultFlow = MutableStateFlow<LoadingState>(`LoadingState$START`())
    val activeIncidentsFlow = MutableStateFlow<LoadingState>(`LoadingState$START`())// for active incidents
    val historicIncidentsFlow = MutableStateFlow<LoadingState>(`LoadingState$START`())// for historic incidents
    val detailsResultFlow = MutableStateFlow<LoadingStateForChecking>(LoadingStateForChecking.START())
    /**
     * These lists, like components and groupedElements below, are plain ArrayLists, so changing
     * them emits nothing to observers.
     */
    val activeIncidents = ArrayList<Incidents>()
    val historicIncidents = ArrayList<Incidents>()
    val components = ArrayList<Components>()
    val groupedElements = ArrayList<GroupedFields>()
    /**
     * validate replaces this before running its helper, and the status-update branch of
     * deleteUpdate searches its incidentStatusUpdates.
     */
    var incidentItem = Incidents()
    val incidentItemFlow = MutableStateFlow(Incidents())
    var updateOutageItem: IncidentAffectedComponents? = IncidentAffectedComponents()
    var updateItem: IncidentStatusUpdates? = IncidentStatusUpdates()
    var incidentsStatus = "active"
    val activeIncidentChangedToResolved = MutableStateFlow<Boolean>(false)
    val navRouteState = mutableStateOf("affectedComponents")
    var toRefresh = false
    /**
     * Built while the view model is still being constructed and handed this; properties declared
     * below this line are not yet initialized when its constructor runs. A null time zone becomes
     * an empty string.
     */
    var newUpdateForm = NewUpdateForm(resourcesProvider, timeZone(context).orEmpty(),this)
    private fun logRawValuesOfReactiveComponents(){
        newUpdateForm.logRawValue()
    }
    val changePagerState = mutableStateOf(false)
    lateinit var addPostmortemForm : AddPostmortemForm
    lateinit var editAffComponentForm: EditAffectedComponentForm
    lateinit var editIncidentsForm: EditIncidentsForm

    val updateHistoryItems = MutableStateFlow(arrayListOf<IncidentStatusUpdates>())
    val updateAffectedComponentsItems = MutableStateFlow(arrayListOf<IncidentAffectedComponents>())

    /**
     * The init block runs after every property initializer above it, so newUpdateForm already
     * exists when its raw value is logged.
     */
    init {
        viewModelScope.launch {
            logRawValuesOfReactiveComponents()
        }
    }

    lateinit var editUpdateForm: EditUpdateForm

    fun getComponents() {
        viewModelScope.launch {
            resultFlow.emit(`LoadingState$START`())
            IncidentsHideLoaderAction(this@IncidentsViewModel, 19).run()
        }
    }

    fun getDetails(incidentId: String, incidentType: String, incidentBeganAt: String?, onSuccess: (() -> Unit)?) {
        // emit on a MutableStateFlow never suspends, so runBlocking only makes the reset to START
        // happen synchronously before the helper starts.
        runBlocking {
            detailsResultFlow.emit(LoadingStateForChecking.START())
        }
        // A null incidentBeganAt reaches the helper as the text "null", and a null onSuccess
        // becomes a no-op lambda.
        IncidentsViewModelGetDetails(this, incidentType, incidentId, incidentBeganAt.toString()) { onSuccess?.invoke() }.launchDetails()
    }

    fun getIncidentsList(statusPageId: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            resultFlow.emit(`LoadingState$START`())
            fetchIncidentsList(statusPageId, onSuccess)
        }
    }

    fun hideLoader() {
        // runBlocking lets callers on any thread switch the validation state without a coroutine;
        // the same holds for showLoader.
        runBlocking {
            loadingState.emit(`LoadingStateForUserValidation$SUCCESS`(null))
        }
    }

    // Maps a status update code to its display text
    fun returnCorrespondingStatusUpdate(status: String): String {
        // Codes outside 10 to 14 give an empty string: "14" yields the resolved text, while "9"
        // yields "".
        return when (status) {
            "10" -> context.getString(R.string.acknowledged_update)
            "11" -> context.getString(R.string.investigating_update)
            "12" -> context.getString(R.string.identified_update)
            "13" -> context.getString(R.string.observing_update)
            "14" -> context.getString(R.string.resolved_update)
            else -> ""
        }
    }

    fun showLoader() {
        runBlocking {
            loadingState.emit(`LoadingStateForUserValidation$LOADING`(null))
        }
    }

    /**
     * Shows the loader, then validates and logs the postmortem form. It either launches the
     * publish helper or, when the form is invalid, hides the loader and sets resultFlow to
     * DATASUCCESS.
     */
    fun validatePublishPostmortem(incidentId: String?, newUpdateAction: MutableState<Boolean>, isEdit: Boolean, navController: NavHostController) {
        showLoader()
        addPostmortemForm.validate(false)
        addPostmortemForm.logRawValue()
        if (addPostmortemForm.isValid) {
            // runBlocking waits for the child launch, so the flags are set before publishing
            // starts: isEdit true sets toUpdate, false sets toResetCreateForm, and newUpdateAction
            // becomes false either way.
            runBlocking {
                launch {
                    if (isEdit) toUpdate.value = true else toResetCreateForm.value = true
                    newUpdateAction.value = false
                }
            }
            // A null incidentId is passed on as the text "null".
            IncidentsViewModelPublishPostmortem(this, isEdit, incidentId.toString(), newUpdateAction).launchPublish()
            return
        }
        hideLoader()
        viewModelScope.launch {
            resultFlow.emit(`LoadingState$DATASUCCESS`())
        }
    }


    // Members the screens and the helpers call; each runs the helper that holds its request code.
    suspend fun deleteIncident(state: String, incidentId: String, isFromListingScreen: Boolean, navController: NavHostController) =
        ValidateIncidentLaunchLambda(this, incidentId, state, isFromListingScreen, navController, 1).run()

    // Marks the incident as maintenance.
    suspend fun validate(incident: Incidents, state: String, isFromListingScreen: Boolean, navController: NavHostController) {
        incidentItem = incident
        ValidateIncidentLaunchLambda(this, incident, state, isFromListingScreen, navController).run()
    }

    suspend fun validateNewUpdateCoroutine(isTabletView: Boolean, isFromListingScreen: Boolean, newUpdateAction: MutableState<Boolean>) =
        IncidentsViewModelNewUpdateAction(this, isTabletView, isFromListingScreen, newUpdateAction).runIncidentsUpdate()

    suspend fun validateCoroutine() = IncidentsViewModelValidate(this, 22).invoke()

    /**
     * Same shape as the other edit validators: show the loader and validate the form, then run the
     * helper if it is valid, or hide the loader and run validateCoroutine (helper code 22) if not.
     */
    fun validateEditUpdate(updateAction: MutableState<Boolean>, navController: NavHostController) {
        showLoader()
        editUpdateForm.validate(false)
        if (editUpdateForm.isValid) IncidentsViewModelEditUpdateAction(this, updateAction).runPerformClear()
        else { hideLoader(); viewModelScope.launch { validateCoroutine() } }
    }

    fun validateAffCompUpdate(action: MutableState<Boolean>, components: IncidentAffectedComponents?, navController: NavHostController) {
        showLoader()
        editAffComponentForm.validate(false)
        // A null components value takes the invalid branch even when the form itself validates.
        if (components != null && editAffComponentForm.isValid) IncidentsViewModelAffCompUpdateAction(this, components, action).runStartup()
        else { hideLoader(); viewModelScope.launch { validateCoroutine() } }
    }

    fun validateEditIncident(incidentId: String, incidentType: String, isFromListingScreen: Boolean, action: MutableState<String>) {
        showLoader()
        editIncidentsForm.validate(false)
        if (editIncidentsForm.isValid) ValidateIncidentLambda(this, incidentId, incidentType, isFromListingScreen, action).launchValidation()
        else { hideLoader(); viewModelScope.launch { validateCoroutine() } }
    }

    // cmd is INCIDENT_UPDATE_DELETE (0) for a status update, anything else for the postmortem.
    suspend fun deleteUpdate(cmd: Int, enMaintenanceId: String, progressId: String) {
        if (cmd == 0) {
            // Picks the update whose encIncStateProgressId equals progressId; with no match,
            // updateItem keeps its previous value and the helper with code 17 still runs.
            updateItem = incidentItem.incidentStatusUpdates.firstOrNull { it.encIncStateProgressId == progressId } ?: updateItem
            IncidentsHideLoaderAction(this, 17).run()
        } else IncidentsHideLoaderAction(this, 13).run()
    }

    suspend fun deleteUpdate(unused: Any?, classId: Int) = IncidentsViewModelDeleteUpdate(this, classId).execute()

    suspend fun deleteUpdateAction(classId: Int) = IncidentsViewModelDeleteUpdate(this, classId).execute()

    suspend fun deleteIncidentFailure(state: String, unused: Any?, classId: Int) =
        if (classId == 0) deleteIncidentFailedOnMain(state) else markMaintenanceFailedOnMain(state)

    suspend fun validateFailureHandler(t: Throwable, classId: Int) = ValidateFailureLambda(this, t, classId).run()

    suspend fun emitValidateFailure(t: Throwable, code: Int) {
        // Hides the loader, then toasts the throwable's message, or the generic error text when
        // the message is null.
        hideLoader()
        showToast(context, t.message ?: context.getString(R.string.some_error))
    }

    /**
     * classId 2 emits the active-list failure, 3 runs the hide-loader helper with code 5, and any
     * other value emits the historic-list failure.
     */
    suspend fun getDetailsResponseAction(response: Response<*>, classId: Int) = when (classId) {
        2 -> DetailsResponseHandler(this, response).emitActiveFailureOnMain()
        3 -> IncidentsViewModelHideLoader(this, 5).run()
        else -> DetailsResponseHandler(this, response).emitHistoricFailureOnMain()
    }

    // Loads the lists of the default status page again (offline: their no-internet state).
    suspend fun startFetching() = fetchIncidentsList(getDefaultStatusPageId()) {}

    private suspend fun fetchIncidentsList(statusPageId: String, onSuccess: () -> Unit) {
        // When offline, only the helper with code 24 runs; the list flows stay as they were and
        // onSuccess is not called.
        if (!isConnectedToInternet(context)) { IncidentsViewModelDeleteUpdate(this, 24).execute(); return }
        // Both list flows are set to LOADING before either request is queued.
        activeIncidentsFlow.emit(`LoadingState$LOADING`())
        historicIncidentsFlow.emit(`LoadingState$LOADING`())
        // Each resource string is used as a format pattern with statusPageId as its argument; the
        // active list uses callback code 0 and the resolved list uses code 2.
        remoteDataSource.getResponseString(context.getString(R.string.active_incidents).format(statusPageId)).enqueue(ActiveIncidentsCallback(this, 0))
        remoteDataSource.getResponseString(context.getString(R.string.resolved_incidents).format(statusPageId)).enqueue(ActiveIncidentsCallback(this, 2))
        // enqueue returns without waiting, so onSuccess runs once both requests are queued, before
        // their responses arrive.
        onSuccess()
    }

}
