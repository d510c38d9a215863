/*
 * Chooser option for a severity; search lower-cases only the name, so a query with capitals never
 * matches.
 */
package com.zoho.mestatusiq.data

import com.zoho.composeformlibrary.fields.ChooserValue

data class Severity(
    val severityId: Int, val name: String, val color: Int
) : ChooserValue() {
    override fun searchFilter(query: String): Boolean {
        return name.lowercase().contains(query)
    }


}
