/*
 * Draws the close-account screen: a padded, rounded card holding an illustration, a description
 * and a red button that asks SettingsViewModel to close the account. One class serves two
 * composable bodies chosen by classId. The outer body (0) receives the scaffold's PaddingValues
 * and builds the Card. The Card's content lambda creates a new instance with classId 1, so the
 * inner body runs in the card's ColumnScope with the same state, controller and model. The inner
 * body reads the shared LoadingStateForUserValidation state. Once that state holds SUCCESS, it
 * navigates to the onboarding route using options from DeleteAccountScreenLambda6.
 */
package com.zoho.mestatusiq.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import com.zoho.mestatusiq.ui.theme.ColorKt
import androidx.compose.ui.graphics.Color

class DeleteAccountScreenLambda1(
    private val state: State<LoadingStateForUserValidation>,
    private val controller: NavHostController,
    private val model: SettingsViewModel,
    private val classId: Int
) {

    // classId 0 renders the scaffold content, any other value the card content
    @Composable
    fun invoke(receiver: Any?) = when (classId) {
        // The receiver must match classId, because each branch casts it and a mismatch throws
        // ClassCastException.
        0 -> invoke(receiver as PaddingValues)
        else -> invoke(receiver as ColumnScope)
    }

    @Composable
    fun invoke(paddingValues: PaddingValues) {
        val statusBarHeight = paddingValues.calculateTopPadding()
        // Start and end take the wider of the cutout and system-bar insets on each side via union,
        // while top and bottom use the scaffold's padding. A further 16dp is then added
        // horizontally, so a 24dp start cutout gives 40dp on that side.
        Card(
            modifier = Modifier.padding(
                start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
                    .calculateStartPadding(LocalLayoutDirection.current),
                top = statusBarHeight,
                end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
                    .calculateEndPadding(LocalLayoutDirection.current),
                bottom = paddingValues.calculateBottomPadding()
            ).padding(horizontal = 16.dp),
            shape = RoundedCornerShape(28.dp),
            colors = CardDefaults.cardColors(containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary),
            content = {
                DeleteAccountScreenLambda1(state, controller, model, 1).invoke(this)
            }
        )
    }

    @Composable
    fun invoke(columnScopeInstance: ColumnScope) {
        // When validation has reached SUCCESS, the screen navigates to on_boarding_screen with
        // options that pop back to the graph's start destination and call
        // saveOnLoggedInState(false).
        if (state.value is `LoadingStateForUserValidation$SUCCESS`) {
            // remember, keyed on controller and model, reuses one options object across
            // recompositions and rebuilds it only when either key changes.
            val navOptions = remember(controller, model) {
                DeleteAccountScreenLambda6(controller, model, 0)
            }
            controller.navigate("on_boarding_screen", navOptions)
        }
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The illustration switches to its dark variant when isDarkTheme() is true, matching
            // the card's dark-theme background colour.
            val drawableResource = painterResource(
                if (isDarkTheme()) R.drawable.ic_close_account_dark else R.drawable.ic_close_account
            )
            Image(
                painter = drawableResource,
                contentDescription = stringResource(R.string.close_account),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(R.string.close_account_description),
                modifier = Modifier.padding(30.dp, 16.dp).align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            val currentActivity = LocalActivity.current
            // The hosting activity must be an AppCompatActivity; otherwise this cast throws during
            // composition, before the button is drawn.
            val appCompatActivity = currentActivity as AppCompatActivity
            // The red button colour is built from the packed value held in ColorKt.redButtonColor
            // rather than from a colour resource.
            val buttonColor = Color(ColorKt.redButtonColor.toULong())
            val buttonTxtColor = colorResource(R.color.white)
            // closeAccount receives the same activity object twice, once typed as Activity and
            // once as AppCompatActivity.
            Button(
                onClick = { model.closeAccount(currentActivity, appCompatActivity) },
                modifier = Modifier.padding(10.dp, 26.dp, 10.dp, 16.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = buttonColor,
                    contentColor = buttonTxtColor
                ),
                contentPadding = ButtonDefaults.ContentPadding
            ) {
                Text(text = stringResource(R.string.close_account))
            }
        }
        BackHandler(enabled = false) {
            controller.popBackStack()
        }
    }

}
