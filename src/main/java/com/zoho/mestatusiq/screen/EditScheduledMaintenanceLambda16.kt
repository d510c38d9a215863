/*
 * Builds the incident edit form as a vertically scrolling column of five fields, all bound to the
 * shared model.editIncidentsForm: title text, severity chooser, start date-time, timezone chooser
 * and affected-components multi chooser. classId chooses between two layouts that differ in three
 * ways. Branch 0 adds the bottom system-bar inset, limits the date picker to now or later, and
 * passes status == "active" to the components field. The other branch skips the inset, limits the
 * picker to now or earlier, and tests status == "ongoing". Each field object is built and rendered
 * at once through Field() or MultiField().
 */
package com.zoho.mestatusiq.screen

import android.app.DatePickerDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.composeformlibrary.fields.ChooserField
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.composeformlibrary.fields.MultiChooserField
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * status is only compared with fixed string literals. classId has no default here, so every caller
 * must pick the layout.
 */
class EditScheduledMaintenanceLambda16(
    private val model: MaintenanceViewModel,
    private val status: String,
    private val classId: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only exactly 0 takes the first layout; every other value, negative ones included, falls
        // through to the second.
        when (classId) {
            0 -> {
                // The padding sits outside verticalScroll, so the scrolling content stays within
                // it. For example, with a 24dp bottom inset the bottom gap is 8dp plus 24dp, which
                // is 32dp.
                Column(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .padding(
                            bottom = WindowInsets.systemBars
                                .asPaddingValues().calculateBottomPadding()
                        )
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Field order here is the on-screen order. Each field gets the whole form plus
                    // the one form property it edits, so edits land in model.editIncidentsForm.
                    TextField(
                        isDarkTheme(), stringResource(R.string.incident_title),
                        model.editIncidentsForm, modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 8.dp
                        ), model.editIncidentsForm.title
                    ).Field()

                    ChooserField(isDarkTheme(), stringResource(R.string.incident_severity),
                        model.editIncidentsForm, modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 8.dp
                        ), model.editIncidentsForm.severity
                    )
                        .Field()

                    // remember keeps one handler instance across recompositions.
                    // System.currentTimeMillis() is read each time the handler runs on a dialog,
                    // not when it was remembered, so minDate is the moment of that call. Days
                    // before it cannot be picked, which keeps the start date in the future.
                    DateTimeField(
                        isDarkTheme(), stringResource(R.string.incident_started_at),
                        model.editIncidentsForm,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        model.editIncidentsForm.startDate,
                        themeResId = if (isDarkTheme()) R.style.CustomDatePickerDialogDark
                        else R.style.CustomDatePickerDialog,
                        startDateHandler = remember {
                            { dialog: DatePickerDialog ->
                                dialog.datePicker.minDate = System.currentTimeMillis()
                            }
                        },
                    ).Field()

                    ChooserField(
                        isDarkTheme(), stringResource(R.string.timezone),
                        model.editIncidentsForm, modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 8.dp
                        ), model.editIncidentsForm.timezone
                    )
                        .Field()

                    // The last argument is true only for an exact, case-sensitive match. "active"
                    // gives true, while "Active" or "ongoing" give false.
                    MultiChooserField(
                        isDarkTheme(), stringResource(R.string.affected_components),
                        model.editIncidentsForm,
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        model.editIncidentsForm.components, status == "active"
                    )
                        .MultiField()

                }
            }

            else -> {
                // Unlike branch 0, only the 8dp vertical padding applies here, with no system-bar
                // inset added at the bottom.
                Column(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextField(
                        isDarkTheme(), stringResource(R.string.incident_title),
                        model.editIncidentsForm, modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 8.dp
                        ), model.editIncidentsForm.title
                    ).Field()

                    ChooserField(isDarkTheme(), stringResource(R.string.incident_severity),
                        model.editIncidentsForm, modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 8.dp
                        ), model.editIncidentsForm.severity
                    )
                        .Field()

                    // This branch sets maxDate instead of minDate. Only dates up to the moment the
                    // handler runs can be chosen, the opposite limit to branch 0.
                    DateTimeField(
                        isDarkTheme(), stringResource(R.string.incident_started_at),
                        model.editIncidentsForm,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        model.editIncidentsForm.startDate,
                        themeResId = if (isDarkTheme()) R.style.CustomDatePickerDialogDark
                        else R.style.CustomDatePickerDialog,
                        startDateHandler = remember {
                            { dialog: DatePickerDialog ->
                                dialog.datePicker.maxDate = System.currentTimeMillis()
                            }
                        },
                    ).Field()

                    ChooserField(
                        isDarkTheme(), stringResource(R.string.timezone),
                        model.editIncidentsForm, modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 8.dp
                        ), model.editIncidentsForm.timezone
                    )
                        .Field()

                    // This branch compares against "ongoing", not "active", so the same status
                    // string can produce different flags in the two layouts.
                    MultiChooserField(
                        isDarkTheme(), stringResource(R.string.affected_components),
                        model.editIncidentsForm,
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        model.editIncidentsForm.components, status == "ongoing"
                    )
                        .MultiField()

                }
            }
        }
    }
}
