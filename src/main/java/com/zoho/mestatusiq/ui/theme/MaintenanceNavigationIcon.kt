/*
 * A back-arrow button for the maintenance details bar: a tap hands the navigation controller and
 * the maintenance view model to backTrackToHome, and the arrow takes the theme's onPrimary tint.
 */
package com.zoho.mestatusiq.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.screen.backTrackToHome
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.CoroutineScope

/** Back from a maintenance's details, written from IncidentDetailsScreenLambda's call. */
class MaintenanceNavigationIcon(
    private val darkTheme: Boolean,
    private val navController: NavHostController,
    private val coroutineScope: CoroutineScope,
    private val model: MaintenanceViewModel
) {
    /**
     * As an operator invoke, an instance is called like a composable function, for example as the
     * value passed for a top bar's navigation icon.
     */
    @Composable
    operator fun invoke() {
        IconButton(onClick = { backTrackToHome(navController, model) }) {
            // The auto-mirrored arrow flips in right-to-left layouts, and the back string gives
            // screen readers a label.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = MaterialTheme.colorScheme.onPrimary)
        }
    }
}
