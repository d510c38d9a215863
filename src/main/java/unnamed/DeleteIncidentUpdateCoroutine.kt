/*
 * Runs the view model's delete actions and its no-connection notices as coroutines, with flavor
 * picking the action. Flavor 0 deletes the postmortem of the current incident and flavor 1 deletes
 * the selected update; both call repository.request with a request block, may suspend there, then
 * branch on whether the ApiOutcome is ApiSuccess, ApiFailure or ApiOffline to hide loading, show a
 * toast and log analytics. Flavors 2, 3 and any other value only emit a no-internet UiMessage on
 * uiState.events. step records where a suspended run resumes, and invoke always works on a fresh
 * instance from create.
 */
package unnamed

import android.content.Context

import com.zoho.mestatusiq.R

class DeleteIncidentUpdateCoroutine(
    val viewModel: MaintenanceViewModel,
    continuation: m11?,
    val flavor: Int,
) : xk6(2, continuation), gf2 {

    /**
     * 0 before the first suspending call; 1 after the request, or after the emit in flavors 2 and
     * up; 2 only in flavor 1, after its offline emit.
     */
    var step: Int = 0

    /**
     * Any flavor outside 0 to 3 becomes 4 in the copy, which invokeSuspend handles in its else
     * branch the same way as 2 and 3.
     */
    override fun create(value: Any?, completion: m11): m11 {
        when (flavor) {
            0 -> return DeleteIncidentUpdateCoroutine(viewModel, completion, 0)
            1 -> return DeleteIncidentUpdateCoroutine(viewModel, completion, 1)
            2 -> return DeleteIncidentUpdateCoroutine(viewModel, completion, 2)
            3 -> return DeleteIncidentUpdateCoroutine(viewModel, completion, 3)
            else -> return DeleteIncidentUpdateCoroutine(viewModel, completion, 4)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = h77.a
        val coroutineScope = scope as k31
        val continuation = completion as m11
        when (flavor) {
            0 -> return (create(coroutineScope, continuation) as DeleteIncidentUpdateCoroutine).invokeSuspend(unit)
            1 -> return (create(coroutineScope, continuation) as DeleteIncidentUpdateCoroutine).invokeSuspend(unit)
            2 -> return (create(coroutineScope, continuation) as DeleteIncidentUpdateCoroutine).invokeSuspend(unit)
            3 -> return (create(coroutineScope, continuation) as DeleteIncidentUpdateCoroutine).invokeSuspend(unit)
            else -> return (create(coroutineScope, continuation) as DeleteIncidentUpdateCoroutine).invokeSuspend(unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val model = viewModel
        val suspended: Any = l31.COROUTINE_SUSPENDED
        val unit: Any = h77.a

        when (flavor) {
            0 -> {
                val current = step
                // Step 1 means the request was already issued and result now holds its response.
                val response: Any?
                if (current != 0) {
                    if (current != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                    response = result
                } else {
                    vi3.F(result)
                    // hideLoading is called in each of the success, failure and offline branches
                    // below, so the loading state is cleared for every known outcome.
                    model.showLoading()
                    val uiState = model.uiState
                    val repository = model.repository
                    val portal = model.session.currentPortal()
                    val incidentId = uiState.incident.incidentId
                    val beganAt = uiState.incident.incidentBeganAt.toString()
                    // Set before the request so a resumption with step 1 skips straight to reading
                    // the response.
                    step = 1
                    response = repository.request(
                        IncidentRequestBlock(repository, portal, incidentId, beganAt, null, 4), this
                    )
                    if (response === suspended) {
                        return suspended
                    }
                }
                // A response that is not an ApiOutcome fails this cast with ClassCastException.
                val outcome = response as ApiOutcome
                if (outcome is ApiSuccess) {
                    model.hideLoading()
                    model.uiState.postmortemDeleted.setValue(true)
                    model.refresh()
                    val context: Context = model.app
                    val message = context.getString(R.string.postmortem_deleted_successfully)
                    AndroidUtils.showToast(context, message)
                    Analytics.logEvent("Deleted_The_Postmortem-MAINTENANCE_ACTIONS", null)
                    Logger.debug("Event : Deleted_The_Postmortem-MAINTENANCE_ACTIONS")
                } else if (outcome is ApiFailure) {
                    model.hideLoading()
                    val app = model.app
                    ResourceToasts.show(app, R.string.failed_to_delete_postmortem, app)
                    // The failure message goes into the analytics properties through toString, so
                    // a null message is logged as the text "null".
                    val properties = arrayOf(hy4("Error", outcome.message.toString()))
                    FailureAnalytics.logFailure("Delete_Postmortem_Failed-FAILURES", c74.q(properties))
                } else {
                    // An outcome of none of the three known types reaches Exhaustive.fail and the
                    // coroutine returns null.
                    if (outcome !is ApiOffline) {
                        Exhaustive.fail()
                        return null
                    }
                    model.hideLoading()
                    val app = model.app
                    ResourceToasts.show(app, R.string.no_internet, app)
                }
                return unit
            }
            1 -> {
                // Shared tail of flavor 1, used right after a successful delete and also, when
                // offline, once the no-internet message has been emitted and step 2 resumes.
                fun announceDeleted(): Any? {
                    model.hideLoading()
                    val app = model.app
                    ResourceToasts.show(app, R.string.update_deleted_successfully, app)

                    // The event depends on uiState.status: "ongoing" gives the ongoing-maintenance
                    // event, and any other status gives the resolved one.
                    val event = if (model.uiState.status == "ongoing") {
                        "Deleted_An_Update_In_Ongoing_Maintenance-MAINTENANCE_ACTIONS"
                    } else {
                        "Deleted_An_Update_In_Resolved_Maintenance-MAINTENANCE_ACTIONS"
                    }
                    Analytics.logEvent(event, null)
                    Logger.debug("Event : $event")
                    return unit
                }

                // Step 2 exists only in this flavor and resumes after the offline emit.
                val current = step
                val response: Any?
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            vi3.F(result)
                            return announceDeleted()
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                    response = result
                } else {
                    vi3.F(result)
                    val repository = model.repository
                    val uiState = model.uiState
                    val portal = model.session.currentPortal()
                    val incidentId = uiState.incident.incidentId
                    val updateId = uiState.selectedUpdate.encIncStateProgressId
                    // The ongoing flag passed to the request block comes from the same status
                    // check that later picks the analytics event.
                    val ongoing = uiState.status == "ongoing"
                    step = 1
                    response = repository.request(
                        DeleteUpdateRequestBlock(repository, portal, incidentId, updateId, ongoing, null), this
                    )
                    if (response === suspended) {
                        return suspended
                    }
                }
                val outcome = response as ApiOutcome
                if (outcome !is ApiSuccess) {
                    if (outcome is ApiFailure) {
                        model.hideLoading()
                        val app = model.app
                        val message = outcome.message
                        // When the failure carries details, its own message is shown only if
                        // non-null; without details a fixed failure string is shown instead.
                        if (outcome.details != null) {
                            if (message != null) {
                                AndroidUtils.showToast(app, message)
                            }
                        } else {
                            ResourceToasts.show(app, R.string.failed_to_delete_update, app)
                        }
                        val properties = arrayOf(hy4("Error", message.toString()))
                        FailureAnalytics.logFailure("Delete_Update_Failed-FAILURES", c74.q(properties))
                        return unit
                    }
                    if (outcome is ApiOffline) {
                        val app = model.app
                        ResourceToasts.show(app, R.string.no_internet, app)
                        return unit
                    }
                    Exhaustive.fail()
                    return null
                }
                val app = model.app
                val uiState = model.uiState
                // After a successful delete, updates are reloaded only if the network is
                // reachable; otherwise a no-internet message is emitted, and in both cases the
                // success toast and event follow.
                if (AndroidUtils.isNetworkAvailable(app)) {
                    model.loadUpdates(
                        uiState.incident.incidentId.toString(),
                        uiState.status,
                        uiState.incident.incidentBeganAt.toString(),
                        UpdateCallbacks(23),
                    )
                } else {
                    val events = uiState.events
                    val message = UiMessage(model.app.getString(R.string.no_internet), 2)
                    // step 2 lets a resumption after the emit go straight to announceDeleted.
                    step = 2
                    if (events.emit(message, this) === suspended) {
                        return suspended
                    }
                }
                return announceDeleted()
            }
            2 -> {
                val current = step
                if (current != 0) {
                    if (current != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                } else {
                    vi3.F(result)
                    // Flavors 2, 3 and 4 share this body: emit a no-internet UiMessage built with
                    // 2 as its second argument, suspending if emit does, then return unit.
                    val events = model.uiState.events
                    val message = UiMessage(model.app.getString(R.string.no_internet), 2)
                    step = 1
                    if (events.emit(message, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Same steps as flavor 2.
            3 -> {
                val current = step
                if (current != 0) {
                    if (current != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                } else {
                    vi3.F(result)
                    val events = model.uiState.events
                    val message = UiMessage(model.app.getString(R.string.no_internet), 2)
                    step = 1
                    if (events.emit(message, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val current = step
                if (current != 0) {
                    if (current != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                } else {
                    vi3.F(result)
                    val events = model.uiState.events
                    val message = UiMessage(model.app.getString(R.string.no_internet), 2)
                    step = 1
                    if (events.emit(message, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
