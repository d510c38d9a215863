/*
 * Fetches the default status page's components when the device is online, with the response
 * handled by a callback made from the view model; offline, it shows a no-internet toast.
 */
package com.zoho.mestatusiq.viewmodel

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import kotlinx.coroutines.launch

internal fun SettingsViewModel.loadComponents() {
    if (isConnectedToInternet(context)) {
        // The default status page id is formatted into the components URL template.
        remoteDataSource.getResponseString(context.getString(R.string.components_url).format(getDefaultStatusPageId())).enqueue(SecretBytes(14, this) as retrofit2.Callback<String>)
    } else {
        // viewModelScope runs on the main thread, so the toast is shown there.
        viewModelScope.launch {
            showNoInternet()
        }
    }
}

internal fun SettingsViewModel.showNoInternet() {
    Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
}
