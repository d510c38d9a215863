/*
 * Builds a client identification header and handles the time-zone list response of a Retrofit
 * call. getHeaderInfo is a static helper that works on its own, apart from the callback. When a
 * call succeeds, onResponse pulls the timezones array out of the body's data object. It stores
 * that array through preferenceUtils together with a downloaded flag and the fetch time, and
 * failures are only logged.
 */
package com.zoho.mestatusiq.util

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UrlUtils : Callback<String> {

    companion object {
        /**
         * Produces text such as "MEStatusIQ/2.1 (Android 13; <manufacturer>/<model>/33/2.1)",
         * putting the release name first and the SDK level later.
         */
        @JvmStatic
        fun getHeaderInfo() : String {
            val information = StringBuilder()
            information.append("MEStatusIQ")
            information.append("/")
            information.append("2.1")
            information.append(" (")
            val currentapiVersion = Build.VERSION.RELEASE
            information.append("Android ")
            information.append(currentapiVersion)
            information.append("; ")
            val detail = Build.MANUFACTURER
            information.append(detail).append("/")
            information.append(Build.MODEL).append("/")
            information.append(Build.VERSION.SDK_INT).append("/")
            information.append("2.1")
            information.append(")")
            return information.toString()
        }
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        // Only 2xx responses are parsed; other statuses are dropped without logging.
        if (response.raw().isSuccessful) {
            val result = response.body()
            if (result != null) {
                // A malformed body makes JSONObject throw before any preference is written.
                try {
                    val data =
                        JSONObject(result.toString()).optJSONObject("data")
                    // If the body has no data object or no timezones array, timeZone is null and
                    // the text "null" is stored below.
                    val timeZone = data?.optJSONArray("timezones")
                    preferenceUtils.writeValueToPreferences(
                        "timeZoneDownloaded",
                        true
                    )
                    preferenceUtils.writeValueToPreferences(
                        "tzValuesFromAPI",
                        timeZone.toString()
                    )
                    // The stamp uses local time with a numeric offset such as +0530.
                    val sdf =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                    val currentDateandTime = sdf.format(Date())
                    preferenceUtils.writeValueToPreferences(
                        "tz_last_fetched_time",
                        currentDateandTime
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        t.printStackTrace()
    }

}
