/*
 * Base class for feature modules, which supply a name and optional lifecycle listeners and reach
 * shared managers lazily through AppticsCoreGraph. Calling initModule on any module first runs a
 * one-time core setup guarded by a companion flag, and then runs that module's onInit. The setup
 * launches device and user init, registers the crash listener and derives the tracking state. The
 * companion holds state all modules share: the registry, listener lists, themes, tracking defaults
 * and read-only device facts stamped on engagements. The logging helpers at the end all route to
 * one debug log gated by showLogState.
 */
package com.zoho.apptics.core

import com.zoho.apptics.feedback.Orientation
import android.net.ConnectivityManager
import android.content.res.Configuration
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementManagerImpl
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

abstract class AppticsModule {

    abstract val moduleName: Modules
    abstract val moduleAppLifeCycle: AppLifeCycleListener?
    abstract val moduleActivityLifeCycle :ActivityLifeCycleListener?
    abstract val moduleFragmentLifeCycle :FragmentLifeCycleListener?
    private var modulePreferences: SharedPreferences? = null
    /**
     * Resolved on first access, so creating a module does not read the graph.
     */
    internal val engagementManager by lazy {
        AppticsCoreGraph.appticsEngagementManager
    }

    /** Hands a session, screen or event to the engagement manager, which buffers and syncs it. */
    internal fun addEngagementData(engagement: AppticsEngagement) {
        (engagementManager as AppticsEngagementManagerImpl).processEngagement(engagement)
    }

    /** The context engagements are stamped from (battery, service provider). */
    internal val engagementContext: Context
        get() = AppticsCoreGraph.appContext

    internal val anrManager by lazy {
        AppticsCoreGraph.appticsANRManager
    }
    internal val exceptionManager by lazy {
        AppticsCoreGraph.appticsExceptionManager
    }

    internal val feedbackManager by lazy {
        AppticsCoreGraph.appticsFeedbackManager
    }

    internal val pushManager by lazy {
        AppticsCoreGraph.appticsPushManager
    }

    internal val remoteLogsManager by lazy{
        AppticsCoreGraph.remoteLogsManager
    }

    /**
     * Equality and hash use moduleName alone, so modulesRegistry, a LinkedHashSet, keeps one
     * module per kind in insertion order. Adding a second instance of the same kind leaves the
     * first in place.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is AppticsModule && other.moduleName == moduleName
    }

    override fun hashCode(): Int {
        return moduleName.hashCode()
    }

    /**
     * moduleId -1 marks a kind with no id of its own, for which getModuleId returns null.
     */
    enum class Modules(val moduleId:Int ,val moduleDBVersion:String , val prefFileName:String) {
        ANALYTICS(-1, "", "analytics_settings"),
        CRASH_TRACKER(-1, "", "apptics_crash_settings"),
        IN_APP_FEEDBACK(-1, "","feedback_settings"),
        QUARTZ(-1, "",""),
        IN_APP_UPDATE(3, "appupdate", "appticsAppUpdateFileName"),
        IN_APP_RATING(1, "rateus", "inAppRatingsSettings"),
        REMOTE_CONFIG(2, "remoteconfig", "rc_settings"),
        CROSS_PROMOTION(7, "crosspromo", ""),
        LOGGER(-1, "",""), PUSH_NOTIFICATION(-1, "","")

    }

    /**
     * Opens the kind's preferences file on the first call and returns the cached instance
     * afterward.
     */
    fun getPreference(): SharedPreferences {

            if (modulePreferences == null)
                modulePreferences = AppticsCoreGraph.appContext.getSharedPreferences(moduleName.prefFileName, Context.MODE_PRIVATE)

        return modulePreferences!!
    }


    protected abstract fun onInit()

    fun initModule() {
        // getAndSet makes the core setup run once per process, however many modules call
        // initModule and from whichever thread.
        if (!isInitialized.getAndSet(true)) {
            with(receiver = AppticsCoreGraph) {
                // Device and user init are launched but not awaited, so initModule returns before
                // they finish.
                CoroutineScope(appticsDeviceManager.dispatcher).launch { appticsDeviceManager.triggerInit() }
                CoroutineScope(Dispatchers.IO).launch { appticsUserManager.triggerInit() }
                appticsUncaughtExceptionHandler.crashCallbacks.add(crashListener)
                appticsLifeCycleDispatcher.init()
                val context = AppticsCoreGraph.appContext
                defaultTrackingStatus = appticsDataProcessor.appticsDefaultState.toInt()
                anonymityType = appticsDataProcessor.appticsAnonymityType.toInt()
                // derive the initial tracking state from the configured defaults
                if(appticsDeviceTrackingState.currentTrackingState == -2){
                    // Only a state still at -2 is replaced, so a stored state survives. Trace:
                    // default 1 with anonymity 0 gives 1, default 1 with any other anonymity gives
                    // 4, and any default other than 1 gives -1.
                    appticsDeviceTrackingState.currentTrackingState = if(defaultTrackingStatus == 1) { if(anonymityType == 0) 1 else 4 } else -1
                }
            }
        }
        // This call sits outside the once-only block, so onInit runs on each call, even when the
        // core setup was already done.
        onInit()
    }

