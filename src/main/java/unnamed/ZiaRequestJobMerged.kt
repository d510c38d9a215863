/*
 * Runs several unrelated suspendable bodies from one class, chosen by kind: finishing an image
 * request and writing its bitmap to the memory cache, running an action under a mutex after
 * claiming a priority slot (three variants), building a device registration JSON payload, fetching
 * a widget status and publishing it, and streaming the animator duration scale each time a
 * settings observer fires. A call to invoke goes through create, which copies the captured slots
 * into a fresh instance and stores the invoke argument where that kind reads it, then through
 * invokeSuspend with a unit first result. Each body is a state machine over label. Before every
 * suspending call it saves its live locals into the untyped slots and sets label, and on resume it
 * restores them from the same slots. The slot layout for each label must therefore match between
 * save and restore.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.util.Base64
import com.zoho.mestatusiq.R
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject

/**
 * R8 merged these library coroutine bodies (the image loader's pipeline, the analytics device
 * registration, the Compose mutator locks and the animation-scale observer) and a widget status
 * request that the built widget code does not use into the assistant's request job. The
 * assistant's two bodies (kinds 0 and 1) stand in Kotlin form in ZiaRequestJob.kt; nothing the
 * program runs reaches what is left here.
 *
 * Several coroutine bodies sharing one class; [kind] selects the body that runs.
 * The untyped slots hold captured values and the locals kept across suspension points.
 */
class ZiaRequestJob : SuspendLambdaBase, BinaryFunction {
    /**
     * Resume point of the running body. It is 0 on first entry and is set just before each
     * suspending call, so that invokeSuspend, when resumed, restores its locals from the slots and
     * continues after that call. A label value a body does not define reaches
     * Errors.throwIllegalState.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and copied by create, and both invoke and invokeSuspend branch on it.
     * Kinds 2 and 3 are image loading, 4 to 6 the mutex locks, 7 device registration, 8 the widget
     * status and 9 the settings observer.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the kind 3 request, the kind 2 components holder, the kind 8 request and the settings
     * observer's resolver. Kinds 4 to 6 keep the guard here while waiting for the lock, and
     * registration keeps the payload or the id iterator here.
     */
    @JvmField
    var source: Any? = null

    /**
     * Holds the kind 3 options, the kind 2 request, the kind 8 id and the settings observer's URI.
     * Kinds 4 to 6 get the scope here from create and then keep the mutator here, and registration
     * keeps the user id whose lookup is pending.
     */
    @JvmField
    var input: Any? = null

    /**
     * Holds the kind 3 listener, the kind 2 options holder, the kind 4 to 6 priority, the kind 8
     * extra string and the settings observer. Registration gets its scope here from create and
     * then keeps the registrar or the response here.
     */
    @JvmField
    var target: Any? = null

    /**
     * Holds the kind 3 cache key, the kind 2 listener, the kind 4 to 6 guard, gate or serializer,
     * the registration registrar, the kind 8 widget and the settings observer's change channel.
     */
    @JvmField
    var dependency: Any? = null

    /**
     * Holds the kind 3 interceptor chain, the kind 2 fetched holder, the kind 4 to 6 action, the
     * registration info, the kind 8 entry holder and the settings observer's context.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Holds the request data for kinds 2 and 3 and the kind 8 context. Kinds 4 to 6 keep the
     * action here while locking and then the guard while the action runs. Registration keeps the
     * info or the payload here, and the settings observer keeps its collector here.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Holds the engine for kinds 2 and 3, the mutex for kinds 4 to 6, the payload or the id array
     * for registration, the kind 8 name string and the settings observer's change iterator.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Captures an image execution (kind 3): engine, request, data, decode options, listener,
     * memory cache key and interceptor chain. create copies these unchanged into each fresh
     * instance.
     */
    constructor(
        engine: ImageEngine?,
        request: ImageLoadRequest?,
        data: Any?,
        options: DecodeOptions?,
        listener: LoadEventListener?,
        cacheKey: CacheKey?,
        chain: InterceptorChainImpl?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 3
        owner = engine
        source = request
        receiver = data
        input = options
        target = listener
        dependency = cacheKey
        extra = chain
    }

