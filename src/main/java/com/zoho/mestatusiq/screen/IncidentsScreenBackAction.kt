/*
 * Handles a back press by closing one open layer at a time, the same way for every classId. The
 * order is search, then filter, then dialog, and the activity is finished only when none of them
 * is shown. With both search and the dialog shown, the first press closes search, the second
 * closes the dialog and the third finishes the activity.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.runtime.MutableState

class IncidentsScreenBackAction (  private  val  activity  :  Activity, private val showSearch: MutableState<Boolean>, private val searchQuery: MutableState<String>, private val showFilter: MutableState<Boolean>, private val filterQuery: MutableState<String>, private val showDialog: MutableState<Boolean>, private val classId:Int) : () -> Any? {
    override fun invoke() : Any?{
        when(classId ){
            0-> {
                // Closing search or filter also clears its query, so the list is no longer
                // narrowed by it when the layer closes.
                if (showSearch.value) {
                    showSearch.value = false
                    searchQuery.value = ""
                } else if (showFilter.value) {
                    showFilter.value = false
                    filterQuery.value = ""
                } else if (showDialog.value) {
                    showDialog.value = false
                } else {
                    activity.finish()
                }
            }
            else-> {
                if (showSearch.value) {
                    showSearch.value = false
                    searchQuery.value = ""
                } else if (showFilter.value) {
                    showFilter.value = false
                    filterQuery.value = ""
                } else if (showDialog.value) {
                    showDialog.value = false
                } else {
                    activity.finish()
                }
            }
        }
        return Unit
    }
}
