/*
 * Provides standalone helpers: span styling for Spannable text, Firebase Messaging analytics and
 * delivery-metric export, Compose content and ViewModel wiring, a weighted linear measure pass,
 * type-erasure and type-substitution utilities, and small RemoteViews, key-event and tint-mode
 * conversions. Incoming messages flow through exportDeliveryMetrics, which calls isAnalyticsIntent
 * and logMessagingEvent, then isBigQueryExportEnabled and parseProjectNumber before sending an
 * encoded MessagingEvent. The composable functions follow the composer's group and remembered-slot
 * protocol, so their start and end calls must stay paired and in the same order on every pass. The
 * type helpers call each other: erasureOf and erasureOfType recurse through type-parameter bounds,
 * and replaceType delegates each bound to replaceTypeArguments.
 */
package unnamed

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import android.os.LocaleList
import android.os.SystemClock
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.KeyEvent
import android.widget.RemoteViews

import androidx.core.graphics.drawable.IconCompat

import com.google.firebase.messaging.FirebaseMessaging
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R

import java.io.IOException
import java.util.Locale
import java.util.concurrent.ExecutionException

const val NO_FLAGS: Int = 0

const val NO_OPTIONS: Int = 0

/**
 * Adds a ForegroundColorSpan over start until end, converting the packed color with
 * ColorConversions.toArgb; a color equal to 16L adds no span and the expression yields Unit.
 */
fun applyColorSpan(sb: Spannable, color: Long, start: Int, end: Int) =
    if (color != 16L) {
        sb.setSpan(ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, 33)
    } else Unit

/**
 * Chooses the span from the unit type of textSize: one type is converted to pixels through density
 * and rounded into an AbsoluteSizeSpan, the other uses the raw value as a RelativeSizeSpan
 * multiplier, and any other type adds no span.
 */
fun applyTextSizeSpan(
    sb: Spannable,
    textSize: Long,
    density: DensityScope,
    start: Int,
    end: Int
) {
    val type = TextUnits.rawType(textSize)
    if (TextUnitTypes.isSame(type, 4294967296L)) {
        val fontSize = MiscHelpers.roundToInt(density.toPx(textSize))
        sb.setSpan(AbsoluteSizeSpan(fontSize, false), start, end, 33)
        // Returning here keeps the absolute span from also getting a relative span.
        return
    }
    if (TextUnitTypes.isSame(type, 8589934592L)) {
        sb.setSpan(RelativeSizeSpan(TextUnits.value(textSize)), start, end, 33)
    }
}

/**
 * Copies each item's locale, in order, into a platform LocaleList and spans it; a null list adds
 * nothing, and a non-null list with no items still adds a span over an empty LocaleList.
 */
fun applyLocaleSpan(
    sb: Spannable,
    localeList: LocaleListData?,
    start: Int,
    end: Int
) {
    if (localeList == null) return
    val locales = ArrayList<Locale>(IterableSizes.sizeOrDefault(localeList, 10))
    for (element in localeList.items) {
        locales.add((element as LocaleItem).locale)
    }
    val platformLocales = LocaleList(*locales.toTypedArray())
    sb.setSpan(LocaleSpan(platformLocales), start, end, 33)
}

/**
 * Returns true only when the intent is non-null, its action is not the direct-boot receive action,
 * it has extras, and the extra "google.c.a.e" equals the string "1"; a missing extra or any other
 * value gives false.
 */
fun isAnalyticsIntent(intent: Intent?): Boolean {
    if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.action)) {
        val extras = intent.extras ?: return false
        return "1" == extras.getString("google.c.a.e")
    }
    return false
}

/**
 * Runs the block inside a coroutine scope and returns its result; an AbortException is matched to
 * this call by comparing its ownerHash with owner.hashCode(), so a null result means the block was
 * aborted for this owner.
 */
suspend fun runSuspendingBlock(target: BlockTarget, owner: AbortOwner): Any? {
    try {
        return CommonHelpers.coroutineScope(AbortableBlock(owner, target, null, 1))
    } catch (abort: AbortException) {
        // only aborts raised for this owner are swallowed
        if (abort.ownerHash != owner.hashCode()) {
            throw abort
        }
        return null
    }
}

/**
 * Identity is checked first, so two nulls compare equal and equals is only called on a non-null a.
 */
fun areEqualSafe(a: Any?, b: Any?): Boolean =
    a === b || (a != null && a == b)

/**
 * Composable that, when its defaults must be computed, resolves a SignOutController and a
 * SessionViewModel from the current ViewModelStoreOwner, and otherwise reuses the instances passed
 * in. It then collects the controller's repository state, reads the current back-stack route, and
 * launches a RouteSyncEffect keyed by that state and route, so the effect restarts whenever either
 * changes.
 */
