/*
 * Function object mapping a Date to twelveHourTimeFormat's twelve-hour string.
 */
package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.util.twelveHourTimeFormat
import java.util.Date

object CreateMaintenanceScreenTwelveHourFormatter9 : Function1<Date, String> {

    override fun invoke(date: Date) = date.twelveHourTimeFormat()
}
