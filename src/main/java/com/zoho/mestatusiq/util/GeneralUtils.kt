/*
 * Helpers used across the app: account flags and values kept in the shared preferenceUtils store,
 * the mapping from region to server domain, date parsing and formatting, duration text, network
 * checks, toasts, and the diagnostic entries added to AppticsLogs. Most date helpers build a new
 * SimpleDateFormat on each call, parse with one pattern and format with another, so their output
 * follows the JVM default time zone. setDefaultAccountTimezone replaces that default for the whole
 * process. The timezone list comes from preferences once timeZoneDownloaded is set, otherwise from
 * a bundled asset, and getAccountTimeZone picks an entry from it by the stored zone id.
 */
package com.zoho.mestatusiq.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.RemoteDataSource
import java.nio.charset.StandardCharsets
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Single store behind every getter and setter in this file. A reader and its writer must use
 * exactly the same key.
 */
val preferenceUtils = SecretBytes(11)
/**
 * These flags use the one-argument read, which returns a Boolean. There is no per-key default
 * here.
 */
fun isReadOnly(): Boolean =
    preferenceUtils.readValueFromPreferences("isReadOnly")
fun isMSP(): Boolean =
    preferenceUtils.readValueFromPreferences("MSP_flag")

fun isBU(): Boolean =
    preferenceUtils.readValueFromPreferences("BU_flag")
fun isDarkTheme(): Boolean =
    preferenceUtils.readValueFromPreferences("isDarkTheme")


fun setEmailId(emailId: String) {
    preferenceUtils.writeValueToPreferences("mailId", emailId)
}

fun setZuid(zuid: String) {
    preferenceUtils.writeValueToPreferences("zuid", zuid)
}

/**
 * The key really includes the trailing '=', here and in setMspZaaid, so the two must change
 * together.
 */
val mspZaaid: String
    get() = preferenceUtils.readValueFromPreferences("mc_zaaid=", "")

fun setMspZaaid(zaaid: String) {
    preferenceUtils.writeValueToPreferences("mc_zaaid=", zaaid)
}
fun setMspCustomerName(name: String) {
    preferenceUtils.writeValueToPreferences("mc_customer_name", name)
}
/**
 * Returns an empty string, not null, when nothing is stored under mailId.
 */
fun getEmailId(): String? {
    return preferenceUtils.readValueFromPreferences("mailId", "")
}

fun getZuid(): String? {
    return preferenceUtils.readValueFromPreferences("zuid", "")
}
fun getDisplayName(): String? {
    return preferenceUtils.readValueFromPreferences("display_name", "")
}

fun setDisplayName(name: String) {
    preferenceUtils.writeValueToPreferences("display_name", name)
}

/**
 * Uses the .com domain until a value is stored under baseDomainPtr.
 */
val baseDomain: String
    get() = preferenceUtils.readValueFromPreferences(
        "baseDomainPtr", "https://www.site24x7.com"
    )

/**
 * Expects a two-letter region code. Any code not listed goes through transformURL, and the .com
 * domain is used when that returns null; the status.base.url property overrides them all.
 */
fun getBaseDomainByLocationData(location:String ): String {
    // The system property status.base.url points every region at one server, such as a stand-in.
    System.getProperty("status.base.url")?.let { return it }
    // Matching is exact and case-sensitive, so "IN" falls through to the else branch.
    return when(location){
        "in" ->{
            "https://www.site24x7.in"
        }
        "au" ->{
            "https://www.site24x7.net.au"
        }
        "cn" ->{
            "https://www.site24x7.cn"
        }
        "eu" ->{
            "https://www.site24x7.eu"
        }
        "sa" ->{
            "https://www.site24x7.sa"
        }
        "ae" ->{
            "https://app.site24x7.ae"
        }
        "jp" ->{
            "https://app.site24x7.jp"
        }
        "ca" ->{
            "https://www.site24x7.ca"
        }
        "us" ->{
            "https://www.site24x7.com"
        }
        else ->{
           "${Util.getInstance(StatusIqApplication.instance).transformURL("https://www.site24x7.com") ?: "https://www.site24x7.com"}"
        }
    }
}

fun setDefaultStatusPageId(statusPageId: String) {
    preferenceUtils.writeValueToPreferences(
        "default_status_page_id",
        statusPageId
    )
}

