package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.data.Incidents

import java.util.ArrayList

// Content type lookup for list items: the item is read, the type is always null
internal class IncidentItemAccessor(private val incidentsListIncidents: ArrayList<Incidents>) : (Int) -> Any? {
    /**
     * The index is still checked: out-of-range throws even though the value is discarded.
     */
    public override operator fun invoke(index: Int): Any? {
        incidentsListIncidents.get(index)
        return null
    }
}
