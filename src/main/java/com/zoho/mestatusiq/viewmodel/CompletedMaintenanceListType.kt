/*
 * Captures List<Incidents> as a runtime type for Gson deserialization.
 */
package com.zoho.mestatusiq.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.mestatusiq.data.Incidents

class CompletedMaintenanceListType : TypeToken<List<Incidents>>()
