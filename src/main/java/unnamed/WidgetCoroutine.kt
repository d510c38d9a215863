/*
 * Runs many unrelated suspending tasks as resumable state machines inside one continuation class,
 * one task per kind value: widget rendering and refresh, incident and maintenance loading, stats
 * and config sync, account and login flows, and text, gesture, animation and recomposition work.
 * create copies the five saved slots into a fresh instance bound to a new completion, invoke
 * starts that copy, and invokeSuspend dispatches on kind. Before each call that may return
 * COROUTINE_SUSPENDED, a task stores its next label and the locals it needs into the slots. On
 * re-entry it reads them back and rethrows a failed result through throwOnFailure.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View

import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.MaintenanceFreqInfo
import com.zoho.mestatusiq.data.MaintenanceIncident
import com.zoho.mestatusiq.data.MaintenanceNotifyCustomPreference
import com.zoho.mestatusiq.data.MaintenanceNotifyPreference
import com.zoho.mestatusiq.database.AppDatabase

import java.net.URI
import java.net.URLDecoder
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reported through Failures.illegalState whenever a task is entered with a label its state machine
 * does not handle; the task then returns null.
 */
private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

/**
 * Every constructor passes arity 2 to CoroutineLambda, which matches the TwoArgFunction shape
 * invoke(value, completion). An instance built with a kind acts as a template, and create makes
 * the copy that actually runs.
 */
class WidgetCoroutine : CoroutineLambda, TwoArgFunction {
    /**
     * Resume point of the running copy. It is 0 on first entry and is set just before each call
     * that may suspend, so the next invokeSuspend continues after that call instead of starting
     * over.
     */
    @JvmField var label: Int = 0
    /**
     * Chooses the task in both create and invokeSuspend. The SeekTransition constructor fixes it
     * at 16, and create maps any kind above 24 to 25, which runs the final else branch.
     */
    @JvmField val kind: Int
    /**
     * Filled from create's value argument for kinds 0, 15, 19 to 22 and 24, where it usually holds
     * the receiver scope. Otherwise tasks reuse it to spill locals that must survive a suspension.
     */
    @JvmField var savedM: Any? = null
    /**
     * savedN, savedO and savedP start out holding constructor arguments. Several tasks overwrite
     * them with their own spilled locals, so a slot's meaning depends on both kind and label.
     */
    @JvmField var savedN: Any? = null
    @JvmField var savedO: Any? = null
    @JvmField var savedP: Any? = null
    /**
     * Always holds the last constructor argument and is never reassigned. create passes it
     * unchanged to every copy, so tasks read their fixed input, such as a callback, request, uri
     * or handle, from here.
     */
    @JvmField val savedQ: Any?

    constructor(first: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        savedQ = first
    }

    constructor(first: Any?, second: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        savedP = first
        savedQ = second
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        savedO = first
        savedP = second
        savedQ = third
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: CoroutineContinuation?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        savedN = first
        savedO = second
        savedP = third
        savedQ = fourth
    }

    /**
     * Used only for kind 16. The target goes to savedM instead of following the backward rule,
     * which leaves savedN and savedO free for the mutex and owner that animateToTarget spills
     * while it waits for the lock.
     */
    constructor(
        transition: SeekTransition,
        target: Any?,
        handle: TransitionHandle,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 16
        savedP = transition
        savedM = target
        savedQ = handle
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: CoroutineContinuation?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        savedM = first
        savedN = second
        savedO = third
        savedP = fourth
        savedQ = fifth
    }

    /**
     * Kind 10 loads one incident on the IO dispatcher, writes it into the loader state, then emits
     * its status updates, its affected components and a Done message, in that order. stage lets a
     * resume at label 2 or 3 skip the emits already made. Labels 4 to 6 mark the final emit of
     * each path, so resuming there only calls onFinished. An ApiLoading response returns Unit
     * without emitting anything or calling onFinished.
     */
    private fun loadIncidentDetails(result: Any?): Any? {
        val onFinished = savedQ as Action0
        val loader: IncidentLoaderBase = savedM as IncidentDetailsLoader
        val state = loader.state
        val unit = UnitValue.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        // 0: handle the response, 1: emit affected components, 2: emit the final message
        var stage = 0
        var response: Any? = null
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val repository = loader.repository
                val sessionId = loader.session.sessionId()
                val first = savedN as String
                val second = savedO as String
                val third = savedP as String
                // label is set before the call so that a suspended LoadTask resumes at label 1
                // with its ApiResult as result. LoadTask receives savedO, the session id, savedN
                // and savedP, in that order.
                label = 1
                response = CoroutineCalls.switchContext(
                    IoDispatcher.instance,
                    LoadTask(repository, second, sessionId, first, third, null, 6),
                    this
                )
                if (response === suspended) {
                    return suspended
                }
            }
            // Resumed after the IO load; the result becomes the response that the stage 0 block
            // below handles.
            1 -> {
                ResultChecks.throwOnFailure(result)
                response = result
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                stage = 1
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                stage = 2
            }
            4, 5, 6 -> {
                ResultChecks.throwOnFailure(result)
                onFinished.invoke()
                return unit
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        if (stage == 0) {
            val apiResult = response as ApiResult
            // Only ApiSuccess goes on to the emits. ApiError ends the task through one of three
            // exits, and ApiLoading ends it without any report.
            if (apiResult !is ApiSuccess) {
                if (apiResult is ApiError) {
                    // An error replaces the state's incidents with an empty Incidents before
                    // reporting, so the state no longer holds the previous incident's data.
                    state.incidents = Incidents()
                    val message = apiResult.message
                    val code = apiResult.code
                    // Code 401 sends UiMessage(null, 3) to authEvents at label 5. Any other
                    // non-null code sends UiMessage(message, 2) to messages at label 6. A null
                    // code only shows a toast. For example, code 500 with message "Server error"
                    // emits UiMessage("Server error", 2).
                    if (code == null || code != 401) {
                        if (code != null) {
                            val messages = state.messages
                            val uiMessage = UiMessage(message.toString(), 2)
                            label = 6
                            if (messages.emit(uiMessage, this) === suspended) {
                                return suspended
                            }
                            onFinished.invoke()
                            return unit
                        }
                        // With no code, the message is shown as a toast and onFinished runs
                        // without any emit.
                        AppUtils.showToast(loader.context, message.toString())
                        onFinished.invoke()
                        return unit
                    }
                    val authEvents = state.authEvents
                    val uiMessage = UiMessage(null, 3)
                    label = 5
                    if (authEvents.emit(uiMessage, this) === suspended) {
                        return suspended
                    }
                    onFinished.invoke()
                    return unit
                }
                if (apiResult is ApiLoading) {
                    return unit
                }
                // Any ApiResult that is not success, error or loading fails through noMatch.
                WhenFailures.noMatch()
                return null
            }
            val incidents = apiResult.data as Incidents
            state.incidents = incidents
            // The holder gets the same Incidents object that was just stored, before any emit.
            // Holder readers therefore see the new incident even if a later emit suspends.
            state.incidentHolder.update(state.incidents)
            val statusUpdates = state.statusUpdates
            val incidentStatusUpdates: ArrayList<IncidentStatusUpdates>? = state.incidents.incidentStatusUpdates
            // label 2 marks the status-update emit; a resume there enters with stage 1 and goes on
            // to the affected components.
            label = 2
            if (statusUpdates.emit(incidentStatusUpdates, this) === suspended) {
                return suspended
            }
        }
        if (stage <= 1) {
            val affectedComponents = state.affectedComponents
            // A "scheduled" incident type emits the maintenance affected components, and any other
            // type emits the incident affected components; either list may be null.
            val list: ArrayList<IncidentAffectedComponents>? = if (state.incidentType != "scheduled") {
                state.incidents.incidentAffectedComponents
            } else {
                state.incidents.maintenanceAffectedComponents
            }
            label = 3
            // label 3 marks the affected-components emit; a resume there enters with stage 2 and
            // goes straight to the Done message.
            if (affectedComponents.emit(list, this) === suspended) {
                return suspended
            }
        }
        val messages = state.messages
        val done = UiSuccess("Done")
        // label 4 is the success exit: all three emits are done, so resuming there only calls
        // onFinished.
        label = 4
        if (messages.emit(done, this) === suspended) {
            return suspended
        }
        onFinished.invoke()
        return unit
    }