fun setDefaultStatusPageSubDomain(subDomain: String) {
    preferenceUtils.writeValueToPreferences(
        "default_status_page_subdomain",
        subDomain
    )
}
/**
 * Reads the key written by setDefaultStatusPageId. It is empty when nothing has been set.
 */
fun getDefaultStatusPageId(): String {
    return preferenceUtils.readValueFromPreferences("default_status_page_id", "")
}

/**
 * Holds the role as text. The numeric id is kept separately under statusiq_role_id and is turned
 * into a label by getRoleFromID.
 */
fun getAccountRole(): String {
    return preferenceUtils.readValueFromPreferences("statusiq_role", "")
}
fun getAccountOrgId(): String {
    return preferenceUtils.readValueFromPreferences("org_id", "")
}
fun getAccountRoleId(): String {
    return preferenceUtils.readValueFromPreferences("statusiq_role_id", "")
}

/**
 * Both times are padded from HH:mm to HH:mm:ss. Any value whose length is not 8 gets ":00" added,
 * and then today's date in device format is put in front. The literal string "null" marks a
 * missing time. For example, start "09:30", end "null" and duration "90" give "<today> 09:30:00"
 * and "<today> 11:00:00".
 */
fun appendTodayDateToTime(startTime: String, endTime: String, durationMinutes: String): Pair<String, String> {
    var start = startTime
    var end = endTime
    if (start == "null") {
        start = ""
    } else if (start.length != 8) {
        start = "$start:00"
    }
    if (end == "null") {
        end = "null"
    } else if (end.length != 8) {
        end = "$end:00"
    }
    val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    val startDateTime = "$today $start"
    if (end == "null") {
        // No end time given: derive it from the start time plus the duration in minutes
        val inputFormat = if (startDateTime.length == 19) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        } else {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        }
        val startDate = inputFormat.parse(startDateTime)
        val calendar = Calendar.getInstance()
        calendar.time = startDate!!
        // durationMinutes must be an integer string. Otherwise toInt throws NumberFormatException.
        calendar.add(Calendar.MINUTE, durationMinutes.toInt())
        val endTimeString = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(calendar.time)
        return Pair(startDateTime, "$today $endTimeString")
    }
    return Pair(startDateTime, "$today $end")
}

/**
 * Both times use the US-locale pattern "EEE MMM dd HH:mm:ss zzz yyyy", the same text that
 * parseDateTimeWithSeconds produces.
 */
fun calculateDuration(startTime: String, endTime: String?): String {
    val format = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
    val startDate = format.parse(startTime)
    // An outage still going on has no end: its duration runs up to now.
    val endDate = endTime?.let { format.parse(it) }
    return getDurationStringFor(startDate!!.time, endDate?.time)
}

/**
 * Takes ISO times with a numeric offset such as +0530. A null end is passed on as 0L, which
 * getDurationStringFor treats as the current time.
 */
fun getDuration(start_time: String, end_time: String?): String {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    val startTimeDate: Date? = format.parse(start_time)
    if (startTimeDate != null) {
        if (end_time == null) {
            return getDurationStringFor(startTimeDate.time, 0L)
        }
        return getDurationStringFor(startTimeDate.time, format.parse(end_time)!!.time)
    }
    return start_time
}
/**
 * Resolves labels through the application instance. Any id not listed, including the 0 that
 * createDiagnosticLogs uses when no role is stored, gives "NA".
 */
fun getRoleFromID(roleId : Int): String
{
    return when(roleId) {
        21 -> StatusIqApplication.instance.getString(R.string.super_admin_role)
        22 -> StatusIqApplication.instance.getString(R.string.admin_role)
        23 -> StatusIqApplication.instance.getString(R.string.spokesperson_role)
        24 -> StatusIqApplication.instance.getString(R.string.billing_contact_role)
        25 -> StatusIqApplication.instance.getString(R.string.read_only_role)
        26 -> StatusIqApplication.instance.getString(R.string.msp_admin_role)
        29 -> StatusIqApplication.instance.getString(R.string.it_admin_role)
        30 -> StatusIqApplication.instance.getString(R.string.it_user_role)
        else -> "NA"
    }
}
/**
 * Both null and 0 as the end mean now. The difference is split into days, hours, minutes and
 * seconds, and units that come out as zero are left out. For example, 90061 s becomes "1 day 1
 * hour 1 minute 1 sec". A zero or negative difference gives "0 secs".
 */
