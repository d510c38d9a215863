/*
 * Draws one row of a status-page picker for the licence at index in items. The row shows the
 * licence's display name, in bold and with a tick image when it matches both the selected name and
 * the default status page id. Its click handler is a remembered value chosen by the view model's
 * type. The caller owns the shared MutableState values, which are passed on to that selection.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

@Composable
fun StatusPageItemContent(
    items: ArrayList<StatusPageLicence>,
    expanded: MutableState<Boolean>,
    modalBottomSheetStateDelegate: MutableState<Boolean>,
    viewModel: ViewModel,
    context: Context,
    selectedText: MutableState<String?>,
    index: Int
) {
    // index must lie in 0 until items.size, or this lookup throws IndexOutOfBoundsException.
    val licence = items[index]
    // A licence counts as selected only when both its name and its id match the current choice
    val isSelected = selectedText.value == licence.statusPageDisplayName &&
        getDefaultStatusPageId() == licence.statusPageId
    // Remembered so the same source survives recomposition; paired with indication = null below,
    // taps draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The block reruns only when one of these keys changes; otherwise the cached value is reused
    // across recompositions.
    val onClick = remember(licence, expanded, modalBottomSheetStateDelegate, viewModel, context) {
        // The picker's selection: it stores the page as default and reloads the screen's list.
        if (viewModel is MaintenanceViewModel) {
            MaintenanceStatusPageSelection(licence, viewModel, context, selectedText, expanded, modalBottomSheetStateDelegate)
        } else {
            // Every view model that is not a MaintenanceViewModel is cast here, so any other type
            // throws ClassCastException.
            IncidentsStatusPageSelection(licence, viewModel as IncidentsViewModel, context, selectedText, expanded, modalBottomSheetStateDelegate)
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 2.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = licence.statusPageDisplayName,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        )
        // If the name matches but the default id differs, the text stays normal weight and no tick
        // appears.
        if (isSelected) {
            Image(
                painter = painterResource(R.drawable.ic_tick_mark),
                contentDescription = "Selected"
            )
        }
    }
}
