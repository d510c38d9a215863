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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

@Composable
fun IncidentRow(
    item: Incidents,
    navController: NavHostController,
    statusCode: Int,
    isActive: MutableState<Boolean>?,
    viewModel: IncidentsViewModel,
    onItemClick: (Incidents) -> Unit,
    isSlected: Boolean,
    mainNavController: NavHostController,
    selectedTabletItem: MutableState<Incidents?>,
    onTabletItemSelect: (Incidents) -> Unit
) {
    // A statusCode of 0 means "active"; every other value, negative included, means "resolved".
    // The same string is sent with the details request and picks which timestamp is shown below.
    val status = if (statusCode == 0) "active" else "resolved"


    // Check if item is selected for tablet/foldable layout
    val isThemeBackground = (isSlected) && selectedTabletItem.value == item

    // The highlight appears only when the row is in the two-pane layout and equals the current
    // selection, so a stale selection left over from the other layout never tints a row.
    Column(
        modifier = Modifier
            .background(
                if (isThemeBackground) MaterialTheme.colorScheme.tertiary else Color.Transparent,
                shape = RectangleShape
            )
            .combinedClickable(
                onLongClick = {
                    viewModel.getIncidentDetails(
                        incidentId = item.incidentId ?: "",
                        isLoadingUpdate = { isActive?.value = it },
                        status = status
                    )
                },
                onClick = {
                    if (isSlected) {
                        // In the two-pane layout, the selection goes straight to the callback
                        // without fetching details here.
                        onTabletItemSelect(item)
                    } else {
                        // In the single-pane layout, navigation waits for onSuccess, so a failed
                        // fetch leaves the list in place. A null incidentId becomes "", both in
                        // the request and in the route, which then ends in "/".
                        viewModel.getIncidentDetails(
                            incidentId = item.incidentId ?: "",
                            status = status,
                            onSuccess = {
                                onItemClick(item)
                                mainNavController.navigate("${Routes.SHARE_SCREEN}/${item.incidentId ?: ""}")
                            }
                        )
                    }
                }
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = item.incidentTitle.toString(),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            color = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier.fillMaxWidth()
        )
        Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            if (status == "active") {
                // Active incidents show their start time and resolved ones their end time. A null
                // or empty value shows "-". If parsing fails, no text is drawn, and the 0.4 counts
                // row takes the full width while staying end-aligned.
                if (item.incidentBeganAt != null && item.incidentBeganAt != "") {
                    val text = parseDateTimeString(item.incidentBeganAt!!)
                    if (text != null) {
                        Text(
                            text = text,
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                            modifier = Modifier.weight(.6f),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                } else {
                    Text(
                        text = "-",
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                        modifier = Modifier.weight(.6f)
                    )
                }
            } else {
                if (item.incidentEndedAt != null && item.incidentEndedAt != "") {
                    val text = parseDateTimeString(item.incidentEndedAt!!)
                    if (text != null) {
                        Text(
                            text = text,
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                            modifier = Modifier.weight(.6f),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                } else {
                    Text(
                        text = "-",
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                        modifier = Modifier.weight(.6f)
                    )
                }
            }
            // The 0.6/0.4 weights split the row's width. For a 300dp row, the date gets 180dp and
            // the counts get 120dp.
            Row(
                modifier = Modifier.weight(.4f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_mail),
                        contentDescription = stringResource(R.string.notify_email_subscribers),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                    Text(
                        text = item.emailSentCount.toString(),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                        modifier = Modifier.padding(start = 4.dp, bottom = 2.dp)
                    )

                }
                Spacer(modifier = Modifier.width(10.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_sms),
                        contentDescription = stringResource(R.string.notify_sms_subscribers),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                    Text(
                        text = item.smsSentCount.toString(),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                        modifier = Modifier.padding(start = 4.dp, bottom = 2.dp)
                    )
                }
            }
        }
    }
}
