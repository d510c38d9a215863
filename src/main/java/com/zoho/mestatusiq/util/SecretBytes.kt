// The library kinds below (reflection visitor, rope balancing, retrofit future adapter, app-bar insets)
// reach members their libraries keep internal or private.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.zoho.mestatusiq.util

import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Process
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.android.material.appbar.AppBarLayout
import com.google.crypto.tink.subtle.EngineWrapper
import com.zoho.accounts.zohoaccounts.HeaderHandler
import com.zoho.accounts.zohoaccounts.IAMConfig
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.mestatusiq.EditUpdateForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.OAuthUtilImpl
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import java.lang.reflect.Type
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import com.zoho.mestatusiq.viewmodel.sendEvent
import kotlin.reflect.jvm.internal.KCallableOverriddenStorage
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.DescriptorKFunction
import kotlin.reflect.jvm.internal.DescriptorKMutableProperty0
import kotlin.reflect.jvm.internal.DescriptorKMutableProperty1
import kotlin.reflect.jvm.internal.DescriptorKMutableProperty2
import kotlin.reflect.jvm.internal.DescriptorKProperty0
import kotlin.reflect.jvm.internal.DescriptorKProperty1
import kotlin.reflect.jvm.internal.DescriptorKProperty2
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlin.reflect.jvm.internal.impl.protobuf.RopeByteString
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlinx.coroutines.CancellableContinuation
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.CompletableFutureCallAdapterFactory.CallCancelCompletableFuture
import retrofit2.HttpException
import retrofit2.Response

