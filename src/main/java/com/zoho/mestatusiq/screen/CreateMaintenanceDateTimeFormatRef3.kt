package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.util.twelveHourDateTimeFormat
import java.util.Date

/**
 * A singleton wrapper around twelveHourDateTimeFormat, passed as a Date-to-String
 * formatter.
 */
object CreateMaintenanceDateTimeFormatRef3 : Function1<Date, String> {
    override fun invoke(date: Date): String {
        return date.twelveHourDateTimeFormat()
    }
}
