/*
 * Builds the body of the maintenance-creation form inside a Column, choosing one of three sections
 * by variant: name and details text fields, recurrence settings, or the affected-components
 * multi-chooser. Every field is bound to viewModel.createMaintenanceForm and reads and writes the
 * form entry passed to it, so the form object holds the shared state and this class only lays out
 * controls. In the recurrence section the frequency chooser is composed first, and its current
 * value then decides which start, end, time and duration controls follow; a timezone chooser
 * always closes the section. Each field's padding comes from the two padding fields in dp, with a
 * few extra dp above section headings and below the last field.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.composeformlibrary.fields.ChooserField
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.composeformlibrary.fields.MultiChooserField
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import java.util.Date

@Suppress("UNCHECKED_CAST")
class CreateMaintenanceScreenKtExternalSyntheticLambda3(
    @JvmField val verticalPadding: Float,
    @JvmField val horizontalPadding: Float,
    @JvmField val viewModel: CreateIncidentViewModel,
    @JvmField val variant: Int
) {

    /**
     * Called like a function with the enclosing ColumnScope. It must run inside composition
     * because it reads string resources, theme colours and remembered values.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Any variant other than 0 or 1, including a negative value, falls through to the
        // components section.
        when (variant) {
            0 -> {
                val nameDarkTheme = isDarkTheme()
                val companion = Modifier
                // The extra 6 dp on top separates the first field from what comes before it. With
                // horizontalPadding 16 and verticalPadding 4 this gives start 16, top 10, end 16
                // and bottom 4.
                val namePadding = companion.padding(horizontalPadding.dp, (6 + verticalPadding).dp, horizontalPadding.dp, verticalPadding.dp)
                val nameLabel = stringResource(R.string.maintenance_name)
                val nameForm = viewModel.createMaintenanceForm
                TextField(nameDarkTheme, nameLabel, nameForm, namePadding, nameForm.name).Field()
                val detailsDarkTheme = isDarkTheme()
                // Mirrors the name field but adds 8 dp at the bottom instead of the top, so with
                // verticalPadding 4 the section ends with 12 dp below this field.
                val detailsPadding = companion.padding(horizontalPadding.dp, verticalPadding.dp, horizontalPadding.dp, (8 + verticalPadding).dp)
                val detailsLabel = stringResource(R.string.maintenance_details)
                val detailsForm = viewModel.createMaintenanceForm
                // The details entry is passed as not required and multi-line, while the name field
                // relies on whatever defaults TextField uses for both.
                TextField(detailsDarkTheme, detailsLabel, detailsForm, detailsPadding, detailsForm.maintenanceDetails, required = false, singleLine = false).Field()
            }
            1 -> {
                val title = stringResource(R.string.recurrence_details)
                val onPrimary = MaterialTheme.colorScheme.onPrimary
                val weight = FontWeight.Bold
                val fontSize = 16.sp
                val companion = Modifier
                // The heading is tinted with the theme's onPrimary colour and uses the same
                // top-heavy padding as the first field of section 0.
                Text(title, companion.padding(horizontalPadding.dp, (6 + verticalPadding).dp, horizontalPadding.dp, verticalPadding.dp), onPrimary, fontSize = fontSize, fontWeight = weight, textAlign = TextAlign.Start)
                val frequencyDarkTheme = isDarkTheme()
                val frequencyPadding = companion.padding(horizontalPadding.dp, verticalPadding.dp)
                val frequencyLabel = stringResource(R.string.frequency)
                val frequencyForm = viewModel.createMaintenanceForm
                // The frequency chooser is composed before the branch below, so it stays on screen
                // whatever value it holds and only the fields after it change.
                ChooserField(frequencyDarkTheme, frequencyLabel, frequencyForm, frequencyPadding, frequencyForm.frequency).Field()
                // The value is read during this composition. When nothing is chosen it is null,
                // frequencyId becomes null, none of the numeric checks below match, and the final
                // else branch is shown.
                val frequency = viewModel.createMaintenanceForm.frequency.state.value as Frequency?
                val frequencyId = frequency?.frequencyId
                // The fields shown depend on the selected recurrence frequency
                if (frequencyId == 1) {
                    // For frequencyId 1, start and end are plain text fields, and the text they
                    // display comes from the remembered formatter rather than from the raw value.
                    val startDarkTheme = isDarkTheme()
                    val startPadding = companion.padding(horizontalPadding.dp, verticalPadding.dp)
                    val startLabel = stringResource(R.string.maintenance_start)
                    val startForm = viewModel.createMaintenanceForm
                    val startDate = startForm.startDate
                    // The mapper is a stateless singleton, so it is stored on first composition
                    // and never replaced.
                    val startDateMapper = remember { CreateMaintenanceTimeFormatRef1 }
                    // The cast to (Any) -> String? is unchecked, which is why the class suppresses
                    // that warning.
                    TextField(startDarkTheme, startLabel, startForm, startPadding, startDate, valueFormatter = startDateMapper as (Any) -> String?).Field()
                    val endDarkTheme = isDarkTheme()
                    val endLabel = stringResource(R.string.maintenance_end)
                    val endForm = viewModel.createMaintenanceForm
                    val endPadding = companion.padding(horizontalPadding.dp, verticalPadding.dp)
                    val endDate = viewModel.createMaintenanceForm.endDate
                    // Each remember call is tied to its position in composition. The start and end
                    // formatters are therefore stored separately, and both are dropped when
                    // another frequency branch replaces this one.
                    val endDateMapper = remember { CreateMaintenanceTimeFormatRef2 }
                    TextField(endDarkTheme, endLabel, endForm, endPadding, endDate, valueFormatter = endDateMapper as (Any) -> String?).Field()
                } else if (frequencyId == 3) {
                    val startDarkTheme = isDarkTheme()
                    val startPadding = companion.padding(horizontalPadding.dp, verticalPadding.dp)
                    val startLabel = stringResource(R.string.maintenance_start)
                    val startForm = viewModel.createMaintenanceForm
                    val startDate = startForm.startDate
                    // For frequencyId 3 the picker dialog style follows the current theme and
                    // picks the dark style when isDarkTheme() is true.
                    val startDialogStyle = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog
                    val startDateMapper = remember { CreateMaintenanceDateTimeFormatRef3 }
                    // DateTimeField receives the same startDate entry as the text-field branch.
                    // Switching frequency therefore changes only how the value is edited and
                    // shown, not where it is stored.
                    DateTimeField(startDarkTheme, startLabel, startForm, startPadding, startDate, themeResId = startDialogStyle, valueFormatter = startDateMapper as (Any) -> String?).Field()
                    val endDarkTheme = isDarkTheme()
                    val endLabel = stringResource(R.string.maintenance_end)
                    val endForm = viewModel.createMaintenanceForm
                    val endPadding = companion.padding(horizontalPadding.dp, verticalPadding.dp)
                    val endDate = viewModel.createMaintenanceForm.endDate
                    val endDialogStyle = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog
                    val endDateMapper = remember { CreateMaintenanceDateTimeFormatRef4 }
                    DateTimeField(endDarkTheme, endLabel, endForm, endPadding, endDate, themeResId = endDialogStyle, valueFormatter = endDateMapper as (Any) -> String?).Field()
                } else if (frequencyId == 2) {
                    // For frequencyId 2, start and end each get a row that pairs a day chooser
                    // with a time field.
                    val start = Arrangement.Start
                    // First row: start day and time
                    Row(horizontalArrangement = start, verticalAlignment = Alignment.Top) {
                        val startDayDarkTheme = isDarkTheme()
                        // Both children of the row carry weight(0.5f), so each takes half of the
                        // row width.
                        val startDayPadding = companion.weight(0.5f).padding(horizontalPadding.dp, verticalPadding.dp)
                        val startDayLabel = stringResource(R.string.maintenance_start)
                        val startDayForm = viewModel.createMaintenanceForm
                        ChooserField(startDayDarkTheme, startDayLabel, startDayForm, startDayPadding, startDayForm.maintenanceStartDay).Field()
                        val startTimeDarkTheme = isDarkTheme()
                        val startTimePadding = companion.weight(0.5f).padding(horizontalPadding.dp, verticalPadding.dp)
                        val startTimeLabel = stringResource(R.string.time)
                        val startTimeForm = viewModel.createMaintenanceForm
                        // The time field edits the same startDate entry used by the other
                        // frequencies, with a different formatter, while the day is kept in
                        // maintenanceStartDay.
                        val startDate = startTimeForm.startDate
                        val startDateMapper = remember { CreateMaintenanceScreenTwelveHourFormatter5 }
                        TextField(startTimeDarkTheme, startTimeLabel, startTimeForm, startTimePadding, startDate, valueFormatter = startDateMapper as (Any) -> String?).Field()
                    }
                    // Second row: end day and time
                    Row(horizontalArrangement = start, verticalAlignment = Alignment.Top) {
                        val endDayDarkTheme = isDarkTheme()
                        val endDayPadding = companion.weight(0.5f).padding(horizontalPadding.dp, verticalPadding.dp)
                        val endDayLabel = stringResource(R.string.maintenance_end)
                        val endDayForm = viewModel.createMaintenanceForm
                        // maintenanceEndDay is the day counterpart of maintenanceStartDay, and the
                        // time field beside it writes to endDate.
                        ChooserField(endDayDarkTheme, endDayLabel, endDayForm, endDayPadding, endDayForm.maintenanceEndDay).Field()
                        val endTimeDarkTheme = isDarkTheme()
                        val endTimeLabel = stringResource(R.string.time)
                        val endTimeForm = viewModel.createMaintenanceForm
                        val endTimePadding = companion.weight(0.5f).padding(horizontalPadding.dp, verticalPadding.dp)
                        val endDate = viewModel.createMaintenanceForm.endDate
                        val endDateMapper = remember { CreateMaintenanceScreenTwelveHourFormatter6 }
                        TextField(endTimeDarkTheme, endTimeLabel, endTimeForm, endTimePadding, endDate, valueFormatter = endDateMapper as (Any) -> String?).Field()
                    }
                } else if (frequencyId == 5) {
                    // Row: start date and time
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        val startDarkTheme = isDarkTheme()
                        val startPadding = companion.weight(0.5f).padding(horizontalPadding.dp, verticalPadding.dp)
                        val startLabel = stringResource(R.string.maintenance_start)
                        val startForm = viewModel.createMaintenanceForm
                        // For frequencyId 5 the start is chosen from maintenanceStartDate rather
                        // than from a day. There is no end field; a numeric duration field below
                        // takes its place.
                        ChooserField(startDarkTheme, startLabel, startForm, startPadding, startForm.maintenanceStartDate).Field()
                        val timeDarkTheme = isDarkTheme()
                        val timeLabel = stringResource(R.string.time)
                        val timeForm = viewModel.createMaintenanceForm
                        val timePadding = companion.weight(0.5f).padding(horizontalPadding.dp, verticalPadding.dp)
                        val startDate = viewModel.createMaintenanceForm.startDate
                        val startDateMapper = remember { CreateMaintenanceScreenTwelveHourFormatter7 }
                        TextField(timeDarkTheme, timeLabel, timeForm, timePadding, startDate, valueFormatter = startDateMapper as (Any) -> String?).Field()
                    }
                    val durationDarkTheme = isDarkTheme()
                    val durationPadding = companion.padding(horizontalPadding.dp, verticalPadding.dp)
                    val durationLabel = stringResource(R.string.maintenance_duration)
                    val durationForm = viewModel.createMaintenanceForm
                    // KeyboardType.Number requests a numeric keyboard for the duration entry.
                    TextField(durationDarkTheme, durationLabel, durationForm, durationPadding, durationForm.maintenanceDuration, keyboardType = KeyboardType.Number).Field()
                } else {
                    // Row: start week number and start day
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // This branch covers every remaining id and the null case. It pairs a
                        // week-number chooser with a day chooser, and both are labelled with the
                        // maintenance_start string.
                        val weekDarkTheme = isDarkTheme()
                        val weekPadding = companion.weight(0.5f).padding(horizontalPadding.dp, verticalPadding.dp)
                        val weekLabel = stringResource(R.string.maintenance_start)
                        val weekForm = viewModel.createMaintenanceForm
                        ChooserField(weekDarkTheme, weekLabel, weekForm, weekPadding, weekForm.maintenanceStartWeekNumber).Field()
                        val dayDarkTheme = isDarkTheme()
                        val dayPadding = companion.weight(0.5f).padding(horizontalPadding.dp, verticalPadding.dp)
                        val dayLabel = stringResource(R.string.maintenance_start)
                        val dayForm = viewModel.createMaintenanceForm
                        ChooserField(dayDarkTheme, dayLabel, dayForm, dayPadding, dayForm.maintenanceStartDay).Field()
                    }
                    val startDarkTheme = isDarkTheme()
                    val startLabel = stringResource(R.string.maintenance_start)
                    val startForm = viewModel.createMaintenanceForm
                    val startPadding = companion.padding(horizontalPadding.dp, verticalPadding.dp)
                    val startDate = viewModel.createMaintenanceForm.startDate
                    // This time field spans the full width, unlike the time fields in the rows
                    // above, because it sits outside the Row and carries no weight.
                    val startDateMapper = remember { CreateMaintenanceScreenTwelveHourFormatter9 }
                    TextField(startDarkTheme, startLabel, startForm, startPadding, startDate, valueFormatter = startDateMapper as (Any) -> String?).Field()
                    val durationDarkTheme = isDarkTheme()
                    val durationPadding = companion.padding(horizontalPadding.dp, verticalPadding.dp)
                    val durationLabel = stringResource(R.string.maintenance_duration)
                    val durationForm = viewModel.createMaintenanceForm
                    TextField(durationDarkTheme, durationLabel, durationForm, durationPadding, durationForm.maintenanceDuration, keyboardType = KeyboardType.Number).Field()
                }
                // The timezone chooser comes after the whole frequency branch, so it appears for
                // every frequency, including none.
                val timezoneDarkTheme = isDarkTheme()
                // The extra 8 dp at the bottom closes the section, matching the details field in
                // section 0.
                val timezonePadding = companion.padding(horizontalPadding.dp, verticalPadding.dp, horizontalPadding.dp, (8 + verticalPadding).dp)
                val timezoneLabel = stringResource(R.string.timezone)
                val timezoneForm = viewModel.createMaintenanceForm
                val timezone = timezoneForm.timezone
                // The timezone callback captures viewModel, so it is rebuilt only when a different
                // view model instance arrives; otherwise the remembered callback is reused.
                val onTimezoneChange = remember(viewModel) { CreateIncidentsScreenKtExternalSyntheticLambda17(viewModel, 1) }
                // The chooser's onChange forwards the chosen zone to the remembered callback and
                // then returns null.
                ChooserField(timezoneDarkTheme, timezoneLabel, timezoneForm, timezonePadding, timezone, onChange = { zone -> onTimezoneChange(zone); null }).Field()
            }
            else -> {
                // Reached for every variant other than 0 and 1, this section shows a heading and a
                // multi-chooser for affected components.
                val title = stringResource(R.string.affected_components_in_maintenance)
                val onPrimary = MaterialTheme.colorScheme.onPrimary
                val weight = FontWeight.Bold
                val fontSize = 16.sp
                val companion = Modifier
                Text(title, companion.padding(horizontalPadding.dp, (6 + verticalPadding).dp, horizontalPadding.dp, verticalPadding.dp), onPrimary, fontSize = fontSize, fontWeight = weight, textAlign = TextAlign.Start)
                val componentsDarkTheme = isDarkTheme()
                // verticalPadding + 8 at the bottom gives the same spacing as the closing fields
                // of the other sections.
                val componentsPadding = companion.padding(horizontalPadding.dp, verticalPadding.dp, horizontalPadding.dp, (verticalPadding + 8).dp)
                // The asterisk is added to the label text itself, so it shows no matter how
                // MultiChooserField marks required fields.
                val componentsLabel = "*" + stringResource(R.string.affected_components)
                val componentsForm = viewModel.createMaintenanceForm
                // This section calls MultiField() rather than Field(), and it reads and writes the
                // form's components entry.
                MultiChooserField(componentsDarkTheme, componentsLabel, componentsForm, componentsPadding, componentsForm.components, false).MultiField()
            }
        }
    }
}
