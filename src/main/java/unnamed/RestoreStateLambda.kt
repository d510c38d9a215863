/*
 * Suspendable step that makes sure a StateStore session holds a Listener for a screen entry, then
 * hands it to a StateRestorer. It first asks whether the session contains the entry's key and, if
 * not, saves a new Listener built from args, entry and bundle. It then reads the Listener back
 * under that key and calls restore, passing whether the key already existed. label records where
 * to resume, and the fields carry the session and flag across each suspension.
 */
package unnamed

import android.content.Context
import android.os.Bundle

class RestoreStateLambda(
    val context: Context,
    val entry: ScreenEntry,
    val args: ScreenArgs,
    val bundle: Bundle,
    val restorer: StateRestorer,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<*>?, Any?> {

    var hasCachedValue = false
    var label = 0
    var session: Any? = null

    /**
     * Each call builds a fresh instance that holds the session argument, so separate runs do not
     * share label or fields.
     */
    override fun create(m: Any?, m1: Continuation<*>?): Continuation<*> {
        return RestoreStateLambda(context, entry, args, bundle, restorer, m1)
            .also { it.session = m }
    }

    override fun invoke(p1: Any?, p2: Any?) =
        (create(p1 as StateStore, p2 as Continuation<*>?) as RestoreStateLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var suspendResult = result
        val label = this.label
        val coroutineSuspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val hasCachedValue: Boolean
        val session: StateStore

        when (label) {
            // Label 0 starts the contains check; label 1 resumes with its Boolean result.
            0, 1 -> {
                if (label == 0) {
                    ResultKt.throwOnFailure(suspendResult)
                    session = this.session as StateStore
                    val k = LogUtils.keyOf(entry.id)
                    this.session = session
                    this.label = 1
                    val a = session.contains(context, k, this)
                    if (a === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    suspendResult = a
                } else {
                    session = this.session as StateStore
                    ResultKt.throwOnFailure(suspendResult)
                }
                // true means the key already existed, so the save is skipped and restore is told
                // the value was cached.
                hasCachedValue = suspendResult as Boolean
                if (!hasCachedValue) {
                    val ls1 = Listener(args, entry, bundle)
                    this.session = session
                    this.hasCachedValue = hasCachedValue
                    this.label = 2
                    if (session.save(context, ls1, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
            }
            // Resumed after save: restores the flag and session stored before suspending.
            2 -> {
                hasCachedValue = this.hasCachedValue
                session = this.session as StateStore
                ResultKt.throwOnFailure(suspendResult)
            }
            // Resumed after restore; its result becomes the lambda's result.
            3 -> {
                ResultKt.throwOnFailure(suspendResult)
                return suspendResult
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        val k = LogUtils.keyOf(entry.id)
        // The cast throws unless the entry stored under this key is a Listener.
        val ls1 = session.entries.get(k) as Listener
        val cached = hasCachedValue
        // The session reference is dropped before the last call, because no step after label 3
        // reads it.
        this.session = null
        this.label = 3
        val b = restorer.restore(session, ls1, cached, this)
        if (b !== coroutineSuspended) {
            return b
        }

        return coroutineSuspended
    }
}