    /**
     * Kind 11 uses the same labels and error exits as loadIncidentDetails. The difference is that
     * it normalizes the fetched incident and merges it with the maintenance the loader already
     * knows before emitting. If the applied maintenance still has no start time, the loader
     * fetches it once more when the network is available.
     */
    private fun loadMaintenanceDetails(result: Any?): Any? {
        val onFinished = savedQ as Action0
        val loader = savedM as MaintenanceDetailsLoader
        val application: StatusIqApplication = loader.application
        val session = loader.session
        val state = loader.state
        val unit = UnitValue.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        // 0: handle the response, 1: emit affected components, 2: emit the final message
        var stage = 0
        var response: Any? = null
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val repository = loader.repository
                val sessionId = session.sessionId()
                val first = savedN as String
                val second = savedO as String
                val third = savedP as String
                label = 1
                response = CoroutineCalls.switchContext(
                    IoDispatcher.instance,
                    LoadTask(repository, second, sessionId, first, third, null, 7),
                    this
                )
                if (response === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                response = result
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                stage = 1
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                stage = 2
            }
            4, 5, 6 -> {
                ResultChecks.throwOnFailure(result)
                onFinished.invoke()
                return unit
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        if (stage == 0) {
            val apiResult = response as ApiResult
            if (apiResult !is ApiSuccess) {
                if (apiResult is ApiError) {
                    state.incidents = Incidents()
                    val message = apiResult.message
                    val code = apiResult.code
                    if (code == null || code != 401) {
                        if (code != null) {
                            val messages = state.messages
                            val uiMessage = UiMessage(message.toString(), 2)
                            label = 6
                            if (messages.emit(uiMessage, this) === suspended) {
                                return suspended
                            }
                            onFinished.invoke()
                            return unit
                        }
                        // The null-code toast here uses the application context, not the loader's
                        // context.
                        AppUtils.showToast(application, message.toString())
                        onFinished.invoke()
                        return unit
                    }
                    val authEvents = state.authEvents
                    val uiMessage = UiMessage(null, 3)
                    label = 5
                    if (authEvents.emit(uiMessage, this) === suspended) {
                        return suspended
                    }
                    onFinished.invoke()
                    return unit
                }
                if (apiResult is ApiLoading) {
                    return unit
                }
                WhenFailures.noMatch()
                return null
            }
            val incidents = IncidentMappers.normalize(apiResult.data as Incidents)
            state.incidents = incidents
            state.incidentHolder.update(state.incidents)
            val details = state.incidents
            val current: MaintenanceIncident? = loader.currentMaintenance()
            // base keeps every MaintenanceIncident field that the merge below does not overwrite.
            // When there is no current maintenance, an empty MaintenanceIncident is used.
            val base: MaintenanceIncident = current ?: MaintenanceIncident()
            // Values missing from the response fall back to the maintenance already known
            val maintenanceTitle: String? = details.maintenanceTitle ?: current?.maintenanceTitle
            val maintenanceDesc: String? = details.maintenanceDesc ?: current?.maintenanceDesc
            val maintenanceFreqId: Int? = details.maintenanceFreqId ?: current?.maintenanceFreqId
            // Unlike the nullable fields, the affected components list counts as missing when it
            // is empty. An empty response list takes the current list, or a new empty list when
            // there is no current maintenance.
            var maintenanceAffectedComponents: ArrayList<IncidentAffectedComponents> =
                details.maintenanceAffectedComponents
            if (maintenanceAffectedComponents.isEmpty()) {
                maintenanceAffectedComponents = current?.maintenanceAffectedComponents ?: ArrayList()
            }
            val maintenanceFreqInfo: MaintenanceFreqInfo? =
                details.maintenanceFreqInfo ?: current?.maintenanceFreqInfo
            // The response's began and ended times fill the will-begin and will-end fields. When
            // absent, they fall back to the current maintenance's will-begin and will-end values.
            val maintenanceBeganAt: String? = details.maintenanceBeganAt ?: current?.maintenanceWillBeginAt
            val maintenanceEndedAt: String? = details.maintenanceEndedAt ?: current?.maintenanceWillEndAt
            val maintenanceNotifyPref: MaintenanceNotifyPreference? =
                details.maintenanceNotifyPref ?: current?.maintenanceNotifyPref
            val maintenanceNotifyCustomPref: MaintenanceNotifyCustomPreference? =
                details.maintenanceNotifyCustomPref ?: current?.maintenanceNotifyCustomPref
            val maintenanceId: String? = details.maintenanceId ?: current?.maintenanceId
            val site24x7Maintenance: Boolean? = details.isSite24x7Maintenance ?: current?.isSite24x7Maintenance
            val maintenanceStatus: Int? = details.maintenanceStatus ?: current?.maintenanceStatus
            // prepareMaintenance receives the merged copy and false. Its result is applied to the
            // state, and four of its fields are then written back into details.
            val prepared = loader.prepareMaintenance(
                base.copy(
                    maintenanceId = maintenanceId,
                    maintenanceTitle = maintenanceTitle,
                    maintenanceDesc = maintenanceDesc,
                    maintenanceFreqId = maintenanceFreqId,
                    maintenanceStatus = maintenanceStatus,
                    isSite24x7Maintenance = site24x7Maintenance,
                    maintenanceAffectedComponents = maintenanceAffectedComponents,
                    maintenanceFreqInfo = maintenanceFreqInfo,
                    maintenanceWillBeginAt = maintenanceBeganAt,
                    maintenanceWillEndAt = maintenanceEndedAt,
                    maintenanceNotifyPref = maintenanceNotifyPref,
                    maintenanceNotifyCustomPref = maintenanceNotifyCustomPref
                ),
                false
            )
            state.applyMaintenance(prepared)
            // details is the same object as state.incidents, so these write-backs change what the
            // later emits and the holder's readers see.
            details.maintenanceFreqId = prepared.maintenanceFreqId
            details.maintenanceFreqInfo = prepared.maintenanceFreqInfo
            details.maintenanceBeganAt = prepared.maintenanceWillBeginAt
            details.maintenanceEndedAt = prepared.maintenanceWillEndAt
            // This reads the loader's current maintenance after applyMaintenance. If its start
            // time is null or blank and the network is available, fetchMaintenance is called with
            // savedN in the MaintenanceCallback. This call does not suspend, so the emits below
            // follow at once.
            val willBeginAt: String? = loader.currentMaintenance()?.maintenanceWillBeginAt
            if (willBeginAt == null || StringChecks.isBlank(willBeginAt)) {
                val first = savedN as String
                if (AppUtils.isNetworkAvailable(application)) {
                    loader.fetchMaintenance(session.sessionId(), false, MaintenanceCallback(loader, first, 0))
                }
            }
            val statusUpdates = state.statusUpdates
            val incidentStatusUpdates: ArrayList<IncidentStatusUpdates>? = state.incidents.incidentStatusUpdates
            label = 2
            if (statusUpdates.emit(incidentStatusUpdates, this) === suspended) {
                return suspended
            }
        }
        if (stage <= 1) {
            val affectedComponents = state.affectedComponents
            val list: ArrayList<IncidentAffectedComponents>? = if (state.incidentType != "scheduled") {
                state.incidents.incidentAffectedComponents
            } else {
                state.incidents.maintenanceAffectedComponents
            }
            label = 3
            if (affectedComponents.emit(list, this) === suspended) {
                return suspended
            }
        }
        val messages = state.messages
        val done = UiSuccess("Done")
        label = 4
        if (messages.emit(done, this) === suspended) {
            return suspended
        }
        onFinished.invoke()
        return unit
    }

    /**
     * Kind 12 uploads stored notification stats while holding the syncer's mutex. It returns at
     * once if the mutex is already locked; otherwise it purges stats older than seven days,
     * queries the rest, groups them by group id and flag, and uploads each group as a pnstats JSON
     * array. Labels 1 to 4 follow the lock, the purge, the query and an upload. Lock, syncer,
     * counter and iterator are spilled before each, and inside the try block both normal and
     * exceptional exits unlock.
     */
    private fun syncNotificationStats(result: Any?): Any? {
        var syncer = savedQ as NotificationStatsSyncer
        val unit = UnitValue.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val lock: LockBase
        var groupCounter: IntHolder? = null
        var groupIterator: Iterator<*>? = null
        // 0: purge old stats, 1: query stats, 2: group the queried stats, 3: continue uploading groups
        val stage: Int
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // If another sync already holds the mutex, this run logs a skip and returns
                // without waiting for the lock.
                if (syncer.mutex.isLocked()) {
                    DbHelpers.logSkipped()
                    return unit
                }
                val mutex = syncer.mutex
                lock = mutex
                savedM = lock
                savedN = syncer
                label = 1
                if (mutex.lock(this) === suspended) {
                    return suspended
                }
                stage = 0
            }
            1 -> {
                syncer = savedN as NotificationStatsSyncer
                lock = savedM as LockBase
                ResultChecks.throwOnFailure(result)
                stage = 0
            }
            2 -> {
                syncer = savedN as NotificationStatsSyncer
                lock = savedM as LockBase
                stage = 1
            }
            3 -> {
                syncer = savedN as NotificationStatsSyncer
                lock = savedM as LockBase
                stage = 2
            }
            4 -> {
                groupIterator = savedP as Iterator<*>
                groupCounter = savedO as IntHolder
                syncer = savedN as NotificationStatsSyncer
                lock = savedM as LockBase
                stage = 3
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        try {
            // Results at labels 2 to 4 are checked inside the try block, so a failed purge, query
            // or upload still releases the lock before rethrowing.
            if (stage > 0) {
                ResultChecks.throwOnFailure(result)
            }
            if (stage == 0) {
                // The purge cutoff is seven calendar days before now. For example, a run at noon
                // on a Friday passes noon of the previous Friday to the purge task.
                val since = Calendar.getInstance()
                since.add(Calendar.DATE, -7)
                val database = syncer.database
                val purge = ScopedTask(since, syncer, null, 9)
                savedM = lock
                savedN = syncer
                label = 2
                if (DbHelpers.withTransaction(database, purge, this) === suspended) {
                    return suspended
                }
            }
            // A resume at label 3 takes the query's list from result; a fresh pass gets it from
            // the transaction call.
            var queried: Any? = null
            if (stage <= 1) {
                val database = syncer.database
                val query = QueryTask(2, null, 15)
                savedM = lock
                savedN = syncer
                label = 3
                queried = DbHelpers.withTransaction(database, query, this)
                if (queried === suspended) {
                    return suspended
                }
            } else if (stage == 2) {
                queried = result
            }
            if (stage <= 2) {
                val stats = queried as List<*>?
                if (stats == null || stats.isEmpty()) {
                    lock.unlock(null)
                    return unit
                }
                // LinkedHashMap keeps groups in order of first appearance. For example, stats
                // keyed (5,true), (7,false), (5,true) give two groups: (5,true) with two stats,
                // uploaded first, then (7,false).
                val groups = LinkedHashMap<ValuePair, MutableList<Any?>>()
                for (stat in stats) {
                    val entry = stat as NotificationStat
                    val key = ValuePair(entry.groupId, entry.groupFlag)
                    groups.getOrPut(key) { ArrayList() }.add(stat)
                }
                // counter and iterator are created once per run and spilled at each upload, so a
                // resume at label 4 continues with the next group and the count so far.
                groupCounter = IntHolder()
                groupIterator = groups.entries.iterator()
            }
            val counter = groupCounter!!
            val iterator = groupIterator!!
            // The counter is incremented before the limit check. Groups one to three reach values
            // 1 to 3 and are uploaded; reaching a fourth group raises it to 4 and ends the loop.
            while (iterator.hasNext()) {
                val group = iterator.next() as Map.Entry<*, *>
                val key = group.key as ValuePair
                // The pair key yields the numeric group id as an Int and the flag as a Boolean;
                // both go to uploadStats together with the payload.
                val groupId = (key.first as Number).toInt()
                val groupFlag = key.second as Boolean
                // At most three groups are uploaded per run
                if (++counter.value > 3) {
                    break
                }
                val array = JSONArray()
                val ids = ArrayList<Any?>()
                // Each stat becomes an object with notificationid, timestamp and status. Its id is
                // collected in the same order for uploadStats.
                for (stat in group.value as Iterable<NotificationStat>) {
                    val item = JSONObject()
                    item.put("notificationid", stat.notificationId)
                    item.put("timestamp", stat.timestamp)
                    item.put("status", stat.status)
                    array.put(item)
                    ids.add(stat.id)
                }
                if (array.length() > 0) {
                    val payload = JSONObject()
                    payload.put("pnstats", array)
                    savedM = lock
                    savedN = syncer
                    savedO = counter
                    savedP = iterator
                    label = 4
                    if (syncer.uploadStats(ids, groupId, groupFlag, payload, this) === suspended) {
                        return suspended
                    }
                }
            }
        } catch (e: Throwable) {
            // The lock is released before rethrowing, so a failed run does not leave later syncs
            // returning early at the isLocked check.
            lock.unlock(null)
            throw e
        }
        lock.unlock(null)
        return unit
    }

    /**
     * Kind 15 binds the controller to the current job as its runner and runs the recomposition
     * task until it ends. Setup checks the controller state under stateLock, adds an apply
     * observer, adds the controller info to the shared running set and invalidates the remembered
     * scopes of every known composition. Once the task has started, its normal or failed end
     * passes through the cleanup: it disposes the observer, clears runnerJob if it still holds
     * this job, removes the info and only then rethrows any stored failure.
     */
    private fun runRecomposer(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val job: JobRef
        val observerHandle: ObserverHandle
        var failure: Throwable? = null
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            job = RuntimeHelpers.jobOf((savedM as CoroutineScopeRef).coroutineContext())
            val controller = savedO as RecomposeController
            // Under stateLock, a recorded close cause is rethrown, a state at or below
            // ShuttingDown fails as shut down, and an existing runnerJob fails as already running.
            // Otherwise this job becomes the runner.
            synchronized(controller.stateLock) {
                val cause = controller.closeCause
                if (cause != null) {
                    throw cause
                }
                if ((controller.stateFlow.getValue() as RecomposeState).compareTo(RecomposeState.ShuttingDown) <= 0) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (controller.runnerJob != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                controller.runnerJob = job
                // Work already pending when the runner is set fails the
                // runRecomposeAndApplyChanges check, and the same check is made again during
                // cleanup.
                if (controller.pendingWork() != null) {
                    ComposeChecks.fail("called outside of runRecomposeAndApplyChanges")
                }
            }
            val applyObserver = ApplyObserver(23, savedO as RecomposeController)
            SnapshotGlobals.advance(SnapshotGlobals.noopRule)
            synchronized(SnapshotGlobals.lock) {
                // While holding the global snapshot lock, the observer list is replaced by a new
                // list that includes applyObserver.
                SnapshotGlobals.applyObservers = ListOps.plus(SnapshotGlobals.applyObservers, applyObserver)
            }
            // The handle wraps applyObserver and is disposed in the cleanup below, on both the
            // direct path and the resumed path.
            observerHandle = ObserverHandle(13, applyObserver)
            val info = (savedO as RecomposeController).info
            var current: OrderedSetSnapshot
            var updated: OrderedSetSnapshot
            // Registers the recomposer info in the shared ordered set
            do {
                val registry = RecomposeController.running
                current = registry.getValue() as OrderedSetSnapshot
                val end = Sentinels.END
                val links = current.links
                // There are three cases. If info is already present, the set stays unchanged. If
                // the set is empty, info becomes both first and last, with END on both sides.
                // Otherwise the old last entry gets info as its next link and info is appended
                // with END after it. The loop retries when compareAndSet loses to another thread's
                // update, and skips the swap when nothing changed.
                if (links.containsKey(info)) {
                    updated = current
                } else if (current.isEmpty()) {
                    val added = links.put(info, LinkEntry(end, end))
                    updated = OrderedSetSnapshot(info, info, added)
                } else {
                    val last = current.last
                    val lastLink = links.get(last) as LinkEntry
                    val added = links.put(last, LinkEntry(lastLink.previous, info)).put(info, LinkEntry(last, end))
                    updated = OrderedSetSnapshot(current.first, info, added)
                }
            } while (current !== updated && !registry.compareAndSet(current, updated))
            try {
                val recomposer = savedO as RecomposeController
                val compositions = synchronized(recomposer.stateLock) {
                    recomposer.compositionsSnapshot()
                }
                val size = compositions.size
                // Every RememberScope found in a composition's slots is invalidated through its
                // own composition; scopes without a composition are skipped.
                for (index in 0 until size) {
                    for (slot in (compositions[index] as CompositionImpl).slotTable.slots) {
                        val scope = if (slot is RememberScope) slot else null
                        if (scope != null) {
                            val composition = scope.composition
                            composition?.invalidate(scope, null)
                        }
                    }
                }
                // ScopedTask takes the parent from savedP and the frame clock from savedQ. job and
                // the observer handle are spilled so the label 1 resume can run the same cleanup.
                val task = ScopedTask(savedP as RecomposeParent, savedQ as FrameClock, null, 13)
                savedM = job
                savedN = observerHandle
                label = 1
                val outcome = ScopeRunner.runScoped(task, this)
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                // The failure is stored instead of thrown so the cleanup below runs first.
                failure = e
            }
        } else {
            if (label != 1) {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
            observerHandle = savedN as ObserverHandle
            job = savedM as JobRef
            try {
                ResultChecks.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        }
        observerHandle.dispose()
        val controller = savedO as RecomposeController
        synchronized(controller.stateLock) {
            // runnerJob is cleared only if it still holds this job, so a runner registered by
            // another call stays in place.
            if (controller.runnerJob === job) {
                controller.runnerJob = null
            }
            if (controller.pendingWork() != null) {
                ComposeChecks.fail("called outside of runRecomposeAndApplyChanges")
            }
        }
        // The controller info is removed after the state lock is released, and any stored failure
        // is thrown last.
        RecomposerRegistry.remove((savedO as RecomposeController).info)
        if (failure != null) {
            throw failure
        }
        return UnitValue.INSTANCE
    }

    /**
     * Kind 16 moves a seekable transition to target. A changed target first cancels animations and
     * resets fraction and play time; the mutex is then held only while composedTarget is read. If
     * the composed target differs, the task waits one frame, then waits for composition. It
     * returns early if the current state already equals target. Otherwise it sets up a seek
     * animation from the current fraction, animates to the end, commits target with fraction 0,
     * notifies the handle and finishes the transition.
     */
    private fun animateToTarget(result: Any?): Any? {
        val handle = savedQ as TransitionHandle
        val target = savedM
        val transition = savedP as SeekTransition
        val unit = UnitValue.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        // 0: read the composed target, 1: wait for composition, 2: prepare the seek animation, 3: finish
        var stage = 0
        lateinit var lock: LockBase
        lateinit var owner: SeekTransition
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val current = transition.targetState.getValue()
                // A different target restarts the run: the handle restarts at play time 0 for the
                // new target, while the transition records the old value as current and the new
                // one as its target.
                if (target != current) {
                    transition.cancelAnimations()
                    transition.setFraction(0.0f)
                    handle.setTargetState(target)
                    handle.setPlayTimeNanos(0L)
                    transition.setCurrentState(current)
                    transition.targetState.setValue(target)
                }
                // mutex and owner are spilled in savedN and savedO so a label 1 resume holds the
                // same lock.
                val mutex = transition.mutex
                savedN = mutex
                savedO = transition
                label = 1
                if (mutex.lock(this) === suspended) {
                    return suspended
                }
                lock = mutex
                owner = transition
            }
            1 -> {
                owner = savedO as SeekTransition
                lock = savedN as LockMutex
                ResultChecks.throwOnFailure(result)
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                stage = 1
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                stage = 2
            }
            4 -> {
                ResultChecks.throwOnFailure(result)
                stage = 3
            }
            5 -> {
                ResultChecks.throwOnFailure(result)
                return unit
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        if (stage == 0) {
            // The finally releases the mutex right after the read, even when reading
            // composedTarget throws, so nothing below runs under the lock.
            val pending = try {
                owner.composedTarget
            } finally {
                lock.unlock(null)
            }
            // If the composed target already equals target, both the frame wait and the
            // composition wait are skipped and the task goes to the seek setup.
            if (target == pending) {
                stage = 2
            } else {
                savedN = null
                savedO = null
                label = 2
                var frame: Any?
                if (transition.lastFrameNanos == Long.MIN_VALUE) {
                    val callback = transition.frameCallback
                    frame = FrameClocks.clockOf(context).awaitFrame(callback, this)
                    if (frame !== suspended) {
                        frame = unit
                    }
                } else {
                    frame = transition.runFrame(this)
                    if (frame !== suspended) {
                        frame = unit
                    }
                }
                if (frame === suspended) {
                    return suspended
                }
                stage = 1
            }
        }
        // Stage 1 waits for composition at label 3; a resume at label 3 enters with stage 2 and
        // goes to the seek setup.
        if (stage == 1) {
            label = 3
            if (transition.awaitComposition(this) === suspended) {
                return suspended
            }
            stage = 2
        }
        if (stage == 2) {
            val currentState = transition.currentState
            val fraction = transition.fractionState
            // When the current state already equals target, the task returns here and skips the
            // final commit and finishTransition.
            if (CommonUtils.same(currentState.getValue(), target)) {
                return unit
            }
            // A fraction already at 1 leaves any existing seek animation unchanged and goes
            // straight to animateToEnd.
            if (fraction.floatValue() < 1.0f) {
                var seek: SeekAnimation? = transition.seekAnimation
                if (seek == null || !CommonUtils.same(null, seek.animationSpec)) {
                    val spec: VelocitySpec? = seek?.animationSpec
                    var velocity: AnimVector = SeekTransition.ZERO_VELOCITY
                    // With a spec, the start velocity comes from the spec at the previous start
                    // time and vector. Without one, a seek started at a nonzero time uses one over
                    // its duration in seconds, falling back to the total duration when the
                    // duration is Long.MIN_VALUE. For example, 500,000,000 ns gives 0.5 s and a
                    // velocity of 2.0; a duration of 0 keeps ZERO_VELOCITY.
                    if (spec != null) {
                        val running = seek!!
                        val startTime = running.startTimeNanos
                        val startVector = running.startVector
                        val initialVelocity = running.initialVelocity
                        val fallback = initialVelocity ?: velocity
                        velocity = spec.velocityAt(startTime, startVector, SeekTransition.TARGET_VALUE, fallback) as AnimVector
                    } else if (seek != null && seek.startTimeNanos != 0L) {
                        val duration = seek.durationNanos
                        val seconds = (if (duration == Long.MIN_VALUE) transition.totalDurationNanos else duration) / 1E09f
                        if (!(seconds <= 0.0f)) {
                            velocity = AnimVector(1.0f / seconds)
                        }
                    }
                    if (seek == null) {
                        seek = SeekAnimation()
                    }
                    val startVector = seek.startVector
                    seek.animationSpec = null
                    seek.isRunning = false
                    seek.startFraction = fraction.floatValue()
                    startVector.set(0, fraction.floatValue())
                    seek.durationNanos = transition.totalDurationNanos
                    val total = seek.durationNanos
                    seek.startTimeNanos = 0L
                    seek.initialVelocity = velocity
                    // The remaining time is the unplayed share of the total. For example, fraction
                    // 0.25 with a total of 400,000,000 ns leaves 300,000,000 ns.
                    seek.remainingNanos = MathHelpers.roundToLong((1.0 - fraction.floatValue()) * total)
                    transition.seekAnimation = seek
                }
            }
            savedN = null
            savedO = null
            label = 4
            if (transition.animateToEnd(this) === suspended) {
                return suspended
            }
        }
        // After animateToEnd, the target becomes the current state and the fraction returns to 0
        // before the handle is told the transition ended. A resume at label 5 only returns Unit.
        transition.setCurrentState(target)
        transition.setFraction(0.0f)
        handle.onTransitionEnd()
        label = 5
        if (transition.finishTransition(this) !== suspended) {
            return unit
        }
        return suspended
    }

    /**
     * Kind 17 turns reads of readBlock into a stream of distinct values. The first read is emitted
     * at once; after that, each signal on the channel triggers a new read, which is emitted only
     * if it differs from the last emitted value. The loop never returns normally: it leaves either
     * by suspending or by an exception. An exception unregisters the channel, disposes and clears
     * the reader's observer, then is rethrown.
     */
    private fun observeSnapshotChanges(result: Any?): Any? {
        val readBlock = savedQ as Action0
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val reader: SnapshotReader
        val signals: SignalChannel
        val emitter: FlowEmitter
        var lastValue: Any?
        // 0: first read, 1: wait for the first change, 2: read after each change
        val stage: Int
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                emitter = savedP as FlowEmitter
                reader = SnapshotReader(7)
                reader.observer = ObserverRegistry()
                signals = Channels.create(1, 6, null)
                lastValue = null
                stage = 0
            }
            // Labels 1 and 3 both follow an emit, so both resume by waiting for the next signal;
            // label 2 follows a receive and resumes with a read.
            1, 3 -> {
                lastValue = savedM
                signals = savedO as SignalChannel
                reader = savedN as SnapshotReader
                emitter = savedP as FlowEmitter
                stage = 1
            }
            2 -> {
                lastValue = savedM
                signals = savedO as SignalChannel
                reader = savedN as SnapshotReader
                emitter = savedP as FlowEmitter
                stage = 2
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        try {
            if (stage > 0) {
                ResultChecks.throwOnFailure(result)
            }
            if (stage == 0) {
                // lastValue is spilled along with emitter, reader and signals before every call,
                // so each resume rebuilds the same loop state.
                lastValue = reader.read(signals, readBlock)
                savedP = emitter
                savedN = reader
                savedO = signals
                savedM = lastValue
                label = 1
                if (emitter.emit(lastValue, this) === suspended) {
                    return suspended
                }
            }
            if (stage <= 1) {
                savedP = emitter
                savedN = reader
                savedO = signals
                savedM = lastValue
                label = 2
                if (signals.receive(this) === suspended) {
                    return suspended
                }
            }
            do {
                val next = reader.read(signals, readBlock)
                // Values are compared with CommonUtils.same. For example, if the first read gives
                // 5 it is emitted; later reads of 5 then 6 drop the repeat and emit 6.
                if (!CommonUtils.same(next, lastValue)) {
                    savedP = emitter
                    savedN = reader
                    savedO = signals
                    // The new value is spilled before its emit, so a resume at label 3 already
                    // treats it as the last emitted value.
                    savedM = next
                    label = 3
                    if (emitter.emit(next, this) === suspended) {
                        return suspended
                    }
                    lastValue = next
                }
                savedP = emitter
                savedN = reader
                savedO = signals
                savedM = lastValue
                label = 2
            } while (signals.receive(this) !== suspended)
            return suspended
        } catch (e: Throwable) {
            val observer = reader.observer as StateObserver?
            observer?.removeChannel(signals)
            // The observer is read again after the channel is removed; if it has already been
            // cleared, the task fails with the disposed-manager message.
            val current = reader.observer as StateObserver?
            if (current == null) {
                SnapshotChecks.fail("Called dispose on a manager that has been disposed of")
            }
            current!!.dispose()
            reader.observer = null
            throw e
        }
    }

    /**
     * Kind 19 renders one widget. It resolves the app widget id from the glance id, prepares the
     * widget and loads its state into a mutable state. It then starts a kind 18 child that
     * refreshes content into that state, checks whether the widget sits on the keyguard and hands
     * a content lambda to runComposition. Afterwards it returns COROUTINE_SUSPENDED whatever that
     * call returned, and a resume at label 3 fails as unreachable.
     */
    private fun renderWidget(result: Any?): Any? {
        val widget = savedO as StatusWidget
        val captured = savedQ
        val glanceId = captured as GlanceIdRef
        val context = savedP as Context
        val scope = savedM as CoroutineScopeRef
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var widgetState: Any? = null
        val widgetId: Int?
        var loadPending = true
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                var resolved: Any?
                try {
                    WidgetIdResolver(context)
                    resolved = WidgetIdResolver.appWidgetIdOf(glanceId)
                } catch (e: Throwable) {
                    resolved = FailureWrapper(e)
                }
                val appWidgetId = (if (resolved is FailureWrapper) null else resolved) as Int?
                savedM = scope
                savedN = appWidgetId
                label = 1
                if (widget.prepare(context, glanceId, appWidgetId, this) === suspended) {
                    return suspended
                }
                widgetId = appWidgetId
            }
            1 -> {
                widgetId = savedN as Int?
                ResultChecks.throwOnFailure(result)
            }
            2 -> {
                widgetId = savedN as Int?
                ResultChecks.throwOnFailure(result)
                widgetState = result
                loadPending = false
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                UnreachableCode.fail()
                return null
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        // loadPending is false only on a resume at label 2, where result already carries the
        // loaded state.
        if (loadPending) {
            savedM = scope
            savedN = widgetId
            label = 2
            widgetState = widget.loadState(context, glanceId, this)
            if (widgetState === suspended) {
                return suspended
            }
        }
        val stateHolder = StateHolders.mutableStateOf(widgetState)
        // The child receives the state holder, widget, context and glance id in savedN to savedQ.
        // It writes refreshed content into the same state that the composition reads.
        CoroutineCalls.launchTask(
            scope,
            null,
            null,
            WidgetCoroutine(stateHolder, widget, savedP as Context, captured, null, 18),
            3
        )
        val onKeyguard: Boolean
        if (widgetId != null) {
            val appWidgetId = widgetId.toInt()
            var category: Any?
            try {
                // The host option appWidgetCategory defaults to 1 when absent, and 2 is the
                // AppWidgetManager keyguard category. A null id or a failing lookup counts as not
                // on the keyguard.
                category = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId)
                    .getInt("appWidgetCategory", 1) == 2
            } catch (e: Throwable) {
                category = FailureWrapper(e)
            }
            onKeyguard = (if (category is FailureWrapper) false else category) as Boolean
        } else {
            onKeyguard = false
        }
        val resources = WidgetResources(context)
        val widgetContext = savedP as Context
        val content = WidgetContent(stateHolder, widgetId, widgetContext, widget, resources, onKeyguard, 5)
        val lambda = ContentLambda(981963886, content, true)
        // Scope and id are cleared because nothing after the composition call reads them.
        savedM = null
        savedN = null
        label = 3
        CoroutineCalls.runComposition(lambda, this)
        return suspended
    }

    /**
     * Kind 20 returns the role flags of userId, or null when no role can be found. For the
     * signed-in user, the flags come straight from the session. For another user, the role id
     * comes from the cached user record; only when that is missing or unreadable is a token
     * fetched and the user info endpoint asked. The first flag is true only for role id 26 and the
     * second for 29 or 30, so role 29 gives (false, true).
     */
    private fun resolveUserRole(result: Any?): Any? {
        var checker = savedQ as WidgetRoleChecker
        var userId = savedP as String
        var response: Any? = result
        var roleId: Int? = null
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                var current: Any?
                try {
                    current = AppUtils.session.currentUserId()
                } catch (e: Throwable) {
                    current = FailureWrapper(e)
                }
                // A failing current-user lookup counts as no user, and a blank userId never
                // matches; both fall through to the cached record.
                val currentId = (if (current is FailureWrapper) null else current) as String? ?: ""
                if (!StringChecks.isBlank(userId) && userId == currentId) {
                    val session = AppUtils.session
                    return RoleFlags(session.firstRoleFlag(), session.secondRoleFlag())
                }
                var cached: Any?
                try {
                    val user = AppUtils.findUser(checker.application, userId)
                    cached = if (user != null) {
                        // The cached roleId text is parsed leniently, so non-numeric text gives
                        // null and leads to the network path.
                        val roleText = user.optString("roleId")
                        if (roleText != null) NumberParsing.toIntOrNull(roleText) else null
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    cached = FailureWrapper(e)
                }
                // A failing cache lookup is treated like a missing role and also leads to the
                // token path.
                val cachedRole = (if (cached is FailureWrapper) null else cached) as Int?
                if (cachedRole != null) {
                    roleId = cachedRole
                } else {
                    val provider = checker.tokenProvider
                    // checker and userId are spilled in savedN and savedO for the label 1 resume
                    // after the token call.
                    savedM = null
                    savedN = checker
                    savedO = userId
                    label = 1
                    response = TokenProvider.tokenFor(provider, userId, this)
                    val suspended = SuspendState.COROUTINE_SUSPENDED
                    if (response === suspended) {
                        return suspended
                    }
                }
            }
            1 -> {
                userId = savedO as String
                checker = savedN as WidgetRoleChecker
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        if (roleId == null) {
            // A null token ends the task with null.
            val token = response as AuthToken? ?: return null
            var fetched: Any?
            try {
                val api = checker.api
                val url = checker.context.getString(R.string.user_info)
                val reply = api.getUserInfo(url, token).execute()
                val body = reply.body as String?
                fetched = if (reply.raw.isSuccessful && body != null && !StringChecks.isBlank(body)) {
                    val data = JSONObject(body).optJSONObject("data")
                    if (data != null) {
                        val personalInfo = data.optJSONObject("personal_info")
                        personalInfo?.optInt("statusiq_role_id")
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                fetched = FailureWrapper(e)
            }
            // Any exception during the request or parsing is logged with the user id and treated
            // as no role, so the task returns null instead of throwing.
            val error = ResultBox.exceptionOf(fetched)
            if (error != null) {
                Log.e("WidgetFlow", "Couldn't read role of " + userId, error)
                fetched = null
            }
            roleId = fetched as Int? ?: return null
        }
        return RoleFlags(roleId == 26, roleId == 29 || roleId == 30)
    }

    /**
     * Kind 22 wraps its receiver scope, the select source, a second scope, the block and the
     * atomic reference in a ScopeWrapper. It then invokes savedN's block with that wrapper as
     * receiver and returns the block's value directly, or at label 1 the value the block resumes
     * with.
     */
    private fun runInScope(result: Any?): Any? {
        if (label != 0) {
            if (label == 1) {
                ResultChecks.throwOnFailure(result)
                return result
            }
            Failures.illegalState(RESUME_ERROR)
            return null
        }
        ResultChecks.throwOnFailure(result)
        val scope = savedM as CoroutineScopeRef
        val wrapper = ScopeWrapper(
            scope,
            savedO as SelectSource,
            savedP as CoroutineScopeRef,
            savedN as TwoArgFunction,
            savedQ as AtomicReference<*>
        )
        val block = savedN as TwoArgFunction
        label = 1
        return block.invoke(wrapper, this)
    }

    /**
     * Kind 23 fetches config for a request on the IO dispatcher, clears the request token, runs
     * ResetTask in a transaction and parses the response. Status 9 removes each numeric pending id
     * on IO; if any removal succeeds, finishWithRefetch repeats the fetch, parse and result steps
     * from label 5. Status 7 does the same from label 8. Other outcomes, including status 9 with
     * no successful removal, build the returned text with ResultTask at label 11. A null fetch
     * returns null.
     */
    private fun syncConfig(result: Any?): Any? {
        val sync = savedP as ConfigSync
        val request = savedQ as SyncRequest
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val resumedAt = label
        val outcome: SyncResult
        var removed: BooleanHolder? = null
        var pending: Iterator<*>? = null
        var resumedInLoop = false
        when (resumedAt) {
            // Labels 0 to 3 share the path up to parsing: 0 starts the fetch, 1 has the fetched
            // JSON, 2 has finished the reset with the JSON in savedM, and 3 has the parsed
            // SyncResult.
            0, 1, 2, 3 -> {
                if (resumedAt <= 2) {
                    val json: JSONObject
                    if (resumedAt == 2) {
                        json = savedM as JSONObject
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val fetched: Any?
                        if (resumedAt == 0) {
                            ResultChecks.throwOnFailure(result)
                            label = 1
                            fetched = CoroutineCalls.switchContext(IoDispatcher.instance, FetchTask(sync, request, null), this)
                            if (fetched === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.throwOnFailure(result)
                            fetched = result
                        }
                        json = fetched as JSONObject? ?: return null
                        request.token = ""
                        val database = sync.database
                        val reset = ResetTask(request, null, 5)
                        // The fetched JSON is spilled so a resume after the reset can still parse
                        // it.
                        savedM = json
                        label = 2
                        if (DbHelpers.withTransaction(database, reset, this) === suspended) {
                            return suspended
                        }
                    }
                    // savedM is cleared once the JSON is passed to parseResponse; a resume at
                    // label 3 gets the SyncResult as result.
                    savedM = null
                    label = 3
                    val parsed = sync.parseResponse(json, this)
                    if (parsed === suspended) {
                        return suspended
                    }
                    outcome = parsed as SyncResult
                } else {
                    ResultChecks.throwOnFailure(result)
                    outcome = result as SyncResult
                }
                // Only status 9 sets up the removal loop; its BooleanHolder records whether at
                // least one removal succeeded.
                if (outcome.status == 9) {
                    removed = BooleanHolder()
                    pending = request.pendingIds.iterator()
                }
            }
            4 -> {
                pending = savedO as Iterator<*>
                removed = savedN as BooleanHolder
                outcome = savedM as SyncResult
                resumedInLoop = true
            }
            // Labels 5 to 7 and 8 to 10 belong to the two refetch passes. finishWithRefetch
            // receives the first label of its pass so it can tell which step to resume.
            5, 6, 7 -> return finishWithRefetch(5, resumedAt, result, sync, request)
            8, 9, 10 -> return finishWithRefetch(8, resumedAt, result, sync, request)
            11 -> {
                ResultChecks.throwOnFailure(result)
                return result
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        if (removed != null && pending != null) {
            // Back at label 4, the previous removal either succeeded, which sets removed, or
            // failed and is ignored; the loop then continues with the next id.
            if (resumedInLoop) {
                try {
                    ResultChecks.throwOnFailure(result)
                    removed.value = true
                } catch (e: Exception) {
                    // a failed removal is skipped
                }
            }
            while (pending.hasNext()) {
                val id = pending.next() as String
                try {
                    // parseLong acts as a filter: "123" goes on to the removal task, while "abc"
                    // throws and is skipped before any call is made.
                    java.lang.Long.parseLong(id)
                    val service = AppState.service()
                    savedM = outcome
                    savedN = removed
                    savedO = pending
                    label = 4
                    val deleted = CoroutineCalls.switchContext(
                        IoDispatcher.instance,
                        BackgroundTask(service, id, null, 13),
                        this
                    )
                    if (deleted === suspended) {
                        return suspended
                    }
                    removed.value = true
                } catch (e: Exception) {
                    // ids that are not numeric or fail to be removed are skipped
                }
            }
            // resumedAt -1 matches none of the pass's labels, so finishWithRefetch starts a new
            // fetch instead of resuming.
            if (removed.value) {
                return finishWithRefetch(5, -1, null, sync, request)
            }
        }
        // The slots are cleared before the last call because the label 11 resume returns the
        // result without reading them.
        if (outcome.status != 7) {
            savedM = null
            savedN = null
            savedO = null
            label = 11
            return CoroutineCalls.switchContext(
                IoDispatcher.instance,
                ResultTask(outcome, sync, request, null, 11),
                this
            )
        }
        return finishWithRefetch(8, -1, null, sync, request)
    }

    // Fetches again, parses the response and builds the result, using three labels from firstLabel on
    private fun finishWithRefetch(
        firstLabel: Int,
        resumedAt: Int,
        result: Any?,
        initialSync: ConfigSync,
        initialRequest: SyncRequest
    ): Any? {
        // With firstLabel 8, resumedAt 10 returns result as the text. resumedAt 9 restores request
        // and sync from savedM and savedN and uses result as the parsed SyncResult. resumedAt 8
        // uses result as the fetched JSON. Any other value, such as -1, starts the fetch itself.
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var sync = initialSync
        var request = initialRequest
        if (resumedAt == firstLabel + 2) {
            ResultChecks.throwOnFailure(result)
            return result as String?
        }
        val parsed: Any?
        if (resumedAt == firstLabel + 1) {
            sync = savedN as ConfigSync
            request = savedM as SyncRequest
            ResultChecks.throwOnFailure(result)
            parsed = result
        } else {
            val fetched: Any?
            if (resumedAt == firstLabel) {
                ResultChecks.throwOnFailure(result)
                fetched = result
            } else {
                savedM = null
                savedN = null
                savedO = null
                label = firstLabel
                fetched = CoroutineCalls.switchContext(IoDispatcher.instance, FetchTask(sync, request, null), this)
                if (fetched === suspended) {
                    return suspended
                }
            }
            // A null refetch ends the pass with null.
            val json = fetched as JSONObject? ?: return null
            // request and sync are spilled before parsing because the resume at firstLabel + 1
            // reads them from these slots.
            savedM = request
            savedN = sync
            label = firstLabel + 1
            parsed = sync.parseResponse(json, this)
            if (parsed === suspended) {
                return suspended
            }
        }
        savedM = null
        savedN = null
        label = firstLabel + 2
        val text = CoroutineCalls.switchContext(
            IoDispatcher.instance,
            ResultTask(parsed as SyncResult, sync, request, null, 11),
            this
        )
        if (text === suspended) {
            return suspended
        }
        return text as String?
    }

    /**
     * Kind 24 scrolls a scope by pointer movement until a final sample arrives. It first scrolls
     * by the latest sample's delta along the axis. Until a sample is final, it awaits the next
     * event into the latest holder, feeds its position to the two velocity trackers, merges one
     * more queued sample if pollSample has one, and scrolls by the merged sample.
     */
    private fun trackFling(result: Any?): Any? {
        val axis = savedP as ScrollAxis
        val latest = savedQ as ObjectHolder
        val fling = savedO as FlingState
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val scope: ScrollScopeRef
        var holder: ObjectHolder
        var sample: Any?
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
            holder = savedN as ObjectHolder
            scope = savedM as ScrollScopeRef
            ResultChecks.throwOnFailure(result)
            sample = result
        } else {
            ResultChecks.throwOnFailure(result)
            scope = savedM as ScrollScopeRef
            // The pointer position goes through the axis's reverseOffset and axisValue. The fling
            // axis then reverses the result, turns it into an offset and scrolls with scrollBy,
            // and whatever scrollBy returns is reported through consumedValue.
            val delta = axis.axisValue(axis.reverseOffset((latest.value as PointerSample).position))
            val target = fling.axis
            target.consumedValue(target.reverseOffset(scope.scrollBy(1, target.toOffset(target.reverseDelta(delta)))))
            if ((latest.value as PointerSample).isFinal) {
                return UnitValue.INSTANCE
            }
            val events = fling.events
            savedM = scope
            savedN = latest
            label = 1
            // latest and scope are spilled so a label 1 resume can store the awaited sample and
            // keep tracking.
            sample = ScopeRunner.runScoped(AwaitTask(events, null, 14), this)
            if (sample === suspended) {
                return suspended
            }
            holder = latest
        }
        while (true) {
            holder.value = sample
            val current = latest.value as PointerSample
            val trackers = fling.trackers
            val time = current.uptimeMillis
            // The packed position holds two float bit patterns: the high 32 bits feed the first
            // tracker and the low 32 bits the second, both stamped with the sample's uptime.
            val position = current.position
            (trackers.first as AxisVelocityTracker).addDataPoint(Float.fromBits((position shr 32).toInt()), time)
            (trackers.second as AxisVelocityTracker).addDataPoint(Float.fromBits((position and 0xffffffffL).toInt()), time)
            // pollSample takes at most one already queued event without suspending. That event is
            // tracked and merged into latest, so one scroll covers both samples.
            val next = FlingState.pollSample(fling.events)
            if (next != null) {
                val nextTrackers = fling.trackers
                val nextTime = next.uptimeMillis
                val nextPosition = next.position
                (nextTrackers.first as AxisVelocityTracker).addDataPoint(Float.fromBits((nextPosition shr 32).toInt()), nextTime)
                (nextTrackers.second as AxisVelocityTracker).addDataPoint(
                    Float.fromBits((nextPosition and 0xffffffffL).toInt()),
                    nextTime
                )
                latest.value = (latest.value as PointerSample).merge(next)
            }
            val delta = axis.axisValue(axis.reverseOffset((latest.value as PointerSample).position))
            val target = fling.axis
            target.consumedValue(target.reverseOffset(scope.scrollBy(1, target.toOffset(target.reverseDelta(delta)))))
            if ((latest.value as PointerSample).isFinal) {
                return UnitValue.INSTANCE
            }
            val events = fling.events
            savedM = scope
            savedN = latest
            label = 1
            sample = ScopeRunner.runScoped(AwaitTask(events, null, 14), this)
            if (sample === suspended) {
                return suspended
            }
            holder = latest
        }
    }

    /**
     * Builds the running copy for a new completion from this template's slots, so the template
     * itself is never advanced. Kinds 0, 15, 19 to 22 and 24 store value in savedM, kind 17 stores
     * it in savedP, and the other kinds ignore it. Each kind copies only the slots its constructor
     * form filled; kind 12, for example, copies savedQ alone.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val captured = savedQ
        return when (kind) {
            0 -> WidgetCoroutine(savedN, savedO, savedP, captured, completion, 0).also { it.savedM = value }
            1 -> WidgetCoroutine(savedP, captured, completion, 1)
            2 -> WidgetCoroutine(savedP, captured, completion, 2)
            3 -> WidgetCoroutine(savedP, captured, completion, 3)
            4 -> WidgetCoroutine(savedP, captured, completion, 4)
            5 -> WidgetCoroutine(savedM, savedN, savedO, savedP, captured, completion, 5)
            6 -> WidgetCoroutine(savedM, savedN, savedO, savedP, captured, completion, 6)
            7 -> WidgetCoroutine(savedM, savedN, savedO, savedP, captured, completion, 7)
            8 -> WidgetCoroutine(savedN, savedO, savedP, captured, completion, 8)
            9 -> WidgetCoroutine(savedM, savedN, savedO, savedP, captured, completion, 9)
            10 -> WidgetCoroutine(savedM, savedN, savedO, savedP, captured, completion, 10)
            11 -> WidgetCoroutine(savedM, savedN, savedO, savedP, captured, completion, 11)
            12 -> WidgetCoroutine(captured, completion, 12)
            13 -> WidgetCoroutine(savedM, savedN, savedO, savedP, captured, completion, 13)
            14 -> WidgetCoroutine(savedM, savedN, savedO, savedP, captured, completion, 14)
            15 -> WidgetCoroutine(savedO, savedP, captured, completion, 15).also { it.savedM = value }
            16 -> WidgetCoroutine(savedP as SeekTransition, savedM, captured as TransitionHandle, completion)
            17 -> WidgetCoroutine(captured, completion, 17).also { it.savedP = value }
            18 -> WidgetCoroutine(savedN, savedO, savedP, captured, completion, 18)
            19 -> WidgetCoroutine(savedO, savedP, captured, completion, 19).also { it.savedM = value }
            20 -> WidgetCoroutine(savedP, captured, completion, 20).also { it.savedM = value }
            21 -> WidgetCoroutine(savedN, savedO, savedP, captured, completion, 21).also { it.savedM = value }
            22 -> WidgetCoroutine(savedN, savedO, savedP, captured, completion, 22).also { it.savedM = value }
            23 -> WidgetCoroutine(savedP, captured, completion, 23)
            24 -> WidgetCoroutine(savedO, savedP, captured, completion, 24).also { it.savedM = value }
            else -> WidgetCoroutine(savedM, savedN, savedO, savedP, captured, completion, 25)
        }
    }

    /**
     * Starts the copy with Unit as its first result. For kinds 0, 17 and 19, the first run either
     * suspends or throws, and the caller gets COROUTINE_SUSPENDED instead of the returned value.
     * Other kinds return whatever their first run returned, which may already be their final
     * result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        val coroutine = create(value, completion as CoroutineContinuation?) as WidgetCoroutine
        return when (kind) {
            0, 17, 19 -> {
                coroutine.invokeSuspend(unit)
                suspended
            }
            else -> coroutine.invokeSuspend(unit)
        }
    }

    /**
     * Dispatches on kind: the larger state machines live in the private methods above, and the
     * rest run inline. Each branch re-reads its slots on every entry because the same object is
     * re-entered after each suspension.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val captured = savedQ
        when (kind) {
            // Kind 0 opens an input session on the host view. It builds the trackers and the
            // session, launches a background task with the holder and trackers only when
            // DebugFlags.enabled is set, passes the session to the optional savedO callback and
            // publishes it as holder.activeSession. It then starts the session and returns
            // COROUTINE_SUSPENDED without checking startSession's result. Every end, including a
            // normal resume at label 1, clears activeSession and throws; a normal resume becomes
            // NothingValueError(0).
            0 -> {
                val holder = savedP as SessionHolder
                val host = savedN as ViewHost
                val failure: Throwable = if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                        throw NothingValueError(0)
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = savedM as CoroutineScopeRef
                    val view: View = host.view
                    val trackers = DualHolder(view)
                    val session = InputSession(host.view, InputCallback(captured as InputConnector), trackers)
                    if (DebugFlags.enabled) {
                        CoroutineCalls.launchTask(scope, null, null, BackgroundTask(holder, trackers, null, 6), 3)
                    }
                    val onSession = savedO as Action1?
                    onSession?.invoke(session)
                    holder.activeSession = session
                    try {
                        label = 1
                        host.startSession(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                holder.activeSession = null
                throw failure
            }
            // Kind 1 adds an event batch to the tracker while holding its mutex. While the running
            // count stays below batchSize, events are kept. Once it reaches batchSize, a payload
            // is uploaded and events and count are cleared; if uploads are restricted or the
            // engagement_tracking_status preference is false, the task returns without uploading
            // or clearing. For example, with batchSize 10, a count of 7 plus a batch of 2 waits at
            // 9, and a further batch of 3 reaches 12 and uploads.
            1 -> {
                val resumedAt = label
                val lock: LockBase
                val tracker: EngagementTracker
                val batch: EventBatch?
                when (resumedAt) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        tracker = savedP as EngagementTracker
                        val mutex = tracker.mutex
                        lock = mutex
                        batch = captured as EventBatch
                        savedM = lock
                        savedN = tracker
                        savedO = batch
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        batch = savedO as EventBatch
                        tracker = savedN as EngagementTracker
                        lock = savedM as LockBase
                        ResultChecks.throwOnFailure(result)
                    }
                    // A resume after the upload only checks its result, unlocking before
                    // rethrowing a failure, and then falls through to clearing.
                    2 -> {
                        batch = null
                        tracker = savedN as EngagementTracker
                        lock = savedM as LockBase
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            lock.unlock(null)
                            throw e
                        }
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                if (resumedAt != 2) {
                    try {
                        tracker.events.add(batch!!)
                        // count holds the total size of the batches added since the last clear;
                        // the check uses its value after this batch is added.
                        if (tracker.count.addAndGet(batch.size()) < tracker.batchSize) {
                            lock.unlock(null)
                            return unit
                        }
                        if (RuntimeHelpers.isRestricted() ||
                            !AppState.preferences().getBoolean("engagement_tracking_status", true)
                        ) {
                            DbHelpers.logSkipped()
                            lock.unlock(null)
                            return unit
                        }
                        val payload = tracker.buildPayload()
                        // A null payload skips the upload but still clears the collected events
                        // below.
                        if (payload != null) {
                            savedM = lock
                            savedN = tracker
                            savedO = null
                            label = 2
                            if (tracker.upload(payload, null, this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                }
                try {
                    tracker.events.clear()
                    tracker.count.set(0)
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                lock.unlock(null)
                return unit
            }
            // Kind 2 fetches remote settings while holding the fetcher's mutex. It loads the
            // stored app config and requests its app id with ConfigTask. On success it returns the
            // appupdate section for IN_APP_UPDATE or the remoteconfig section for REMOTE_CONFIG. A
            // missing config, a missing section or an unsuccessful result returns null, and every
            // exit after the lock is held releases it.
            2 -> {
                val resumedAt = label
                val lock: LockBase
                val type: ConfigType
                var fetcher: RemoteConfigFetcher? = null
                when (resumedAt) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        fetcher = savedP as RemoteConfigFetcher
                        val mutex = fetcher.mutex
                        type = captured as ConfigType
                        savedN = mutex
                        savedM = fetcher
                        savedO = type
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                        lock = mutex
                    }
                    1 -> {
                        type = savedO as ConfigType
                        fetcher = savedM as RemoteConfigFetcher
                        lock = savedN as LockBase
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        type = savedO as ConfigType
                        fetcher = savedM as RemoteConfigFetcher
                        lock = savedN as LockBase
                    }
                    3 -> {
                        // At label 3 the type sits in savedM, because savedM is reused for it once
                        // the fetcher is no longer needed.
                        type = savedM as ConfigType
                        lock = savedN as LockBase
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val data: JSONObject
                val success: Boolean
                try {
                    // Results at labels 2 and 3 are checked inside the try block, so a failure
                    // releases the lock.
                    if (resumedAt >= 2) {
                        ResultChecks.throwOnFailure(result)
                    }
                    var response: Any? = result
                    if (resumedAt <= 2) {
                        val owner = fetcher!!
                        var loaded: Any? = result
                        if (resumedAt <= 1) {
                            val store = owner.configStore
                            savedN = lock
                            savedM = owner
                            savedO = type
                            label = 2
                            loaded = store.loadConfig(this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        }
                        // With no stored config, the task releases the lock and returns null
                        // without making a network request.
                        val config = loaded as AppConfig?
                        if (config == null) {
                            lock.unlock(null)
                            return null
                        }
                        val api = owner.api
                        val appId = config.appId
                        val task = ConfigTask(owner, type, null)
                        savedN = lock
                        savedM = type
                        savedO = null
                        label = 3
                        response = api.request(appId, -1, task, this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    // The request's SyncResult supplies the success flag and the data object that
                    // the section lookup below reads.
                    val syncResult = response as SyncResult
                    success = syncResult.success
                    data = syncResult.data
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                if (success) {
                    val section: JSONObject
                    try {
                        // A type whose section key is absent from data returns null. For example,
                        // IN_APP_UPDATE with only a remoteconfig key falls into the else branch
                        // and then fails the REMOTE_CONFIG check.
                        if (type == ConfigType.IN_APP_UPDATE && data.has("appupdate")) {
                            section = data.getJSONObject("appupdate")
                        } else {
                            if (type != ConfigType.REMOTE_CONFIG || !data.has("remoteconfig")) {
                                lock.unlock(null)
                                return null
                            }
                            section = data.getJSONObject("remoteconfig")
                        }
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                    lock.unlock(null)
                    return section
                }
                lock.unlock(null)
                return null
            }
            // Kind 3 imports a model from the uri in savedQ. It emits ImportStarted and runs the
            // import. On success it records the import-success analytics event, emits
            // ImportFinished and launches a follow-up task with the model in the view model's
            // scope. On failure it records the failure event and emits a UiMessage built from the
            // error's message, using a default text when that message is null.
            3 -> {
                val importer = savedP as ModelImporter
                val events = importer.events
                val resumedAt = label
                var outcome: Any? = null
                // 0: import, 1: check the import, 2: start the follow-up work, 3: report a failure
                var stage = 0
                var owner: ModelImporter? = null
                var model: ImportedModel? = null
                when (resumedAt) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        if (events.emit(ImportStarted.INSTANCE, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        // The import's result arrives wrapped in a ResultBox; its value is either
                        // the model or a FailureWrapper.
                        outcome = (result as ResultBox).value
                        stage = 1
                    }
                    3 -> {
                        model = savedO as ImportedModel
                        owner = savedN as ModelImporter
                        outcome = savedM
                        ResultChecks.throwOnFailure(result)
                        stage = 2
                    }
                    4 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                if (stage == 0) {
                    val loader = importer.modelLoader
                    val uri = captured as Uri
                    label = 2
                    outcome = loader.importModel(uri, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    stage = 1
                }
                if (stage == 1) {
                    if (outcome is FailureWrapper) {
                        stage = 3
                    } else {
                        model = outcome as ImportedModel
                        Analytics.track("Model_Imported-ZIA_ON_DEVICE", null)
                        DebugLog.log("Event : " + "Model_Imported-ZIA_ON_DEVICE")
                        // outcome, importer and model are spilled so a resume after the
                        // ImportFinished emit can still launch the follow-up task.
                        savedM = outcome
                        savedN = importer
                        savedO = model
                        label = 3
                        if (events.emit(ImportFinished.INSTANCE, this) === suspended) {
                            return suspended
                        }
                        owner = importer
                        stage = 2
                    }
                }
                if (stage == 2) {
                    val viewModel = owner!!
                    CoroutineCalls.launchTask(
                        ViewModelScopes.scopeOf(viewModel),
                        null,
                        null,
                        BackgroundTask(viewModel, model, null, 28),
                        3
                    )
                }
                // exceptionOf returns null for a successful outcome, so only failures go on to the
                // report.
                val error = ResultBox.exceptionOf(outcome) ?: return unit
                Analytics.track("Model_Import_Failed-ZIA_ON_DEVICE", null)
                DebugLog.log("Event : " + "Model_Import_Failed-ZIA_ON_DEVICE")
                val context = importer.context
                val message = error.message ?: context.getString(R.string.zia_unknown_error)
                val failure = UiMessage(context.getString(R.string.zia_model_import_failed, message), 2)
                savedM = outcome
                savedN = null
                savedO = null
                label = 4
                if (events.emit(failure, this) === suspended) {
                    return suspended
                }
                return unit
            }
            // Kind 4 loads the component list for the id in savedQ, returning ApiLoading at once
            // without network. Otherwise it fetches the components URL relative to the session
            // base URL and flattens the items into components and top-level entries. It then runs
            // DbTask, writes one record per component and returns both lists in ApiSuccess. Any
            // Exception is printed and mapped through ErrorMapper.errorFrom.
            4 -> {
                val loader = savedP as ComponentsLoader
                val database: AppDatabase = loader.database
                val resumedAt = label
                if (resumedAt == 0) {
                    ResultChecks.throwOnFailure(result)
                    if (!AppUtils.isNetworkAvailable(loader.context)) {
                        return ApiLoading.INSTANCE
                    }
                } else if (resumedAt !in 1..3) {
                    Failures.illegalState(RESUME_ERROR)
                    return null
                }
                try {
                    val components: ArrayList<Components>
                    val entries: ArrayList<ComponentEntry>
                    // Label 3 follows the record write and label 2 the first database task. Both
                    // restore the lists from savedN and savedO, and label 2 also restores the
                    // response body from savedM.
                    if (resumedAt == 3) {
                        entries = savedO as ArrayList<ComponentEntry>
                        components = savedN as ArrayList<Components>
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val body: ComponentsResponse
                        if (resumedAt == 2) {
                            entries = savedO as ArrayList<ComponentEntry>
                            components = savedN as ArrayList<Components>
                            body = savedM as ComponentsResponse
                            ResultChecks.throwOnFailure(result)
                        } else {
                            val fetched: Any?
                            if (resumedAt == 0) {
                                val path = String.format(loader.resources.getString(R.string.components_url), captured as String)
                                val api = loader.api
                                label = 1
                                fetched = api.withTimeout(40L).fetch(AppUtils.session.baseUrl() + path, this)
                                if (fetched === suspended) {
                                    return suspended
                                }
                            } else {
                                ResultChecks.throwOnFailure(result)
                                fetched = result
                            }
                            val response = fetched as ApiResponse
                            val parsed = response.body as ComponentsResponse?
                            if (!response.raw.isSuccessful || parsed == null) {
                                // A failed reply or a missing body returns ApiError built from the
                                // error body's text, before any database work.
                                val errorBody = response.errorBody as ResponseBody?
                                return ApiError(ErrorMapper.messageFrom(errorBody?.string()), 2)
                            }
                            body = parsed
                            components = ArrayList()
                            entries = ArrayList()
                            val data = body.data()
                            if (data != null) {
                                val items = data.components()
                                if (items != null) {
                                    for (item in items as Iterable<ComponentItem>) {
                                        // A group item adds one entry only when it has children,
                                        // plus one component per child carrying the group's id and
                                        // name with isGroup true; a childless group adds nothing.
                                        // Any other item adds an entry and a component that use
                                        // its own id and name as both group and component. For
                                        // example, group G with children A and B plus item C gives
                                        // entries G and C and components A, B and C.
                                        if (CommonUtils.same(item.isGroup(), true)) {
                                            val groupId = item.groupId() ?: ""
                                            val groupName = item.groupDisplayName() ?: ""
                                            val children = item.children() ?: EmptyList.INSTANCE
                                            if (!children.isEmpty()) {
                                                entries.add(ComponentEntry(groupId, groupName, true))
                                                for (child in children as List<ComponentItem>) {
                                                    components.add(
                                                        Components(
                                                            groupId,
                                                            groupName,
                                                            child.componentId() ?: "",
                                                            child.displayName() ?: "",
                                                            true,
                                                            false
                                                        )
                                                    )
                                                }
                                            }
                                            continue
                                        }
                                        val componentId = item.componentId() ?: ""
                                        val displayName = item.displayName() ?: ""
                                        entries.add(ComponentEntry(componentId, displayName, false))
                                        components.add(Components(componentId, displayName, componentId, displayName, false, false))
                                    }
                                }
                            }
                            val dao = database.componentsDao()
                            savedM = body
                            savedN = components
                            savedO = entries
                            label = 2
                            // body and both lists are spilled before the first database task so a
                            // resume at label 2 can go on to write the records.
                            if (CommonUtils.performDb(dao.database, false, true, DbTask(19), this) === suspended) {
                                return suspended
                            }
                        }
                        // Records are written only when the response listed components. The list
                        // index becomes each record's first field, so records keep the order built
                        // above.
                        if (body.data()?.components() != null) {
                            val dao = database.componentsDao()
                            // A component's group id and group name fall back to its own id and
                            // display name when they are null.
                            val records = components.mapIndexed { index, component ->
                                ComponentRecord(
                                    index,
                                    loader.session.currentUserId(),
                                    component.componentGroupID ?: component.componentID,
                                    component.componentGroupDisplayName ?: component.displayName,
                                    component.componentID,
                                    component.displayName,
                                    component.isGroup,
                                    component.isChecked
                                )
                            }
                            savedM = null
                            savedN = components
                            savedO = entries
                            label = 3
                            if (CommonUtils.performDb(dao.database, false, true, DbWriteTask(4, dao, records), this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    return ApiSuccess(ComponentsResult(components, entries))
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ErrorMapper.errorFrom(e)
                }
            }
            // Kind 5 collects a flow built from snapshot reads of the holder into a CollectTask
            // bound to the session, field state, controller and config. When collection ends,
            // whether normally or by an exception, the session's scope is cancelled.
            5 -> {
                val session = savedM as TextFieldSession
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                } else if (label != 1) {
                    Failures.illegalState(RESUME_ERROR)
                    return null
                }
                try {
                    if (label == 0) {
                        val holder = savedN as ValueHolder
                        val flow = FlowBuilders.fromSnapshot(SnapshotReadTask(9, holder))
                        val collector = CollectTask(
                            session,
                            savedO as FieldState,
                            savedP as FieldController,
                            captured as FieldConfig,
                            1
                        )
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } catch (e: Throwable) {
                    ScopeCleanup.cancelScope(session)
                    throw e
                }
                ScopeCleanup.cancelScope(session)
                return unit
            }
            // Kind 6 brings the cursor at the selection end into view, first mapping the end
            // offset to the transformed text. An offset inside the text uses its own cursor
            // rectangle. A nonzero offset at or past the end uses the rectangle of the character
            // before it. Offset 0 in empty text uses a rectangle 1 wide whose height is the low 32
            // bits of the default text size. For example, with "abc" an offset of 3 uses the
            // rectangle at 2.
            6 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    Failures.illegalState(RESUME_ERROR)
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val target = savedM as BringIntoViewTarget
                val selectionState = savedN as SelectionState
                val layoutInput = (savedO as TextFieldSession).layoutInput
                val layoutResult = (savedP as LayoutResultHolder).layoutResult
                val mapping = captured as OffsetMapping
                label = 1
                val offset = mapping.originalToTransformed(SelectionRanges.endOf(selectionState.selection))
                val bounds: Bounds
                if (offset < layoutResult.layoutInput.text.content.length) {
                    bounds = layoutResult.cursorRect(offset)
                } else if (offset != 0) {
                    bounds = layoutResult.cursorRect(offset - 1)
                } else {
                    val size = TextMeasurer.defaultSize(
                        layoutInput.style as TextStyleRef,
                        layoutInput.density as DensityRef,
                        layoutInput.fontResolver as FontResolverRef
                    )
                    bounds = Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                if (target.bringIntoView(bounds, this) === suspended) {
                    return suspended
                }
                return unit
            }
            // Kind 7 runs AccountTask on the IO dispatcher with the manager, the account data and
            // the savedO string. It then passes the resulting TokenResult to UiUpdateTask on the
            // main dispatcher, together with savedP, the callback and savedO again. Label 2
            // resumes only to return Unit.
            7 -> {
                val manager = savedM as AccountManagerImpl
                val tokenResult: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val task = AccountTask(manager, savedN as AccountData, savedO as String, null, 5)
                        label = 1
                        tokenResult = CoroutineCalls.switchContext(IoDispatcher.instance, task, this)
                        if (tokenResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        tokenResult = result
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val update = UiUpdateTask(
                    manager,
                    tokenResult as TokenResult,
                    savedP as String,
                    captured as ResultCallback,
                    savedO as String,
                    null,
                    2
                )
                label = 2
                if (CoroutineCalls.switchContext(MainDispatchers.main, update, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Kind 8 fetches account data on the IO dispatcher through ProfileTask, using the
            // helper in savedO and the user. When a user is present, it saves the user and account
            // on IO. It then passes the user and the possibly null account to UiTask on the main
            // dispatcher. A resume at label 2 takes the account back from savedM, which holds it
            // during the save.
            8 -> {
                val manager = savedP as AccountManagerImpl
                val user = savedN as UserData?
                val account: AccountData?
                if (label == 2) {
                    account = savedM as AccountData?
                    ResultChecks.throwOnFailure(result)
                } else {
                    val fetched: Any?
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            val task = ProfileTask(savedO as AccountHelper, user, null, 2)
                            label = 1
                            fetched = CoroutineCalls.switchContext(IoDispatcher.instance, task, this)
                            if (fetched === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            ResultChecks.throwOnFailure(result)
                            fetched = result
                        }
                        3 -> {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        else -> {
                            Failures.illegalState(RESUME_ERROR)
                            return null
                        }
                    }
                    // With no user, the save is skipped and the UI task runs directly with the
                    // fetched account.
                    account = fetched as AccountData?
                    if (user != null) {
                        val save = SaveTask(manager, user, account, null, 1)
                        savedM = account
                        label = 2
                        if (CoroutineCalls.switchContext(IoDispatcher.instance, save, this) === suspended) {
                            return suspended
                        }
                    }
                }
                val update = UiTask(manager, savedN as UserData?, account, captured as TokenCallback, null, 3)
                savedM = null
                label = 3
                if (CoroutineCalls.switchContext(MainDispatchers.main, update, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Kind 9 builds the token from user, context and account on the current dispatcher,
            // then passes it to UiUpdateTask on the main dispatcher. Label 1 resumes only to
            // return Unit.
            9 -> {
                val context = savedN as Context
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    Failures.illegalState(RESUME_ERROR)
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val account = savedO as AccountData
                val user = savedP as UserData
                val token = AccountHelper.buildToken(user, context, account)
                val update = UiUpdateTask(
                    captured as AccountManagerImpl,
                    context,
                    token,
                    savedO as AccountData,
                    savedP as UserData,
                    null,
                    3
                )
                label = 1
                if (CoroutineCalls.switchContext(MainDispatchers.main, update, this) === suspended) {
                    return suspended
                }
                return unit
            }
            10 -> return loadIncidentDetails(result)
            11 -> return loadMaintenanceDetails(result)
            12 -> return syncNotificationStats(result)
            // Kind 13 submits savedN as the title and, as the prompt, savedO and savedP joined by
            // a line break, so "Summary" and "Text" become two lines. A direct result is wrapped
            // as it is. A resumed result arrives as a ResultBox whose value is unwrapped and then
            // wrapped again.
            13 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val client = savedM as AssistantClient
                        val title = savedN as String
                        val prompt = (savedO as String) + "\n" + (savedP as String)
                        val options = captured as RequestOptions
                        label = 1
                        outcome = client.submit(title, prompt, options, EmptyList.INSTANCE, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        outcome = (result as ResultBox).value
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return ResultBox(outcome)
            }
            // Kind 14 builds an image request for the source data with the target size and decode
            // options. The last argument is true only when a Bitmap is captured in savedQ. The
            // task returns the request's result directly or, at label 1, the value it resumes
            // with.
            14 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState(RESUME_ERROR)
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val owner = savedM as ImageOwner
                val request = ImageRequestTask(
                    owner,
                    (savedN as ImageSource).data,
                    0,
                    owner,
                    savedO as TargetSize,
                    savedP as DecodeOptions,
                    (captured as Bitmap?) != null
                )
                label = 1
                return request.execute(owner, this)
            }
            15 -> return runRecomposer(result)
            16 -> return animateToTarget(result)
            17 -> return observeSnapshotChanges(result)
            // Kind 18 fetches widget content with its flag arguments, stores it in the shared
            // state holder that the rendering composition reads, then schedules the next refresh.
            // The holder is spilled in savedM so a resume at label 1 can still set it.
            18 -> {
                val widget = savedO as StatusWidget
                val holder: ValueHolder
                val content: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        holder = savedN as MutableValue
                        savedM = holder
                        label = 1
                        content = widget.fetchContent(savedP as Context, captured as GlanceIdRef, false, false, true, this)
                        if (content === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        holder = savedM as MutableValue
                        ResultChecks.throwOnFailure(result)
                        content = result
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                holder.setValue(content)
                savedM = null
                label = 2
                if (widget.scheduleRefresh(savedP as Context, captured as GlanceIdRef, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            19 -> return renderWidget(result)
            20 -> return resolveUserRole(result)
            // Kind 21 runs a GestureTask over the pointer input scope with the scope, callbacks,
            // state and press handler. Label 1 resumes only to return Unit.
            21 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    Failures.illegalState(RESUME_ERROR)
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = savedM as CoroutineScopeRef
                val pointerScope = savedN as PointerInputScopeRef
                val task = GestureTask(
                    scope,
                    savedO as GestureCallbacks,
                    savedP as GestureState,
                    captured as PressHandler,
                    null
                )
                label = 1
                if (CoroutineCalls.runWith(pointerScope, task, this) === suspended) {
                    return suspended
                }
                return unit
            }
            22 -> return runInScope(result)
            23 -> return syncConfig(result)
            24 -> return trackFling(result)
            else -> {
                val redirect = savedO as JSONObject
                val handler = savedM as LoginHandler
                val account: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val zuid = (savedN as UserData).zuid
                        val stored: StoredToken = com.zoho.accounts.zohoaccounts.c.g(zuid, "TT")
                        if (stored.expiresAt > System.currentTimeMillis()) {
                            val task = UiTask(handler, savedP as Context, stored, captured as TokenCallback, null, 15)
                            label = 3
                            if (CoroutineCalls.switchContext(MainDispatchers.main, task, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        var state = ""
                        val redirectUri = redirect.optString("redirect_uri")
                        if (redirectUri != null) {
                            val query = URI(redirectUri).query
                            if (query != null) {
                                // The text after the first "state=" is URL-decoded as UTF-8; for
                                // example, the query code=1&state=a%20b gives "a b".
                                state = URLDecoder.decode(StringChecks.substringAfter(query, "state=", ""), "UTF-8")
                            }
                        }
                        val context = savedP as Context
                        val user = savedN as UserData
                        label = 1
                        account = handler.handleRedirect(context, user, redirect, true, state, this)
                        if (account === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        account = result
                    }
                    2, 3 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val task = UiTask(handler, savedP as Context, account as AccountData, captured as TokenCallback, null, 14)
                label = 2
                if (CoroutineCalls.switchContext(MainDispatchers.main, task, this) !== suspended) {
                    return unit
                }
                return suspended
            }
        }
    }
}
