@file:JvmName("MainScreenKt")
@file:JvmMultifileClass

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
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.zoho.composeformlibrary.utils.HtmlViewer
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Postmortem
import com.zoho.mestatusiq.data.UpdatedBy
import com.zoho.mestatusiq.ui.theme.ColorKt
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.launch

/**
 * An incident's postmortem: the card with its body, who published or last updated it and when,
 * and the delivery counts of a published one or the "not published yet" prompt of a draft. A null
 * or empty body shows NoPostmortemComposable instead.
 */
@Composable
fun PostmortemRow(
    viewModel: IncidentsViewModel,
    newPMAction: MutableState<Boolean>,
    postmortem: Postmortem?
) {
    if ((postmortem?.body) != null && postmortem.body != "") {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            if (postmortem.body != null) {
                // A published postmortem gets a transparent card. A draft gets draft_grey in light
                // theme and dropDownBg in dark theme.
                val cardColor = if (postmortem.publishedAt != null && postmortem.publishedAt != "") Color.Transparent
                else if (!isDarkTheme()) colorResource(R.color.draft_grey) else Color(ColorKt.dropDownBg.toULong())
                Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(cardColor)) {
                    HtmlViewer(postmortem.body.toString(), modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onPrimary)
                }
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (postmortem.publishedAt != null && postmortem.publishedAt != "") {
                        // If the date cannot be parsed, no published label is drawn.
                        parseDateTimeString(postmortem.publishedAt!!)?.let { dateTime ->
                            PostmortemByLine(R.string.published_by, postmortem.publishedBy, dateTime)
                        }
                    }
                    // The update line is shown for a non-empty publishedAt only when updatedAt
                    // differs from it. An empty publishedAt counts as unpublished, as in the card.
                    if (postmortem.updatedAt != null && postmortem.updatedAt != "" && postmortem.publishedAt != null &&
                        postmortem.publishedAt != "" && postmortem.updatedAt != postmortem.publishedAt
                    ) {
                        Spacer(modifier = Modifier.height(5.dp))
                        parseDateTimeString(postmortem.updatedAt!!)?.let { dateTime ->
                            PostmortemByLine(R.string.last_updated_by, postmortem.updatedBy, dateTime)
                        }
                    } else if (postmortem.updatedAt != null && postmortem.updatedAt != "" && (postmortem.publishedAt == null || postmortem.publishedAt == "")) {
                        Spacer(modifier = Modifier.height(5.dp))
                        parseDateTimeString(postmortem.updatedAt!!)?.let { dateTime ->
                            PostmortemByLine(R.string.updated_by, postmortem.updatedBy, dateTime)
                        }
                    }
                }
                // Only published postmortems show the email and SMS delivery counts; unpublished
                // ones get a clickable "not published yet" text instead.
                if (postmortem.publishedAt != null && postmortem.publishedAt != "") {
                    val countColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(painterResource(R.drawable.ic_mail), stringResource(R.string.notify_email_subscribers), tint = countColor)
                        Text(postmortem.emailSentCount.toString(), Modifier.padding(start = 4.dp, bottom = 2.dp),
                            color = countColor, fontSize = 12.sp)
                        Spacer(modifier = Modifier.width(10.dp))
                        Icon(painterResource(R.drawable.ic_sms), stringResource(R.string.notify_sms_subscribers), tint = countColor)
                        Text(postmortem.smsSentCount.toString(), Modifier.padding(start = 4.dp, bottom = 2.dp),
                            color = countColor, fontSize = 12.sp)
                    }
                } else {
                    // The click handler is rebuilt when the view model or the action flag changes.
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remember(viewModel, newPMAction) {
                        IncidentsScreenAction78(viewModel, newPMAction as MutableState<Any?>, 1)
                    }
                    Text(
                        stringResource(R.string.not_published_yet),
                        Modifier.padding(top = 10.dp).clickable { onClick() },
                        color = MaterialTheme.colorScheme.onPrimary, fontSize = 15.sp
                    )
                }
            }
        }
    } else {
        NoPostmortemComposable(viewModel, newPMAction)
    }
}

/** One "published by" / "updated by" line: the name (Site24x7 when unknown) and the time, 12 sp on 20 sp lines. */
@Composable
private fun PostmortemByLine(format: Int, by: UpdatedBy?, dateTime: String) {
    val name = by?.name ?: "Site24x7"
    Text(
        String.format(stringResource(format), name, dateTime),
        Modifier.fillMaxHeight().fillMaxWidth(),
        color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f),
        fontSize = 12.sp, lineHeight = 20.sp
    )
}

/**
 * The maintenance tabs: each title an equal share of the screen width less 32dp, 30dp high, drawn
 * above its neighbours; a click scrolls the pager to that tab, then clears the selected maintenance
 * (the first commit's click, MaintenanceScreenLambda52, resets after its scroll; the reset is
 * animateAndResetMaintenanceItem's). The page shown sets the status the
 * view model keeps: 0 ongoing, 1 scheduled, any other resolved.
 */
@Composable
fun TabViews(
    list: List<String>,
    state: PagerState,
    model: MaintenanceViewModel
) {
    // For example, 360dp with 3 tabs gives 328 / 3 ≈ 109.3dp per tab.
    val width = ((LocalConfiguration.current.screenWidthDp - 32).toFloat() / list.size).dp
    // The coroutine scope is bound to this composition, so tab clicks launch in it.
    val scope = rememberCoroutineScope()
    list.forEachIndexed { index, title ->
        val selected = state.currentPage == index
        Tab(
            selected = selected,
            onClick = { scope.launch { animateAndResetMaintenanceItem(state, index, model) } },
            modifier = Modifier.width(width).height(30.dp).zIndex(6f),
            text = { IncidentsTextLambda(2, title, selected)(currentComposer, 0) }
        )
    }
    val currentPage = state.currentPage
    SideEffect {
        model.incidentsStatus = if (currentPage == 0) "ongoing" else if (currentPage == 1) "scheduled" else "resolved"
    }
}
