/*
 * Renders the maintenance screen body for a set of status page licences, with a header that
 * switches between a licence title and a search field. A single invoke reads the licence list from
 * the main view model. When that list is non-empty, it shows either the selected licence name with
 * a picker trigger and search button, or a focused search field, and then passes the expanded flag
 * and query to MaintenanceScreenView. The MutableState fields expanded, collapsed, searchQuery and
 * searchVisible are shared with the owner, so changes made here drive the header, the list and the
 * licence picker overlay. Choosing a licence writes the global default status page id and
 * subdomain, and with no licences only an app-name header and a no-data message appear.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.zoho.apptics.analytics.AppticsAnalytics
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.NoDataComposable
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.defaultStatusPageId
import com.zoho.mestatusiq.util.defaultStatusPageSubDomain
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Holds everything the screen body needs as constructor values, so invoke can be passed where a
 * composable taking PaddingValues is expected. The MutableState fields are read and written in
 * place, so their owner sees every change made here.
 */
class MaintenanceScreenContentLambda(
    val model: MainViewModel,
    val collapsed: MutableState<Boolean>,
    val controller: NavHostController,
    val expanded: MutableState<Boolean>,
    val showContent: Boolean,
    val maintenanceViewModel: MaintenanceViewModel,
    val screenController: NavHostController,
    val onAction: (Any?) -> Unit,
    val type: NavType,
    val contentType: AppContentType,
    val searchVisible: MutableState<Boolean>,
    val searchQuery: MutableState<String>,
    val context: Context
) {

    /**
     * Picks the licence layout or the empty layout on each composition from the current licence
     * list. paddingValues supplies only top and bottom padding; start and end come from window
     * insets.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val statusPageLicenses = model.statusPageLicenses
        if (statusPageLicenses.isNotEmpty()) {
            // Written on every composition so collapsed always holds the opposite of expanded for
            // the owner that reads it.
            collapsed.value = !expanded.value
            val activity = LocalActivity.current as Activity
            // Read at composition time and captured by the callback below, so the comparison is
            // against the entry shown when this composition ran, not the entry current when the
            // callback fires.
            val backStackEntry = controller.currentBackStackEntryAsState().value
            AppticsAnalytics.showReviewTrackingSettingsPopup(activity) {
                // Return to the entry that was shown when the popup was requested
                if (controller.currentBackStackEntry != backStackEntry) {
                    // Navigation goes by route only; a null entry, destination or route skips it.
                    backStackEntry?.destination?.route?.let { controller.navigate(it) }
                }
            }
            // rememberSaveable keeps this flag across configuration changes. Tapping the licence
            // title or the dropdown icon sets it true, and choosing a licence sets it false.
            val pickerOpened = rememberSaveable { mutableStateOf(false) }
            // Fall back to the first licence when no default status page is stored yet
            if (defaultStatusPageId == "") {
                // Example: with no stored default and licences A then B, A's id and subdomain
                // become the defaults, so the title below shows A's display name.
                defaultStatusPageId = statusPageLicenses[0].statusPageId
                defaultStatusPageSubDomain = statusPageLicenses[0].subDomainUrl
            }
            // remember computes the title once for this composition, so a later change to
            // defaultStatusPageId made elsewhere does not update it. The picker keeps it in step
            // by writing it directly when a licence is chosen.
            val selectedLicenseName = remember {
                mutableStateOf(
                    statusPageLicenses.first { it.statusPageId == defaultStatusPageId }.statusPageDisplayName
                )
            }
            // The union of display cutout and system bar insets takes the larger inset on each
            // side, resolved with the current layout direction so right-to-left layouts pad the
            // correct edges.
            Column(
                modifier = Modifier.padding(
                    start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
                        .calculateStartPadding(LocalLayoutDirection.current),
                    top = paddingValues.calculateTopPadding(),
                    end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
                        .calculateEndPadding(LocalLayoutDirection.current),
                    bottom = paddingValues.calculateBottomPadding()
                )
            ) {
                // Collapsed header: the licence title with the picker trigger on the left and the
                // search button on the right.
                if (!expanded.value) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // One interaction source is shared by the title and the dropdown icon,
                        // with no indication, so tapping either one opens the picker without a
                        // ripple.
                        val interactionSource = remember { MutableInteractionSource() }
                        // Weighted, so this block takes the width left in the row after the
                        // unweighted search button is measured.
                        Row(
                            modifier = Modifier.weight(0.9f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val screenWidthDp = LocalConfiguration.current.screenWidthDp
                            // Opening the picker only sets flags; the overlay further down shows
                            // itself in response to searchVisible.
                            val showLicencePicker = {
                                searchVisible.value = true
                                pickerOpened.value = true
                            }
                            // The width cap depends on screen width: a 411dp screen gives a 250dp
                            // cap and a 360dp screen gives 220dp. basicMarquee scrolls names
                            // longer than the cap.
                            Text(
                                text = selectedLicenseName.value,
                                modifier = Modifier
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = showLicencePicker
                                    )
                                    .wrapContentWidth()
                                    .widthIn(max = if (screenWidthDp > 400) 250.dp else 220.dp)
                                    .padding(end = 5.dp)
                                    .basicMarquee(),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Normal,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Box(
                                modifier = Modifier.clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = showLicencePicker
                                ),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_drop_down),
                                    contentDescription = stringResource(R.string.statuspages_license),
                                    tint = MaterialTheme.colorScheme.onPrimary
                                )
                            }
                        }
                        // This button is only reached while expanded is false, so the toggle
                        // always opens the search field here.
                        IconButton(onClick = { expanded.value = !expanded.value }) {
                            Icon(
                                Icons.Default.Search,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                    }
                } else {
                    // Search header: entering this branch replaces the title row with a back
                    // button and a text field.
                    val focusRequester = remember { FocusRequester() }
                    // A constant key makes the effect run once each time this branch enters
                    // composition, moving focus to the field so it is ready for typing. It does
                    // not run again on recompositions while expanded stays true.
                    LaunchedEffect(true) {
                        focusRequester.requestFocus()
                    }
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 5.dp)) {
                        // Back closes the search and empties the query, so the list below receives
                        // an empty query again.
                        IconButton(
                            onClick = {
                                expanded.value = false
                                searchQuery.value = ""
                            },
                            modifier = Modifier.align(Alignment.CenterVertically)
                        ) {
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                        // Each keystroke writes searchQuery, which recomposes this lambda and
                        // passes the new text to MaintenanceScreenView.
                        TextField(
                            value = searchQuery.value,
                            onValueChange = { searchQuery.value = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester)
                                .align(Alignment.CenterVertically),
                            textStyle = TextStyle.Default.copy(
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = 15.sp
                            ),
                            leadingIcon = {
                                Icon(
                                    Icons.Default.Search,
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.onPrimary
                                )
                            },
                            trailingIcon = {
                                IconButton(onClick = {
                                    if (searchQuery.value.isEmpty()) {
                                        // Empty query collapses the header. Example: with the text
                                        // "db", the first tap only clears it, and a second tap on
                                        // the now-empty field closes the search.
                                        expanded.value = false
                                    } else {
                                        // Non-empty query: clear only the text and keep the field
                                        // open.
                                        searchQuery.value = ""
                                    }
                                }) {
                                    Icon(
                                        Icons.Default.Close,
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.onPrimary
                                    )
                                }
                            },
                            singleLine = true,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                cursorColor = MaterialTheme.colorScheme.secondary,
                                selectionColors = TextSelectionColors(
                                    handleColor = MaterialTheme.colorScheme.secondary,
                                    backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f)
                                ),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            )
                        )
                    }
                }
                // Reading expanded.value and searchQuery.value here means a change to either
                // recomposes the list with the current search state.
                MaintenanceScreenView(
                    showContent,
                    maintenanceViewModel,
                    screenController,
                    expanded.value,
                    searchQuery.value,
                    onAction,
                    model,
                    controller,
                    type,
                    contentType
                )
            }
            // Status page licence picker shown on top of the maintenance list
            AnimatedVisibility(visible = searchVisible.value, exit = fadeOut()) {
                // Only top padding is applied, so the overlay spans the full width below the
                // caller's top area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = paddingValues.calculateTopPadding())
                ) {
                    // Reads model.statusPageLicenses again rather than the local copy, giving one
                    // row per licence in list order.
                    model.statusPageLicenses.forEach { licence ->
                        Text(
                            text = licence.statusPageDisplayName,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Stores the chosen licence's id and subdomain as the global
                                    // default. The name is then copied into the title state,
                                    // because the remembered title would not pick up the change on
                                    // its own.
                                    defaultStatusPageId = licence.statusPageId
                                    defaultStatusPageSubDomain = licence.subDomainUrl
                                    selectedLicenseName.value = licence.statusPageDisplayName
                                    pickerOpened.value = false
                                    // Setting searchVisible false hides the overlay with the
                                    // fade-out exit animation.
                                    searchVisible.value = false
                                }
                                .padding(16.dp)
                        )
                    }
                }
            }
        } else {
            // The empty-licence layout uses the same inset padding as the licence layout, but it
            // has no search or picker and does not write collapsed.
            Column(
                modifier = Modifier.padding(
                    start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
                        .calculateStartPadding(LocalLayoutDirection.current),
                    top = paddingValues.calculateTopPadding(),
                    end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
                        .calculateEndPadding(LocalLayoutDirection.current),
                    bottom = paddingValues.calculateBottomPadding()
                )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(modifier = Modifier.weight(0.9f)) {
                        // Width is held between 100dp and 300dp, and the name is truncated with an
                        // ellipsis on one line.
                        Text(
                            text = stringResource(R.string.app_name),
                            modifier = Modifier
                                .wrapContentWidth()
                                .widthIn(100.dp, 300.dp)
                                .padding(end = 5.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.ExtraBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                // Fills the rest of the column with the no-data message in place of the
                // maintenance list.
                NoDataComposable(stringResource(R.string.no_data))
            }
        }
    }
}
