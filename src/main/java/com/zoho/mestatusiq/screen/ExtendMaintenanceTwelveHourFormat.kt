/*
 * Formats a Date with the app's twelve-hour date-time extension, for use as fields'
 * valueFormatter.
 */
package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.util.twelveHourDateTimeFormat

class ExtendMaintenanceTwelveHourFormat : Function1<java.util.Date, String> {
    override fun invoke(date: java.util.Date): String {
        return date.twelveHourDateTimeFormat()
    }
}
