/*
 * Gathers small stateless helpers: integer codes mapped to names, null checks that throw
 * NullPointerException, Compose padding from the union of two window insets, replace-group
 * brackets around a string resource read or a loader composable, toast helpers and a resource
 * closer. Each method works only on its arguments. The lookups split in two: getIsSynthesized,
 * getValue and getErrorKind throw NullPointerException on an unmapped code, while xmlTokenName,
 * memberKindName and stringValueOf return the text "null". Each composer helper opens a replace
 * group and closes it before returning, so the composer's group nesting stays balanced.
 */
package com.google.gson.stream

import android.content.Context
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.foundation.layout.InsetsPaddingValues
import androidx.compose.foundation.layout.AndroidWindowInsets
import androidx.compose.foundation.layout.UnionInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.sqlite.SQLiteStatement
import androidx.work.WorkContinuation
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.ui.NonDismissibleLoaderComposable
import com.zoho.mestatusiq.util.showErrorToast as showErrorToastUtil
import com.zoho.mestatusiq.util.showToast
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.km.internal.FlagImpl
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

public object EnumUnboxingLocalUtility {
    /**
     * Throws only when flag is 0; any other value, negative included, returns with no effect. The
     * stack trace is trimmed by Intrinsics' class name before the exception leaves.
     */
    public fun throwParameterNotNull(flag: Int, expressionName: String) {
        if (flag == 0) {
            val exception: NullPointerException = NullPointerException("$expressionName must not be null")
            Intrinsics.sanitizeStackTrace(exception, Intrinsics::class.java.name)
            throw exception
        }
    }

    /**
     * Codes 1 and 2 give false, 3 and 4 give true; memberKindName uses the same codes, so true
     * matches DELEGATION and SYNTHESIZED there. Any other code, 0 included, throws.
     */
    public fun getIsSynthesized(value: Int): Boolean {
        when(value) {
            1, 2 -> {
            return false
        }
        3, 4 -> {
            return true
        }
        else -> {
            throw NullPointerException()
        }
    }
    }

