/*
 * Chooser option with a numeric id; search matches an unchanged query within the lower-cased name
 * only.
 */
package com.zoho.mestatusiq.data

import com.zoho.composeformlibrary.fields.ChooserValue

data class Week(
    val id: Int,
    val name: String
) : ChooserValue() {
    override fun searchFilter(query: String): Boolean {
        return name.lowercase().contains(query)
    }

}
