/*
 * Holds suspend helpers that each run one multi-step job: saving and sending feedback (through a
 * scheduled worker or a direct upload), refreshing an account's OAuth token under a per-user
 * Mutex, applying a pending portal selection to session and navigation state, running a block
 * under a claimed mutation lock, and loading a portal's status and monitors for a widget
 * configuration screen. Repository work is moved to Dispatchers.IO, and token callbacks go to
 * Dispatchers.Main. Results reach callers through callbacks or ObservableState fields, except for
 * mutate, which returns its block's value.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.apptics.feedback.SendFeedbackWorker
import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CoroutineTask4 {

    companion object {

        /**
         * Route compared against the caller's route to decide whether portal changes go to or stay
         * on the MSP dashboard.
         */
        private const val MSP_DASHBOARD_ROUTE = "msp_dashboard_screen"

        /**
         * Saves first so a copy exists whichever send path runs; onResult(false) is reached only
         * when the direct upload returns an UploadFailure, and zuid and orgId are passed through
         * unchanged to both blocks.
         */
        suspend fun submitFeedback(
            body: JSONObject,
            widgetId: String?,
            widgetVersion: String?,
            widgetAppName: String?,
            zuid: StringBuilder,
            orgId: StringBuilder,
            contextualMetadata: ArrayList<*>,
            onResult: (Boolean) -> Unit
        ) {
            // Store the feedback locally first and remember the id it was saved under
            val bodyStr = body.toString()
            val aacc = FeedbackManager.module.feedbackRepository() as FeedbackRepositoryImpl
            // The save block's result is read as the numeric id of the stored record; that id is
            // the one passed to the worker and to the later clear.
            val maybeId = withContext(
                Dispatchers.IO,
                SaveFeedbackBlock(aacc, bodyStr, widgetId, widgetVersion, widgetAppName, zuid, orgId, contextualMetadata, null)
            ) as Number
            // The saved id is kept on FeedbackManager and read again below for the worker input.
            // Clearing the stored copy after a direct upload uses this call's own saved id.
            FeedbackManager.feedbackId = maybeId.toInt()

            // A successfully enqueued worker ends the call at once with onResult(true), with no
            // direct upload and no clearing here.
            if (FeedbackManager.sendViaWorker) {
                val feedbackId = FeedbackManager.feedbackId
                // Only Error and IllegalStateException are caught; any other exception from
                // scheduling leaves submitFeedback without calling onResult.
                val enqueued = try {
                    enqueueSendUserDataWork(feedbackId)
                    true
                } catch (err: Error) {
                    // A scheduling failure is logged only when DebugMode is on, then control falls
                    // through to the direct upload below.
                    val message = "AppticsFeedback:\n" + StackTraces.toText(err)
                    if (DebugMode.isEnabled()) {
                        Log.e("Apptics Debug", message, null)
                    }
                    false
                } catch (err: IllegalStateException) {
                    val message = "AppticsFeedback:\n" + StackTraces.toText(err)
                    if (DebugMode.isEnabled()) {
                        Log.e("Apptics Debug", message, null)
                    }
                    false
                }
                if (enqueued) {
                    onResult(true)
                    return
                }
            }

            // Upload directly when the worker is not used or could not be scheduled
            val repository = FeedbackManager.module.feedbackRepository() as FeedbackRepositoryImpl
            val result = withContext(
                Dispatchers.IO,
                UploadFeedbackBlock(repository, body.toString(), widgetId, widgetVersion, widgetAppName, zuid, orgId, contextualMetadata, null)
            ) as UploadResult
            // Every result that is not an UploadFailure counts as success.
            if (result is UploadFailure) {
                val message = "AppticsFeedback - $result"
                if (DebugMode.isEnabled()) {
                    Log.e("Apptics Debug", message, null)
                }
                onResult(false)
            } else {
                // onResult(true) runs before clearing starts; the clear is launched in a new scope
                // on the repository's scopeContext, so submitFeedback does not wait for it and it
                // is not cancelled with the caller.
                onResult(true)
                val uploadedRepository = FeedbackManager.module.feedbackRepository() as FeedbackRepositoryImpl
                val feedbackId = maybeId.toInt()
                CoroutineScope(uploadedRepository.scopeContext).launch(
                    block = ClearFeedbackBlock(uploadedRepository, feedbackId, null, 0)
                )
            }
        }

        /**
         * Under a lock keyed by user.zuid, it either reports through TokenCallbackBlock that no
         * refresh is allowed, or fetches a token on IO and hands the response to TokenResultBlock
         * on Main.
         */
        suspend fun refreshOAuthToken(
            handler: TokenRefreshHandler,
            user: UserData,
            callback: TokenCallback
        ) {
            val context = handler.context
            if (TokenValidator.instance == null) {
                TokenValidator.instance = TokenValidator(context)
            }
            // dbHelper is reassigned on every call, whereas instance and cache are created only
            // when still null.
            TokenValidator.dbHelper = com.zoho.accounts.zohoaccounts.c.e(context)
            if (TokenValidator.cache == null) {
                TokenValidator.cache = HashMap()
            }
            val validator = TokenValidator.instance!!
            // One lock per account so that refreshes for the same user run one at a time
            val lock = TokenRefreshHandler.tokenLocks.getOrPut(user.zuid) { Mutex() }
            val errorCode = AuthErrorCode.INVALID_OAUTH_TOKEN
            // The Main-thread callback runs while the lock is held, so a second refresh for the
            // same zuid waits until that callback block has finished.
            lock.withLock {
                if (!validator.canRefresh(user, errorCode)) {
                    withContext(Dispatchers.Main, TokenCallbackBlock(callback, null, 5))
                    // Returning here leaves refreshOAuthToken, and withLock still unlocks on the
                    // way out.
                    return
                }
                val response = withContext(Dispatchers.IO, TokenFetchBlock(validator, user, null, 1)) as TokenResult
                // Only an OK status leads to the extra record below; any other status is still
                // passed on to TokenResultBlock.
                if (response.status == TokenStatus.OK) {
                    com.zoho.accounts.zohoaccounts.c.e(handler.context)
                    val userZuid = user.zuid
                    val errorName = errorCode.name
                    val currentTimeMillis = System.currentTimeMillis()
                    com.zoho.accounts.zohoaccounts.c.k(currentTimeMillis, userZuid, errorName)
                }
                withContext(
                    Dispatchers.Main,
                    TokenResultBlock(handler, user, response, callback, errorCode, null, 1)
                )
            }
        }

        /**
         * Checks run in a fixed order, and the first match wins. Example: same zuid as the
         * session, portalId "p1", route "home", non-MSP session: reloadPortals runs, then progress
         * is reset, and activeSelection stays unset.
         */
        suspend fun applyPortalSelection(
            route: String?,
            controller: PortalSessionController,
            navigator: ScreenNavigator,
            accounts: AccountSwitcher,
            activity: Activity?,
            pendingSelection: ObservableState<PortalSelection?>,
            activeSelection: ObservableState<PortalSelection?>
        ) {
            val selection = pendingSelection.value
            // A cleared pending selection also clears the active one.
            if (selection == null) {
                activeSelection.value = null
                return
            }
            val portalId = selection.portalId
            val selectedZuid = selection.zuid
            // A selection equal to the active one counts as already applied.
            if (activeSelection.value == selection) {
                return
            }
            val session = SessionStore.current
            // With no signed-in zuid or no route, nothing changes and the pending selection stays
            // unapplied.
            if (session.zuid().isBlank() || route == null) {
                return
            }
            if (selectedZuid != session.zuid()) {
                // The selected portal belongs to another signed-in account
                val user: UserData? = if (!AccountsMode.isSingleUser()) {
                    val users = accounts.signedInUsers()
                    if (users != null) {
                        CollectionOps.copyOf(users).firstOrNull { it.zuid == selectedZuid }
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (user != null && activity != null) {
                    val inProgress = controller.progress.inProgress
                    // A switch already in progress makes this call return without marking the
                    // selection active.
                    if (inProgress.value) {
                        return
                    }
                    // Both flags are set before switchAccount so a repeated call returns early,
                    // either on inProgress or on an equal active selection.
                    inProgress.value = true
                    activeSelection.value = selection
                    val listener = controller.switchListener()
                    val onComplete = SwitchCompletion(controller, listener, activeSelection, 13)
                    accounts.switchAccount(
                        activity,
                        user,
                        SwitchAccountAction(accounts, onComplete, activity, selection, 5),
                        onComplete
                    )
                    return
                }
                // With no matching signed-in user or no activity, the selection is marked active
                // and account and portal state are cleared rather than switched.
                activeSelection.value = selection
                controller.accountState.clearAccount()
                controller.accountState.clearPortal()
                controller.progress.reset()
                controller.dashboard.refresh()
                return
            }
            // A blank portal id always resets progress, but clears state only for an MSP user or
            // sub-user already on the MSP dashboard route.
            if (portalId.isBlank()) {
                controller.progress.reset()
                if (!session.isMspUser() && !session.isMspSubUser() || route != MSP_DASHBOARD_ROUTE) {
                    return
                }
                controller.accountState.clearAccount()
                controller.accountState.clearPortal()
                controller.dashboard.refresh()
                return
            }
            // On the MSP dashboard a non-blank portal is left as is, and the selection is not
            // marked active.
            if (route == MSP_DASHBOARD_ROUTE) {
                return
            }
            // An MSP user re-selecting the session's current portal only has progress reset.
            if (portalId == session.portalId() && (session.isMspUser() || session.isMspSubUser())) {
                controller.progress.reset()
                return
            }
            if (!session.isMspUser() && !session.isMspSubUser()) {
                controller.reloadPortals()
            }
            // The session is read again after reloadPortals instead of reusing the earlier
            // snapshot.
            val current = SessionStore.current
            if (!current.isMspUser() && !current.isMspSubUser()) {
                controller.progress.reset()
            } else {
                activeSelection.value = selection
                navigator.navigate(NavigatorAction(navigator, 0), MSP_DASHBOARD_ROUTE)
            }
        }

        /**
         * The mutation is claimed with its priority and the current Job before the mutex is
         * awaited, then the block runs on receiver while the mutex is held.
         */
        suspend fun <T, R> mutate(
            priority: MutationPriority,
            mutationLock: MutationLock,
            block: suspend T.() -> R,
            receiver: T
        ): R = coroutineScope {
            // coroutineScope always provides a Job, so the non-null assertion holds.
            val mutation = ActiveMutation(priority, coroutineContext[Job]!!)
            mutationLock.claim(mutation)
            mutationLock.mutex.withLock {
                try {
                    receiver.block()
                } finally {
                    // Clear the active mutation only if it is still ours
                    val current = mutationLock.currentMutation
                    // The loop ends once the compare-and-set clears the value or once another
                    // mutation has replaced ours, so a newer claim is never cleared here.
                    while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                    }
                }
            }
        }

        /**
         * All five outputs are reset first so no earlier portal's data stays visible; a null
         * portalId leaves them in that cleared state.
         */
        suspend fun loadPortalStatus(
            activity: StatusIqWidgetConfigActivity,
            portalStatus: ObservableState<PortalStatus?>,
            portalMissing: ObservableState<Boolean>,
            monitors: ObservableState<List<*>?>,
            selection: ObservableState<Any?>,
            selectionDetails: ObservableState<Any?>,
            portalId: ObservableState<String?>
        ) {
            portalStatus.value = null
            portalMissing.value = false
            monitors.value = null
            selection.value = null
            selectionDetails.value = null
            val id = portalId.value ?: return
            val status = withContext(
                Dispatchers.IO,
                FetchPortalStatusBlock(id, activity.getWidgetRepository(), null, 20)
            ) as PortalStatus?
            if (status == null) {
                // A null status marks the portal as missing, and monitors are not fetched.
                portalMissing.value = true
                return
            }
            val hasComponents = status.hasComponents
            portalStatus.value = status
            // Monitors are fetched only when the portal reports monitors or components, and
            // hasComponents is passed to the fetch.
            if (!status.hasMonitors && !hasComponents) {
                return
            }
            val list = withContext(
                Dispatchers.IO,
                FetchMonitorListBlock(activity.getWidgetRepository(), id, hasComponents, null)
            ) as List<*>?
            monitors.value = list
        }

        /**
         * Builds a one-off work request for SendFeedbackWorker that carries the feedback id and
         * requires a CONNECTED network; exceptions from building or enqueueing reach the catch
         * blocks in submitFeedback.
         */
        private fun enqueueSendUserDataWork(feedbackId: Int) {
            val values = LinkedHashMap<String, Any?>()
            // The id is stored under FeedbackManager.feedbackIdKey.
            values[FeedbackManager.feedbackIdKey] = feedbackId
            val inputData = WorkData(values)
            // Validation runs before the constraints and builder are created, so invalid input
            // data stops the request early.
            WorkDataChecks.validate(inputData)
            val constraints = WorkConstraints(
                NetworkRequestSpec(null),
                NetworkKind.CONNECTED,
                false,
                false,
                true,
                false,
                -1L,
                -1L,
                CollectionOps.toSet(LinkedHashSet<Any?>())
            )
            val builder = WorkRequestBuilder(SendFeedbackWorker::class.java)
            val spec = builder.spec as WorkSpecData
            spec.input = inputData
            spec.constraints = constraints
            // Retries use exponential backoff with a base of 30 minutes.
            builder.setBackoff(BackoffMode.EXPONENTIAL, 30L, TimeUnit.MINUTES)
            val request = builder.build()
            val context: Context = FeedbackManager.module.appContext()
            WorkScheduler.getInstance(context).enqueue(request)
        }
    }
}