fun getDurationStringFor(startLong: Long, endLong: Long?): String {
    val curTime = Date()
    var endTime = curTime.getTime()
    if (endLong != null) {
        if (endLong != 0L) {
            endTime = endLong
        }
    }
    val startTime = startLong
    // Integer division drops the milliseconds, so a 1999 ms gap counts as 1 second.
    val diff = (endTime - startTime) / 1000
    val seconds = diff.toInt() % 60
    val minutes = (diff / 60).toInt() % 60
    val hours = (diff / (60 * 60)).toInt() % 24
    val days = (diff / (24 * 60 * 60)).toInt()
    val durationBuffer = StringBuffer()
    if (days > 0) {
        if (days == 1) {
            durationBuffer.append("$days day ")
        } else {
            durationBuffer.append("$days days ")
        }
    }
    if (hours > 0) {
        if (hours == 1) {
            durationBuffer.append("$hours hour ")
        } else {
            durationBuffer.append("$hours hours ")
        }
    }
    if (minutes > 0) {
        if (minutes == 1) {
            durationBuffer.append("$minutes minute ")
        } else {
            durationBuffer.append("$minutes minutes ")
        }
    }
    if (seconds > 0) {
        if (seconds == 1) {
            durationBuffer.append("$seconds sec ")
        } else {
            durationBuffer.append("$seconds secs ")
        }
    }
    if (durationBuffer.isEmpty()) {
        durationBuffer.append("0 secs")
    }
    // trim removes the space left after the last unit.
    return durationBuffer.toString().trim()
}

/**
 * 0 is Sunday and 6 is Saturday. Any other value also gives Sunday, so a Calendar.DAY_OF_WEEK
 * value (where 1 is Sunday) has to be shifted down by one first.
 */
fun getDay(resourcesProvider: ResourcesProvider, day: Int): String {
    return when (day) {
        0 -> {
            resourcesProvider.getString(R.string.sunday)
        }

        1 -> {
            resourcesProvider.getString(R.string.monday)
        }

        2 -> {
            resourcesProvider.getString(R.string.tuesday)
        }

        3 -> {
            resourcesProvider.getString(R.string.wednesday)
        }

        4 -> {
            resourcesProvider.getString(R.string.thursday)
        }

        5 -> {
            resourcesProvider.getString(R.string.friday)
        }

        6 -> {
            resourcesProvider.getString(R.string.saturday)
        }

        else -> resourcesProvider.getString(R.string.sunday)
    }
}

@Composable
fun isTablet(): Boolean {
    // Reading LocalConfiguration ties the result to the current configuration, so callers
    // recompose when it changes, for example on rotation.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp

    // Both sides must be at least 600dp. A wide screen with a height under 600dp gives false.
    return if (screenWidth >= 600 && screenHeight >= 600) {
        true
    } else {
        false
    }
}

fun clearDB(appDatabase: AppDatabase) {
    // Room runs clearAllTables only off the main thread.
    appDatabase.clearAllTables()
}

/**
 * Returns at once. The work runs in the given scope, and cancelling that scope cancels it.
 */
fun fetchTimeZoneData(remoteDataSource: RemoteDataSource, scope: CoroutineScope) {
    // The application context outlives any screen that owns the scope.
    val appContext = StatusIqApplication.instance.applicationContext
    scope.launch {
        performClear(appContext, remoteDataSource,RemoteTypeConstant.TIME_ZONE)
    }

}

/**
 * Each entry's "value" is passed first and its "label" second, in both branches. Any failure, such
 * as a missing key, bad JSON or an asset read error, is logged and returns an empty list rather
 * than null.
 */