fun ProvideViewModelContent(
    clientSession: ClientSession,
    signOutController: SignOutController?,
    sessionViewModel: SessionViewModel?,
    composer: ComposerHandle,
    changed: Int
) {
    composer.startRestartGroup(1513044065)
    val dirty = (if (composer.changedInstance(clientSession)) 4 else 2) or changed or 0x90
    val controller: SignOutController?
    val sessionModel: SessionViewModel?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            controller = signOutController
            sessionModel = sessionViewModel
        } else {
            // Each ViewModel is looked up separately, with its own factory and creation extras,
            // from the owner in scope at that moment.
            val owner = ViewModelOwnerLocals.current(composer)
            if (owner == null) {
                ErrorThrowers.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val factory = MiscHelpers.rememberFactory(ComposeRuntimeHelpers.factorySource(owner), composer)
            val extras = ComposeRuntimeHelpers.creationExtras(owner)
            val reflection = ReflectionAccess.factory
            controller = SharedFunctions.resolveViewModel(
                reflection.classOf(SignOutController::class.java), owner, factory, extras, composer
            ) as SignOutController
            val secondOwner = ViewModelOwnerLocals.current(composer)
            if (secondOwner == null) {
                ErrorThrowers.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val secondFactory = MiscHelpers.rememberFactory(ComposeRuntimeHelpers.factorySource(secondOwner), composer)
            val secondExtras = ComposeRuntimeHelpers.creationExtras(secondOwner)
            sessionModel = SharedFunctions.resolveViewModel(
                reflection.classOf(SessionViewModel::class.java), secondOwner, secondFactory, secondExtras, composer
            ) as SessionViewModel
        }
        composer.endDefaults()
        val activity = composer.consume(ActivityLocals.localActivity) as Activity?
        val signOutState = controller!!.repository.state
        val collectedState = SharedFunctions.collectAsState(signOutState, signOutState.value, composer, 0, 0)
        val entry = rememberMainState(clientSession, composer).value as BackStackEntry?
        val destination = entry?.destination
        // The route is null when there is no back-stack entry or the entry has no destination, and
        // the effect receives that null as a key.
        val route: String? = if (entry != null && destination != null) {
            destination.details.route as String?
        } else {
            null
        }
        // The first remembered slot holds a mutable state that starts at null and survives
        // recompositions; RouteSyncEffect gets it as pendingState. The composer matches remembered
        // values by call order, so this slot must stay ahead of the effect slot.
        var pending = composer.rememberedValue()
        val empty = ComposerSentinels.empty
        if (pending === empty) {
            pending = ComposeRuntimeHelpers.mutableStateOf(null)
            composer.updateRememberedValue(pending)
        }
        val pendingState = pending as StateHolder
        val currentState = collectedState.value as SignOutState?
        val invalid = composer.changed(collectedState) or composer.changed(route) or
            composer.changedInstance(controller) or composer.changedInstance(clientSession) or
            composer.changedInstance(sessionModel) or composer.changedInstance(activity)
        var effect = composer.rememberedValue()
        if (invalid || effect === empty) {
            val routeEffect = RouteSyncEffect(
                route, controller, clientSession, sessionModel, activity, collectedState, pendingState, null
            )
            composer.updateRememberedValue(routeEffect)
            effect = routeEffect
        }
        EffectHelpers.launchedEffect(currentState, route, effect as SuspendBlock2, composer)
    } else {
        composer.skipToGroupEnd()
        controller = signOutController
        sessionModel = sessionViewModel
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda carries the resolved controller and model, so a later recomposition
        // of this scope skips the ViewModel lookup.
        restartScope.block = ViewModelContentRestart(changed, 11, clientSession, controller, sessionModel)
    }
}

/**
 * Emits one layout node whose children come from running content against a ContentCollector into a
 * fresh list. The node factory is remembered once, a new node is created only while the composer
 * is inserting and is reused otherwise, then the modifier and a DefaultNodeState are set on it
 * before the child block runs.
 */
fun ComposeContentLayout(
    modifier2: Modifier2,
    content: ComposeContent,
    composer: ComposerHandle,
    changed: Int
) {
    composer.startRestartGroup(1060451148)
    if ((((if (composer.changed(modifier2)) 4 else 2) or changed or 0x10 or
            (if (composer.changedInstance(content)) 256 else 128)) and 0x93) == 146 && composer.skipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        var remembered = composer.rememberedValue()
        if (remembered === ComposerSentinels.empty) {
            remembered = ContentNodeConstructor.INSTANCE
            composer.updateRememberedValue(remembered)
        }
        val nodeFactory = (remembered as CallableRef) as Producer
        val policy = ContentPolicy(0, 1)
        val children = ArrayList<Any?>()
        // Content is invoked on every pass that is not skipped, so the child list is rebuilt each
        // time rather than kept in a remembered slot.
        content.invoke(ContentCollector(children))
        val block = ComposableBlock(-1119459778, ContentLambda(26, children, policy), true)
        composer.startReplaceGroup(-683746039)
        composer.startReplaceGroup(-548224868)
        // The node path only works with a NodeApplier; any other applier is reported through
        // ComposeErrors.invalidApplier before a node is created.
        if (composer.applier !is NodeApplier) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // The setters record the new value on the node and run when the value differs from the
        // stored one; the modifier is set before the node state so both are applied before the
        // child block composes.
        NodeUpdater.set(NodeSetter(0.toByte(), 3), composer, modifier2)
        val nodeState = DefaultNodeState(0)
        NodeUpdater.set(NodeSetter(0.toByte(), 4), composer, nodeState)
        block.invoke(composer, 0)
        // Closes the reusable node and the two replace groups opened above in one call; removing
        // it would leave the composer's group stack unbalanced.
        NodeGroupHelpers.endNodeGroups(composer, true, false, false)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = ContentLambda(modifier2, content, changed, 25)
    }
}

