package com.zoho.mestatusiq.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Twelve-hour texts of a picked date for the date and time fields of the incident and maintenance
 * forms; the AM/PM marker is upper case whatever the locale renders, as in parseDateTimeString.
 */
fun Date.twelveHourDateTimeFormat(): String =
    SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault()).format(this).replace("am", "AM").replace("pm", "PM")

fun Date.twelveHourTimeFormat(): String =
    SimpleDateFormat("hh:mm a", Locale.getDefault()).format(this).replace("am", "AM").replace("pm", "PM")
