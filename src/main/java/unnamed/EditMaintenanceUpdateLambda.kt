/*
 * Runs one of two maintenance actions as a suspend lambda. Action 0 edits an existing update from
 * the edit form, and any other action extends the maintenance end time from the extend form. Both
 * read form state, format dates as yyyy-MM-dd HH:mm:ss in the default locale, call the API or
 * repository, then branch on ActionResult. Success shows a toast, logs the event and closes the
 * editor or reloads the data. ApiError reports the message, and NoInternet emits a snackbar. The
 * loading holder passed in is cleared through closeEditor or set to false on some of these paths.
 */
package unnamed

import android.content.Context
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.form.EditMaintenanceUpdateForm
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONObject

class EditMaintenanceUpdateLambda private constructor(
    val action: Int,
    val incident: IncidentWrapper,
    var updateText: String?,
    val loading: MutableStateHolder,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (TaskScope, Continuation<Any?>) -> Any? {
    var label = 0

    /**
     * Action 0 builds an edit-update lambda; updateText stays null and is not read.
     */
    constructor(incident: IncidentWrapper, loading: MutableStateHolder, completion: Continuation<Any?>?) :
        this(0, incident, null, loading, completion)

    /**
     * Action 1 builds an extend lambda; updateText carries the maintenance id that
     * extendMaintenance sends.
     */
    constructor(incident: IncidentWrapper, updateText: String?, loading: MutableStateHolder, completion: Continuation<Any?>?) :
        this(1, incident, updateText, loading, completion)

    /**
     * The scope argument is ignored; the copy keeps the same action, incident and loading holder.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (action) {
        0 -> EditMaintenanceUpdateLambda(incident, loading, completion)
        else -> EditMaintenanceUpdateLambda(incident, updateText, loading, completion)
    }

    override fun invoke(scope: TaskScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as EditMaintenanceUpdateLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                label = 1
                // The work runs with this lambda as its completion and resumes it with label 1.
                return ::perform.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private suspend fun perform(): Any? {
        when (action) {
            0 -> editUpdate()
            else -> extendMaintenance()
        }
        return Unit
    }

    private suspend fun editUpdate() {
        val form: EditMaintenanceUpdateForm = incident.editUpdateForm()
        val state: FormState = incident.uiState

        val text = form.statusUpdate.state.value as String?
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val dateValue = incident.editUpdateForm().updateDate.state.value as Date?
        val dateString: String? = if (dateValue != null) formatter.format(dateValue) else null

        val result = incident.incidentApi.editUpdate(
            incident.session.orgId(),
            state.maintenance.incidentId,
            state.selectedUpdate.encIncStateProgressId,
            state.tabType == "ongoing",
            state.selectedUpdate.incidentStatusId,
            text,
            dateString
        )

        when (val outcome = result as ActionResult) {
            is ActionResult.Success -> {
                val application: StatusIqApplication = incident.application
                ToastMessage.show(application, R.string.edit_update_updated_successfully, application)
                if (incident.uiState.tabType == "ongoing") {
                    Analytics.logEvent("Edited_An_Update_In_Ongoing_Maintenance-MAINTENANCE_ACTIONS")
                } else {
                    Analytics.logEvent("Edited_An_Update_In_Resolved_Maintenance-MAINTENANCE_ACTIONS")
                }
                // The edited text is logged even when it is null.
                Analytics.logUpdateText(text)
                incident.closeEditor(loading)
            }
            is ApiError -> {
                val message = outcome.message
                Analytics.logEventWithProperties("Edit_Update_Failed-FAILURES", mapOf("Error" to message.toString()))
                // An error with a code is shown and closes the editor, with the generic error
                // string used when message is null. Without a code, only loading is hidden, and
                // message.toString() is shown as an error.
                if (outcome.code != null) {
                    val context: Context = incident.application
                    AppUtils.showMessage(context, message ?: context.getString(R.string.some_error))
                    incident.closeEditor(loading)
                } else {
                    incident.hideLoading()
                    AppUtils.showError(incident.application, message.toString())
                }
            }
            is ActionResult.NoInternet -> {
                val messages = incident.uiState.messages
                messages.emit(SnackbarEvent(incident.application.getString(R.string.no_internet), 2))
            }
        }
    }

    private suspend fun extendMaintenance() {
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val endDate = incident.extendMaintenanceForm().endDate.state.value as Date?
        val endTime: String? = if (endDate != null) formatter.format(endDate) else null
        val repository = incident.maintenanceRepository
        val orgId = incident.session.orgId()
        // The maintenance id comes from the updateText field set by the second constructor.
        val maintenanceId = updateText
        val notifyEmail = incident.extendMaintenanceForm().notifyEmailSubscribers.state.value as Boolean?
        val notifySms = incident.extendMaintenanceForm().notifySMSSubscribers.state.value as Boolean?

        val body = JSONObject()
        // toString() turns a null end time into the text "null", so end_time is always present in
        // the body.
        body.putOpt("end_time", endTime.toString())
        // JSONObject.putOpt skips a null value, so a notify flag that is unset in the form is left
        // out of the body.
        body.putOpt("mnp_1", notifyEmail)
        body.putOpt("mnp_2", notifySms)
        val result = repository.safeApiCall(RepositoryRequestLambda(repository, body, orgId, maintenanceId, null, 5))

        when (val outcome = result as ActionResult) {
            is ActionResult.Success -> {
                EventTracker.track("Extended_Maintenance_Duration-MAINTENANCE_ACTIONS", null)
                DebugLog.log("Event : " + "Extended_Maintenance_Duration-MAINTENANCE_ACTIONS")
                val application: StatusIqApplication = incident.application
                val context: Context = incident.application
                val state: FormState = incident.uiState
                ToastMessage.show(application, R.string.maintenance_extended_successfully, application)
                loading.value = false
                // Network is checked again after success. When it is available, the screen is
                // reset and both the details and the list are reloaded; otherwise only a snackbar
                // is shown.
                if (AppUtils.isNetworkAvailable(context)) {
                    incident.hideLoading()
                    incident.reset()
                    // Details are reloaded with the incident id and start time converted to
                    // strings, so null values become "null".
                    incident.loadMaintenanceDetails(
                        state.maintenance.incidentId.toString(),
                        state.tabType,
                        state.maintenance.incidentBeganAt.toString(),
                        ResultCallback(27)
                    )
                    incident.loadMaintenances(incident.session.orgId(), false, ResultCallback(28))
                } else {
                    state.messages.emit(SnackbarEvent(context.getString(R.string.no_internet), 2))
                    incident.hideLoading()
                }
            }
            is ApiError -> {
                incident.hideLoading()
                val application: StatusIqApplication = incident.application
                val message = outcome.message
                Analytics.logEventWithProperties("Edit_Incident_Failed-FAILURES", mapOf("Error" to message.toString()))
                // Loading is cleared and a message or toast is shown only when the error has a
                // code. Otherwise the raw message is shown as an error after loading is hidden.
                if (outcome.code != null) {
                    loading.value = false
                    if (message != null) {
                        AppUtils.showMessage(application, message)
                    } else {
                        ToastMessage.show(application, R.string.failed_to_update_incident, application)
                    }
                } else {
                    AppUtils.showError(application, message.toString())
                }
            }
            is ActionResult.NoInternet -> {
                incident.hideLoading()
                val messages = incident.uiState.messages
                messages.emit(SnackbarEvent(incident.application.getString(R.string.no_internet), 2))
            }
        }
    }
}