/**
 * Emits a node that carries a color and a ContentPolicy and hosts content. The movable group is
 * keyed by color, so when several boxes are reordered their slots follow the color value instead
 * of their position.
 */
fun ComposeColoredBox(
    color: Long,
    policy: ContentPolicy,
    content: ComposableBlock,
    composer: ComposerHandle,
    changed: Int
) {
    composer.startRestartGroup(1266032519)
    if ((((if (composer.changed(color)) 4 else 2) or changed or
            (if (composer.changed(policy)) 32 else 16)) and 0x93) == 146 && composer.skipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        composer.startMovableGroup(1181514974, color)
        var remembered = composer.rememberedValue()
        if (remembered === ComposerSentinels.empty) {
            remembered = ColoredNodeConstructor.INSTANCE
            composer.updateRememberedValue(remembered)
        }
        val nodeFactory = (remembered as CallableRef) as Producer
        composer.startReplaceGroup(-683746039)
        composer.startReplaceGroup(-548224868)
        if (composer.applier !is NodeApplier) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // The color is boxed so the setter can compare it as an object with the value stored on
        // the node.
        val boxedColor: Long? = color
        NodeUpdater.set(NodeSetter(0.toByte(), 5), composer, boxedColor)
        NodeUpdater.set(NodeSetter(0.toByte(), 6), composer, policy)
        content.invoke(composer, 6)
        // These four endGroup calls close, in reverse order, the node, the two replace groups and
        // the movable group opened above.
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(false)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = ColoredBoxRestart(color, policy, content, changed)
    }
}

/**
 * Runs one scroll at default priority; the ScrollLambda writes the distance actually consumed into
 * the shared FloatBox, which is read only after scroll returns.
 */
suspend fun consumeScroll(target: ScrollTarget, distance: Float, spec: ScrollSpec): Float {
    val consumed = FloatBox()
    target.scroll(ScrollPriority.Default, ScrollLambda(distance, spec, consumed, null))
    return consumed.value
}

@Throws(IOException::class)
fun Appendable.appendValueTo(value: Any?, transform: ComposeContent?) {
    if (transform != null) {
        append(transform.invoke(value) as CharSequence?)
    } else if (value == null || value is CharSequence) {
        append(value as CharSequence?)
    } else if (value is Char) {
        append(value)
    } else {
        append(value.toString())
    }
}

/**
 * Unwraps the type and returns it if it is a SimpleTypeRef; otherwise it reports the type through
 * TypeErrors.failWithType with the given message and returns null.
 */
fun asSimpleType(type: KotlinTypeRef): SimpleTypeRef? {
    val unwrapped = type.unwrap()
    val simple = if (unwrapped is SimpleTypeRef) unwrapped else null
    if (simple != null) {
        return simple
    }
    TypeErrors.failWithType(type, "This is should be simple type: ")
    return null
}

/**
 * Collects the navigator's current-entry flow as composable state with a null initial value, so
 * callers must handle null until the first entry arrives.
 */
fun rememberMainState(session: ClientSession, composer: ComposerHandle): StateHolder =
    SharedFunctions.collectAsState(EntryFlowWrapper(session.navigator.currentEntryFlow), null, composer, 48, 2)

/**
 * Decides whether delivery metrics go to BigQuery: a stored preference wins over the manifest
 * metadata flag, and a missing FirebaseApp, a missing package or an absent flag all yield false.
 */
@Suppress("DEPRECATION")
fun isBigQueryExportEnabled(): Boolean {
    // The default FirebaseApp may be uninitialized, for example in direct-boot mode; getInstance
    // throws IllegalStateException then, and the export is skipped.
    try {
        FirebaseApp.getInstance()
    } catch (e: IllegalStateException) {
        Log.i(
            "FirebaseMessaging",
            "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query"
        )
        return false
    }
    val instance = FirebaseApp.getInstance()
    instance.checkNotDeleted()
    val context = instance.applicationContext
    val prefs = context.getSharedPreferences("com.google.firebase.messaging", 0)
    // An explicit preference, even false, overrides whatever the manifest declares.
    if (prefs.contains("export_to_big_query")) {
        return prefs.getBoolean("export_to_big_query", false)
    } else {
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(
                    context.packageName,
                    128
                )
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    // The metaData bundle may be null when the application declares no metadata,
                    // so it is checked before the key lookup.
                    if (metaData != null && metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                        return applicationInfo.metaData.getBoolean(
                            "delivery_metrics_exported_to_big_query_enabled",
                            false
                        )
                    }
                }
            }
        } catch (e2: PackageManager.NameNotFoundException) {
        }
        return false
    }
}