    companion object {
        @JvmField
        val modulesRegistry = LinkedHashSet<AppticsModule>()
        /**
         * Shared by every module, unlike each module's own preferences.
         */
        private val isInitialized = AtomicBoolean(false)
        internal var themeRes : Int = 0
        internal var popupThemeRes : Int = 0
        internal val appLifecycleListeners = ArrayList<AppLifeCycleListener?>()
        internal val activityLifecycleListeners = ArrayList<ActivityLifeCycleListener?>()
        internal val fragmentLifeCycleListener =  ArrayList<FragmentLifeCycleListener?>()
        internal var isDebugViewEnabled = false
        internal var batteryLevelIn :Int = 0
        private val encryptionMutex = Mutex()
        internal var defaultTrackingStatus : Int = -1
        internal var anonymityType : Int = -1
        internal var sessionStartTime : Long = 0
        // Apptics debug logging ("Apptics Debug" tag).
        @JvmStatic
        var showLogState = false

        // Device state stamped on sessions, screens and events.
        internal val orientation: Orientation
            get() = if (AppticsCoreGraph.appContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                /**
                 * Any orientation other than landscape, including undefined, reads as portrait.
                 */
                Orientation.LANDSCAPE else Orientation.PORTRAIT

        // 1 while a network is connected, else 0.
        internal val networkStatus: Int
            get() = if (isConnected(AppticsCoreGraph.appContext)) 1 else 0

        // The mobile network type name (for example "LTE" or "EDGE"); empty on Wi-Fi or offline.
        internal val edgeStatus: String
            get() = runCatching {
                (AppticsCoreGraph.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .activeNetworkInfo?.takeIf { it.type == ConnectivityManager.TYPE_MOBILE }?.subtypeName
            }.getOrNull() ?: ""

        internal fun logDebug(message: String) {
            if (showLogState) Log.d("Apptics Debug", message)
        }

        // Null for modules with no id of their own (moduleId -1).
        internal fun getModuleId(module: Modules): Int? = module.moduleId.takeIf { it != -1 }

        // Flags the update check stores (AppticsModuleUpdatesImpl).
        internal fun isCurrentVersionArchived(): Boolean =
            AppticsCoreGraph.corePreference.getBoolean("is_version_archived", false)

        /**
         * A missing key reads as true.
         */
        internal val errorTrackingStatus: Boolean
            get() = AppticsCoreGraph.corePreference.getBoolean("error_tracking_status", true)

        // Sends what is stored once the app goes to the background, and on each debug-view tick.
        internal fun scheduleWork() {
            // Each call starts a new scope and returns at once, without waiting for the sync.
            CoroutineScope(Dispatchers.IO).launch { AppticsCoreGraph.syncManager.syncDataAndInfo() }
        }

        /**
         * The suspend form lets the caller wait until the sync returns.
         */
        internal suspend fun scheduleWearDataSync() = AppticsCoreGraph.syncManager.syncDataAndInfo()
    }

}

/** The SDK's leveled log as its callers name it; every level goes to the "Apptics Debug" tag. */
internal object CoreLogger {
    fun emitVerboseLog(logString: String) = AppticsModule.logDebug(logString)
    fun emitWarningLog(logString: String) = AppticsModule.logDebug(logString)
    fun emitErrorLog(logString: String) = AppticsModule.logDebug(logString)
}

internal val appticsLogger = CoreLogger

/**
 * loggerD and loggerV behave identically.
 */
internal fun String.loggerD() = AppticsModule.logDebug(this)

internal fun String.loggerV() = AppticsModule.logDebug(this)

/**
 * The lambda is called before the showLogState check, so the message is built even when logging is
 * off.
 */
internal inline fun logDebug(message: () -> String) = AppticsModule.logDebug(message())
