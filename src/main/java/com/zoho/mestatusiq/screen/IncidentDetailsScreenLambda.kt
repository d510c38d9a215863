/*
 * Builds three parts of a details screen as callable objects: a top app bar for incidents, a top
 * app bar for maintenance, and the content of a bottom sheet. Each nested class takes all its
 * inputs through its constructor and draws only when its composable invoke operator runs, so a
 * caller builds an instance and calls it inside a composition, as in IncidentsTopBar(...)(). State
 * comes in as MutableState and SnapshotStateList handles that the composables read and write, and
 * as callbacks that the sheet buttons fire. The two bars share the same colour and window-inset
 * rules and differ only in the navigation icon and actions they delegate to.
 */
package com.zoho.mestatusiq.screen

import android.content.Context

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.zoho.composeformlibrary.formelements.TextFieldElement
import com.zoho.composeformlibrary.formelements.outlinedButtonContent
import com.zoho.composeformlibrary.formelements.searchFieldIcon
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.IncidentsTopBarActions
import com.zoho.mestatusiq.ui.LabelTextContent
import com.zoho.mestatusiq.ui.theme.MaintenanceNavigationIcon
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Serves only as a namespace: it has no state, and its nested classes are not inner, so they never
 * reference an enclosing instance.
 */
class IncidentDetailsScreenLambda {

