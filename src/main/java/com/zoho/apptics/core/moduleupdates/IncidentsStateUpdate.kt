/*
 * Sets showLiveFeeds to showIncidentsState on Dispatchers.Main, so the Compose state write happens
 * on the main thread whatever dispatcher the caller runs on.
 */
package com.zoho.apptics.core.moduleupdates

import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateIncidentsState(
    incidentsViewModel: IncidentsViewModel,
    showIncidentsState: Boolean,
    showLiveFeeds: MutableState<Boolean>,
) {
    withContext(Dispatchers.Main){
        showLiveFeeds.value = showIncidentsState
    }
}
