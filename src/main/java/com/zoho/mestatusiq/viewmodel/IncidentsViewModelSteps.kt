/*
 * Maps the incident view model's named steps onto the helper classes that hold them: callers pass
 * a model plus a step or class number, and the helper picks the behaviour. The file's own logic is
 * the write-reply family. IncidentsWriteCallback turns a String reply into either a success toast,
 * an analytics event and a details reload, or an error toast built from the error body's
 * "message". Its subclasses only fix the message and event names, or set flags before the reload.
 * deleteAffectedComponent builds and sends the delete request, or falls back to the no-internet
 * step when offline.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.jvm.internal.Ref

/*
 * Written from their callers: the step names the incident helpers call, each running the helper
 * class that holds the step (the numbered steps stay in those classes), and the reply handlers of
 * the incident write requests, which no file held.
 */

internal fun hideLoader(model: IncidentsViewModel, step: Int) = IncidentsHideLoaderAction(model, step).run()

/**
 * With no step, this overload calls the model's own hideLoader and runs no numbered action.
 */
internal fun hideLoader(model: IncidentsViewModel) = model.hideLoader()

/**
 * The suspend path runs IncidentsViewModelHideLoader, a different helper from the
 * IncidentsHideLoaderAction that the non-suspend hideLoader uses.
 */
internal suspend fun hideLoaderStep(model: IncidentsViewModel, step: Int) = IncidentsViewModelHideLoader(model, step).run()

internal suspend fun deleteUpdateStep(model: IncidentsViewModel, step: Int) = IncidentsViewModelDeleteUpdate(model, step).execute()

/**
 * Returns a block for launch or withContext, so the helper is only built when that block runs.
 */
internal fun hideLoaderBlock(model: IncidentsViewModel, step: Int): suspend CoroutineScope.() -> Unit = { IncidentsViewModelHideLoader(model, step).run() }

internal fun nestedHideLoaderBlock(model: IncidentsViewModel, step: Int) = hideLoaderBlock(model, step)

/**
 * The step picks one toast; any value outside 0 to 4 falls to the invalid-entries fallback, so
 * step 7 calls showInvalidEntriesFallback.
 */
internal fun validateNewUpdateBlock(model: IncidentsViewModel, step: Int): suspend CoroutineScope.() -> Unit = {
    val toast = IncidentsViewModelNewUpdateToast(model)
    when (step) {
        0 -> toast.showInvalidEntries()
        1 -> toast.showResolvedUpdatePosted()
        2 -> toast.showUpdateUpdated()
        3 -> toast.showSomeError()
        4 -> toast.showSomeErrorFallback()
        else -> toast.showInvalidEntriesFallback()
    }
}

/**
 * validateMessage and this step overload of validateFailure build the same helper with the same
 * step and differ only in name.
 */
internal suspend fun validateMessage(model: IncidentsViewModel, step: Int) = IncidentsViewModelValidate(model, step).invoke()

internal suspend fun validateFailure(model: IncidentsViewModel, step: Int) = IncidentsViewModelValidate(model, step).invoke()

/**
 * The Throwable overload runs ValidateFailureLambda with class 0; IncidentsWriteCallback.onFailure
 * reaches this when a request got no reply.
 */
internal suspend fun validateFailure(model: IncidentsViewModel, t: Throwable) = ValidateFailureLambda(model, t, 0).run()

/**
 * classId is handed through unchanged, so ValidateResponseToastLambda decides which toast fits the
 * JSON.
 */
internal suspend fun validateResponseDetails(model: IncidentsViewModel, json: JSONObject, classId: Int) =
    ValidateResponseToastLambda(model, json, classId).run()

/**
 * Sending runs on the IO dispatcher, and the caller suspends until sendNewUpdate returns.
 */
internal suspend fun validateNewUpdateInner(model: IncidentsViewModel, isTabletView: Boolean, isFromListingScreen: Boolean, newUpdateAction: MutableState<Boolean>) =
    withContext(Dispatchers.IO) { IncidentsViewModelValidateNewUpdate(model, isTabletView, isFromListingScreen, newUpdateAction).sendNewUpdate() }

/**
 * Like validateNewUpdateInner, the postmortem send runs on the IO dispatcher and the caller waits
 * for it.
 */
internal suspend fun publishPostmortemInner(model: IncidentsViewModel, isPublished: Boolean, incidentId: String, newUpdateAction: MutableState<Boolean>) =
    withContext(Dispatchers.IO) { IncidentsViewModelPublishPostmortem(model, isPublished, incidentId, newUpdateAction).sendPostmortem() }

/**
 * onResponseError and onComponentsParseError run the same task with class 0; only the argument
 * order differs.
 */
