package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.`LoadingState$FAILURE`
import com.zoho.mestatusiq.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.google.gson.Gson
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.setSessionExpired
import retrofit2.Callback
import retrofit2.Response
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/*
 * Written from their callers: the step names the maintenance helpers call, each running the
 * helper class or function that holds the step.
 */

/**
 * The maintenance screens' UI steps, numbered in the order MaintenanceViewModelHideLoader.kt
 * holds them (MaintenanceViewModelStopLoader runs 18 and 19, MaintenanceViewModelValidate2 23 to 29).
 */
class MaintenanceViewModelHideLoader(private val model: MaintenanceViewModel, private val step: Int) {
    fun run() {
        when (step) {
            0 -> launchComponentsStopLoader(model)
            1 -> componentDeleteFailed(model)
            2 -> componentDeleted(model)
            3 -> componentDeleteFailedNoLoader(model)
            4 -> componentNoInternet(model)
            5 -> incidentDeleteFailed(model)
            6 -> incidentDeleted(model)
            7 -> incidentNoInternet(model)
            8 -> incidentNotFound(model)
            9 -> postmortemDeleteFailed(model)
            10 -> postmortemDeleted(model)
            11 -> postmortemDeleteFailedNoLoader(model)
            12 -> postmortemNoInternet(model)
            13 -> deletePostmortem(model)
            14 -> updateDeleteFailed(model)
            15 -> updateDeleted(model)
            16 -> updateNoInternet(model)
            17 -> deleteUpdate(model)
            18 -> updateNoInternetRetry(model)
            19 -> fetchComponents(model)
            20 -> launchStopLoader23(model)
            21 -> launchStopLoader25(model)
            22 -> incidentUpdated(model)
            23 -> incidentUpdateFailed(model)
            24 -> someErrorWithLoaderHide(model)
            25 -> invalidEntries(model)
            26 -> incidentUpdatedAgain(model)
            27 -> someErrorRetry(model)
            28 -> maintenanceExtended(model)
            else -> incidentUpdateFailedAgain(model)
        }
    }
}

internal suspend fun stopLoaderStep(model: MaintenanceViewModel, step: Int) = MaintenanceViewModelStopLoader(model, step).run()

internal suspend fun deleteUpdateStep(model: MaintenanceViewModel, step: Int) = MaintenanceViewModelDeleteUpdate(model, step).run()

internal fun getOngoingListCallback(model: MaintenanceViewModel, kind: Int) = MaintenanceViewModelOngoingListCallback(model, kind)

internal fun deleteUpdateCallback(model: MaintenanceViewModel, kind: Int) = MaintenanceDeleteUpdateCallback(model, kind)

// Postmortem publish (isPublished before incidentId): ValidateNotifySubscribers' postmortem job.
internal fun validateNotifySubscribers(model: MaintenanceViewModel, isPublished: Boolean, incidentId: String,
                                       action: MutableState<Boolean>, navController: NavHostController) =
    ValidateNotifySubscribers(model, isPublished, incidentId, action, navController).run()

// Notify subscribers (incidentId first): ValidateNotifySubscribers' notify job.
internal fun validateNotifySubscribers(model: MaintenanceViewModel, incidentId: String, isFromDetailScreen: Boolean,
                                       action: MutableState<Boolean>, navController: NavHostController) =
    ValidateNotifySubscribers(model, incidentId, isFromDetailScreen, action, navController, 0).run()

// Delete the maintenance (or its notification): ValidateNotifySubscribers' delete job.
internal fun validateNotifySubscribersThird(model: MaintenanceViewModel, incidentId: String, isFromDetailScreen: Boolean,
                                            action: MutableState<Boolean>, navController: NavHostController) =
    ValidateNotifySubscribers(model, incidentId, isFromDetailScreen, action, navController, 1).run()

internal fun hideLoader(model: MaintenanceViewModel, step: Int) = MaintenanceViewModelHideLoader(model, step).run()

// The R8 lambdas MaintenanceViewModel$stopLoader$1 / $deleteUpdate$1 (model, null, step): the numbered steps.
internal suspend fun stopLoader(model: MaintenanceViewModel, unused: Any?, step: Int) = MaintenanceViewModelStopLoader(model, step).run()

internal suspend fun stopLoaderAction(model: MaintenanceViewModel, step: Int) = MaintenanceViewModelStopLoader(model, step).run()

internal suspend fun deleteUpdate(model: MaintenanceViewModel, unused: Any?, step: Int) = MaintenanceViewModelDeleteUpdate(model, step).run()

internal suspend fun deleteUpdateAction(model: MaintenanceViewModel, step: Int) = MaintenanceViewModelDeleteUpdate(model, step).run()

/**
 * A maintenance request that got no reply (MaintenanceViewModel$getOngoingList$1$onFailure$1): 0 is
 * the ongoing list, which shows the failure in its list; the others had the loader up, which is
 * hidden, and the error is shown.
 */
