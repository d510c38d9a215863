package com.zoho.apptics.rateus

import android.util.LongSparseArray
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener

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

    override fun onInit() {}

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

    /** Shows the rating dialog over the current screen for the met criterion. */
    internal fun showDynamicPopup(criteriaId: Long) {
        val activity = AppticsCoreGraph.appticsLifeCycleDispatcher.currentActivity?.get() as? FragmentActivity ?: return
        activity.runOnUiThread {
            AppticsInAppRatingsDialog().apply { arguments = bundleOf("criteriaid" to criteriaId) }
                .show(activity.supportFragmentManager, "appticsInAppRatings")
        }
    }
}
