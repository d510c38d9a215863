/*
 * Runs one of thirty independent suspend bodies, chosen by caseId, as a two-argument suspend
 * lambda. The bodies clear tables, run crash sync, report a throwable, collect flows, build
 * component group lists, fetch a token, log in, drive a frame loop, extend maintenance, run
 * animations and more. invoke copies the object through create, carrying firstArg and, for cases
 * 19 and 24, the state integer, then runs the copy's invokeSuspend with Unit. Each body is a
 * resumable state machine: it records its resume point in state before calling a suspending
 * function and returns the suspension marker if that call suspends. The continuation then calls
 * invokeSuspend again with the callee's result, and the body picks up at the recorded step.
 */
package unnamed

import android.util.Log
import com.zoho.apptics.crash.AppticsCrashTracker
import com.zoho.apptics.feedback.AppticsFeedbackModuleImpl
import com.zoho.apptics.feedback.ui.AppticsFeedbackViewModel
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.data.Incidents
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * Suspend block shared by several coroutines; [caseId] selects which body runs.
 */
class TokenRefreshCall : CoroutineLambda, BinaryFunction<Any?, Any?, Any?> {
    /**
     * Fixed for the life of an instance. create and invokeSuspend both switch on it, so a copy
     * always runs the same body as its source. Any value outside 0 to 28 falls to the final branch
     * in both switches.
     */
    val caseId: Int
    /**
     * Receiver of the chosen body, cast to a different type in each case; a receiver of the wrong
     * type fails with ClassCastException at that cast. Case 1 starts with no receiver, stores its
     * sync manager here across one suspension, then sets it back to null.
     */
    var firstArg: Any? = null
    /**
     * Resume point: 0 on the first run, 1 or 2 after a suspension. Any other value makes a body
     * report an illegal resume. Cases 19 and 24 never check it as a step and instead pass it as a
     * plain integer to select or extend.
     */
    var state: Int = 0

    /**
     * Always builds case 1 with no receiver and state 0; arity goes to the superclass unchanged,
     * and create calls this with 2.
     */
    constructor(arity: Int, completion: CoroutineContinuation<Any?>?) : super(arity, completion) {
        this.caseId = 1
    }

    /**
     * Used by create for every case except 1, 19 and 24; state stays 0, so the copy starts at the
     * top of its body.
     */
    constructor(firstArg: Any?, completion: CoroutineContinuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.firstArg = firstArg
    }

    /**
     * create uses this only for cases 19 and 24, whose bodies read state as input data rather than
     * as a resume point.
     */
    constructor(firstArg: Any?, state: Int, completion: CoroutineContinuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.firstArg = firstArg
        this.state = state
    }

