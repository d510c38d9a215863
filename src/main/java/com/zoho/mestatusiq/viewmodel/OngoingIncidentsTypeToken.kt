/*
 * Gson type token that deserializes a JSON array into a list of Incidents.
 */
package com.zoho.mestatusiq.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.mestatusiq.data.Incidents

class OngoingIncidentsTypeToken : TypeToken<List<Incidents>>()
