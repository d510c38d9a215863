/*
 * Draws the Material 3 top app bar of the new-update screen: a fixed title, a navigation icon
 * built from the back callback, and action content that gets the keyboard controller, incidents
 * view model, action state and two flags. The background colour is chosen from the theme each time
 * the bar composes, so it follows light and dark mode.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.background
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.GeneralComposablesLambda64
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * The bar's title, the composable singleton the decompiled bar names `AboutScreenKt.lambda$33538084`
 * (the merged singletons' new_update title: 22 sp, onPrimary, start-aligned).
 */
private val newUpdateTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.new_update), color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp,
        fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
}

/**
 * Holds only what the navigation icon and the actions need; invoke is composable, so an instance
 * must be called from inside composition.
 */
class NewUpdateScreenTopBarLambda(
    private val onBack: () -> Unit,
    private val controller: SoftwareKeyboardController?,
    private val model: IncidentsViewModel,
    private val newUpdateAction: MutableState<Boolean>,
    private val isAddComment: Boolean,
    private val isUpdate: Boolean
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Dark theme takes primary and light takes background.
        val colorPrimary = if (isDarkTheme()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        }
        // RectangleShape fills the bar's full bounds with no rounded corners behind it.
        val modifierBackground = Modifier.background(colorPrimary, RectangleShape)
        // Repeats the same theme check for the container colour, so the modifier background and
        // the TopAppBar container always match.
        val colorBackground = if (isDarkTheme()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        }
        val topAppBarColors = TopAppBarDefaults.topAppBarColors(containerColor = colorBackground)

        // The icon and action wrappers are built inside their slot lambdas and invoked at once, so
        // each composition of a slot makes a new wrapper from the current constructor values.
        TopAppBar(
            title = newUpdateTitle,
            modifier = modifierBackground,
            navigationIcon = { NewUpdateScreenLambda9(0, onBack)() },
            actions = { GeneralComposablesLambda64(controller, model, newUpdateAction, isAddComment, isUpdate)() },
            expandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight,
            colors = topAppBarColors,
        )
    }
}
