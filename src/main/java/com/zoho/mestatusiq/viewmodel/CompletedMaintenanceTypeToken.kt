/*
 * Captures the List<Incidents> type so Gson can deserialize such lists.
 */
package com.zoho.mestatusiq.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.mestatusiq.data.Incidents

class CompletedMaintenanceTypeToken : TypeToken<List<Incidents>>()
