package com.zoho.mestatusiq.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.screen.AdaptiveUIScreen
import com.zoho.mestatusiq.screen.MoreScreen
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.viewmodel.MainViewModel

/**
 * Content of the two tab destinations the graph lambdas build: kind 0 is home_screen (the adaptive
 * layout, refreshed when the entry was reached from a notification with "incident_refresh" set),
 * kind 1 is the More tab, given both the app's and the bottom bar's controllers.
 */
class NavGraphLambda24(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        composer as Composer
        when (kind) {
            0 -> {
                val refresh = (entry as NavBackStackEntry).savedStateHandle.get<Boolean>("incident_refresh") == true
                ComposeCall.invoke(composer) {
                    AdaptiveUIScreen(first as NavHostController, second as AppContentType, third as NavType, isFromNotification = refresh)
                }
            }
            else -> ComposeCall.invoke(composer) {
                MoreScreen(first as NavHostController, second as NavHostController, third as MainViewModel)
            }
        }
    }
}
