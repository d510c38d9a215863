/*
 * Holds the state of the maintenance screens: StateFlows for the ongoing, scheduled and completed
 * lists, for details and for the loader, plus the forms that back each edit sheet. Constructing it
 * starts loading the maintenance list for the default status page and the components, both in
 * viewModelScope. The submit methods follow one pattern. Each validates its form and logs the raw
 * value. It then either shows the loader and hands off to a top-level function or numbered step
 * class that receives this view model, or shows the invalid-entries message. The lateinit forms
 * must be assigned before the method that reads them runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.zoho.composeformlibrary.FieldState

import com.zoho.mestatusiq.AddMaintenancePostmortemForm
import com.zoho.mestatusiq.DeleteMaintenanceForm
import com.zoho.mestatusiq.EditAffectedComponentForm
import com.zoho.mestatusiq.EditMaintenanceForm
import com.zoho.mestatusiq.EditMaintenanceIncidentsForm
import com.zoho.mestatusiq.EditMaintenanceUpdateForm
import com.zoho.mestatusiq.ExtendMaintenanceForm
import com.zoho.mestatusiq.NewMaintenanceUpdateForm
import com.zoho.mestatusiq.NotifySubscribersForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.Components
import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.MaintenanceIncident
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingState$START`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.timeZone

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zoho.mestatusiq.util.showToast
import org.json.JSONObject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MaintenanceViewModel(savedStateHandle: SavedStateHandle, val remoteDataSource: RemoteDataSource,val appDatabase: AppDatabase, val resourcesProvider: ResourcesProvider) : ViewModel() {
    /**
     * The application instance, not an activity, so strings, toasts and timeZone lookups work no
     * matter which screen is showing.
     */
    val context = StatusIqApplication.instance
    /**
     * Not assigned anywhere in this class, so whoever uses it must set it first.
     */
    lateinit var extendMaintenanceForm: ExtendMaintenanceForm
    var toRefresh = false
    /**
     * Every list flow starts in START and is replaced by later emits, such as the DATASUCCESS
     * emitted after a failed delete.
     */
    val resultFlow = MutableStateFlow<LoadingState>(`LoadingState$START`())
    val ongoingMaintenanceFlow = MutableStateFlow<LoadingState>(`LoadingState$START`())
    val scheduledMaintenanceFlow = MutableStateFlow<LoadingState>(`LoadingState$START`())
    val completedMaintenanceFlow = MutableStateFlow<LoadingState>(`LoadingState$START`())
    val detailsResultFlow = MutableStateFlow<LoadingStateForChecking>(LoadingStateForChecking.START())
    /**
     * These same list objects are handed to the edit forms in initializeEditIncident and
     * initializeEditMaintenance, so whatever is added to them later is visible to those forms.
     */
    val components = arrayListOf<Components>()
    val groupedElements = arrayListOf<GroupedFields>()
    var maintenanceItem: MaintenanceIncident? = null
    var incidentItem = Incidents()
    val incidentItemFlow = MutableStateFlow(Incidents())
    lateinit var addPostmortemForm: AddMaintenancePostmortemForm
    lateinit var editIncidentsForm: EditMaintenanceIncidentsForm
    lateinit var editMaintenanceForm: EditMaintenanceForm
    var updateOutageItem = IncidentAffectedComponents()
    var updateItem = IncidentStatusUpdates()
    lateinit var notifySubscribersForm: NotifySubscribersForm
    lateinit var editUpdateForm: EditMaintenanceUpdateForm
    /**
     * Starts as "ongoing" until a screen changes it.
     */
    var incidentsStatus: String = "ongoing"
    lateinit var editAffComponentForm: EditAffectedComponentForm
    val deleteMaintenanceForm = DeleteMaintenanceForm()
    /**
     * Compose state, so reading it inside a composable recomposes when the route string changes;
     * it starts at "affectedComponents".
     */
    val navRouteState = mutableStateOf("affectedComponents")
    val onGoingMaintenance = arrayListOf<Incidents>()
    val scheduledMaintenance = arrayListOf<Incidents>()
    val completedMaintenance = arrayListOf<Incidents>()
    /**
     * Switched between LOADING and START by showLoader and hideLoader, always with a null payload.
     */
    val loadingState =
        MutableStateFlow<LoadingStateForUserValidation>(`LoadingStateForUserValidation$START`(null))
    /**
     * Built while construction is still running, with an empty time zone when timeZone returns
     * null. It receives this before the fields declared below it and the init block have been
     * initialized.
     */
    var newUpdateForm = NewMaintenanceUpdateForm(resourcesProvider,
        timeZone(context).orEmpty(), this
    )
    /**
     * Holds a whole list; observers are only notified when a different list value is set.
     */
    val updateHistoryItems = MutableStateFlow(arrayListOf<IncidentStatusUpdates>())
    val updateAffectedComponentsItems = MutableStateFlow(arrayListOf<IncidentAffectedComponents>())
    /**
     * toResetCreateForm and toUpdate are Compose flags that screens flip to trigger a reset or a
     * refresh.
     */
    val toResetCreateForm = mutableStateOf(false)
    val toUpdate = mutableStateOf(false)
    val isLoading = MutableStateFlow(false)

    /**
     * Runs after every property initializer above, so the flows already exist when the loaders
     * emit. Both calls return at once, and the list load gets an empty onSuccess.
     */
    init {
        getMaintenanceList(getDefaultStatusPageId()) {}
        getComponents()
    }

    fun getComponents() {
        // The work is tied to viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch {
            fetchComponents(this@MaintenanceViewModel)
        }
    }

    fun getMaintenanceList(statusPageId: String, onSuccess: () -> Unit) {
        // Returns to the caller before any loading has happened.
        viewModelScope.launch {
            // onSuccess runs once the lists have loaded, after getMaintenanceList has returned.
            getMaintenanceListLoad(statusPageId, onSuccess)
        }
    }

    fun showLoader() {
        // runBlocking holds the calling thread until the emit completes. MutableStateFlow.emit
        // does not suspend, so it returns at once.
        runBlocking {
            loadingState.emit(`LoadingStateForUserValidation$LOADING`(null))
        }
    }

    fun hideLoader() {
        runBlocking {
            loadingState.emit(`LoadingStateForUserValidation$START`(null))
        }
    }

    fun initializeEditIncident() {
        // Builds a new form on every call, replacing the previous one and discarding its entries.
        editIncidentsForm = EditMaintenanceIncidentsForm(resourcesProvider,
            timeZone(context).orEmpty(), components, groupedElements, this)

    }

    fun initializeEditMaintenance() {
        editMaintenanceForm = EditMaintenanceForm(resourcesProvider,
            timeZone(context).orEmpty(), components, groupedElements, this)

    }

    fun getDetails(
        incidentId: String, incidentType: String, maintenanceStatus: String?, done: () -> Unit
    ) {
        // Blocks the calling thread until DetailsCoroutine finishes. A null maintenanceStatus
        // becomes the string "null" through toString().
        runBlocking {
            DetailsCoroutine(this@MaintenanceViewModel, incidentType, incidentId, maintenanceStatus.toString(), done, 0).invoke(this)
        }
    }


    fun validatePublishPostmortem(
        caller: String?,
        newUpdateAction: MutableState<Boolean>,
        isOutage: Boolean,
        navController: NavHostController
    ) {
        // The loader is shown before validation. Only the invalid path hides it here, so on the
        // valid path the later steps must hide it.
        showLoader()
        addPostmortemForm.validate(false)
        addPostmortemForm.logRawValue()
        if (addPostmortemForm.isValid) {
            viewModelScope.launch {
                // Arguments are positional: isOutage becomes addPostmortem's isPublished and
                // caller becomes its incidentId.
                addPostmortem(
                    isOutage,
                    caller,
                    newUpdateAction,
                    navController
                )
            }
        } else {
            hideLoader()
            viewModelScope.launch {
                validateNewUpdate()
            }
        }
    }


    /** Adds the postmortem from addPostmortemForm, published or as a draft. */
    fun addPostmortem(isPublished: Boolean, incidentId: String?, action: MutableState<Boolean>, navController: NavHostController) =
        validateNotifySubscribers(this, isPublished, incidentId.toString(), action, navController)

    /** Shows why a request failed: the exception's message, or some_error without one. */
    suspend fun showFailureReason(t: Throwable?) = withContext(Dispatchers.Main) {
        // With a null throwable, or one without a message, the generic some_error string is shown.
        showToast(context, t?.message ?: context.getString(R.string.some_error))
    }

    /** Shows the server's message of a refused request. */
    suspend fun validateResponse(json: JSONObject) = withContext(Dispatchers.Main) { maintenanceViewModelValidateOnResponse(this@MaintenanceViewModel, json, 2) }

    /** Runs a numbered loader step (MaintenanceViewModelStopLoader). */
    suspend fun stopLoader(step: Int) = MaintenanceViewModelStopLoader(this, step).run()

    /** Tells the user that the form holds invalid entries. */
    suspend fun validateNewUpdate() = MaintenanceViewModelValidate2(this, 21).run()

    /** Extends the maintenance to the extend form's end time (extend_maintenance_url). */
    fun extendMaintenance(incidentId: String, action: MutableState<Boolean>) {
        // Calls the step's invokeSuspend directly with a success result and no completion, so its
        // first part runs on the calling thread rather than in viewModelScope.
        MaintenanceViewModelValidateExtendMaintenance1(this, incidentId, action, null, 0).invokeSuspend(Result.success(Unit))
    }

    /** Sends the edit maintenance form (update_maintenance_url) with its custom e-mail and SMS subscribers. */
    fun editMaintenance(
        emailSubscribersFields: MutableState<List<FieldState<*>>>, smsSubscribersFields: MutableState<List<FieldState<*>>>,
        incidentId: String, isFromDetailScreen: Boolean, action: MutableState<Boolean>, isTablet: Boolean
    ) = validateEditMaintenance(emailSubscribersFields, smsSubscribersFields, incidentId, isFromDetailScreen, action, isTablet)

    /** Sends the edit form of an ongoing or completed maintenance's details. */
    fun editIncident(incidentType: String, incidentId: String, isFromDetailScreen: Boolean, errorMessage: MutableState<Boolean>, isError: Boolean) =
        validateIncidentLaunch(this, incidentType, incidentId, isFromDetailScreen, errorMessage, isError)

    /** Deletes the maintenance (or its subscriber notification) as the delete form chooses. */
    fun deleteMaintenance(incidentId: String, isFromDetailScreen: Boolean, action: MutableState<Boolean>, navController: NavHostController) =
        validateNotifySubscribersThird(this, incidentId, isFromDetailScreen, action, navController)

    /** Notifies the subscribers as the notify form chooses. */
    fun notifySubscribers(incidentId: String, isFromDetailScreen: Boolean, action: MutableState<Boolean>, navController: NavHostController) =
        validateNotifySubscribers(this, incidentId, isFromDetailScreen, action, navController)

    /**
     * The edit-update sheet's submit (SettingsScreenLambda16 kind 2): the edit form is checked and,
     * when valid, the edited update (updateItem) is sent; updateAction closes the sheet once it is
     * saved. An invalid form shows invalid_entries.
     */
    fun validateEditUpdate(updateAction: MutableState<Boolean>, navController: NavHostController) {
        // validate(false) must run before isValid is read, since isValid reflects the last
        // validation.
        editUpdateForm.validate(false)
        editUpdateForm.logRawValue()
        if (editUpdateForm.isValid) {
            // Unlike validatePublishPostmortem, the loader is shown only after the form passes.
            showLoader()
            // Resolves to the one-argument validateEditUpdate overload, not a recursive call to
            // this method.
            validateEditUpdate(updateAction)
        } else {
            viewModelScope.launch { validateNewUpdate() }
        }
    }

    /**
     * The outage sheet's submit (SettingsScreenLambda16 kind 1): the affected component's form is
     * checked and, when valid, its new times are sent; action closes the sheet once they are saved.
     * An invalid form shows invalid_entries.
     */
    fun validateAffCompUpdate(action: MutableState<Boolean>, components: IncidentAffectedComponents, navController: NavHostController) {
        editAffComponentForm.validate(false)
        editAffComponentForm.logRawValue()
        if (editAffComponentForm.isValid) {
            showLoader()
            // Here components is the parameter, which shadows the components list field, so the
            // affected component passed in is the one sent. The step class is invoked with 1
            // inside viewModelScope.
            viewModelScope.launch { ValidateAffCompUpdateLambda(this@MaintenanceViewModel, components, action, 1)() }
        } else {
            viewModelScope.launch { validateNewUpdate() }
        }
    }

    /** Deletes the selected status update (updateItem). */
    fun deleteUpdate() = deleteUpdate(this)

    /** Deletes the maintenance's postmortem. */
    fun deletePostmortem() = deletePostmortem(this)

    /**
     * maintenanceItem is also a public var, so this getter and setter are not the only way to read
     * or change it.
     */
    fun getMaintenanceIncident(): MaintenanceIncident? = maintenanceItem

    fun setMaintenanceIncident(incident: MaintenanceIncident?) {
        maintenanceItem = incident
    }

    /**
     * Maps maintenance status ids to their update labels. For example, "22" gives the
     * in_progress_update string, while any id outside 21 to 24, or an empty one, gives "".
     */
    fun returnCorrespondingStatusUpdate (statusId: String) : String {
       return when (statusId) {
            "21" -> context.getString(R.string.scheduling_update)
            "22" -> context.getString(R.string.in_progress_update)
            "23" -> context.getString(R.string.observing_maintenance_update)
            "24" -> context.getString(R.string.completed_maintenance_update)
            else -> ""
       }
    }



}
