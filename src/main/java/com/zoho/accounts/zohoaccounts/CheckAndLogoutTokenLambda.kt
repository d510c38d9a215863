/*
 * Runs a token fetch for one user as a coroutine body: invoke copies the lambda through create
 * with the given continuation, then runs that copy's invokeSuspend at once and returns what
 * getToken returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.accounts.zohoaccounts

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import unnamed.TokenManager

/**
 * Fetches the user's token through [TokenManager.getToken].
 * [variant] 0 passes true as the first flag, any other value passes false.
 */
internal class CheckAndLogoutTokenLambda(private val accountsHandler: TokenManager, private val user: UserData, completion: Continuation<Any?>?, private val variant: Int) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Builds a fresh copy bound to the new continuation; any variant other than 0 becomes 1, which
     * invokeSuspend treats the same way.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return when (variant) {
            0 -> CheckAndLogoutTokenLambda(accountsHandler, user, completion as Continuation<Any?>, 0)
            else -> CheckAndLogoutTokenLambda(accountsHandler, user, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(value: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(value, completion) as CheckAndLogoutTokenLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed incoming result is rethrown before any token is requested.
        result.getOrThrow()
        return when (variant) {
            0 -> accountsHandler.getToken(user, true)
            else -> accountsHandler.getToken(user, false)
        }
    }
}
