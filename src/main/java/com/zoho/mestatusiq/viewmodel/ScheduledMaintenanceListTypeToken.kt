/*
 * Declares a named TypeToken subclass so that Gson keeps the List<Incidents> element type at
 * runtime.
 */
package com.zoho.mestatusiq.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.mestatusiq.data.Incidents

class ScheduledMaintenanceListTypeToken : TypeToken<List<Incidents>>() {

}
