package com.zoho.mestatusiq.screen

import androidx.work.WorkContinuation
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Calls the same function as CreateMaintenanceDateTimeFormatRef3, as its own singleton instance.
 */
object CreateMaintenanceDateTimeFormatRef4 : FunctionReferenceImpl(1, WorkContinuation::class.java, "twelveHourDateTimeFormat", "twelveHourDateTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1), Function1<Date, String> {
    override fun invoke(date: Date): String {
        return WorkContinuation.twelveHourDateTimeFormat(date)
    }
}
