package com.zoho.apptics.logger

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener

/**
 * The remote logger module: each log line goes to the core's remote logs manager, which keeps it
 * in a file and sends it on the next flush (AppticsFlush). Loaded by class name.
 */
object AppticsLoggerModuleImpl : AppticsModule(), AppticsLoggerModule {
    override val moduleName: Modules get() = Modules.LOGGER
    override val moduleAppLifeCycle: AppLifeCycleListener? get() = null
    override val moduleActivityLifeCycle: ActivityLifeCycleListener? get() = null
    override val moduleFragmentLifeCycle: FragmentLifeCycleListener? get() = null

    // The About screen's app-logging switch; logs are kept while it is on (the default).
    private const val LOGGER_STATUS = "apptics_logger_status"

    override suspend fun addLog(message: String): Any? = remoteLogsManager.addLog(message)

    override fun getSessionId(): Long = sessionStartTime

    override fun isLoggerEnabled(): Boolean = AppticsCoreGraph.corePreference.getBoolean(LOGGER_STATUS, true)

    override fun setLoggerStatus(enabled: Boolean) {
        AppticsCoreGraph.corePreference.edit().putBoolean(LOGGER_STATUS, enabled).apply()
    }

    override fun shouldPrintLog(): Boolean = showLogState

    override fun onInit() {
    }
}