/**
 * A class is its own erasure. A type parameter is erased through its first upper bound that is
 * neither an interface nor an annotation class, falling back to the first bound of any kind, and
 * to Any when it has no bounds. For bounds (Comparable<T>, Number) the result is Number; for
 * bounds (Comparable<T>) alone it is Comparable's erasure.
 */
fun erasureOf(classifier: ClassifierRef?): ClassRef? {
    if (classifier is ClassRef) {
        return classifier
    }
    if (classifier is TypeParameterRef) {
        val upperBounds = classifier.upperBounds
        var representative: Any? = null
        for (bound in upperBounds) {
            val boundClassifier = (bound as TypeRef).classifier()
            val descriptor = if (boundClassifier is ClassDescriptorRef) boundClassifier else null
            // prefer the first bound that is a real class
            if (descriptor != null && descriptor.kind() != ClassKindRef.INTERFACE &&
                descriptor.kind() != ClassKindRef.ANNOTATION_CLASS
            ) {
                representative = bound
                break
            }
        }
        var chosen = representative as TypeRef?
        if (chosen == null) {
            chosen = IterableHelpers.firstOrNull(upperBounds) as TypeRef?
        }
        if (chosen != null) {
            // The chosen bound may itself be a type parameter, so erasure recurses through
            // erasureOfType until it reaches a class.
            return erasureOfType(chosen)
        }
        return ReflectionAccess.factory.classOf(Any::class.java)
    }
    SharedTransforms.failWithType(classifier, "Cannot calculate JVM erasure for type: ")
    return null
}

/**
 * Types without a classifier are reported through failWithType and give null.
 */
fun erasureOfType(type: TypeRef): ClassRef? {
    val classifier = type.classifier()
    if (classifier != null) {
        return erasureOf(classifier)
    }
    SharedTransforms.failWithType(type, "Cannot calculate JVM erasure for type: ")
    return null
}

/**
 * The viewport size is packed into one Long, with the high 32 bits read for a horizontal list and
 * the low 32 bits for a vertical one. For a packed value of (1080 shl 32) or 1920, vertical gives
 * 1920 and horizontal gives 1080.
 */
fun mainAxisViewportSize(info: ListLayoutInfo): Int =
    (if (info.orientation == AxisOrientation.Vertical) info.viewportSize() and 0xffffffffL
    else info.viewportSize() shr 32).toInt()

/**
 * Falls back to the given context when it has no application context; the file name matches the
 * one isBigQueryExportEnabled reads, so both see the same stored flags.
 */
fun getMessagingPreferences(context: Context): SharedPreferences {
    val applicationContext = context.applicationContext
    return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
}

/**
 * Configures a ViewStub inside RemoteViews and returns the id its inflated view will have. An
 * explicit inflatedId is used as is; otherwise the next value of the shared counter is offset by
 * ViewIdRanges.firstViewId, so with a counter at 4 the id is 5 + firstViewId. A counter that
 * reaches maxViewCount is rejected as too many views.
 */
fun inflateViewStub(
    views: RemoteViews,
    translationContext: RemoteTranslationContext,
    viewStubId: Int,
    layoutId: Int,
    inflatedId: Int?
): Int {
    if (viewStubId != -1) {
        val resolvedId: Int
        if (inflatedId != null) {
            resolvedId = inflatedId
        } else {
            val next = translationContext.nextViewId.incrementAndGet()
            if (next >= ViewIdRanges.maxViewCount) {
                ErrorThrowers.illegalState("There are too many views")
                return 0
            }
            resolvedId = next + ViewIdRanges.firstViewId
        }
        // An explicit inflatedId of -1 skips setInflatedId, and a layoutId of 0 skips
        // setLayoutResource, so the stub keeps its existing values; both are set before the
        // visibility change.
        if (resolvedId != -1) {
            views.setInt(viewStubId, "setInflatedId", resolvedId)
        }
        if (layoutId != 0) {
            views.setInt(viewStubId, "setLayoutResource", layoutId)
        }
        views.setViewVisibility(viewStubId, 0)
        return resolvedId
    }
    // A stub id of -1 is rejected because no view can be addressed by it.
    ErrorThrowers.illegalArgument("viewStubId must not be View.NO_ID")
    return 0
}

/**
 * The key code sits in the high 32 bits of the packed key, so only those bits are compared.
 */
fun isKey(keyCode: Int, event: KeyEvent): Boolean =
    (KeyEvents.keyOf(event) shr 32).toInt() == keyCode

/**
 * Wraps the initializer and optional initial value in a LazySoftValue; a null initializer is
 * rejected with an illegal-argument error.
 */
fun lazySoft(initialValue: CachedValue?, initializer: Producer?): LazySoftValue? {
    if (initializer != null) {
        return LazySoftValue(initialValue, initializer)
    }
    ErrorThrowers.illegalArgument(
        "Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null"
    )
    return null
}

/**
 * Finds the sender's project number by trying, in order, the message's sender id extra, the app's
 * configured sender id and then the application id, logging each parse failure and moving on. Zero
 * is returned when none parse.
 */
