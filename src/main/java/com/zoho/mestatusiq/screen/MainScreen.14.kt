package com.zoho.mestatusiq.screen

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * Renders one entry of the update history as a timeline row, with a status icon over a connector
 * line on the left and the header, description and footer on the right. A null isPrivate marks an
 * entry with email and SMS counts and a "posted on" footer. A non-null isPrivate marks a note
 * entry with a "posted as private note by" footer.
 */
@SuppressLint("UnrememberedMutableState")
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun UpdateHistoryRow(
    updates: IncidentStatusUpdates,
    model : IncidentsViewModel,
    openDeleteDialog: MutableState<UpdateActionDialogState>,
    viewUpdateDetailDialog: MutableState<UpdateActionDialogState>,
    readAndWritePermission : Boolean,
    notificationPermission : Boolean,
    navController: NavHostController
) {
    // This row owns its own remembered more-actions dialog state, while the delete and detail
    // dialog states come from the caller and are shared.
    val viewMoreDialog = remember { mutableStateOf(UpdateActionDialogState(null, null, false)) }
    val primaryColor = MaterialTheme.colorScheme.onPrimary
    // IntrinsicSize.Max gives the row a definite height equal to its tallest child, so the
    // divider's fillMaxHeight stretches to the bottom of the text column instead of collapsing.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            )
            .height(IntrinsicSize.Max),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // The status id is passed as a string, so a null id arrives as "null".
            Image(
                painter = painterResource(id = getIncidentStatusImage(updates.incidentStatusId.toString())),
                contentDescription = updates.incidentStatus,
                colorFilter =  ColorFilter.tint(primaryColor)
            )
            VerticalDivider(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight(),
                thickness = 0.dp,
                color = primaryColor.copy(alpha = 0.12f)
            )
        }
        Column(
            modifier = Modifier.padding(
                start = 10.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 16.dp
            ), horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 5.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights are relative. With the counts shown the split is 0.6 to 0.6, so each
                // side gets half. For note entries it is 0.6 to 0.2, so the title gets 75%.
                Row(modifier = Modifier.weight(0.6f), verticalAlignment = Alignment.CenterVertically) {
                    // The lock appears only when isPrivate is true. False and null both show no
                    // icon.
                    if(updates.isPrivate!=null) {
                        if(updates.isPrivate == true)
                            Image(
                                painter = painterResource(R.drawable.ic_lock),
                                contentDescription = stringResource(id = R.string.private_update),
                                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                                colorFilter = ColorFilter.tint(if (!isDarkTheme()) colorResource(R.color.red) else colorResource(R.color.red_dark))
                            )
                    }
                    // Long titles scroll by marquee on a single line. A null status would display
                    // as "null".
                    Text(

                        text = updates.incidentStatus.toString(),
                        modifier = Modifier.basicMarquee(),
                        color = primaryColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // Note entries have no counts, so the trailing side needs less width.
                Row(modifier = Modifier.weight(if(updates.isPrivate!=null) 0.2f else 0.6f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically){

                    // Email and SMS sent counts are shown only for entries whose isPrivate is
                    // null.
                    if(updates.isPrivate==null) {
                        Icon(
                            painter = painterResource(R.drawable.ic_mail),
                            contentDescription = stringResource(id = R.string.notify_email_subscribers),
                            tint = primaryColor.copy(alpha = 0.6f)
                        )
                        Text(
                            text = updates.emailSentCount.toString(),
                            modifier = Modifier
                                .padding(
                                    start = 4.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = 0.dp
                                ),
                            color = primaryColor.copy(alpha = 0.6f),
                            fontSize = 12.sp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_sms),
                            contentDescription = stringResource(R.string.notify_sms_subscribers),
                            tint = primaryColor.copy(alpha = 0.6f)
                        )
                        Text(
                            text = updates.smsSentCount.toString(),
                            modifier = Modifier
                                .padding(
                                    start = 4.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = 0.dp
                                ),
                            color = primaryColor.copy(alpha = 0.6f),
                            fontSize = 12.sp
                        )
                    }
                    // Read-only mode hides the more-actions entry point, so the actions dialog
                    // can't be opened.
                    if (!isReadOnly()) {
                        // Clicks show no ripple. The click stores this row's update together with
                        // the visibility flag, so the dialog knows which entry it acts on.
                        Box(
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                viewMoreDialog.value = viewMoreDialog.value.copy(
                                    isVisible = true,
                                    incidentStatusUpdates = updates
                                )
                            }),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_more_right_aligned),
                                contentDescription = stringResource(R.string.view_more),
                                tint = primaryColor.copy(alpha = 0.6f)
                            )
                            // Both the visibility flag and a stored update are required before the
                            // dialog is composed.
                            if (viewMoreDialog.value.isVisible && viewMoreDialog.value.incidentStatusUpdates != null) {
                                UpdateActionsDialog(
                                    viewMoreDialog = viewMoreDialog,
                                    incidentUpdateDetailDialogState = viewUpdateDetailDialog,
                                    model = model,
                                    openDeleteDialog = openDeleteDialog,
                                    readAndWritePermission = readAndWritePermission,
                                    notificationPermission = notificationPermission,
                                    navController = navController
                                )
                            }
                        }
                    }
                }
            }
            HtmlViewer(
                updates.incidentStatusDesc.toString(),
                color = primaryColor
            )
            Spacer(modifier = Modifier.height(10.dp))
            // If parsing fails and returns null, the whole footer line is omitted.
            val formattedTime = parseDateTimeString(updates.statusUpdatedAt.toString())
            // This fallback name is used when there is no updater or the updater has no name.
            val updatedBy = updates.updatedBy?.name  ?: "Site24x7"
            if (formattedTime != null) {
                val dateText =
                    if(updates.isPrivate==null)
                        // The argument order must match the placeholders in the string resources.
                        // Here the time is the only argument, and for private notes the name comes
                        // first, then the time.
                        String.format(stringResource(R.string.maintenance_posted_on), formattedTime)
                    else
                        String.format(stringResource(R.string.posted_as_private_note_by), updatedBy, formattedTime)
                Text(
                    text = dateText,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = primaryColor.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    lineHeight = 20.sp
                )
            }
            // This bottom spacing sits inside the padded column, so it adds to the 16.dp bottom
            // padding between entries.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
