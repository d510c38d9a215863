/*
 * Fetches the maintenance list for statusPageId on the IO dispatcher, but only when the device is
 * online and a default status page id is stored. In every other case nothing is fetched, and the
 * offline case only stops the loader.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun MaintenanceViewModel.getMaintenanceListLoad(statusPageId: String, onSuccess: () -> Unit){
    withContext(/* context = */ Dispatchers.IO) {
        if (isConnectedToInternet(context)){
            if (getDefaultStatusPageId() != ""){
                // Launched in viewModelScope, so the loader call runs outside the IO context.
                viewModelScope.launch {
                    stopLoader(21)
                }
                // The function suspends until the repository call and any children it starts have
                // finished.
                coroutineScope {
                    withContext(Dispatchers.IO) {
                        getMaintenanceListRepo(onSuccess, statusPageId)
                    }
                }
            }
        }
        else{
            // When offline, stopping the loader is the only action taken.
            viewModelScope.launch {
                stopLoader(9)
            }

        }
    }
}
