/*
 * Builds the notification part of a maintenance form card as a composable lambda that a caller
 * runs inside a Column. The instance's isEmailSubscriber flag picks either the email branch or the
 * SMS branch. Each branch draws a header row with a select-all toggle, then five option fields
 * bound to the view model's createMaintenanceForm, then an editable list of "notify before start"
 * rows unless the form's frequency equals the daily Frequency. That list lives in the caller-owned
 * fieldStates, and every add, remove or revalidation assigns a new list to fieldStates.value so
 * Compose sees the change.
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
import androidx.compose.runtime.mutableStateOf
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
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.composeformlibrary.validators.RangeValidator
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.util.getFrequencyLabelAndMaxValue
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel

/**
 * Card content with the notification options for email or SMS subscribers of a maintenance.
 */
class NotifySubscribersSection(
    private val fieldHorizontalPadding: Float,
    private val fieldVerticalPadding: Float,
    private val model: CreateIncidentViewModel,
    private val context: Context,
    private val headerHorizontalPadding: Float,
    private val headerVerticalPadding: Float,
    private val fieldStates: MutableState<List<FieldState<String>>>,
    private val isEmailSubscriber: Boolean
) {

    /**
     * The class has no mutable fields of its own, so every value this lambda edits lives in model,
     * in fieldStates or in state remembered at its call sites. The trailing Spacer is drawn after
     * whichever branch runs.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        if (isEmailSubscriber) {
            // SpaceBetween pushes the title to the start and the toggle label to the end of this
            // full-width row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The header reads whether all five email options are on (type 1) and its toggle
                // sets all five to the opposite. Because derivedStateOf reads their states, the
                // label follows changes from either the toggle or the fields below.
                val allSelected = remember {
                    // remember without keys creates this derived state once for this call site. A
                    // fresh action object is built inside each evaluation with the same model and
                    // type. The as Boolean cast throws if the action returns anything that is not
                    // a Boolean.
                    derivedStateOf { CreateMaintenanceSubscriberAction(model, 1)() as Boolean }
                }

                // The title uses onPrimary, the same colour as the "notify before" label further
                // down, while the toggle label uses secondary.
                Text(
                    text = stringResource(R.string.email_subscribers),
                    modifier = Modifier
                        .padding(
                            horizontal = headerHorizontalPadding.dp,
                            vertical = headerVerticalPadding.dp
                        ),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )

                // With indication set to null, a tap shows no ripple. The label reads "select
                // none" while all five are on.
                Text(
                    text = if (allSelected.value) stringResource(R.string.select_none) else stringResource(
                        R.string.select_all
                    ),
                    modifier = Modifier
                        .padding(
                            horizontal = headerHorizontalPadding.dp,
                            vertical = headerVerticalPadding.dp
                        )
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = CreateMaintenanceSubscriberToggle(allSelected, model, 1)
                        ),
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )
            }

            // Each option field gets the whole form plus one field of that form, so what the user
            // sets is stored on createMaintenanceForm and not in this class.
            TextField(
                isDarkTheme(),
                stringResource(R.string.notify_subscribers_now),
                model.createMaintenanceForm,
                modifier = Modifier
                    .padding(
                        horizontal = fieldHorizontalPadding.dp,
                        vertical = fieldVerticalPadding.dp
                    ),
                model.createMaintenanceForm.notifyEmailSubscribersNow
            ).Field()
            // The label comes from String.format over a template and a duration string, both read
            // through context instead of stringResource. The 24-hour field below reuses the same
            // template.
            TextField(
                isDarkTheme(),
                String.format(
                    context.getString(R.string.notify_subscribers_starts),
                    context.getString(R.string.one_hour)
                ),
                model.createMaintenanceForm,
                modifier = Modifier
                    .padding(
                        horizontal = fieldHorizontalPadding.dp,
                        vertical = fieldVerticalPadding.dp
                    ),
                model.createMaintenanceForm.notifyEmailSubscribers1Hour
            ).Field()

            // The extra final argument is true whenever the current frequency is not equal to
            // Frequency(1, daily label). The daily label is read from context on each composition,
            // so the test depends on Frequency's equals and on the string for the current locale.
            TextField(
                isDarkTheme(),
                String.format(
                    context.getString(R.string.notify_subscribers_starts),
                    context.getString(R.string.twenty_four_hours)
                ),
                model.createMaintenanceForm,
                modifier = Modifier
                    .padding(
                        horizontal = fieldHorizontalPadding.dp,
                        vertical = fieldVerticalPadding.dp
                    ),
                model.createMaintenanceForm.notifyEmailSubscribers24Hours,
                model.createMaintenanceForm.frequency.state.value != Frequency(1, context.getString(R.string.daily))
            ).Field()

            // The start and end fields need no frequency check and pass only their own form field.
            TextField(
                isDarkTheme(),
                stringResource(R.string.notify_subscribers_maintenance_starts),
                model.createMaintenanceForm,
                modifier = Modifier
                    .padding(
                        horizontal = fieldHorizontalPadding.dp,
                        vertical = fieldVerticalPadding.dp
                    ),
                model.createMaintenanceForm.notifyEmailSubscribersWhenMaintenanceStarts
            ).Field()

            TextField(
                isDarkTheme(),
                stringResource(R.string.notify_subscribers_maintenance_ends),
                model.createMaintenanceForm,
                modifier = Modifier
                    .padding(
                        horizontal = fieldHorizontalPadding.dp,
                        vertical = fieldVerticalPadding.dp
                    ),
                model.createMaintenanceForm.notifyEmailSubscribersWhenMaintenanceEnds
            ).Field()

            // Remembered outside the frequency check, so it keeps the last applied max value while
            // the list is hidden for daily. Null means no max value has been applied yet at this
            // call site.
            val appliedMaxValue = remember { mutableStateOf<Any?>(null) }
            // This is the same daily test as the 24-hour field. When it fails, the whole "notify
            // before" block, including its LaunchedEffect, leaves the composition.
            if(model.createMaintenanceForm.frequency.state.value!=Frequency(1,context.getString(R.string.daily))) {
                // as Frequency? only lets a Frequency or null through; any other non-null value
                // throws. A null frequency passes a null id to the helper.
                var frequency = model.createMaintenanceForm.frequency.state.value as Frequency?

                var frequencyLabelAndMaxValue =
                    getFrequencyLabelAndMaxValue(frequency?.frequencyId, context)
                // The helper's pair gives, first, the label shown on every row field and, second,
                // the max value passed to each RangeValidator.
                val frequencyLabel = frequencyLabelAndMaxValue.first
                val frequencyMaxValue = frequencyLabelAndMaxValue.second
                // Keyed on the max value, so the effect runs on first entry into this block, again
                // each time the max value changes, and again after a return from daily.
                LaunchedEffect(frequencyMaxValue) {
                    // On the first run appliedMaxValue is null, so the rows keep the validators
                    // they were built with and only the value is recorded. If it later holds, say,
                    // 24 and the new max is 7, the two differ and every row is rebuilt. A rerun
                    // with an equal value changes nothing.
                    if (appliedMaxValue.value != null && appliedMaxValue.value != frequencyMaxValue) {
                        // Each row keeps its own text state object, so typed values survive. Each
                        // row also gets a fresh list holding a single RangeValidator for the new
                        // max, and any other validators it had are dropped.
                        fieldStates.value = fieldStates.value.map { FieldState(it.state, mutableListOf(RangeValidator(frequencyMaxValue))) }
                    }
                    // This is recorded after the optional rebuild so the next comparison is made
                    // against the max value now in force.
                    appliedMaxValue.value = frequencyMaxValue
                }

                // The explicit fontSize and lineHeight take precedence over those parts of the
                // labelSmall style.
                Text(
                    text = stringResource(R.string.notify_before_maintenance_starts),
                    modifier = Modifier.padding(
                        horizontal = headerHorizontalPadding.dp,
                        vertical = headerVerticalPadding.dp
                    ),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.labelSmall
                )
                // The rows stack in their own Column inside the caller's ColumnScope, so the icons
                // can align within each Row.
                Column(modifier = Modifier) {
                    // Rows are drawn from fieldStates.value by position with no key. After a
                    // removal, the rows that follow move up into the composition slots of the rows
                    // above them.
                    fieldStates.value.forEachIndexed { index, fieldListState ->
                        Row(
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                        ) {
                            // As the only weighted child, the field takes all width the icon
                            // leaves. onChange writes the new text into that row's own state
                            // object, which is the same object the list holds, so typing needs no
                            // list replacement.
                            TextField(
                                isDarkTheme(),
                                frequencyLabel,
                                model.createMaintenanceForm,
                                modifier = Modifier
                                    .weight(0.7f)
                                    .padding(
                                        horizontal = headerHorizontalPadding.dp,
                                        vertical = headerVerticalPadding.dp
                                    ),
                                fieldState = fieldListState,
                                onChange = { value ->
                                    fieldListState.state.value = value.toString()
                                    null
                                },
                                required = false
                            ).Field()

                            // The icon is an add sign only on the first row while fewer than five
                            // rows exist. Every other row, and the first row once there are five,
                            // shows a close sign. With three rows, row 0 shows add and rows 1 and
                            // 2 show close; with five rows, all five show close.
                            Icon(
                                painter = painterResource(
                                    if (index == 0 && fieldStates.value.size < 5) R.drawable.ic_add
                                    else R.drawable.ic_close_small
                                ),
                                contentDescription = stringResource(R.string.create_incidents),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(end = 16.dp)
                                    .clickable {
                                        // The first row adds another entry while fewer than five exist; every other icon removes its row
                                        val updated = fieldStates.value.toMutableList()
                                        // The test is made on a copy of the current list and uses
                                        // the same condition as the icon, so a tap always does
                                        // what the drawn icon shows. With five rows, a tap on the
                                        // first row removes it.
                                        if (index == 0 && updated.size < 5) {
                                            // New rows start with empty text and take the max
                                            // value of the frequency selected now. Rows added
                                            // earlier take the new max value when it changes.
                                            updated.add(FieldState(mutableStateOf(""), mutableListOf(RangeValidator(frequencyMaxValue))))
                                        } else {
                                            // index is the position captured when this row was
                                            // composed. For example, tapping row 2 of four leaves
                                            // three rows, and the former row 3 is now at index 2.
                                            updated.removeAt(index)
                                        }
                                        // Assigning a new list, not mutating the old one in place,
                                        // is what makes the MutableState notify its readers and
                                        // redraw the rows.
                                        fieldStates.value = updated
                                    },
                                tint = MaterialTheme.colorScheme.secondary
                            )
                        }
                    }
                }
            }

        } else {
            // The SMS branch has the same layout as the email branch, but every option is bound to
            // the form's SMS fields and the header uses type 0.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // As in the email header, this tracks and toggles all five SMS options (type 0).
                val allSelected = remember {
                    // Type 0 goes both to the action read here and to the toggle below, so the
                    // label and the tap refer to the same set of options.
                    derivedStateOf { CreateMaintenanceSubscriberAction(model, 0)() as Boolean }
                }

                Text(
                    text = stringResource(R.string.sms_subscribers),
                    modifier = Modifier
                        .padding(
                            horizontal = headerHorizontalPadding.dp,
                            vertical = headerVerticalPadding.dp
                        ),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )

                // The toggle receives this branch's allSelected state and the model with type 0.
                // The label switches to "select none" once the derived state reads true.
                Text(
                    text = if (allSelected.value) stringResource(R.string.select_none) else stringResource(
                        R.string.select_all
                    ),
                    modifier = Modifier
                        .padding(
                            horizontal = headerHorizontalPadding.dp,
                            vertical = headerVerticalPadding.dp
                        )
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = CreateMaintenanceSubscriberToggle(allSelected, model, 0)
                        ),
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )
            }
            // Each field here mirrors its email counterpart and writes into the SMS property of
            // the same form object.
            TextField(
                isDarkTheme(),
                stringResource(R.string.notify_subscribers_now),
                model.createMaintenanceForm,
                modifier = Modifier
                    .padding(
                        horizontal = fieldHorizontalPadding.dp,
                        vertical = fieldVerticalPadding.dp
                    ),
                model.createMaintenanceForm.notifySMSSubscribersNow
            ).Field()

            TextField(
                isDarkTheme(),
                String.format(
                    context.getString(R.string.notify_subscribers_starts),
                    context.getString(R.string.one_hour)
                ),
                model.createMaintenanceForm,
                modifier = Modifier
                    .padding(
                        horizontal = fieldHorizontalPadding.dp,
                        vertical = fieldVerticalPadding.dp
                    ),
                model.createMaintenanceForm.notifySMSSubscribers1Hour
            ).Field()

            // This field gets the same not-daily flag as the email 24-hour field, computed from
            // the same frequency state.
            TextField(
                isDarkTheme(),
                String.format(
                    context.getString(R.string.notify_subscribers_starts),
                    context.getString(R.string.twenty_four_hours)
                ),
                model.createMaintenanceForm,
                modifier = Modifier
                    .padding(
                        horizontal = fieldHorizontalPadding.dp,
                        vertical = fieldVerticalPadding.dp
                    ),
                model.createMaintenanceForm.notifySMSSubscribers24Hours,
                model.createMaintenanceForm.frequency.state.value != Frequency(1, context.getString(R.string.daily))
            ).Field()

            // Like the email branch, the start and end fields carry no frequency condition.
            TextField(
                isDarkTheme(),
                stringResource(R.string.notify_subscribers_maintenance_starts),
                model.createMaintenanceForm,
                modifier = Modifier
                    .padding(
                        horizontal = fieldHorizontalPadding.dp,
                        vertical = fieldVerticalPadding.dp
                    ),
                model.createMaintenanceForm.notifySMSSubscribersWhenMaintenanceStarts
            ).Field()

            TextField(
                isDarkTheme(),
                stringResource(R.string.notify_subscribers_maintenance_ends),
                model.createMaintenanceForm,
                modifier = Modifier
                    .padding(
                        horizontal = fieldHorizontalPadding.dp,
                        vertical = fieldVerticalPadding.dp
                    ),
                model.createMaintenanceForm.notifySMSSubscribersWhenMaintenanceEnds
            ).Field()

            // This branch has its own remembered max value at its own call site. It stays null
            // until the block below first composes.
            val appliedMaxValue = remember { mutableStateOf<Any?>(null) }
            // When the frequency equals the daily Frequency, the label, the rows and the effect
            // below all leave the composition for this branch.
            if(model.createMaintenanceForm.frequency.state.value!=Frequency(1,context.getString(R.string.daily))) {
               // This is the same cast as in the email branch: null passes through, and any
               // non-Frequency value throws before the helper is called.
               var frequency = model.createMaintenanceForm.frequency.state.value as Frequency?

                var frequencyLabelAndMaxValue =
                    getFrequencyLabelAndMaxValue(frequency?.frequencyId, context)
                // This label is shown on every row field below.
                val frequencyLabel = frequencyLabelAndMaxValue.first
                // This max value feeds both the revalidation effect and the validator of any row
                // added later.
                val frequencyMaxValue = frequencyLabelAndMaxValue.second
                // On first entry the effect only records the max value. Later key changes rebuild
                // the rows, and a change back to a value already applied does nothing.
                LaunchedEffect(frequencyMaxValue) {
                    // A row list assigned by the caller before this first run keeps its
                    // validators, because appliedMaxValue is still null here.
                    if (appliedMaxValue.value != null && appliedMaxValue.value != frequencyMaxValue) {
                        // The text states are reused while the validator lists are replaced, so
                        // values already entered stay in place and are checked against the new
                        // max.
                        fieldStates.value = fieldStates.value.map { FieldState(it.state, mutableListOf(RangeValidator(frequencyMaxValue))) }
                    }
                    // This line runs on every effect pass, including the first, so later
                    // comparisons always start from a non-null value.
                    appliedMaxValue.value = frequencyMaxValue
                }

                // The label is shown once above the rows, even when the row list is empty.
                Text(
                    text = stringResource(R.string.notify_before_maintenance_starts),
                    modifier = Modifier.padding(
                        horizontal = headerHorizontalPadding.dp,
                        vertical = headerVerticalPadding.dp
                    ),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.labelSmall
                )
                // The rows go in a nested Column so each Row can weight its field and centre its
                // icon.
                Column(modifier = Modifier) {
                    // With no key, a removal shifts the later rows up by one position in the
                    // composition.
                    fieldStates.value.forEachIndexed { index, fieldListState ->
                        Row(
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                        ) {
                            // required = false is passed for each row field. Its label is the
                            // frequency label from the helper, so it follows the selected
                            // frequency.
                            TextField(
                                isDarkTheme(),
                                frequencyLabel,
                                model.createMaintenanceForm,
                                modifier = Modifier
                                    .weight(0.7f)
                                    .padding(
                                        horizontal = headerHorizontalPadding.dp,
                                        vertical = headerVerticalPadding.dp
                                    ),
                                fieldState = fieldListState,
                                onChange = { value ->
                                    fieldListState.state.value = value.toString()
                                    null
                                },
                                required = false
                            ).Field()

                            // The contentDescription uses the same string as in the email branch.
                            // The icon choice depends only on the row's index and the current list
                            // size.
                            Icon(
                                painter = painterResource(
                                    if (index == 0 && fieldStates.value.size < 5) R.drawable.ic_add
                                    else R.drawable.ic_close_small
                                ),
                                contentDescription = stringResource(R.string.create_incidents),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(end = 16.dp)
                                    .clickable {
                                        // The first row adds another entry while fewer than five exist; every other icon removes its row
                                        val updated = fieldStates.value.toMutableList()
                                        // The test reads the copied list's size, which equals the
                                        // size used when the icon was drawn in the last
                                        // composition.
                                        if (index == 0 && updated.size < 5) {
                                            // frequencyMaxValue is the value captured when this
                                            // row was last composed, so a new row is checked
                                            // against the frequency in force at that time.
                                            updated.add(FieldState(mutableStateOf(""), mutableListOf(RangeValidator(frequencyMaxValue))))
                                        } else {
                                            // A tap on any row other than an active add icon
                                            // removes exactly that row.
                                            updated.removeAt(index)
                                        }
                                        // The new list replaces the old one in a single
                                        // assignment, so readers see one change per tap.
                                        fieldStates.value = updated
                                    },
                                tint = MaterialTheme.colorScheme.secondary
                            )
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
    }

}
