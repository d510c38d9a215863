/*
 * Carries updateUserAndUpdateIsCurrent's state between suspensions. On resume, invokeSuspend
 * stores the value, sets label's top bit and calls the function again with this object.
 */
package com.zoho.apptics.core.user

import coil.ComponentRegistry
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateUserAndUpdateIsCurrentContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var label = 0
    var result: Any? = null
    var user : AppticsUserInfo? = null
    var builder : ComponentRegistry.Builder? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or -0x80000000
        return updateUserAndUpdateIsCurrent(null, null, this)
    }
}
