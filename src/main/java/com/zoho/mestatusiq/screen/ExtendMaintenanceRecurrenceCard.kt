/*
 * Renders the recurrence part of the maintenance being edited: a frequency chooser, then a set of
 * start, end or duration inputs chosen by the selected frequency's id, then a timezone chooser.
 * Every field is bound to the view model's edit form. Switching frequency therefore changes which
 * fields appear, not the form they write to. The branch is picked each time this runs, from the
 * frequency value read just after the chooser. The timezone handler writes new start and end
 * values back into the same form that these fields display.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.composeformlibrary.fields.ChooserField
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.navigation.BottomNavGraphExternalSyntheticLambda31
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Covers the casts of the Date formatter to (Any) -> String?. Any field given that formatter must
 * hold a Date when it is formatted, or a ClassCastException is thrown.
 */
@Suppress("UNCHECKED_CAST")
internal class ExtendMaintenanceRecurrenceCard(
    private val top: Dp,
    private val horizontal: Dp,
    private val model: MaintenanceViewModel,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // The heading gets 6dp more above than below, separating this card from the one before it.
        Text(modifier = Modifier.padding(horizontal, 6.dp + top, horizontal, top), text = stringResource(R.string.recurrence_details), fontWeight = FontWeight.Bold, fontSize = 16.sp, color = MaterialTheme.colorScheme.onPrimary, textAlign = TextAlign.Start)
        ChooserField(isDarkTheme = isDarkTheme(), label = stringResource(R.string.frequency), form = model.editMaintenanceForm, modifier = Modifier.padding(horizontal, top), fieldState = model.editMaintenanceForm.frequency).Field()
        // A null frequency gives a null id, which matches no branch below and so falls to the
        // final else layout.
        val value = model.editMaintenanceForm.frequency.state.value as Frequency?
        val selection = value?.frequencyId
        // The start and end fields shown depend on the selected frequency
        if (selection == 1) {
            // Id 1 shows start and end through plain text fields with the 12-hour formatter, not
            // through pickers.
            TextField(isDarkTheme = isDarkTheme(), modifier = Modifier.padding(horizontal, top), label = stringResource(R.string.maintenance_start), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.startDate, valueFormatter = ExtendMaintenanceTwelveHourFormat() as (Any) -> String?).Field()
            TextField(isDarkTheme = isDarkTheme(), label = stringResource(R.string.maintenance_end), form = model.editMaintenanceForm, modifier = Modifier.padding(horizontal, top), fieldState = model.editMaintenanceForm.endDate, valueFormatter = ExtendMaintenanceTwelveHourFormat() as (Any) -> String?).Field()
        } else if (selection == 3) {
            // Id 3 gives both start and end date-time pickers with isFutureDate set to false, so
            // the picker is not limited to future times here.
            DateTimeField(isDarkTheme = isDarkTheme(), modifier = Modifier.padding(horizontal, top), label = stringResource(R.string.maintenance_start), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.startDate, isFutureDate = false, themeResId = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog, valueFormatter = ExtendMaintenanceTwelveHourFormat() as (Any) -> String?).Field()
            DateTimeField(isDarkTheme = isDarkTheme(), label = stringResource(R.string.maintenance_end), form = model.editMaintenanceForm, modifier = Modifier.padding(horizontal, top), fieldState = model.editMaintenanceForm.endDate, isFutureDate = false, themeResId = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog, valueFormatter = ExtendMaintenanceTwelveHourFormat() as (Any) -> String?).Field()
        } else if (selection == 2) {
            // Id 2 uses two rows, each pairing a day chooser with a time field. Weight 0.5 on both
            // children splits each row's width evenly.
            Row {
                ChooserField(isDarkTheme = isDarkTheme(), modifier = Modifier.weight(0.5f).padding(horizontal, top), label = stringResource(R.string.maintenance_start), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.maintenanceStartDay).Field()
                TextField(isDarkTheme = isDarkTheme(), modifier = Modifier.weight(0.5f).padding(horizontal, top), label = stringResource(R.string.time), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.startDate, valueFormatter = ExtendMaintenanceTwelveHourFormat() as (Any) -> String?).Field()
            }
            Row {
                ChooserField(isDarkTheme = isDarkTheme(), modifier = Modifier.weight(0.5f).padding(horizontal, top), label = stringResource(R.string.maintenance_end), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.maintenanceEndDay).Field()
                TextField(isDarkTheme = isDarkTheme(), label = stringResource(R.string.time), form = model.editMaintenanceForm, modifier = Modifier.weight(0.5f).padding(horizontal, top), fieldState = model.editMaintenanceForm.endDate, valueFormatter = ExtendMaintenanceTwelveHourFormat() as (Any) -> String?).Field()
            }
        } else if (selection == 5) {
            // Id 5 puts a start-date chooser beside the start time, then a duration field where
            // the other branches show an end.
            Row {
                ChooserField(isDarkTheme = isDarkTheme(), modifier = Modifier.weight(0.5f).padding(horizontal, top), label = stringResource(R.string.maintenance_start), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.maintenanceStartDate).Field()
                TextField(isDarkTheme = isDarkTheme(), label = stringResource(R.string.time), form = model.editMaintenanceForm, modifier = Modifier.weight(0.5f).padding(horizontal, top), fieldState = model.editMaintenanceForm.startDate, valueFormatter = ExtendMaintenanceTwelveHourFormat() as (Any) -> String?).Field()
            }
            // Duration has no valueFormatter, so it uses the field's own display of its value.
            TextField(isDarkTheme = isDarkTheme(), modifier = Modifier.padding(horizontal, top), label = stringResource(R.string.maintenance_duration), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.maintenanceDuration).Field()
        } else {
            // Any other id, including 4, lands here, as does a null frequency. The week-number and
            // day choosers share a row, and both carry the maintenance_start label.
            Row {
                ChooserField(isDarkTheme = isDarkTheme(), modifier = Modifier.weight(0.5f).padding(horizontal, top), label = stringResource(R.string.maintenance_start), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.maintenanceStartWeekNumber).Field()
                ChooserField(isDarkTheme = isDarkTheme(), modifier = Modifier.weight(0.5f).padding(horizontal, top), label = stringResource(R.string.maintenance_start), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.maintenanceStartDay).Field()
            }
            // Here the start time takes the full width below the row, unlike the id 2 and id 5
            // layouts, where it sits beside a chooser.
            TextField(isDarkTheme = isDarkTheme(), label = stringResource(R.string.maintenance_start), form = model.editMaintenanceForm, modifier = Modifier.padding(horizontal, top), fieldState = model.editMaintenanceForm.startDate, valueFormatter = ExtendMaintenanceTwelveHourFormat() as (Any) -> String?).Field()
            // As in the id 5 layout, a duration takes the place of an end field.
            TextField(isDarkTheme = isDarkTheme(), modifier = Modifier.padding(horizontal, top), label = stringResource(R.string.maintenance_duration), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.maintenanceDuration).Field()
        }
        // A timezone change moves the start and end to the current time there (the graph's handler 7). The extra 8dp at the bottom closes the card.
        ChooserField(isDarkTheme = isDarkTheme(), modifier = Modifier.padding(horizontal, top, horizontal, 8.dp + top), label = stringResource(R.string.timezone), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.timezone, onChange = { name ->
            BottomNavGraphExternalSyntheticLambda31(model, 7)(name)
            null
        }).Field()
    }
}
