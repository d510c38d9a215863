package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.util.twelveHourTimeFormat
import java.util.Date

/**
 * Calls the same function as CreateMaintenanceTimeFormatRef1, as its own singleton instance.
 */
object CreateMaintenanceTimeFormatRef2 : Function1<Date, String> {
    override fun invoke(date: Date): String {
        return date.twelveHourTimeFormat()
    }
}
