/*
 * Wraps one object in value and tags it with kind, so a single class can act as any of many
 * callback, builder and handler interfaces. Each constructor picks the kind and builds or stores
 * the matching value. Most methods cast value to the type they expect and forward the call to it,
 * so a method that casts fails with ClassCastException when the object was built for a different
 * kind. State that belongs to one kind lives inside value, such as the request vector that
 * resumeAll and cancelAll drain, or the content builder that setFlags, setLinkUri, setExtras and
 * build act on in turn.
 */
package unnamed

import android.content.ClipData
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class AdapterHolder : UserCallback, MenuBuilderCallback, MenuPresenterCallback, ServiceBindingCallback,
    ResponseCallback, ContentInfoBuilder, DragSource, DecisionCallback, Transformer, ValueConsumer, FlingHandler,
    FetchFailureListener, TaskHandle, DrawableTarget {
    /**
     * Set once by each constructor; toString reads it and, for kind 26 only, prints the registry
     * and its keys.
     */
    val kind: Int
    /**
     * Holds the delegate for the current kind; it is cast on each call, so it must have the type
     * that kind's methods expect.
     */
    var value: Any? = null

    constructor(client: com.google.android.gms.common.internal.a) {
        this.kind = 6
        Objects.requireNonNull(client)
        this.value = client
    }

    constructor(z: Boolean) {
        this.kind = 5
        this.value = AtomicBoolean(z)
    }

    /**
     * The caller chooses both the kind and a value whose type matches the casts made by that
     * kind's methods.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(text: EditText) {
        this.kind = 15
        this.value = EditTextHelper(text, 16)
    }

    /**
     * Kind 29 passes a zero-filled IntArray of the given size to StateFlowFactory.create.
     */
    constructor(size: Int) {
        this.kind = 29
        this.value = StateFlowFactory.create(IntArray(size))
    }

    /**
     * Kind 11 starts a platform ContentInfo builder; setFlags, setLinkUri and setExtras change it,
     * and build wraps the finished ContentInfo.
     */
    constructor(data: ClipData, flags: Int) {
        this.kind = 11
        this.value = ContentInfoCompatHelper.createBuilder(data, flags)
    }

    /**
     * The byte argument only separates this overload from the (Int, Any?) one; kind alone decides
     * what value becomes, and kind 16 leaves it null.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                // Kind 7 keeps pending bring-into-view requests in a vector backed by a 16-slot
                // array; resumeAll or cancelAll drains it.
                val requests = arrayOfNulls<BringIntoViewRequest>(16)
                this.value = ObjectVector(requests)
            }
            16 -> {
            }
            27 -> {
                val store = ManagedValuesStore()
                this.value = store
                // A released store is kept but not entered. Otherwise onEnter runs and entered is
                // set; if entered was already true, the composition error is reported first and
                // onEnter still runs.
                if (!store.released) {
                    if (store.entered) {
                        CompositionErrors.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.onEnter()
                    store.entered = true
                }
            }
            else -> {
                val registry = ProtoRegistry.INSTANCE
                // The factory is looked up by reflection, so any exception, including a missing
                // class or a failed cast, falls back to DEFAULT_VALUE instead of failing
                // construction.
                val instance: MessageInfoSource = try {
                    Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as MessageInfoSource
                } catch (ignored: Exception) {
                    DEFAULT_VALUE
                }
                val composite = CompositeInfoSource()
                // The composite lists MessageInfoSources.INSTANCE first and the reflected or
                // default source second.
                composite.sources = arrayOf<MessageInfoSource>(MessageInfoSources.INSTANCE, instance)
                val charset = ProtoCharsets.DEFAULT_CHARSET
                this.value = composite
            }
        }
    }

    /**
     * Tries the three named providers in fixed order, skips any that are not installed, and
     * returns the first engine that value, an EngineWrapper, creates without throwing. Only the
     * first failure is kept as the cause. Example: with only AndroidOpenSSL installed, one attempt
     * is made, and if it throws, that exception becomes the cause of the GeneralSecurityException.
     * With none installed, the cause is null.
     */
    @Throws(GeneralSecurityException::class)
    override fun getInstance(algorithm: String): Any? {
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0 until 3) {
            val provider = Security.getProvider(names[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var error: Exception? = null
        for (provider in providers) {
            try {
                return (value as EngineWrapper).getInstance(algorithm, provider)
            } catch (e: Exception) {
                if (error == null) {
                    error = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", error)
    }

    override suspend fun animateFling(
        scope: FlingScope,
        target: Float,
        velocity: Float,
        callback: ProgressCallback
    ): AnimationResult {
        // Runs a decay that starts at 0 with the given velocity and uses value as the DecaySpec;
        // target is passed through unchanged.
        return DecayAnimations.animateDecay(
            scope,
            target,
            AnimationStateFactory.create(0.0f, velocity, 28),
            value as DecaySpec,
            callback
        ) as AnimationResult
    }

    /**
     * Ignores input and returns value cast to ResultValue.
     */
    override fun apply(input: Any?): Any? {
        return value as ResultValue
    }

    override fun onCloseMenu(menu: MenuModel, closingAll: Boolean) {
        (value as WindowDelegate).closeActionMenu(menu)
    }

    override fun build(): ContentPayload {
        return ContentPayload(PlatformContentInfo((value as ContentInfo.Builder).build()))
    }

    /**
     * Takes the oldest entry from D with pollFirst and delivers the result to the fragment that
     * c.c finds for that entry's who. An empty D or an unknown fragment only logs a warning, and
     * the entry already taken is not put back.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResultData
        val fragmentManager = value as androidx.fragment.app.p
        val info = fragmentManager.D.pollFirst() as LaunchedFragmentInfo?
        if (info == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = info.who
        val requestCode = info.requestCode
        val fragment = fragmentManager.c.c(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data)
    }

    /**
     * Offers the item to each MenuProviderHolder in toolbar.Q.m in list order and stops at the
     * first that returns true. If none handles it, a MenuItemClickHandler set on the toolbar
     * passes it to the ToolbarWindowDecor's window callback with feature id 0. With no click
     * listener on the ActionMenuView, it returns false.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener: MenuItemClickListener? = (value as ActionMenuView).K
        if (listener != null) {
            val toolbar = (listener as ToolbarMenuListener).toolbar as Toolbar
            val iterator = (toolbar.Q.m as CopyOnWriteArrayList<*>).iterator()
            var handled: Boolean
            while (true) {
                if (!iterator.hasNext()) {
                    val handler: MenuItemClickHandler? = toolbar.S
                    handled = if (handler != null) {
                        ((handler as CallbackHolder).target as ToolbarWindowDecor).windowCallback.onMenuItemSelected(0, item)
                    } else {
                        false
                    }
                    break
                }
                if ((iterator.next() as MenuProviderHolder).provider.onMenuItemSelected(item)) {
                    handled = true
                    break
                }
            }
            if (handled) {
                return true
            }
            return false
        }
        return false
    }

    /**
     * Resumes the waiting continuation with false; onPositive resumes it with true.
     */
    override fun onNegative() {
        (value as ResultContinuation).resumeWith(Result.success(false))
    }

    override fun setLinkUri(uri: Uri) {
        ContentInfoCompatHelper.setLinkUri(value as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoCompatHelper.setFlags(value as ContentInfo.Builder, flags)
    }

    /**
     * The request and error details are ignored; only PHOTO_FETCH_FAILED is sent.
     */
    override fun onFetchFailed(request: PhotoRequest, error: FetchError) {
        (value as PhotoEventSink).send(PhotoEvent.PHOTO_FETCH_FAILED)
    }

    override fun onFailure(call: ApiCall, error: Throwable) {
        (value as CallFuture).completeExceptionally(error)
    }

    /**
     * An errorCode of 0 counts as success and calls g with null and x. Any other code goes to the
     * ConnectionFailedListener held in o, and is dropped when o is null.
     */
    override fun onReportServiceBinding(result: ConnectionStatus) {
        val success = result.errorCode == 0
        val client = value as com.google.android.gms.common.internal.a
        if (success) {
            client.g(null, client.x)
            return
        }
        val holder: CallbackHolder? = client.o
        if (holder != null) {
            (holder.target as ConnectionFailedListener).onConnectionFailed(result)
        }
    }

    /**
     * Copies every continuation into an array first, so the cancel loop runs over a fixed array
     * sized before any cancel runs, and each cancel gets the same cause. The vector is not cleared
     * here; any entry left after the cancels makes StateErrors.fail report uncancelled requests.
     */
    fun cancelAll(cause: CancellationException) {
        val vector = value as ObjectVector
        val size = vector.size
        val continuations = arrayOfNulls<PendingContinuation>(size)
        for (index in 0 until size) {
            continuations[index] = (vector.content[index] as BringIntoViewRequest).continuation
        }
        for (index in 0 until size) {
            continuations[index]!!.cancel(cause)
        }
        if (vector.size == 0) {
            return
        }
        StateErrors.fail("uncancelled requests present")
    }

    suspend fun collect(collector: ValueCollector) {
        (value as ValueFlow).collect(collector)
    }

    /**
     * Expects a BitmapDrawable; any other drawable fails the cast.
     */
    override fun onResourceReady(drawable: Drawable) {
        val callback = value as BitmapCallback
        callback.onBitmap((drawable as BitmapDrawable).bitmap)
    }

    /**
     * Tells the window callback, if one is set, that the menu opened with feature id 108, and
     * returns true even when there is no callback.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val callback = (value as WindowDelegate).window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Does nothing but the cast, which throws ClassCastException when value is not a ValueOwner.
     */
    fun checkValue() {
        value as ValueOwner
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val callback: MenuBuilderCallback? = (value as ActionMenuView).F
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun onPositive() {
        (value as ResultContinuation).resumeWith(Result.success(true))
    }

    /**
     * Parcel writers used by writeTextUnit; value must be a Parcel.
     */
    fun writeByte(b: Byte) {
        (value as Parcel).writeByte(b)
    }

    override fun setExtras(bundle: Bundle) {
        ContentInfoCompatHelper.setExtras(value as ContentInfo.Builder, bundle)
    }

    /**
     * Clearing a load does not touch the callback.
     */
    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun toString(): String {
        return when (kind) {
            26 -> {
                val registry = value as KeyedRegistry
                "$registry: ${registry.items.keys}"
            }
            else -> super.toString()
        }
    }

    fun writeFloat(f: Float) {
        (value as Parcel).writeFloat(f)
    }

    // Writes the unit type as a byte (0 unspecified, 1 sp, 2 em), then the value unless unspecified
    fun writeTextUnit(unit: Long) {
        val type = TextUnitHelper.typeOf(unit)
        val isUnspecified = TextUnitTypeHelper.isSame(type, 0L)
        var code = 0
        if (!isUnspecified) {
            if (TextUnitTypeHelper.isSame(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypeHelper.isSame(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        // A type that matches neither constant leaves code at 0 but is not unspecified, so its
        // float is still written. Only an unspecified unit is written as the single byte.
        if (!TextUnitTypeHelper.isSame(TextUnitHelper.typeOf(unit), 0L)) {
            writeFloat(TextUnitHelper.valueOf(unit))
        }
    }

    /**
     * SnapshotChecks.verify runs before the scroll is delegated to value as an IndexedScroller.
     */
    suspend fun scrollTo(index: Int) {
        val observers = ObserverRegistry.observers
        SnapshotChecks.verify()
        (value as IndexedScroller).scrollToIndex(index)
    }

    /**
     * Resumes each request in vector order with Unit, then clears the vector so a later call does
     * not resume the same requests again.
     */
    fun resumeAll() {
        val vector = value as ObjectVector
        for (index in 0 until vector.size) {
            (vector.content[index] as BringIntoViewRequest).continuation.resumeWith(Result.success(Unit))
        }
        vector.clear()
    }

    /**
     * A failed load does not touch the callback either.
     */
    override fun onLoadFailed(drawable: Drawable?) {
    }

    /**
     * A successful raw response completes the future with the body; any other response fails it
     * with a ResponseException that wraps the whole response.
     */
    override fun onResponse(call: ApiCall, response: ApiResponse) {
        val successful = response.raw.isSuccessful
        val future = value as CallFuture
        if (successful) {
            future.complete(response.body)
            return
        }
        future.completeExceptionally(ResponseException(response))
    }

    companion object {
        /**
         * Fallback source used when the reflective factory lookup in the marker constructor
         * throws.
         */
        @JvmField
        val DEFAULT_VALUE: MessageInfoSources = MessageInfoSources(1)
    }
}
