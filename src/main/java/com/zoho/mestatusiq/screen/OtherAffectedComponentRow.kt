/*
 * Renders one affected component as a Compose column with a bold name row, then optional
 * start-time, end-time and duration rows. A remembered viewMore flag, local to each row, opens
 * UpdateActionsDialog when the ellipsis icon is tapped. The caller's model, selectedState,
 * actionState, enabled flag and controller go straight to that dialog, and this row never writes
 * them itself. Each time row appears only when its source field is present, and the start and end
 * rows also need their string to parse.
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
 * Draws a single affected-component row: its name, a view-more action for resolved items,
 * and its start, end and duration details.
 */
@Composable
fun AffectedComponentRow(
    model: MaintenanceViewModel,
    components: IncidentAffectedComponents,
    selectedState: MutableState<*>,
    actionState: MutableState<*>,
    enabled: Boolean,
    controller: NavHostController,
){
    // Each row composition gets its own dialog state, which starts hidden. The same MutableState
    // is handed to UpdateActionsDialog, so the dialog and this row read and write one visibility
    // flag.
    val viewMore = remember {
        mutableStateOf(UpdateActionDialogState(null, null, false))
    }
    // This only checks startTime for null, so an empty startTime still gets 20.dp of bottom
    // padding even though no start row is drawn below. A null startTime gets 10.dp.
    val bottomPadding = if (components.startTime != null) 20.dp else 10.dp

    Column(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row (modifier = Modifier.fillMaxWidth(),verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start){
            // When the action icon is present, the name gets 3.5 of the 4 weight units. Without
            // the icon, the name row is the only weighted child and takes the full width.
            Row(modifier = Modifier.weight(3.5f) ,verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                Text(
                    text = components.displayName.toString(),
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 10.dp)
                )
            }
            // The action icon needs three things: the app is not read-only, the model's
            // incidentsStatus equals exactly "resolved", and startTime is non-null. An empty
            // startTime string still passes this check.
            if (!isReadOnly() && model.incidentsStatus == "resolved" && components.startTime!=null) {
                Row(
                    modifier = Modifier
                        .weight(0.5f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The tap flips only isVisible, and copy keeps the state's other
                            // fields as they are. One tap opens the dialog and the next tap closes
                            // it.
                            viewMore.value =
                                viewMore.value.copy(isVisible = !viewMore.value.isVisible)
                        },
                    verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.End
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_more_right_aligned),
                        contentDescription = stringResource(R.string.view_more),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                    // The dialog is composed inside the clickable icon row, so it only exists
                    // while the flag is true.
                    if (viewMore.value.isVisible) {
                        UpdateActionsDialog(
                            viewMore,
                            actionState,
                            model,
                            selectedState,
                            false,
                            enabled,
                            controller
                        )
                    }
                }
            }
        }
        // Null and empty strings both skip the row. The check also guarantees a non-null value for
        // the !! on startTime below.
        if(components.startTime != "" && components.startTime != null){
            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
            ){
                // If parseDateTimeString returns null, neither the icon nor the text is drawn. The
                // row's 4.dp bottom padding still takes up space.
                parseDateTimeString(components.startTime!!)?.let {
                    Image(painter = painterResource(if (!isDarkTheme()) R.drawable.ic_start_time else R.drawable.ic_start_time_dark),contentDescription = stringResource(id = R.string.started_on) )
                    Text(text = it,color = MaterialTheme.colorScheme.onPrimary,fontSize = 15.sp, modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp))
                }
            }
        }

        // The same rule as the start row: the end row is drawn only for a non-empty endTime that
        // parses.
        if(components.endTime != "" && components.endTime != null){
            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
            ){
                parseDateTimeString(components.endTime!!)?.let {
                    Image(painter = painterResource(if (!isDarkTheme()) R.drawable.ic_end_time else R.drawable.ic_end_time_dark),contentDescription = stringResource(id = R.string.resolved_on) )
                    Text(text = it,color = MaterialTheme.colorScheme.onPrimary,fontSize = 15.sp, modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp))
                }
            }
        }

        // The duration row depends on startTimeMillis alone, so it can appear even when the start
        // and end rows are hidden.
        if (components.startTimeMillis != null){
            Row (modifier = Modifier
                .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
            ){
                components.startTimeMillis?.let {
                    Image(painter = painterResource(if (!isDarkTheme()) R.drawable.ic_duration else R.drawable.ic_duration_dark), contentDescription = stringResource(id = R.string.duration))
                    // A non-null endTime goes through getLongOfDate, empty strings included. A
                    // null endTime is passed to getDurationStringFor as a null end.
                    val duration = components.endTime.let { it1 -> getDurationStringFor(it, if(it1!=null) getLongOfDate(it1) else null) }
                    Text(text = duration, color = MaterialTheme.colorScheme.onPrimary, fontSize = 15.sp, modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp))
                }
            }
        }

    }
}