private fun parseProjectNumber(extras: Bundle): Long {
    if (extras.containsKey("google.c.sender.id")) {
        try {
            return java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "error parsing project number", e)
        }
    }
    val firebaseApp = FirebaseApp.getInstance()
    val options = firebaseApp.options
    firebaseApp.checkNotDeleted()
    val senderId = options.gcmSenderId
    if (senderId != null) {
        try {
            return senderId.toLong()
        } catch (e: NumberFormatException) {
            Log.w(
                "FirebaseMessaging",
                "error parsing sender ID",
                e
            )
        }
    }
    firebaseApp.checkNotDeleted()
    val appId = options.applicationId
    // An application id that does not start with "1:" is parsed whole. Otherwise the second
    // colon-separated field is used, so "1:123456:android:abc" gives 123456, and "1:" with an
    // empty second field gives 0.
    return if (!appId.startsWith("1:")) {
        try {
            appId.toLong()
        } catch (e2: NumberFormatException) {
            Log.w("FirebaseMessaging", "error parsing app ID", e2)
            return 0L
        }
    } else {
        val appIdSplit = appId.split(":").toTypedArray()
        if (appIdSplit.size < 2) {
            return 0L
        }
        val projectNumberString = appIdSplit[1]
        return if (projectNumberString.isEmpty()) {
            0L
        } else try {
            projectNumberString.toLong()
        } catch (e3: NumberFormatException) {
            Log.w(
                "FirebaseMessaging",
                "error parsing app ID",
                e3
            )
            0L
        }
    }
}

/**
 * Logs a receive event to analytics for analytics-marked intents and, when BigQuery export is
 * enabled, builds a MessagingEvent from the intent extras and sends it through the Firebase
 * transport. Direct-boot intents and a missing TransportFactory skip the BigQuery part; a
 * RuntimeException while sending is logged and not rethrown.
 */
@Suppress("DEPRECATION")
fun exportDeliveryMetrics(intent: Intent?) {
    if (isAnalyticsIntent(intent)) {
        logMessagingEvent("_nr", if (intent == null) null else intent.extras)
    }
    if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action &&
        isBigQueryExportEnabled()
    ) {
        val d = FirebaseMessaging.transportFactory.get() as TransportFactoryRef?
        if (d == null) {
            Log.e(
                "FirebaseMessaging",
                "TransportFactory is null. Skip exporting message delivery metrics to Big Query"
            )
            return
        }
        var topic: String? = null
        var analyticsEvent: MessagingEvent? = null
        if (intent != null) {
            val extras: Bundle = intent.extras ?: Bundle.EMPTY
            val ttlValue = extras.get("google.ttl")
            // The TTL may arrive as an Int or as a numeric String; an unparsable string or any
            // other type becomes 0.
            val ttl: Int = if (ttlValue is Int) {
                ttlValue
            } else if (ttlValue is String) {
                try {
                    ttlValue.toInt()
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Invalid TTL: $ttlValue")
                    0
                }
            } else {
                0
            }
            var destination = extras.getString("google.to")
            // Without a "google.to" extra the destination falls back to this installation's id,
            // which is awaited synchronously; a failed or interrupted task is passed to
            // ExceptionWrappers.propagate and the export stops.
            if (TextUtils.isEmpty(destination)) {
                try {
                    val instance = FirebaseApp.getInstance()
                    InstallationsRef.lock
                    instance.checkNotDeleted()
                    destination = SharedFunctions.awaitTask(
                        (instance.components.get(InstallationsApi::class.java) as InstallationsRef).getId()
                    ) as String?
                } catch (e2: ExecutionException) {
                    ExceptionWrappers.propagate(e2)
                    return
                } catch (e3: InterruptedException) {
                    ExceptionWrappers.propagate(e3)
                    return
                }
            }
            val instance = FirebaseApp.getInstance()
            instance.checkNotDeleted()
            val packageName = instance.applicationContext.packageName
            val kind = if (StringUtils.isNotification(extras)) {
                MessageKind.DISPLAY_NOTIFICATION
            } else {
                MessageKind.DATA_MESSAGE
            }
            // 1 = high, 2 = normal, 0 = unknown
            var priority = extras.getString("google.delivered_priority")
            val priorityLevel: Int
            // A reduced-priority flag without a delivered priority counts as normal; otherwise the
            // delivered priority is preferred over "google.priority", and anything other than
            // "high" or "normal", including null, is unknown.
            if (priority == null && "1" == extras.getString("google.priority_reduced")) {
                priorityLevel = 2
            } else {
                if (priority == null) {
                    priority = extras.getString("google.priority")
                }
                priorityLevel = if ("high" == priority) {
                    1
                } else if ("normal" != priority) {
                    0
                } else {
                    2
                }
            }
            // Maps the level to the delivery priority stored in the event: normal gives 5, high
            // gives 10, unknown gives 0.
            val deliveryPriority = if (priorityLevel == 2) {
                5
            } else if (priorityLevel == 1) {
                10
            } else {
                0
            }
            // The message id prefers "google.message_id" over "message_id", and like the other
            // optional strings becomes empty rather than null.
            val messageId = extras.getString("google.message_id") ?: extras.getString("message_id")
            val messageId2 = messageId ?: ""
            val senderId = extras.getString("from")
            // Only a sender starting with "/topics/" is recorded as the topic; direct sends leave
            // it empty.
            if (senderId != null && senderId.startsWith("/topics/")) {
                topic = senderId
            }
            val topicName = topic ?: ""
            val collapseKey = extras.getString("collapse_key") ?: ""
            val composerLabel = extras.getString("google.c.a.m_l") ?: ""
            val composerCampaignId = extras.getString("google.c.a.c_l") ?: ""
            val projectNumber = parseProjectNumber(extras)
            // A non-positive project number is stored as 0.
            analyticsEvent = MessagingEvent(
                if (projectNumber > 0L) projectNumber else 0L,
                messageId2,
                destination,
                kind,
                packageName,
                collapseKey,
                deliveryPriority,
                ttl,
                topicName,
                composerLabel,
                composerCampaignId
            )
        }
        if (analyticsEvent != null) {
            try {
                val productId = intent.getIntExtra("google.product_id", 111881503)
                val bindingContext = ProductData(productId)
                val schema = PayloadEncoding("proto")
                val serializer = SharedTransforms(27)
                val factory = d as TransportFactoryImpl
                val supported = factory.supportedEncodings
                // The factory must support the "proto" encoding; otherwise an
                // IllegalArgumentException is thrown and then logged by the catch below, so
                // nothing is sent.
                if (!supported.contains(schema)) {
                    throw IllegalArgumentException(
                        String.format(
                            "%s is not supported byt this factory. Supported encodings are: %s.",
                            schema, supported
                        )
                    )
                }
                val transport = TransportHandle(factory.transportContext, schema, serializer, factory.transportInternal)
                val observedEvent = MessagingEventWrapper(analyticsEvent)
                transport.send(EventEnvelope(observedEvent, bindingContext))
            } catch (th: RuntimeException) {
                Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", th)
            }
        }
    }
}

