/*
 * Supplies WorkContinuation.twelveHourDateTimeFormat as a function value of type Function1<Date,
 * String>, so one shared INSTANCE can stand in wherever a date-to-text mapper is passed as an
 * argument.
 */
package com.zoho.mestatusiq.screen

import androidx.work.WorkContinuation
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

class EditScheduledMaintenanceScreenKtEditScheduledMaintenanceScreen211241(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Date, String> {

    /**
     * Forwards the date unchanged and returns the formatter's string without altering it.
     */
    override fun invoke(p0: Date): String {
        return WorkContinuation.twelveHourDateTimeFormat(p0)
    }

    companion object {
        /**
         * The arguments describe the target: arity 1, owner WorkContinuation, method
         * twelveHourDateTimeFormat and its JVM signature taking Date and returning String.
         */
        @JvmField
        val INSTANCE = EditScheduledMaintenanceScreenKtEditScheduledMaintenanceScreen211241(
            1, WorkContinuation::class.java, "twelveHourDateTimeFormat",
            "twelveHourDateTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1
        )
    }
}
