/*
 * A SuspendLambda subclass whose body rethrows a failed resume result and otherwise sets a shared
 * MutableState<Boolean> to false. create copies the instance for a new completion, invoke runs
 * that copy at once, and invokeSuspend does the work. No step suspends, so one call runs the whole
 * body. The INVISIBLE_* suppressions allow extending the stdlib-internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Closes the bottom sheet; classId selects the screen whose sheet state is reset
@Suppress("UNCHECKED_CAST")
internal class MoreScreenSuspendLambda(
    val modalBottomSheetState: MutableState<Boolean>,
    continuation: Continuation<*>?,
    val classId: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Keeps 0, 1 and 2 as they are and maps any other classId, for example 7 or -1, to 3. The
     * value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (classId) {
            0 -> MoreScreenSuspendLambda(modalBottomSheetState, completion, 0)
            1 -> MoreScreenSuspendLambda(modalBottomSheetState, completion, 1)
            2 -> MoreScreenSuspendLambda(modalBottomSheetState, completion, 2)
            else -> MoreScreenSuspendLambda(modalBottomSheetState, completion, 3)
        } as Continuation<Unit>
    }

    /**
     * Runs on a fresh copy so this instance is not reused as a state machine. It returns Unit
     * because the body never suspends.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val lambda = create(scope, continuation) as MoreScreenSuspendLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    /**
     * Every classId takes the same steps. getOrThrow rethrows an exception delivered on resume
     * before the state is touched, so a failed resume leaves the sheet flag unchanged.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = modalBottomSheetState
        when (classId) {
            0, 1 -> {
                result.getOrThrow()
                state.value = false
                return Unit
            }
            else -> {
                result.getOrThrow()
                state.value = false
                return Unit
            }
        }
    }
}