    /**
     * Uses paddingValues and layoutDirection only for the window insets; every other parameter is
     * passed unchanged to the title, the navigation icon or the actions.
     */
    class IncidentsTopBar(
        private val paddingValues: PaddingValues,
        private val layoutDirection: LayoutDirection,
        private val titleState: MutableState<*>,
        private val darkTheme: Boolean,
        private val model: IncidentsViewModel,
        private val navController: NavHostController,
        @OptIn(ExperimentalMaterialApi::class) private val modalSheetState: ModalBottomSheetState,
        private val coroutineScope: CoroutineScope,
        private val context: Context,
        private val isClicked: MutableState<Boolean>,
        private val isEditClicked: MutableState<ActionDialogState>
    ) {

        /**
         * Reads the theme and the colour scheme, so it can only be called from inside a
         * composition.
         */
        @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
        @Composable
        operator fun invoke() {
            // The bar colour follows isDarkTheme(), not darkTheme, which only the navigation icon
            // and the actions receive.
            val backgroundColor = if (isDarkTheme()) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.background
            }
            // The single argument sets the container colour; every other bar colour keeps its
            // default.
            val topAppBarColors = TopAppBarDefaults.topAppBarColors(backgroundColor)
            // These hold the physical left and right paddings resolved for layoutDirection: with
            // start 8 and end 4, Ltr gives left 8 and right 4, while Rtl gives left 4 and right 8.
            val startPadding = paddingValues.calculateLeftPadding(layoutDirection)
            val endPadding = paddingValues.calculateRightPadding(layoutDirection)
            // The bottom inset stays at zero, so only the top, left and right of paddingValues
            // reach the bar.
            val windowInsets = WindowInsets(left = startPadding, top = paddingValues.calculateTopPadding(), right = endPadding)
            // The icon and actions objects are built again on each recomposition and invoked at
            // once; the actions object gets the RowScope of the bar's action slot as this.
            TopAppBar(
                title = { DetailsTitleText(titleState) },
                navigationIcon = { IncidentsNavigationIcon(darkTheme, model, navController, modalSheetState, coroutineScope)() },
                actions = { IncidentsTopBarActions(darkTheme, model, context, isClicked, isEditClicked)(this) },
                windowInsets = windowInsets,
                colors = topAppBarColors
            )
        }
    }

    /**
     * Unlike IncidentsTopBar, isClicked may be null and the edit state is a plain Boolean; both,
     * with actionState, go unchanged to MaintenanceTopBarActions.
     */
    class MaintenanceTopBar(
        private val paddingValues: PaddingValues,
        private val layoutDirection: LayoutDirection,
        private val titleState: MutableState<*>,
        private val darkTheme: Boolean,
        private val navController: NavHostController,
        private val coroutineScope: CoroutineScope,
        private val model: MaintenanceViewModel,
        private val context: Context,
        private val isClicked: MutableState<Boolean>?,
        private val isEditClicked: MutableState<Boolean>,
        private val actionState: MutableState<Boolean>
    ) {

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        operator fun invoke() {
            // Same colour rule as IncidentsTopBar: primary in dark theme, background in light.
            val backgroundColor = if (isDarkTheme()) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.background
            }
            val topAppBarColors = TopAppBarDefaults.topAppBarColors(backgroundColor)
            // Resolved to physical left and right in the same way as in the incidents bar, so an
            // Rtl layout swaps start and end.
            val startPadding = paddingValues.calculateLeftPadding(layoutDirection)
            val endPadding = paddingValues.calculateRightPadding(layoutDirection)
            val windowInsets = WindowInsets(left = startPadding, top = paddingValues.calculateTopPadding(), right = endPadding)
            // The navigation icon receives the maintenance model as its last argument and has no
            // sheet state, unlike the incidents icon.
            TopAppBar(
                title = { DetailsTitleText(titleState) },
                navigationIcon = { MaintenanceNavigationIcon(darkTheme, navController, coroutineScope, model)() },
                actions = { MaintenanceTopBarActions(darkTheme, model, context, isClicked, isEditClicked, actionState)(this) },
                windowInsets = windowInsets,
                colors = topAppBarColors
            )
        }
    }

    /**
     * Reads no state itself except searchText.value and hands the rest to the search field, the
     * card content and the two buttons. A null searchFilter hides the search field and is also
     * passed as null to the card content.
     */
    class DetailsSheetContent(
        private val darkTheme: Boolean,
        private val screenId: String,
        private val searchFilter: Function2<Any?, Any?, Any?>?,
        private val searchText: MutableState<String>,
        private val mutedData: List<*>,
        private val responseList: List<*>,
        private val activity: Function1<Any?, Unit>,
        private val viewMore: SnapshotStateList<Any?>,
        private val loadMore: Function0<Unit>,
        private val isLoading: Function1<Any?, Unit>,
        private val screenType: String
    ) {

        @Composable
        operator fun invoke() {
            val fillMaxWidth = Modifier.fillMaxWidth()
            // Order matters: the width is fixed first, so the background with 28 rounded corners
            // is drawn across the full width.
            val modifier = fillMaxWidth.background(
                MaterialTheme.colorScheme.background,
                RoundedCornerShape(28.dp)
            )
            // The outer column closes last, after the button row.
            Column(modifier, Arrangement.Top, Alignment.Start) {
                // Weighted children are measured after unweighted ones, so the button row gets its
                // height first. With fill set to false, this column takes only what it needs, up
                // to the space left, so a long list can never push the buttons off the sheet.
                Column(Modifier.weight(1f, false), Arrangement.Top, Alignment.Start) {
                    val spacing = 16.dp
                    // The two arguments are horizontal and vertical padding, giving 16 on all four
                    // sides of the title and the search field.
                    Column(Modifier.padding(spacing, spacing), Arrangement.Top, Alignment.Start) {
                        Text(screenId, color = MaterialTheme.colorScheme.onPrimary, fontSize = 20.sp, fontWeight = FontWeight.Normal)
                        // The search field is only shown when a search filter is supplied
                        if (searchFilter != null) {
                            val searchModifier = Modifier.padding(top = 10.dp)
                            // Remembering the lambda keeps the same onValueChange instance across
                            // recompositions. It writes to the searchText captured at first
                            // composition, so the caller is expected to pass the same state object
                            // each time. Each keystroke updates searchText.value, which this block
                            // reads, so the field recomposes with the new text.
                            val onSearchChange = remember { { text: String -> searchText.value = text } }
                            // The platform string search_go is passed as the fourth argument.
                            TextFieldElement(
                                darkTheme, searchModifier, searchText.value, stringResource(android.R.string.search_go),
                                leadingIcon = searchFieldIcon, onValueChange = onSearchChange, enabled = true
                            )
                        }
                    }
                    // In dark theme the card is transparent and gets a 1-wide tertiary border. In
                    // light theme it is filled with primary and the border is 0 wide and transparent.
                    val cardColor = if (darkTheme) Color.Transparent else MaterialTheme.colorScheme.primary
                    val borderColor = if (darkTheme) MaterialTheme.colorScheme.tertiary else Color.Transparent
                    val border = BorderStroke(if (darkTheme) 1.dp else 0.dp, borderColor)
                    // The card content gets the search text, the view-more list, the muted and
                    // response data, and searchFilter.
                    Card(
                        Modifier.fillMaxWidth().padding(horizontal = spacing), RoundedCornerShape(20.dp),
                        CardDefaults.cardColors(cardColor), border = border
                    ) {
                        // The card's ColumnScope is handed over as this, together with activity
                        // and darkTheme.
                        ViewMoreCardContent(searchText, viewMore, mutedData, responseList, activity, searchFilter, darkTheme)(this)
                    }
                }
                // The button row sits directly in the outer column, centred.
                Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.Top) {
                    // The first button is transparent in dark theme and uses the background color in
                    // light theme, with onPrimary text. Padding gives 16 above and below and nothing
                    // at the sides; the outline is dark_gray at half alpha, 1 wide.
                    Button(
                        onClick = loadMore, modifier = Modifier.padding(0.dp, 16.dp, 0.dp, 16.dp), shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(if (darkTheme) Color.Transparent else MaterialTheme.colorScheme.background, MaterialTheme.colorScheme.onPrimary),
                        elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp),
                        border = BorderStroke(1.dp, colorResource(R.color.dark_gray).copy(alpha = 0.5f)),
                        content = outlinedButtonContent
                    )
                    // The second button is filled with secondary and has white text: 16 at start,
                    // top and bottom, and 10 at the end. It hands the chosen entries on, then closes
                    // the sheet through loadMore.
                    Button(
                        onClick = { isLoading(viewMore); loadMore() }, modifier = Modifier.padding(16.dp, 16.dp, 10.dp, 16.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.secondary, colorResource(R.color.white)),
                        elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp)
                    ) {
                        // The label text is screenType; the object is built and invoked inside the
                        // button's content slot.
                        LabelTextContent(screenType, 1)()
                    }
                }
            }
        }
    }
}
