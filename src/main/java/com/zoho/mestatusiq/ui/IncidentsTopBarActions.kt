package com.zoho.mestatusiq.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.screen.ActionDialogState
import com.zoho.mestatusiq.screen.IncidentsScreenLambda55
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * The incident details bar's actions, written from IncidentDetailsScreenLambda's call, on the first
 * commit's toolbar actions (IncidentsScreenLambda55): edit builds the edit form and opens the edit
 * sheet ([isClicked]); delete asks first, through the confirmation state ([isEditClicked]).
 */
class IncidentsTopBarActions(
    private val darkTheme: Boolean,
    private val model: IncidentsViewModel,
    private val context: Context,
    private val isClicked: MutableState<Boolean>,
    private val isEditClicked: MutableState<ActionDialogState>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        IconButton(onClick = IncidentsScreenLambda55(model, context, isClicked, 1)) {
            Icon(Icons.Filled.Edit, contentDescription = context.getString(R.string.edit), tint = MaterialTheme.colorScheme.onPrimary)
        }
        IconButton(onClick = IncidentsScreenLambda55(model, context, isEditClicked, 2)) {
            Icon(Icons.Filled.Delete, contentDescription = context.getString(R.string.delete), tint = MaterialTheme.colorScheme.onPrimary)
        }
    }
}
