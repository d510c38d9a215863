package com.zoho.mestatusiq.data

import unnamed.SearchableItem

data class Week(
    val id: Int,
    val name: String
) : SearchableItem() {
    override fun searchFilter(query: String): Boolean {
        return name.lowercase().contains(query)
    }

}