fun timeZone(context: Context): List<Timezones>?{
    val data = mutableListOf<Timezones>()
    return try {


        // The downloaded list is used once timeZoneDownloaded is set. Otherwise the bundled
        // Timezone.json asset is read.
        if (preferenceUtils.readValueFromPreferences(
                "timeZoneDownloaded"
            )
        ){
            val tzValuesFromAPI= preferenceUtils.readValueFromPreferences(
                "tzValuesFromAPI",
                ""
            )

            // An empty stored string makes JSONArray throw, so this path ends in the catch with an
            // empty list.
            val returnArray = JSONArray(tzValuesFromAPI)
            val count = returnArray.length()
            for (i in 0..<count) {
                val entry = returnArray.getJSONObject(i)
                val text = entry.getString("label")
                val displayVal = entry.getString("value")
                data.add( Timezones(displayVal, text))
            }

            data.toMutableList()
        }
        else {
            val inputStream = context.assets.open("Timezone.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)

            inputStream.close()
            val json = String(buffer, StandardCharsets.UTF_8)
            val returnArray = JSONArray(json)
            val count = returnArray.length()
            for (i in 0..<count) {
                val entry = returnArray.getJSONObject(i)
                val text = entry.getString("label")
                val displayVal = entry.getString("value")
                data.add( Timezones( displayVal,text))
            }
            data.toMutableList()
        }

    } catch (ex: Exception) {
        Log.e("Tag", ex.toString())
        emptyList()
    }
}


fun setSessionExpired(){
    preferenceUtils.writeValueToPreferences("isSessionCheckNeeded", true)
}


/**
 * Checks only the transport of the active network: Wi-Fi, cellular or Ethernet. It does not check
 * NET_CAPABILITY_INTERNET or that the network was validated; hasNetworkCapabilities covers those.
 */
fun isConnectedToInternet(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

/**
 * True when the active network, or else any known network, offers every capability given (for
 * example NET_CAPABILITY_INTERNET); with none given, any network that reports capabilities passes.
 * A failure while scanning the networks gives false.
 */
fun hasNetworkCapabilities(context: Context, vararg capabilities: Int): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Fails for a null network and for one whose capabilities cannot be read.
    fun offersAll(network: android.net.Network?): Boolean {
        val networkCapabilities = network?.let { connectivityManager.getNetworkCapabilities(it) } ?: return false
        return capabilities.all { networkCapabilities.hasCapability(it) }
    }
    if (offersAll(connectivityManager.activeNetwork)) return true
    // Reached only when the active network fails the test. runCatching turns any exception from
    // the scan into false.
    return runCatching { connectivityManager.allNetworks.any { offersAll(it) } }.getOrDefault(false)
}

/** The app's shake dialog while it may still show (ActionDispatcher3 kind 12 shows one at a time). */
@JvmField
var contextRef: java.lang.ref.WeakReference<*>? = null

/**For Show Toast**/
fun showToast(context: Context, message: Int) {
    // Resolves the string resource first, then shows it for the short duration.
    val toast = Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT)
    toast.show()
}

fun showToastForLong(context: Context, message: Int) {
    val toast = Toast.makeText(context, context.getString(message), Toast.LENGTH_LONG)
    toast.show()
}

fun showToast(context: Context, message: String) {
    // An empty message shows nothing.
    if(message.isEmpty()) return
    val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
    toast.show()
}
fun showErrorToast(context: Context, message: String) {
    // Only this exact message is replaced with the localized no_internet text. Any other message
    // is shown as given, except an empty one.
    if (message.equals("Software caused connection abort")) {
        showToast(context, context.getString(R.string.no_internet))
    } else {
        showToast(context, message)
    }
}

/**For Date Parsing**/
fun parseDate(inputDate: String): Date {

    // The ISO offset input is read as an instant. Because the second format uses the default zone
    // both to format and to parse, the Date returned is that same instant, at whole-second
    // precision. A parse failure throws ParseException.
    val inputFormat = SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ssZ",Locale.getDefault())
    val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault())

    val dateString = outputFormat.format(inputFormat.parse(inputDate))

    val calendar = Calendar.getInstance()
    val finalDate = outputFormat.parse(dateString)
    calendar.setTime(finalDate)

    return calendar.time
}

/**
 * Epoch milliseconds for an ISO time. An input offset of +0530 is read as 5 hours 30 minutes ahead
 * of UTC.
 */
fun getLongOfDate(date: String): Long {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    val startTimeDate = format.parse(date)
    return startTimeDate?.time ?: 0
}

/**
 * Shifts the wall clock. The instant is written out as text in the target zone, and that text is
 * read back as if it were in the default zone. With the default zone at UTC and a target of
 * Asia/Kolkata, 10:00 UTC comes back as a Date that reads 15:30 when shown in UTC.
 */
