package com.zoho.mestatusiq.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.screen.SettingsScreen
import com.zoho.mestatusiq.util.SecretBytes

// Settings destination content; classId 0 shows the screen with the flag off, any other id with it on.
class NavGraphLambda7(
    val controller: NavHostController,
    val settings: UserSettings,
    val bytes: SecretBytes,
    val classId: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Only classId selects the screen flag; the entry, composer and Int arguments are not read.
     */
    override fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        unused: Int,
    ) {
        when (classId) {
            // Id 0 passes false as the third argument; every other id passes true. The fourth
            // argument, the view model, is left to its default.
            0 -> ComposeCall.invoke(composer) { SettingsScreen(controller, settings, false, appCoroutineScope = bytes) }
            else -> ComposeCall.invoke(composer) { SettingsScreen(controller, settings, true, appCoroutineScope = bytes) }
        }
    }
}
