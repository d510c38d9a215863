/*
 * Renders an optional status-update text input inside a column, bound to the postmortem form in
 * the maintenance view model and drawn by the form library's TextField through its Field() call.
 */
package com.zoho.mestatusiq

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

@Composable
fun ColumnScope.StatusUpdateField(padding: Float, model: MaintenanceViewModel) {
    // The value is read from and written to addPostmortemForm.statusUpdate; the caller sets the
    // horizontal padding in dp, and the vertical padding is fixed at 16dp.
    TextField(
        isDarkTheme(),
        stringResource(R.string.status_update),
        model.addPostmortemForm, modifier = Modifier.padding(horizontal = padding.dp, vertical = 16.dp),
        model.addPostmortemForm.statusUpdate,
        required = false
    ).Field()
}
