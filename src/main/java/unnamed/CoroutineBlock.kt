/*
 * Runs many unrelated suspend lambda bodies in one class: caseIndex picks the body and label
 * records how far that body has got. A caller builds an instance through one of the constructors,
 * and invoke then calls create to copy the captured values into a fresh instance before running
 * invokeSuspend with Unit. For many cases, create puts invoke's first argument into arg3. Each
 * body runs until a callee returns COROUTINE_SUSPENDED. Before that call it stores its next step
 * in label and parks any locals it still needs in arg1 to arg3. When the continuation is resumed
 * with a result, the body re-enters at that step. Cases 23 to 28 are handed to private helpers
 * that follow the same label protocol.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.glance.session.SessionWorker
import com.zoho.apptics.core.AppticsDB
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.database.AppDatabase_Impl
import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import okhttp3.Response
import okhttp3.ResponseBody

// Each caseIndex is a separate suspend lambda body; label holds the resume point of that body.
class CoroutineBlock : SuspendLambdaBase, SuspendFunction2 {

    /**
     * Resume point of the running body. It is 0 on the first run, and each suspension point writes
     * its own step number just before the suspending call. Resuming with a value no branch expects
     * reaches illegalState and returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance and never reassigned. Values 0 to 28 pick named branches in create and
     * invokeSuspend; any other value takes the else branch, which create rebuilds with index 29.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds a captured value at creation. Several bodies also reuse it to carry a local across a
     * suspension: the requested portal in case 25, the animation spec in case 6, randomId in case
     * 14, the holder in case 10.
     */
    @JvmField
    var arg1: Any? = null

    /**
     * Second captured value. Case 25 reuses it for the entity list between its two database steps,
     * and case 14 keeps the saved key here.
     */
    @JvmField
    var arg2: Any? = null

    /**
     * Often filled by create with invoke's first argument, such as a scope, producer or database.
     * Bodies also use it for a local that must survive a suspension, such as the connection in
     * case 15, the saved error in case 6 and the deferred in case 16.
     */
    @JvmField
    var arg3: Any? = null

    /**
     * Dedicated to case 6. The marquee goes in arg2, and arg1 stays null until the body parks its
     * animation spec there before the first snap.
     */
    constructor(marquee: MarqueeNode, completion: CoroutineContinuation?) : super(2, completion) {
        caseIndex = 6
        arg2 = marquee
    }

    /**
     * Single-value form used for cases 14, 25 and 27, whose bodies read their receiver from arg3.
     * Arity 2 is passed to the base so the instance can be invoked with a value and a
     * continuation.
     */
    constructor(third: Any?, completion: CoroutineContinuation?, index: Int) : super(2, completion) {
        caseIndex = index
        arg3 = third
    }

    /**
     * Two captured values go to arg1 and arg2. arg3 stays null so that create can fill it with the
     * invoke argument for the cases that take one.
     */
    constructor(first: Any?, second: Any?, completion: CoroutineContinuation?, index: Int) : super(2, completion) {
        caseIndex = index
        arg1 = first
        arg2 = second
    }

    /**
     * Three captured values. create rebuilds these cases (0, 1, 2, 4, 5, 11, 21, 23, 24, 28) with
     * the same three values and does not overwrite arg3 with the invoke argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: CoroutineContinuation?, index: Int) : super(2, completion) {
        caseIndex = index
        arg1 = first
        arg2 = second
        arg3 = third
    }

    /**
     * Dedicated to case 10. The holder goes in arg2 and the supplier in arg3, which leaves arg1
     * free for the body to keep the holder across its one suspension.
     */
    constructor(holder: ValueHolder, supplier: SuspendSupplier, completion: CoroutineContinuation?) : super(2, completion) {
        caseIndex = 10
        arg2 = holder
        arg3 = supplier
    }

    /**
     * Body of case 23. It first updates the widget state for widgetId with a TaskBlock, then asks
     * the StatusWidget to update for the same context and id. Label 1 resumes after the state
     * update and label 2 after the widget update; both paths end with Unit.
     */
    private fun loadAndShowWidget(result: Any?): Any? {
        val widgetId = arg2 as WidgetId
        val context = arg1 as Context
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return UnitValue.INSTANCE
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // A resume at label 1 falls through to the widget update, the same path a state update
            // that finished without suspending takes.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val block = TaskBlock(2, null, 9)
            label = 1
            // If updateState returns a real value instead of the marker, execution continues
            // straight into the update below without leaving this method.
            if (GlanceUpdates.updateState(context, widgetId, block, this) === suspended) {
                return suspended
            }
        }
        // The widget is read only after the state step, so the update always sees state that
        // updateState has already written.
        val widget = arg3 as StatusWidget
        label = 2
        if (widget.update(context, widgetId, this) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }

    /**
     * Body of case 24. It loads widget options on the IO dispatcher and stores the list in the
     * state holder from arg2. When exactly one option exists, it also preselects that option's id
     * in the holder from arg3.
     */
    private fun loadWidgetConfigs(result: Any?): Any? {
        var loaded = result
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val repository = (arg1 as StatusIqWidgetConfigActivity).widgetRepository()
            label = 1
            // loaded holds either the list or the suspend marker. On a resume at label 1, loaded
            // keeps its initial value, which is the result passed in, so both paths reach the cast
            // below with the list.
            loaded = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, LoadBlock(repository, null, 4), this)
            val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
            if (loaded === suspended) {
                return suspended
            }
        }
        // The whole list is published even when empty, which replaces any earlier options in the
        // holder.
        val options = loaded as List<*>
        val optionsState = arg2 as MutableStateHolder
        optionsState.value = options
        // With one option, single cannot throw, and that option's id becomes the selection. With
        // zero or two or more options, the selection holder is left unchanged.
        if (options.size == 1) {
            (arg3 as MutableStateHolder).value = (CollectionOps.single(options) as WidgetOption).id
        }
        return UnitValue.INSTANCE
    }

    /**
     * Body of case 25. Without a network it returns NoInternet. Otherwise it fetches the status
     * pages, turns them into entities, deletes the stored pages and then inserts the new ones, and
     * returns ApiSuccess with the entity list. Steps 1, 2 and 3 resume after the request, the
     * delete and the insert. Any exception is tracked and turned into a failure result.
     */
    private fun fetchStatusPages(result: Any?): Any? {
        val repository = arg3 as StatusPageRepository
        val database: AppDatabase = repository.database
        val preferences = repository.preferences
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        // label is read once into step. Later writes to label inside this call do not change which
        // blocks below run.
        val step = label
        var requestedPortal: String? = null
        var entities: List<*>? = null
        if (step == 0) {
            ResultChecks.throwOnFailure(result)
            if (!AppUtils.isNetworkAvailable(repository.context)) {
                return NoInternet.INSTANCE
            }
            // The portal name is read before the request so the response can be checked against
            // the portal that is current when it arrives.
            requestedPortal = preferences.portalName()
        } else if (step == 1) {
            // After the request suspends, the portal name comes back from arg1, where it was
            // parked before the call.
            requestedPortal = arg1 as String?
        } else if (step == 2 || step == 3) {
            // Resumes after either database call only need the already built entity list, which
            // was parked in arg2.
            entities = arg2 as List<*>?
        } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            // Steps 0 and 1 share the response handling: step 0 makes the request, and step 1
            // takes the response from the resume result.
            if (step <= 1) {
                val response: Any?
                if (step == 0) {
                    val apiClient = repository.apiClient
                    val path = repository.resources.getString(R.string.statuspages_license)
                    arg1 = requestedPortal
                    label = 1
                    // The URL is the base URL followed by the path read from the
                    // statuspages_license string resource; the client is wrapped with
                    // withTimeout(90L) before the call.
                    response = apiClient.withTimeout(90L).fetchStatusPages(AppUtils.urls.baseUrl().concat(path), this)
                    if (response === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    response = result
                }
                // The wrapper exposes the parsed body, the raw okhttp Response and the error body.
                // Success needs a 2xx raw response and a non-null body.
                val wrapped = response as ApiResponse
                val body = wrapped.body as StatusPagesResponse?
                val raw: Response = wrapped.raw
                val successful = raw.isSuccessful
                var pages: Iterable<*> = EmptyItems.INSTANCE
                // The selected portal changed while the request was running.
                if (successful && body != null && !preferences.portalName().equals(requestedPortal)) {
                    // If the portal changed during the request, the result is ApiSuccess with the
                    // still empty page list, and the database and preferences are left untouched.
                    return ApiSuccess(pages)
                }
                // On failure, tracking gets the message parsed from the error body, or the HTTP
                // status code as text when none is parsed; the returned ApiError carries only the
                // parsed message. For example, a 404 with no readable error body tracks "404".
                if (!raw.isSuccessful || body == null) {
                    val errorBody: ResponseBody? = wrapped.errorBody
                    val message = ResultHelpers.readErrorMessage(if (errorBody != null) errorBody.string() else null)
                    val reported = message ?: raw.code.toString()
                    EventTracker.trackWithProps("Fetch_StatusPages_Failed-FAILURES", MapBuilders.mapOf(KeyValue("Error", reported)))
                    return ApiError(message, 2)
                }
                val listed = body.statusPages()
                if (listed != null) {
                    pages = listed
                }
                // Capacity comes from sizeOrDefault, which falls back to 10 when the iterable's
                // size is unknown.
                val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(pages, 10))
                entities = list
                val iterator = pages.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val nextIndex = index + 1
                    // index only goes negative after wrapping past Int.MAX_VALUE. indexOverflow
                    // throws, and the throw after it is never reached.
                    if (index < 0) {
                        OverflowChecks.indexOverflow()
                        // indexOverflow always throws
                        throw NullPointerException()
                    }
                    val page = next as StatusPageItem
                    // Only the first page is considered, and only when the stored status page id
                    // is the empty string. If demo mode is not active, that page's id and
                    // subdomain become the defaults, with null values stored as empty strings.
                    if (index == 0 && preferences.statusPageId().equals("")) {
                        if (!DemoMode.isActive()) {
                            var pageId = page.statusPageId()
                            if (pageId == null) {
                                pageId = ""
                            }
                            preferences.setStatusPageId(pageId)
                            var subdomain = page.subdomain()
                            if (subdomain == null) {
                                subdomain = ""
                            }
                            preferences.store.putString("default_status_page_subdomain", subdomain)
                        }
                    }
                    // Each entity takes its position in the response as its index and the current
                    // portal name. Null id, display name or subdomain become empty strings, so no
                    // entity has null text fields.
                    list.add(
                        StatusPageEntity(
                            index,
                            preferences.portalName(),
                            page.statusPageId() ?: "",
                            page.displayName() ?: "",
                            page.subdomain() ?: ""
                        )
                    )
                    index = nextIndex
                }
                val dao = database.statusPageDao()
                // The portal is no longer needed, so arg1 is cleared. arg2 keeps the entities for
                // resumes at steps 2 and 3.
                arg1 = null
                arg2 = entities
                label = 2
                // Stored pages are removed in one runInDatabase call and the new entities are
                // inserted in a later, separate one. Each is its own suspension point.
                if (CommonOps.runInDatabase(dao.database, false, true, DeleteStatusPagesBlock(18), this) === suspended) {
                    return suspended
                }
            } else if (step == 2) {
                ResultChecks.throwOnFailure(result)
            }
            // The insert runs when the delete finished inline or when resuming at step 2. Resuming
            // at step 3 only checks the result and goes on to return.
            if (step <= 2) {
                val dao = database.statusPageDao()
                arg1 = null
                arg2 = entities
                label = 3
                if (CommonOps.runInDatabase(dao.database, false, true, InsertStatusPagesBlock(5, dao, entities), this) === suspended) {
                    return suspended
                }
            } else {
                ResultChecks.throwOnFailure(result)
            }
            // The list returned here is the one built above. When resuming at step 3, it is the
            // copy restored from arg2.
            return ApiSuccess(entities)
        } catch (e: Exception) {
            e.printStackTrace()
            EventTracker.trackWithProps("Fetch_StatusPages_Failed-FAILURES", MapBuilders.mapOf(KeyValue("Error", e.message.toString())))
            return ResultHelpers.failureResult(e)
        }
    }

    /**
     * Body of case 26. For each entity in arg1, it starts an async load on the IO dispatcher in
     * the scope from arg3 and waits for all of them. It then sorts the summaries and returns their
     * entities in sorted order. The output list has the same length as the input.
     */
    private fun mapAffectedComponents(result: Any?): Any? {
        val repository = arg2 as StatusPageRepository
        val scope = arg3 as CoroutineScopeRef?
        var loaded = result
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val entities = arg1 as List<*>
            // The jobs are created in entity order; awaitAll gives back the summaries in the same
            // order, and they are sorted afterwards.
            val jobs = ArrayList<Any?>(CollectionSizes.sizeOrDefault(entities, 10))
            for (entity in entities) {
                jobs.add(CoroutineBuilders.async(scope, IoDispatcher.INSTANCE, StatusPageLoadBlock(entity as StatusPageEntity, repository, null), 2))
            }
            // The scope is not needed once every job has started, so it is dropped before
            // suspending.
            arg3 = null
            label = 1
            loaded = ResultHelpers.awaitAll(jobs, this)
            val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
            if (loaded === suspended) {
                return suspended
            }
        }
        val summaries = loaded as Iterable<*>
        // The sort order comes from a comparator built by wrapping a selector over the repository
        // twice. The order itself is defined inside those blocks.
        val selector = SelectorBlock(7, repository)
        val comparator = ComparatorBlock(8, selector)
        val sorted = CollectionOps.sortedWith(summaries, ComparatorBlock(7, comparator))
        if (!sorted.isEmpty()) {
            val counter = sorted.iterator()
            var active = 0
            while (counter.hasNext()) {
                val summary = counter.next() as StatusPageSummary
                if (summary.incidentCount + summary.maintenanceCount > 0 && ++active < 0) {
                    OverflowChecks.countOverflow()
                    // countOverflow always throws
                    throw NullPointerException()
                }
            }
        }
        // Only the entity of each sorted summary is kept, so the caller gets entities, not
        // summaries.
        val mapped = ArrayList<Any?>(CollectionSizes.sizeOrDefault(sorted, 10))
        val iterator = sorted.iterator()
        while (iterator.hasNext()) {
            mapped.add((iterator.next() as StatusPageSummary).entity)
        }
        return mapped
    }

    /**
     * Body of case 27. It returns false at once if the core is not ready. Otherwise it runs a
     * fixed sequence: device registration, a stats task, two engagement tasks, a feedback flush, a
     * session flush, and event sync. It returns false if stats or engagement data is still pending
     * afterwards, and true otherwise. Steps 1 to 9 resume after each call.
     */
    private fun isNetworkAllowed(result: Any?): Any? {
        val coordinator = arg3 as SyncCoordinator
        val sessionTracker = coordinator.sessionTracker
        val engagementStore = coordinator.engagementStore
        val statsStore = coordinator.statsStore
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        var allowed = true
        var pending: Any? = result
        val step = label
        // Steps 0 to 9 are the only valid resume points. Anything else ends with illegalState and
        // null.
        if (step < 0 || step > 9) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Every valid step checks the incoming result first, so a failed callee surfaces here
        // before any further work.
        ResultChecks.throwOnFailure(result)
        if (step == 0) {
            // The readiness check uses the application context from AppContextHolder. No sync step
            // runs when it fails.
            if (!AppticsCore.isReady(AppContextHolder.get())) {
                return false
            }
            val registrar = coordinator.deviceRegistrar
            label = 1
            if (registrar.register(false, this) === suspended) {
                return suspended
            }
        }
        // Each following block runs when the saved step is at or below its threshold, so a resume
        // skips work already done. For example, resuming with label 4 skips registration, stats
        // and both engagement tasks and continues at the feedback flush.
        if (step <= 1) {
            label = 2
            val store = statsStore as StatsStore
            if (CoroutineBuilders.withContext(store.context, StatsTask(store, false, null), this) === suspended) {
                return suspended
            }
        }
        if (step <= 3) {
            val first: EngagementStore
            val second: EngagementStore
            // On the first pass, engagementStore is parked in arg1 and arg2 so that a resume at
            // step 3 can run the second engagement task on it. Both slots refer to the same store.
            if (step <= 2) {
                arg1 = engagementStore
                arg2 = engagementStore
                label = 3
                if (CoroutineBuilders.withContext(engagementStore.context, EngagementTask(engagementStore, null, 0), this) === suspended) {
                    return suspended
                }
                second = engagementStore
                first = second
            } else {
                // On a resume at step 3, both stores are read back from the slots filled before
                // the suspension.
                second = arg2 as EngagementStore
                first = arg1 as EngagementStore
            }
            arg1 = first
            arg2 = null
            label = 4
            if (CoroutineBuilders.withContext(second.context, EngagementTask(second, null, 1), this) === suspended) {
                return suspended
            }
        }
        // arg1 is cleared here because no later step needs the engagement store from the slots.
        if (step <= 4) {
            val feedbackSender = coordinator.feedbackSender
            arg1 = null
            label = 5
            if (feedbackSender.flush(this) === suspended) {
                return suspended
            }
        }
        if (step <= 5) {
            val session = sessionTracker.currentSession()
            if (session != null) {
                // The current session, when there is one, is handled by a task launched in a fresh
                // IO scope. This call does not wait for that task before flushing on the tracker's
                // context.
                CoroutineBuilders.launch(ScopeUtils.newScope(IoDispatcher.INSTANCE), null, null, SessionTask(sessionTracker, session, null, 1), 3)
            }
            label = 6
            if (CoroutineBuilders.withContext(sessionTracker.context, FlushBlock(sessionTracker, null, 12), this) === suspended) {
                return suspended
            }
        }
        if (step <= 6) {
            val eventSyncer = coordinator.eventSyncer
            label = 7
            if (eventSyncer.sync(this) === suspended) {
                return suspended
            }
        }
        // hasPending may return at once or suspend. Either way its Boolean ends up in pending, and
        // on a resume at step 8 it arrives as the result.
        if (step <= 7) {
            label = 8
            pending = (statsStore as StatsStore).hasPending(this)
            if (pending === suspended) {
                return suspended
            }
        }
        if (step <= 8) {
            // Pending stats end the check with false without asking the engagement store. For
            // example, stats pending false and engagement pending true gives false; both false
            // gives true.
            if (pending as Boolean) {
                allowed = false
                return allowed
            }
            label = 9
            pending = engagementStore.hasPending(this)
            if (pending === suspended) {
                return suspended
            }
        }
        // On a resume at step 9, pending is the engagement store's answer passed in as the result.
        if (pending as Boolean) {
            allowed = false
        }
        return allowed
    }

    /**
     * Body of case 28. It builds a new GestureBlock with the captured block's source, handler and
     * state, gives it the scope and the pointer's position, and runs its body directly with this
     * as the completion. It returns Unit once that inner body finishes.
     */
    private fun awaitSubscription(result: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val gesture = arg1 as GestureBlock
            val scope = arg2 as GestureScope
            val position = (arg3 as PointerChange).position
            label = 1
            // Passing this as the inner block's completion means that when the inner body
            // completes after suspending, this body resumes at label 1 and returns Unit.
            val block = GestureBlock(gesture.source, gesture.handler, gesture.state, this)
            block.scope = scope
            block.position = position
            // invokeSuspend is called directly instead of through invoke, so the scope and
            // position fields must be set first, as done above.
            val outcome = block.invokeSuspend(unit)
            val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return unit
    }

    /**
     * Builds the fresh instance that invoke runs. It has the same caseIndex and the same captured
     * values. For the cases whose body reads the invoke argument, value is stored in arg3. For
     * example, case 7 receives its channel producer there, and case 8 its database.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return when (caseIndex) {
            0 -> CoroutineBlock(arg1 as PreferenceStore, arg2 as PreferenceKey, arg3, completion, 0)
            1 -> CoroutineBlock(arg1 as PreferenceStore, arg2 as PreferenceKey, arg3 as Long?, completion, 1)
            2 -> CoroutineBlock(arg1 as SheetAnimator, arg2 as AnimationSpecRef, arg3 as FrameListener, completion, 2)
            3 -> {
                val block = CoroutineBlock(arg1 as SuspendFunction2, arg2 as FutureCompleter, completion, 3)
                // For case 3, value is the scope later passed to the wrapped block.
                block.arg3 = value
                block
            }
            4 -> CoroutineBlock(arg1 as MaintenanceViewModel, arg2 as IncidentAffectedComponents, arg3 as MutableStateHolder, completion, 4)
            5 -> CoroutineBlock(arg1 as FlowOwner, arg2 as FlowReceiver, arg3 as AppPreferences, completion, 5)
            6 -> {
                val block = CoroutineBlock(arg2 as MarqueeNode, completion)
                block.arg3 = value
                block
            }
            7 -> {
                val block = CoroutineBlock(arg1 as WorkConstraints, arg2 as NetworkConstraintController, completion, 7)
                block.arg3 = value
                block
            }
            8 -> {
                val block = CoroutineBlock(arg1 as CleanupOptions, arg2 as List<*>, completion, 8)
                block.arg3 = value
                block
            }
            9 -> {
                val block = CoroutineBlock(arg1 as Calendar, arg2 as SessionTracker, completion, 9)
                block.arg3 = value
                block
            }
            // Case 10 goes back through its dedicated constructor, so the holder and supplier keep
            // their arg2 and arg3 places.
            10 -> CoroutineBlock(arg2 as ValueHolder, arg3 as SuspendSupplier, completion)
            11 -> CoroutineBlock(arg1 as CredentialService, arg2 as ValueHolder, arg3 as RequestOptions, completion, 11)
            12 -> {
                val block = CoroutineBlock(arg1 as ViewBinder, arg2 as RequestJob, completion, 12)
                block.arg3 = value
                block
            }
            13 -> {
                val block = CoroutineBlock(arg1 as SuspendFunction3, arg2 as InputHandle, completion, 13)
                block.arg3 = value
                block
            }
            // Cases 14, 25 and 27 carry only a receiver in arg3, and the invoke value is ignored.
            14 -> CoroutineBlock(arg3 as DeviceIdMigration, completion, 14)
            15 -> {
                val block = CoroutineBlock(arg1 as AppDatabase_Impl, arg2 as Array<String>, completion, 15)
                block.arg3 = value
                block
            }
            16 -> {
                val block = CoroutineBlock(arg1 as CompletableResult, arg2 as SuspendFunction2, completion, 16)
                block.arg3 = value
                block
            }
            17 -> {
                val block = CoroutineBlock(arg1 as SuspendFunction1, arg2 as DraggableStateImpl, completion, 17)
                block.arg3 = value
                block
            }
            18 -> {
                val block = CoroutineBlock(arg1 as DraggableStateImpl, arg2 as SuspendFunction2, completion, 18)
                block.arg3 = value
                block
            }
            19 -> {
                val block = CoroutineBlock(arg1 as SnapshotSource, arg2 as AnimatableRef, completion, 19)
                block.arg3 = value
                block
            }
            20 -> {
                val block = CoroutineBlock(arg1 as SessionWorker, arg2 as SessionManager, completion, 20)
                block.arg3 = value
                block
            }
            21 -> CoroutineBlock(arg1 as SettingsViewModel, arg2 as Activity, arg3 as Action0, completion, 21)
            22 -> {
                val block = CoroutineBlock(arg1 as CoroutineContextRef, arg2 as FlowRef, completion, 22)
                block.arg3 = value
                block
            }
            23 -> CoroutineBlock(arg1 as Context, arg2 as WidgetId, arg3 as StatusWidget, completion, 23)
            24 -> CoroutineBlock(arg1 as StatusIqWidgetConfigActivity, arg2 as MutableStateHolder, arg3 as MutableStateHolder, completion, 24)
            25 -> CoroutineBlock(arg3 as StatusPageRepository, completion, 25)
            26 -> {
                val block = CoroutineBlock(arg1 as List<*>, arg2 as StatusPageRepository, completion, 26)
                block.arg3 = value
                block
            }
            27 -> CoroutineBlock(arg3 as SyncCoordinator, completion, 27)
            28 -> CoroutineBlock(arg1 as GestureBlock, arg2 as GestureScope, arg3 as PointerChange, completion, 28)
            else -> {
                // Every caseIndex not matched above is rebuilt as 29, the else body in
                // invokeSuspend.
                val block = CoroutineBlock(arg1 as JobRef, arg2 as SuspendFunction2, completion, 29)
                block.arg3 = value
                block
            }
        }
    }

    /**
     * p2 is the completion for the new instance. The receiver itself is used only as a template;
     * the work always runs on the copy made by create.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        if (caseIndex == 5) {
            (create(p1, p2 as CoroutineContinuation?) as CoroutineBlock).invokeSuspend(unit)
            return SuspendMarker.COROUTINE_SUSPENDED
        }
        // For every case except 5, the body's return value is returned as is: a real result, or
        // the marker when the body suspended.
        return (create(p1, p2 as CoroutineContinuation?) as CoroutineBlock).invokeSuspend(unit)
    }

    /**
     * Dispatches on caseIndex. Each branch treats label 0 as the first run and other values as
     * resume points it has set itself. Cases 23 to 28 go to the helper methods above.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        val unit: Any = UnitValue.INSTANCE
        when (caseIndex) {
            // Case 0 reads one preferences snapshot from the data store. It returns the value
            // stored under the key in arg2, or the default in arg3 when there is no snapshot or no
            // value for that key.
            0 -> {
                val preferences: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    preferences = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val data = (arg1 as PreferenceStore).dataStore.getData()
                    label = 1
                    // firstOrNull takes only the first emitted snapshot, so later changes to the
                    // store do not affect this result.
                    preferences = FlowOps.firstOrNull(data, this)
                    if (preferences === suspended) {
                        return suspended
                    }
                }
                val snapshot = preferences as PreferencesSnapshot?
                if (snapshot != null) {
                    val stored = snapshot.get(arg2 as PreferenceKey)
                    if (stored != null) {
                        return stored
                    }
                }
                // The default is returned unchanged and may itself be null.
                return arg3
            }
            // Case 1 writes the Long from arg3 under the key in arg2 through the data store's edit
            // call and returns that call's result.
            1 -> {
                // value starts as the marker. If the edit suspends, the comparison below leaves
                // the marker in place and the marker is returned.
                var value: Any? = suspended
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dataStore = (arg1 as PreferenceStore).dataStore
                    val block = KeyValueBlock(arg2 as PreferenceKey, arg3 as Long?, null, 10)
                    label = 1
                    val edited = PreferenceOps.edit(dataStore, block, this)
                    // A non-suspending edit replaces the marker with its real result.
                    if (edited !== value) {
                        value = edited
                    }
                }
                return value
            }
            // Case 2 animates the animatable to 0 with the given spec and frame listener, then
            // marks the animator finished. running is cleared after finished is set, and also
            // before rethrowing when the animation call, a resumed failure or the finished write
            // throws.
            2 -> {
                val animator = arg1 as SheetAnimator
                val running = animator.running
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered on resume is rethrown only after running is cleared, the
                    // same as a failure thrown during the first run.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        running.value = false
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val animatable = animator.animatable
                        val spec = arg2 as AnimationSpecRef
                        val listener = arg3 as FrameListener
                        val frameBlock = FrameBlock(listener, animator, 1)
                        label = 1
                        if (AnimatableRef.animateToDefault(animatable, 0.0f, spec, frameBlock, this, 4) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        running.value = false
                        throw e
                    }
                }
                // finished is set only after the animation completes without error, whether that
                // happened inline or after a resume.
                try {
                    animator.finished.value = true
                } catch (e: Throwable) {
                    running.value = false
                    throw e
                }
                // On the normal path, running is cleared last, so observers never see running
                // false before finished is true.
                running.value = false
                return unit
            }
            // Case 3 runs the wrapped block with the scope and feeds its outcome to the
            // FutureCompleter. A value goes through set. Cancellation marks the completer as
            // attempted and cancels its future. Any other throwable goes through setException.
            // After any of these, the body returns Unit.
            3 -> {
                val completer = arg2 as FutureCompleter
                val step = label
                if (step != 0 && step != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                var scope: CoroutineScopeRef? = null
                // The scope is read only on the first run. A resume at step 1 does not need it
                // because the block has already been invoked.
                if (step == 0) {
                    ResultChecks.throwOnFailure(result)
                    scope = arg3 as CoroutineScopeRef
                }
                try {
                    val value: Any?
                    if (step == 1) {
                        // A resumed failure is rethrown inside the try, so it reaches the same
                        // handlers as a failure thrown by the block directly.
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        val block = arg1 as SuspendFunction2
                        label = 1
                        value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    // The value is handed to the completer whether it arrived inline or through
                    // the resume.
                    completer.set(value)
                } catch (e: CancellationException) {
                    // On cancellation, the tag and futures are cleared only if
                    // delegate.cancel(true) returns true. Otherwise they are left as they are.
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    // Every non-cancellation throwable is turned into an exceptional completion
                    // and is not rethrown.
                    completer.setException(e)
                }
                return unit
            }
            // Case 4 sends an edited duration for an affected component. It formats the view
            // model's start and end dates, calls updateAffectedComponent, and reacts to the result
            // type: success, error with a code, error without a code, or no internet. Label 2
            // resumes after the no-internet snackbar is emitted.
            4 -> {
                val dialogVisible = arg3 as MutableStateHolder
                val component = arg2 as IncidentAffectedComponents
                val viewModel = arg1 as MaintenanceViewModel
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Dates use the pattern yyyy-MM-dd HH:mm:ss in the default locale. An unset
                    // start or end date is sent as null.
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val startDate = viewModel.durationState().startDate.state.value as Date?
                    val start = if (startDate != null) format.format(startDate) else null
                    val endDate = viewModel.durationState().endDate.state.value as Date?
                    val end = if (endDate != null) format.format(endDate) else null
                    val repository = viewModel.repository
                    val statusPageId = viewModel.preferences.statusPageId()
                    val componentId = component.componentId
                    val startTimeMillis = component.startTimeMillis
                    label = 1
                    // The status page id comes from preferences when the request is made. The
                    // component supplies its own id and start time in milliseconds.
                    response = repository.updateAffectedComponent(statusPageId, componentId, start, end, startTimeMillis, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val apiResult = response as ApiResult
                // On success, the body shows a confirmation toast, records the edit event, closes
                // the dialog and refreshes the view model.
                if (apiResult is ApiSuccess) {
                    val context = viewModel.context
                    val message = context.getString(R.string.affected_component_updated_successfully)
                    AppUtils.showToast(context, message)
                    AnalyticsEvents.track("Edited_The_Duration-MAINTENANCE_ACTIONS", null)
                    DebugLogger.log("Event : ".concat("Edited_The_Duration-MAINTENANCE_ACTIONS"))
                    dialogVisible.value = false
                    viewModel.refresh()
                    return unit
                }
                // An error is tracked first. With a non-null code, it shows the message, or the
                // some_error string when there is no message, then closes the dialog and
                // refreshes. Without a code, it hides loading and shows an error dialog with the
                // message text.
                if (apiResult is ApiError) {
                    var errorMessage = apiResult.message
                    EventTracker.trackWithProps("Edit_Duration_Failed-FAILURES", MapBuilders.mapOf(KeyValue("Error", errorMessage.toString())))
                    if (apiResult.code != null) {
                        val context = viewModel.context
                        if (errorMessage == null) {
                            errorMessage = context.getString(R.string.some_error)
                        }
                        AppUtils.showToast(context, errorMessage)
                        dialogVisible.value = false
                        viewModel.refresh()
                        return unit
                    }
                    viewModel.hideLoading()
                    AppUtils.showErrorDialog(viewModel.context, errorMessage.toString())
                    return unit
                }
                // The result is expected to be one of the three shapes handled here. Any other
                // shape reaches Unreachable.fail and returns null.
                if (apiResult !is NoInternet) {
                    Unreachable.fail()
                    return null
                }
                // Loading is hidden before the snackbar is emitted, so the indicator is gone
                // whether or not the emit suspends.
                viewModel.hideLoading()
                val uiEvents = viewModel.eventBus.uiEvents
                val message = SnackbarMessage(viewModel.context.getString(R.string.no_internet), 2)
                label = 2
                if (uiEvents.emit(message, this) === suspended) {
                    return suspended
                }
                return unit
            }
            // Case 5 collects the owner's flow into a collector built from the receiver and
            // preferences. The first run returns the marker no matter what collectInto returns,
            // and invoke also returns the marker for this case.
            5 -> {
                var outcome: Any? = suspended
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // A resume at label 1 calls EasingCurve.unreachable() after checking the
                        // result. This branch then returns null.
                        EasingCurve.unreachable()
                    }
                    outcome = null
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = (arg1 as FlowOwner).flow
                    val collector = FlowCollectorBlock(8, arg2 as FlowReceiver, arg3 as AppPreferences)
                    label = 1
                    MutableEventFlow.collectInto(flow, collector, this)
                }
                return outcome
            }
            // Case 6 runs the marquee. It snaps the offset to 0, animates to the distance from
            // arg3, and snaps back to 0. If the animation throws, the error is parked, the offset
            // is still snapped to 0, and the error is rethrown. Steps 1 to 4 resume after each
            // snap or the animation.
            6 -> {
                val node = arg2 as MarqueeNode
                val offset = node.offset
                val step = label
                // Step 4 is the resume after the cleanup snap that followed a failure. The saved
                // error is rethrown once the snap's own result has been checked.
                if (step == 4) {
                    val pending = arg3 as Throwable
                    ResultChecks.throwOnFailure(result)
                    throw pending
                }
                // Step 3 is the resume after the final snap on the success path.
                if (step == 3) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                if (step < 0 || step > 4) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                var error: Throwable? = null
                // At step 2 the animation has ended. A failure from it is caught into error so
                // that the snap below still runs.
                if (step == 2) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    val spec: DurationSpec
                    val target: Float
                    if (step == 1) {
                        spec = arg1 as DurationSpec
                        target = arg3 as Float
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // A null distance means there is nothing to scroll, and the body ends
                        // without touching the offset.
                        val distance = arg3 as Float?
                        if (distance == null) {
                            return unit
                        }
                        val iterations = node.iterations
                        val initialDelay = node.initialDelayMillis
                        val repeatDelay = node.repeatDelayMillis
                        val velocity = node.velocity
                        // The duration is distance divided by the pixel speed per millisecond,
                        // rounded up. For example, a distance of 300 at a velocity of 60 px per
                        // second gives 300 / 0.06 = 5000 ms.
                        val durationMillis = Math.ceil(
                            (distance / (Math.abs(ScopeUtils.requireLayoutNode(node).density.toPx(velocity)) / 1000.0f)).toDouble()
                        ).toFloat().toInt()
                        val tween = TweenAnimation(durationMillis, repeatDelay, Easings.linear)
                        // startOffset works out to repeatDelay minus initialDelay. For example, an
                        // initial delay of 1200 and a repeat delay of 1200 give 0, and an initial
                        // delay of 0 with a repeat delay of 1200 gives 1200.
                        val startOffset = ((-repeatDelay + initialDelay) * -1).toLong()
                        // Int.MAX_VALUE iterations select an endless repeat. Any other count
                        // becomes a RepeatingAnimation that restarts each time.
                        spec = if (iterations == Int.MAX_VALUE) {
                            AnimationSpecs.repeatForever(tween, startOffset, 2)
                        } else {
                            RepeatingAnimation(iterations, tween, RepeatBehavior.Restart, startOffset)
                        }
                        target = distance
                        // The spec and target are parked in arg1 and arg3 so that a resume at step
                        // 1 can start the animation without recomputing them.
                        arg3 = distance
                        arg1 = spec
                        label = 1
                        if (offset.snapTo(this, 0.0f) === suspended) {
                            return suspended
                        }
                    }
                    try {
                        val animatable = node.offset
                        // The slots are cleared before the animation suspends because neither
                        // value is needed after it.
                        arg3 = null
                        arg1 = null
                        label = 2
                        if (AnimatableRef.animateToDefault(animatable, target, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Without an error, the offset is returned to 0 and the body completes. The value
                // returned there is Unit.
                if (error == null) {
                    label = 3
                    if (offset.snapTo(this, 0.0f) === suspended) {
                        return suspended
                    }
                    return unit
                }
                // The error is parked in arg3 so that a resume at step 4 can rethrow it after the
                // cleanup snap completes.
                arg3 = error
                arg1 = null
                label = 4
                if (offset.snapTo(this, 0.0f) !== suspended) {
                    throw error
                }
                return suspended
            }
            // Case 7 turns work network constraints into a channel of met or not-met states. It
            // builds a NetworkRequest, starts a timeout job, registers a callback that reports
            // into the producer, and waits until the channel closes, then unregisters.
            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val producer = arg3 as ChannelProducerScope
                    // An explicit request from the constraints takes precedence. Only without one
                    // is a request built from the required network type.
                    var request: NetworkRequest? = (arg1 as WorkConstraints).requiredNetworkRequest()
                    if (request == null) {
                        val networkType = (arg1 as WorkConstraints).requiredNetworkType
                        // No network requirement gives no request, and the channel is closed right
                        // away below.
                        if (networkType == NetworkTypeRequirement.NOT_REQUIRED) {
                            request = null
                        } else {
                            // Every built request starts from the same fixed capability codes
                            // added and removed here. The branches below only add to it.
                            var builder = NetworkRequest.Builder().addCapability(12)
                                .addCapability(16).removeCapability(15).removeCapability(13)
                            // On API 30 and above, the temporarily unmetered type adds one extra
                            // capability code and skips the ordinal switch.
                            if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkTypeRequirement.TEMPORARILY_UNMETERED) {
                                request = builder.addCapability(25).build()
                            } else {
                                // Ordinals 2, 3 and 4 each add one capability or transport code.
                                // Any other ordinal builds the request with only the base
                                // capabilities.
                                val ordinal = networkType.ordinal
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal == 4) {
                                            builder = builder.addTransportType(0)
                                        }
                                    } else {
                                        builder = builder.addCapability(18)
                                    }
                                } else {
                                    builder = builder.addCapability(11)
                                }
                                request = builder.build()
                            }
                        }
                    }
                    // Closing with a null cause ends the flow normally, with no callback
                    // registered and no timeout job started.
                    if (request == null) {
                        (producer as ChannelProducer).close(null)
                        return unit
                    }
                    // The timeout job is launched in the producer scope and passed to the callback
                    // together with the producer.
                    val timeoutJob = CoroutineBuilders.launch(producer, null, null, TimeoutBlock(arg2 as NetworkConstraintController, producer, null, 12), 3)
                    val callback = CallbackBlock(13, timeoutJob, producer)
                    val unregister: Action0
                    // On API 30 and above, all trackers share one default network callback
                    // registry instead of each registering its own request.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val registry = DefaultNetworkCallbackRegistry.INSTANCE
                        val connectivityManager: ConnectivityManager = (arg2 as NetworkConstraintController).connectivityManager
                        // The registry's map is shared, so reads and writes happen under its lock.
                        // The platform callback is registered only when the map was empty before
                        // this put.
                        synchronized(DefaultNetworkCallbackRegistry.lock) {
                            val requests = DefaultNetworkCallbackRegistry.requests
                            val empty = requests.isEmpty()
                            requests.put(callback, request)
                            if (empty) {
                                WorkLogger.get()
                                connectivityManager.registerDefaultNetworkCallback(registry)
                            } else if (DefaultNetworkCallbackRegistry.hasCapabilities && DefaultNetworkCallbackRegistry.isBlocked != null) {
                                // When the registry already has capabilities and a blocked flag,
                                // the new callback is told the current state at once: met only if
                                // not blocked and the request is satisfied by those capabilities.
                                WorkLogger.get()
                                val capabilities: NetworkCapabilities = DefaultNetworkCallbackRegistry.capabilities
                                val blocked = DefaultNetworkCallbackRegistry.isBlocked
                                callback.invoke(
                                    if (!blocked && request.canBeSatisfiedBy(capabilities)) ConstraintsMet.INSTANCE else ConstraintsNotMet(7)
                                )
                            }
                        }
                        // The unregister action gets the callback and connectivity manager so that
                        // it can remove this tracker's entry from the registry.
                        unregister = UnregisterBlock(27, callback, connectivityManager)
                    } else {
                        // Below API 30, each tracker registers its own callback for its own
                        // request.
                        val connectivityManager: ConnectivityManager = (arg2 as NetworkConstraintController).connectivityManager
                        val networkCallback = NetworkCallbackAdapter(callback)
                        val registered = BooleanHolder()
                        try {
                            WorkLogger.get()
                            connectivityManager.registerNetworkCallback(request, networkCallback)
                            registered.value = true
                        } catch (e: RuntimeException) {
                            // Only an exception whose class name ends in TooManyRequestsException
                            // is absorbed; it is reported as not met and registered stays false.
                            // Any other RuntimeException propagates.
                            if (!StringOps.endsWith(e.javaClass.name, "TooManyRequestsException", false)) {
                                throw e
                            }
                            WorkLogger.get()
                            callback.invoke(ConstraintsNotMet(7))
                        }
                        unregister = UnregisterCallbackBlock(registered, connectivityManager, networkCallback, 12)
                    }
                    // awaitClose suspends until the channel closes and then runs the unregister
                    // action. Label 1 resumes after that and returns Unit.
                    val awaitBlock = AwaitCloseBlock(23, unregister)
                    label = 1
                    if (ChannelOps.awaitClose(producer, awaitBlock, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Case 8 runs one of two EventDaoTask variants on the events list against the database
            // in arg3. The succeeded flag on the options picks variant 0 or 1. Labels 1 and 2
            // resume after either run.
            8 -> {
                val runner = DbRunners.runner
                val events = arg2 as List<*>
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val db = arg3 as AppticsDB
                    // Both branches go through the object returned by G() and its database, run by
                    // the same runner with the same flag. They differ only in the task variant.
                    if ((arg1 as CleanupOptions).succeeded) {
                        val dao = db.G()
                        label = 1
                        if (runner.run(dao.database as RoomDatabaseBase, true, EventDaoTask(dao, events, 0), this) === suspended) {
                            return suspended
                        }
                    } else {
                        val dao = db.G()
                        label = 2
                        if (runner.run(dao.database as RoomDatabaseBase, true, EventDaoTask(dao, events, 1), this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    // Both resume points lead to the same ending; only the result is checked.
                    if (label != 1 && label != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                }
                return unit
            }
            // Case 9 runs two database tasks in sequence through the object returned by G(). The
            // first is built with the calendar's time in milliseconds, and the second is DaoTask
            // variant 4. Label 1 resumes between them and label 2 after the second.
            9 -> {
                val runner = DbRunners.runner
                val db: AppticsDB
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On a resume at label 1, the database comes back from arg3, where it was
                    // re-parked before the first task suspended.
                    db = arg3 as AppticsDB
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    db = arg3 as AppticsDB
                    val olderDao = db.G()
                    val timeInMillis = (arg1 as Calendar).timeInMillis
                    // arg3 already holds db. Writing it again keeps it there for the resume at
                    // label 1.
                    arg3 = db
                    label = 1
                    if (runner.run(olderDao.database as RoomDatabaseBase, true, DaoTimeTask(olderDao, timeInMillis, 3), this) === suspended) {
                        return suspended
                    }
                }
                // G() is called again on the database for the second task instead of reusing the
                // first result.
                val dao = db.G()
                arg3 = null
                label = 2
                if (runner.run(dao.database as RoomDatabaseBase, true, DaoTask(4, dao), this) === suspended) {
                    return suspended
                }
                return unit
            }
            // Case 10 asks the supplier for a value and stores it in the holder. The store happens
            // only after the supplier finishes, inline or after a resume.
            10 -> {
                val value: Any?
                val holder: ValueHolder
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = arg1 as ValueHolder
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    holder = arg2 as ValueHolder
                    val supplier = arg3 as SuspendSupplier
                    // The holder is copied to arg1 before suspending, and the resume branch reads
                    // it from there.
                    arg1 = holder
                    label = 1
                    value = supplier.get(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                holder.value = value
                return unit
            }
            // Case 11 makes a request with the parameters held in arg2 and the options in arg3,
            // and returns the outcome wrapped in a ResultBox.
            11 -> {
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    // A resumed result arrives boxed and is unwrapped here, so both paths hand the
                    // raw outcome to the single wrapping at the end.
                    outcome = (result as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    val service = arg1 as CredentialService
                    val params = (arg2 as ValueHolder).value as RequestParams
                    val primary = params.primary
                    val secondary = params.secondary
                    val options = arg3 as RequestOptions
                    val items = params.items
                    label = 1
                    // The request takes the params' primary, secondary and items, plus the
                    // options.
                    outcome = service.request(primary, secondary, options, items, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return ResultBox(outcome)
            }
            // Case 12 starts an async request on the main immediate dispatcher, disposes the
            // request manager for the target's view, and then awaits and returns the request's
            // value.
            12 -> {
                val binder = arg1 as ViewBinder
                var value: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = arg3 as CoroutineScopeRef
                    // The request is started before dispose is called, so dispose runs after the
                    // async job has been created.
                    val deferred = CoroutineBuilders.async(scope, MainDispatcherHolder.main.immediate, RequestBlock(arg2 as RequestJob, binder, null, 1), 2)
                    ViewRequests.requestManager((binder.target as ViewTarget).view).dispose()
                    label = 1
                    // await may return the value at once, or the marker, which is returned
                    // unchanged for the resume.
                    value = deferred.await(this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Case 13 invokes the three-argument block with the scope and input. The first run
            // always returns the marker, whatever the block returns, and a resume at label 1
            // returns Unit.
            13 -> {
                val value: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = unit
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = arg3 as CoroutineScopeRef
                    val block = arg1 as SuspendFunction3
                    val input = arg2 as InputHandle
                    label = 1
                    block.invoke(scope, input, this)
                    value = suspended
                }
                return value
            }
            // Case 14 migrates device identity preferences. It reads randomId and key, runs the
            // migration block on the IO dispatcher, writes back the saved values and the base data
            // centre, runs a tracker task, and initialises the core again. Labels 1 and 2 resume
            // after the migration and the tracker task.
            14 -> {
                val migration = arg3 as DeviceIdMigration
                val preferences: SharedPreferences = migration.preferences
                val randomId: String?
                val key: String?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            AppticsCore.ensureInitialized()
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    key = arg2 as String?
                    randomId = arg1 as String?
                    ResultChecks.throwOnFailure(result)
                } else {
                    // ensureInitialized runs both before the migration and after the final step,
                    // on the inline path and on a resume at label 2.
                    ResultChecks.throwOnFailure(result)
                    AppticsCore.ensureInitialized()
                    // Both values are read before the migration runs and parked in arg1 and arg2,
                    // so the write-back uses the pre-migration values.
                    randomId = preferences.getString("randomId", null)
                    key = preferences.getString("key", null)
                    preferences.getInt("deviceTrackingStatus", 4)
                    arg1 = randomId
                    arg2 = key
                    label = 1
                    if (CoroutineBuilders.withContext(IoDispatcher.INSTANCE, MigrationBlock(migration, null, 11), this) === suspended) {
                        return suspended
                    }
                }
                // Each value is written back only if it was non-null before the migration. base_dc
                // is always rewritten from the current config. apply stores the change without
                // waiting for the disk write.
                val editor: SharedPreferences.Editor = preferences.edit()
                if (randomId != null) {
                    editor.putString("randomId", randomId)
                }
                if (key != null) {
                    editor.putString("key", key)
                }
                // The data centre value comes from the config at this moment, not from anything
                // read earlier.
                editor.putString("base_dc", AppticsCore.config().baseDc())
                editor.apply()
                val tracker = migration.tracker
                val block = TaskBlock(2, null, 4)
                arg1 = null
                arg2 = null
                label = 2
                // The saved identity is no longer needed, so both slots are cleared before this
                // suspension.
                if (AppticsCore.runWith(tracker, block, this) === suspended) {
                    return suspended
                }
                AppticsCore.ensureInitialized()
                return unit
            }
            // Case 15 clears tables on a Room connection. It syncs the invalidation tracker when
            // outside a transaction, clears the named tables in an IMMEDIATE transaction, and
            // then, outside a transaction, runs a full WAL checkpoint and a VACUUM. It then
            // notifies the invalidation tracker's notifier of all tables. Steps 1 to 6 resume
            // after each call.
            15 -> {
                val database: RoomDatabaseBase = arg1 as AppDatabase_Impl
                val step = label
                // Step 6 resumes after VACUUM, so only the notification is left.
                if (step == 6) {
                    ResultChecks.throwOnFailure(result)
                    val tracker = database.invalidationTracker()
                    tracker.notifier.notifyTables(tracker.tableIds, tracker.tableNames)
                    return unit
                }
                // Steps 0 to 6 are the only valid resume points.
                if (step < 0 || step > 6) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val connection: TransactionConnection
                if (step == 0) {
                    ResultChecks.throwOnFailure(result)
                    connection = arg3 as TransactionConnection
                } else {
                    // For every resume, the connection comes back from arg3, which is set again
                    // before each suspension.
                    connection = arg3 as TransactionConnection
                    ResultChecks.throwOnFailure(result)
                }
                // The tracker is synced only when the connection is not already inside a
                // transaction. A true answer skips straight to the clear.
                if (step <= 1) {
                    val inTransaction: Any?
                    if (step == 0) {
                        arg3 = connection
                        label = 1
                        inTransaction = connection.inTransaction(this)
                        if (inTransaction === suspended) {
                            return suspended
                        }
                    } else {
                        inTransaction = result
                    }
                    if (!(inTransaction as Boolean)) {
                        val tracker = database.invalidationTracker()
                        arg3 = connection
                        label = 2
                        if (tracker.sync(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The list of table names from arg2 is handed to ClearTablesBlock, which runs
                // inside the transaction.
                if (step <= 2) {
                    val clearBlock = ClearTablesBlock(arg2 as Array<String>, null)
                    arg3 = connection
                    label = 3
                    if (connection.withTransaction(TransactionMode.IMMEDIATE, clearBlock, this) === suspended) {
                        return suspended
                    }
                }
                // The transaction state is checked again after the clear, either inline or from
                // the resume result at step 4.
                if (step <= 4) {
                    val stillInTransaction: Any?
                    if (step <= 3) {
                        arg3 = connection
                        label = 4
                        stillInTransaction = connection.inTransaction(this)
                        if (stillInTransaction === suspended) {
                            return suspended
                        }
                    } else {
                        stillInTransaction = result
                    }
                    // If the connection is still inside a transaction, the body returns Unit with
                    // no checkpoint, VACUUM or notification, since SQLite does not allow VACUUM
                    // inside a transaction.
                    if (stillInTransaction as Boolean) {
                        return unit
                    }
                    arg3 = connection
                    label = 5
                    // The checkpoint runs before VACUUM, so the VACUUM runs after the WAL contents
                    // have been written back.
                    if (SqlExec.execute(connection, "PRAGMA wal_checkpoint(FULL)", this) === suspended) {
                        return suspended
                    }
                }
                arg3 = null
                label = 6
                // The connection is not needed after VACUUM, so arg3 is cleared first.
                if (SqlExec.execute(connection, "VACUUM", this) === suspended) {
                    return suspended
                }
                // The notification reports every table id and name the tracker knows, not just the
                // cleared ones.
                val tracker = database.invalidationTracker()
                tracker.notifier.notifyTables(tracker.tableIds, tracker.tableNames)
                return unit
            }
            // Case 16 runs the block with the scope and completes the CompletableResult with the
            // outcome. A value completes it directly. Any throwable, whether thrown inline or
            // delivered on resume, completes it with CompletedWithError(error, false).
            16 -> {
                val outcome: Any?
                val deferred: CompletableResult
                val step = label
                if (step != 0 && step != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On a resume, the deferred comes from arg3, which held the scope until it was
                // replaced below.
                if (step == 1) {
                    deferred = arg3 as CompletableResult
                    // A resumed failure is caught into a ResultFailure instead of propagating, so
                    // the deferred is always completed on this path.
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = arg3 as CoroutineScopeRef
                    deferred = arg1 as CompletableResult
                    val block = arg2 as SuspendFunction2
                    outcome = try {
                        // The scope is no longer needed once the block starts, so arg3 is reused
                        // to keep the deferred for the resume.
                        arg3 = deferred
                        label = 1
                        val value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                // exceptionOrNull tells a ResultFailure apart from a plain value, and only the
                // failure is unwrapped.
                val error = ResultBox.exceptionOrNull(outcome)
                if (error == null) {
                    deferred.completeWith(outcome)
                } else {
                    deferred.completeWith(CompletedWithError(error, false))
                }
                return unit
            }
            // Case 17 invokes the block with a CallbackBlock built from the scroll scope and the
            // draggable state, and returns Unit when the block finishes.
            17 -> {
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scrollScope = arg3 as ScrollScopeRef
                    val block = arg1 as SuspendFunction1
                    val state = arg2 as DraggableStateImpl
                    val callback = CallbackBlock(26, scrollScope, state)
                    label = 1
                    if (block.invoke(callback, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Case 18 attaches the receiver to the draggable state, then invokes the block on the
            // state's own scroll scope.
            18 -> {
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val receiver = arg3 as ScrollReceiver
                    val state = arg1 as DraggableStateImpl
                    // The receiver is set before the block runs, so code inside the block already
                    // sees it.
                    state.receiver = receiver
                    val block = arg2 as SuspendFunction2
                    val scrollScope = state.scrollScope
                    label = 1
                    if (block.invoke(scrollScope, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Case 19 turns reads of the snapshot source into a flow and collects it into a
            // collector built from the animatable and the scope. It completes only when collection
            // ends.
            19 -> {
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = arg3 as CoroutineScopeRef
                    val source = arg1 as SnapshotSource
                    val flow = SnapshotFlows.fromSnapshot(SnapshotReader(source, 4))
                    val collector = FlowCollectorBlock(11, arg2 as AnimatableRef, scope)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Case 20 runs the session work inside a coroutine scope built from the worker's app
            // context, the session work block and a timeout handler, and returns that scope's
            // result or the marker.
            20 -> {
                val worker: BaseWorker = arg1 as SessionWorker
                var value: Any? = suspended
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val timeoutScope = arg3 as TimeoutScope
                    val context = worker.appContext
                    val onTimeout = TimeoutHandlerBlock(timeoutScope, worker, null, 1)
                    val work = SessionWorkBlock(timeoutScope, worker, arg2 as SessionManager, null, 5)
                    label = 1
                    // Both the work block and the timeout handler get the same timeout scope and
                    // worker.
                    val outcome = ScopeUtils.coroutineScope(ScopedBlock(context, work, onTimeout, null, 21), this)
                    if (outcome !== value) {
                        value = outcome
                    }
                }
                return value
            }
            // Case 21 logs the user out. It shows loading and clears the session cache. In demo
            // mode it unsubscribes push, exits demo mode and logs out locally; otherwise it signs
            // out and branches on the sign-out result. Labels 1 to 7 mark the emits, the logout
            // and the sign-out.
            21 -> {
                val viewModel = arg1 as SettingsViewModel
                val preferences = viewModel.preferences
                val pushManager = viewModel.pushManager
                val accountManager = viewModel.accountManager
                val events = viewModel.events
                val application: StatusIqApplication = viewModel.application
                var step = label
                // Steps 0 to 7 are the only valid resume points.
                if (step < 0 || step > 7) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                // Steps 3, 5 and 6 are resumes after a LogoutFinished emit, and all of them end
                // with the logout signal and a success toast.
                if (step == 3 || step == 5 || step == 6) {
                    accountManager.logoutSignal.tryEmit(unit)
                    AppUtils.showToastResource(application, R.string.logout_success)
                    return unit
                }
                var signOutResult: Any? = result
                // Step 1 resumes after ShowLoading was emitted and joins the first run at the
                // cache clear.
                if (step == 0 || step == 1) {
                    if (step == 0) {
                        label = 1
                        if (events.emit(ShowLoading.INSTANCE, this) === suspended) {
                            return suspended
                        }
                    }
                    viewModel.sessionCache.clear()
                    // The sign-out is asked to check the session only when isSessionCheckNeeded is
                    // set in stored preferences.
                    if (!DemoMode.isActive()) {
                        val checkSession = preferences.store.backing.getBoolean("isSessionCheckNeeded")
                        label = 4
                        signOutResult = accountManager.signOut(checkSession, true, this)
                        if (signOutResult === suspended) {
                            return suspended
                        }
                        // Setting step to 4 sends a sign-out that finished inline into the same
                        // result handling as a resume at label 4.
                        step = 4
                    } else {
                        // The push client is unsubscribed using the literal argument shown before
                        // the push data is cleared and demo mode is exited.
                        pushManager.client.unsubscribe("848012426")
                        pushManager.clear()
                        DemoMode.exit()
                        val logoutHandler = viewModel.logoutHandler
                        label = 2
                        if (logoutHandler.logout(this) === suspended) {
                            return suspended
                        }
                        // Setting step to 2 lets a logout that finished inline continue into the
                        // demo finish below, the same as a resume at label 2.
                        step = 2
                    }
                }
                // The demo path stops loading, clears every widget, emits LogoutFinished, then
                // signals logout and shows the success toast.
                if (step == 2) {
                    viewModel.setLoading(false)
                    WidgetUpdater.clearAll(application)
                    label = 3
                    if (events.emit(LogoutFinished(unit), this) === suspended) {
                        return suspended
                    }
                    accountManager.logoutSignal.tryEmit(unit)
                    AppUtils.showToastResource(application, R.string.logout_success)
                    return unit
                }
                // The sign-out result is read by ordinal. 0 asks the user to sign in again, 1
                // finishes the logout, 2 depends on the session-check flag, and any other value
                // reaches Unreachable.fail.
                if (step == 4) {
                    val ordinal = (signOutResult as SignOutResult).ordinal
                    // For ordinal 0, re-authentication runs in the view model scope with its own
                    // success and cancel actions, and this body returns without emitting
                    // LogoutFinished.
                    if (ordinal == 0) {
                        AppUtils.showToastResource(application, R.string.account_signed_out)
                        val activity = arg2 as Activity
                        val action = arg3 as Action0
                        val onSignedIn = ActionBlock(4, action)
                        val onCancelled = NoOpBlock(26)
                        CoroutineBuilders.launch(ViewModels.scope(viewModel), null, null, ReauthBlock(viewModel, onSignedIn, onCancelled, activity, null, 5), 3)
                        return unit
                    }
                    // For ordinal 1, the body stops loading, emits LogoutFinished, signals logout
                    // and shows the success toast.
                    if (ordinal == 1) {
                        viewModel.setLoading(false)
                        label = 5
                        if (events.emit(LogoutFinished(unit), this) === suspended) {
                            return suspended
                        }
                        accountManager.logoutSignal.tryEmit(unit)
                        AppUtils.showToastResource(application, R.string.logout_success)
                        return unit
                    }
                    // Ordinals 0 to 2 are the only ones handled; any other value returns null
                    // after Unreachable.fail.
                    if (ordinal != 2) {
                        Unreachable.fail()
                        return null
                    }
                    // For ordinal 2 with session checking on, the body finishes the same way as
                    // for ordinal 1.
                    if (preferences.store.backing.getBoolean("isSessionCheckNeeded")) {
                        viewModel.setLoading(false)
                        label = 6
                        if (events.emit(LogoutFinished(unit), this) === suspended) {
                            return suspended
                        }
                        accountManager.logoutSignal.tryEmit(unit)
                        AppUtils.showToastResource(application, R.string.logout_success)
                        return unit
                    }
                    // For ordinal 2 with session checking off, LogoutFinished is emitted and the
                    // body then falls through to the error path. A resume at label 7 reaches that
                    // path as well.
                    label = 7
                    if (events.emit(LogoutFinished(unit), this) === suspended) {
                        return suspended
                    }
                }
                // The error path launches ErrorBlock in the view model scope and shows the
                // some_error toast.
                CoroutineBuilders.launch(ViewModels.scope(viewModel), null, null, ErrorBlock(viewModel, null, 10), 3)
                AppUtils.showToastResource(application, R.string.some_error)
                return unit
            }
            // Case 22 forwards every upstream value to the send scope in arg3. It collects
            // directly when the context is EmptyContext, and inside withContext otherwise. Labels
            // 1 and 2 resume after either collection.
            22 -> {
                val upstream = arg2 as FlowRef
                val context = arg1 as CoroutineContextRef
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val producer = arg3 as SendScope
                    // An empty context needs no switch, so upstream is collected in the caller's
                    // context with a SendCollector.
                    if (CommonOps.areEqual(context, EmptyContext.INSTANCE)) {
                        val collector = SendCollector(producer, 0)
                        label = 1
                        if (upstream.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // With any other context, collection and sending happen inside
                        // withContext(context).
                        val block = CollectBlock(upstream, producer, null, 0)
                        label = 2
                        if (CoroutineBuilders.withContext(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    // Both resume points end the same way, once the collection has completed.
                    if (label != 1 && label != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                }
                return unit
            }
            // Cases 23 to 28 are handled by the private helpers above, which read and write the
            // same label and arg fields.
            23 -> return loadAndShowWidget(result)
            24 -> return loadWidgetConfigs(result)
            25 -> return fetchStatusPages(result)
            26 -> return mapAffectedComponents(result)
            27 -> return isNetworkAllowed(result)
            28 -> return awaitSubscription(result)
            else -> {
                // The else body, rebuilt by create as case 29, waits for the job in arg1 to
                // finish, then invokes the block from arg2 with the scope. Label 1 resumes after
                // the join and label 2 after the block.
                val scope: CoroutineScopeRef
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = arg3 as CoroutineScopeRef
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = arg3 as CoroutineScopeRef
                    val job = arg1 as JobRef
                    // The scope is kept in arg3 across the join so that a resume at label 1 can
                    // still pass it to the block.
                    arg3 = scope
                    label = 1
                    if (job.join(this) === suspended) {
                        return suspended
                    }
                }
                val block = arg2 as SuspendFunction2
                // arg3 is cleared before the block runs because nothing after it needs the scope.
                arg3 = null
                label = 2
                if (block.invoke(scope, this) === suspended) {
                    return suspended
                }
                return unit
            }
        }
    }
}
