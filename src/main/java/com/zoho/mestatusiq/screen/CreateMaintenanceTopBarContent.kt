package com.zoho.mestatusiq.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Top app bar content for the create-maintenance screen, run as a composable body. It takes the
 * outer scaffold padding, the shared screen state holders and the navigation controller.
 */
@Suppress("UNCHECKED_CAST")
class CreateMaintenanceTopBarContent(private val `$paddingValues`: PaddingValues, private val `$layoutDirection`: LayoutDirection, private val `$model`: CreateIncidentViewModel, private val `$onBack`: () -> Unit, private val `$createIncidentLoadingState$delegate`: MutableState<LoadingState<CreateIncidentState>?>, private val `$maintenanceViewModel`: MaintenanceViewModel, private val `$addedServices$delegate`: MutableState<MutableList<String>>, private val `$navController`: NavHostController, private val `$standardError$delegate`: MutableState<Boolean>, private val `$showMoreFilters$delegate`: MutableState<Boolean>) : Function2<Composer, Int, Unit> {

    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Compose skip rule: when the low bits report unchanged inputs and the composer is
        // skipping, the previous output is reused.
        if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
            // Read once and handed to both the navigation icon and the actions, so they share one
            // controller. It can be null when no keyboard controller is provided.
            val keyboardController: SoftwareKeyboardController? = `$composer`.consume(key = LocalSoftwareKeyboardController)
            // The bar uses the primary color in dark theme and the background color otherwise, for
            // both the modifier and containerColor. The insets copy only the start, top and end
            // padding, so no bottom inset is applied.
            TopAppBar(title = AboutScreenKt.`_lambda$_991486336`, modifier = Modifier.background(color = (if (isDarkTheme()) `$composer`.consume(key = LocalColorScheme).primary else `$composer`.consume(key = LocalColorScheme).background), shape = RectangleShape), navigationIcon = rememberComposableLambda(1350931006, true, CreateIncidentsScreenLambda4(`$model`, keyboardController, `$onBack`, `$createIncidentLoadingState$delegate`, 1), `$composer`, 54), actions = rememberComposableLambda(1485384565, true, MaintenanceScreenLambda30(`$model`, keyboardController, `$maintenanceViewModel`, `$addedServices$delegate`, `$navController`, `$standardError$delegate`, `$showMoreFilters$delegate`), `$composer`, 54), windowInsets = WindowInsets(left = `$paddingValues`.calculateStartPadding(`$layoutDirection`), top = `$paddingValues`.calculateTopPadding(), right = `$paddingValues`.calculateEndPadding(`$layoutDirection`)), colors = TopAppBarDefaults.topAppBarColors(containerColor = (if (isDarkTheme()) `$composer`.consume(key = LocalColorScheme).primary else `$composer`.consume(key = LocalColorScheme).background)), composer = `$composer`, 3462, 144)
        } else {
            // This must be called when skipping, so the composer moves past this group's recorded
            // slots.
            `$composer`.skipToGroupEnd()
        }
    }
}