fun returnCorrespondingDate(timezone: String, time: String): Date {
    var timeZone = timezone
    // Only the exact text IST is rewritten. Any other id goes straight to TimeZone.getTimeZone,
    // which gives GMT for an id it does not recognise.
    if (timezone == "IST") {
        timeZone = "Asia/Kolkata"
    }
    val calendar = Calendar.getInstance()
    val inputFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
    val requiredDate = inputFormat.parse(time)?.time ?: 0

    calendar.setTime(Date(requiredDate))

    val simpleDateFormat: DateFormat = SimpleDateFormat(
        "MMM dd, yyyy HH:mm:ss",
        Locale.getDefault()
    )

    simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone))
    val zonedText = simpleDateFormat.format(calendar.getTime())
    val deviceZoneFormat = SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.getDefault())
    return Date(deviceZoneFormat.parse(zonedText)?.time ?: 0)
}


/**
 * Reads a local yyyy-MM-dd HH:mm:ss time in the default zone and writes 12-hour text with a zone
 * name. The replace calls upper-case the am/pm markers for locales that print them in lower case.
 */
fun parseDateFromTimeString(inputDate: String): String? {
    val incomingFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val outgoingFormat = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a zzz", Locale.getDefault())

    val finalDate = incomingFormat.parse(inputDate)
    if (finalDate != null) {
        return outgoingFormat.format(finalDate).replace("am", "AM").replace("pm", "PM")
    }
    return null
}
fun parseDateFromTimeStringForDuration(inputDate: String): String? {
    val incomingFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    // Writes the ISO form with the default zone's numeric offset, such as +0530 under
    // Asia/Kolkata. getDuration and getLongOfDate accept this form.
    val outgoingFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

    val finalDate = incomingFormat.parse(inputDate)
    if (finalDate != null) {
        return outgoingFormat.format(finalDate).replace("am", "AM").replace("pm", "PM")
    }
    return null
}

/**
 * Converts the ISO offset form into the same 12-hour display text that parseDateFromTimeString
 * produces.
 */
fun parseDateTimeString(inputDate: String): String? {
    val incomingFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    val outgoingFormat = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a zzz", Locale.getDefault())

    val finalDate = incomingFormat.parse(inputDate)
    if (finalDate != null) {
        return outgoingFormat.format(finalDate).replace("am", "AM").replace("pm", "PM")
    }
    return null
}

fun parseDateTime(inputDate: String): String? {
    val incomingFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    // Drops the seconds and shows the instant as wall time in the default zone.
    val outgoingFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    val finalDate = incomingFormat.parse(inputDate)
    if (finalDate != null) {
        return outgoingFormat.format(finalDate)
    }
    return null
}

fun parseDateTimeWithSeconds(inputDate: String): String? {
    val incomingFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    // Tue Jul 09 23:23:15 IST 2024
    val outgoingFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)

    val finalDate = incomingFormat.parse(inputDate)
    if (finalDate != null) {
        return outgoingFormat.format(finalDate);
    }
    return null
}


/**
 * Changes the JVM-wide default zone. Calendars and SimpleDateFormats created afterwards use the
 * account zone, while formats created earlier keep the zone they took at construction.
 */
fun setDefaultAccountTimezone(timeZone: String) {
    // Only the IST comparison uses the trimmed text. Any other value goes to getTimeZone as given,
    // and an unrecognised id falls back to GMT.
    if (timeZone.trim() == "IST") {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
    } else {
        TimeZone.setDefault(TimeZone.getTimeZone(timeZone))
    }
}

/**
 * Reads the zone id stored under "timezone". It is empty when none has been stored.
 */
fun getAccountTimeZone(): String {
    return preferenceUtils.readValueFromPreferences("timezone", "")
}



/**Maintenance Mode**/
fun getAccountTimeZone(timezones:ArrayList<Timezones>): Timezones?
{
    // UTC is used when no zone is stored. Null when the list has no matching id, so the form's
    // timezone field starts empty for the user to pick.
    if(getAccountTimeZone().isEmpty())
        return  timezones.firstOrNull{f -> f.id=="UTC"}
    else
        return  timezones.firstOrNull{f -> f.id== getAccountTimeZone() }
}

/**
 * Several codes share a label: 2 and 8 show weekly, 5 and 6 show monthly, and 1 or any unlisted
 * code shows daily.
 */
