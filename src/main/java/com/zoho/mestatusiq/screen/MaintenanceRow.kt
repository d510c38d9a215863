/*
 * Renders one Incidents value as a tappable, long-pressable column with a bold title, an optional
 * Site24x7 logo, and a row holding a timestamp on the left and notification counts or a recurrence
 * label on the right. The tab index is turned into a type string, and that string picks which date
 * field is shown and what fills the right side. The same string is also passed to the tap and
 * long-press handlers. Both handlers come from maintenanceClickAction and
 * maintenanceLongClickAction and are cached with remember. The shared state flag is only handed to
 * the tap handler, never read here.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.ui.Site24x7Logo
import com.zoho.mestatusiq.util.getMaintenanceState
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Draws one incident or maintenance entry as a clickable row; the selected
// entry is highlighted on tablets.
@Composable
fun MaintenanceRow(item: Incidents, navController: NavHostController, tabIndex: Int, state: MutableState<Boolean>, viewModel: MaintenanceViewModel, onItemClick: (Incidents) -> Unit, isTablet: Boolean, mainNavHostController: NavHostController, selectedItem: Incidents?, onTabletItemSelect: (Incidents) -> Unit) {
    // Any index other than 0 or 1, negatives included, falls to "resolved"; for example, 2 and 5
    // both give "resolved". These strings are compared by value further down, so renaming one here
    // means changing every check that uses it.
    val type = when (tabIndex) {
        0 -> "ongoing"
        1 -> "scheduled"
        else -> "resolved"
    }
    // The highlight needs both tablet mode and equality with selectedItem, so a null selection or
    // a phone layout always gives a transparent background.
    val backgroundColor = if (isTablet && selectedItem == item) {
        MaterialTheme.colorScheme.tertiary
    } else {
        Color.Transparent
    }
    // The cached tap lambda is rebuilt only when state, item, viewModel or type changes, so
    // recomposition alone does not create a new handler.
    val onItemClickCommon = remember(state, item, viewModel, type) {
        maintenanceClickAction(
            item = item,
            viewModel = viewModel,
            type = type,
            state = state
        )
    }

    // The long press is given mainNavHostController rather than the navController parameter, and
    // the lambda is rebuilt only when one of the five listed keys changes.
    val onItemLongClickCommon =
        remember(isTablet, type, item, viewModel, mainNavHostController) {
            maintenanceLongClickAction(
                type = type,
                item = item,
                viewModel = viewModel,
                isTablet = isTablet,
                navController = mainNavHostController,
                onTabletItemSelect = onTabletItemSelect
            )
        }

    Column(
        modifier = Modifier.background(backgroundColor, shape = RectangleShape)
            .combinedClickable(onClick = onItemClickCommon, onLongClick = onItemLongClickCommon)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title falls back to maintenanceTitle when incidentTitle is null; if both are null,
        // Kotlin's toString on a null String? yields the text "null".
        Text(
            (item.incidentTitle ?: item.maintenanceTitle).toString(),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
        )
        // Comparing with true lets a null flag count as false. Because the branches are chained
        // with else-if, at most one logo is drawn, and the createdBy check applies only on the
        // resolved tab.
        if (item.isSite24x7Maintenance == true) {
            Site24x7Logo()
        } else if (type == "resolved" && item.createdBy == 1) {
            Site24x7Logo()
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tab decides the date source: ongoing reads incidentBeganAt, resolved reads
            // incidentEndedAt, and scheduled reads maintenanceBeganAt. A null or empty value shows
            // "-".
            if (type == "ongoing") {
                if (!item.incidentBeganAt.isNullOrEmpty()) {
                    // The non-null assertion relies on the isNullOrEmpty check just above.
                    item.incidentBeganAt!!.let { date ->
                        val formattedDate = parseDateTimeString(date)
                        // When parseDateTimeString returns null, nothing is drawn in the date
                        // slot. The 0.4-weighted group on the right is then the only weighted
                        // child and takes all the remaining width, but its content stays
                        // right-aligned.
                        formattedDate?.let {
                            Text(
                                text = it,
                                modifier = Modifier.weight(0.6f),
                                fontSize = 12.sp,
                                color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                } else {
                    Text(
                        text = "-",
                        modifier = Modifier.weight(0.6f),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                }
            } else if (type == "resolved") {
                if (!item.incidentEndedAt.isNullOrEmpty()) {
                    item.incidentEndedAt!!.let { date ->
                        val formattedDate = parseDateTimeString(date)
                        formattedDate?.let {
                            Text(
                                text = it,
                                modifier = Modifier.weight(0.6f),
                                fontSize = 12.sp,
                                color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                } else {
                    Text(
                        text = "-",
                        modifier = Modifier.weight(0.6f),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                }
            } else {
                // The scheduled branch weights the date at 0.8 against the right group's 0.4, so
                // the date gets 0.8/1.2, or two thirds of the row. In the other two tabs the split
                // is 0.6/0.4, which gives the date 60 percent.
                if (!item.maintenanceBeganAt.isNullOrEmpty()) {
                    item.maintenanceBeganAt!!.let { date ->
                        val formattedDate = parseDateTimeString(date)
                        formattedDate?.let {
                            Text(
                                text = it,
                                modifier = Modifier.weight(0.8f),
                                fontSize = 12.sp,
                                color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                } else {
                    Text(
                        text = "-",
                        modifier = Modifier.weight(0.8f),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                }
            }

            Row(modifier = Modifier.weight(0.4f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                // Ongoing and resolved entries show the email and SMS sent counts, each next to
                // its icon, with a 10dp gap between the two pairs.
                if (type != "scheduled") {
                    Icon(
                        painterResource(id = R.drawable.ic_mail),
                        contentDescription = stringResource(id = R.string.notify_email_subscribers),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                    Text(
                        text = item.emailSentCount.toString(),
                        modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                    Spacer(Modifier.width(10.dp))
                    Icon(
                        painterResource(id = R.drawable.ic_sms),
                        contentDescription = stringResource(id = R.string.notify_sms_subscribers),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                    Text(
                        text = item.smsSentCount.toString(),
                        modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                } else {
                    // Scheduled entries show a recurrence icon and label only when
                    // maintenanceFreqId is set; otherwise the right-hand group stays empty.
                    if (item.maintenanceFreqId != null) {
                        // The context is read here because getMaintenanceState needs it to turn
                        // the frequency id into the label text.
                        val context = LocalContext.current
                        Icon(
                            painterResource(id = R.drawable.ic_refresh),
                            contentDescription = stringResource(id = R.string.frequency),
                            tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                        )
                        val recur =
                            getMaintenanceState(context, item.maintenanceFreqId!!)
                        // The label is capped at 60dp wide and sets no maxLines, so longer text
                        // wraps onto more lines.
                        Text(
                            text = recur,
                            modifier = Modifier
                                .widthIn(max = 60.dp)
                                .padding(start = 4.dp, bottom = 2.dp),
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                        )
                    }
                }
            }
        }
    }
}
