package com.zoho.mestatusiq.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.NestedScrollConnectionFunction
import com.zoho.mestatusiq.ui.NoDataComposable
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun MaintenanceListView(
    type: Int,
    maintenanceViewModel: MaintenanceViewModel,
    query: String,
    showHeader: Boolean,
    navController: NavHostController?,
    state: PagerState,
    dialogState: MutableState<Boolean>,
    onItemClick: ((Any?) -> Unit),
    showEmpty: Boolean,
    mainViewModel: MainViewModel,
    detailNavController: NavHostController?
) {
    // 0 selects ongoing and 1 scheduled; any other value, including negatives, falls through to
    // completed.
    val list = when (type) {
        Integer.valueOf(0) -> {
            maintenanceViewModel.onGoingMaintenance
        }

        Integer.valueOf(1) -> {
            maintenanceViewModel.scheduledMaintenance
        }

        else -> {
            maintenanceViewModel.completedMaintenance
        }
    }

    // Remembered so the refreshing flag survives recomposition while the list is fetched again.
    val refreshing = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Pulling sets refreshing to true, and the flag returns to false when the fetch completes.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing.value, onRefresh = {
        maintenanceViewModel.apply {
            refreshing.value = true
            getMaintenanceList(getDefaultStatusPageId()) {
                        refreshing.value = false
                    }
        }
    })

    val connection = NestedScrollConnectionFunction()

    Box(
        modifier = Modifier
            .nestedScroll(connection)
            .fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // Matching is case-insensitive, and an empty query keeps every element because
        // contains("") is always true; "db" matches "DB upgrade".
        val updatedList = list.filter {
            if (it?.incidentTitle == null )
                // Elements without an incidentTitle are matched on maintenanceTitle, so each
                // element needs at least one of the two titles or the !! throws.
                it?.maintenanceTitle!!.contains(query, ignoreCase = true)
            else
                it?.incidentTitle!!.contains(query, ignoreCase = true)
        }
        // Remembered so the last tapped element persists across recompositions of this list.
        val item = remember { mutableStateOf<Any?>(null) }
        if (updatedList.isNotEmpty())
            Card(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary),
                elevation = CardDefaults.cardElevation(62.dp)
            ) {

                LazyColumn {
                    // The header sits in its own list item so it scrolls along with the rows.
                    item {
                        if (showHeader)
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp)
                            ) {

                                Row {
                                    Text(
                                        text = when (type) {
                                            Integer.valueOf(0) ->
                                                if(updatedList.size>1)stringResource(R.string.ongoing_incidents, updatedList.size) else stringResource(R.string.x_ongoing_incident,updatedList.size)

                                            Integer.valueOf(1) -> "${updatedList.size} Scheduled Incidents"
                                            else -> ""
                                        },
                                        color = MaterialTheme.colorScheme.onPrimary,
                                        style = when (type) {
                                            // Ongoing gets the larger headline style; scheduled
                                            // and any other type share bodyLarge.
                                            Integer.valueOf(0) -> MaterialTheme.typography.headlineMedium
                                            Integer.valueOf(1) -> MaterialTheme.typography.bodyLarge
                                            else -> MaterialTheme.typography.bodyLarge
                                        },
                                        textAlign = TextAlign.Start,
                                        modifier = Modifier
                                            .padding(
                                                start = 16.dp,
                                                bottom = 8.dp
                                            )
                                            .wrapContentHeight()
                                            .align(Alignment.CenterVertically)
                                    )
                                }
                            }
                    }
                    items(updatedList.size) {
                        // Index 0 has no previous item, so dividers are drawn only between rows,
                        // never above the first.
                        val previousItem =
                            if (it > 0) updatedList[it - 1] else null
                        Column {
                            if (previousItem != null) {
                                HorizontalDivider(
                                    modifier = Modifier.fillMaxWidth(),
                                    thickness = 1.dp, color =
                                        if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
                                )
                            }
                            // IntrinsicSize.Min sizes the row to its tallest child, letting the
                            // vertical divider match the height of the list item.
                            Row(modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .fillMaxWidth()) {
                                // weight(1f) lets the text column take the remaining width after
                                // the divider and the fixed-size arrow.
                                Column(
                                    modifier = Modifier
                                        .weight(1f)
                                        .align(Alignment.CenterVertically)
                                ) {
                                    MaintenanceRow(
                                        updatedList[it],
                                        navController!!,
                                        type,
                                        dialogState, maintenanceViewModel, onItemClick, false,
                                        detailNavController ?: navController, item.value as? Incidents, onItemClick
                                    )
                                }
                                val transparent = isDarkTheme() || !isDarkTheme()
                                VerticalDivider(
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(end = 4.dp), color = if (transparent) Color.Transparent else MaterialTheme.colorScheme.onPrimary
                                )
                                Image(
                                    painter = rememberVectorPainter(
                                        image = Icons.AutoMirrored.Default.KeyboardArrowRight
                                    ),
                                    modifier = Modifier
                                        .size(28.dp)
                                        .padding(4.dp)
                                        .clickable {
                                            // The item is read from the filtered list, so the
                                            // index matches the visible row rather than the
                                            // unfiltered list.
                                            item.value = updatedList[it]
                                            val bundle = Bundle()
                                            bundle.putBoolean("onShowArrow", true)
                                            // The tapped maintenance is handed on by its id (it is
                                            // not Parcelable).
                                            val tapped = updatedList[it]
                                            bundle.putString(MES_STATUS, tapped.incidentId ?: tapped.maintenanceId)
                                            // The bundle reaches onItemClick before navigation; the
                                            // details open as the row's own click opens them.
                                            onItemClick(bundle)
                                            val typeName = when (type) { 0 -> "ongoing"; 1 -> "scheduled"; else -> "resolved" }
                                            updateData(tapped, maintenanceViewModel, typeName)
                                            (detailNavController ?: navController)?.navigate("maintenance_detail_screen/${tapped.incidentId ?: tapped.maintenanceId ?: ""}/$typeName/${tapped.incidentBeganAt}/true/null")
                                        }
                                        .align(Alignment.CenterVertically),
                                    contentDescription = "status_arrow",
                                    colorFilter = ColorFilter.tint(Color.White)
                                )
                            }
                        }
                    }
                }
            }
        else {
            // The type-specific message appears only when the source list itself is empty,
            // showEmpty is false and no query is typed; every other empty result shows the search
            // message.
            if (list.isEmpty() && !showEmpty && query.isEmpty())
                NoDataComposable(
                    message = when (type) {
                        Integer.valueOf(0) -> stringResource(R.string.no_ongoing_maintenance)
                        Integer.valueOf(1) -> stringResource(R.string.no_scheduled_maintenance)
                        else -> stringResource(R.string.no_completed_maintenance)
                    }
                )
            else
                NoDataComposable(message = stringResource(R.string.no_search_result))
        }
        // Drawn last in the Box so the indicator sits above both the card and the empty-state
        // message.
        PullRefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            refreshing = refreshing.value,
            state = pullRefreshState,
            backgroundColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.secondary
        )
    }

}

/** The bundle key under which a tapped maintenance is handed to onItemClick. */
private const val MES_STATUS = "mes_status"
