package com.zoho.mestatusiq.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.screen.AdaptiveUIScreen
import com.zoho.mestatusiq.screen.MoreScreen
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.viewmodel.MainViewModel

/**
 * Content of the tab destinations the graph lambdas build: kind 0 is home_screen (the adaptive
 * layout, refreshed when the entry was reached from a notification with "incident_refresh" set),
 * kind 2 the same layout on its maintenance tab, kind 1 is the More tab, given both the app's and
 * the bottom bar's controllers.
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
            // The home screen opened on its maintenance tab (maintenance_home_screen), once: back
            // from a screen opened over it, the bar keeps the tab its own graph restores.
            2 -> ComposeCall.invoke(composer) {
                val model = hiltViewModel<MainViewModel>()
                rememberSaveable { model.selectedTab = 1; true }
                AdaptiveUIScreen(first as NavHostController, second as AppContentType, third as NavType, viewModel = model)
            }
            else -> ComposeCall.invoke(composer) {
                MoreScreen(first as NavHostController, second as NavHostController, third as MainViewModel)
            }
        }
    }
}