internal suspend fun onResponseError(model: IncidentsViewModel, e: Exception) = ComponentsErrorDispatchTask(model, e, 0).invoke()

internal suspend fun onComponentsParseError(e: Exception, model: IncidentsViewModel) = ComponentsErrorDispatchTask(model, e, 0).invoke()

internal suspend fun onComponentsResponseFailure(model: IncidentsViewModel, response: Response<*>) = ComponentsResponseToastTask(model, response, 0).invoke()

internal suspend fun onResponseFailure(model: IncidentsViewModel, response: Response<*>) = DetailsResponseHandler(model, response).emitDetailsFailure()

// Stores the parsed components for the pickers, then hides the loader.
internal suspend fun loadComponentDetails(model: IncidentsViewModel, components: List<Components>) {
    // A fresh Ref.IntRef, starting at 0, goes to the insert task; nothing here reads it
    // afterwards.
    ComponentsInsertTask(model, Ref.IntRef(), 0, components).invoke()
    // The loader is hidden only after the insert task returns, so it stays up until the components
    // are stored.
    model.hideLoader()
}

/**
 * Kind 0 gives ComponentsCallback; any other kind, for example 1, gives DeleteUpdateCallback.
 */
internal fun getComponentsCallback(model: IncidentsViewModel, kind: Int): Callback<String> =
    if (kind == 0) ComponentsCallback(model) else DeleteUpdateCallback(model)

/**
 * The lambda is built and invoked at once with the id string; classId selects its behaviour.
 */
internal fun deleteIncidentTask(model: IncidentsViewModel, incidentId: String, state: String, isFromListingScreen: Boolean,
                                navController: androidx.navigation.NavHostController, classId: Int) =
    DeleteIncidentLambda(classId, model, state, isFromListingScreen, navController)(incidentId)

/**
 * This overload fixes class 2 and invokes the lambda with the whole Incidents object instead of an
 * id.
 */
internal fun deleteIncidentTask(model: IncidentsViewModel, incident: com.zoho.mestatusiq.data.Incidents, state: String,
                                isFromListingScreen: Boolean, navController: androidx.navigation.NavHostController) =
    DeleteIncidentLambda(2, model, state, isFromListingScreen, navController)(incident)

/**
 * Reply to an incident write request: a 2xx with a body shows successMessage, clears the screen's
 * action state and reloads the details; otherwise the server's message (or some_error) is shown.
 */
open class IncidentsWriteCallback(
    protected val model: IncidentsViewModel,
    private val successMessage: Int,
    private val failureEvent: String,
    private val successEvent: String,
    private val action: MutableState<Boolean>?,
) : Callback<String> {
    // On success the loader is not hidden here; the default onSuccess hides it once the details
    // have reloaded, while the failure branch hides it directly.
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // Both checks must hold: a 2xx reply with a null body takes the failure branch.
        if (response.raw().isSuccessful && response.body() != null) {
            // The success event carries no properties (null), unlike the failure events, which
            // carry an Error entry.
            AppticsEvents.addEvent(successEvent, null)
            showToast(model.context, model.context.getString(successMessage))
            // Edit and delete subclasses pass a null action, so nothing is closed for them.
            action?.value = false
            onSuccess()
        } else {
            // The error body is read into a string once and reused for both the event and the
            // parse, because a response body can be consumed only once.
            val errorText = response.errorBody()?.string()
            // A body that is not JSON, such as plain "Bad Gateway", gives null, and JSON without
            // "message" gives ""; both cases show some_error.
            val message = errorText?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }
            // A missing error body is logged as the text "null".
            sendEvent(failureEvent, hashMapOf("Error" to errorText.toString()))
            model.hideLoader()
            showToast(model.context, if (message.isNullOrEmpty()) model.context.getString(R.string.some_error) else message)
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        // A Throwable without a message is logged as "null".
        sendEvent(failureEvent, hashMapOf("Error" to t.message.toString()))
        // validateFailure suspends, so it is launched in the view model's scope.
        model.viewModelScope.launch { validateFailure(model, t) }
    }

    // Reloads the current item by its id, status and start time, passing hideLoader as the
    // completion so the loader stays up until the details arrive.
    open fun onSuccess() {
        model.getDetails(model.incidentItem.incidentId.toString(), model.incidentsStatus,
            model.incidentItem.incidentBeganAt.toString()) { model.hideLoader() }
    }
}

class NewUpdateCallback(model: IncidentsViewModel, isTabletView: Boolean, isFromListingScreen: Boolean, newUpdateAction: MutableState<Boolean>) :
    IncidentsWriteCallback(model, R.string.new_update_posted_successfully, "Post_Update_Failed-FAILURES", "Posted_New_Update-INCIDENT_ACTIONS", newUpdateAction)

