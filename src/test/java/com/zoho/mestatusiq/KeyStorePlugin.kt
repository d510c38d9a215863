package com.zoho.mestatusiq

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test support: installs the in-memory AndroidKeyStore before Robolectric creates the manifest's
 * StatusIqApplication, whose onCreate already reads the encrypted preference store.
 */
class KeyStorePlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        FakeAndroidKeyStore.install()
    }
}
