package com.zoho.mestatusiq.screen

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Test support: createComposeRule hosts its content in androidx.activity.ComponentActivity, which a
 * Gradle build declares through the merged ui-test-manifest; this build merges no library manifest,
 * so the activity is registered with Robolectric's package manager before the compose rule starts it.
 * Use as `@get:Rule(order = 0) val host = ComposeHost()` ahead of the compose rule.
 */
class ComposeHost : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }
}