/**
 * The edit action is a String state, so it gets no Boolean action from the base class and is
 * cleared to "" in onSuccess.
 */
class EditIncidentsCallback(model: IncidentsViewModel, incidentType: String, isFromListingScreen: Boolean, private val editAction: MutableState<String>) :
    IncidentsWriteCallback(model, R.string.incident_updated_successfully, "Edit_Incident_Failed-FAILURES", "Edited_Incident-INCIDENT_ACTIONS", null) {
    /**
     * The flags are set before super.onSuccess starts the reload.
     */
    override fun onSuccess() {
        model.toUpdate.value = true
        model.toRefresh = true
        editAction.value = ""
        super.onSuccess()
    }
}

/**
 * isPublished chooses between the published and drafted toasts; the event names are the same
 * either way.
 */
class PostmortemPublishCallback(model: IncidentsViewModel, isPublished: Boolean, newUpdateAction: MutableState<Boolean>) :
    IncidentsWriteCallback(model, if (isPublished) R.string.postmortem_published else R.string.postmortem_drafted,
        "Add_Postmortem_Failed-FAILURES", "Added_Postmortem-INCIDENT_ACTIONS", newUpdateAction)

class EditUpdateCallback(model: IncidentsViewModel, updateAction: MutableState<Boolean>) :
    IncidentsWriteCallback(model, R.string.new_update_updated_successfully, "Edit_Update_Failed-FAILURES", "Edited_Update-INCIDENT_ACTIONS", updateAction)

class AffectedComponentUpdateCallback(model: IncidentsViewModel, action: MutableState<Boolean>) :
    IncidentsWriteCallback(model, R.string.affected_component_updated_successfully, "Edit_Affected_Component_Failed-FAILURES", "Edited_Affected_Component-INCIDENT_ACTIONS", action)

/**
 * With a null action, a successful delete only shows its toast and reloads the details.
 */
class DeleteStatusUpdateCallback(model: IncidentsViewModel) :
    IncidentsWriteCallback(model, R.string.update_deleted_successfully, "Delete_Update_Failed-FAILURES", "Deleted_Update-INCIDENT_ACTIONS", null)

class DeleteAffectedComponentCallback(model: IncidentsViewModel) :
    IncidentsWriteCallback(model, R.string.affected_component_deleted_successfully, "Delete_Affected_Component_Failed-FAILURES", "Deleted_Affected_Component-INCIDENT_ACTIONS", null)

/**
 * Removes an affected component (the outage of [component], told apart by its start time) from the
 * incident on the server; the reply reloads the details. Offline only IncidentsHideLoaderAction's
 * no-internet message is shown.
 */
internal fun deleteAffectedComponent(model: IncidentsViewModel, component: com.zoho.mestatusiq.data.IncidentAffectedComponents) {
    /**
     * Connectivity is checked first; offline, nothing is sent and the loader is never shown.
     */
    if (com.zoho.mestatusiq.util.isConnectedToInternet(model.context)) {
        model.showLoader()
        // The URL is filled with the default status page id and the component id; start_time is
        // appended only when set, so 1700000000000 adds "?start_time=1700000000000".
        val url = String.format(model.context.getString(R.string.edit_affected_components_url),
            com.zoho.mestatusiq.util.getDefaultStatusPageId(), component.componentId) +
            (component.startTimeMillis?.let { "?start_time=$it" } ?: "")
        // The delete goes out with getDeleteResponseString, and its reply reloads the details
        // through the base onSuccess.
        model.remoteDataSource.getDeleteResponseString(url).enqueue(DeleteAffectedComponentCallback(model))
    } else IncidentsHideLoaderAction(model, 4).run()
}

/**
 * The maintenance overload passes kind straight to MaintenanceComponentsCallback.
 */
internal fun getComponentsCallback(model: MaintenanceViewModel, kind: Int) = MaintenanceComponentsCallback(model, kind)

/**
 * The action is built and executed immediately; classId is passed through.
 */
internal fun maintenanceDeleteIncidentTask(model: MaintenanceViewModel, incidentId: String, state: String, isFromDetailScreen: Boolean,
                                           navController: androidx.navigation.NavHostController, classId: Int) =
    DeleteIncidentAction(model, state, incidentId, isFromDetailScreen, navController, classId).execute()

// The postmortem delete reply (DeleteUpdateCallback) ends every path here with its toast:
// IncidentsHideLoaderAction's 9 (failed, loader hidden), 10 (deleted), 11 (failed) or 12 (offline).
internal fun deleteUpdate(model: IncidentsViewModel, kind: Int) {
    // The loader is hidden before the toast step runs, so every kind ends with it down.
    model.hideLoader()
    IncidentsHideLoaderAction(model, kind).run()
}