fun getMaintenanceState(context: Context, mode: Int): String {
    return when (mode) {
        1 -> {
            context.getString(R.string.daily)
        }

        2 -> {
            context.getString(R.string.weekly)
        }

        5 -> {
            context.getString(R.string.monthly)
        }

        9 -> {
            context.getString(R.string.yearly)
        }

        6 -> {
            context.getString(R.string.monthly)
        }

        3 -> {
            context.getString(R.string.once)
        }

        8 -> {
            context.getString(R.string.weekly)
        }

        else -> {
            context.getString(R.string.daily)
        }
    }
}

/**
 * Returns the label and the upper bound for the frequency field. Weekly (2) caps at 6 and once (3)
 * at 60. Null or any other value gets the monthly label with 26.
 */
fun getFrequencyLabelAndMaxValue(recurrence: Int?, context: Context): Pair<String, Int> {
    return when {
        recurrence == 2 -> {
            Pair(context.getString(R.string.freq_weekly_range), 6)
        }
        recurrence == 3 -> {
            Pair(context.getString(R.string.freq_once_range), 60)
        }
        else -> {
            Pair(context.getString(R.string.freq_monthly_range), 26)
        }
    }

}

/**
 * Stores the whole object under its own zuid value, so getUserJson can find it by zuid and a later
 * save for the same zuid replaces it. A missing zuid throws JSONException before anything is
 * written.
 */
@Throws(JSONException::class)
fun saveUserJson(preferenceUtil: SecretBytes, jsonObject: JSONObject) {
    preferenceUtil.writeValueToPreferences(
        jsonObject.getString("zuid"),
        jsonObject.toString()
    )
}

/** The user JSON saved under [zuid] by saveUserJson, or null when none is stored. */
fun getUserJson(preferenceUtil: SecretBytes, zuid: String): JSONObject? {
    // A stored value that is not valid JSON makes the JSONObject constructor throw JSONException.
    val value = preferenceUtil.readValueFromPreferences(zuid, null)
    return if (value != "null") JSONObject(value) else null
}



/**
 * Rebuilds the diagnostic data from scratch. Both AppticsLogs collections are cleared under their
 * own locks, and then entries are added under "Device and App details" and "User details".
 */
fun createDiagnosticLogs(
    urlUtils: UrlUtils,
    zPreferenceUtil: SecretBytes,
    userSettings: UserSettings,
    context: Context
) {


    // Clearing while holding each collection's write lock stops the clear from interleaving with
    // other code that writes under the same lock.
    synchronized(AppticsLogs.logsWriteLock) {
        AppticsLogs.logsList.clear()
        AppticsModule.modulesRegistry
        AppticsModule.showLogState
    }
    synchronized(AppticsLogs.diagnosticsWriteLock) {
        AppticsModule.showLogState
        AppticsLogs.diagnosticInfoMap.clear()
    }

    AppticsLogs.addDiagnosticsInfo(
        "Device and App details",
        "Device",
        "${Build.MANUFACTURER} ${Build.MODEL}"
    )
    AppticsLogs.addDiagnosticsInfo(
        "Device and App details",
        "App version",
        "2.1"
    )
    AppticsLogs.addDiagnosticsInfo(
        "Device and App details",
        "Android version",
        Build.VERSION.RELEASE
    )
    AppticsLogs.addDiagnosticsInfo(
        "Device and App details",
        "Android SDK",
        Build.VERSION.SDK_INT.toString()
    )

    val role = zPreferenceUtil.readValueFromPreferences("statusiq_role_id", "")
    // An empty stored role id becomes 0, which getRoleFromID reports as "NA". A non-numeric id
    // throws NumberFormatException.
    val userRole = getRoleFromID(if (role.isNotEmpty()) role.toInt() else 0)
    AppticsLogs.addDiagnosticsInfo("User details", "User Role", userRole)

    // Recorded as language and country joined by an underscore, such as en_US.
    AppticsLogs.addDiagnosticsInfo(
        "User details",
        "Language",
        "${Locale.getDefault().language}_${Locale.getDefault().country}"
    )

    // Records the name of the theme value currently held in themeStream.
    AppticsLogs.addDiagnosticsInfo(
        "User details",
        "Theme",
        userSettings.themeStream.value.name
    )

    // Empty when no account timezone is stored.
    AppticsLogs.addDiagnosticsInfo(
        "User details",
        "Timezone",
        zPreferenceUtil.readValueFromPreferences(
            "timezone",
            ""
        )
    )

}
