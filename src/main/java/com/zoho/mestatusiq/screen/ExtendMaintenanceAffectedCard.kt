/*
 * Renders the affected-components part of the extend-maintenance screen: a bold heading, then a
 * multi-select field bound to the components of the view model's edit form. Selections are written
 * into that shared form rather than held in this class, which keeps only its padding values and
 * the model.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.composeformlibrary.fields.MultiChooserField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

internal class ExtendMaintenanceAffectedCard(
    private val top: Dp,
    private val horizontal: Dp,
    private val model: MaintenanceViewModel,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // The heading gets 6dp more above than below; with top = 8dp it sits 14dp under the
        // previous element and 8dp over the chooser.
        Text(modifier = Modifier.padding(horizontal, 6.dp + top, horizontal, top), text = stringResource(R.string.affected_components_in_maintenance), fontWeight = FontWeight.Bold, fontSize = 16.sp, color = MaterialTheme.colorScheme.onPrimary, textAlign = TextAlign.Start)
        // The extra 8dp of bottom padding closes the card after the chooser.
        MultiChooserField(isDarkTheme(), stringResource(R.string.affected_components), model.editMaintenanceForm, Modifier.padding(horizontal, top, horizontal, top + 8.dp), model.editMaintenanceForm.components, false).MultiField()
    }
}
