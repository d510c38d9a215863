/*
 * Chooser option holding a day name; search lowercases the name, not the query, before substring
 * matching.
 */
package com.zoho.mestatusiq.data

import java.util.Locale
import com.zoho.composeformlibrary.fields.ChooserValue

data class Day(
    val name:String
):ChooserValue() {
    override fun searchFilter(query: String): Boolean {
        return name.lowercase(Locale.ROOT).contains(query)
    }
}
