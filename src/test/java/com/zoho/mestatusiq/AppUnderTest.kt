package com.zoho.mestatusiq

import android.content.Context
import android.content.ContextWrapper

/**
 * Test support: StatusIqApplication.instance is a placeholder with no base context until the real
 * application's onCreate runs, which tests on a plain Application do not start. The preference store and the
 * sign-in set-up read it, so it is given the test's application as base context, and the
 * encrypted preferences get the in-memory keystore they need.
 */
object AppUnderTest {
    fun prepare(context: Context) {
        FakeAndroidKeyStore.install()
        val app = StatusIqApplication.instance
        if (app !== context.applicationContext) {
            ContextWrapper::class.java.getDeclaredField("mBase").apply { isAccessible = true }.set(app, context)
        }
    }
}
