package com.zoho.mestatusiq.util

import android.content.Context
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.network.RemoteDataSource

/** The remote lists the app downloads and keeps in preferences. */
enum class RemoteTypeConstant {
    TIME_ZONE
}

/**
 * Fetches the list of the given type; UrlUtils stores the time-zone answer in preferences
 * (tzValuesFromAPI, tz_last_fetched_time).
 */
fun performClear(context: Context, remoteDataSource: RemoteDataSource, type: RemoteTypeConstant) {
    when (type) {
        RemoteTypeConstant.TIME_ZONE ->
            remoteDataSource.getResponseString(context.getString(R.string.timezones_url)).enqueue(UrlUtils())
    }
}
