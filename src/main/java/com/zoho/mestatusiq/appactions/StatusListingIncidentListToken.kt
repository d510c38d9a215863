/*
 * Gives Gson the full List<Incidents> type, which erasure would otherwise hide.
 */
package com.zoho.mestatusiq.appactions

import com.google.gson.reflect.TypeToken
import com.zoho.mestatusiq.data.Incidents

class StatusListingIncidentListToken : TypeToken<List<Incidents>>()
