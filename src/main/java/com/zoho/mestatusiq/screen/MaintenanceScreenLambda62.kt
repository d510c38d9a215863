/*
 * For each Actions entry, builds a tap handler once with remember and draws a row with an icon and
 * a label. stateA through stateE, model, activity, incidents and index are not read here; they are
 * only forwarded to MaintenanceActionHandler. Entries whose action field equals "Delete" get a red
 * icon and red text, and all others use the theme's onPrimary color.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Column content that draws one full-width clickable row per entry in actionsList; a tap runs the
 * row's action through MaintenanceActionHandler. p1 is not read.
 */
class MaintenanceScreenLambda62(
    private val actionsList: List<Actions>,
    private val stateA: MutableState<ActionDialogState>,
    private val model: MaintenanceViewModel,
    private val stateB: MutableState<Boolean>,
    private val activity: Activity,
    private val incidents: Incidents,
    private val stateC: MutableState<Boolean>,
    private val stateD: MutableState<Boolean>,
    private val index: Int,
    private val stateE: MutableState<ActionDialogState>
) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        // The 8dp padding sits outside the rows, so an empty actionsList still produces a
        // 16dp-tall blank column.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows appear in list order, one per entry, duplicates included.
            actionsList.forEach { action ->
                val onClick: () -> Unit = remember(stateA, action, model, stateB, activity, incidents, stateC, stateD, index, stateE) {
                    // remember is keyed on all ten values, so a new handler is built only when one
                    // of them changes by equality. Otherwise every recomposition reuses the same
                    // handler instance.
                    MaintenanceActionHandler(stateA, action, model, stateB, activity, incidents, stateC, stateD, index, stateE)
                }
                // clickable comes before padding, so the whole padded row responds to taps: its
                // full width plus the 10dp above and below the content.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick)
                        .padding(
                            start = 16.dp,
                            top = 10.dp,
                            end = 16.dp,
                            bottom = 10.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label string doubles as the icon's content description. The "Delete"
                    // check is an exact, case-sensitive string match.
                    Icon(painterResource(action.icon), stringResource(action.title), tint = if(action.action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary)

                    // The label starts 12dp after the icon and fills the rest of the row, and its
                    // color follows the same "Delete" rule as the icon.
                    Text(
                        text = stringResource(action.title),
                        modifier = Modifier.padding(start = 12.dp, end = 5.dp).fillMaxWidth(),
                        color = if(action.action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}
