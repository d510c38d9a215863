package com.zoho.apptics.rateus

import android.util.LongSparseArray
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.common.AppticsInit
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The rate-us module: counts sessions, screens and events toward the criteria the update check
 * sends, and shows the rating dialog when one is met. Loaded by class name.
 */
object AppticsInAppRatings : AppticsModule() {
    private val appLifeCycle = AppticsInAppRatingsAppLifeCycle()
    private val activityLifeCycle = AppticsInAppRatingsActivityLifeCycle()
    private val fragmentLifeCycle = AppticsInAppRatingsFragmentLifeCycle()

    override val moduleName: Modules get() = Modules.IN_APP_RATING
    override val moduleAppLifeCycle: AppLifeCycleListener get() = appLifeCycle
    override val moduleActivityLifeCycle: ActivityLifeCycleListener get() = activityLifeCycle
    override val moduleFragmentLifeCycle: FragmentLifeCycleListener get() = fragmentLifeCycle

    internal val RATE_US_LOCK = Any()
    internal val criterion = LongSparseArray<AndCriteria>()
    internal val eventsProgress = HashMap<EventGroupInfo, Int>()
    internal val sessionsProgress = HashMap<String, Int>()
    internal val screensProgress = HashMap<String, Int>()

    private val listening = AtomicBoolean(false)

    /** Once per process: events are counted toward the criteria, which come from the update check. */
    override fun onInit() {
        if (listening.getAndSet(true)) return
        AppticsEvents.listeners.add(AppticsInAppRatingEventListener())
        CoroutineScope(Dispatchers.IO).launch { AppticsInit().rateUsResponses() }
    }

    /**
     * The update check's "rateus" section. A changed one resets all progress, the shown count,
     * the last shown date and the cancelled flag, is stored, and its criteria replace the old
     * ones; null or an unchanged one keeps everything.
     */
    internal fun onRateUsResponse(response: JSONObject?) {
        if (response == null) return
        if (getSharedPreferences().getString("lastNetworkResponse", "") == response.toString()) {
            loadCriteria(response)
            return
        }
        synchronized(RATE_US_LOCK) {
            criterion.clear()
            eventsProgress.clear()
            sessionsProgress.clear()
            screensProgress.clear()
        }
        getSharedPreferences().edit().putString("criteriaProgressed", "").putInt("timesShown", 0)
            .putString("lastShownDate", "").putBoolean("isPopupCancelled", false).apply()
        getSharedPreferences().edit().putString("lastNetworkResponse", response.toString()).apply()
        loadCriteria(response)
    }

    /**
     * "criteria": [{"criteriaid", "event": [{"group", "event", "hitcount"}], "session":
     * [{"duration", "hitcount"}], "screen": [{"screenname", "hitcount"}], "anchor": [{"group",
     * "event"}]}], the same shape as the stored progress.
     */
    private fun loadCriteria(response: JSONObject) {
        val list = response.optJSONArray("criteria") ?: return
        fun JSONArray?.each(block: (JSONObject) -> Unit) {
            for (i in 0 until (this?.length() ?: 0)) block(this!!.getJSONObject(i))
        }
        synchronized(RATE_US_LOCK) {
            list.each { item ->
                val criteria = AndCriteria(item.getLong("criteriaid"))
                item.optJSONArray("event").each { criteria.eventsCriteria[EventGroupInfo(it.getString("group"), it.getString("event"))] = it.getInt("hitcount") }
                item.optJSONArray("session").each { criteria.sessionCriteria[it.getString("duration")] = it.getInt("hitcount") }
                item.optJSONArray("screen").each { criteria.screensCriteria[it.getString("screenname")] = it.getInt("hitcount") }
                item.optJSONArray("anchor").each { criteria.anchorEventsAndGroups[it.getString("group")] = it.getString("event") }
                criterion.put(criteria.criteriaId, criteria)
            }
        }
    }

    internal fun getSharedPreferences() = getPreference()

    /** Counts the screen for every criterion that asks for it. */
    internal fun addScreen(screenName: String) {
        synchronized(RATE_US_LOCK) {
            for (index in 0 until criterion.size()) {
                if (criterion.valueAt(index).screensCriteria.containsKey(screenName)) {
                    screensProgress[screenName] = (screensProgress[screenName] ?: 0) + 1
                    break
                }
            }
        }
    }

    /** The id of the first criterion whose counts are all reached, or 0 when none is. */
    internal fun checkCriteria(): Long {
        for (index in 0 until criterion.size()) {
            val criteria = criterion.valueAt(index)
            if (criteria.isMet(eventsProgress, sessionsProgress, screensProgress)) return criterion.keyAt(index)
        }
        return 0L
    }

    /** Shows the rating dialog over the current screen for the met criterion, in the app's popup theme. */
    internal fun showDynamicPopup(criteriaId: Long) {
        val activity = AppticsCoreGraph.appticsLifeCycleDispatcher.currentActivity?.get() as? FragmentActivity ?: return
        activity.runOnUiThread {
            AppticsInAppRatingsDialog().apply { arguments = bundleOf("criteriaid" to criteriaId, "theme" to popupThemeRes) }
                .show(activity.supportFragmentManager, "appticsInAppRatings")
        }
    }
}