    /**
     * Codes 1 to 5 map to device type labels, for example 4 gives "Chromebook"; 0 or 6 throws
     * NullPointerException.
     */
    public fun getValue(value: Int): String {
        when(value) {
            1 -> {
                return "phone"
            }
            2 -> {
                return "tablet"
            }
            3 -> {
                return "Android TV"
            }
            4 -> {
                return "Chromebook"
            }
            5 -> {
                return "Foldables"
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Codes 1 to 3 give "fatal", "nonfatal" and "anr"; anything else throws rather than returning
     * a fallback.
     */
    public fun getErrorKind(value: Int): String {
        when(value) {
            1 -> {
                return "fatal"
            }
            2 -> {
                return "nonfatal"
            }
            3 -> {
                return "anr"
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * The parameter check runs first, so a null throwable fails with paramName in the message; a
     * throwable whose message is null yields the text "null", since the template converts it.
     */
    public fun getThrowableMessage(paramName: String, throwable: Throwable): String {
        Intrinsics.checkNotNullParameter(throwable, paramName)
        return "${throwable.message}"
    }

    /**
     * Each side of the union is the larger of the two insets on that side, resolved to padding
     * through the composer.
     */
    public fun unionPaddingValues(insets1: AndroidWindowInsets, insets2: AndroidWindowInsets, composer: ComposerImpl): InsetsPaddingValues {
        return UnionInsets(insets1, insets2).asPaddingValues(composer)
    }

    /**
     * Codes 1 to 7 name XML token kinds, such as 3 giving "EndTag"; an unknown code returns the
     * text "null" and never throws.
     */
    public fun xmlTokenName(value: Int): String {
        when(value) {
            1 -> {
                return "Doctype"
            }
            2 -> {
                return "StartTag"
            }
            3 -> {
                return "EndTag"
            }
            4 -> {
                return "Comment"
            }
            5 -> {
                return "Character"
            }
            6 -> {
                return "XmlDecl"
            }
            7 -> {
                return "EOF"
            }
            else -> {
                return "null"
            }
        }
    }

    public fun concatWithFlag(prefix: String, flag: FlagImpl, suffix: String): String {
        return StringBuilder(prefix).append(flag).append(suffix).toString()
    }

    /**
     * End resolves through layoutDirection: the right edge in left-to-right layout, the left edge
     * in right-to-left; unionStartPadding is the mirror.
     */
    public fun unionEndPadding(insets1: AndroidWindowInsets, insets2: AndroidWindowInsets, composer: ComposerImpl, layoutDirection: LayoutDirection): Dp {
        return UnionInsets(insets1, insets2).asPaddingValues(composer).calculateEndPadding(layoutDirection)
    }

    public fun memberKindName(value: Int): String {
        when(value) {
            1 -> {
                return "DECLARATION"
            }
            2 -> {
                return "FAKE_OVERRIDE"
            }
            3 -> {
                return "DELEGATION"
            }
            4 -> {
                return "SYNTHESIZED"
            }
            else -> {
                return "null"
            }
        }
    }

    /**
     * The string is read from source but shown by application, which may be another instance; a
     * null lookup fails the check with expression as its message before any toast.
     */
    public fun showAppToastFromResource(source: StatusIqApplication, resId: Int, expression: String, application: StatusIqApplication) {
        val message = source.getString(resId)
        Intrinsics.checkNotNullExpressionValue(message, expression)
        application.showToast(message)
    }

    /**
     * Branches are tried in order and the first type match wins, so a resource that is
     * AutoCloseable and also a later type is closed rather than recycled or released; no match
     * throws IllegalArgumentException.
     */
    @Throws(Exception::class)
    public fun closeResource(resource: SQLiteStatement) {
        if (resource is AutoCloseable) resource.close()
        else if (resource is ExecutorService) {
            val executorService: ExecutorService = resource
            // The shared common pool is left running, and an executor that has already terminated
            // needs no shutdown.
            if (executorService === ForkJoinPool.commonPool()) return
            if (executorService.isTerminated) return
            executorService.shutdown()
            var interrupted = false
            var terminated = false
            while (terminated.not()) {
                try {
                    // Waits in one-day slices; the loop ends only once awaitTermination reports
                    // true.
                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS)
                } catch (interruptedException: InterruptedException) {
                    // Couldn't await termination since we are interrupted. Call shutdownNow if
                    // haven't yet done so and continue waiting
                    if (interrupted.not()) {
                        interrupted = true
                        executorService.shutdownNow()
                    }
                }
            }
            // We were interrupted so reset the interrupted status on the current thread
            if (interrupted) Thread.currentThread().interrupt()
        } else if (resource is TypedArray) resource.recycle()
        else if (resource is MediaMetadataRetriever) resource.release()
        else if (resource is MediaDrm) resource.release()
        else throw IllegalArgumentException()
    }

    /**
     * The read must sit between startReplaceGroup and end so it belongs to the group opened under
     * key.
     */
    public fun getStringResource(key: Int, resId: Int, composer: ComposerImpl, resourceComposer: ComposerImpl, unchanged: Boolean): String {
        composer.startReplaceGroup(key)
        val value = WorkContinuation.stringResource(resId, resourceComposer)
        composer.end(unchanged)
        return value
    }

    /**
     * Does nothing unless param is 0. The message names the frame found by skipping up to the
     * first Intrinsics frame and then past the run of Intrinsics frames; the frame after that run
     * is reported as the method whose parameter was null.
     */
    public fun throwIfParameterNull(param: Int, paramName: String): Unit {
        if(param == 0) {
            val stackTrace = Thread.currentThread().stackTrace
            var i = 0
            val className: String = Intrinsics::class.java.name
            while (stackTrace[i].className != className) i++
            while (stackTrace[i].className == className) i++
            val element: StackTraceElement = stackTrace[i]
            val entryPoint: String = "Parameter specified as non-null is null: method ${element.className}.${element.methodName}${", parameter "}$paramName"
            val exception: NullPointerException = NullPointerException(entryPoint)
            Intrinsics.sanitizeStackTrace(exception, Intrinsics::class.java.name)
            throw exception
        }
        
    }

    public fun showErrorToast(throwable: Throwable, application: StatusIqApplication) {
        application.showErrorToastUtil("${throwable.message}")
    }

    /**
     * The group opens and closes with nothing inside, and the check on entry runs afterwards
     * outside it; true means the composer sees entry as differing from its stored value.
     */
    public fun isEntryChanged(composer: ComposerImpl, key: Int, unchanged: Boolean, entry: NavBackStackEntry): Boolean {
        composer.startReplaceGroup(key)
        composer.end(unchanged)
        return composer.changed(entry)
    }

    /**
     * The builder is appended to, not cleared, so any text it already held stays in front of the
     * class text.
     */
    public fun appendKotlinClassName(factory: ReflectionFactory, jClass: Class<*>, sb: StringBuilder): String {
        sb.append(factory.getOrCreateKotlinClass(jClass))
        return sb.toString()
    }

    /**
     * Codes 1 to 10 run from BEGIN_ARRAY to END_DOCUMENT, for example 5 gives "NAME"; other codes
     * return the text "null".
     */
    public fun stringValueOf(value: Int): String {
        when(value) {
            1 -> {
                return "BEGIN_ARRAY"
            }
            2 -> {
                return "END_ARRAY"
            }
            3 -> {
                return "BEGIN_OBJECT"
            }
            4 -> {
                return "END_OBJECT"
            }
            5 -> {
                return "NAME"
            }
            6 -> {
                return "STRING"
            }
            7 -> {
                return "NUMBER"
            }
            8 -> {
                return "BOOLEAN"
            }
            9 -> {
                return "NULL"
            }
            10 -> {
                return "END_DOCUMENT"
            }
            else -> {
                return "null"
            }
        }
    }

    public fun unionStartPadding(insets1: AndroidWindowInsets, insets2: AndroidWindowInsets, composer: ComposerImpl, layoutDirection: LayoutDirection): Dp {
        return UnionInsets(insets1, insets2).asPaddingValues(composer).calculateStartPadding(layoutDirection)
    }

    /**
     * Keys go in order, so when pair1 equals pair2 the map holds one entry with value2.
     */
    public fun mapOfTwoPairs(pair1: String, value1: String, pair2: String, value2: String): HashMap<String, String> {
        val map: HashMap<String, String> = HashMap()
        map.put(pair1, value1)
        map.put(pair2, value2)
        return map
    }

    public fun createProperty1(receiver: Class<*>, name: String, signature: String, getterMask: Int, factory: ReflectionFactory): KProperty1<*, *> {
        return factory.property1(PropertyReference1Impl(receiver, name, signature, getterMask))
    }

    /**
     * The loader is emitted inside the replace group opened under key and closed with unchanged,
     * the same bracket as getStringResource.
     */
    public fun showNonDismissibleLoader(key: Int, resId: Int, composer: ComposerImpl, loaderComposer: ComposerImpl, unchanged: Boolean) {
        composer.startReplaceGroup(key)
        NonDismissibleLoaderComposable(resId, loaderComposer)
        composer.end(unchanged)
    }

    public fun showContextToastFromResource(source: Context, resId: Int, expression: String, context: Context) {
        val message = source.getString(resId)
        Intrinsics.checkNotNullExpressionValue(message, expression)
        context.showToast(message)
    }
}
