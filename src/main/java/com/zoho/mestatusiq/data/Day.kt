package com.zoho.mestatusiq.data

import java.util.Locale
import unnamed.SearchableItem

data class Day(
    val name:String
):SearchableItem() {
    /**
     * Only the name is lowercased, so a query with capitals never matches.
     */
    override fun searchFilter(query: String): Boolean {
        return name.lowercase(Locale.ROOT).contains(query)
    }
}
