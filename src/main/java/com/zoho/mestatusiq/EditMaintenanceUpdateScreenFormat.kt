/*
 * A function object that turns a Date into text through WorkContinuation.twelveHourDateTimeFormat.
 */
package com.zoho.mestatusiq

import androidx.work.WorkContinuation

import java.util.Date

object EditMaintenanceUpdateScreenFormat : (Date) -> String {
    override fun invoke(date: Date): String = WorkContinuation.twelveHourDateTimeFormat(date)
}
