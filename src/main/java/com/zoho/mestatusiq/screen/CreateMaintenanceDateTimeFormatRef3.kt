package com.zoho.mestatusiq.screen

import androidx.work.WorkContinuation
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A singleton wrapper around WorkContinuation.twelveHourDateTimeFormat, passed as a Date-to-String
 * formatter.
 */
object CreateMaintenanceDateTimeFormatRef3 : FunctionReferenceImpl(1, WorkContinuation::class.java, "twelveHourDateTimeFormat", "twelveHourDateTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1), Function1<Date, String> {
    override fun invoke(date: Date): String {
        return WorkContinuation.twelveHourDateTimeFormat(date)
    }
}
