/*
 * Builds the lower part of the accounts screen inside a BoxWithConstraints: a header row whose
 * title and action text switch on isEditing, a card whose body comes from AccountsCardContent, and
 * a full-width add-account button. The class only holds shared MutableState objects and
 * collaborators. invoke reads isEditing during composition, so flipping it recomposes the header
 * texts, colours and weight. The column is capped at 90% of the box height, and the card takes
 * only the space left over without being forced to fill it, so the footer button stays visible
 * under a long account list.
 */
package com.zoho.mestatusiq.screen

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

// Content of the BoxWithConstraints: accounts header row, accounts card and the bottom button row
class MoreScreenBoxLambda(
    val paddingValues: PaddingValues,
    val isEditing: MutableState<Boolean>,
    val accountsState: MutableState<List<UserData?>?>,
    val activity: AppCompatActivity,
    val scope: CoroutineScope,
    val sheetState: MutableState<Boolean>,
    val settingsViewModel: SettingsViewModel,
    val navController: NavHostController,
    val mainViewModel: MainViewModel,
    val accountToRemove: MutableState<UserData?>,
    val showRemoveDialog: MutableState<Boolean>,
    val isSandbox: Boolean
) {

    /**
     * Takes the BoxWithConstraints scope so the height cap follows the box's measured constraints,
     * and a new maxHeight recomposes with a new cap.
     */
    @Composable
    operator fun invoke(scopeImpl: BoxWithConstraintsScope) {
        // Unbounded height gives infinity * 0.9, so no cap. Bounded example: 400 dp is capped at
        // 360 dp.
        // Column may take at most 90% of the available height
        val maxHeight = scopeImpl.maxHeight * 0.9f
        // Each child modifier below starts from this empty Modifier, so no padding or weight leaks
        // from one child to another.
        val companion = Modifier
        // Only the bottom inset from paddingValues applies.
        val modifier = companion.wrapContentHeight().heightIn(max = maxHeight)
            .padding(bottom = paddingValues.calculateBottomPadding())
        // Header, card and footer stack top to bottom; the card is the only weighted child, so it
        // is the one that shrinks when the 90% cap is reached.
        Column(modifier, Arrangement.Top, Alignment.Start) {
            val outerSpacing = 20.dp
            val edgePadding = 16.dp
            // 16 dp left and right, 20 dp on top and only 4 dp at the bottom, so the title sits
            // close to the card.
            val headerModifier = companion.padding(edgePadding, outerSpacing, edgePadding, 4.dp)
            Row(headerModifier, Arrangement.SpaceBetween, Alignment.Top) {
                val editingState = isEditing
                val editing: Boolean = editingState.value
                val editLabel = R.string.edit_accounts
                // Outside edit mode the title is the common accounts text; in edit mode the title
                // becomes the edit_accounts text.
                val title = stringResource(if (!editing) R.string.s247_common_accounts else R.string.edit_accounts)
                val titleSize = 22.sp
                // Declared var because it is shared: the title is drawn while it is still Normal,
                // and it turns Bold only for the action text and only while editing.
                var weight = FontWeight.Normal
                Text(title, companion, color = MaterialTheme.colorScheme.onPrimary, fontSize = titleSize,
                    fontWeight = weight, textAlign = TextAlign.Start)
                // A weighted spacer with fill = true pushes the action text to the right end of
                // the row.
                Spacer(companion.weight(0.5f, true))
                // Outside edit mode the action shows edit_accounts; in edit mode it shows cancel
                // while the title takes edit_accounts.
                val actionLabel = stringResource(if (editingState.value) R.string.s247_common_cancel else editLabel)
                val actionSize = 16.sp
                if (editingState.value) {
                    weight = FontWeight.Bold
                }
                // Cancel is shown in red; the edit action uses the theme's secondary colour.
                val actionColor = if (!editingState.value) MaterialTheme.colorScheme.secondary else colorResource(R.color.red)
                // Remembered without keys, so one click handler, built from isEditing and selector
                // 0, is kept while this row stays in composition.
                val toggleEditing = remember { MoreScreenLambda13(editingState as MutableState<Any?>, 0) }
                Text(
                    actionLabel,
                    companion.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = toggleEditing),
                    color = actionColor, fontSize = actionSize, fontWeight = weight, textAlign = TextAlign.End
                )
            }

            val cardShape = RoundedCornerShape(outerSpacing)
            val zero = 0.dp
            // 62 dp default elevation and 0 dp pressed elevation.
            val cardElevation = CardDefaults.cardElevation(62.dp, zero)
            // 16 dp on all sides. Weight with fill = false lets the card shrink to the space the
            // header and footer leave, but it never stretches past its own content.
            val cardModifier = companion.padding(edgePadding).weight(1.0f, false)
            // Dark theme: a transparent card with a 1 dp tertiary border. Light theme: a primary
            // container with a 0 dp transparent border, so only the fill shows.
            val cardContainer = if (isDarkTheme()) Color.Transparent else MaterialTheme.colorScheme.primary
            val borderWidth = if (isDarkTheme()) 1.dp else zero
            val borderColor = if (isDarkTheme()) MaterialTheme.colorScheme.tertiary else Color.Transparent
            // The card body (R8 named it MoreScreenLambda14) receives editingState along with the
            // sheet, account and view-model state.
            Card(
                cardModifier, cardShape, CardDefaults.cardColors(cardContainer), cardElevation, BorderStroke(borderWidth, borderColor),
                content = AccountsCardContent(
                    accountsState, activity, scope, sheetState, settingsViewModel, navController, mainViewModel,
                    isEditing, accountToRemove, showRemoveDialog
                ).content
            )

            // 16 dp horizontal padding; the outer padding then adds 20 dp at the bottom only.
            val footerModifier = companion.padding(horizontal = edgePadding).padding(bottom = outerSpacing)
            // The row centres its child vertically, and the button fills the row's width.
            Row(footerModifier, Arrangement.Start, Alignment.CenterVertically) {
                val buttonContainer = if (!isDarkTheme()) MaterialTheme.colorScheme.primary else Color.Transparent
                // The container is primary in light theme and transparent in dark theme, which
                // mirrors the card's treatment.
                val buttonColors = ButtonDefaults.buttonColors(buttonContainer, MaterialTheme.colorScheme.primary)
                // The default, pressed and focused elevations are all zero, so the button lies
                // flat with only its faint border.
                val buttonElevation = ButtonDefaults.buttonElevation(zero, zero, zero)
                // The border uses the secondary colour at 20% alpha.
                val buttonBorder = BorderStroke(1.dp, MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f))
                val buttonShape = RoundedCornerShape(12.dp)
                // animateContentSize with the default tween animates any change in the button's
                // size, for example when the label's measured width changes.
                val buttonModifier = companion.animateContentSize(tween()).then(Modifier.fillMaxWidth())
                // These are exactly the values captured by SettingsScreenActions' add-account tap. Any
                // change among them rebuilds onClick; otherwise the remembered instance is reused.
                val sandbox = isSandbox
                val onClick = remember(activity, scope, sheetState, settingsViewModel, navController, sandbox) {
                    SettingsScreenActions(activity, scope, settingsViewModel, navController, sandbox, sheetState)
                }
                // The wrapper lambda calls the remembered action, so a recomposition that leaves
                // the keys unchanged does not build new add-account logic.
                Button({ onClick() }, buttonModifier, shape = buttonShape, colors = buttonColors, elevation = buttonElevation,
                    border = buttonBorder) {
                    // The button's label, a composable singleton no file holds: the add-account
                    // action's text.
                    Text(stringResource(R.string.addAnotherUser), color = MaterialTheme.colorScheme.secondary)
                }
            }
        }
    }
}
