/*
 * Renders an incident or maintenance update history as a vertical timeline in Compose.
 * UpdateHistoryRow draws one IncidentStatusUpdates entry. On the left is a status icon above a
 * connector line. On the right are a header, the HTML description and a posted-on line. The row
 * keeps a remembered UpdateActionDialogState. Tapping the more icon fills that state with the
 * update and makes it visible, which then composes UpdateActionsDialog with the caller's view
 * models, status state and navigation controller. UpdateHistoryList feeds a list of Update items
 * through a LazyColumn and sends each item to either ShowUpdateRevertAction or ShowUpdateCard.
 */
package com.zoho.mestatusiq.screen

import com.zoho.composeformlibrary.utils.HtmlViewer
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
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
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Draws one status update with its privacy marker, notification counts,
 * view-more control and posted-by line.
 */
@Composable
fun UpdateHistoryRow(
    updates: IncidentStatusUpdates,
    maintenance: MaintenanceViewModel,
    incidentStatus : MutableState<IncidentStatus>,
    maintenanceViewModel : MutableState<MaintenanceViewModel>,
    isFromHistoryContainer:Boolean,
    isBottomSheetAlreadyVisible:Boolean,
    navController: NavHostController
){
    // Each row remembers its own dialog state, so opening the menu on one row does not affect
    // other rows; it starts with no update and hidden, and the whole MutableState is handed to
    // UpdateActionsDialog.
    val showDialog = remember { mutableStateOf(UpdateActionDialogState(null,null,false)) }

    // IntrinsicSize.Max makes the row as tall as its tallest child, which gives the divider's
    // fillMaxHeight in the left column a bounded height equal to the content column.
    Row(
        Modifier
            .padding(
                start = 16.dp,
                end = 16.dp
            )
            .height(IntrinsicSize.Max)
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
        ) {


            // The drawable is picked from the numeric status id converted to text; SrcIn with
            // onPrimary keeps only the drawable's shape and paints it in the theme colour.
            Image(
                painter = painterResource(id = getIncidentStatusImage(updates.incidentStatusId.toString())),
                contentDescription = updates.incidentStatus,
                colorFilter = BlendModeColorFilter(
                    MaterialTheme.colorScheme.onPrimary,
                    BlendMode.SrcIn
                )
            )


            // A 1dp line at 12% opacity fills the remaining row height under the icon, so
            // consecutive rows appear joined into one timeline.
            VerticalDivider(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight(), color =
                    MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.12f)
            )

        }


        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(start = 10.dp, bottom = 16.dp)

        ) {

            // The header splits its width by weights between the title group and the actions
            // group.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {


                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .weight(0.6f)
                ) {


                    // The lock appears only when isPrivate is non-null and true; a null or false
                    // value draws nothing here.
                    updates.isPrivate?.let {
                        if (updates.isPrivate!!) {
                            // The tint switches between the light and dark red resources using
                            // isDarkTheme.
                            Image(painter = painterResource(id = R.drawable.ic_lock),
                                contentDescription = stringResource(
                                    id = R.string.private_update
                                ),
                                modifier = Modifier
                                    .padding(end = 5.dp),
                                colorFilter = BlendModeColorFilter(
                                    colorResource(id = if(!isDarkTheme()) R.color.red else R.color.red_dark),
                                    BlendMode.SrcIn
                                )
                            )
                        }

                    }


                    // The title is limited to one line, and basicMarquee scrolls it horizontally
                    // when it is wider than its 0.6 share.
                    Text(
                        text = updates.incidentStatus.toString(),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .basicMarquee(),
                        textAlign = TextAlign.Start
                    )


                }



                // With a null isPrivate the weights are 0.6 and 0.6, giving each side half the
                // width; otherwise they are 0.6 and 0.2, so the title gets 75%.
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.weight(
                        if (updates.isPrivate == null) 0.6f else 0.2f
                    )
                ) {



                    // The let lambda returns Unit, which is non-null, so the run block with the
                    // email and SMS counts executes only when isPrivate itself is null.
                    updates.isPrivate?.let {
                        // if update is private then do not show options to send notification.
                    }?:run {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_mail),
                            contentDescription = stringResource(id = R.string.notify_email_subscribers),
                            tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                        )

                        // Shows the email count beside the mail icon, dimmed to 60% opacity like
                        // the other secondary details.
                        Text(
                            text = updates.emailSentCount.toString(),
                            color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                            modifier = Modifier.padding(start = 4.dp),
                            fontSize = 12.sp
                        )


                        // Separates the email pair from the SMS pair.
                        Spacer(modifier = Modifier.width(10.dp))

                        Icon(
                            painter = painterResource(id = R.drawable.ic_sms),
                            contentDescription = stringResource(id = R.string.notify_sms_subscribers),
                            tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                        )

                        // Shows the SMS count beside the SMS icon with the same styling as the
                        // email count.
                        Text(
                            text = updates.smsSentCount.toString(),
                            color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                            modifier = Modifier.padding(start = 4.dp),
                            fontSize = 12.sp
                        )


                    }


                    // In read-only mode the more icon and its dialog are not composed at all.
                    if (!isReadOnly()) {
                        // The click has no ripple indication; it stores this row's update with a
                        // null second field and isVisible true, which triggers the dialog below on
                        // recomposition.
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    showDialog.value = UpdateActionDialogState(updates,null,true)
                                }
                            )
                        ) {
                            // This is the visible tap target for the actions menu.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_more_right_aligned),
                                contentDescription = stringResource(R.string.view_more),
                                tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                            )
                            // Both conditions are set together by the click above; the dialog is
                            // composed inside this Box only while they hold.
                            if (showDialog.value.isVisible && showDialog.value.incidentStatusUpdates != null) {
                                // Passes the shared dialog state and the caller's maintenance,
                                // status and navigation objects through unchanged.
                                UpdateActionsDialog(
                                    showDialog,
                                    maintenanceViewModel,
                                    maintenance,
                                    incidentStatus,
                                    isFromHistoryContainer,
                                    isBottomSheetAlreadyVisible,
                                    navController
                                )
                            }
                        }
                    }
                }


            }

            // The description is treated as HTML and drawn in the theme's onPrimary colour.
            HtmlViewer(html = updates.incidentStatusDesc.toString(), color = MaterialTheme.colorScheme.onPrimary)

            // Spacing between the description and the posted-on line.
            Spacer(modifier = Modifier.height(10.dp))

            // The posted-on line depends on this parsed value; when parsing yields null, that line
            // is left out entirely.
            val time= parseDateTimeString(updates.statusUpdatedAt.toString())

            if(time==null){

            }
            else{
                // The footer text is chosen by isPrivate in the same way as the header, so rows
                // without the privacy flag use the maintenance wording.
                Text(
                    text = if(updates.isPrivate==null){

                        // Only the formatted time fills the maintenance_posted_on resource.
                        String.format(
                            stringResource(R.string.maintenance_posted_on),
                            time
                        )

                    }
                    else {
                        // Falls back to the fixed name when either updatedBy or its name is null.
                        val postedBy: String = updates.updatedBy?.name ?: "Site24x7"

                        // The author comes first and the time second, in the order the
                        // private-note resource expects them.
                        String.format(
                            stringResource(R.string.posted_as_private_note_by),
                            postedBy,
                            time
                        )
                    },
                    color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                    modifier = Modifier
                        .fillMaxWidth(),
                    fontSize = 12.sp,
                    lineHeight = 20.sp
                )
            }

            // Bottom spacing so the connector line continues past the text before the next row
            // starts.
            Spacer(modifier = Modifier.height(10.dp))

        }

    }
}

