package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.util.twelveHourTimeFormat
import java.util.Date

/**
 * A singleton wrapper around twelveHourTimeFormat, passed as a Date-to-String formatter.
 */
object CreateMaintenanceTimeFormatRef1 : Function1<Date, String> {
    override fun invoke(date: Date): String {
        return date.twelveHourTimeFormat()
    }
}