internal suspend fun getOngoingListOnFailure(model: MaintenanceViewModel, t: Throwable, unused: Any?, classId: Int) {
    if (classId == 0) withContext(Dispatchers.Main) { model.ongoingMaintenanceFlow.emit(`LoadingState$FAILURE`(t.message.toString(), 0)) }
    else withContext(Dispatchers.Main) { maintenanceViewModelValidateOnFailure(model, t, classId) }
}

internal suspend fun getOngoingListOnFailure(model: MaintenanceViewModel, t: Throwable, classId: Int) = getOngoingListOnFailure(model, t, null, classId)

// The scheduled list request that got no reply shows the failure in its list.
internal suspend fun getOngoingListFailureAction(model: MaintenanceViewModel, t: Throwable, classId: Int) =
    withContext(Dispatchers.Main) { model.scheduledMaintenanceFlow.emit(`LoadingState$FAILURE`(t.message.toString(), 0)) }

// A refused list request (MaintenanceViewModel$getOngoingList$1$onResponse$N): the error body goes to that list.
internal suspend fun getOngoingListOnResponse(model: MaintenanceViewModel, response: Response<*>, unused: Any?, classId: Int) =
    runOngoingFailureOnMain(model, response)

internal suspend fun getOngoingListResponseAction(model: MaintenanceViewModel, response: Response<*>, classId: Int) =
    runScheduledFailureOnMain(model, response)

// A refused write or components request: the loader is hidden and the server's message (or some_error) shown.
internal suspend fun onComponentsResponse(model: MaintenanceViewModel, response: Response<*>) {
    model.hideLoader()
    val message = response.errorBody()?.string()?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }
    showToast(model.context, if (message.isNullOrEmpty()) model.context.getString(R.string.some_error) else message)
}

internal suspend fun onComponentsResponse(response: Response<*>, model: MaintenanceViewModel) = onComponentsResponse(model, response)

// The server's message of a refused request.
internal suspend fun showCommandAction(model: MaintenanceViewModel, message: Any) =
    withContext(Dispatchers.Main) { maintenanceViewModelValidateOnResponse(model, JSONObject().put("message", message), 2) }

/**
 * The new-update toasts MaintenanceViewModelValidate2 numbers from 1 (MaintenanceViewModelValidateNewUpdate21):
 * the same as the incident ones.
 */
internal fun newUpdateToast(model: MaintenanceViewModel, step: Int) = with(IncidentsViewModelNewUpdateToast(model.context)) {
    when (step) {
        1 -> showInvalidEntries()
        2 -> showResolvedUpdatePosted()
        3 -> showUpdateUpdated()
        4 -> showSomeError()
        else -> showSomeErrorFallback()
    }
}

/**
 * The maintenance write steps of MaintenanceViewModelValidateNewUpdate (ValidateNewUpdate(model, step)),
 * run in the caller's coroutine.
 */
internal suspend fun validateNewUpdateStep(model: MaintenanceViewModel, step: Int) {
    @Suppress("UNCHECKED_CAST")
    val block = MaintenanceViewModelValidateNewUpdate(model, null, step) as suspend CoroutineScope.() -> Any?
    coroutineScope { block() }
}

// Its main-thread bodies (MaintenanceViewModelValidateNewUpdateInner): a write that failed before it was
// sent hides the loader and shows some_error.
internal fun validateNewUpdateInner(model: MaintenanceViewModel, step: Int) = someErrorRetry(model)

internal fun validateNewUpdateInnerBlock(model: MaintenanceViewModel, step: Int): suspend CoroutineScope.() -> Any? = { validateNewUpdateInner(model, step) }

// The follow-up of a maintenance edit that was not sent (2: it failed to build, 4: offline): MaintenanceViewModelValidate2's steps.
internal suspend fun validateFollowUp(model: MaintenanceViewModel, unused: Any?, step: Int) = MaintenanceViewModelValidate2(model, step).run()

// The steps the maintenance write replies report (validateWork / validateStep): MaintenanceViewModelValidate2's.
internal suspend fun validateWork(model: MaintenanceViewModel, unused: Any?, step: Int) = MaintenanceViewModelValidate2(model, step).run()

internal suspend fun MaintenanceViewModel.validateStep(step: Int) = MaintenanceViewModelValidate2(this, step).run()

// The server's message of a refused maintenance write.
internal suspend fun validateErrorWork(model: MaintenanceViewModel, json: JSONObject, step: Int) =
    withContext(Dispatchers.Main) { maintenanceViewModelValidateOnResponse(model, json, step) }

/**
 * Reply to a maintenance status update's edit (written from ValidateEditUpdate and the incident
 * one, EditUpdateCallback): a 2xx with a body shows edit_update_updated_successfully, closes the
 * screen's action and reloads the details; otherwise the server's message (or some_error) is shown.
 */