    /**
     * Makes a fresh instance for each run, so two invocations of the same lambda never share a
     * half-finished state machine. value is ignored; only firstArg, and for cases 19 and 24 state,
     * carry over.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<UnitValue> {
        // Unchecked cast; the continuation becomes the completion of the new instance and is
        // resumed with the body's final result.
        val continuation = completion as CoroutineContinuation<Any?>
        when (caseId) {
            0 -> return TokenRefreshCall(this.firstArg, continuation, 0)
            // Case 1 drops firstArg because its body fills that field itself from CoreState.
            1 -> return TokenRefreshCall(2, continuation)
            2 -> return TokenRefreshCall(this.firstArg, continuation, 2)
            3 -> return TokenRefreshCall(this.firstArg, continuation, 3)
            4 -> return TokenRefreshCall(this.firstArg, continuation, 4)
            5 -> return TokenRefreshCall(this.firstArg, continuation, 5)
            6 -> return TokenRefreshCall(this.firstArg, continuation, 6)
            7 -> return TokenRefreshCall(this.firstArg, continuation, 7)
            8 -> return TokenRefreshCall(this.firstArg, continuation, 8)
            9 -> return TokenRefreshCall(this.firstArg, continuation, 9)
            10 -> return TokenRefreshCall(this.firstArg, continuation, 10)
            11 -> return TokenRefreshCall(this.firstArg, continuation, 11)
            12 -> return TokenRefreshCall(this.firstArg, continuation, 12)
            13 -> return TokenRefreshCall(this.firstArg, continuation, 13)
            14 -> return TokenRefreshCall(this.firstArg, continuation, 14)
            15 -> return TokenRefreshCall(this.firstArg, continuation, 15)
            16 -> return TokenRefreshCall(this.firstArg, continuation, 16)
            17 -> return TokenRefreshCall(this.firstArg, continuation, 17)
            18 -> return TokenRefreshCall(this.firstArg, continuation, 18)
            19 -> return TokenRefreshCall(this.firstArg, state, continuation, 19)
            20 -> return TokenRefreshCall(this.firstArg, continuation, 20)
            21 -> return TokenRefreshCall(this.firstArg, continuation, 21)
            22 -> return TokenRefreshCall(this.firstArg, continuation, 22)
            23 -> return TokenRefreshCall(this.firstArg, continuation, 23)
            24 -> return TokenRefreshCall(this.firstArg, state, continuation, 24)
            25 -> return TokenRefreshCall(this.firstArg, continuation, 25)
            26 -> return TokenRefreshCall(this.firstArg, continuation, 26)
            27 -> return TokenRefreshCall(this.firstArg, continuation, 27)
            28 -> return TokenRefreshCall(this.firstArg, continuation, 28)
            else -> return TokenRefreshCall(this.firstArg, continuation, 29)
        }
    }

    /**
     * Entry point for the two-argument call. It builds a copy through create and runs it from
     * state 0 with Unit as the incoming result. For most cases it returns whatever the body
     * returns, a value or the suspension marker.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
        val unit: Any = UnitValue.instance
        // Holds for every caseId, because every branch of create returns this class.
        val call = create(value, completion as CoroutineContinuation<*>) as TokenRefreshCall
        when (caseId) {
            // The case 19 body never suspends, so its own return value is dropped and Unit is
            // returned directly.
            19 -> {
                call.invokeSuspend(unit)
                return unit
            }
            22, 23 -> {
                // These bodies never complete normally
                call.invokeSuspend(unit)
                // Returning the marker tells the caller to wait for the completion instead of
                // treating the call as finished.
                return suspended
            }
            else -> return call.invokeSuspend(unit)
        }
    }

    /**
     * Called first with Unit by invoke and later by the continuation with each callee's outcome.
     * Every body passes result to ResultChecks.throwOnFailure before using it, so a failed callee
     * rethrows inside the body unless a surrounding try catches it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = UnitValue.instance
        val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
        when (caseId) {
            // Clears the database tables synchronously, then awaits ComponentDao.deleteAll; the
            // delete is the only point where this body can pause.
            0 -> {
                val database = (firstArg as LoginRequest).database
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        database.clearTables()
                        val componentDao = database.componentDao()
                        // Set before the call so that, if deleteAll suspends, the resumed call
                        // takes branch 1 and only checks the result. The same order, state first
                        // and call second, is kept in every body below.
                        state = 1
                        if (ComponentDao.deleteAll(componentDao, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        // A state this body never records can only come from a wrong resume, so it
                        // is reported as illegal and no work runs.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Runs two SyncBlock steps in order on the sync manager's dispatcher, first the block
            // built with 0 and then the one built with 1. The second starts only after the first
            // has finished.
            1 -> {
                val exceptionSyncManager: ExceptionSyncManager
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val context = CoreState.context
                        exceptionSyncManager = CoreState.exceptionSyncManager.value as ExceptionSyncManager
                        // Saved in the field because the local variable does not survive a
                        // suspension; branch 1 reads it back.
                        this.firstArg = exceptionSyncManager
                        this.state = 1
                        if (ContextRunner.runInContext(
                                exceptionSyncManager.dispatcher,
                                SyncBlock(exceptionSyncManager, null, 0),
                                this
                            ) === suspended
                        ) return suspended
                    }
                    1 -> {
                        // Resumed after the first block finished: recover the manager saved before
                        // suspending, then fall through to the second step.
                        exceptionSyncManager = this.firstArg as ExceptionSyncManager
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Cleared before the second step, which needs nothing saved. Its resume in state 2
                // only checks the result.
                this.firstArg = null
                this.state = 2
                if (ContextRunner.runInContext(
                        exceptionSyncManager.dispatcher,
                        SyncBlock(exceptionSyncManager, null, 1),
                        this
                    ) === suspended
                ) return suspended
                return unit
            }
            // Reports the throwable held in firstArg. Instances of the named JavaScript exception
            // class are skipped; any other throwable is turned into JSON and passed to
            // handleUploadResult with the crash-enabled flag, and CrashSync is then flushed. An
            // Exception or Error in the report step ends the body with Unit and skips the flush.
            2 -> {
                val th = firstArg as Throwable
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after handleUploadResult: a failed upload ends the body without
                    // flushing, and a success continues to the flush below.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Exception) {
                        return unit
                    } catch (e: Error) {
                        return unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        // The class is looked up by name, so the check also works when that class
                        // is absent. ClassNotFoundException just falls through to normal
                        // reporting.
                        try {
                            // React Native JavaScript exceptions are not tracked here
                            if (Class.forName("com.facebook.react.common.JavascriptException").isInstance(th)) {
                                return unit
                            }
                        } catch (unused: ClassNotFoundException) {
                            // class not found
                        }
                        // A wrong type here throws ClassCastException, which the catch below turns
                        // into a Unit return.
                        val exceptionSyncManager = AppticsCrashTracker.w.value as ExceptionSyncManager
                        val obj: JSONObject = CoroutineHelpers.toCrashJson(th)
                        val enabled = CrashOptions.enabled
                        // Set before the upload, so a resumed call only checks its outcome and
                        // then reaches the flush.
                        state = 1
                        if (exceptionSyncManager.handleUploadResult(obj, enabled, this) === suspended) return suspended
                    } catch (e: Exception) {
                        return unit
                    } catch (e: Error) {
                        return unit
                    }
                }
                // Errors from the flush are swallowed, so a problem in CrashSync never escapes
                // from the report.
                try {
                    val modules = ModuleRegistry.modules
                    CrashSync.flush()
                } catch (unused: Exception) {
                } catch (unused: Error) {
                }
                return unit
            }
            // Wraps a source from the feedback module in FlowWrapper and collects each item with a
            // CollectBlock bound to the view model. The body finishes with Unit only when that
            // collection ends.
            3 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val events = AppticsFeedbackModuleImpl.n().b
                        val flow = FlowWrapper(0, events)
                        val viewModel = firstArg as AppticsFeedbackViewModel
                        val block = CollectBlock(viewModel, null, 1)
                        this.state = 1
                        if (FlowOps.collectEach(flow, block, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Applies StoreBlock to the owner's store and returns whatever SdkHelpers.applyTo
            // returns. If that is the suspension marker, the resume in state 1 returns the
            // delivered result unchanged.
            4 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val store = (firstArg as StoreOwner).store
                        val block = StoreBlock(2, null, 6)
                        state = 1
                        return SdkHelpers.applyTo(store, block, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Observes snapshot reads made through StateReader and runs each value through
            // MapBlock inside TransformLatestFlow, with SUSPEND buffering and an empty context.
            // StateCollector receives the mapped values, and the body completes when that
            // collection ends.
            5 -> {
                val owner = firstArg as StateOwner
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val snapshots = Snapshots.observe(StateReader(9, owner))
                        val mapBlock = MapBlock(owner, null, 17)
                        val concurrency = FlowDefaults.concurrency
                        val transform = LatestTransform(mapBlock, null)
                        val bufferMode = BufferMode.SUSPEND
                        val emptyContext = EmptyContext.instance
                        val flow = TransformLatestFlow(transform, snapshots, emptyContext, -2, bufferMode)
                        val collector = StateCollector(owner)
                        state = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Loads component rows, maps each one to Components, and builds a second list of
            // GroupItem entries. A group row is added only when the list does not already contain
            // an equal item, while every non-group row adds its own entry even when its id
            // repeats.
            6 -> {
                val rows: Any?
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val componentDao = (firstArg as ComponentRepository).database.componentDao()
                        state = 1
                        // Returns the rows directly or the suspension marker; in the second case
                        // the rows arrive later as result in state 1.
                        rows = DatabaseOps.runQuery(componentDao.database, true, false, QueryBlock(20), this)
                        if (rows === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        rows = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val groupStatusList = rows as List<ComponentEntity>
                // The initial capacity comes from CollectionSizes.sizeOrDefault with a fallback of
                // 10 and affects only allocation, not contents.
                val statusIQComponentGroups = ArrayList<Components>(CollectionSizes.sizeOrDefault(groupStatusList, 10))
                for (entity in groupStatusList) {
                    val components = Components(
                        entity.componentId,
                        entity.componentName,
                        entity.groupId,
                        entity.groupName,
                        entity.isGroup,
                        entity.isSelected
                    )
                    statusIQComponentGroups.add(components)
                }
                val arrayListOf = ArrayList<GroupItem>()
                for (components2 in statusIQComponentGroups) {
                    if (components2.isGroup) {
                        // If the id or name is null, toString yields the text "null" instead of
                        // failing.
                        val a = components2.componentGroupID.toString()
                        val a2 = components2.componentGroupDisplayName.toString()
                        val component = GroupItem(a, a2, true)
                        // contains relies on GroupItem equality. For example, two group rows with
                        // id 7 and the same name collapse into one entry only if equals compares
                        // those fields.
                        if (!arrayListOf.contains(component)) arrayListOf.add(component)
                        continue
                    }
                    val a3 = components2.componentGroupID.toString()
                    val a4 = components2.componentGroupDisplayName.toString()
                    arrayListOf.add(GroupItem(a3, a4, false))
                }
                // Returns both lists: the components in row order, and the group list built above.
                return ComponentsResult(statusIQComponentGroups, arrayListOf)
            }
            // Collects every event from the EventSource with EventBlock and finishes with Unit
            // once that flow completes; a failure delivered on resume rethrows.
            7 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val modules = ModuleRegistry.modules
                        SdkHelpers.isDebugEnabled()
                        val events = (firstArg as EventSource).events
                        val block = EventBlock(2, null, 2)
                        state = 1
                        if (FlowOps.collectEach(events, block, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Streams the view model's source into a TripleCollector that shares three ValueHolder
            // objects. The holders are created fresh on each run, so nothing held in them carries
            // over from an earlier run.
            8 -> {
                val viewModel = this.firstArg as FlowViewModel
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val first = ValueHolder()
                        val second = ValueHolder()
                        val third = ValueHolder()
                        val flow = viewModel.source.stream()
                        val collector = TripleCollector(first, second, third, viewModel, 2)
                        state = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Sets the logged-in flag to false through a new DataStoreRepository. Any Exception,
            // whether thrown at once or delivered on resume, is logged under DemoModeManager, and
            // the body still returns Unit.
            9 -> {
                val currentState = state
                val error: Exception = if (currentState != 0) {
                    if (currentState != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val app = firstArg as StatusIqApplication
                        val repository = DataStoreRepository(app)
                        state = 1
                        // If the save finished without suspending, the body ends here; otherwise
                        // state 1 checks the delivered result.
                        if (repository.saveOnLoggedInState(false, this) === suspended) return suspended
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                }
                Log.e("DemoModeManager", "Error clearing DataStore on restart: " + error.message)
                return unit
            }
            // Collects the flow only for its side effects; DiscardCollector receives every value,
            // and the body returns Unit when the flow ends.
            10 -> {
                val flow = firstArg as CollectableFlow
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        this.state = 1
                        if (flow.collect(DiscardCollector.instance, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Awaits the pending task with a null second argument and returns Unit, dropping
            // whatever value the task produced.
            11 -> {
                val task = firstArg as PendingTask
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        this.state = 1
                        if (TaskOps.await(task, null, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Calls refresh once and finishes with Unit after it completes; a failed refresh
            // rethrows from throwOnFailure in state 1.
            12 -> {
                val refresher = firstArg as Refresher
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        this.state = 1
                        if (refresher.refresh(this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Sends a JSON body with the app version id and aaid, and returns the token from a
            // successful response. A response not marked success returns null; a success without a
            // token field returns the default from optString.
            13 -> {
                val fetcher = firstArg as TokenFetcher
                val response: Any?
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val jSONObject = JSONObject()
                        val context = fetcher.context
                        jSONObject.put("appversionid", SdkHelpers.appInfo().appVersionId())
                        jSONObject.put("aaid", SdkHelpers.appInfo().aaid())
                        this.state = 1
                        // The request either returns the response directly or suspends; on resume
                        // the response arrives as result in state 1.
                        response = fetcher.request(jSONObject, this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        response = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val apiResponse = response as ApiResponse
                if (apiResponse.success) {
                    return apiResponse.body.optString("token")
                }
                return null
            }
            // Starts a session keyed by the starter's id. Any Throwable, thrown at once or
            // delivered on resume, is logged, and the Int returned by Log.e becomes the body's
            // result instead of Unit.
            14 -> {
                val currentState = state
                val error: Throwable = if (currentState != 0) {
                    if (currentState != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    } catch (t: Throwable) {
                        t
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val starter = firstArg as SessionStarter
                    val id = starter.id
                    val sessionKey = SessionKey(id)
                    try {
                        this.state = 1
                        if (starter.startSession(sessionKey, this) === suspended) return suspended
                        return unit
                    } catch (t: Throwable) {
                        t
                    }
                }
                return Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", error)
            }
            // Invokes the pending action once and completes with Unit after it finishes.
            15 -> {
                val action = firstArg as PendingAction
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        this.state = 1
                        if (action.invoke(this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Calls load once and completes with Unit, dropping the loader's own result.
            16 -> {
                val loader = firstArg as Loader
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        this.state = 1
                        if (loader.load(this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Takes the first value of the preference store's data flow and returns it as a map. A
            // null first value gives EmptyMap.instance.
            17 -> {
                val collect: Any?
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val data = (firstArg as PreferenceStore).dataStore.data
                        this.state = 1
                        collect = FlowTerminals.firstValue(data, this)
                        if (collect === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        collect = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val snapshot = collect as PreferenceSnapshot?
                return if (snapshot != null) snapshot.asMap() else EmptyMap.instance
            }
            // Animates the item's target to 0 with the spring spec built below; the remaining
            // arguments are passed through unchanged.
            18 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val target = (firstArg as AnimatedItem).animatable as AnimationTarget
                        val spec = AnimationSpecs.springOf(0.0f, 400.0f, 0.5f, 1)
                        this.state = 1
                        if (Animations.animate(target, 0.0f, spec, true, null, this, 8) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Passes state to select without suspending, which is why invoke can return Unit for
            // this case without waiting.
            19 -> {
                ResultChecks.throwOnFailure(result)
                (firstArg as PageSelector).select(state)
                return unit
            }
            // Collects the tracker's events with a FlowHandler. CancellationException is rethrown
            // so cancellation still propagates. Any other Exception is logged under the debug tag
            // only when debug is enabled, and the body returns Unit either way.
            20 -> {
                val currentState = state
                val error: Exception = if (currentState != 0) {
                    if (currentState != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    } catch (th: CancellationException) {
                        val modules = ModuleRegistry.modules
                        SdkHelpers.isDebugEnabled()
                        throw th
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val modules = ModuleRegistry.modules
                        SdkHelpers.isDebugEnabled()
                        val tracker = firstArg as LiveTracker
                        val flow = tracker.events
                        val handler = FlowHandler(4, tracker)
                        this.state = 1
                        if (flow.collect(handler, this) === suspended) return suspended
                        return unit
                    } catch (th: CancellationException) {
                        val modules = ModuleRegistry.modules
                        SdkHelpers.isDebugEnabled()
                        throw th
                    } catch (e: Exception) {
                        e
                    }
                }
                val modules = ModuleRegistry.modules
                if (SdkHelpers.isDebugEnabled()) {
                    Log.e("Apptics Debug", "AppticsLiveTrackImpl error", error)
                }
                return unit
            }
            // Runs the login request on the worker pool dispatcher, then branches on the outcome:
            // success, error, loading, or any other type, which goes to NoBranch.fail.
            21 -> {
                val viewModel = firstArg as LoginViewModel
                val loginResult: Any?
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val request = viewModel.loginRequest
                        state = 1
                        val io = DispatcherRegistry.io
                        loginResult = ContextRunner.runInContext(
                            WorkerPool.dispatcher,
                            LoginTask(request, false, false, true, null),
                            this
                        )
                        if (loginResult === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        loginResult = result
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // For example, LoginSuccess holding true calls updateState(null, false) and
                // publishes the session, while one holding false calls updateState(null, true) and
                // publishes nothing.
                if (loginResult is LoginSuccess) {
                    val loginState = viewModel.loginState
                    val success = loginResult.value as Boolean
                    val showLogin = !success
                    loginState.updateState(null, showLogin)
                    if (success) {
                        val listeners = SessionEvents.listeners
                        SessionEvents.publish(viewModel.session)
                    }
                    return unit
                }
                if (loginResult !is LoginError) {
                    if (loginResult is LoginLoading) {
                        return unit
                    }
                    NoBranch.fail()
                    return null
                }
                // An error without a message ends the body without emitting anything.
                val msg = loginResult.message ?: return unit
                val errorMessages = viewModel.errorMessages
                // State 2 makes the resume after a suspended emit only check the result and
                // finish.
                state = 2
                if (errorMessages.emit(msg, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Frame loop. It waits for a signal, then repeats: if a renderer exists, it awaits a
            // frame and invalidates the renderer, then waits for the next signal. The body ends
            // only by returning the suspension marker or by throwing.
            22 -> {
                val owner = firstArg as FrameLoopOwner
                val currentState = state
                var resumedFromSignal = false
                if (currentState != 0) {
                    // State 1 means a signal just arrived, so the first wait is skipped and the
                    // loop starts directly.
                    if (currentState == 1) {
                        ResultChecks.throwOnFailure(result)
                        resumedFromSignal = true
                    } else {
                        if (currentState != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // State 2 means a frame just arrived: invalidate now, then wait for a
                        // signal before the next frame.
                        ResultChecks.throwOnFailure(result)
                        val renderer = owner.renderer
                        if (renderer != null) {
                            (renderer as RendererImpl).invalidate()
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                if (!resumedFromSignal) {
                    val signal = owner.signal
                    if (signal != null) {
                        state = 1
                        if (signal.receive(this) === suspended) return suspended
                    }
                }
                // Runs until cancelled: invalidate the renderer on every frame, then wait for the next signal
                while (true) {
                    if (owner.renderer != null) {
                        val frameAction = FrameAction(5)
                        state = 2
                        // Breaking out here reaches the marker return below; the later resume
                        // re-enters through state 2.
                        if (CoroutineHelpers.frameClock(context).awaitFrame(FrameBlock(frameAction, 2), this) === suspended) {
                            break
                        }
                        val renderer = owner.renderer
                        if (renderer != null) {
                            (renderer as RendererImpl).invalidate()
                        }
                    }
                    val signal = owner.signal
                    if (signal != null) {
                        state = 1
                        // The resume after this signal re-enters through state 1 and goes straight
                        // back into the loop.
                        if (signal.receive(this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            // Collects screen state updates with a FlowHandler bound to the activity. Reaching the
            // line after the collection calls FlowGuards.neverReturns instead of returning a
            // value.
            23 -> {
                val activity = firstArg as MainActivity
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val stable = MainActivity.stable
                        val screenState = (activity.mainViewModel.value as MainScreenModel).state
                        val handler = FlowHandler(6, activity)
                        state = 1
                        if (screenState.updates.collect(handler, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                FlowGuards.neverReturns()
                return null
            }
            // Extends ongoing maintenance for the current portal, passing state as the last
            // argument to extend. A blank portal id gives ExtendNoPortal, and a fetch failure is
            // logged and gives ExtendFailed with the localized message. No ongoing incidents gives
            // ExtendNothingOngoing, more than one gives the count, for example three gives
            // ExtendMultipleOngoing(3), and exactly one is extended.
            24 -> {
                val action = firstArg as MaintenanceExtendAction
                ResultChecks.throwOnFailure(result)
                val b: String = PortalHolder.current.portalId()
                val outcome: Any?
                if (TextChecks.isBlank(b)) {
                    outcome = ExtendNoPortal.instance
                } else {
                    val ongoing = try {
                        val cache = MaintenanceExtendAction.cache
                        action.fetchOngoing(b)
                    } catch (e3: Throwable) {
                        Log.e("MaintenanceExtendAction", "Failed to fetch ongoing maintenance", e3)
                        val string: String = action.context.getString(R.string.assistant_extend_failed)
                        return ExtendFailed(string)
                    }
                    outcome = if (ongoing.isEmpty()) {
                        ExtendNothingOngoing.instance
                    } else if (ongoing.size > 1) {
                        ExtendMultipleOngoing(ongoing.size)
                    } else {
                        action.extend(b, ListUtil.first(ongoing) as Incidents, state)
                    }
                }
                return outcome
            }
            // Observes values read through ValueReader and collects each with a ValueCollector
            // bound to the owner; the body finishes with Unit when that collection ends.
            25 -> {
                val owner = firstArg as ValueOwner
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val values = Snapshots.observe(ValueReader(13, owner))
                        val collector = ValueCollector(owner, null)
                        state = 1
                        if (FlowOps.collectEach(values, collector, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Animates the owner's offset to 0; the remaining arguments are passed through
            // unchanged.
            26 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val offset = (firstArg as OffsetOwner).offset
                        state = 1
                        if (AnimatedFloat.animateValue(offset, 0.0f, null, null, this, 14) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Same call as the previous case, but applied directly to the AnimatedFloat held in
            // firstArg.
            27 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val animatedFloat = firstArg as AnimatedFloat
                        this.state = 1
                        if (AnimatedFloat.animateValue(animatedFloat, 0.0f, null, null, this, 14) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Runs ChannelBlock over the owner's channel through ScopeRunner and returns its
            // result, either directly or through the resume in state 1.
            28 -> {
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val channel = (firstArg as ChannelOwner).channel
                        state = 1
                        return ScopeRunner.runScoped(ChannelBlock(channel, null, 14), this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                // Any caseId not matched above lands here. It calls reload with a null first
                // argument and returns its result or the marker; on resume, state 1 returns the
                // delivered result.
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val reloader = firstArg as Reloader
                        this.state = 1
                        return reloader.reload(null, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
