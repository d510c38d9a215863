package com.zoho.mestatusiq

import java.util.concurrent.atomic.AtomicBoolean
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test support: Robolectric runs every test in one process and gives each its own application, so
 * a guard that lives as long as the process would stay set from the first test's start. The
 * analytics SDK runs its first-start work (device and user registration, lifecycle callbacks)
 * once per process; its guard is cleared before each test's StatusIqApplication starts, as a new
 * process would have it. Likewise the DataStores that `by preferencesDataStore` delegates hold
 * process-wide (the app's settings, Glance's widget list) are dropped, so each application opens
 * its own files rather than an earlier test's.
 */
class ProcessStartPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val module = Class.forName("com.zoho.apptics.core.AppticsModule", false, Thread.currentThread().contextClassLoader)
        (module.getDeclaredField("isInitialized").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        reopen("com.zoho.mestatusiq.data.DataStoreRepositoryKt", "dataStore\$delegate")
        reopen("androidx.glance.appwidget.GlanceAppWidgetManager", "appManagerDataStore\$delegate")
        load("androidx.glance.appwidget.GlanceAppWidgetManager").getDeclaredField("dataStoreSingleton").apply { isAccessible = true }.set(null, null)
    }

    private fun load(name: String) = Class.forName(name, false, Thread.currentThread().contextClassLoader)

    private fun reopen(owner: String, field: String) {
        val delegate = load(owner).getDeclaredField(field).apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    }
}
