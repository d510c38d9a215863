/*
 * Coroutine body that delivers a token to the app through the SDK's stored user and callback, or,
 * for variant 0, fails at once. invoke copies the lambda via create and runs the copy's
 * invokeSuspend synchronously; create keeps variants 0 to 2 and maps any other value to 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.accounts.zohoaccounts

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class HandleRedirectionLambda(val iamoAuth2SDK: IAMOAuth2SDKImpl, val token: IAMToken?, completion: Continuation<Any?>?, val variant: Int): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return when (variant) {
            0 -> HandleRedirectionLambda(iamoAuth2SDK, token, completion as Continuation<Any?>, 0)
            1 -> HandleRedirectionLambda(iamoAuth2SDK, token, completion as Continuation<Any?>, 1)
            2 -> HandleRedirectionLambda(iamoAuth2SDK, token, completion as Continuation<Any?>, 2)
            else -> HandleRedirectionLambda(iamoAuth2SDK, token, completion as Continuation<Any?>, 3)
        }
    }

    override fun invoke(value: CoroutineScope, completion: Continuation<Any?>): Any? {
        (create(value, completion) as HandleRedirectionLambda).invokeSuspend(Result.success(Unit))
        if (variant == 0) {
            throw NullPointerException()
        }
        // The Unit returned by invokeSuspend is discarded; invoke returns its own.
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (variant == 0) {
            // Variant 0 never completes normally.
            throw NullPointerException()
        }
        // token may be null and is passed as it is, together with the static currentUserData and
        // tokenCallback as they stand when this runs.
        iamoAuth2SDK.sendTokenToApp(IAMOAuth2SDKImpl.currentUserData, token, IAMOAuth2SDKImpl.tokenCallback)
        return Unit
    }
}
