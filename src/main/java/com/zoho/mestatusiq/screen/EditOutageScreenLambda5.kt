/*
 * Fills a card's column with form fields for one of two forms chosen by classId. Branch 0 binds
 * five fields to editAffComponentForm: affected component, timezone, outage start, outage end and
 * duration. The else branch binds one status-update field to addPostmortemForm and adds a spacer.
 * The two Dp arguments set the padding, so the caller controls spacing. In branch 0 secondPadding
 * is horizontal and firstPadding vertical, and the else branch swaps them. Changing either date
 * runs EditOutageScreenLambda8, which recomputes the duration field from the current start and
 * end.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * firstPadding and secondPadding are applied on different axes in each branch. classId selects
 * branch 0 or the else branch.
 */
@Suppress("SpellCheckingInspection", "ktlint")
class EditOutageScreenLambda5(
    private val firstPadding: Dp,
    private val secondPadding: Dp,
    private val model: IncidentsViewModel,
    private val classId: Int,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        when (classId) {
            0 -> {
                // The first field gets an extra 6 dp of vertical padding. With firstPadding 8,
                // that is 14 dp above and below.
                TextField(
                    isDarkTheme(),
                    stringResource(id = R.string.affected_component),
                    model.editAffComponentForm,
                    modifier = Modifier.padding(
                        PaddingValues(
                            horizontal = secondPadding,
                            vertical = 6.dp + firstPadding,
                        ),
                    ),
                    fieldState = model.editAffComponentForm.affectedComp,
                ).Field()
                TextField(
                    isDarkTheme(),
                    stringResource(id = R.string.timezone),
                    model.editAffComponentForm,
                    modifier = Modifier.padding(
                        PaddingValues(
                            horizontal = secondPadding,
                            vertical = firstPadding,
                        ),
                    ),
                    fieldState = model.editAffComponentForm.timezone,
                ).Field()
                // valueFormatter casts the field value to java.util.Date, so the field must hold a
                // Date when it formats; any other type fails the cast. The picker uses the dark
                // style when isDarkTheme is true. onChange runs mode 0 of EditOutageScreenLambda8
                // and returns null.
                DateTimeField(
                    isDarkTheme(),
                    stringResource(id = R.string.outage_start_time),
                    model.editAffComponentForm,
                    modifier = Modifier.padding(
                        PaddingValues(
                            horizontal = secondPadding,
                            vertical = firstPadding,
                        ),
                    ),
                    fieldState = model.editAffComponentForm.startDate,
                    valueFormatter = { StartDateFormatter(it as java.util.Date) },
                    themeResId = if (isDarkTheme()) {
                        R.style.CustomDatePickerDialogDark
                    } else {
                        R.style.CustomDatePickerDialog
                    },
                    onChange = { EditOutageScreenLambda8(model, 0)(it); null },
                ).Field()
                // onChange runs mode 3, which computes the duration exactly as mode 0 does for the
                // start date. A change to either end therefore refreshes the same duration field.
                DateTimeField(
                    isDarkTheme(),
                    stringResource(id = R.string.outage_end_time),
                    model.editAffComponentForm,
                    modifier = Modifier.padding(
                        PaddingValues(
                            horizontal = secondPadding,
                            vertical = firstPadding,
                        ),
                    ),
                    fieldState = model.editAffComponentForm.endDate,
                    valueFormatter = { EndDateFormatter(it as java.util.Date) },
                    themeResId = if (isDarkTheme()) {
                        R.style.CustomDatePickerDialogDark
                    } else {
                        R.style.CustomDatePickerDialog
                    },
                    onChange = { EditOutageScreenLambda8(model, 3)(it); null },
                ).Field()

                // Bottom padding is 8 dp plus firstPadding, for example 16 dp when firstPadding is
                // 8. This leaves more space below the last field than between the others.
                TextField(
                    isDarkTheme(),
                    stringResource(id = R.string.duration),
                    model.editAffComponentForm,
                    modifier = Modifier.padding(
                        PaddingValues(
                            start = secondPadding,
                            top = firstPadding,
                            end = secondPadding,
                            bottom = 8.dp + firstPadding,
                        ),
                    ),
                    fieldState = model.editAffComponentForm.duration,
                ).Field()
            }

            else -> {
                // horizontal uses firstPadding and vertical uses secondPadding, the reverse of
                // branch 0. With 16 and 8 from the caller, this gives 16 dp sides and 8 dp top and
                // bottom.
                TextField(
                    isDarkTheme(),
                    stringResource(id = R.string.status_update),
                    model.addPostmortemForm,
                    modifier = Modifier.padding(
                        PaddingValues(
                            horizontal = firstPadding,
                            vertical = secondPadding,
                        ),
                    ),
                    fieldState = model.addPostmortemForm.statusUpdate,
                )
                    .Field()
                // Adds 8 dp below the only field in this branch.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