class MaintenanceEditUpdateCallback(private val model: MaintenanceViewModel, private val updateAction: MutableState<Boolean>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        model.hideLoader()
        if (response.raw().isSuccessful && response.body() != null) {
            sendEvent("Edited_An_Update-MAINTENANCE_ACTIONS", hashMapOf())
            showToast(model.context, model.context.getString(R.string.edit_update_updated_successfully))
            updateAction.value = false
            model.getDetails(model.incidentItem.incidentId.toString(), model.incidentsStatus, model.incidentItem.incidentBeganAt.toString()) {}
        } else {
            val errorText = response.errorBody()?.string()
            sendEvent("Edit_Update_Failed-FAILURES", hashMapOf("Error" to errorText.toString()))
            val message = errorText?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }
            showToast(model.context, if (message.isNullOrEmpty()) model.context.getString(R.string.some_error) else message)
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        sendEvent("Edit_Update_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
        model.viewModelScope.launch { maintenanceViewModelValidateOnFailure(model, t, 0) }
    }
}

/**
 * Reply to a maintenance's details (DetailsCoroutine): the item fills incidentItem and the update and
 * component lists, the details state becomes done and onSuccess runs; a refused request shows its
 * error body in the details state.
 */
class MaintenanceDetailsCallback(private val model: MaintenanceViewModel, private val onSuccess: () -> Unit) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        model.viewModelScope.launch {
            if (response.raw().isSuccessful && response.body() != null) {
                runIncidentResponseOnIo(model, response)
                model.stopLoader(0)
                onSuccess()
            } else runDetailsFailureOnMain(model, response)
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        model.viewModelScope.launch { withContext(Dispatchers.Main) { model.detailsResultFlow.emit(LoadingStateForChecking.FAILURE(t.message.toString())) } }
    }
}

/**
 * Reply to the completed maintenance list (completed_maintenance), like the scheduled one in
 * MaintenanceDeleteUpdateCallback: the list is replaced and the completed state becomes DATASUCCESS.
 */
class MaintenanceCompletedListCallback(private val model: MaintenanceViewModel) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val data = response.body()
        if (response.raw().isSuccessful && data != null) {
            // A body that is not JSON or has no "data" array is handled as a failed request.
            val dataArray = runCatching { JSONObject(data).getJSONArray("data") }.getOrElse { onFailure(call, it); return }
            model.completedMaintenance.clear()
            if (dataArray.length() > 0) {
                model.completedMaintenance.addAll(Gson().fromJson<List<Incidents>>(dataArray.toString(), CompletedMaintenanceTypeToken().type))
            }
            model.viewModelScope.launch { deleteUpdateAction(model, 26) }
        } else {
            if (response.raw().code == 401) setSessionExpired()
            model.viewModelScope.launch { runCompletedFailureOnMain(model, response) }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        sendEvent("Fetch_Completed_Maintenance_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
        model.viewModelScope.launch { withContext(Dispatchers.Main) { model.completedMaintenanceFlow.emit(`LoadingState$FAILURE`(t.message.toString(), 0)) } }
    }
}

// Loads the three maintenance lists of a status page (ongoing, scheduled, completed), then runs onSuccess.
internal suspend fun MaintenanceViewModel.getMaintenanceListRepo(onSuccess: () -> Unit, statusPageId: String) {
    OngoingListDeferredAction(this, statusPageId, 0).execute()
    OngoingListDeferredAction(this, statusPageId, 1).execute()
    remoteDataSource.getResponseString(String.format(context.getString(R.string.completed_maintenance), statusPageId))
        .enqueue(MaintenanceCompletedListCallback(this))
    onSuccess()
}

/**
 * Reply to deleting a maintenance (DeleteIncidentAction): success reloads the lists, leaves the
 * details screen and shows incidentDeleted (step 8); a refused request shows failed_to_delete_incident
 * and sets the list back (deleteIncidentOnResponse); no reply shows incidentDeleteFailed (step 7).
 */
class MaintenanceDeleteIncidentCallback(
    private val state: String,
    private val isFromDetailScreen: Boolean,
    private val model: MaintenanceViewModel,
    private val navController: NavHostController,
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        model.hideLoader()
        model.toRefresh = true
        if (response.raw().isSuccessful) {
            sendEvent("Deleted_Maintenance-MAINTENANCE_ACTIONS", hashMapOf())
            model.viewModelScope.launch {
                deleteUpdateAction(model, 8)
                if (isFromDetailScreen) navController.popBackStack()
            }
            model.getMaintenanceList(getDefaultStatusPageId()) {}
        } else {
            sendEvent("Delete_Maintenance_Failed-FAILURES", hashMapOf("Error" to response.errorBody()?.string().toString()))
            model.viewModelScope.launch { model.deleteIncidentOnResponse(state) }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        sendEvent("Delete_Maintenance_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
        model.viewModelScope.launch { deleteUpdateAction(model, 7) }
    }
}
