/*
 * Chooser option pairing a numeric day id with a name for searching.
 */
package com.zoho.mestatusiq.data

import java.util.Locale
import com.zoho.composeformlibrary.fields.ChooserValue

data class DayOfWeek (
    val id:Int,
    val name:String,
):ChooserValue(){
    override fun searchFilter(query: String): Boolean {
        // A query with uppercase letters can never match here.
        return name.lowercase(Locale.ROOT).contains(query)
    }
}
