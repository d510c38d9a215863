/*
 * Stores the passed object into selectedTabletItem as an Incidents, identically for every classId,
 * and returns Unit; any other type, and also null because the target type is non-null, fails the
 * cast.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.data.Incidents

class IncidentsListViewSelection(private val selectedTabletItem: MutableState<Incidents?>,private val classId:Int) : (Any?) -> Any? {
    override fun invoke(data: Any?) : Any?{
        when(classId ){
            0-> {
                selectedTabletItem.value = data as Incidents
                    }
            else-> {
                selectedTabletItem.value = data as Incidents
            }
        }
        return Unit
    }
}
