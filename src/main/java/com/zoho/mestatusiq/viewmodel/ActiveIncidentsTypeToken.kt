/*
 * Gives Gson the full generic type of a nullable list of nullable Incidents for deserialization.
 */
package com.zoho.mestatusiq.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.mestatusiq.data.Incidents

class ActiveIncidentsTypeToken: TypeToken<List<Incidents?>?>(){
}
