/*
 * Wraps the Date extension twelveHourDateTimeFormat as a one-argument function object, so it can
 * be passed where a (Date) -> Any? is expected. Invoking it formats the given date and returns the
 * string.
 */
package com.zoho.mestatusiq.screen

import androidx.work.WorkContinuation
import com.zoho.mestatusiq.util.twelveHourDateTimeFormat
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

class CreateIncidentsScreenKtCreateIncidentsScreen3121111(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Date, Any?> {

    override fun invoke(date: Date): String {
        return date.twelveHourDateTimeFormat()
    }

    companion object {
        @JvmField
        val INSTANCE = CreateIncidentsScreenKtCreateIncidentsScreen3121111(
            1, WorkContinuation::class.java, "twelveHourDateTimeFormat",
            "twelveHourDateTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1
        )
    }
}
