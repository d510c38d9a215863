package com.zoho.apptics

import android.os.Looper
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.apptics.AppticsServer

/**
 * Test support: the analytics server the SDK talks to. It is started from @BeforeClass, so it is up
 * before Robolectric starts the test's StatusIqApplication, whose start registers the device with
 * it, as the server is up before a device starts the app.
 */
object AppticsHost {
    fun startServer() {
        val port = AppticsServer.start(0)
        System.setProperty("apptics.base_url", "http://127.0.0.1:$port")
    }

    fun stopServer() {
        AppticsServer.stop()
        AppticsServer.reset()
    }

    /** Waits up to [millis] for [count] requests of [kind] (token, device, events, ...) to arrive. */
    fun waitFor(kind: String, count: Int = 1, millis: Long = 10_000): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (AppticsServer.received(kind).size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return AppticsServer.received(kind).size >= count
    }

    /**
     * Syncs as the SDK does when the app leaves the foreground, again while what was recorded is
     * still being stored, until [kind] arrives or [millis] pass.
     */
    fun syncUntil(kind: String, millis: Long = 10_000): Boolean {
        val deadline = System.currentTimeMillis() + millis
        do {
            runBlocking { AppticsCoreGraph.syncManager.syncDataAndInfo() }
            if (waitFor(kind, 1, 200)) return true
        } while (System.currentTimeMillis() < deadline)
        return false
    }
}
