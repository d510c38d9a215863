/*
 * Renders the extend controls, all bound to the view model's extend form rather than the edit
 * form: a chooser for the extension, an end date-time picker and a caption showing the resulting
 * end. The chooser's handler updates the end date in the model, and the picker and caption both
 * read that same endDate state. The picker's future-only limit depends on which extend option is
 * selected. If the options list is present, it must hold at least five entries, because the fifth
 * is read by index 4.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.composeformlibrary.fields.ChooserField
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.navigation.BottomNavGraphExternalSyntheticLambda31
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.ui.res.stringResource

/**
 * Covers the cast of the Date formatter to (Any) -> String?. The picker's value must be a Date
 * whenever it is formatted, or the call throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal class ExtendMaintenanceExtendFieldsCard(
    private val top: Dp,
    private val horizontal: Dp,
    private val model: MaintenanceViewModel,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // Each change moves the end date by the chosen minutes (the graph's extend-choice handler 8).
        ChooserField(isDarkTheme = isDarkTheme(), label = stringResource(R.string.extend), form = model.extendMaintenanceForm, modifier = Modifier.padding(top, horizontal), fieldState = model.extendMaintenanceForm.maintenanceExtendMins, onChange = { name ->
            BottomNavGraphExternalSyntheticLambda31(model, 8)(name)
            null
        }).Field()
        // With the fifth (custom) extend option, the end date picker offers future dates only
        DateTimeField(isDarkTheme = isDarkTheme(), label = stringResource(R.string.maintenance_end), form = model.extendMaintenanceForm, modifier = Modifier.padding(top, horizontal), fieldState = model.extendMaintenanceForm.endDate, isFutureDate = model.extendMaintenanceForm.maintenanceExtendMins.state.value == model.extendMaintenanceForm.maintenanceExtendMins.options?.get(4), themeResId = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog, valueFormatter = ExtendMaintenanceTwelveHourFormat() as (Any) -> String?).Field()
        // Read here because LocalContext resolves only inside composition.
        val context = LocalContext.current
        // The endDate field must already hold a non-null Date; a null value or any other type
        // fails this cast.
        val dateTime = model.extendMaintenanceForm.endDate.state.value as Date
        // The pattern gives an abbreviated month, day, year and a 12-hour time with seconds and an
        // AM/PM marker, using the device locale. The result fills the placeholder in the
        // maintenance_end_date string.
        Text(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp), text = context.getString(R.string.maintenance_end_date).format(SimpleDateFormat("MMM dd yyyy hh:mm:ss a", Locale.getDefault()).format(dateTime)), fontSize = 12.sp, fontWeight = FontWeight.Normal, color = MaterialTheme.colorScheme.onPrimary)
    }
}
