/*
 * Draws one incident from an IncidentsViewModel in one of two Compose layouts, chosen by
 * caseIndex. Both layouts read the same view model. The summary reads incidentItem and
 * incidentsStatus, while the form binds each field to editIncidentsForm, so an edit lands in that
 * form object. The status string passed in decides two things: whether the summary shows the
 * resolved end time, and whether the form lets the affected components change.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.composeformlibrary.fields.ChooserField
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.screen.CreateIncidentsScreenKtCreateIncidentsScreen3121111
import com.zoho.mestatusiq.screen.MultiChoiceRows
import com.zoho.mestatusiq.util.getDurationStringFor
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

import java.util.Locale

/**
 * Holds two composable bodies chosen by caseIndex: index 0 draws the read-only incident summary,
 * and any other index draws the edit form.
 */
class IncidentDetailsContent(private val state: IncidentsViewModel, private val status: String, private val caseIndex: Int) {

    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * IncidentDetailsContent(vm, "active", 0)() for the summary.
     */
    @Composable
    operator fun invoke() {
        val incidentActionsViewModel = this.state
        when (caseIndex) {
            0 -> {
                // This base modifier is reused by several children. Each padding call returns a
                // new modifier, so the base stays plain full width.
                val fillMaxWidth = Modifier.fillMaxWidth()
                // The theme's text colour, which light and dark themes set.
                val textColor = MaterialTheme.colorScheme.onPrimary
                Column(fillMaxWidth.padding(16.dp), Arrangement.Top, Alignment.Start) {
                    val incidentItem = incidentActionsViewModel.incidentItem
                    val incidentTitle = incidentItem.incidentTitle
                    if (incidentTitle != null) {
                        Text(incidentTitle, fillMaxWidth, textColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    }
                    // The fixed 24.dp height bounds the row, which gives the divider's
                    // fillMaxHeight a definite height to fill.
                    Row(fillMaxWidth.padding(top = 16.dp, end = 16.dp, bottom = 16.dp).height(24.dp), Arrangement.Start, Alignment.Top) {
                        // Locale.ROOT keeps the uppercasing the same on every device locale, so
                        // "active" always becomes "ACTIVE".
                        val statusLabel = incidentActionsViewModel.incidentsStatus.uppercase(Locale.ROOT)
                        // Only the exact value "active" is drawn red. Every other status,
                        // including "resolved", is drawn green. Each colour has a darker resource
                        // for the dark theme.
                        val statusColor = if (incidentActionsViewModel.incidentsStatus == "active") {
                            colorResource(if (!isDarkTheme()) R.color.red else R.color.red_dark)
                        } else {
                            colorResource(if (!isDarkTheme()) R.color.green else R.color.green_dark)
                        }
                        Text(statusLabel, Modifier.padding(end = 16.dp), statusColor, fontWeight = FontWeight.Bold)
                        // The divider is the text colour at 12% opacity, so it follows the theme.
                        val dividerColor = textColor.copy(alpha = 0.12f)
                        VerticalDivider(Modifier.width(1.dp).fillMaxHeight().padding(top = 4.dp, bottom = 2.dp), 0.dp, dividerColor)
                        val incidentSeverity = incidentItem.incidentSeverity
                        if (incidentSeverity != null) {
                            val severityModifier = Modifier.padding(start = 16.dp)
                            // The severity is matched against the current locale's strings. A
                            // value that matches none of them, such as text in another language,
                            // falls back to the plain text colour. Orange and yellow use the same
                            // resource in both themes.
                            val severityColor = when (incidentSeverity) {
                                stringResource(R.string.major_outage) -> colorResource(if (!isDarkTheme()) R.color.red else R.color.red_dark)
                                stringResource(R.string.partial_outage) -> colorResource(R.color.orange)
                                stringResource(R.string.degraded_performance) -> colorResource(R.color.yellow)
                                stringResource(R.string.operational) -> colorResource(if (!isDarkTheme()) R.color.green else R.color.green_dark)
                                else -> textColor
                            }
                            // A long severity stays on one line and is cut with an ellipsis
                            // instead of growing the 24.dp row.
                            Text(incidentSeverity, severityModifier, severityColor, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1)
                        }
                    }
                    // The type is compared by its string form. Only "1" shows as a real-time
                    // incident, and any other value shows as scheduled maintenance.
                    val typeLabelRes = if (incidentItem.incidentType.toString() == "1") R.string.real_time_incident else R.string.scheduled_maintenance
                    Text(stringResource(typeLabelRes), fillMaxWidth.padding(bottom = 16.dp), textColor, fontSize = 15.sp)
                    val incidentBeganAt = incidentItem.incidentBeganAt
                    // A null start and an empty start both hide the start row.
                    if (incidentBeganAt != null && incidentBeganAt != "") {
                        Row(fillMaxWidth.padding(bottom = 12.dp), Arrangement.Start, Alignment.CenterVertically) {
                            Image(painterResource(if (!isDarkTheme()) R.drawable.ic_start_time else R.drawable.ic_start_time_dark), stringResource(R.string.started_on))
                            Text(parseDateTimeString(incidentBeganAt).toString(), fillMaxWidth.padding(start = 10.dp), textColor, fontSize = 15.sp)
                        }
                    }
                    // The end-time row needs both the status passed in to be "resolved" and an end
                    // time on the item. For "active", it is hidden even when an end time exists.
                    if (status == "resolved") {
                        val incidentEndedAt = incidentItem.incidentEndedAt
                        if (incidentEndedAt != null) {
                            Row(fillMaxWidth.padding(bottom = 12.dp), Arrangement.Start, Alignment.CenterVertically) {
                                Image(painterResource(if (!isDarkTheme()) R.drawable.ic_end_time else R.drawable.ic_end_time_dark), stringResource(R.string.resolved_on))
                                Text(parseDateTimeString(incidentEndedAt).toString(), fillMaxWidth.padding(start = 10.dp), textColor, fontSize = 15.sp)
                            }
                        }
                    }
                    // Unlike the start row, this check lets an empty start through. The duration
                    // row then appears with its icon but with empty text.
                    val incidentBeganAt2 = incidentItem.incidentBeganAt
                    if (incidentBeganAt2 != null) {
                        Row(fillMaxWidth, Arrangement.Start, Alignment.CenterVertically) {
                            Image(painterResource(if (!isDarkTheme()) R.drawable.ic_duration else R.drawable.ic_duration_dark), stringResource(R.string.duration))
                            // The end time is passed as read, and the null check above shows it can be
                            // null: an open incident runs up to now.
                            val durationText = if (incidentBeganAt2 != "")
                                getDurationStringFor(getLongOfDate(incidentBeganAt2), incidentItem.incidentEndedAt?.let { getLongOfDate(it) }) else ""
                            Text(durationText, fillMaxWidth.padding(start = 10.dp), textColor, fontSize = 15.sp)
                        }
                    }
                }
            }
            else -> {
                // The form scrolls vertically because its fields can be taller than the space
                // given.
                Column(Modifier.padding(vertical = 8.dp).verticalScroll(rememberScrollState()), Arrangement.Top, Alignment.Start) {
                    // All fields share this padding, so they line up as one column.
                    val titleModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    val editForm = incidentActionsViewModel.editIncidentsForm
                    // Each field gets the whole form and its own form entry; Field() draws it. A
                    // change is written into editIncidentsForm, not into incidentItem.
                    TextField(isDarkTheme(), stringResource(R.string.incident_title), editForm, titleModifier, editForm.title).Field()
                    ChooserField(isDarkTheme(), stringResource(R.string.incident_severity), editForm, titleModifier, editForm.severity).Field()
                    // The date picker dialog's style follows the theme, just as the fields'
                    // isDarkTheme flag does.
                    val datePickerStyle = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog
                    // The formatter is passed as a function from the picked value to the text the
                    // field shows.
                    DateTimeField(isDarkTheme(), stringResource(R.string.incident_started_at), editForm, titleModifier, editForm.startDate, themeResId = datePickerStyle,
                        valueFormatter = CreateIncidentsScreenKtCreateIncidentsScreen3121111.INSTANCE as (Any) -> String?).Field()
                    // The library's chooser takes no change callback, so the view model's
                    // time-zone action has no slot here.
                    ChooserField(isDarkTheme(), stringResource(R.string.timezone), editForm, titleModifier, editForm.timezone).Field()
                    // Components can only be changed while the incident is "active". For
                    // "resolved", or any other status, the rows are shown disabled.
                    val componentsEditable = status == "active"
                    MultiChoiceRows(stringResource(R.string.affected_components), editForm.components, disabled = !componentsEditable)
                }
            }
        }
    }
}
