package unnamed

import com.zoho.mestatusiq.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import kotlin.coroutines.coroutineContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Several coroutine bodies sharing one class; [kind] selects which one runs.
 */
class IncidentCoroutine2 private constructor(
    private val kind: Int,
    private val primaryStore: Any?,
    private val secondaryStore: Any?,
    private val tertiaryStore: Any?,
    private val first: Int,
    private val second: Int
) {

    /**
     * A historicFlag of 1 marks the incident as historic; any other value creates an active one.
     */
    constructor(historicFlag: Int, source: SettingsRequest, dialogState: MutableStateHolder) :
        this(3, source, dialogState, null, historicFlag, 0)

    constructor(client: ApiClient, metaId: Int) :
        this(1, client, null, null, metaId, 0)

    constructor(scope: FlowScope, userIdOverride: Int?, logType: Int, payload: JSONObject) :
        this(2, scope, userIdOverride, payload, logType, 0)

    constructor(mode: RepeatMode, toggle: ToggleState, defaultCount: Int, alternateCount: Int, target: StepTarget) :
        this(4, mode, toggle, target, defaultCount, alternateCount)

    constructor(tables: Array<String>) :
        this(5, tables, null, null, 0, 0)

    constructor(store: ApiRequestStore, first: Int, second: Int, items: ArrayList<*>, array: JSONArray) :
        this(0, store, items, array, first, second)

    /**
     * Kind 5 is the only one that uses scope, which must then be a DatabaseConnection; every other
     * kind ignores it.
     */
    suspend operator fun invoke(scope: Any?): Any? = when (kind) {
        0 -> submitRequest()
        1 -> loadMetaLocked()
        2 -> insertLog()
        3 -> submitIncident()
        4 -> repeatLoop()
        else -> deleteTables(scope)
    }

    private suspend fun submitRequest(): Any? {
        val store = primaryStore as ApiRequestStore
        val repository = store.repository
        return repository.submit(
            first,
            second,
            RequestSubmitBlock(store, secondaryStore as ArrayList<*>, tertiaryStore as JSONArray)
        )
    }

    private suspend fun loadMetaLocked(): Any? {
        val client = primaryStore as ApiClient
        val lock = client.syncLock
        val metaId = first
        // The lock is taken before the try, so the finally block releases it exactly once, whether
        // the query returns, throws or is cancelled.
        lock.lock()
        try {
            return LogUtils.runOn(client.dispatcher, MetaQueryBlock(metaId, 0))
        } finally {
            lock.unlock(null)
        }
    }

    private suspend fun insertLog(): Any? {
        val scope = primaryStore as FlowScope
        val userStore = scope.userStore
        var appRowId = scope.client.cachedId
        // A cached id of -1 means the app row is unknown. If loading the meta yields null, nothing
        // is inserted.
        if (appRowId == -1) {
            val meta = scope.client.loadMeta() ?: return Unit
            appRowId = meta.rowId
        }
        var userRowId = userStore.currentUserId.get()
        val userIdOverride = secondaryStore as Int?
        if (userIdOverride != null) {
            userRowId = userIdOverride
        } else if (userRowId == -1) {
            userRowId = userStore.loadUser()?.rowId ?: -1
        }
        // Log types 4 and 5 are stored without a user
        val resolvedUserRowId = if (first != 4 && first != 5) userRowId else -1
        val entry = LogEntry(appRowId, resolvedUserRowId)
        entry.payload = (tertiaryStore as JSONObject).toString()
        entry.session = LogConfig.currentSession
        // Changes are signalled both before and after the insert runs on the scope's dispatcher.
        LogUtils.notifyChanged()
        LogUtils.runOn(scope.dispatcher, LogInsertBlock(entry, 0))
        val pendingListeners = LogConfig.pendingListeners
        LogUtils.notifyChanged()
        return Unit
    }

    private suspend fun submitIncident(): Any? {
        val source = primaryStore as SettingsRequest
        val preferences = source.preferences
        val context = source.context
        val historic = first == 1
        val statusUpdate = if (historic) {
            source.formState.resolvedStatusUpdate.state.value
        } else {
            source.formState.statusUpdate.state.value
        }

        // Any exception while formatting or sending resets the form and ends without a toast or an
        // event.
        val response: ApiResult = try {
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val startDate = source.formState.startDate.state.value?.let { dateFormatter.format(it) }
            // Only historic incidents send an end date; active ones always send null.
            val endDate2 = if (historic) {
                source.formState.endDate.state.value?.let { dateFormatter.format(it) }
            } else {
                null
            }

            val timezone = source.formState.timezone.state.value
            // The event fires only when a timezone is chosen and it differs from the page's saved
            // timezone.
            if (timezone != null && preferences.timezoneId() != timezone.id) {
                EventTracker.trackEvent("Created_Incident_With_Different_Timezone-INCIDENTS", null)
                DebugLog.log("Event : Created_Incident_With_Different_Timezone-INCIDENTS")
            }

            val client = source.client
            val pageId = preferences.pageId()
            val title = TitleFormatter.clean(source.formState.title.state.value)
            val severityId = source.formState.severity.state.value?.severityId
            val statusId = source.formState.status.state.value?.statusId
            val notifyEmail = source.formState.notifyEmailSubscribers.state.value
            val notifySms = source.formState.notifySMSSubscribers.state.value
            val timezoneId = timezone?.id
            val componentIds = source.formState.components.state.value.map { it.componentID }

            client.createIncident(
                pageId,
                historic,
                title,
                severityId,
                statusId,
                statusUpdate,
                notifyEmail,
                notifySms,
                startDate,
                timezoneId,
                endDate2,
                componentIds
            )
        } catch (e: Exception) {
            source.reset()
            return Unit
        }

        // A Loading result takes the created path: it logs the events, resets the form, sets the
        // dialog state to false, shows the toast and closes the source.
        when (response) {
            is Loading -> {
                if (historic) {
                    Analytics.logEvent("Created_Historic_Incident-INCIDENTS")
                } else {
                    Analytics.logEvent("Created_Active_Incident-INCIDENTS")
                }
                Analytics.logStatusUpdate(statusUpdate)
                source.reset()
                (secondaryStore as MutableStateHolder).setValue(false)
                val message = context.getString(R.string.incident_created_successfully)
                AppUtils.showToast(context, message)
                source.close()
            }
            is ErrorResult -> {
                source.reset()
                val error = response.message
                // With no cause, the message text goes into the event properties and an error
                // toast. With a cause, a null message falls back to the some_error string.
                if (response.cause == null) {
                    val pair = NameValuePair("Error", error.toString())
                    Analytics.logEventWithProperties("Create_Incident_Failed-FAILURES", CollectionUtils.mapOf(pair))
                    AppUtils.showErrorToast(context, error.toString())
                } else {
                    if (error != null) {
                        AppUtils.showToast(context, error)
                        EventTracker.trackError(error, "Create_Incident_Failed-FAILURES", null)
                        DebugLog.log("Event : Create_Incident_Failed-FAILURES $error")
                    } else {
                        val fallback = context.getString(R.string.some_error)
                        AppUtils.showToast(context, fallback)
                        val trackedFallback = context.getString(R.string.some_error)
                        EventTracker.trackError(trackedFallback, "Create_Incident_Failed-FAILURES", null)
                        DebugLog.log("Event : Create_Incident_Failed-FAILURES $trackedFallback")
                    }
                }
            }
            is NoInternet -> {
                // Without a connection the form is only reset, and no message is shown.
                source.reset()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    private suspend fun repeatLoop(): Any? {
        val target = tertiaryStore as StepTarget
        // Mode and toggle are read again on every pass, so a toggle change affects the next batch.
        // The loop stops when a step returns false.
        do {
            val mode = primaryStore as RepeatMode
            val iterations = when (mode) {
                RepeatMode.CONDITIONAL -> if ((secondaryStore as ToggleState).isEnabled()) first else second
                else -> first
            }
            // An unbounded count runs without the context's step clock
            val more = if (iterations == Int.MAX_VALUE) {
                StepRunner.runUnbounded(StepBlock(target, iterations, 0))
            } else {
                val block = StepBlock(target, iterations, 1)
                StepClock.of(coroutineContext).runStep(block)
            }
        } while (more)
        return Unit
    }

    private suspend fun deleteTables(scope: Any?): Any? {
        val connection = scope as DatabaseConnection
        @Suppress("UNCHECKED_CAST")
        val tables = primaryStore as Array<String>
        for (i in tables.indices) {
            // Table names are put between backticks unescaped, so a name must not itself contain a
            // backtick. Tables are cleared in array order, and an empty array clears nothing.
            val statement = "DELETE FROM `" + tables[i] + "`"
            PrefsHelper.execute(connection, statement)
        }
        return Unit
    }
}
