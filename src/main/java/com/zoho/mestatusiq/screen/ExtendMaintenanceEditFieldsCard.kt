/*
 * Renders the name and details inputs of the maintenance being extended, both bound to the view
 * model's edit form, so typed values land in that shared form state.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

internal class ExtendMaintenanceEditFieldsCard(
    private val top: Dp,
    private val horizontal: Dp,
    private val model: MaintenanceViewModel,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // The extra 6dp above this field and the extra 8dp below the next one frame the pair;
        // between them the gap is top + top.
        TextField(isDarkTheme = isDarkTheme(), modifier = Modifier.padding(horizontal, 6.dp + top, horizontal, top), label = stringResource(R.string.maintenance_name), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.name).Field()
        // Details is optional and multi-line, while the name field keeps the library's defaults
        // for both.
        TextField(isDarkTheme = isDarkTheme(), modifier = Modifier.padding(horizontal, top, horizontal, 8.dp + top), label = stringResource(R.string.maintenance_details), form = model.editMaintenanceForm, fieldState = model.editMaintenanceForm.maintenanceDetails, required = false, singleLine = false).Field()
    }
}
