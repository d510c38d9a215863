/*
 * Wraps twelveHourDateTimeFormat as a singleton Date-to-String function value for use as a
 * formatter.
 */
package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.util.twelveHourDateTimeFormat
import java.util.Date

object CreateMaintenanceDateTimeFormatRef4 : Function1<Date, String> {
    override fun invoke(date: Date): String {
        return date.twelveHourDateTimeFormat()
    }
}