    /**
     * Kind 2 captures three ObjectHolder references rather than their values. invokeSuspend reads
     * each holder's element only when the body first runs, so writes made to those holders before
     * then are seen.
     */
    constructor(
        engine: ImageEngine?,
        fetchedRef: ObjectHolder?,
        componentsRef: ObjectHolder?,
        request: ImageLoadRequest?,
        data: Any?,
        optionsRef: ObjectHolder?,
        listener: LoadEventListener?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 2
        owner = engine
        extra = fetchedRef
        source = componentsRef
        input = request
        receiver = data
        target = optionsRef
        dependency = listener
    }

    /**
     * Shared by kinds 4, 5 and 6, which differ only in the type create casts the guard to. The
     * invoke argument is stored into input by create, not here.
     */
    constructor(
        priority: MutationPriority?,
        guard: Any?,
        action: SuspendAction?,
        completion: CoroutineContinuation?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        target = priority
        dependency = guard
        extra = action
    }

    /**
     * Device registration (kind 7). create stores the invoke argument in target, which
     * buildPayload casts to Scope on its first pass.
     */
    constructor(registrar: DeviceRegistrar?, info: RegistrationInfo?, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 7
        dependency = registrar
        extra = info
    }

    /**
     * Settings observer (kind 9). The collector to emit into is supplied later through create,
     * which puts it in receiver.
     */
    constructor(
        resolver: ContentResolver?,
        uri: Uri?,
        observer: AnimationScaleObserver?,
        channel: ChangeChannel?,
        context: Context?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 9
        source = resolver
        input = uri
        target = observer
        dependency = channel
        extra = context
    }

    /**
     * Widget status request (kind 8). entryRef is read when the fetch completes, not at
     * construction, so the entry may be set in the holder afterwards.
     */
    constructor(
        context: Context?,
        idValue: String?,
        nameValue: String?,
        request: StatusRequest?,
        extraValue: String?,
        entryRef: ObjectHolder?,
        widget: StatusWidget?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 8
        receiver = context
        input = idValue
        owner = nameValue
        source = request
        target = extraValue
        extra = entryRef
        dependency = widget
    }

