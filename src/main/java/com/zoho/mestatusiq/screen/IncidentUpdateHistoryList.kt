/*
 * Renders an incident's status-update history in one of two modes, chosen by showOnlyFewUpdates.
 * The compact mode draws at most three rows with UpdateHistoryRow. When more updates exist, it
 * adds a tappable "view more" entry that passes scope, model and showAllUpdates to viewMoreClick.
 * The full mode puts the updates into a bordered LazyColumn whose items come from
 * historyListContent. The expansion and action-menu states, the completion flag and the controller
 * are passed on to the rows in both modes.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.compose.ui.res.stringResource
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun UpdateHistoryList(model: IncidentsViewModel, scope: CoroutineScope, sheetState : ModalBottomSheetState, showOnlyFewUpdates: Boolean, isUpdateExpanded : MutableState<Boolean>, isActionMenuOpen : MutableState<Boolean>, isIncidentCompleted : Boolean, controller: NavHostController, updates: List<IncidentStatusUpdates>, showAllUpdates: MutableState<Boolean>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list draws nothing inside the outer Column, not even the view-more entry.
        if (updates.isNotEmpty()) {
            if(showOnlyFewUpdates) {
                // Only the first three updates are shown here; the rest are reached through "view more".
                Column(
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The loop breaks right after drawing index 2, so a list of 10 updates draws
                    // only indices 0, 1 and 2.
                    for(i in 0 until updates.size) {
                        val incidentUpdate = updates[i]
                        // True for each drawn row except index 2 and the list's final index. With
                        // 5 updates, rows 0 and 1 get true and row 2 gets false. With 2 updates,
                        // row 0 gets true and row 1 gets false.
                        val isLast : Boolean = i != 2 && i != (updates.size - 1)
                        // True only for the list's final update, so a drawn row gets it only when
                        // the list holds three or fewer updates. With 5 updates, index 4 is never
                        // drawn, so no row gets it.
                        val bottomBorder  : Boolean = i == (updates.size - 1)
                        UpdateHistoryRow(incidentUpdate, model,isUpdateExpanded,isActionMenuOpen, isLast, bottomBorder, isIncidentCompleted, controller)
                        if(i==2) {
                            break
                        }
                    }
                }
                // A list of exactly three updates gets no view-more entry, because the loop has
                // already drawn all of them.
                if(updates.size > 3){
                    Column(
                        modifier = Modifier
                            .padding(16.dp,0.dp,16.dp,16.dp)
                            .clickable {
                                viewMoreClick(scope, model, showAllUpdates)
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text=stringResource(id = R.string.view_more),
                            color = MaterialTheme.colorScheme.secondary,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                        )
                    }
                }

            }else {
                // Light gray in the light theme. In the dark theme, onPrimary at 12% alpha is
                // used, so the border follows the dark color scheme.
                val borderColor = if (!isDarkTheme()) {
                    Color.LightGray
                } else {
                    MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.12f)
                }
                // Only the bottom corners are rounded (7dp) and the top edge stays square.
                // fillMaxSize lets the list take all the space its parent allows.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().border(
                        1.dp,
                        borderColor,
                        RoundedCornerShape(0.dp, 0.dp, 7.dp, 7.dp)
                    ).padding(0.dp, 16.dp),
                    content = historyListContent(
                        updates,
                        model,
                        isUpdateExpanded,
                        isActionMenuOpen,
                        isIncidentCompleted,
                        controller
                    )
                )
            }
        }
    }
}
// ConfirmationActionsDialog (maintenance) moved into MainScreen.kt.
