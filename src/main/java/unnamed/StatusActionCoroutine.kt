/*
 * Runs one of six suspending jobs for several view models, chosen by kind. The jobs save a session
 * record, save or publish a postmortem draft, mark an incident as maintenance, start a maintenance
 * save, check a login, or load assistant settings. Each job casts subject and data to the types it
 * expects and reads flag as its mode switch. IO work is handed to block objects, which are awaited
 * with withContext or launched on a scope, and the job then branches on the result type.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents

import java.text.ParseException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Suspending work launched by several view models. [kind] selects the body that runs;
 * [flag], [subject] and [data] are the arguments that body reads.
 */
class StatusActionCoroutine(
    private val kind: Int,
    private var flag: Boolean = false,
    private var subject: Any? = null,
    private var data: Any? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A kind outside 0 to 4, such as 5 or -1, falls through to the settings load. An argument of
     * the wrong type for the chosen kind fails at its cast with a ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Only this kind accepts a null data argument.
            KIND_SESSION_UPDATE -> runSessionUpdate(data as SessionRecord?)
            KIND_DRAFT_PUBLISH  -> runDraftPublish(subject as ZiaDraftViewModel, data as PostmortemTarget)
            KIND_MARK_MAINTENANCE -> runMarkMaintenance(subject as IncidentActionsViewModel, data as Incidents)
            KIND_MAINTENANCE_REFRESH -> runMaintenanceRefresh(subject as MaintenanceEditViewModel, data as MaintenanceUpdate)
            KIND_LOGIN          -> runLogin(subject as LoginViewModel, data as String)
            else                -> runPostmortemLoad(data as AssistantSettingsViewModel)
        }
    }

    /** Stores [aggregate] with [flag] as its enabled state; a missing or keyless record is ignored. */
    private suspend fun runSessionUpdate(aggregate: SessionRecord?) {
        // The subject cast runs before the null check, so a subject that is not a SessionHolder
        // fails even when aggregate is null.
        val session = (subject as SessionHolder).store
        // A null record or an empty key skips the save, and enabled is left untouched.
        if (aggregate != null && aggregate.key.isNotEmpty()) {
            aggregate.enabled = flag
            // The save runs on the store's own dispatcher, and this call suspends until the save
            // block returns.
            withContext(session.dispatcher, SessionSaveBlock(aggregate, 1))
        }
    }

    /** Saves the pending draft for [outcome], published when [flag] is set, and reports the result. */
    private suspend fun runDraftPublish(ck: ZiaDraftViewModel, outcome: PostmortemTarget) {
        // A missing draft and null content both become an empty string, so one blank check covers
        // all three cases.
        val html = ck.draftHolder.draft?.content ?: ""
        // For a blank draft, the preview and the draft are cleared and the gone message is shown
        // with no action, and nothing is saved.
        if (html.isBlank()) {
            ck.setPreview(null)
            ck.draftHolder.draft = null
            ck.showMessage(ck.getString(R.string.zia_pm_draft_gone), null)
            return
        }
        ck.setSaving(true)
        val repository = ck.postmortemRepository
        // The draft content passes through MarkdownConverter.toHtml before saving, and flag tells
        // the block to publish rather than keep a draft.
        val r = withContext(
            Dispatchers.IO,
            SavePostmortemBlock(MarkdownConverter.toHtml(html), repository, outcome.id, outcome.portalId, flag),
        )
        // The saving state, preview and draft are reset the same way whatever the save returned.
        ck.setSaving(false)
        ck.setPreview(null)
        ck.draftHolder.draft = null
        // The text depends on the result, with the title shown on success. Only a success adds a
        // View details action, which opens maintenance or incident details for outcome.id with
        // status "resolved".
        ck.showMessage(
            when (r) {
                PostmortemSaved -> ck.getString(
                    if (flag) R.string.zia_pm_published else R.string.zia_pm_saved_draft,
                    outcome.title,
                )
                PostmortemNotSignedIn -> ck.getString(R.string.zia_not_signed_in)
                is PostmortemSaveFailed -> ck.getString(R.string.zia_pm_save_failed, r.reason)
            },
            if (r == PostmortemSaved) SnackbarAction(
                ck.getString(R.string.zia_action_view_details),
                if (outcome.isMaintenance) MaintenanceDetailsRoute(outcome.id, "resolved", outcome.portalId, true)
                else IncidentDetailsRoute(outcome.id, "resolved", outcome.portalId, true),
                null,
            ) else null,
        )
    }

    /** Marks the incident [o] as maintenance; [flag] tells whether this came from the listing. */
    private suspend fun runMarkMaintenance(n: IncidentActionsViewModel, o: Incidents) {
        val m = n.incidentRepository
        val token = n.portalStore.currentPortalId()
        val id = o.incidentId
        val f = o.incidentBeganAt
        val g1 = o.incidentEndedAt
        // The request body carries start_date and end_date only when the matching value is
        // non-null and non-blank, so an incident without dates sends an empty object.
        val ll = JSONObject()
        // A date that cannot be parsed fails the request before it is sent.
        val r = try {
            if (f != null && !f.isBlank()) ll.putOpt("start_date", AppUtils.toApiDate(f))
            if (g1 != null && !g1.isBlank()) ll.putOpt("end_date", AppUtils.toApiDate(g1))
            // A null here lets the elvis below send the request. A ParseException yields an
            // ApiError instead, so execute is never called and the error branch handles it.
            null
        } catch (e: ParseException) {
            ApiError(e.message)
        } ?: m.execute(IncidentRequestBlock(m, ll, token, id, 1))
        when (r) {
            is ApiSuccess -> {
                // flag picks the Listing or Details event name, and the same name is written to
                // the debug log.
                if (flag) Analytics.logEvent("Marked_As_Maintenance_From_Listing-INCIDENT_ACTIONS", null)
                else Analytics.logEvent("Marked_As_Maintenance_From_Details-INCIDENT_ACTIONS", null)
                AppLog.debug("Event : " + if (flag) "Marked_As_Maintenance_From_Listing-INCIDENT_ACTIONS" else "Marked_As_Maintenance_From_Details-INCIDENT_ACTIONS")
                val appContext = n.app
                val k = n.sharedState
                val message = appContext.getString(R.string.marked_as_maintenance)
                AppUtils.showToast(appContext, message)
                // The selected incident is reset in both the plain field and its flow, so readers
                // of either see an empty Incidents.
                k.selectedIncident = Incidents()
                k.selectedIncidentFlow.value = Incidents()
                val o1 = o.incidentId
                if (o1 != null) {
                    // The local status becomes "resolved" only when the incident has an id.
                    n.updateStatus(o1, "resolved")
                }
                n.hideProgress()
                // A refresh is always requested. CloseIncident is sent only when the action came
                // from the details screen (flag false).
                n.actionChannel.send(RefreshIncidents)
                if (!flag) {
                    n.actionChannel.send(CloseIncident)
                }
                // The list is reloaded for the current portal only when a network is available.
                if (AppUtils.isNetworkAvailable(n.app)) {
                    n.loadIncidents(n.portalStore.currentPortalId(), false, IncidentListCallback(28))
                }
            }
            is ApiError -> {
                FailureTracker.report("Mark_As_Maintenance_Failed-FAILURES", hashMapOf("Error" to r.message.toString()))
                n.hideProgress()
                ToastUtils.showMessage(n.app, R.string.failed_to_mark_incident_as_maintenance, n.app)
                // When the error carries an HTTP code, a copy of the current incident list is
                // emitted again. An error without a code only hides progress and shows the toast.
                if (r.code != null) {
                    n.sharedState.events.emit(DataEvent(n.sharedState.incidents.toList()))
                }
            }
            is NoInternet -> {
                // No event is emitted here, only the progress reset and the no-internet message.
                n.hideProgress()
                ToastUtils.showMessage(n.app, R.string.no_internet, n.app)
            }
        }
    }

    /** Validates the maintenance form and launches the save of the current maintenance with [state]. */
    private suspend fun runMaintenanceRefresh(n: MaintenanceEditViewModel, state: MaintenanceUpdate) {
        val incoming = n.currentMaintenance()
        // This throws a NullPointerException when there is no current maintenance or its id is
        // null, and that happens before any form state is touched.
        val maintenanceId = incoming?.maintenanceId!!
        n.clearErrors()
        n.currentForm().validate(false)
        n.currentForm().logRawValue()
        // The save is launched on the view model's scope and not awaited, so this function returns
        // at once and the save lives as long as the view model.
        n.viewModelScope.launch(block = MaintenanceSaveBlock(n, maintenanceId, flag, state, 1))
    }

    /** Checks the signed-in user and routes by role; [flag] clears the session when the check fails. */
    private suspend fun runLogin(ck: LoginViewModel, sessionId: String) {
        val aVar = ck.preferences
        val aCtx = ck.context
        val authRepository = ck.authRepository
        // flag is passed to the validation block as well, which runs on the IO dispatcher.
        val o = withContext(Dispatchers.IO, ValidateUserBlock(authRepository, flag, 0))
        when (o) {
            is ApiSuccess -> {
                val authResult = o.data
                val level = authResult.role
                // A user counts as valid only when isValid is true and a role is present. Anything
                // else takes the invalid-user path.
                if (authResult.isValid && level != null) {
                    aVar.setLoginRequired(false)
                    Analytics.logEvent("Logged_In_As_Valid_User-USER_LIFE_CYCLE", null)
                    val userEvent = "Logged_In_As_Valid_User-USER_LIFE_CYCLE"
                    val userLevel = "USER_LIFE_CYCLE"
                    AppLog.debug("Event : $userEvent")
                    // Role codes map to event suffixes, so role 22 logs "Logged_In_As_Admin".
                    // Unlisted codes, including 27, log "NA".
                    val levelStr = when (level) {
                        21 -> "Super_Admin"
                        22 -> "Admin"
                        23 -> "Spokesperson"
                        24 -> "Billing_Contact"
                        25 -> "Read_Only"
                        26 -> "MSP_Admin"
                        0x1d -> "Portal_Admin"
                        0x1e -> "Portal_User"
                        else -> "NA"
                    }
                    val roleEvent = "Logged_In_As_$levelStr"
                    Analytics.logGroupedEvent(roleEvent, userLevel, null)
                    AppLog.debug("Event : $userLevel $roleEvent")
                    // Roles 21 to 25 continue the regular setup; MSP and portal roles clear the portal first.
                    if (level in 21..25) {
                        // The setup block is launched and not awaited, so the login routing
                        // continues inside it.
                        ck.viewModelScope.launch(block = LoginSetupBlock(ck, 2))
                    } else if (level == 26 || level == 27 || level == 0x1d || level == 0x1e) {
                        // Role 27 also takes this branch despite logging as NA. A role such as 20
                        // matches neither branch, so after logging nothing is emitted.
                        aVar.setPortalId("")
                        aVar.setPortalName("")
                        ck.setLoggedIn(true)
                        PortalSetup.configure(aCtx)
                        ck.events.emit(DataEvent("true"))
                    }
                } else {
                    // The session is cleared only when flag is set. The invalid-user message is
                    // emitted either way.
                    if (flag) {
                        SessionCleaner.clear()
                    }
                    Analytics.logEvent("Invalid_User-USER_LIFE_CYCLE", null)
                    AppLog.debug("Event : Invalid_User-USER_LIFE_CYCLE")
                    ck.events.emit(MessageEvent(aCtx.getString(R.string.invalid_user)))
                }
            }
            is ApiError -> {
                if (flag) {
                    SessionCleaner.clear()
                }
                val uoVar = o
                val b = uoVar.code
                // A missing code is reported as a login failure. A 2xx code is reported as an
                // invalid user and, without flag, starts a cleanup. Any other code only logs the
                // analytics event.
                if (b == null) {
                    FailureTracker.report("Login_To_StatusIQ_Failed-FAILURES", hashMapOf("Error" to uoVar.message.toString()))
                } else if (b in 200..299) {
                    FailureTracker.report("Invalid_User-USER_LIFE_CYCLE", hashMapOf("Error" to uoVar.message.toString()))
                    if (!flag) {
                        // The stored org_id defaults to an empty string when absent.
                        val b2 = aVar.store.getString("org_id", "")
                        // The cleanup runs in a fresh IO scope that no view model owns, so leaving
                        // the screen does not cancel it.
                        CoroutineScope(Dispatchers.IO).launch(block = UserCleanupBlock(sessionId, b2, 0))
                    }
                } else {
                    val eventStr = "Invalid_User-USER_LIFE_CYCLE"
                    Analytics.logEvent(eventStr, null)
                    AppLog.debug("Event : $eventStr")
                }
                // Every error branch ends with the same invalid-user message.
                ck.events.emit(MessageEvent(aCtx.getString(R.string.invalid_user)))
            }
            is NoInternet -> {
                if (flag) {
                    SessionCleaner.clear()
                }
                ck.events.emit(MessageEvent(aCtx.getString(R.string.no_internet)))
            }
        }
    }

    /** Loads the assistant settings and models; with [flag] set also picks the provider to select. */
    private suspend fun runPostmortemLoad(owner: AssistantSettingsViewModel) {
        val aVar = owner.repository
        // The settings are loaded and published before the model catalog is read. Both run on the
        // caller's dispatcher.
        val l1 = aVar.load()
        owner.settings.value = l1
        val l2 = owner.modelCatalog.all()
        owner.models.value = l2
        if (flag) {
            var userRole: AssistantProvider? = aVar.preferredProvider()
            // A stored ZIA preference is treated the same as no preference.
            if (userRole == AssistantProvider.ZIA) {
                userRole = null
            }
            val boxedUserRole = owner.settings
            // Without a stored choice, fall back to the local provider when a local model exists.
            if (userRole == null) {
                // With no usable preference, LOCAL is chosen only when the just-loaded settings
                // have a local model. So a null localModel leaves the selection null.
                userRole = AssistantProvider.LOCAL
                if (boxedUserRole.value.localModel == null) {
                    userRole = null
                }
            }
            owner.selectedProvider.value = userRole
        }
    }

    /**
     * These codes are private, so callers pass raw integers, and any value other than these five
     * runs the settings load.
     */
    companion object {
        private const val KIND_SESSION_UPDATE = 0
        private const val KIND_DRAFT_PUBLISH = 1
        private const val KIND_MARK_MAINTENANCE = 2
        private const val KIND_MAINTENANCE_REFRESH = 3
        private const val KIND_LOGIN = 4
    }
}
