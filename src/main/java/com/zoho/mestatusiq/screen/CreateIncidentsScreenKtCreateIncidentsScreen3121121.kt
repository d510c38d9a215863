/*
 * Exposes twelveHourDateTimeFormat as a (Date) -> Any? function object with the same owner, name
 * and signature as CreateIncidentsScreenKtCreateIncidentsScreen3121111, so both format a Date
 * identically.
 */
package com.zoho.mestatusiq.screen

import androidx.work.WorkContinuation
import com.zoho.mestatusiq.util.twelveHourDateTimeFormat
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

class CreateIncidentsScreenKtCreateIncidentsScreen3121121(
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
        /**
         * INSTANCE is the one shared object, built with arity 1 for the single Date argument.
         */
        @JvmField
        val INSTANCE = CreateIncidentsScreenKtCreateIncidentsScreen3121121(
            1, WorkContinuation::class.java, "twelveHourDateTimeFormat",
            "twelveHourDateTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1
        )
    }
}