/**
 * Copies message fields from the extras into analytics parameter names and hands the event to the
 * analytics component; a missing default FirebaseApp stops before any work, and a missing
 * analytics component only logs a warning.
 */
fun logMessagingEvent(event: String?, extras: Bundle?) {
    try {
        FirebaseApp.getInstance()
    } catch (e: IllegalStateException) {
        Log.e(
            "FirebaseMessaging",
            "Default FirebaseApp has not been initialized. Skip logging event to GA."
        )
        return
    }
    val bundleToLog = extras ?: Bundle()
    val analyticsBundle = Bundle()
    val composerId = bundleToLog.getString("google.c.a.c_id")
    if (composerId != null) {
        analyticsBundle.putString("_nmid", composerId)
    }
    val composerLabel = bundleToLog.getString("google.c.a.c_l")
    if (composerLabel != null) {
        analyticsBundle.putString("_nmn", composerLabel)
    }
    val label = bundleToLog.getString("google.c.a.m_l")
    // Label and channel are copied only when non-empty, while the composer id and name are copied
    // whenever present, even if empty.
    if (!TextUtils.isEmpty(label)) {
        analyticsBundle.putString("label", label)
    }
    val messageChannel = bundleToLog.getString("google.c.a.m_c")
    if (!TextUtils.isEmpty(messageChannel)) {
        analyticsBundle.putString("message_channel", messageChannel)
    }
    val from = bundleToLog.getString("from")
    if (from != null && from.startsWith("/topics/")) {
        analyticsBundle.putString("_nt", from)
    }
    // Both timestamps must parse as Int; a bad value is logged and its parameter omitted while the
    // rest of the event is still built.
    val timestamp = bundleToLog.getString("google.c.a.ts")
    if (timestamp != null) {
        try {
            analyticsBundle.putInt("_nmt", timestamp.toInt())
        } catch (e2: NumberFormatException) {
            Log.w(
                "FirebaseMessaging",
                "Error while parsing timestamp in GCM event",
                e2
            )
        }
    }
    val deviceTimestamp = if (bundleToLog.containsKey("google.c.a.udt")) bundleToLog.getString("google.c.a.udt") else null
    if (deviceTimestamp != null) {
        try {
            analyticsBundle.putInt("_ndt", deviceTimestamp.toInt())
        } catch (e3: NumberFormatException) {
            Log.w(
                "FirebaseMessaging",
                "Error while parsing use_device_time in GCM event",
                e3
            )
        }
    }
    val messageType = if (StringUtils.isNotification(bundleToLog)) "display" else "data"
    // The message type is added only for the "_nr" and "_nf" events.
    if ("_nr" == event || "_nf" == event) {
        analyticsBundle.putString("_nmc", messageType)
    }
    if (Log.isLoggable("FirebaseMessaging", 3)) {
        analyticsBundle.toString()
    }
    val instance = FirebaseApp.getInstance()
    instance.checkNotDeleted()
    val analytics = instance.components.get(AnalyticsConnectorRef::class.java)
    if (analytics == null) {
        Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
    } else {
        AnalyticsBridge.logEvent()
    }
}

