/*
 * Chooser option for a timezone; search checks only the lower-cased name, not id, against the
 * query.
 */
package com.zoho.mestatusiq.data

import com.zoho.composeformlibrary.fields.ChooserValue

data class Timezones(
    val id: String, val name: String
) : ChooserValue() {
    override fun searchFilter(query: String): Boolean {
        return name.lowercase().contains(query)
    }

}
