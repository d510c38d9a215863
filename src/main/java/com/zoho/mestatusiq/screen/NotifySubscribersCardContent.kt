/*
 * Lays out the notify-subscribers form's options as two parallel sections, email then SMS. Each
 * section has a title row with a select-all or select-none toggle and five option fields bound to
 * fields of model.notifySubscribersForm. Unless the chosen frequency equals the daily Frequency,
 * it also shows a list of reminder fields with add or remove icons. Option values live in the view
 * model's form, and the reminder lists are MutableState objects supplied by the caller, so the
 * class holds no state itself. Clicks go to callable classes: ToggleAllSubscribersAction flips a
 * whole group, and ReminderFieldIconAction receives a reminder list state.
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.SubscriberSelectionCheck
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.ui.theme.ColorKt
import com.zoho.mestatusiq.util.getFrequencyLabelAndMaxValue
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Card content with the email and SMS notification options of the notify subscribers form.
 */
class NotifySubscribersCardContent(
    private val fieldHorizontalPadding: Dp,
    private val fieldVerticalPadding: Dp,
    private val model: MaintenanceViewModel,
    private val context: Context,
    private val labelHorizontalPadding: Dp,
    private val labelVerticalPadding: Dp,
    private val emailReminderFields: MutableState<List<FieldState<String>>>,
    private val smsReminderFields: MutableState<List<FieldState<String>>>,
) {

    /**
     * Emits its elements in order into the surrounding layout: the email title row, five email
     * fields, optional email reminders, a divider, then the same sequence for SMS, ending with a
     * spacer.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // derivedStateOf recomputes the check only when snapshot state it reads changes.
            // remember keeps the derived object across recompositions, so the label below updates
            // without rebuilding the calculation each time. Its value is cast to Boolean where it
            // is read.
            val allEmailSelected = remember { derivedStateOf(SubscriberSelectionCheck(model, 5)) }
            Text(
                text = stringResource(R.string.email_subscribers),
                modifier = Modifier.padding(horizontal = labelHorizontalPadding, vertical = labelVerticalPadding),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            // The label names what a click will do: when everything is already selected it offers
            // select none, otherwise select all. This matches ToggleAllSubscribersAction, which
            // writes the negation of this same derived value. The click has its own interaction
            // source and a null indication, so no ripple is drawn.
            Text(
                text = if (allEmailSelected.value as Boolean) {
                    stringResource(R.string.select_none)
                } else {
                    stringResource(R.string.select_all)
                },
                modifier = Modifier
                    .padding(horizontal = labelHorizontalPadding, vertical = labelVerticalPadding)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(model) { ToggleAllSubscribersAction(allEmailSelected, model, 0) },
                    ),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
            )
        }
        // All five email option fields share the dark-theme flag, the form object and the same
        // padding; only the label and the bound field differ between them.
        TextField(
            isDarkTheme(),
            stringResource(R.string.notify_subscribers_now),
            model.notifySubscribersForm,
            Modifier.padding(horizontal = fieldHorizontalPadding, vertical = fieldVerticalPadding),
            model.notifySubscribersForm.notifyEmailSubscribersNow,
        ).Field()
        // The label comes from String.format, which substitutes the one_hour string into the
        // notify_subscribers_starts pattern using the default locale.
        TextField(
            isDarkTheme(),
            String.format(
                context.getString(R.string.notify_subscribers_starts),
                context.getString(R.string.one_hour),
            ),
            model.notifySubscribersForm,
            Modifier.padding(horizontal = fieldHorizontalPadding, vertical = fieldVerticalPadding),
            model.notifySubscribersForm.notifyEmailSubscribers1Hour,
        ).Field()
        // Only this option gets a sixth argument: true whenever the form's frequency does not
        // equal a Frequency built from id 1 and the localized daily label. This is the same test
        // that gates the reminder section below.
        TextField(
            isDarkTheme(),
            String.format(
                context.getString(R.string.notify_subscribers_starts),
                context.getString(R.string.twenty_four_hours),
            ),
            model.notifySubscribersForm,
            Modifier.padding(horizontal = fieldHorizontalPadding, vertical = fieldVerticalPadding),
            model.notifySubscribersForm.notifyEmailSubscribers24Hours,
            model.notifySubscribersForm.frequency.state.value != Frequency(1, context.getString(R.string.daily)),
        ).Field()
        TextField(
            isDarkTheme(),
            stringResource(R.string.notify_subscribers_maintenance_starts),
            model.notifySubscribersForm,
            Modifier.padding(horizontal = fieldHorizontalPadding, vertical = fieldVerticalPadding),
            model.notifySubscribersForm.notifyEmailSubscribersWhenMaintenanceStarts,
        ).Field()
        TextField(
            isDarkTheme(),
            stringResource(R.string.notify_subscribers_maintenance_ends),
            model.notifySubscribersForm,
            Modifier.padding(horizontal = fieldHorizontalPadding, vertical = fieldVerticalPadding),
            model.notifySubscribersForm.notifyEmailSubscribersWhenMaintenanceEnds,
        ).Field()
        // Reminder rows appear only for a frequency other than that daily Frequency. The test uses
        // equals, so it depends on Frequency's equality and on the stored label matching the
        // current locale's daily string.
        if (model.notifySubscribersForm.frequency.state.value != Frequency(1, context.getString(R.string.daily))) {
            Text(
                text = stringResource(R.string.notify_before_maintenance_starts),
                modifier = Modifier.padding(horizontal = labelHorizontalPadding, vertical = labelVerticalPadding),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                style = MaterialTheme.typography.labelSmall,
            )
            Column {
                // The state value is cast to a nullable Frequency, so a null selection passes a
                // null id to getFrequencyLabelAndMaxValue. The returned pair supplies the label
                // shared by every reminder field and the maximum handed to each icon action.
                val frequency = model.notifySubscribersForm.frequency.state.value as Frequency?
                val (frequencyLabel, maxValue) = getFrequencyLabelAndMaxValue(frequency?.frequencyId, context)
                // Reading emailReminderFields.value here subscribes this composable to that state,
                // so replacing the list recomposes the rows at the new size; one row is drawn per
                // FieldState, in list order.
                emailReminderFields.value.forEachIndexed { index, fieldState ->
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        TextField(
                            isDarkTheme(),
                            frequencyLabel,
                            model.notifySubscribersForm,
                            Modifier.weight(0.7f).padding(horizontal = labelHorizontalPadding, vertical = labelVerticalPadding),
                            fieldState,
                        ).Field()
                        // The first row shows an add icon until five fields exist, the others a close icon
                        Icon(
                            painter = painterResource(
                                if (index == 0 && emailReminderFields.value.size < 5) R.drawable.ic_add else R.drawable.ic_close_small
                            ),
                            contentDescription = stringResource(R.string.create_incidents),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = 16.dp)
                                .clickable(
                                    onClick = remember(index, maxValue) {
                                        // Remembered per index and maxValue, so a row keeps its
                                        // handler until its position or the frequency's maximum
                                        // changes. The MutableState itself is passed rather than
                                        // its current list.
                                        ReminderFieldIconAction(index, emailReminderFields, maxValue, 4)
                                    },
                                ),
                            tint = MaterialTheme.colorScheme.secondary,
                        )
                    }
                }
            }
            // This spacer sits inside the frequency condition, so it is drawn only when the email
            // reminders are.
            Spacer(Modifier.height(8.dp))
        }
        // Separates the email and SMS sections, using the same theme rule: light gray in light
        // theme, faint onSecondaryColor in dark theme.
        HorizontalDivider(
            modifier = Modifier.padding(top = 10.dp, bottom = 16.dp),
            thickness = 0.4.dp,
            color = if (!isDarkTheme()) Color.LightGray else Color(ColorKt.onSecondaryColor.toULong()).copy(alpha = 0.2f),
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Same derived selection check as the email row, built with a different second
            // argument and again remembered once for this slot.
            val allSmsSelected = remember { derivedStateOf(SubscriberSelectionCheck(model, 6)) }
            Text(
                text = stringResource(R.string.sms_subscribers),
                modifier = Modifier.padding(horizontal = labelHorizontalPadding, vertical = labelVerticalPadding),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            // The toggle passes kind 3, which falls through to the else branch of
            // ToggleAllSubscribersAction and writes the five SMS options of the notify form.
            Text(
                text = if (allSmsSelected.value as Boolean) {
                    stringResource(R.string.select_none)
                } else {
                    stringResource(R.string.select_all)
                },
                modifier = Modifier
                    .padding(horizontal = labelHorizontalPadding, vertical = labelVerticalPadding)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(model) { ToggleAllSubscribersAction(allSmsSelected, model, 3) },
                    ),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
            )
        }
        // The SMS options mirror the email ones field for field, bound to the notifySMSSubscribers
        // members of the same form.
        TextField(
            isDarkTheme(),
            stringResource(R.string.notify_subscribers_now),
            model.notifySubscribersForm,
            Modifier.padding(horizontal = fieldHorizontalPadding, vertical = fieldVerticalPadding),
            model.notifySubscribersForm.notifySMSSubscribersNow,
        ).Field()
        TextField(
            isDarkTheme(),
            String.format(
                context.getString(R.string.notify_subscribers_starts),
                context.getString(R.string.one_hour),
            ),
            model.notifySubscribersForm,
            Modifier.padding(horizontal = fieldHorizontalPadding, vertical = fieldVerticalPadding),
            model.notifySubscribersForm.notifySMSSubscribers1Hour,
        ).Field()
        // As on the email side, only the 24-hour option passes the frequency comparison as an
        // extra argument.
        TextField(
            isDarkTheme(),
            String.format(
                context.getString(R.string.notify_subscribers_starts),
                context.getString(R.string.twenty_four_hours),
            ),
            model.notifySubscribersForm,
            Modifier.padding(horizontal = fieldHorizontalPadding, vertical = fieldVerticalPadding),
            model.notifySubscribersForm.notifySMSSubscribers24Hours,
            model.notifySubscribersForm.frequency.state.value != Frequency(1, context.getString(R.string.daily)),
        ).Field()
        TextField(
            isDarkTheme(),
            stringResource(R.string.notify_subscribers_maintenance_starts),
            model.notifySubscribersForm,
            Modifier.padding(horizontal = fieldHorizontalPadding, vertical = fieldVerticalPadding),
            model.notifySubscribersForm.notifySMSSubscribersWhenMaintenanceStarts,
        ).Field()
        TextField(
            isDarkTheme(),
            stringResource(R.string.notify_subscribers_maintenance_ends),
            model.notifySubscribersForm,
            Modifier.padding(horizontal = fieldHorizontalPadding, vertical = fieldVerticalPadding),
            model.notifySubscribersForm.notifySMSSubscribersWhenMaintenanceEnds,
        ).Field()
        // The same daily-frequency test is evaluated again here, so the email and SMS reminder
        // sections show or hide together.
        if (model.notifySubscribersForm.frequency.state.value != Frequency(1, context.getString(R.string.daily))) {
            Text(
                text = stringResource(R.string.notify_before_maintenance_starts),
                modifier = Modifier.padding(horizontal = labelHorizontalPadding, vertical = labelVerticalPadding),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                style = MaterialTheme.typography.labelSmall,
            )
            Column {
                val frequency = model.notifySubscribersForm.frequency.state.value as Frequency?
                val (frequencyLabel, maxValue) = getFrequencyLabelAndMaxValue(frequency?.frequencyId, context)
                smsReminderFields.value.forEachIndexed { index, fieldState ->
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The SMS reminder fields get only horizontal label padding, while the
                        // email ones also get vertical label padding.
                        TextField(
                            isDarkTheme(),
                            frequencyLabel,
                            model.notifySubscribersForm,
                            Modifier.weight(0.7f).padding(horizontal = labelHorizontalPadding),
                            fieldState,
                        ).Field()
                        // The first row shows an add icon until five fields exist, the others a close icon
                        Icon(
                            painter = painterResource(
                                if (index == 0 && smsReminderFields.value.size < 5) R.drawable.ic_add else R.drawable.ic_close_small
                            ),
                            contentDescription = stringResource(R.string.create_incidents),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = 16.dp)
                                .clickable(
                                    onClick = remember(index, maxValue) {
                                        // Same handler pattern as the email rows, but bound to
                                        // smsReminderFields with a different last argument.
                                        ReminderFieldIconAction(index, smsReminderFields, maxValue, 5)
                                    },
                                ),
                            tint = MaterialTheme.colorScheme.secondary,
                        )
                    }
                }
            }
        }
        // Drawn outside the SMS frequency condition, so this final spacer appears even when the
        // SMS reminders are hidden.
        Spacer(Modifier.height(8.dp))
    }
}