/**
 * Lays out children along a main axis in two passes. Children without weight are measured first,
 * each within the space left, and each adds its size plus the spacing that still fits. The space
 * that remains after fixed children and the gaps between weighted children is then shared by
 * weight. For mainAxisMax 100, spacing 10, one fixed child of 20 and two children of weight 1:
 * fixedSpace is 30, 60 is shared, and each weighted child gets 30 for a total of 100.
 */
fun measureWeightedChildren(
    policy: LinearMeasurePolicy,
    mainAxisMin: Int,
    crossAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMax: Int,
    arrangementSpacing: Int,
    scope: MeasureScopeRef,
    measurables: List<*>,
    placeables: Array<PlaceableRef?>,
    count: Int
): MeasureResultRef {
    val spacing = arrangementSpacing.toLong()
    val mainAxisSizes = IntArray(count)
    var crossAxisSize = 0
    var weightedCount = 0
    var fixedSpace = 0
    var lastSpacing = 0
    var totalWeight = 0.0f
    // first pass: measure children without weight
    for (index in 0 until count) {
        val child = measurables[index] as MeasurableRef
        val weight = ParentDataHelpers.weight(ParentDataHelpers.parentData(child))
        if (weight > 0.0f) {
            totalWeight += weight
            weightedCount++
        } else {
            val remaining = mainAxisMax - fixedSpace
            var placeable = placeables[index]
            // A placeable passed in for a slot is reused rather than measured again.
            if (placeable == null) {
                // An unbounded main axis keeps its children unbounded; otherwise the limit is the
                // space still left, floored at 0.
                val maxMain = if (mainAxisMax == Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    if (remaining < 0) 0 else remaining
                }
                placeable = child.measure(policy.createConstraints(0, maxMain, crossAxisMax, false))
            }
            val mainSize = policy.mainAxisSize(placeable)
            val crossSize = policy.crossAxisSize(placeable)
            mainAxisSizes[index] = mainSize
            var spaceLeft = remaining - mainSize
            if (spaceLeft < 0) {
                spaceLeft = 0
            }
            // The spacing after a child is cut to the space still left, so a row that overflows
            // adds no further gaps.
            lastSpacing = Math.min(arrangementSpacing, spaceLeft)
            fixedSpace += mainSize + lastSpacing
            crossAxisSize = Math.max(crossAxisSize, crossSize)
            placeables[index] = placeable
        }
    }
    var weightedSpace: Int
    if (weightedCount == 0) {
        // With no weighted children the last gap is removed, since it trails the last child.
        fixedSpace -= lastSpacing
        weightedSpace = 0
    } else {
        // second pass: share the remaining space among weighted children
        val totalSpacing = (weightedCount - 1) * spacing
        // The target is mainAxisMax when bounded and mainAxisMin otherwise; with an unbounded max
        // and mainAxisMin 0 the weighted children share 0.
        var remainingToTarget = (if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin) - fixedSpace - totalSpacing
        if (remainingToTarget < 0L) {
            remainingToTarget = 0L
        }
        val weightUnitSpace = remainingToTarget / totalWeight
        // Subtracts every child's rounded share to leave the rounding remainder. Children without
        // weight contribute 0, so for 61 shared by two weight-1 children, each rounds 30.5 to 31
        // and the remainder is -1.
        for (index in 0 until count) {
            remainingToTarget -= Math.round(
                ParentDataHelpers.weight(ParentDataHelpers.parentData(measurables[index] as MeasurableRef)) * weightUnitSpace
            ).toLong()
        }
        var weightedMainSize = 0
        for (index in 0 until count) {
            // Slots still null after the first pass are the weighted ones; Checks.fail guards that
            // assumption.
            if (placeables[index] == null) {
                val child = measurables[index] as MeasurableRef
                val parentData = ParentDataHelpers.parentData(child)
                val weight = ParentDataHelpers.weight(parentData)
                if (!(weight > 0.0f)) {
                    Checks.fail("All weights <= 0 should have placeables")
                }
                // The remainder is handed out one unit per child in index order, so for the
                // remainder -1 above the first weighted child gets 30 and the second 31, adding
                // back up to 61.
                val remainderUnit = java.lang.Long.signum(remainingToTarget)
                remainingToTarget -= remainderUnit.toLong()
                val childMainSize = Math.max(0, Math.round(weight * weightUnitSpace) + remainderUnit)
                val placeable = child.measure(
                    policy.createConstraints(
                        if ((parentData?.fill ?: true) && childMainSize != Int.MAX_VALUE) childMainSize else 0,
                        childMainSize,
                        crossAxisMax,
                        true
                    )
                )
                val mainSize = policy.mainAxisSize(placeable)
                val crossSize = policy.crossAxisSize(placeable)
                mainAxisSizes[index] = mainSize
                weightedMainSize += mainSize
                crossAxisSize = Math.max(crossAxisSize, crossSize)
                placeables[index] = placeable
            }
        }
        weightedSpace = (weightedMainSize + totalSpacing).toInt()
        val available = mainAxisMax - fixedSpace
        if (weightedSpace < 0) {
            weightedSpace = 0
        }
        // The weighted space is clamped to between 0 and what the fixed children left free.
        if (weightedSpace > available) {
            weightedSpace = available
        }
    }
    val mainAxisTotal = weightedSpace + fixedSpace
    // The layout size is the children's total floored at 0 and raised to mainAxisMin; the cross
    // size is the largest child, raised to crossAxisMin.
    val mainAxisLayoutSize = Math.max(if (mainAxisTotal < 0) 0 else mainAxisTotal, mainAxisMin)
    val crossAxisLayoutSize = Math.max(crossAxisSize, Math.max(crossAxisMin, 0))
    val mainAxisPositions = IntArray(count)
    policy.populateMainAxisPositions(mainAxisLayoutSize, mainAxisSizes, mainAxisPositions, scope)
    return policy.placeHelper(placeables, scope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize)
}

