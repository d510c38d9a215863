package com.zoho.mestatusiq.screen

import coil.size.Dimension
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A singleton wrapper around Dimension.twelveHourTimeFormat, passed as a Date-to-String formatter.
 */
object CreateMaintenanceTimeFormatRef1 : FunctionReferenceImpl(1, Dimension::class.java, "twelveHourTimeFormat", "twelveHourTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1), Function1<Date, String> {
    override fun invoke(date: Date): String {
        return Dimension.twelveHourTimeFormat(date)
    }
}
