/*
 * Chooser option pairing a frequency id with a name; search matches the name only, never the id.
 */
package com.zoho.mestatusiq.data

import java.util.Locale
import com.zoho.composeformlibrary.fields.ChooserValue

data class Frequency(
    val frequencyId: Int,
    val name:String
): ChooserValue() {
    override fun searchFilter(query: String): Boolean {
        return name.lowercase(Locale.ROOT).contains(query)
    }

}