/**
 * Maps the listed integer codes to tint modes, for example 3 to SRC_OVER and 14 to MULTIPLY; any
 * other value, such as 7, returns defaultMode, which may be null.
 */
fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? =
    when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> defaultMode
    }

/**
 * Returns the same instance when there are no new arguments and the attributes are identical, and
 * only swaps attributes when the argument list is empty. Error types are rebuilt from their own
 * constructor, scope, kind, nullability and format parameters with the new arguments; every other
 * type is built fresh through TypeFactories with its constructor and nullability.
 */
fun replaceTypeArguments(
    type: SimpleTypeRef,
    arguments: List<*>,
    attributes: TypeAttributesRef
): SimpleTypeRef {
    if (arguments.isEmpty() && attributes === type.attributes()) {
        return type
    }
    if (arguments.isEmpty()) {
        return type.replaceAttributes(attributes)
    }
    if (type is ErrorTypeRef) {
        return ErrorTypeRef(
            type.errorConstructor,
            type.errorScope,
            type.errorKind,
            arguments,
            type.nullableFlag,
            *type.formatParams
        )
    }
    return TypeFactories.simpleType(attributes, type.typeConstructor(), arguments, type.markedNullable())
}

/**
 * Bit 2 of mask keeps the type's current annotations instead of the annotations parameter. The
 * type is rebuilt when a non-empty argument list differs by identity from the current one or when
 * the annotations differ by identity, so an equal but distinct list still forces a rebuild.
 */
fun replaceType(
    type: KotlinTypeRef,
    arguments: List<*>,
    annotations: AnnotationsRef?,
    mask: Int
): KotlinTypeRef? {
    var newAnnotations = annotations
    if ((mask and 2) != 0) {
        newAnnotations = type.annotations
    }
    if (!arguments.isEmpty() && arguments !== type.arguments() || newAnnotations !== type.annotations) {
        // An empty AnnotationsList is swapped for the shared EMPTY constant before the attributes
        // are rebuilt.
        val attributes = AttributeHelpers.replaceAnnotations(
            type.attributes(),
            if (newAnnotations is AnnotationsList && newAnnotations.isEmpty()) AnnotationConstants.EMPTY else newAnnotations
        )
        val unwrapped = type.unwrap()
        // A flexible type gets the same arguments and attributes on both its lower and upper
        // bound.
        if (unwrapped is FlexibleTypeRef) {
            return TypeFactories.flexibleType(
                replaceTypeArguments(unwrapped.lowerBound, arguments, attributes),
                replaceTypeArguments(unwrapped.upperBound, arguments, attributes)
            )
        }
        if (unwrapped is SimpleTypeRef) {
            return replaceTypeArguments(unwrapped, arguments, attributes)
        }
        BranchErrors.noWhenBranchMatched()
        return null
    }
    return type
}

/**
 * Bit 1 of mask keeps the type's current arguments and bit 2 its current attributes; a parameter
 * whose bit is clear must be non-null, or the !! throws.
 */
fun replaceTypeArgumentsDefault(
    type: SimpleTypeRef,
    arguments: List<*>?,
    attributes: TypeAttributesRef?,
    mask: Int
): SimpleTypeRef =
    replaceTypeArguments(
        type,
        if ((mask and 1) != 0) type.arguments() else arguments!!,
        if ((mask and 2) != 0) type.attributes() else attributes!!
    )

/**
 * Converts a text unit to pixels relative to fontSize. For the density-based type at a font scale
 * of at most 1.05 the value goes straight through density.toPx; above that, it is rescaled as its
 * ratio to fontSize in the same unit, times fontSize. The other type is a plain multiplier, so 1.5
 * with fontSize 20 gives 30. Any other type gives NaN.
 */
fun resolveTextUnitPx(textUnit: Long, fontSize: Float, density: DensityScope): Float {
    val type = TextUnits.rawType(textUnit)
    val factor: Float
    if (TextUnitTypes.isSame(type, 4294967296L)) {
        if (!(density.fontScale() > 1.05)) {
            return density.toPx(textUnit)
        }
        val fontSizeUnit = density.toSp(fontSize)
        factor = TextUnits.value(textUnit) / TextUnits.value(fontSizeUnit)
    } else {
        if (!TextUnitTypes.isSame(type, 8589934592L)) {
            return Float.NaN
        }
        factor = TextUnits.value(textUnit)
    }
    return factor * fontSize
}