    /** Builds the device registration payload; any failure yields null. */
    private fun buildPayload(result: Any?): Any? {
        // label picks which locals to restore. 0 starts fresh, 1, 2, 4 and 5 resume inside the
        // payload build, and 3 and 6 resume inside the user id loop. Each suspension writes the
        // slots that the matching branch below reads back.
        val state = label
        val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
        lateinit var registrar: DeviceRegistrar
        lateinit var info: RegistrationInfo
        lateinit var payload: JSONObject
        lateinit var response: JSONObject
        lateinit var userIds: JSONArray
        lateinit var remainingIds: Iterator<*>
        var resumedUserId: String? = null
        when (state) {
            0 -> {
                // Unlike the later states, this check sits outside the try, so a failure passed to
                // the first entry propagates instead of turning into null.
                ResultUtils.throwOnFailure(result)
                val scope = target as Scope?
                registrar = dependency as DeviceRegistrar
                info = extra as RegistrationInfo
            }
            1, 2, 4, 5 -> {
                payload = source as JSONObject
                response = owner as JSONObject
                info = receiver as RegistrationInfo
                registrar = target as DeviceRegistrar
            }
            3, 6 -> {
                // The id whose lookup was in flight, kept so its result can be judged on resume
                // before the loop moves on.
                resumedUserId = input as String?
                remainingIds = source as Iterator<*>
                userIds = owner as JSONArray
                payload = receiver as JSONObject
                response = target as JSONObject
            }
            else -> {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Steps 1 to 3 follow a registration without a token, steps 4 to 6 one without a session value
        var step = state
        // lookup starts as the resumed value, so the branch for step 1, 2, 4 or 5 finds the
        // previous call's answer in it without calling again.
        var lookup: Any? = result
        try {
            if (state != 0) {
                ResultUtils.throwOnFailure(result)
            }
            // A lookup that suspended leaves its answer in result. This adds that pending id
            // before the loop continues from the saved iterator, because the loop below only
            // judges ids it fetches itself.
            if (state == 3 || state == 6) {
                val user = result as UserRecord?
                if (user != null && !user.inactive) {
                    userIds.put(resumedUserId)
                }
            }
            while (true) {
                when (step) {
                    0 -> {
                        payload = JSONObject()
                        // response and payload are the same object. Keeping two names lets the
                        // user loop save and restore them in separate slots, and every non-null
                        // return hands back this one object.
                        response = payload
                        val context = registrar.context
                        val dispatcher = registrar.dispatcher
                        payload.put("appversionid", AppUtils.config().appVersionId())
                        payload.put("aaid", AppUtils.config().advertisingId())
                        val token = info.token
                        val anonDeviceId = info.anonDeviceId
                        // An empty token sends the build down the refresh path (steps 1 to 3);
                        // otherwise the token is parsed for a session value.
                        if (Checks.areEqual(token, "")) {
                            val refresh = RegistrationTask(info, null, 2)
                            target = registrar
                            receiver = info
                            owner = payload
                            source = payload
                            // The slots are filled before the call so that, if runOn suspends,
                            // state 1 can restore registrar, info and the payload. If runOn
                            // returns directly, step becomes 1 and the loop handles the answer at
                            // once, just as a resume would.
                            label = 1
                            lookup = AppUtils.runOn(dispatcher, refresh, this)
                            if (lookup === suspended) {
                                return suspended
                            }
                            step = 1
                        } else {
                            // Splits the token on dots, Base64-decodes the second piece with
                            // default flags and reads its JSON field sessionToken. A token without
                            // a second piece, or with invalid Base64 or JSON, throws, and the
                            // catch returns null.
                            val bytes = Base64.decode(TextOps.split(info.token, arrayOf(".")).get(1) as String, 0)
                            val decoded = String(bytes, CharsetHolder.charset)
                            val sessionToken = JSONObject(decoded).getString("sessionToken")
                            val sessionValue = AppUtils.resolveSessionValue(context, sessionToken)
                            // With no session value, the build takes the refresh path through
                            // steps 4 to 6, which differ from steps 1 to 3 only in the task
                            // arguments.
                            if (sessionValue == null) {
                                val refresh = RegistrationTask(info, null, 3)
                                target = registrar
                                receiver = info
                                owner = payload
                                source = payload
                                label = 4
                                lookup = AppUtils.runOn(dispatcher, refresh, this)
                                if (lookup === suspended) {
                                    return suspended
                                }
                                step = 4
                            } else {
                                payload.put("sessionToken", AppUtils.encodeValue(context, sessionValue))
                                // A linked registration sends the real device id plus the
                                // anonymous id and the time. Otherwise the anonymous id is sent as
                                // deviceid.
                                if (info.linked) {
                                    payload.put("deviceid", info.deviceId)
                                    payload.put("anondeviceid", anonDeviceId)
                                    payload.put("time", info.time)
                                    return payload
                                }
                                payload.put("deviceid", anonDeviceId)
                                // On this path all stored user ids are sent, without the active
                                // check done on the refresh path.
                                if (!info.userIds.isEmpty()) {
                                    val array = JSONArray()
                                    for (userId in info.userIds as ArrayList<String>) {
                                        array.put(userId)
                                    }
                                    payload.put("userids", array)
                                }
                                return payload
                            }
                        }
                    }
                    1, 4 -> {
                        // A null registration result abandons the build and yields null.
                        if ((lookup as RegistrationResult?) == null) {
                            return null
                        }
                        val dispatcher = registrar.dispatcher
                        // Step 1 passes 17 and step 4 passes 18 as the task's third argument.
                        // label becomes 2 or 5, the matching next step.
                        val uuidTask = BackgroundTask(2, null, if (step == 1) 17 else 18)
                        target = registrar
                        receiver = info
                        owner = response
                        source = payload
                        label = step + 1
                        lookup = AppUtils.runOn(dispatcher, uuidTask, this)
                        if (lookup === suspended) {
                            return suspended
                        }
                        step += 1
                    }
                    2, 5 -> {
                        // A null uuid yields null; otherwise the uuid is encoded with the
                        // registrar's context before being stored.
                        val uuid = lookup as String? ?: return null
                        payload.put("uuid", AppUtils.encodeValue(registrar.context, uuid))
                        val linked = info.linked
                        val anonDeviceId = info.anonDeviceId
                        if (linked) {
                            payload.put("deviceid", info.deviceId)
                            payload.put("anondeviceid", anonDeviceId)
                            payload.put("time", info.time)
                            return response
                        }
                        payload.put("deviceid", anonDeviceId)
                        // With no stored user ids the payload is returned at once, skipping the
                        // lookup loop.
                        if (info.userIds.isEmpty()) {
                            return response
                        }
                        // Entering step 3 or 6 starts a fresh id array and iterator. Both are kept
                        // in slots so a suspended lookup can continue with the next id.
                        userIds = JSONArray()
                        remainingIds = info.userIds.iterator()
                        step += 1
                    }
                    else -> {
                        // Only user ids whose record exists and is still active are sent
                        while (remainingIds.hasNext()) {
                            val userId = remainingIds.next() as String?
                            val appContext = AppGlobals.context
                            val repository = AppGlobals.userRepository()
                            target = response
                            receiver = payload
                            owner = userIds
                            source = remainingIds
                            input = userId
                            label = step
                            // label takes the current step (3 or 6), so a resume re-enters this
                            // branch after the pending id is checked near the top. Example: with
                            // ids a and b, if a's lookup suspends, input holds a and label is 3.
                            // On resume a's record is judged first, then the loop fetches b.
                            val record = AppUtils.runOn(repository.dispatcher, UserLookupTask(userId, null, 4), this)
                            if (record === suspended) {
                                return suspended
                            }
                            val user = record as UserRecord?
                            if (user != null && !user.inactive) {
                                userIds.put(userId)
                            }
                        }
                        // An empty array is left out, so a payload whose ids were all missing or
                        // inactive carries no userids key.
                        if (userIds.length() > 0) {
                            payload.put("userids", userIds)
                        }
                        return response
                    }
                }
            }
        } catch (t: Throwable) {
            // Covers failures delivered on resume, parsing errors and failed casts alike. Callers
            // see the same null for all of them.
            return null
        }
    }

    /**
     * Builds a fresh instance of the same kind from the captured slots, so every invoke starts at
     * label 0 with its own locals. value is kept only where the body reads it: in input for kinds
     * 4 to 6, in target for 7 and in receiver for the settings observer. Kinds 2, 3 and 8 ignore
     * it.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        when (kind) {
            2 -> return ZiaRequestJob(
                owner as ImageEngine?,
                extra as ObjectHolder?,
                source as ObjectHolder?,
                input as ImageLoadRequest?,
                receiver,
                target as ObjectHolder?,
                dependency as LoadEventListener?,
                completion
            )
            3 -> return ZiaRequestJob(
                owner as ImageEngine?,
                source as ImageLoadRequest?,
                receiver,
                input as DecodeOptions?,
                target as LoadEventListener?,
                dependency as CacheKey?,
                extra as InterceptorChainImpl?,
                completion
            )
            4 -> {
                val job = ZiaRequestJob(target as MutationPriority?, dependency as MutationGuard?, extra as SuspendAction?, completion, 4)
                job.input = value
                return job
            }
            5 -> {
                val job = ZiaRequestJob(target as MutationPriority?, dependency as MutationGate?, extra as SuspendAction?, completion, 5)
                job.input = value
                return job
            }
            6 -> {
                val job = ZiaRequestJob(target as MutationPriority?, dependency as MutationSerializer?, extra as SuspendAction?, completion, 6)
                job.input = value
                return job
            }
            7 -> {
                val job = ZiaRequestJob(dependency as DeviceRegistrar?, extra as RegistrationInfo?, completion)
                job.target = value
                return job
            }
            8 -> return ZiaRequestJob(
                receiver as Context?,
                input as String?,
                owner as String?,
                source as StatusRequest?,
                target as String?,
                extra as ObjectHolder?,
                dependency as StatusWidget?,
                completion
            )
            else -> {
                // Every kind not listed above builds the settings observer.
                val job = ZiaRequestJob(
                    source as ContentResolver?,
                    input as Uri?,
                    target as AnimationScaleObserver?,
                    dependency as ChangeChannel?,
                    extra as Context?,
                    completion
                )
                job.receiver = value
                return job
            }
        }
    }

    /**
     * Casts the first argument to Scope, or to ValueCollector for the settings observer, creates a
     * fresh instance and starts it with the unit value as its first result. The return is the
     * body's result or the suspension marker.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val kind = this.kind
        val unit = UnitResult.INSTANCE
        return when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8 ->
                (create(scope as Scope?, completion as CoroutineContinuation?) as ZiaRequestJob).invokeSuspend(unit)
            else ->
                (create(scope as ValueCollector?, completion as CoroutineContinuation?) as ZiaRequestJob).invokeSuspend(unit)
        }
    }

    /**
     * Dispatches on kind. Each branch is a state machine over label and throws if resumed in a
     * state it does not define.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            // Forwards to executeChain and returns whatever it gives, value or suspension marker
            // alike. On resume at label 1, the delivered result is returned as is.
            2 -> {
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val state = label
                val executed: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                        executed = result
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        executed = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val engine = owner as ImageEngine
                    // The holders are read now, so the values used are those present when the body
                    // first runs.
                    val fetched = (extra as ObjectHolder).element as FetchedSource?
                    val components = (source as ObjectHolder).element as LoaderComponents?
                    val request = input as ImageLoadRequest?
                    val data = receiver
                    val options = (target as ObjectHolder).element as DecodeOptions?
                    val listener = dependency as LoadEventListener?
                    label = 1
                    executed = engine.executeChain(fetched, components, request, data, options, listener, this)
                }
                return executed
            }
            // Runs the request, then updates the system callbacks and the memory cache before
            // wrapping the outcome as a success result.
            3 -> {
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val state = label
                val executed: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    executed = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val engine = owner as ImageEngine
                    val request = source as ImageLoadRequest?
                    val data = receiver
                    val options = input as DecodeOptions?
                    val listener = target as LoadEventListener?
                    label = 1
                    // label is 1 before the call, so a suspended execute resumes in the branch
                    // above carrying the ExecutionResult.
                    executed = engine.execute(request, data, options, listener, this)
                    if (executed === suspended) {
                        return suspended
                    }
                }
                val execution = executed as ExecutionResult
                val callbacks = (owner as ImageEngine).systemCallbacks
                // Under the callbacks' lock: while the loader reference still resolves, the
                // callbacks are registered with the loader's context once and recorded in
                // application, so later runs skip this. Once the reference is gone, the callbacks
                // are shut down.
                synchronized(callbacks) {
                    val loader = callbacks.loaderRef.get() as ImageLoaderCore?
                    if (loader != null) {
                        if (callbacks.application == null) {
                            val loaderContext = loader.context
                            callbacks.application = loaderContext
                            loaderContext.registerComponentCallbacks(callbacks)
                        }
                    } else {
                        callbacks.shutdown()
                    }
                }
                val cacheService = (owner as ImageEngine).memoryCacheService
                val cacheKey = dependency as CacheKey?
                // Set when the decoded bitmap was written to the memory cache
                var cached = false
                // Writes only when the request's policy allows it, a memory cache exists, a key
                // was given and the drawable is a BitmapDrawable holding a bitmap. Any other
                // drawable is returned without caching.
                if ((source as ImageLoadRequest).memoryCachePolicy.writeEnabled) {
                    val memoryCache = (cacheService.loader as ImageLoaderCore).memoryCacheLazy.value as BitmapMemoryCache?
                    if (memoryCache != null && cacheKey != null) {
                        val resultDrawable: Drawable? = execution.drawable
                        val bitmapDrawable: BitmapDrawable? = if (resultDrawable is BitmapDrawable) resultDrawable else null
                        if (bitmapDrawable != null) {
                            val bitmap: Bitmap? = bitmapDrawable.bitmap
                            if (bitmap != null) {
                                // The extras record whether the bitmap was sampled and, when
                                // known, its disk cache key.
                                val extras = LinkedHashMap<String, Any>()
                                extras.put("coil#is_sampled", execution.isSampled)
                                val diskCacheKey = execution.diskCacheKey
                                if (diskCacheKey != null) {
                                    extras.put("coil#disk_cache_key", diskCacheKey)
                                }
                                val strongCache = memoryCache.strongCache
                                // The entry key pairs the original key string with an immutable
                                // copy of its extras. The extras map is also made immutable before
                                // storing.
                                val keyExtras = MapOps.toImmutable(cacheKey.extras)
                                val key = cacheKey.key
                                strongCache.put(CacheKey(key, keyExtras), bitmap, MapOps.toImmutable(extras))
                                cached = true
                            }
                        }
                    }
                }
                // The success result reports the memory cache key only if the write above
                // happened, so a skipped write yields null there.
                val drawable = execution.drawable
                val request = source as ImageLoadRequest
                val dataSource = execution.dataSource
                val resultKey = dependency as CacheKey?
                val memoryCacheKey = if (cached) resultKey else null
                val diskCacheKey = execution.diskCacheKey
                val isSampled = execution.isSampled
                val chain = extra as InterceptorChainImpl?
                val configs: Array<Bitmap.Config> = BitmapConfigs.supported
                // A null chain counts as false.
                val placeholderCached = chain != null && chain.placeholderCached
                return ImageSuccessResult(drawable, request, dataSource, memoryCacheKey, diskCacheKey, isSampled, placeholderCached)
            }
            // Runs the action under the guard's mutex after claiming the guard's current slot for
            // a new mutator built from the given priority and the caller's job.
            4 -> {
                var guard = dependency as MutationGuard
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val state = label
                lateinit var mutator: GuardMutator
                lateinit var lock: SuspendMutex
                lateinit var action: SuspendAction
                var outcome: Any? = null
                var failure: Throwable? = null
                var actionDone = false
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    val scope = input as Scope
                    val priority = target as MutationPriority
                    // The caller's job, taken from the scope's context, is what a later mutator
                    // cancels when it takes the slot.
                    val element = scope.currentContext().element(JobKeys.JOB)
                    val job = element as JobHandle
                    mutator = GuardMutator(priority, job)
                    val current = guard.current
                    claim@ while (true) {
                        // If the current holder's priority compares greater than the new one, the
                        // call is cancelled at once; an equal or greater priority proceeds.
                        // Example: while a holder runs at a higher priority, a new lower one
                        // throws CancellationException and the holder keeps running.
                        val previous = current.get() as GuardMutator?
                        if (previous != null && mutator.priority.compareTo(previous.priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                        do {
                            // On success the previous holder's job is cancelled. If the slot
                            // changed in the meantime, the inner loop ends and the outer loop
                            // re-reads the slot and checks priority again.
                            if (current.compareAndSet(previous, mutator)) {
                                if (previous != null) {
                                    previous.job.cancel(null)
                                }
                                val mutex = guard.mutex
                                action = extra as SuspendAction
                                input = mutator
                                owner = mutex
                                receiver = action
                                source = guard
                                // label 1 resumes after the lock is granted, restoring mutator,
                                // mutex, action and guard from the slots.
                                label = 1
                                if (mutex.lock(this) === suspended) {
                                    return suspended
                                }
                                lock = mutex
                                break@claim
                            }
                        } while (current.get() === previous)
                    }
                } else if (state != 1) {
                    // State 2 means the action finished while suspended. Its value or failure is
                    // captured so that the release below still runs.
                    if (state != 2) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    guard = receiver as MutationGuard
                    lock = owner as SuspendMutex
                    mutator = input as GuardMutator
                    try {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } catch (t: Throwable) {
                        failure = t
                    }
                    actionDone = true
                } else {
                    // State 1: the lock was granted on resume, so the action runs next.
                    guard = source as MutationGuard
                    action = receiver as SuspendAction
                    lock = owner as SuspendMutex
                    mutator = input as GuardMutator
                    ResultUtils.throwOnFailure(result)
                }
                if (!actionDone) {
                    try {
                        input = mutator
                        owner = lock
                        receiver = guard
                        source = null
                        label = 2
                        // label 2 is set first, so a suspended action resumes into the state 2
                        // branch with guard, lock and mutator restored.
                        outcome = action.invoke(this)
                    } catch (t: Throwable) {
                        failure = t
                    }
                    // A failure skips the suspension check and goes straight to the release.
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                // Release the mutator slot, then the lock, whether the action failed or not
                try {
                    val current = guard.current
                    // Clears the slot only while this mutator still holds it. If another mutator
                    // has taken over, the loop stops and that claim stays.
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                    if (failure != null) {
                        throw failure
                    }
                } catch (t: Throwable) {
                    // The lock is released on the failure path too. Then the action's failure, or
                    // one raised during the release, is rethrown.
                    lock.unlock(null)
                    throw t
                }
                lock.unlock(null)
                return outcome
            }
            // Same steps as kind 4, with a MutationGate and a GateMutator: claim by priority,
            // lock, run, clear the slot if still owned, unlock.
            5 -> {
                var gate = dependency as MutationGate
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val state = label
                lateinit var mutator: GateMutator
                lateinit var lock: SuspendMutex
                lateinit var action: SuspendAction
                var outcome: Any? = null
                var failure: Throwable? = null
                var actionDone = false
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    val scope = input as Scope
                    val priority = target as MutationPriority
                    val element = scope.currentContext().element(JobKeys.JOB)
                    val job = element as JobHandle
                    mutator = GateMutator(priority, job)
                    val current = gate.current
                    claim@ while (true) {
                        val previous = current.get() as GateMutator?
                        if (previous != null && mutator.priority.compareTo(previous.priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                        do {
                            if (current.compareAndSet(previous, mutator)) {
                                if (previous != null) {
                                    previous.job.cancel(null)
                                }
                                val mutex = gate.mutex
                                action = extra as SuspendAction
                                input = mutator
                                owner = mutex
                                receiver = action
                                source = gate
                                label = 1
                                if (mutex.lock(this) === suspended) {
                                    return suspended
                                }
                                lock = mutex
                                break@claim
                            }
                        } while (current.get() === previous)
                    }
                } else if (state != 1) {
                    if (state != 2) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    gate = receiver as MutationGate
                    lock = owner as SuspendMutex
                    mutator = input as GateMutator
                    try {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } catch (t: Throwable) {
                        failure = t
                    }
                    actionDone = true
                } else {
                    gate = source as MutationGate
                    action = receiver as SuspendAction
                    lock = owner as SuspendMutex
                    mutator = input as GateMutator
                    ResultUtils.throwOnFailure(result)
                }
                if (!actionDone) {
                    try {
                        input = mutator
                        owner = lock
                        receiver = gate
                        source = null
                        label = 2
                        outcome = action.invoke(this)
                    } catch (t: Throwable) {
                        failure = t
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                // The release mirrors kind 4: the slot is cleared only if this mutator still holds
                // it, and the mutex is unlocked before any failure is rethrown.
                try {
                    val current = gate.current
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                    if (failure != null) {
                        throw failure
                    }
                } catch (t: Throwable) {
                    lock.unlock(null)
                    throw t
                }
                lock.unlock(null)
                return outcome
            }
            // Like kinds 4 and 5, but the claim is handed to serializer.claim instead of an inline
            // compare-and-set loop.
            6 -> {
                var serializer = dependency as MutationSerializer
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val state = label
                lateinit var mutator: SerializedMutator
                lateinit var lock: SuspendMutex
                lateinit var action: SuspendAction
                var outcome: Any? = null
                var failure: Throwable? = null
                var actionDone = false
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        serializer = receiver as MutationSerializer
                        lock = owner as SuspendMutex
                        mutator = input as SerializedMutator
                        try {
                            ResultUtils.throwOnFailure(result)
                            outcome = result
                        } catch (t: Throwable) {
                            failure = t
                        }
                        actionDone = true
                    } else {
                        serializer = source as MutationSerializer
                        action = receiver as SuspendAction
                        lock = owner as SuspendMutex
                        mutator = input as SerializedMutator
                        ResultUtils.throwOnFailure(result)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = input as Scope
                    val priority = target as MutationPriority
                    val element = scope.currentContext().element(JobKeys.JOB)
                    val job = element as JobHandle
                    mutator = SerializedMutator(priority, job)
                    // The claim happens before the lock is requested, so the mutator is registered
                    // even while it waits.
                    serializer.claim(mutator)
                    val mutex = serializer.mutex
                    action = extra as SuspendAction
                    input = mutator
                    owner = mutex
                    receiver = action
                    source = serializer
                    label = 1
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                    lock = mutex
                }
                if (!actionDone) {
                    try {
                        input = mutator
                        owner = lock
                        receiver = serializer
                        source = null
                        label = 2
                        outcome = action.invoke(this)
                    } catch (t: Throwable) {
                        failure = t
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                try {
                    val current = serializer.current
                    // The slot is cleared only if this mutator still holds it, then the mutex is
                    // released whatever the action's outcome.
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                    if (failure != null) {
                        throw failure
                    }
                } catch (t: Throwable) {
                    lock.unlock(null)
                    throw t
                }
                lock.unlock(null)
                return outcome
            }
            // Registration has more states than fit here, so it runs in its own method over the
            // same label and slots.
            7 -> return buildPayload(result)
            // Fetches a status through the repository taken from the application's entry point.
            // When the fetch succeeds and the entry is enabled, the status is published to the
            // widget.
            8 -> {
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val state = label
                val fetched: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    fetched = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val appContext = receiver as Context
                    val component = EntryPointLookup.get(appContext, StatusEntryPoint::class.java) as StatusEntryPoint as AppComponent
                    val repository = component.statusRepositoryProvider.get() as StatusRepository
                    val idValue = input as String?
                    val nameValue = owner as String?
                    val request = source as StatusRequest?
                    val extraValue = target as String?
                    label = 1
                    // The fetch runs in a child coroutine scope, so the body waits for it and its
                    // children. label 1 receives the StatusResult on resume.
                    fetched = ScopeBuilders.coroutineScope(StatusFetchTask(idValue, repository, nameValue, extraValue, request, null), this)
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                val status = fetched as StatusResult
                // A result with an error is returned without publishing.
                if (status.error() == null) {
                    val entry = (extra as ObjectHolder).element
                    // An unset entry at this point raises an error rather than skipping the
                    // publish.
                    if (entry == null) {
                        Checks.throwUninitialized("entry")
                        throw NullPointerException()
                    }
                    if ((entry as StatusEntry).enabled) {
                        val notifier = StatusNotifier.INSTANCE
                        val appContext = receiver as Context
                        StatusNotifier.publish(appContext, dependency as StatusWidget?, status)
                    }
                }
                // The status is returned whether or not it was published.
                return status
            }
            else -> {
                // Emits the animator duration scale each time the observed setting changes
                val observer = target as AnimationScaleObserver
                val resolver = source as ContentResolver
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                // State 1 resumes with the answer from hasNext, and state 2 resumes after an emit
                // completes.
                val state = label
                lateinit var iterator: ChangeIterator
                lateinit var collector: ValueCollector
                var failure: Throwable? = null
                var hasNext: Any? = null
                var fetchNext = true
                if (state != 0) {
                    if (state == 1) {
                        iterator = owner as ChangeIterator
                        collector = receiver as ValueCollector
                        try {
                            ResultUtils.throwOnFailure(result)
                            hasNext = result
                            // With fetchNext false, the loop uses the delivered answer instead of
                            // asking the iterator again.
                            fetchNext = false
                        } catch (t: Throwable) {
                            failure = t
                        }
                    } else {
                        if (state != 2) {
                            Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        iterator = owner as ChangeIterator
                        collector = receiver as ValueCollector
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    collector = receiver as ValueCollector
                    // Observes only the given URI, not its descendants. The observer is
                    // unregistered on every exit below, normal or failing.
                    resolver.registerContentObserver(input as Uri, false, observer)
                    try {
                        val channel = dependency as ChangeChannel?
                        iterator = ChangeIterator(channel)
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                if (failure == null) {
                    try {
                        if (fetchNext) {
                            receiver = collector
                            owner = iterator
                            label = 1
                            hasNext = iterator.hasNext(this)
                            if (hasNext === suspended) {
                                return suspended
                            }
                        }
                        while (hasNext as Boolean) {
                            // The item itself is unused. Each item only signals a change, after
                            // which the current value is read.
                            iterator.next()
                            val context = extra as Context
                            val scaleState = AnimationScale.state
                            // Reads the global setting, falling back to 1.0 when it is absent, so
                            // an unset scale emits 1.0.
                            val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                            receiver = collector
                            owner = iterator
                            label = 2
                            // label 2 resumes after the emit with fetchNext still true, so the
                            // next hasNext is requested.
                            if (collector.emit(scale, this) === suspended) {
                                return suspended
                            }
                            receiver = collector
                            owner = iterator
                            label = 1
                            hasNext = iterator.hasNext(this)
                            if (hasNext === suspended) {
                                return suspended
                            }
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                if (failure != null) {
                    // The observer is unregistered before rethrowing, so a cancelled or failed
                    // collection leaves no observer registered.
                    resolver.unregisterContentObserver(observer)
                    throw failure
                }
                resolver.unregisterContentObserver(observer)
                // Reached only when the iterator reports no further items.
                return UnitResult.INSTANCE
            }
        }
    }
}
