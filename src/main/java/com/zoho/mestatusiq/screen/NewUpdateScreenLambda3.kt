/*
 * Draws one of three card bodies for an incident, reading everything from the view model's
 * incidentItem and editUpdateForm. invoke dispatches on classId, which is fixed at construction: 0
 * gives a header with title and start time, 1 gives an editable update form, and any other value
 * gives a summary. The summary repeats the header's title and start time and adds resolve time and
 * duration rows. Each row picks its icon drawable from isDarkTheme() and passes raw timestamp
 * strings through parseDateTimeString or getDuration for display. The form builds four field
 * objects bound to the shared editUpdateForm and renders each one through Field().
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.zoho.composeformlibrary.fields.ChooserField
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getDuration
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * Card content shared by the incident screens; [classId] selects which content is drawn.
 */
class NewUpdateScreenLambda3(
    private val viewModel: IncidentsViewModel,
    private val classId: Int
) {

    /**
     * As an operator, an instance can be called like a lambda, for example card(columnScope), from
     * a Column's content block. The branches emit into the caller's layout.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Only 0 and 1 are matched exactly, so classId 2, -1 or any other value all fall through
        // to IncidentSummary.
        when (classId) {
            0 -> IncidentHeader()
            1 -> UpdateFormFields()
            else -> IncidentSummary()
        }
    }

    /** Incident title followed by its start time, if one is set. */
    @Composable
    private fun IncidentHeader() {
        // A smart cast cannot apply to a property of another object, so the title is read again
        // below with !!. This null check is what guards that second read.
        if (viewModel.incidentItem.incidentTitle != null) {
            Text(
                text = viewModel.incidentItem.incidentTitle!!,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Copying to a local lets the compiler smart-cast it to non-null, so parseDateTimeString
        // receives a String.
        val incidentBeganAt = viewModel.incidentItem.incidentBeganAt
        // The row is hidden for both null and the empty string. For example, "" skips the row
        // entirely rather than drawing an icon beside empty text.
        if (!(incidentBeganAt == null || incidentBeganAt.equals(""))) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The drawable is chosen from isDarkTheme() on every composition. The string
                // resource is the accessibility label for the icon.
                Image(
                    painter = painterResource(id = if (isDarkTheme()) R.drawable.ic_start_time else R.drawable.ic_start_time_dark),
                    contentDescription = stringResource(R.string.started_on)
                )
                // Displays whatever parseDateTimeString returns, converted with toString(). The
                // 10dp start padding separates the text from the icon.
                Text(
                    text = parseDateTimeString(incidentBeganAt).toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 15.sp
                )
            }
        }
    }

    /** Scrollable form fields for editing an incident update. */
    @Composable
    private fun UpdateFormFields() {
        // Padding is applied before verticalScroll, so it sits outside the scrolling area.
        // rememberScrollState keeps the scroll offset across recompositions.
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each field takes the theme flag, a label, the shared form and the form entry it
            // edits, and Field() draws it. The date picker dialog style also follows the theme.
            DateTimeField(
                isDarkTheme(),
                stringResource(R.string.updated_at),
                viewModel.editUpdateForm,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                viewModel.editUpdateForm.updateDate,
                onChange = { null },
                themeResId = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog
            ).Field()
            // Timezone is picked from a chooser rather than typed, and it is bound to the same
            // form as the date above.
            ChooserField(
                isDarkTheme(),
                stringResource(R.string.timezone),
                viewModel.editUpdateForm,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                viewModel.editUpdateForm.timezone
            ).Field()
            // The status text is bound to editUpdateForm.status, so edits land in the view model's
            // form.
            TextField(
                isDarkTheme(),
                stringResource(R.string.incident_status),
                viewModel.editUpdateForm,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
                viewModel.editUpdateForm.status
            ).Field()
            // imePadding adds padding equal to the on-screen keyboard's height. Placing it on the
            // last field lets the scrolling column grow so this field can be scrolled above the
            // keyboard.
            TextField(
                isDarkTheme(),
                stringResource(R.string.status_update),
                viewModel.editUpdateForm,
                modifier = Modifier
                    .imePadding()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                viewModel.editUpdateForm.statusUpdate
            ).Field()
        }
    }

    /** Incident title with its start time, resolve time and duration. */
    @Composable
    private fun IncidentSummary() {
        // Uses the same data as IncidentHeader but with smaller fonts, a normal-weight title and
        // 12dp gaps between rows, all inside one column padded by 16dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (viewModel.incidentItem.incidentTitle != null) {
                Text(
                    text = viewModel.incidentItem.incidentTitle!!,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            val incidentBeganAt = viewModel.incidentItem.incidentBeganAt
            // Same rule as the header: both null and "" hide the start row.
            if (!(incidentBeganAt == null || incidentBeganAt.equals(""))) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = if (isDarkTheme()) R.drawable.ic_start_time else R.drawable.ic_start_time_dark),
                        contentDescription = stringResource(R.string.started_on)
                    )
                    Text(
                        text = parseDateTimeString(incidentBeganAt).toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp
                    )
                }
            }
            val incidentEndedAt = viewModel.incidentItem.incidentEndedAt
            // Only null hides this row. Unlike the start row, an empty string still draws the icon
            // and is passed to parseDateTimeString.
            if (incidentEndedAt != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = if (isDarkTheme()) R.drawable.ic_end_time else R.drawable.ic_end_time_dark),
                        contentDescription = stringResource(R.string.resolved_on)
                    )
                    Text(
                        text = parseDateTimeString(incidentEndedAt).toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp
                    )
                }
            }
            // incidentBeganAt is read again for the duration row, which is shown whenever it is
            // non-null. For example, "" hides the start row above but still draws this row, with
            // empty text.
            val durationBeganAt = viewModel.incidentItem.incidentBeganAt
            if (durationBeganAt != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(
                            id = if (isDarkTheme()) R.drawable.ic_duration else R.drawable.ic_duration_dark
                        ),
                        contentDescription = stringResource(R.string.duration)
                    )
                    // getDuration is called only for a non-empty start and receives the end value
                    // as it stands, which may be null. An empty start yields "" without calling
                    // it.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp,
                        text = if (durationBeganAt != "") getDuration(
                            durationBeganAt,
                            viewModel.incidentItem.incidentEndedAt
                        ) else ""
                    )
                }
            }
        }
    }
}
