/*
 * Renders one affected component of an incident as a column: a name line, then start time, end
 * time and duration lines, each shown only when its data is present. A local dialog state holds
 * the component picked from the overflow icon. It drives two dialogs: the update actions dialog
 * while visible, and the confirmation dialog once its action becomes "delete". The caller's popup,
 * status dialog flag and navigation controller are passed to the update actions dialog, so changes
 * made there reach state outside this row.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.activity.compose.LocalActivity

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.util.getDurationStringFor
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

// Lays out one affected component with its name, start and end times and duration;
// for resolved incidents it also offers the update actions dialog.
@Composable
fun AffectedComponentRow(
    model: IncidentsViewModel,
    components: IncidentAffectedComponents,
    isFeasibleToWrite: Boolean,
    showUpdatePopup: MutableState<Boolean>,
    updatedStartTime: MutableState<String?>,
    showUpdateStatusDialog: Boolean,
    controller: NavHostController,
) {
    // Each row remembers its own dialog state, so opening the menu on one row leaves other rows'
    // dialogs closed; the state survives recomposition but not leaving the composition.
    val dialogState = remember { mutableStateOf(UpdateActionDialogState()) }
    // Puts the tapped component into the state so the dialog acts on this component and not on
    // another row's.
    val openUpdateActionsDialog = { component: IncidentAffectedComponents ->
        dialogState.value = UpdateActionDialogState(incidentAffectedComponent = component, isVisible = true)
    }

    Column(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With the menu cell present, the weights 3.5 and 0.5 give the name seven eighths of
            // the width and the icon one eighth. Without the menu, this is the only weighted child
            // and takes the full width.
            Row(
                modifier = Modifier.weight(3.5f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = components.displayName.toString(),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 10.dp)
                )
            }

            // The menu appears only when the app is not read-only, the incident status is exactly
            // the lowercase string "resolved" and the component has a start time. A start time of
            // "" still passes this check, although the start line below is hidden for it.
            if (!isReadOnly() && model.incidentsStatus == "resolved" && components.startTime != null) {
                Row(
                    modifier = Modifier
                        .weight(0.5f)
                        .clickable(
                            indication = null,
                            interactionSource = remember {
                                // Together with indication = null, a remembered interaction source
                                // makes the tap show no ripple, and the same source is kept across
                                // recompositions.
                                MutableInteractionSource()
                            }) {
                            openUpdateActionsDialog(components)
                        },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_more_right_aligned),
                        contentDescription = stringResource(R.string.view_more),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
                    )

                    // The dialog is composed only while the state marks it visible. The remembered
                    // false flag is created here, so it starts false each time the dialog enters
                    // composition.
                    if (dialogState.value.isVisible) {
                        UpdateActionsDialog(dialogState, remember { mutableStateOf(false) }, model, showUpdatePopup, false, showUpdateStatusDialog, controller)
                    }
                    // A removal picked in the menu asks first.
                    if (dialogState.value.action == "delete") {
                        // The confirmation dialog reads the same state as the menu, so it appears
                        // after the menu has set the action to "delete". It receives the hosting
                        // activity from the composition.
                        ConfirmationActionsDialog(dialogState, model, LocalActivity.current as Activity)
                    }
                }
            }
        }

        // Both null and empty start times skip this line, so the !! below cannot fail.
        if (components.startTime != "" && components.startTime != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // When parsing gives null, neither the icon nor the text is drawn. The row is
                // still composed, so its 16 dp bottom padding remains as a blank gap.
                val dateTexts = parseDateTimeString(components.startTime!!)

                if (dateTexts != null) {
                    Image(
                        painter = painterResource(
                            if (!isDarkTheme()) R.drawable.ic_start_time
                            else R.drawable.ic_start_time_dark
                        ),
                        contentDescription = stringResource(R.string.started_on)
                    )
                    Text(
                        text = dateTexts,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 15.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp)
                    )
                }

            }
        }


        // The end time line follows the same rules as the start line: null or empty skips it, and
        // a parse failure leaves only the padded empty row.
        if (components.endTime != "" && components.endTime != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Uses the resolved-on icon and label, paired with the parsed end time.
                val dateTexts: String? = parseDateTimeString(components.endTime!!)

                if (dateTexts != null) {
                    Image(
                        painter = painterResource(
                            if (!isDarkTheme()) R.drawable.ic_end_time
                            else R.drawable.ic_end_time_dark
                        ),
                        contentDescription = stringResource(R.string.resolved_on)
                    )
                    Text(
                        text = dateTexts,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 15.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp)
                    )
                }
            }
        }

        // The duration line depends on the millisecond start value, not on the start time string.
        // It can therefore appear even when the start line above is hidden.
        if (components.startTimeMillis != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                components.startTimeMillis?.let {

                    Image(
                        painter = painterResource(
                            if (!isDarkTheme()) R.drawable.ic_duration
                            else R.drawable.ic_duration_dark
                        ),
                        contentDescription = stringResource(R.string.duration)
                    )

                    // The start is converted with toLong() and the end is converted from its date
                    // string. A null end time passes null as the end. An empty end time is not
                    // filtered here, unlike the end line above, so "" is handed to getLongOfDate.
                    val duration = getDurationStringFor(
                        it.toLong(), components.endTime?.let { getLongOfDate(it) }
                    )

                    Text(
                        text = duration,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 15.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp)
                    )
                }

            }
        }
    }
}
