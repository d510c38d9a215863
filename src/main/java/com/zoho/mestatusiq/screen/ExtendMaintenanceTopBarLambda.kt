/*
 * Builds the top app bar for the extend screen: a back button that runs the caller's onBack, the
 * extend title and a save action. The view model, maintenance id, state flag and nav controller
 * are passed to the save action unchanged, together with the keyboard controller read here. The
 * bar's colours follow the current theme.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.ExtendMaintenanceSaveAction
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.util.isDarkTheme

internal class ExtendMaintenanceTopBarLambda(
    private val onBack: () -> Unit,
    private val model: MaintenanceViewModel,
    private val id: String,
    private val state: MutableState<Boolean>,
    private val controller: NavHostController,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Read during composition, since composition locals resolve only there, and then handed to
        // the save action. It is null where no software keyboard controller is provided.
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        // The background behind the bar and the bar's container use the same colour, primary in
        // dark theme and background in light, so no second colour shows around the bar.
        val modifier = Modifier.background(if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background, shape = RectangleShape)
        val colors = TopAppBarDefaults.topAppBarColors(containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background)
        TopAppBar(
            title = { Text(text = stringResource(R.string.extend)) },
            modifier = modifier,
            navigationIcon = {
                IconButton(onClick = onBack) {
                    // The contentDescription gives screen readers the back label, and the
                    // onPrimary tint matches the text colour used on these screens.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = MaterialTheme.colorScheme.onPrimary)
                }
            },
            // Save validates the extend form and sends the new end.
            actions = { ExtendMaintenanceSaveAction(softwareKeyboardController, model, id, state, controller) },
            colors = colors,
        )
    }
}
