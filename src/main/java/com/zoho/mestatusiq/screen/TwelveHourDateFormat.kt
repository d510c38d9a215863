/*
 * Formats a Date as text by delegating to twelveHourDateTimeFormat.
 */
package com.zoho.mestatusiq.screen

import androidx.work.WorkContinuation
import java.util.Date

internal object TwelveHourDateFormat : Function1<Date, String> {
    override fun invoke(date: Date): String = WorkContinuation.twelveHourDateTimeFormat(date)
}
