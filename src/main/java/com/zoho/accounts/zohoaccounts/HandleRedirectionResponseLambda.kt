/*
 * Coroutine body that makes sure the shared TokenManager state exists, then fetches a token for
 * the SDK's current user with the true flag. invoke copies the lambda through create and returns
 * the copy's invokeSuspend result directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.accounts.zohoaccounts

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import unnamed.TokenManager

internal class HandleRedirectionResponseLambda(val iamoAuth2SDK: IAMOAuth2SDKImpl, completion: Continuation<Any?>?, val variant: Int): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return when (variant) {
            0 -> HandleRedirectionResponseLambda(iamoAuth2SDK, completion as Continuation<Any?>, 0)
            1 -> HandleRedirectionResponseLambda(iamoAuth2SDK, completion as Continuation<Any?>, 1)
            2 -> HandleRedirectionResponseLambda(iamoAuth2SDK, completion as Continuation<Any?>, 2)
            else -> HandleRedirectionResponseLambda(iamoAuth2SDK, completion as Continuation<Any?>, 3)
        }
    }

    override fun invoke(value: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(value, completion) as HandleRedirectionResponseLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val mContext = iamoAuth2SDK.mContext
        // The singleton and memory cache are created only when missing, so repeat runs keep the
        // existing cache, while accountStore is reassigned from the context on every call.
        if (null == TokenManager.instance) {
            TokenManager.instance = TokenManager(mContext)
        }
        TokenManager.accountStore = AccountStore.getInstance(mContext)
        if (null == TokenManager.memoryCache) {
            TokenManager.memoryCache = HashMap()
        }
        val accountsHandler = TokenManager.instance
        return when (variant) {
            // Variant 0 passes currentUserData as it is, possibly null; every other variant
            // asserts it is non-null and throws NullPointerException when no user is set.
            0 -> accountsHandler!!.getToken(IAMOAuth2SDKImpl.currentUserData, true)
            else -> accountsHandler!!.getToken(IAMOAuth2SDKImpl.currentUserData!!, true)
        }
    }
}
