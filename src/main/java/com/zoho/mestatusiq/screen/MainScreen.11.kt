package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateBottomPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.MaintenanceIncident
import com.zoho.mestatusiq.ui.NoDataComposable
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Tablet layout of the maintenance screen: the list on the left half and
// the selected item's details (or an empty state) on the right half.
@Composable
fun MaintenanceTabletScreen(
    mainNavController: NavHostController,
    navController: NavHostController,
    viewModel: MaintenanceViewModel,
    navType: NavType,
    appContentType: AppContentType,
    mainViewModel: MainViewModel
) {
    // Collecting incidentItemFlow makes this composable recompose whenever the flow emits; the
    // detail pane below reads viewModel.incidentItem directly.
    val maintenanceIncidentItem by viewModel.incidentItemFlow.collectAsState()
    maintenanceIncidentItem == Incidents()
    // The host must be an Activity, because the cast throws if LocalActivity.current is null or of
    // another type.
    val windowSize = calculateWindowSizeClass(LocalActivity.current as Activity)
    // Union takes the larger inset per side, so a 48dp navigation bar with no bottom cutout gives
    // 48dp of bottom padding.
    val bottomPadding = WindowInsets.displayCutout.union(WindowInsets.systemBars)
        .asPaddingValues().calculateBottomPadding()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f gives this row all the height left in the column.
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The two 0.5f weights split the width equally between the list and the detail pane.
            Row(
                modifier = Modifier
                    .weight(0.5f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                MaintenanceScreen(
                    mainNavController,
                    true, navController,
                    mainViewModel,
                    viewModel = viewModel,
                    navType = navType,
                    appContentType = appContentType,
                    {
                        true
                    }
                )
            }
            Row(
                modifier = Modifier
                    .weight(0.5f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Details appear only once incidentItem differs from a default Incidents();
                // otherwise the empty-state prompt is shown.
                if (viewModel.incidentItem != Incidents()) {
                    // Only scheduled items rebuild maintenanceItem, and they do so on every
                    // recomposition of this branch.
                    if (viewModel.incidentsStatus == "scheduled") {
                        viewModel.maintenanceItem = MaintenanceIncident().apply {
                            this.statuspageId = viewModel.incidentItem.statuspageId
                            this.site24x7Maintenance = viewModel.incidentItem.isSite24x7Maintenance
                            this.maintenanceId = viewModel.incidentItem.maintenanceId
                            this.maintenanceTitle = viewModel.incidentItem.maintenanceTitle
                            this.maintenanceDesc = viewModel.incidentItem.maintenanceDesc
                            // The began/ended times of incidentItem fill the will-begin/will-end
                            // fields of the maintenance item.
                            this.maintenanceWillBeginAt = viewModel.incidentItem.maintenanceBeganAt
                            this.maintenanceWillEndAt = viewModel.incidentItem.maintenanceEndedAt
                            this.maintenanceStatus = viewModel.incidentItem.maintenanceStatus
                            this.maintenanceFreqId = viewModel.incidentItem.maintenanceFreqId
                            this.maintenanceFreqInfo = viewModel.incidentItem.maintenanceFreqInfo
                            val affectedComponentsList =
                                ArrayList<IncidentAffectedComponents>()
                            // Each component is copied into a new object carrying only these four
                            // fields, so maintenanceItem holds its own list. An empty source gives
                            // an empty list.
                            for (incidentAffectedComponents in viewModel.incidentItem.maintenanceAffectedComponents) {
                                affectedComponentsList.add(IncidentAffectedComponents().apply {
                                    this.statuspageId = incidentAffectedComponents.statuspageId
                                    this.componentId = incidentAffectedComponents.componentId
                                    this.displayName = incidentAffectedComponents.displayName
                                    this.isGroup = incidentAffectedComponents.isGroup
                                })
                            }
                            this.maintenanceAffectedComponents = affectedComponentsList
                        }
                    }
                    // The id is incidentId when present and falls back to maintenanceId when it is
                    // null.
                    MaintenanceDetailScreen(
                        true,
                        mainNavController,
                        viewModel.incidentItem.incidentId
                            ?: viewModel.incidentItem.maintenanceId,
                        viewModel.incidentsStatus,
                        "${viewModel.incidentItem.incidentBeganAt}",
                        viewModel
                    )
                } else {
                    // Bottom padding is 110dp for an expanded window height and 30dp otherwise,
                    // and the top padding is a fixed 92dp.
                    Box(
                        modifier = Modifier
                            .background(
                                color = if (isDarkTheme()) {
                                    // Dark theme paints the empty state with the primary colour
                                    // instead of the background colour.
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.background
                                },
                                shape = RectangleShape
                            )
                            .padding(
                                top = 92.dp,
                                bottom = if (windowSize.heightSizeClass == WindowHeightSizeClass.Expanded)
                                    110.dp else 30.dp
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        NoDataComposable(stringResource(R.string.select_incident_to_show_details))
                    }
                }
            }
        }
    }
}
