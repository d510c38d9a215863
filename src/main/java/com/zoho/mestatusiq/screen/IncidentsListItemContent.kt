/*
 * Draws one row of the incidents list: the incident at `index`, with a divider below it. On
 * tablets, the row is filled with the theme's tertiary color when its id matches the view model's
 * current incident. The row's content comes from IncidentRow. IncidentRow receives the pager's
 * current page, the shared dialog and tablet-selection states, and a tablet selection callback
 * built once per selection state.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.ui.theme.ColorKt
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

@Composable
internal fun LazyItemScope.IncidentsListItemContent(
    items: Array<Incidents>,
    index: Int,
    isTabletView: Boolean,
    viewModel: IncidentsViewModel,
    navController: NavHostController,
    pagerState: PagerState,
    actionsDialogState: MutableState<Boolean>,
    onItemClick: (Incidents) -> Unit,
    mainNavController: NavHostController,
    selectedTabletItem: MutableState<Incidents?>,
) {
    // `index` must lie within `items`, or this array access throws before anything is drawn.
    val incident: Incidents = items[index]
    // On tablets the incident shown in the detail pane is highlighted
    val isSelected =
        isTabletView && incident.incidentId == viewModel.incidentItem.incidentId
    // A row that is not selected gets a transparent fill, so it paints no color of its own.
    val theColor: Color = if (isSelected) MaterialTheme.colorScheme.tertiary
    else Color.Transparent
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = theColor, shape = RectangleShape)
    ) {
        // Reading `currentPage` during composition makes this row recompose whenever the pager
        // changes page.
        val selectedIndex: Int = pagerState.currentPage
        // Keyed on the state holder, so the callback object is reused across recompositions and
        // rebuilt only when a different `selectedTabletItem` state is passed in.
        val onTabletItemSelected = remember(selectedTabletItem) {
            IncidentsListViewSelection(selectedTabletItem, 0) as (Incidents) -> Unit
        }
        IncidentRow(
            incident,
            navController,
            selectedIndex,
            actionsDialogState,
            viewModel,
            onItemClick,
            isTabletView,
            mainNavController,
            selectedTabletItem,
            onTabletItemSelected,
        )
        // The light theme uses light gray. The dark theme uses the app's `onSecondaryColor`,
        // converted to a `Color` through its raw `ULong` value.
        val dividerColor: Color = if (!isDarkTheme()) Color.LightGray else Color(ColorKt.onSecondaryColor.toULong())
        HorizontalDivider(
            thickness = 0.4.dp,
            color = dividerColor,
        )
    }
}
