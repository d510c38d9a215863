/*
 * Wraps WorkContinuation.twelveHourDateTimeFormat as a one-argument Kotlin function object, so it
 * can be passed wherever a (Date?) -> String? is expected. invoke forwards the date unchanged.
 */
package com.zoho.mestatusiq

import androidx.work.WorkContinuation
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

object TwelveHourDateTimeFormatReference : FunctionReferenceImpl(
    1,
    WorkContinuation::class.java,
    "twelveHourDateTimeFormat",
    "twelveHourDateTimeFormat(Ljava/util/Date;)Ljava/lang/String;",
    1,
), Function1<Date?, String?> {
    override fun invoke(p0: Date?): String? {
        return WorkContinuation.twelveHourDateTimeFormat(p0)
    }
}