/** Multi-purpose callback, visitor and preference holder; [classId] selects the role and [bytes] holds its target. */
class SecretBytes(@JvmField val classId: Int, @JvmField var bytes: Any?) : OnApplyWindowInsetsListener,
    ImageLoadingLibrary.PhotoFetchCallback, HeaderHandler, Callback<Any?>,
    DeclarationDescriptorVisitor<Any?, Unit?>, KotlinJvmBinaryClass.AnnotationArgumentVisitor, ClassDataFinder,
    CallAdapter<Any?, Any?> {

    /**
     * Secondary constructor: it starts with bytes null, then fills it for the roles that need
     * their own state. Id 11 opens encrypted preferences, id 19 gets an empty ByteString stack for
     * doBalance, and id 21 gets an empty HashSet. Every other id leaves bytes null, so the caller
     * has to assign bytes before calling any method whose role casts it, or the cast fails.
     */
    constructor(classId: Int) : this(
        classId,
        null
    ) {
        when (classId) {

            11 -> {
                val context = StatusIqApplication.instance
                // The master key uses the AES256_GCM key scheme. The preference helpers below
                // (clearAll, the read, write and remove methods) all cast bytes to
                // EncryptedSharedPreferences, so they work on an object built with id 11 or
                // otherwise given such preferences.
                val masterKeyBuilder = MasterKey.Builder(context)
                masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                // Keys are encrypted with AES256_SIV, which is deterministic, so the same key name
                // maps to the same stored entry and lookups by name work. Values use AES256_GCM.
                bytes = EncryptedSharedPreferences.create(
                    context,
                    "StatusIq_Pref",
                    masterKeyBuilder.build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }

            // Working stack for doBalance: pieces are pushed in byte order, so the bottom of the
            // stack holds the earliest bytes.
            19 -> {
                bytes = Stack<ByteString>()
            }

            21 -> {
                bytes = HashSet<Any>()
            }
        }
    }


    /**
     * Annotation argument visitor role: plain, enum, class-literal and nested-annotation arguments
     * are ignored, and only an array argument named "b" gets a visitor.
     */
    override fun visit(name: Name?, value: Any?) {}

    /**
     * For an array named "b" it returns a visitor that takes each element and discards it. For any
     * other name it returns null, and so does a null name, because the safe call makes the
     * comparison false.
     */
    override fun visitArray(name: Name?): KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor? {
        if ("b" == name?.asString()) {

            return object : KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
                override fun visit(value: Any?) {}

                override fun visitEnum(enumClassId: ClassId, enumEntryName: Name) {}

                override fun visitClassLiteral(value: ClassLiteralValue) {}

                /**
                 * Annotations nested inside the "b" array get no visitor.
                 */
                override fun visitAnnotation(classId: ClassId): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                    return null
                }

                override fun visitEnd() {}
            }
        }

        return null
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {}

    override fun visitEnd() {}

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {}

    override fun visitAnnotation(name: Name?, classId: ClassId): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        return null
    }

    /**
     * Descriptor visitor role: functions, constructors, property accessors and properties produce
     * a reflection object bound to the container in bytes. Class, module, package, receiver, type
     * alias, type parameter and value parameter descriptors yield null.
     */
    override fun visitClassDescriptor(descriptor: ClassDescriptor, p1: Unit?): Any? {
        return null
    }

    /**
     * Constructors take the same path as functions and become a DescriptorKFunction.
     */
    override fun visitConstructorDescriptor(descriptor: ConstructorDescriptor, p1: Unit?): Any {
        return visitFunctionDescriptor(descriptor, p1)
    }

    /**
     * bytes must hold the KDeclarationContainerImpl that owns the descriptor. Each call builds a
     * new object with the empty overridden-callable storage.
     */
    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, p1: Unit?): Any {
        return DescriptorKFunction(bytes as KDeclarationContainerImpl, descriptor, KCallableOverriddenStorage.EMPTY)
    }

    override fun visitModuleDeclaration(descriptor: ModuleDescriptor, p1: Unit?): Any? {
        return null
    }

    override fun visitPackageFragmentDescriptor(descriptor: PackageFragmentDescriptor, p1: Unit?): Any? {
        return null
    }

    override fun visitPackageViewDescriptor(descriptor: PackageViewDescriptor, p1: Unit?): Any? {
        return null
    }

    /**
     * Picks the property class from mutability and receiver count. A var with both a dispatch and
     * an extension receiver counts 2 and becomes DescriptorKMutableProperty2. A top-level val
     * counts 0 and becomes DescriptorKProperty0, and a member val counts 1 and becomes
     * DescriptorKProperty1.
     */
    override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, p1: Unit?): Any {
        val container = bytes as KDeclarationContainerImpl
        var receiverCount = 0

        // Each receiver kind adds at most one, so the count is 0, 1 or 2.
        if (descriptor.dispatchReceiverParameter != null) receiverCount++
        if (descriptor.extensionReceiverParameter != null) receiverCount++

        return if (descriptor.isVar) {
            if (receiverCount == 0) DescriptorKMutableProperty0<Any?>(container, descriptor, KCallableOverriddenStorage.EMPTY)
            else if (receiverCount == 1) DescriptorKMutableProperty1<Any?, Any?>(container, descriptor, KCallableOverriddenStorage.EMPTY)
            else if (receiverCount == 2) DescriptorKMutableProperty2<Any?, Any?, Any?>(container, descriptor, KCallableOverriddenStorage.EMPTY)
            else throw KotlinReflectionInternalError("Unsupported property: $descriptor")
        } else {
            if (receiverCount == 0) DescriptorKProperty0<Any?>(container, descriptor, KCallableOverriddenStorage.EMPTY)
            else if (receiverCount == 1) DescriptorKProperty1<Any?, Any?>(container, descriptor, KCallableOverriddenStorage.EMPTY)
            else if (receiverCount == 2) DescriptorKProperty2<Any?, Any?, Any?>(container, descriptor, KCallableOverriddenStorage.EMPTY)
            else throw KotlinReflectionInternalError("Unsupported property: $descriptor")
        }
    }

    /**
     * Getters and setters are treated as plain functions, so they become DescriptorKFunction
     * rather than property objects.
     */
    override fun visitPropertyGetterDescriptor(descriptor: PropertyGetterDescriptor, p1: Unit?): Any {
        return visitFunctionDescriptor(descriptor, p1)
    }

    override fun visitPropertySetterDescriptor(descriptor: PropertySetterDescriptor, p1: Unit?): Any {
        return visitFunctionDescriptor(descriptor, p1)
    }

    override fun visitReceiverParameterDescriptor(descriptor: ReceiverParameterDescriptor, p1: Unit?): Any? {
        return null
    }

    override fun visitTypeAliasDescriptor(descriptor: TypeAliasDescriptor, p1: Unit?): Any? {
        return null
    }

    override fun visitTypeParameterDescriptor(descriptor: TypeParameterDescriptor, p1: Unit?): Any? {
        return null
    }

    override fun visitValueParameterDescriptor(descriptor: ValueParameterDescriptor, p1: Unit?): Any? {
        return null
    }

    /**
     * Call adapter role: bytes holds the response body Type, and a null bytes gives a null type.
     */
    override fun responseType(): Type? {
        return bytes as Type?
    }

    /**
     * Turns a call into a CompletableFuture without blocking. The returned future is the same one
     * the id-22 callback later completes in onResponse or onFailure.
     */
    override fun adapt(call: Call<Any?>): Any {

        val future = CallCancelCompletableFuture<Any?>(call)
        // A new object with id 22 carries the future as its bytes, so the result is routed to the
        // id-22 branches rather than to this object's own role.
        call.enqueue(SecretBytes(22, future))
        return future
    }

    /**
     * Wipes every stored preference except isDarkTheme, which is read first and written back, so
     * the theme choice survives. For example, {isDarkTheme=true, token=x} becomes
     * {isDarkTheme=true}.
     */
    fun clearAll() {
        val sharedPreferences = bytes as EncryptedSharedPreferences?
        try {
            val editor = sharedPreferences!!.edit()
            val value = sharedPreferences.getBoolean("isDarkTheme", false)
            // SharedPreferences applies clear() before the puts of the same editor, whatever their
            // order, so the restored flag is kept. apply() then writes in the background.
            editor.clear()
            editor.putBoolean("isDarkTheme", value)
            editor.apply()

        } catch (e: Exception) {
            e.message!!

        }

    }

    /**
     * Pushes a balanced piece onto the stack held in [bytes], merging it with smaller pieces on top;
     * a rope that is not balanced is split and its halves are balanced in turn.
     */
    fun doBalance(bytes: ByteString) {
        if (bytes.isBalanced()) {
            val minLengthByDepth = RopeByteString.minLengthByDepth
            // Index of the largest minimum length that does not exceed the size
            var depthBin = Arrays.binarySearch(minLengthByDepth, bytes.size())
            // A miss makes binarySearch return -(insertion point) - 1, so undoing that and
            // subtracting one gives the slot below. If the table began 1, 2, 3, 5, 8 and the size
            // were 6, the search returns -5, the insertion point is 4, and depthBin becomes 3, the
            // index of 5.
            if (depthBin < 0) {
                depthBin = -(depthBin + 1) - 1
            }
            // binEnd is the lower bound of the next bin up; in that example, with depthBin 3, it
            // is 8.
            val binEnd = minLengthByDepth[depthBin + 1]
            val stack = this.bytes as Stack<ByteString>
            // A top piece smaller than binEnd is too small to sit below this piece, so the small
            // pieces on top are merged first. Otherwise the piece is pushed as is.
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                val binStart = minLengthByDepth[depthBin]
                var newTree = stack.pop()
                // Pops each piece below binStart and joins it on the left, since every popped
                // piece holds earlier bytes than the tree built so far.
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left = stack.pop()
                    newTree = RopeByteString(left, newTree)
                }
                // The merged prefix goes on the left and the new piece on the right, which keeps
                // byte order.
                var newRope = RopeByteString(newTree, bytes)
                // Keeps folding in lower pieces while the top is smaller than the bin boundary
                // just above the new rope's length. The loop stops once the top piece is at least
                // that large, so sizes grow toward the bottom of the stack.
                while (!stack.isEmpty()) {
                    var ropeBin = Arrays.binarySearch(minLengthByDepth, newRope.totalLength)
                    if (ropeBin < 0) {
                        ropeBin = -(ropeBin + 1) - 1
                    }
                    if (stack.peek().size() >= minLengthByDepth[ropeBin + 1]) {
                        break
                    }
                    val left = stack.pop()
                    newRope = RopeByteString(left, newRope)
                }
                stack.push(newRope)
                return
            }
            // Reached with an empty stack or a top piece of at least binEnd; the piece is pushed
            // unchanged.
            stack.push(bytes)
            return
        }

        // Only a RopeByteString can be unbalanced here. Any other ByteString kind is rejected with
        // an IllegalArgumentException naming its class.
        if (bytes !is RopeByteString) {
            val bytesClassName: String = bytes.javaClass.toString()
            val errorMessage: StringBuilder = StringBuilder(bytesClassName.length + 49)
            errorMessage.append("Has a new type of ByteString been created? Found ")
                .append(bytesClassName)
            throw IllegalArgumentException(errorMessage.toString())
        }
        // Left before right keeps the pushes in byte order. Each half is either pushed or split
        // further by the recursive call.
        doBalance(bytes.left)
        doBalance(bytes.right)
    }

    /**
     * Class data finder role: bytes must hold a PackageFragmentProviderOptimized. Only built-ins
     * package fragments for the class's package are searched, each through its own finder, and the
     * first non-null result is returned. With no such fragment, or no match, the result is null.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        PackageFragmentProviderKt.packageFragments(
            bytes as PackageFragmentProviderOptimized,
            classId.packageFqName
        )
            .forEach {
                if (it !is BuiltInsPackageFragmentImpl) return@forEach
                val classData = it.classDataFinder.findClassData(classId)
                // forEach is inline, so this return leaves findClassData itself, not just the
                // lambda.
                if (classData != null) return classData
            }

        return null
    }

    /**
     * Engine factory role: bytes must hold an EngineWrapper. Each named provider that is installed
     * is tried in turn, the first success is returned, and failures are swallowed. If neither
     * provider is installed or both fail, a last call passes no provider, and any exception from
     * that call reaches the caller. With only AndroidOpenSSL installed, for instance, there is one
     * attempt and then the fallback.
     */
    fun getInstance(algo: String): Any? {
        val providers = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val installedProviders = mutableListOf<Provider>()
        for (provider in providers) {
            Security.getProvider(provider)?.let {
                installedProviders.add(it)
            }
        }
        var exc: Exception? = null

        for (installedProvider in installedProviders) {
            try {
                return (bytes as EngineWrapper<*>).getInstance(algo, installedProvider)
            }catch (e : Exception){
                if(exc == null){
                    exc = e
                }
            }
        }

        return (bytes as EngineWrapper<*>).getInstance(algo, null)
    }

    /**
     * Insets listener role for the AppBarLayout in bytes: insets are kept only when the layout
     * fits system windows, and otherwise null is stored.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val lastInsets = if ((bytes as AppBarLayout).getFitsSystemWindows()) insets
            else null
        // The check uses equals, so repeated equal insets skip the redraw and layout work. When
        // the insets change, the view draws only if it has a status bar foreground and a positive
        // top inset, and requestLayout applies the new inset.
        if ((bytes as AppBarLayout).lastInsets != lastInsets) {
            (bytes as AppBarLayout).lastInsets = lastInsets
            (bytes as AppBarLayout).setWillNotDraw(!((bytes as AppBarLayout).statusBarForeground != null && (bytes as AppBarLayout)
                .topInset > 0))
            (bytes as AppBarLayout).requestLayout()
        }
        // The insets are returned as received, without consuming any of them.
        return insets
    }

    /**
     * Failure handling by role. Ids 13 and 14 show the throwable's message, which appears as
     * "null" when it has none, and id 22 fails the future. Any other id must hold a suspended
     * continuation, which resumes by throwing t.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when(classId){
            // Failed update deletion: the failure event records the message, or an empty string,
            // and the toast shows the no-internet text whatever the cause.
            12 -> {

                sendEvent("Delete_Update_Failed-FAILURES", hashMapOf("Error" to (t.localizedMessage ?: "")))
                (bytes as IncidentsViewModel).viewModelScope.launch {
                    showErrorToast((bytes as IncidentsViewModel).context, (bytes as IncidentsViewModel).context.resources.getString(R.string.str_no_internet))
                }
            }

            13 -> {
                (bytes as MainViewModel).viewModelScope.launch {
                    showErrorToast((bytes as MainViewModel).context, t.message.toString())
                }
            }

            14 -> {
                (bytes as SettingsViewModel).viewModelScope.launch {
                    showErrorToast((bytes as SettingsViewModel).context, t.message.toString())
                }
            }

            22 -> {
                (bytes as CallCancelCompletableFuture<*>).completeExceptionally(t)
            }

            else -> {
                (bytes as CancellableContinuation<Any?>).resumeWithException(t)
            }
        }

    }

    /**
     * Header callback role, with bytes holding the SDK implementation. It adds a new_verify
     * header, and for SSO accounts it also puts the client id into the fetched headers. It then
     * posts to the inactive-token path under the current user's accounts base URL. The response
     * goes to sendActivatedTokenToApp, and it is null when no networking instance is returned.
     */
    override fun onHeaderFetchComplete(mHeaders: HashMap<String, String>) {
        val sdkImpl = bytes as IAMOAuth2SDKImpl
        val headers = HashMap<String, String>()
        headers["new_verify"] = "true"
        val currentUserData = IAMOAuth2SDKImpl.currentUserData
        if (currentUserData != null && currentUserData.isSSOAccount) {
            mHeaders["X-Client-Id"] = IAMConfig.getInstance().cid
        }
        // The !! requires a current user; with none, this line throws a NullPointerException
        // before any request is made.
        val url =
            IAMOAuth2SDKImpl.currentUserData!!.accountsBaseURL + "/oauth/v2/internal/inactive/token"
        val params = HashMap<String, String?>()
        // handshakeId is added with a null value; how it appears in the query is up to
        // Util.appendParamMap.
        params["handshakeId"] = null
        val urlNew: String = Util.appendParamMap(Uri.parse(url), params).toString()

        // On the main thread the post moves to the IO dispatcher in GlobalScope, which is tied to
        // no screen's lifetime. Off the main thread it runs inline, and the caller waits for its
        // result.
        if (Util.isMainThread()) {
            GlobalScope.launch(Dispatchers.IO) {
                sdkImpl.sendActivatedTokenToApp(
                    NetworkingUtil.getInstance(sdkImpl.mContext)?.post(urlNew, headers, mHeaders)
                )
            }
        } else {
            sdkImpl.sendActivatedTokenToApp(
                NetworkingUtil.getInstance(sdkImpl.mContext)?.post(urlNew, headers, mHeaders)
            )
        }
    }

    /**
     * Forwards the error codes to the SDK's static token callback; when none is set, the failure
     * is dropped.
     */
    override fun onHeaderFetchFailed(errorCodes: IAMErrorCodes) {
        val tokenCallback = IAMOAuth2SDKImpl.tokenCallback
        tokenCallback?.onTokenFetchFailed(errorCodes)
    }

    /**
     * Success handling by role. Here a call counts as successful whenever an HTTP response
     * arrives, so each branch checks the status itself. Ids outside the listed ones resume the
     * continuation with the whole Response, leaving the status check to the resumed caller.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when(classId){
            // Update deletion result. toRefresh is set for success and failure alike. On success
            // the incident is reloaded, editUpdateForm is replaced with a new form for the same
            // view model, and a toast and an analytics event follow. On failure the server's
            // message is shown when the error body is JSON and has one.
            12 -> {
                val res = response.errorBody()
                (bytes as IncidentsViewModel).run {
                    toRefresh = true
                    if (response.raw().isSuccessful) {
                        // Online, details are refetched for the current incident, which requires
                        // incidentItem to be non-null. Offline, startFetching runs in the view
                        // model scope instead.
                        if (isConnectedToInternet(context)) {
                            getDetails(incidentItem!!.incidentId.toString(), incidentsStatus, incidentItem!!.incidentBeganAt.toString(), {})
                        }else{
                            viewModelScope.launch {
                                startFetching()
                            }
                        }
                        editUpdateForm = EditUpdateForm(
                            resourcesProvider = resourcesProvider,
                            timeZone = timeZone(context).orEmpty(),
                            incidentsViewModel = (bytes as IncidentsViewModel),
                        )
                        hideLoader()
                        viewModelScope.launch {
                            showToast(context, R.string.update_deleted_successfully)
                        }
                        AppticsEvents.addEvent("Deleted_An_Update-INCIDENT_ACTIONS", null)
                        AppticsLogs.writeLog("Event : " + "Deleted_An_Update-INCIDENT_ACTIONS")
                    } else {
                        hideLoader()
                        // string() consumes the body, so it is read once and the text is reused
                        // for the toast and the event. With no body, the event records "null".
                        val errorText = res?.string()
                        val errorJson = errorText.let {
                            if (res != null && it != null) {
                                // A body that is not valid JSON gives null, so no toast appears,
                                // but the failure event is still sent.
                                try { JSONObject(it) } catch (e: JSONException) { null } } else null }
                        if (errorJson != null) {
                            val error = errorJson.opt("message")
                            if(error != null) {
                                viewModelScope.launch {
                                    showToast(context, error.toString())
                                }
                            }
                        }
                        sendEvent("Delete_Update_Failed-FAILURES", hashMapOf("Error" to errorText.toString()))
                    }
                }
            }

            // Component list for MainViewModel. Only a successful response with a body is parsed;
            // any other outcome falls through to the error toast after this block.
            13 -> {
                val groupedElements = (bytes as MainViewModel).groupedElements
                val components = (bytes as MainViewModel).components
                if(response.isSuccessful){

                    val data = response.body()
                    if (data != null) {
                        try {

                            // The body must be a String, so the call has to deliver raw text. Any
                            // other type throws here and lands in the catch, as does malformed
                            // JSON or a missing key read with getString or getBoolean.
                            val serviceList = JSONObject(data as String)
                                .optJSONObject("data")
                                ?.optJSONArray("resource_list")

                            // Both lists are cleared before parsing, so an exception partway
                            // through leaves them holding only the entries added so far.
                            components.clear()
                            groupedElements.clear()
                            if (serviceList != null) {

                                for (i in 0 until serviceList.length()) {

                                    val itemObj = serviceList.getJSONObject(i)

                                    // Example: a group g1 with members c1 and c2, followed by a
                                    // standalone c3, gives grouped entries g1 (as a group) and c3.
                                    // It also gives components c1 and c2 under g1, plus c3, whose
                                    // group id and name are its own.
                                    if (itemObj.getBoolean("is_group")) {
                                        val groupId = itemObj.getString("componentgroup_id")
                                        val groupName = itemObj.getString("componentgroup_display_name")

                                        val groupComponents = itemObj.optJSONArray("componentgroup_components")
                                        // A group with a missing or empty member list adds nothing
                                        // at all, not even its header.
                                        if (groupComponents != null && groupComponents.length() > 0) {
                                            groupedElements.add(
                                                GroupedFields(
                                                    groupId,
                                                    groupName,
                                                    true
                                                )
                                            )

                                            for (j in 0 until groupComponents.length()) {
                                                val component = groupComponents.getJSONObject(j)
                                                val componentId = component.getString("component_id")
                                                val componentName = component.getString("display_name")

                                                components.add(
                                                    Components(
                                                        componentGroupID = groupId,
                                                        componentGroupDisplayName = groupName,
                                                        componentID = componentId,
                                                        displayName = componentName,
                                                        isGroup = true,
                                                        isChecked = false
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        val id = itemObj.getString("component_id")
                                        val name = itemObj.getString("display_name")

                                        groupedElements.add(
                                            GroupedFields(
                                                id,
                                                name,
                                                false
                                            )
                                        )
                                        components.add(
                                            Components(
                                                componentGroupID = id,
                                                componentGroupDisplayName = name,
                                                componentID = id,
                                                displayName = name,
                                                isGroup = false,
                                                isChecked = false
                                            )
                                        )
                                    }
                                }
                                // A new IntRef, holding 0, is passed on each refresh.
                                val idx = Ref.IntRef()

                                (bytes as MainViewModel).viewModelScope.launch{
                                    (bytes as MainViewModel).getComponents(idx = idx)
                                }
                                return
                            }
                            (bytes as MainViewModel).viewModelScope.launch {
                                showErrorToast((bytes as MainViewModel).context, (bytes as MainViewModel).context.resources.getString(R.string.error_no_components))
                            }
                            return
                        } catch (e: Exception) {
                            (bytes as MainViewModel).viewModelScope.launch {
                                showErrorToast((bytes as MainViewModel).context, "${e.localizedMessage}")
                            }
                            return
                        }
                    }
                }
                (bytes as MainViewModel).viewModelScope.launch {
                    val errorText = response.errorBody()?.string()
                    val error = try {

                        val jsonObject = JSONObject(errorText ?: "")
                        jsonObject.getString("message")
                    }catch (e : JSONException){
                        errorText
                    }
                    showErrorToast((bytes as MainViewModel).context, "$error")

                }
            }

            // Same parsing and error handling as id 13, applied to SettingsViewModel's lists and
            // its getComponents.
            14 -> {
                val groupedElements = (bytes as SettingsViewModel).groupedElements
                val components = (bytes as SettingsViewModel).components
                if(response.isSuccessful){

                    val data = response.body()
                    if (data != null) {
                        try {

                            val serviceList = JSONObject(data as String)
                                .optJSONObject("data")
                                ?.optJSONArray("resource_list")

                            components.clear()
                            groupedElements.clear()
                            if (serviceList != null) {

                                for (i in 0 until serviceList.length()) {

                                    val itemObj = serviceList.getJSONObject(i)

                                    if (itemObj.getBoolean("is_group")) {
                                        val groupId = itemObj.getString("componentgroup_id")
                                        val groupName = itemObj.getString("componentgroup_display_name")

                                        val groupComponents = itemObj.optJSONArray("componentgroup_components")
                                        if (groupComponents != null && groupComponents.length() > 0) {
                                            groupedElements.add(
                                                GroupedFields(
                                                    groupId,
                                                    groupName,
                                                    true
                                                )
                                            )

                                            for (j in 0 until groupComponents.length()) {
                                                val component = groupComponents.getJSONObject(j)
                                                val componentId = component.getString("component_id")
                                                val componentName = component.getString("display_name")

                                                components.add(
                                                    Components(
                                                        componentGroupID = groupId,
                                                        componentGroupDisplayName = groupName,
                                                        componentID = componentId,
                                                        displayName = componentName,
                                                        isGroup = true,
                                                        isChecked = false
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        val id = itemObj.getString("component_id")
                                        val name = itemObj.getString("display_name")

                                        groupedElements.add(
                                            GroupedFields(
                                                id,
                                                name,
                                                false
                                            )
                                        )
                                        components.add(
                                            Components(
                                                componentGroupID = id,
                                                componentGroupDisplayName = name,
                                                componentID = id,
                                                displayName = name,
                                                isGroup = false,
                                                isChecked = false
                                            )
                                        )
                                    }
                                }
                                val idx = Ref.IntRef()

                                (bytes as SettingsViewModel).viewModelScope.launch{
                                    (bytes as SettingsViewModel).getComponents(idx = idx)
                                }
                                return
                            }
                            (bytes as SettingsViewModel).viewModelScope.launch {
                                showErrorToast((bytes as SettingsViewModel).context, (bytes as SettingsViewModel).context.resources.getString(R.string.error_no_components))
                            }
                            return
                        } catch (e: Exception) {
                            (bytes as SettingsViewModel).viewModelScope.launch {
                                showErrorToast((bytes as SettingsViewModel).context, "${e.localizedMessage}")
                            }
                            return
                        }
                    }
                }
                (bytes as SettingsViewModel).viewModelScope.launch {
                    val errorText = response.errorBody()?.string()
                    val error = try {

                        val jsonObject = JSONObject(errorText ?: "")
                        jsonObject.getString("message")
                    }catch (e : JSONException){
                        errorText
                    }
                    showErrorToast((bytes as SettingsViewModel).context, "$error")

                }
            }

            // The future created in adapt: a 2xx response completes it with the body, which may be
            // null. Any other status fails it with an HttpException wrapping the response.
            22 -> {
                val future = bytes as CompletableFuture<Any?>
                if (response.isSuccessful) {
                    future.complete(response.body())
                } else {
                    future.completeExceptionally(HttpException(response))
                }
            }

            else -> {
                (bytes as CancellableContinuation<Any?>).resume(response)
            }
        }

    }


    // For the photo callbacks, bytes holds the account chooser row; its picture is ivUserImage.
    override fun photoFetchComplete(bmp: Bitmap) {
        (bytes as RecyclerView.ViewHolder).itemView.findViewById<ImageView>(R.id.ivUserImage)!!.setImageBitmap(bmp)
    }

    /**
     * Without a photo, the row falls back to the bundled avatar drawable.
     */
    override fun photoFetchFailed(errorCodes: ImageErrorCodes) {
        (bytes as RecyclerView.ViewHolder).itemView.findViewById<ImageView>(R.id.ivUserImage)!!.setImageDrawable(
            (bytes as RecyclerView.ViewHolder).itemView.context.getDrawable(R.drawable.profile_avatar)
        )

    }
    /**
     * Missing keys read as false. Writes trim the key but reads do not, so a value written under "
     * theme " is stored as "theme", and reading " theme " returns false.
     */
    fun readValueFromPreferences(key: String?): Boolean {
        val sharedPreferences = bytes as EncryptedSharedPreferences
        return sharedPreferences.getBoolean(key, false)
    }

    /**
     * toString turns a null result into the text "null", so an absent key with a null default, or
     * a null bytes, both return "null".
     */
    fun readValueFromPreferences(key: String?, defaultValue: String?): String {
        val sharedPreferences = bytes as EncryptedSharedPreferences?
        return sharedPreferences?.getString(key, defaultValue).toString()
    }

    /**
     * Removes the entry stored under the given zuid; apply() commits the change in the background.
     */
    fun removeUserJson(zuid: String) {
        val sharedPreferences = bytes as EncryptedSharedPreferences
        val editor = sharedPreferences.edit()
        editor.remove(zuid)
        editor.apply()
    }

    /**
     * Strips every character up to and including space (spaces, tabs, newlines and other control
     * characters) from both ends of the key before storing it.
     */
    fun writeValueToPreferences(key: String, value: Boolean) {
        val sharedPreferences = bytes as EncryptedSharedPreferences
        val editor = sharedPreferences.edit()
        editor.putBoolean(key.trim { it <= ' ' }, value)
        editor.apply()
    }
    /**
     * Trims the key in the same way as the Boolean writer. A null value makes putString behave
     * like remove, so the key is deleted.
     */
    fun writeValueToPreferences(key: String, value: String?) {
        val sharedPreferences = bytes as EncryptedSharedPreferences
        val editor = sharedPreferences.edit()
        editor.putString(key.trim { it <= ' ' }, value)
        editor.apply()

    }

    /**
     * For every id except 5, bytes must hold an OAuthUtilImpl, and its context is returned.
     */
    fun zza(): Any? {
        return when(classId){
            // For id 5, bytes holds another SecretBytes, and that object's bytes holds the
            // OAuthUtilImpl. Play's app-update library, whose update manager this kind handed out,
            // is not served by Maven Central, so there is no manager to return.
            5 -> {
                val context = ((bytes as SecretBytes).bytes as OAuthUtilImpl).context
                ("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ").plus("AppUpdateListenerRegistry")
                IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                HashSet<Any>()
                context.applicationContext
                null
            }

            else -> {
                (bytes as OAuthUtilImpl).context
            }
        }
    }
}
