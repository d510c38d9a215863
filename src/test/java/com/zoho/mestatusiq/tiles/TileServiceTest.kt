/*
 * Checks the three quick-settings tiles. Each tile service is built under Robolectric and its
 * quick-settings binder is swapped for a reflection proxy that keeps the PendingIntent passed to
 * startActivity. The tile is then clicked, and the kept intent must name MainActivity and that
 * tile's action.
 */
package com.zoho.mestatusiq.tiles

import android.app.Application
import android.app.PendingIntent
import android.service.quicksettings.TileService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TileServiceTest {

    // On API 34+ a tile starts its activity through the system's quick-settings service, which
    // this stand-in records.
    private fun clickAndCapture(service: TileService): PendingIntent {
        // Stays null unless the proxy sees startActivity, so the !! below fails the test when a
        // click starts nothing.
        var started: PendingIntent? = null
        val qsService = Class.forName("android.service.quicksettings.IQSService")
        // Every call on the proxy returns null. Only startActivity is recorded, and its second
        // argument is the PendingIntent.
        val proxy = Proxy.newProxyInstance(qsService.classLoader, arrayOf(qsService)) { _, method, args ->
            if (method.name == "startActivity") started = args[1] as PendingIntent
            null
        }
        // This must be set before onClick, since the click reaches the system only through this
        // private field.
        ReflectionHelpers.setField(service, "mService", proxy)
        service.onClick()
        return started!!
    }

    @Test
    fun eachTileOpensMainActivityOnItsScreen() {
        val tiles = mapOf(
            CreateIncidentTileService::class.java to "com.zoho.mestatusiq.action.CREATE_INCIDENT",
            CreateMaintenanceTileService::class.java to "com.zoho.mestatusiq.action.CREATE_MAINTENANCE",
            PostUpdateTileService::class.java to "com.zoho.mestatusiq.action.POST_UPDATE",
        )
        for ((tile, action) in tiles) {
            // savedIntent is the Intent that Robolectric keeps for the PendingIntent, which lets
            // the action and component be read back.
            val intent = shadowOf(clickAndCapture(Robolectric.buildService(tile).create().get())).savedIntent
            assertEquals(action, intent.action)
            assertEquals("com.zoho.mestatusiq.MainActivity", intent.component?.className)
        }
    }
}
