/*
 * Renders one postmortem as an HTML body card, one or two author-and-time lines, and a footer. A
 * null postmortem, or one whose body is null or empty, is handed to NoPostmortemComposable
 * instead. Whether the postmortem counts as published is decided in each place by publishedAt
 * being non-null and non-empty. That test picks the card colour, which "updated" line may show,
 * and whether the footer shows send counts or a tappable prompt. The only state this code writes
 * is newPMAction, which the prompt sets to true; viewModel is only passed on to the empty-state
 * composable.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.composeformlibrary.utils.HtmlViewer
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Postmortem
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.ui.theme.ColorKt

/**
 * newPMAction is a caller-owned flag that this composable only ever sets to true and never resets.
 * The postmortem may be null, and a null value takes the same path as an empty body.
 */
@Composable
fun PostmortemRow(
    viewModel: MaintenanceViewModel,
    newPMAction: MutableState<Boolean>,
    postmortem: Postmortem?
) {

    // Once this check passes, the compiler treats postmortem as non-null for the whole block, so
    // the later accesses need no safe calls. An empty-string body counts as missing.
    if (postmortem?.body != null && postmortem.body != "") {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (postmortem.body != null)
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = if(postmortem.publishedAt !=null && postmortem.publishedAt !=""){
                            Color.Transparent
                        }else{
                            // A draft, meaning publishedAt is null or empty, gets a tinted
                            // background so it stands apart from published text. In the dark theme
                            // that tint is ColorKt.dropDownBg, converted with toULong and used as
                            // a packed Color value. In the light theme it is draft_grey at 40%
                            // alpha.
                            if (isDarkTheme()) {
                                Color(ColorKt.dropDownBg.toULong())
                            } else {
                                colorResource(R.color.draft_grey).copy(alpha = .4f)
                            }
                        }
                    )
                )
                {
                    // The body is HTML; the app's HTML viewer draws it.
                    HtmlViewer(postmortem.body.toString(), modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onPrimary)
                }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            )

            {
                // With publishedAt and updatedAt both set and different, this block and the "last
                // updated" block each add a line, so two lines show. With the two values equal,
                // only this line shows.
                if (postmortem.publishedAt != null && postmortem.publishedAt != "") {
                    var displayTime =
                        parseDateTimeString(postmortem.publishedAt!!)
                    // parseDateTimeString can return null, for example on text it cannot parse. In
                    // that case the line is left out entirely rather than shown without a time.
                    if (displayTime != null) {
                        // The name falls back to "Site24x7" when publishedBy is null or its name
                        // is null. The same fallback is repeated for updatedBy in both branches
                        // below.
                        var username = postmortem.publishedBy?.name
                        if (postmortem.publishedBy == null || username == null)
                            username = "Site24x7"
                        // The published_by string resource is formatted with the username first
                        // and the parsed time second. Its placeholders must accept those two
                        // arguments in that order.
                        Text(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(), text = String.format(
                                stringResource(R.string.published_by),
                                username,
                                displayTime
                            ),
                            fontSize = 12.sp,
                            lineHeight = 20.sp,
                            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = .6f)
                        )
                    }
                }

                // The "last updated" line appears only when updatedAt differs from publishedAt, so
                // an unedited published postmortem shows a single line. An empty publishedAt counts
                // as unpublished here, matching the draft card above.
                if (postmortem.updatedAt != null && postmortem.updatedAt != "" && postmortem.publishedAt != null && postmortem.publishedAt != "" && postmortem.updatedAt != postmortem.publishedAt) {
                    // This 5dp gap separates the updated line from the published line above it. It
                    // is added before parsing, so a time that fails to parse still leaves the gap.
                    Spacer(modifier = Modifier.height(5.dp))
                    var displayTime =
                        parseDateTimeString(postmortem.updatedAt!!)
                    // A null parse result drops the "last updated" line the same way it drops the
                    // published line.
                    if (displayTime != null) {
                        var username = postmortem.updatedBy?.name
                        if (postmortem.updatedBy == null || username == null)
                            username = "Site24x7"
                        Text(

                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(), text = String.format(
                                stringResource(R.string.last_updated_by),
                                username,
                                displayTime
                            ),
                            fontSize = 12.sp,
                            lineHeight = 20.sp,
                            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = .6f)
                        )
                    }
                } else if (postmortem.updatedAt != null && postmortem.updatedAt != "" && (postmortem.publishedAt == null || postmortem.publishedAt == "")) {
                    // Reached only when publishedAt is null or empty, meaning the postmortem was never
                    // published. It uses the plain "updated by" wording instead of "last updated
                    // by".
                    Spacer(modifier = Modifier.height(5.dp))
                    // When this branch applies, no published line exists above it. A draft with
                    // updatedAt set therefore shows just this one line, plus the not-published
                    // prompt in the footer.
                    var displayTime =
                        parseDateTimeString(postmortem.updatedAt!!)
                    if (displayTime != null) {
                        var username = postmortem.updatedBy?.name
                        if (postmortem.updatedBy == null || username == null)
                            username = "Site24x7"
                        Text(

                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(), text = String.format(
                                stringResource(R.string.updated_by),
                                username,
                                displayTime
                            ),
                            fontSize = 12.sp,
                            lineHeight = 20.sp,
                            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = .6f)
                        )
                    }
                }
            }

            // A published postmortem gets a right-aligned footer with the email and SMS send
            // counts. An unpublished one gets the tappable prompt instead.
            if (postmortem.publishedAt != null && postmortem.publishedAt != "") {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each icon is tinted at 60% opacity to match the count text beside it. The
                    // content description names the notification channel for accessibility.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_mail),
                        contentDescription = stringResource(R.string.notify_email_subscribers),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = .6f)
                    )
                    // The count is shown with toString, with no formatting or pluralising.
                    Text(
                        modifier = Modifier
                            .padding(start = 4.dp, bottom = 2.dp),
                        text = postmortem.emailSentCount.toString(),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(alpha = .6f)
                    )

                    // This 10dp gap keeps the email pair and the SMS pair visually separate.
                    Spacer(modifier = Modifier.width(10.dp))

                    Icon(
                        painter = painterResource(id = R.drawable.ic_sms),
                        contentDescription = stringResource(R.string.notify_sms_subscribers),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = .6f)
                    )
                    Text(
                        modifier = Modifier
                            .padding(start = 4.dp, bottom = 2.dp),
                        text = postmortem.smsSentCount.toString(),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(alpha = .6f)
                    )
                }
            } else
                Text(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .clickable {
                            // Tapping the prompt sets the shared flag, and whoever observes
                            // newPMAction reacts to it. Nothing here resets the flag, so it stays
                            // true until other code clears it.
                            newPMAction.value = true
                        },
                    text = stringResource(R.string.not_published_yet),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 15.sp
                )
        }
    } else {
        // This path is reached when postmortem is null, or when its body is null or empty. The
        // same newPMAction flag is handed on to that composable.
        NoPostmortemComposable(viewModel,newPMAction)
    }
}
