package com.zoho.mestatusiq

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.util.preferenceUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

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

    /** The device's network has a validated internet connection. */
    fun online(context: Context) {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /**
     * Android installs the manifest's content providers when the app's process starts; Robolectric
     * does not. This installs androidx.startup's InitializationProvider, which starts WorkManager
     * (Glance's widget sessions, the reminder and refresh workers), after dropping the WorkManager
     * and the startup initializer an earlier test's application left behind. The process-wide
     * preference store (preferenceUtils) is opened on this test's application, as a new process
     * opens it (ProcessStartPlugin drops the process-wide DataStores before the application starts).
     */
    fun startProviders() {
        preferenceUtils.bytes = SecretBytes(11).bytes
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zoho.mestatusiq.androidx-startup")
    }
}
