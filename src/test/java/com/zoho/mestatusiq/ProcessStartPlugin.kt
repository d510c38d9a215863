package com.zoho.mestatusiq

import java.util.concurrent.atomic.AtomicBoolean
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test support: Robolectric runs every test in one process and gives each its own application, so
 * a guard that lives as long as the process would stay set from the first test's start. The
 * analytics SDK runs its first-start work (device and user registration, lifecycle callbacks)
 * once per process; its guard is cleared before each test's StatusIqApplication starts, as a new
 * process would have it.
 */
class ProcessStartPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val module = Class.forName("com.zoho.apptics.core.AppticsModule", false, Thread.currentThread().contextClassLoader)
        (module.getDeclaredField("isInitialized").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
    }
}
