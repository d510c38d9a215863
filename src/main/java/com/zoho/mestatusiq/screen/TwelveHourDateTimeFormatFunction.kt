/*
 * Wraps WorkContinuation.twelveHourDateTimeFormat as a one-argument function object that can go
 * wherever an (Any?) -> Any? is expected, while FunctionReferenceImpl still reports the referenced
 * name and signature.
 */
package com.zoho.mestatusiq.screen

import androidx.work.WorkContinuation
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

class TwelveHourDateTimeFormatFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(date: Any?): Any? {
        // The cast runs before formatting, so a null or non-Date argument throws instead of being
        // formatted.
        return WorkContinuation.twelveHourDateTimeFormat(date as Date)
    }

    companion object {
        @JvmField
        val INSTANCE = TwelveHourDateTimeFormatFunction(1, WorkContinuation::class.java,
            "twelveHourDateTimeFormat", "twelveHourDateTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1)
    }
}
