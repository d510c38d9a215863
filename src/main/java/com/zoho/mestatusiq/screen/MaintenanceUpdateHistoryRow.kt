/*
 * Renders one entry of a maintenance status history as a two-column row. A narrow timeline column
 * holds the status icon and a stretching divider, and a content column holds the header, the HTML
 * description and the posting line. The entry's isPrivate value picks the header variant, and the
 * read-only check decides whether the view-more control and its dialogs exist at all. One
 * remembered UpdateActionDialogState is shared by the click action, the delete confirmation and
 * the actions dialog: the click writes to it, and recomposition reads it to decide which dialog to
 * show. The view model and navigation controller are only passed through to those helpers.
 */
package com.zoho.mestatusiq.screen

import com.zoho.composeformlibrary.utils.HtmlViewer
import android.app.Activity
import androidx.activity.compose.LocalActivity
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
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// One entry of the status update history: status image with a timeline divider, notification
// counts, view-more action, description and posted-by line.
@Composable
fun UpdateHistoryRow(
    incidentStatusUpdates: IncidentStatusUpdates,
    appListViewModel: MaintenanceViewModel,
    onThumbnailFailed: MutableState<Boolean>,
    permitCustomTab: MutableState<Boolean>,
    htmlAutoDarkEnabled: Boolean,
    useWebViewForHtml: Boolean,
    is24HourFormat: Boolean,
    navController: NavHostController,
) {

    // Dialog state is kept per row and survives recomposition. It starts hidden with no update and
    // no action, so neither dialog below appears until the view-more action changes it.
    val selectedUpdate = remember {
        mutableStateOf(UpdateActionDialogState(null, null, false))
    }

    // Max intrinsic height makes the row as tall as its tallest child. That gives the divider's
    // fillMaxHeight a bounded height, so the timeline line runs the full length of the entry
    // instead of collapsing or growing without limit.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp
            )
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The status id is converted to a string before the image lookup. The tint with
            // onPrimary makes the icon follow the theme rather than the drawable's own colours.
            Image(
                painter = painterResource(getIncidentStatusImage(incidentStatusUpdates.incidentStatusId.toString())),
                contentDescription = incidentStatusUpdates.incidentStatus,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
            )
            // A faint line at 12% alpha that fills whatever height the timeline column is left
            // with below the icon.
            VerticalDivider(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight(),
                thickness = 0.dp,
                color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.12f)
            )
        }
        Column(
            modifier = Modifier.padding(
                start = 10.dp,
                bottom = if (htmlAutoDarkEnabled) 16.dp else 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights split the header width with the right-hand row. For a null isPrivate
                // it is 0.6 to 0.6, so each side gets half. Otherwise it is 0.6 to 0.2, so the
                // status side gets 75% and the menu side 25%.
                Row(
                    modifier = Modifier.weight(0.6f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // isPrivate is a nullable flag with three outcomes. True shows this lock, null
                    // shows the notification counts instead, and false shows neither. The lock's
                    // red switches to the dark variant under a dark theme.
                    if (incidentStatusUpdates.isPrivate == true) {
                        Image(
                            painter = painterResource(R.drawable.ic_lock),
                            contentDescription = stringResource(R.string.private_update),
                            modifier = Modifier.padding(end = 5.dp),
                            colorFilter = ColorFilter.tint(
                                colorResource(
                                    if (!isDarkTheme()) {
                                        R.color.red
                                    } else R.color.red_dark
                                )
                            )
                        )
                    }
                    // With maxLines 1 the marquee scrolls a long status name sideways instead of
                    // wrapping it.
                    Text(
                        text = incidentStatusUpdates.incidentStatus.toString(),
                        modifier = Modifier.basicMarquee(),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Email and SMS counts get the wider 0.6 weight only in the null-isPrivate case,
                // which is the only case where they are drawn.
                Row(
                    modifier = Modifier.weight(if (incidentStatusUpdates.isPrivate == null) 0.6f else 0.2f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (incidentStatusUpdates.isPrivate == null) {
                        Icon(
                            painter = painterResource(R.drawable.ic_mail),
                            contentDescription = stringResource(R.string.notify_email_subscribers),
                            tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
                        )
                        Text(
                            incidentStatusUpdates.emailSentCount.toString(),
                            modifier = Modifier.padding(start = 4.dp),
                            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
                            fontSize = 12.sp
                        )

                        Spacer(Modifier.width(10.dp))

                        Icon(
                            painter = painterResource(R.drawable.ic_sms),
                            contentDescription = stringResource(R.string.notify_sms_subscribers),
                            tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
                        )
                        Text(
                            incidentStatusUpdates.smsSentCount.toString(),
                            modifier = Modifier.padding(start = 4.dp),
                            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
                            fontSize = 12.sp
                        )
                    }
                    // Read-only users get no view-more control. Both dialogs are declared inside
                    // this block, so read-only users cannot open them either.
                    if (!isReadOnly()) {
                        val viewMoreInteractionSource = remember { MutableInteractionSource() }
                        // The click action is keyed on the view model and the update. If the row
                        // recomposes with a different update, it builds a new action rather than
                        // acting on the old one. selectedUpdate is passed as the shared state
                        // holder, and the trailing 0 is passed as it stands.
                        val viewMoreClick = remember(appListViewModel, incidentStatusUpdates) {
                            ViewMoreUpdateStateAction(appListViewModel, incidentStatusUpdates, selectedUpdate, 0)
                        }
                        // indication = null means the click shows no ripple. The remembered
                        // interaction source keeps the same instance across recompositions.
                        Box(
                            modifier = Modifier.clickable(
                                interactionSource = viewMoreInteractionSource,
                                indication = null,
                                onClick = viewMoreClick
                            ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_more_right_aligned),
                                contentDescription = stringResource(R.string.view_more),
                                tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
                            )

                            // A Delete picked in the menu asks first (the update's confirmation).
                            if (selectedUpdate.value.action == "delete") {
                                ConfirmationActionsDialog(selectedUpdate, appListViewModel, LocalActivity.current as Activity)
                            }
                            // The actions dialog needs both the visible flag and a selected
                            // update. A visible state without an update shows nothing.
                            if (selectedUpdate.value.isVisible && selectedUpdate.value.incidentStatusUpdates != null) {
                                UpdateActionsDialog(
                                    selectedUpdate,
                                    permitCustomTab,
                                    appListViewModel,
                                    onThumbnailFailed,
                                    useWebViewForHtml,
                                    is24HourFormat,
                                    navController
                                )
                            }
                        }
                    }
                }
            }
            // The description is handed to HtmlViewer as markup and drawn in the theme's onPrimary
            // colour.
            HtmlViewer(
                html = incidentStatusUpdates.incidentStatusDesc.toString(),
                color = MaterialTheme.colorScheme.onPrimary,
            )
            Spacer(Modifier.height(10.dp))

            // parseDateTimeString can return null. In that case the whole posted-by line is
            // skipped, but the spacers on either side still render.
            val postedAtString = parseDateTimeString(incidentStatusUpdates.statusUpdatedAt.toString())
            postedAtString?.let {
                // The author falls back to a fixed label when either updatedBy or its name is
                // null. Only the private-note string actually uses this value.
                val postedBy = incidentStatusUpdates.updatedBy?.name ?: "Site24x7"
                Text(
                    text = if (incidentStatusUpdates.isPrivate != true) {
                        String.format(
                            stringResource(R.string.maintenance_posted_on),
                            it
                        )
                    } else {
                        String.format(
                            stringResource(R.string.posted_as_private_note_by),
                            postedBy,
                            it
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    lineHeight = 20.sp,
                )
            }

            // The trailing spacer separates this entry from the next one. It still applies when
            // the date line is omitted.
            Spacer(Modifier.height(10.dp))
        }
    }
}
