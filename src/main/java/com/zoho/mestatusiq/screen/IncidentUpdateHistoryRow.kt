/*
 * Draws one entry of an incident's update history as a two-column timeline row in Jetpack Compose.
 * The left column shows the status icon above a faint vertical line. The right column stacks a
 * header, the update's HTML description and a "posted by" line. The header always shows the status
 * name: a true isPrivate adds a lock, and a null isPrivate adds email and SMS sent counts in place
 * of the lock. Outside read-only mode, a more icon drives one shared dialog state: it opens
 * UpdateActionsDialog, and an action of "delete" brings up ConfirmationActionsDialog, with both
 * dialogs reading and writing that same state.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.activity.compose.LocalActivity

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
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import androidx.navigation.NavHostController

/**
 * Renders a single IncidentStatusUpdates item. The viewModel, incidentStatusUpdateId,
 * isCommentAllowedForWorkspace, helpDeskEnabled and controller parameters are only handed on to
 * the action lambda and dialogs. showAttachmentOption only changes the bottom padding of the text
 * column.
 */
@Composable
fun UpdateHistoryRow(
    item: IncidentStatusUpdates,
    viewModel: IncidentsViewModel,
    initiateDeletion: MutableState<Boolean>,
    incidentStatusUpdateId: MutableState<Boolean>,
    showAttachmentOption: Boolean,
    isCommentAllowedForWorkspace: Boolean,
    helpDeskEnabled: Boolean,
    controller: NavHostController,
) {
    // Per-row dialog state, remembered for as long as this row stays in composition and shared by
    // the menu lambda, UpdateActionsDialog and ConfirmationActionsDialog. It starts with both
    // nullable fields null and the Boolean false, so neither dialog shows until something updates
    // it.
    val updateActionDialogState = remember { mutableStateOf(UpdateActionDialogState(null, null, false)) }
    // IntrinsicSize.Max gives the row a bounded height equal to its tallest child's intrinsic
    // height. This is what lets the divider's fillMaxHeight stretch to match the text column
    // instead of collapsing.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Centred horizontally so the timeline line runs under the middle of the status icon.
        Column(
            modifier = Modifier
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The icon is picked from the status id converted to a string and tinted with
            // onPrimary so it follows the theme.
            Image(
                painter = painterResource(getIncidentStatusImage(item.incidentStatusId.toString())),
                contentDescription = item.incidentStatus,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
            )

            // fillMaxHeight takes whatever height is left below the icon, so the line runs from
            // the icon down to the bottom of the row at 12% opacity.
            VerticalDivider(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight(),
                color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.12f),
                thickness = 0.dp
            )
        }
        // The extra 16dp bottom padding is applied only when the attachment option is shown;
        // otherwise the column has no bottom padding.
        Column(
            modifier = Modifier
                .padding(
                    start = 10.dp,
                    bottom = (if (showAttachmentOption) 16.dp else 0.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the status block to the left and the counters and menu to the
            // right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = 5.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights here and on the right-hand row split the header width. With
                // isPrivate set, it is 0.6 to 0.2, so the status gets 75% and the menu 25%. With
                // isPrivate null, it is 0.6 to 0.6, a 50/50 split that leaves room for the
                // counters.
                Row(
                    modifier = Modifier.weight(0.6f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The lock appears only when isPrivate is true. A false value draws nothing
                    // here, but still counts as non-null for the counters.
                    item.isPrivate?.let {
                        // The comparison with true also covers the let receiver being a non-null
                        // false, which draws nothing.
                        if (it == true) {
                            Image(
                                painter = painterResource(R.drawable.ic_lock),
                                contentDescription = stringResource(R.string.private_update),
                                modifier = Modifier.padding(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = 5.dp,
                                    bottom = 0.dp
                                ),
                                colorFilter = ColorFilter.tint(
                                    if (isDarkTheme()) colorResource(R.color.red_dark) else colorResource(
                                        R.color.red
                                    )
                                )
                            )
                        }
                    }
                    // Kept to one unwrapped line; basicMarquee scrolls a status name that is too
                    // long for its share of the header.
                    Text(
                        item.incidentStatus.toString(),
                        textAlign = TextAlign.Start,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        modifier = Modifier.basicMarquee()
                    )
                }
                // This weight expression and the branch below both test isPrivate for null, so
                // they change together.
                Row(
                    modifier = Modifier.weight((if (item.isPrivate == null) 0.6f else 0.2f)),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The empty let returns Unit for any non-null isPrivate, so the elvis branch
                    // and the counters run only when isPrivate is null.
                    item.isPrivate?.let {

                    } ?: run {
                        Icon(
                            painter = painterResource(R.drawable.ic_mail),
                            contentDescription = stringResource(R.string.notify_email_subscribers),
                            tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
                        )
                        // Email count shown next to its icon at 60% opacity, matching the SMS
                        // count.
                        Text(
                            item.emailSentCount.toString(),
                            modifier = Modifier.padding(start = 4.dp),
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
                        )
                        // Separates the email pair from the SMS pair.
                        Spacer(modifier = Modifier.width(10.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_sms),
                            contentDescription = stringResource(R.string.notify_sms_subscribers),
                            tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
                        )
                        Text(
                            item.smsSentCount.toString(),
                            modifier = Modifier.padding(start = 4.dp),
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
                        )
                    }

                    // In read-only mode the menu icon and both dialogs are left out of composition
                    // entirely.
                    if (!isReadOnly()) {
                        // Passed to clickable together with indication = null, so tapping the icon
                        // shows no ripple.
                        val interactionSource = remember { MutableInteractionSource() }
                        // Opens the actions menu for this update (and makes it the view model's
                        // update acted on)
                        val onClick = remember(viewModel, item) {
                            UpdateActionLambda(viewModel, item, updateActionDialogState, 0)
                        }
                        // The Box holds the icon and the dialogs, so the dialogs exist only while
                        // the menu itself is composed.
                        Box (Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClick
                        )) {
                            Icon(
                                painter = painterResource(R.drawable.ic_more_right_aligned),
                                contentDescription = stringResource(R.string.view_more),
                                tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
                            )
                            // Both the visible flag and a non-null update are required; a visible
                            // state without an update shows nothing.
                            if(updateActionDialogState.value.isVisible && updateActionDialogState.value.incidentStatusUpdates != null) {
                                // incidentStatusUpdateId is the list's edit-update flag, which opens
                                // the edit sheet.
                                UpdateActionsDialog(updateActionDialogState, remember { mutableStateOf(false) }, viewModel, incidentStatusUpdateId, isCommentAllowedForWorkspace, helpDeskEnabled, controller)
                            }
                            // A delete picked in the menu asks first.
                            if (updateActionDialogState.value.action == "delete") {
                                // Gets the hosting activity from LocalActivity, cast to Activity,
                                // and passes it to the confirmation dialog along with the shared
                                // state and view model.
                                ConfirmationActionsDialog(updateActionDialogState, viewModel, LocalActivity.current as Activity)
                            }
                        }
                    }
                }
            }
            // The description is handed over as an HTML string and drawn in onPrimary.
            HtmlViewer(item.incidentStatusDesc.toString(), color = MaterialTheme.colorScheme.onPrimary)
            // Gap between the description and the "posted by" line.
            Spacer(modifier = Modifier.height(10.dp))

            // When parseDateTimeString returns null, the whole "posted by" line is skipped.
            // Otherwise the parsed date fills the second placeholder of whichever string is
            // chosen. For example, a named updater with isPrivate false gives posted_by with that
            // name and the date.
            parseDateTimeString(item.statusUpdatedAt.toString())?.let { date ->
                Text(
                    text = item.updatedBy?.name?.let { name ->
                        item.isPrivate?.takeIf { it }?.let {
                            // The private note text is used only when isPrivate is true. It is
                            // formatted with the updater name and the parsed date.
                            String.format(
                                stringResource(R.string.posted_as_private_note_by),
                                name,
                                date
                            )
                        } ?: run {
                            // Also reached when isPrivate is null, because takeIf keeps only true.
                            String.format(stringResource(R.string.posted_by), name, date)
                        }
                    }
                        ?: run {
                            // With no updater name, the update is attributed to "Site24x7".
                            // Private note wording is still chosen whenever isPrivate is true.
                            item.isPrivate?.takeIf { it }?.let {
                                // Private wording keeps the same argument order, name first and
                                // then the date.
                                String.format(
                                    stringResource(R.string.posted_as_private_note_by),
                                    "Site24x7",
                                    date
                                )
                            } ?: run {
                                // Used when there is no updater name and isPrivate is false or
                                // null.
                                String.format(
                                    stringResource(R.string.posted_by),
                                    "Site24x7",
                                    date
                                )
                            }
                        },
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    lineHeight = 20.sp
                )
            }
            // Trailing gap that separates this row from the next one in the history.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
