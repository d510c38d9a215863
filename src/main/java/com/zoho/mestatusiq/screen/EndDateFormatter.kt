/*
 * Formats the outage end time for its date field by calling twelveHourDateTimeFormat on the given
 * Date, with no other change.
 */
package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.util.twelveHourDateTimeFormat

@Suppress("SpellCheckingInspection", "ktlint")
object EndDateFormatter : kotlin.jvm.functions.Function1<java.util.Date, kotlin.String> {
    override operator fun invoke(date: java.util.Date): kotlin.String {
        return date.twelveHourDateTimeFormat()
    }
}