// Lists the update history entries; nothing is shown for a missing or empty list.
@Composable
fun UpdateHistoryList(
    viewModel: IncidentsViewModel,
    contentView: MutableState<ContentView>,

    incidentName: MutableState<String>,

    isAdmin: Boolean,
    navController: NavHostController,
    updates: ArrayList<Update>?,
) {
    // The Column is composed only for a non-null, non-empty list, so no top and bottom padding is
    // added otherwise.
    updates?.let {
        if (it.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The list fills whatever size the padded Column gets and composes entries lazily
                // as they scroll into view.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // itemsIndexed supplies each position so the card can be told whether it is
                    // the final entry.
                    itemsIndexed(it)
                    { index, item ->
                        if (item.historyType == 14) {

                            // Entries whose historyType equals 14 get ShowUpdateRevertAction with
                            // the view model instead of a card.
                            ShowUpdateRevertAction(
                                item,
                                viewModel
                            )
                        } else {

                            // isLastIndex is true only for the final position; with three entries,
                            // index 2 matches lastIndex 2. Comments are always shown, and the edit
                            // mode is always REVERT_AVAILABLE.
                            ShowUpdateCard(
                                update = item,
                                isAdmin = isAdmin,
                                isLastIndex = (it.lastIndex == index),
                                showComment = true,
                                isEditEnabledMode = REVERT_AVAILABLE,
                                viewModel,
                                contentView,
                                incidentName,
                                navController
                            )
                        }
                    }
                }
            }
        }
    }
}
