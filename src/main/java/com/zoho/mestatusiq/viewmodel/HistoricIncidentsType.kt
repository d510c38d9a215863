/*
 * Keeps the List<Incidents> type argument at runtime for Gson parsing.
 */
package com.zoho.mestatusiq.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.mestatusiq.data.Incidents

internal class HistoricIncidentsType : TypeToken<List<Incidents>>()
