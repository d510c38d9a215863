/*
 * Renders one affected component of a maintenance window as a padded column: a bold name header
 * with an optional trailing "view more" icon, then up to three icon-and-text rows for start time,
 * end time and duration. The start and end rows depend on the component's date strings, while the
 * duration row depends only on the numeric startTimeMillis. Each row icon comes in a light or dark
 * drawable, picked by isDarkTheme() on every recomposition. The composable keeps no state, and the
 * only thing it reads from the view model is incidentsStatus.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.util.getDurationStringFor
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Everything is derived from the parameters at call time, so the rows change whenever a new
 * components value or a new model status causes recomposition.
 */
@Composable
fun AffectedComponentRow(components: IncidentAffectedComponents, model: MaintenanceViewModel) {
    // firstRowPadding is the column's horizontal inset, and middleRowPadding is the gap between
    // each row's icon and its text.
    val firstRowPadding = 20.dp
    val middleRowPadding = 10.dp

    /**
     * Larger bottom padding when the component has a start time
     * */
    val paddingBottom = if (components.startTime != null) 20.dp else 10.dp

    // The bottom padding checks startTime only against null, so an empty startTime still gets 20dp
    // even though no start row is drawn below.
    Column(
        Modifier.padding(
            start = firstRowPadding,
            end = firstRowPadding,
            top = 0.dp,
            bottom = paddingBottom
        )
    ) {
        // The name takes weight 3.5 and the icon slot takes 0.5, so the icon gets one eighth of
        // the width. When the icon is absent, the name Row is the only weighted child and fills
        // the whole width.
        Row(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .weight(3.5f)
            ) {
                Text(
                    text = components.displayName.toString(),
                    modifier = Modifier
                        .padding(bottom = 10.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
            }
            // The icon needs three things at once: the app is not read-only, the status is exactly
            // "resolved" (a case-sensitive match), and startTime is non-null. No click handler is
            // attached here.
            if (!isReadOnly()) {
                if (model.incidentsStatus == "resolved" && components.startTime != null) {
                    Row(
                        modifier = Modifier
                            .weight(0.5f),
                        horizontalArrangement = Arrangement.End
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_more_right_aligned),
                            contentDescription = stringResource(R.string.view_more),
                            tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
                        )
                    }
                }
            }
        }
        // The null and empty-string checks make the !! below safe. If parseDateTimeString returns
        // null, the Row is still laid out with its 4dp bottom padding but has no content.
        if(components.startTime != "" && components.startTime != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp)
            ) {
                parseDateTimeString(components.startTime!!)?.let {
                    Image(
                        painter = painterResource(if (!isDarkTheme()) R.drawable.ic_start_time else R.drawable.ic_start_time_dark),
                        contentDescription = stringResource(R.string.started_on)
                    )
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = middleRowPadding),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 15.sp
                    )
                }
            }
        }
        // This mirrors the start-time row with the end-time icons and the "resolved on" label. It
        // has the same empty-Row behaviour when parsing fails.
        if(components.endTime != "" && components.endTime != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp)
            ) {
                parseDateTimeString(components.endTime!!)?.let {
                    Image(
                        painter = painterResource(if (!isDarkTheme()) R.drawable.ic_end_time else R.drawable.ic_end_time_dark),
                        contentDescription = stringResource(R.string.resolved_on)
                    )
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = middleRowPadding),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 15.sp
                    )
                }
            }
        }
        // This row is keyed on startTimeMillis rather than on the startTime string, so it can
        // appear even when the start row is hidden.
        components.startTimeMillis?.let {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(if (!isDarkTheme()) R.drawable.ic_duration else R.drawable.ic_duration_dark),
                    contentDescription = stringResource(R.string.duration)
                )
                // The end bound is getLongOfDate(endTime) when endTime is non-null. Otherwise null
                // is passed, and getDurationStringFor decides what a missing end means.
                Text(
                    text = getDurationStringFor(it, components.endTime?.let { end -> getLongOfDate(end) }),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = middleRowPadding),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 15.sp
                )
            }
        }
    }
}
