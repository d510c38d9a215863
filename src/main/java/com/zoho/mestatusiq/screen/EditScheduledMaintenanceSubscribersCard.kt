/*
 * Renders the subscriber-notification part of the edit-maintenance form for one channel, e-mail or
 * SMS, which subscriberType fixes for the life of the card. A header row shows the channel title
 * and a select-all or select-none toggle. The toggle's label follows a derived state computed by
 * SubscriberSelectionCheck, and its clicks go to ToggleAllSubscribersAction. Five notification
 * fields follow, each bound to the matching channel's FieldState in model.editMaintenanceForm.
 * Unless the form's frequency equals Frequency(1, localized daily label), reminder rows are drawn
 * from the shared fieldStates list, with a limit from getFrequencyLabelAndMaxValue pushed into
 * every row's validators and add or close icons that hand the list to ReminderFieldIconAction.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.validators.RangeValidator
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.SubscriberSelectionCheck
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.util.getFrequencyLabelAndMaxValue
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Holds paddings as Float dp amounts, the view model whose editMaintenanceForm supplies every
 * bound field, and fieldStates, a list the caller owns that the reminder rows read and the icon
 * actions receive; the card keeps no mutable state of its own.
 */
class EditScheduledMaintenanceSubscribersCard(
    private val fieldHorizontal: Float,
    private val fieldVertical: Float,
    private val model: MaintenanceViewModel,
    private val context: Context,
    private val labelHorizontal: Float,
    private val labelVertical: Float,
    private val fieldStates: MutableState<List<FieldState<String>>>,
    // 0 shows the e-mail subscriber options, any other value the SMS ones
    private val subscriberType: Int
) {

    /**
     * Must run inside a Column, because it emits its header row, fields and reminder section
     * straight into the caller's ColumnScope in that order.
     */
    @Composable
    fun ColumnScope.invoke() {
        val isEmail = subscriberType == 0

        val editMaintenanceForm = model.editMaintenanceForm
        // SubscriberSelectionCheck serves as the derived-state calculation, so isEditing
        // recomputes when the state it reads changes; it is remembered without keys, so the model
        // and channel code (1 for e-mail, 2 for SMS) from the first composition stay in use.
        val isEditing = remember { derivedStateOf(SubscriberSelectionCheck(model, if (isEmail) 1 else 2)) }

        Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            Text(
                text = stringResource(if(isEmail) R.string.email_subscribers else R.string.sms_subscribers),
                modifier = Modifier.padding(horizontal = labelHorizontal.dp, vertical = labelVertical.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
            // Reads select none while isEditing is true and select all otherwise, so the label
            // flips as soon as the derived state changes.
            Text(
                text = if (isEditing.value) stringResource(R.string.select_none) else stringResource(R.string.select_all),
                modifier = Modifier
                    .padding(horizontal = labelHorizontal.dp, vertical = labelVertical.dp)
                    .clickable(
                        interactionSource = remember {
                            // The remembered interaction source keeps one instance across
                            // recompositions, and indication = null draws no ripple on click.
                            MutableInteractionSource()
                        },
                        indication = null,
                        onClick = remember(model) {
                            // Built once per model, the action receives the isEditing state object
                            // rather than its current Boolean, along with the same channel code
                            // used for the check above.
                            ToggleAllSubscribersAction(
                                isEditing,
                                model,
                                if (isEmail) 1 else 2
                            )
                        }
                    ),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )
        }
        // Each notification field binds to its channel's own FieldState in editMaintenanceForm, so
        // e-mail and SMS choices are stored apart even though they share layout.
        TextField(
            isDarkTheme(),

            stringResource(if(isEmail) R.string.notify_subscribers_now else R.string.notify_subscribers_now),
            editMaintenanceForm, modifier = Modifier.padding(horizontal = fieldHorizontal.dp, vertical = fieldVertical.dp), fieldState = if (isEmail) model.editMaintenanceForm.notifyEmailSubscribersNow else model.editMaintenanceForm.notifySMSSubscribersNow
        ).Field()
        // The label fills the notify_subscribers_starts template with the one-hour string via
        // String.format; the next field reuses that template with the 24-hour string.
        TextField(
            isDarkTheme(),
            String.format(
                context.getString(R.string.notify_subscribers_starts),
                context.getString(R.string.one_hour)
            ),
            editMaintenanceForm, modifier = Modifier.padding(
                horizontal = fieldHorizontal.dp,
                vertical = fieldVertical.dp
            ), fieldState = if (isEmail) model.editMaintenanceForm.notifyEmailSubscribers1Hour else model.editMaintenanceForm.notifySMSSubscribers1Hour
        ).Field()
        // Disabled while frequency equals Frequency(1, localized daily label), the same test that
        // hides the reminder section below; for any other value, null included, the field stays
        // enabled.
        TextField(
            isDarkTheme(),
            String.format(
                context.getString(R.string.notify_subscribers_starts),
                context.getString(R.string.twenty_four_hours)
            ),
            editMaintenanceForm, modifier = Modifier.padding(
                horizontal = fieldHorizontal.dp,
                vertical = fieldVertical.dp
            ), fieldState = if (isEmail) model.editMaintenanceForm.notifyEmailSubscribers24Hours else model.editMaintenanceForm.notifySMSSubscribers24Hours, isEnabled = model.editMaintenanceForm.frequency.state.value != Frequency(1, context.getString(R.string.daily))
        ).Field()
        // The start and end notices carry no frequency condition and appear for every frequency.
        TextField(
            isDarkTheme(),

            stringResource(R.string.notify_subscribers_maintenance_starts),
            editMaintenanceForm, modifier = Modifier.padding(horizontal = fieldHorizontal.dp, vertical = fieldVertical.dp), fieldState = if (isEmail) model.editMaintenanceForm.notifyEmailSubscribersWhenMaintenanceStarts else model.editMaintenanceForm.notifySMSSubscribersWhenMaintenanceStarts
        ).Field()
        TextField(
            isDarkTheme(),

            stringResource(R.string.notify_subscribers_maintenance_ends),
            editMaintenanceForm, modifier = Modifier.padding(horizontal = fieldHorizontal.dp, vertical = fieldVertical.dp), fieldState = if (isEmail) model.editMaintenanceForm.notifyEmailSubscribersWhenMaintenanceEnds else model.editMaintenanceForm.notifySMSSubscribersWhenMaintenanceEnds
        ).Field()
        // A null frequency is not equal to the daily Frequency, so the reminder section is shown
        // in that case too.
        if (model.editMaintenanceForm.frequency.state.value != Frequency(1, context.getString(R.string.daily))) {
            Text(
                text = stringResource(R.string.notify_before_maintenance_starts),
                modifier = Modifier.padding(horizontal = labelHorizontal.dp, vertical = labelVertical.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                style = MaterialTheme.typography.labelSmall,
                lineHeight = 20.sp
            )
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The safe cast lets a null frequency pass a null id; the pair's first value
                // becomes each row's label and the second the upper limit.
                val frequencyText =
                    getFrequencyLabelAndMaxValue(
                        (model.editMaintenanceForm.frequency.state.value as Frequency?)?.frequencyId,
                        context
                    )
                val labelFrequency = frequencyText.first
                // toInt turns the second pair value into the bound used by every RangeValidator
                // and passed to each icon action.
                val maxFrequency = frequencyText.second.toInt()
                // Rows added under another frequency take this one's limit too.
                LaunchedEffect(maxFrequency) {
                    // Clearing before adding leaves exactly one RangeValidator on each existing
                    // row after a pass, dropping any other validator those FieldStates held; the
                    // effect reruns only when maxFrequency changes, so a limit moving from A to B
                    // rewrites every row once.
                    fieldStates.value.forEach { it.validators.clear(); it.validators.add(RangeValidator(maxFrequency)) }
                }

                // Rows follow the list held in fieldStates, so replacing that MutableState's value
                // redraws them, while typing in a row only touches that row's FieldState.
                fieldStates.value.forEachIndexed { index, field ->
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // onChange is remembered per FieldState, so a row keeps the same lambda
                        // for as long as its FieldState stays in the list.
                        TextField(
                            isDarkTheme(),
                            labelFrequency,
                            editMaintenanceForm,
                            Modifier
                                .weight(.7f)
                                .padding(horizontal = labelHorizontal.dp, vertical = labelVertical.dp),
                            field,
                            // Each row writes through its own FieldState; a reminder may stay empty.
                            onChange = remember(field) {
                                { value: Any ->
                                    field.state.value = value.toString()
                                    null
                                }
                            },
                            required = false
                        ).Field()
                        // Only row 0 can show the add icon, and only while fewer than 5 rows
                        // exist: with 3 rows, row 0 shows add and rows 1 and 2 show close; with 5
                        // rows, every row shows close.
                        Icon(
                            painter = painterResource(if (index == 0 && fieldStates.value.size < 5) R.drawable.ic_add else R.drawable.ic_close_small),
                            contentDescription = stringResource(R.string.create_incidents),
                            modifier = Modifier
                                .align(Alignment.Top)
                                .padding(end = 16.dp)
                                .clickable(
                                    onClick = remember(index, maxFrequency) {
                                        // Rebuilt when the row index or the limit changes, the
                                        // action gets the shared list, the current maxFrequency
                                        // and a channel code of 2 for e-mail or 3 for SMS, which
                                        // differs from the 1 or 2 given to the toggle and the
                                        // check above.
                                        ReminderFieldIconAction(
                                            index,
                                            fieldStates,
                                            maxFrequency,
                                            if (isEmail) 2 else 3
                                        )
                                    }
                                ),
                            tint = MaterialTheme.colorScheme.secondary
                        )
                    }
                }
            }
        }
        // Adds 8 dp below the card whether or not the reminder section was drawn.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
