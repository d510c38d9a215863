/*
 * Renders one affected component as a Compose column: a bold name, then optional start, end and
 * duration rows, each drawn only when its source field is present. For resolved incidents with a
 * start time, when isReadOnly() is false, a tappable icon puts this component into a row-local
 * UpdateActionDialogState and marks it visible, which makes UpdateActionsDialog compose inside
 * that row. The dialog also receives the caller's expansion set, only-incidents flag and
 * navigation controller, so it can change state the caller owns. Duration comes from
 * startTimeMillis plus endTime converted by getLongOfDate.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.util.getDurationStringFor
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Shows one affected component: its name, a view-more action that opens the update
 * actions dialog, and its start, end and duration details.
 */
@Composable
fun AffectedComponentRow(
    model: MaintenanceViewModel,
    components: IncidentAffectedComponents,
    isReadOnly: Boolean,
    isOnlyIncidents: MutableState<Boolean>,
    componentsExpanded: MutableState<Set<String>>,
    showConfirmationDialog: Boolean,
    controller: NavHostController,
) {
    // Remembered per row, so each component row keeps its own dialog visibility; it starts hidden
    // with no component, and the click handler replaces the whole value, which is what triggers
    // recomposition.
    val showUpdateActionsDialog = remember { mutableStateOf(UpdateActionDialogState(null, null, false)) }
    Column(
        Modifier
            .padding(start = 20.dp, end = 20.dp, bottom = 10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The name takes 3.5 of 4 weight units when the action icon is present; without the
            // icon it is the only weighted child and fills the row.
            Row(Modifier.weight(3.5f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    text = components.displayName.toString(), color = MaterialTheme.colorScheme.onPrimary, fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 10.dp)
                )
            }
            // The action needs isReadOnly() to be false, incidentsStatus to equal exactly
            // "resolved", and startTime to be non-null; an empty startTime still passes this
            // check, unlike the start-row check below.
            if (!isReadOnly() && model.incidentsStatus == "resolved" && components.startTime != null) {
                // Passing this source with indication null makes the tap area show no ripple or
                // other press feedback.
                val interactionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .weight(0.5f)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                showUpdateActionsDialog.value = UpdateActionDialogState(components, null, true)
                            }),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_more_right_aligned),
                        contentDescription = stringResource(R.string.view_more),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
                    )
                    // The dialog is composed inside the clickable row, so it can only appear while
                    // the action icon itself is shown; the fifth argument is fixed to false for
                    // this row.
                    if (showUpdateActionsDialog.value.isVisible) {
                        UpdateActionsDialog(
                            showUpdateActionsDialog,
                            componentsExpanded,
                            model,
                            isOnlyIncidents,
                            false,
                            showConfirmationDialog,
                            controller
                        )
                    }
                }

            }
        }
        // Both null and empty strings skip the start row; this check is what lets the !! below
        // hold.
        if (components.startTime != "" && components.startTime != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Read into a local because the property cannot be smart-cast from the earlier
                // check.
                val startTime = components.startTime!!
                val parsed = parseDateTimeString(startTime)
                // When parseDateTimeString returns null the row still takes its 4 dp bottom
                // padding but shows neither icon nor text.
                parsed?.let {
                    // The drawable is chosen per theme on each composition, so switching dark mode
                    // swaps the icon.
                    Image(
                        painter = painterResource(
                            if (!isDarkTheme()) R.drawable.ic_start_time
                            else R.drawable.ic_start_time_dark
                        ),
                        contentDescription = stringResource(R.string.started_on)
                    )
                    Text(
                        parsed,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                        fontSize = 15.sp,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }

            }
        }
        // Same rule as the start row: null or empty endTime hides the resolved-on row entirely.
        if (components.endTime != "" && components.endTime != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val endTime = components.endTime!!
                val parsed = parseDateTimeString(endTime)
                // A null parse result leaves an empty padded row, as with the start time.
                parsed?.let {
                    Image(
                        painter = painterResource(
                            if (!isDarkTheme()) R.drawable.ic_end_time
                            else R.drawable.ic_end_time_dark
                        ),
                        contentDescription = stringResource(R.string.resolved_on)
                    )
                    Text(
                        parsed,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                        fontSize = 15.sp,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }

            }
        }

        // When to show duration row
        if (components.startTimeMillis != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The duration row is shown whenever startTimeMillis is non-null, even if
                // startTime is empty or unparseable.
                val startTime = components.startTimeMillis?.toLong()
                startTime?.let { sTime ->
                    Image(
                        painter = painterResource(
                            if (!isDarkTheme()) R.drawable.ic_duration
                            else R.drawable.ic_duration_dark
                        ),
                        contentDescription = stringResource(R.string.duration)
                    )
                    // The end argument is null when endTime is null, otherwise
                    // getLongOfDate(endTime); an empty endTime is not filtered here and is still
                    // passed to getLongOfDate. For example, startTimeMillis set and endTime null
                    // calls getDurationStringFor(start, null).
                    val duration = getDurationStringFor(
                        sTime, components.endTime?.let { time ->
                            getLongOfDate(
                                time
                            )
                        }
                    )
                    // Uses the same 15 sp size and 10 dp indent as the start and end rows so all
                    // three detail lines align under their icons.
                    Text(
                        duration,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                        fontSize = 15.sp,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }

            }
        }
    }
}
