package com.zoho.mestatusiq.screen

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.BundleKt
import androidx.savedstate.internal.SavedStateRegistryImpl
import androidx.work.WorkContinuation
import com.zoho.composeformlibrary.fields.ChooserField
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel

/**
 * One function object serves three content blocks of the maintenance form, chosen by variant.
 * Variant 0 is name and details, 1 is the recurrence section, and every other value is the
 * affected-components section. The padding values and viewModel are fixed at construction and
 * shared by all three.
 */
@Suppress("UNCHECKED_CAST")
class CreateMaintenanceScreenKtExternalSyntheticLambda3(
    @JvmField val verticalPadding: Float,
    @JvmField val horizontalPadding: Float,
    @JvmField val viewModel: CreateIncidentViewModel,
    @JvmField val variant: Int
) : Function3<ColumnScopeInstance, ComposerImpl, Int, Unit> {

    override fun invoke(scope: ColumnScopeInstance, composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> {
                // When nothing forces recomposition, skipToGroupEnd keeps the previous output and
                // nothing below runs. For example, changed = 18 gives 18 and 0x11 = 16, so the
                // second argument is false, while changed = 17 gives 17, so it is true.
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return
                }
                val nameDarkTheme = isDarkTheme()
                val companion = Modifier.Companion
                // The first field adds 6 to its top padding so it sits further from the content
                // above. For example, verticalPadding 8 gives top 14 and bottom 8.
                val namePadding = OffsetKt.padding_qDBjuR0(companion, horizontalPadding, 6 + verticalPadding, horizontalPadding, verticalPadding)
                val nameLabel = WorkContinuation.stringResource(R.string.maintenance_name, composer)
                val nameForm = viewModel.createMaintenanceForm
                TextField(nameDarkTheme, nameLabel, nameForm, namePadding, nameForm.name, false, null, 15812).Field(8, composer)
                val detailsDarkTheme = isDarkTheme()
                // The last field in this block adds 8 to its bottom padding. For example,
                // verticalPadding 8 gives top 8 and bottom 16.
                val detailsPadding = OffsetKt.padding_qDBjuR0(companion, horizontalPadding, verticalPadding, horizontalPadding, 8 + verticalPadding)
                val detailsLabel = WorkContinuation.stringResource(R.string.maintenance_details, composer)
                val detailsForm = viewModel.createMaintenanceForm
                TextField(detailsDarkTheme, detailsLabel, detailsForm, detailsPadding, detailsForm.maintenanceDetails, false, null, 15556).Field(8, composer)
            }
            1 -> {
                // The top alignment is only used by the row measure policies in the branches
                // below.
                val top = Alignment.Companion.Top
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = WorkContinuation.stringResource(R.string.recurrence_details, composer)
                // The title color is read from the current color scheme, so a theme change
                // recomposes this block with the new onPrimary.
                val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                val weight = FontWeight.Bold
                val fontSize = BundleKt.getSp(16)
                val companion = Modifier.Companion
                TextKt.Text_Nvy7gAk(title, OffsetKt.padding_qDBjuR0(companion, horizontalPadding, 6 + verticalPadding, horizontalPadding, verticalPadding), onPrimary, fontSize, weight, null, 0L, TextAlign(5), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261032)
                val frequencyDarkTheme = isDarkTheme()
                val frequencyPadding = OffsetKt.padding_VpY3zN4(companion, horizontalPadding, verticalPadding)
                val frequencyLabel = WorkContinuation.stringResource(R.string.frequency, composer)
                val frequencyForm = viewModel.createMaintenanceForm
                ChooserField(frequencyDarkTheme, frequencyLabel, frequencyForm, frequencyPadding, frequencyForm.frequency, false, null, 1376).Field(8, composer)
                // The selected value may be null when no frequency is chosen yet, so frequencyId
                // is null. Null, and any id other than 1, 2, 3 or 5, falls through to the final
                // else branch, so an empty selection shows the week-number and day layout.
                val frequency = viewModel.createMaintenanceForm.frequency.state.value as Frequency?
                val frequencyId = frequency?.frequencyId
                // rememberedValue returns Composer.Companion.Empty when its slot has never been
                // written. It is compared by identity to detect a first composition, whatever the
                // local is called.
                val neverEqualPolicy = Composer.Companion.Empty
                // The fields shown depend on the selected recurrence frequency
                if (frequencyId == 1) {
                    // Each frequency branch opens a replace group with its own key, so changing
                    // the selection discards the previous branch's remembered slots and nodes
                    // instead of reusing them for different fields. Every startReplaceGroup here
                    // must be matched by exactly one end(false) at the end of its branch.
                    composer.startReplaceGroup(1529525198)
                    val startDarkTheme = isDarkTheme()
                    val startPadding = OffsetKt.padding_VpY3zN4(companion, horizontalPadding, verticalPadding)
                    val startLabel = WorkContinuation.stringResource(R.string.maintenance_start, composer)
                    val startForm = viewModel.createMaintenanceForm
                    val startDate = startForm.startDate
                    // The mapper is a stateless singleton, so it is stored on first composition
                    // and never replaced. The remembered slots are read in call order, so adding,
                    // removing or reordering rememberedValue calls inside a branch shifts every
                    // later slot.
                    var startDateMapper = composer.rememberedValue()
                    if (startDateMapper === neverEqualPolicy) {
                        startDateMapper = `CreateMaintenanceScreenKt$CreateMaintenanceScreen$3$1$1$2$1$1`.INSTANCE
                        composer.updateRememberedValue(startDateMapper)
                    }
                    TextField(startDarkTheme, startLabel, startForm, startPadding, startDate, startDateMapper as Function1<Any?, Any?>).Field(8, composer)
                    val endDarkTheme = isDarkTheme()
                    val endLabel = WorkContinuation.stringResource(R.string.maintenance_end, composer)
                    val endForm = viewModel.createMaintenanceForm
                    val endPadding = OffsetKt.padding_VpY3zN4(companion, horizontalPadding, verticalPadding)
                    val endDate = viewModel.createMaintenanceForm.endDate
                    var endDateMapper = composer.rememberedValue()
                    if (endDateMapper === neverEqualPolicy) {
                        endDateMapper = `CreateMaintenanceScreenKt$CreateMaintenanceScreen$3$1$1$2$2$1`.INSTANCE
                        composer.updateRememberedValue(endDateMapper)
                    }
                    TextField(endDarkTheme, endLabel, endForm, endPadding, endDate, endDateMapper as Function1<Any?, Any?>).Field(8, composer)
                    composer.end(false)
                } else if (frequencyId == 3) {
                    composer.startReplaceGroup(1531407208)
                    val startDarkTheme = isDarkTheme()
                    val startPadding = OffsetKt.padding_VpY3zN4(companion, horizontalPadding, verticalPadding)
                    val startLabel = WorkContinuation.stringResource(R.string.maintenance_start, composer)
                    val startForm = viewModel.createMaintenanceForm
                    val startDate = startForm.startDate
                    // The date picker dialog style follows the dark or light theme when the field
                    // is composed. A theme change picks the other style on the next recomposition.
                    val startDialogStyle = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog
                    var startDateMapper = composer.rememberedValue()
                    if (startDateMapper === neverEqualPolicy) {
                        startDateMapper = `CreateMaintenanceScreenKt$CreateMaintenanceScreen$3$1$1$2$3$1`.INSTANCE
                        composer.updateRememberedValue(startDateMapper)
                    }
                    // This branch uses DateTimeField for start and end, while the other branches
                    // use TextField with a mapper for the same startDate and endDate entries.
                    DateTimeField(startDarkTheme, startLabel, startForm, startPadding, startDate, false, false, startDateMapper as Function1<Any?, Any?>, startDialogStyle, null, 8900).Field(8, composer)
                    val endDarkTheme = isDarkTheme()
                    val endLabel = WorkContinuation.stringResource(R.string.maintenance_end, composer)
                    val endForm = viewModel.createMaintenanceForm
                    val endPadding = OffsetKt.padding_VpY3zN4(companion, horizontalPadding, verticalPadding)
                    val endDate = viewModel.createMaintenanceForm.endDate
                    val endDialogStyle = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog
                    var endDateMapper = composer.rememberedValue()
                    if (endDateMapper === neverEqualPolicy) {
                        endDateMapper = `CreateMaintenanceScreenKt$CreateMaintenanceScreen$3$1$1$2$4$1`.INSTANCE
                        composer.updateRememberedValue(endDateMapper)
                    }
                    DateTimeField(endDarkTheme, endLabel, endForm, endPadding, endDate, false, false, endDateMapper as Function1<Any?, Any?>, endDialogStyle, null, 8900).Field(8, composer)
                    composer.end(false)
                } else if (frequencyId == 2) {
                    val rowScope = RowScopeInstance
                    composer.startReplaceGroup(1533756016)
                    val start = Arrangement.Start
                    // First row: start day and time
                    val startRowPolicy = RowKt.rowMeasurePolicy(start, top, composer, 0)
                    val startRowHash = composer.compositeKeyHashCode.hashCode()
                    val startRowLocals = composer.currentCompositionLocalScope()
                    val startRowModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // The row is built as a layout node by hand. This reusable node stays open
                    // until the end(true) that follows its two fields, and every field call in
                    // between becomes a child of the row.
                    composer.startReusableNode()
                    // On first composition a new node is created. On later passes the existing
                    // node at this position is reused, and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, startRowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, startRowLocals, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The composite key hash is written only on insertion or when the stored value
                    // differs, so an unchanged row is not touched.
                    if (composer.inserting || composer.rememberedValue() != startRowHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(startRowHash, composer, startRowHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composer, startRowModifier, setModifier)
                    val startDayDarkTheme = isDarkTheme()
                    // Both fields in the row get weight 0.5, so they split the row width evenly.
                    // For example, 320 dp of width gives each field 160 dp before padding.
                    val startDayPadding = OffsetKt.padding_VpY3zN4(RowScopeInstance.`weight$default`(rowScope, companion, 0.5f), horizontalPadding, verticalPadding)
                    val startDayLabel = WorkContinuation.stringResource(R.string.maintenance_start, composer)
                    val startDayForm = viewModel.createMaintenanceForm
                    ChooserField(startDayDarkTheme, startDayLabel, startDayForm, startDayPadding, startDayForm.maintenanceStartDay, false, null, 1376).Field(8, composer)
                    val startTimeDarkTheme = isDarkTheme()
                    val startTimePadding = OffsetKt.padding_VpY3zN4(RowScopeInstance.`weight$default`(rowScope, companion, 0.5f), horizontalPadding, verticalPadding)
                    val startTimeLabel = WorkContinuation.stringResource(R.string.time, composer)
                    val startTimeForm = viewModel.createMaintenanceForm
                    // The time field in the row edits the same startDate entry as the start fields
                    // in the other branches. Its mapper decides how that value is shown here.
                    val startDate = startTimeForm.startDate
                    var startDateMapper = composer.rememberedValue()
                    if (startDateMapper === neverEqualPolicy) {
                        startDateMapper = `CreateMaintenanceScreenKt$CreateMaintenanceScreen$3$1$1$2$5$1$1`.INSTANCE
                        composer.updateRememberedValue(startDateMapper)
                    }
                    TextField(startTimeDarkTheme, startTimeLabel, startTimeForm, startTimePadding, startDate, startDateMapper as Function1<Any?, Any?>).Field(8, composer)
                    // This end(true) closes the start row's node. The end row is then built as a
                    // sibling node, not nested inside it.
                    composer.end(true)
                    // Second row: end day and time
                    val endRowPolicy = RowKt.rowMeasurePolicy(start, top, composer, 0)
                    val endRowHash = composer.compositeKeyHashCode.hashCode()
                    val endRowLocals = composer.currentCompositionLocalScope()
                    val endRowModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, endRowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, endRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != endRowHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(endRowHash, composer, endRowHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, endRowModifier, setModifier)
                    val endDayDarkTheme = isDarkTheme()
                    val endDayPadding = OffsetKt.padding_VpY3zN4(RowScopeInstance.`weight$default`(rowScope, companion, 0.5f), horizontalPadding, verticalPadding)
                    val endDayLabel = WorkContinuation.stringResource(R.string.maintenance_end, composer)
                    val endDayForm = viewModel.createMaintenanceForm
                    ChooserField(endDayDarkTheme, endDayLabel, endDayForm, endDayPadding, endDayForm.maintenanceEndDay, false, null, 1376).Field(8, composer)
                    val endTimeDarkTheme = isDarkTheme()
                    val endTimeLabel = WorkContinuation.stringResource(R.string.time, composer)
                    val endTimeForm = viewModel.createMaintenanceForm
                    val endTimePadding = OffsetKt.padding_VpY3zN4(RowScopeInstance.`weight$default`(rowScope, companion, 0.5f), horizontalPadding, verticalPadding)
                    val endDate = viewModel.createMaintenanceForm.endDate
                    var endDateMapper = composer.rememberedValue()
                    if (endDateMapper === neverEqualPolicy) {
                        endDateMapper = `CreateMaintenanceScreenKt$CreateMaintenanceScreen$3$1$1$2$6$1$1`.INSTANCE
                        composer.updateRememberedValue(endDateMapper)
                    }
                    TextField(endTimeDarkTheme, endTimeLabel, endTimeForm, endTimePadding, endDate, endDateMapper as Function1<Any?, Any?>).Field(8, composer)
                    // The first end(true) closes the end row's node, and end(false) closes the
                    // replace group opened for this branch. Swapping them would unbalance the
                    // groups.
                    composer.end(true)
                    composer.end(false)
                } else if (frequencyId == 5) {
                    val rowScope = RowScopeInstance
                    composer.startReplaceGroup(1537965382)
                    // Row: start date and time
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, top, composer, 0)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, rowLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, rowModifier, ComposeUiNode.Companion.SetModifier)
                    val startDarkTheme = isDarkTheme()
                    val startPadding = OffsetKt.padding_VpY3zN4(RowScopeInstance.`weight$default`(rowScope, companion, 0.5f), horizontalPadding, verticalPadding)
                    val startLabel = WorkContinuation.stringResource(R.string.maintenance_start, composer)
                    val startForm = viewModel.createMaintenanceForm
                    // In this branch the start chooser is bound to maintenanceStartDate, while the
                    // time field beside it is bound to startDate.
                    ChooserField(startDarkTheme, startLabel, startForm, startPadding, startForm.maintenanceStartDate, false, null, 1376).Field(8, composer)
                    val timeDarkTheme = isDarkTheme()
                    val timeLabel = WorkContinuation.stringResource(R.string.time, composer)
                    val timeForm = viewModel.createMaintenanceForm
                    val timePadding = OffsetKt.padding_VpY3zN4(RowScopeInstance.`weight$default`(rowScope, companion, 0.5f), horizontalPadding, verticalPadding)
                    val startDate = viewModel.createMaintenanceForm.startDate
                    var startDateMapper = composer.rememberedValue()
                    if (startDateMapper === neverEqualPolicy) {
                        startDateMapper = `CreateMaintenanceScreenKt$CreateMaintenanceScreen$3$1$1$2$7$1$1`.INSTANCE
                        composer.updateRememberedValue(startDateMapper)
                    }
                    TextField(timeDarkTheme, timeLabel, timeForm, timePadding, startDate, startDateMapper as Function1<Any?, Any?>).Field(8, composer)
                    // Closing the row here lets the duration field below take the full width
                    // instead of sharing the row.
                    composer.end(true)
                    val durationDarkTheme = isDarkTheme()
                    val durationPadding = OffsetKt.padding_VpY3zN4(companion, horizontalPadding, verticalPadding)
                    val durationLabel = WorkContinuation.stringResource(R.string.maintenance_duration, composer)
                    val durationForm = viewModel.createMaintenanceForm
                    TextField(durationDarkTheme, durationLabel, durationForm, durationPadding, durationForm.maintenanceDuration, false, null, 13764).Field(8, composer)
                    composer.end(false)
                } else {
                    val rowScope = RowScopeInstance
                    composer.startReplaceGroup(1541016650)
                    // Row: start week number and start day
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, top, composer, 0)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, rowLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, rowModifier, ComposeUiNode.Companion.SetModifier)
                    val weekDarkTheme = isDarkTheme()
                    val weekPadding = OffsetKt.padding_VpY3zN4(RowScopeInstance.`weight$default`(rowScope, companion, 0.5f), horizontalPadding, verticalPadding)
                    val weekLabel = WorkContinuation.stringResource(R.string.maintenance_start, composer)
                    val weekForm = viewModel.createMaintenanceForm
                    ChooserField(weekDarkTheme, weekLabel, weekForm, weekPadding, weekForm.maintenanceStartWeekNumber, false, null, 1376).Field(8, composer)
                    val dayDarkTheme = isDarkTheme()
                    val dayPadding = OffsetKt.padding_VpY3zN4(RowScopeInstance.`weight$default`(rowScope, companion, 0.5f), horizontalPadding, verticalPadding)
                    val dayLabel = WorkContinuation.stringResource(R.string.maintenance_start, composer)
                    val dayForm = viewModel.createMaintenanceForm
                    ChooserField(dayDarkTheme, dayLabel, dayForm, dayPadding, dayForm.maintenanceStartDay, false, null, 1376).Field(8, composer)
                    // Closing the row here puts the start time and duration fields below it at
                    // full width.
                    composer.end(true)
                    val startDarkTheme = isDarkTheme()
                    val startLabel = WorkContinuation.stringResource(R.string.maintenance_start, composer)
                    val startForm = viewModel.createMaintenanceForm
                    val startPadding = OffsetKt.padding_VpY3zN4(companion, horizontalPadding, verticalPadding)
                    val startDate = viewModel.createMaintenanceForm.startDate
                    var startDateMapper = composer.rememberedValue()
                    if (startDateMapper === neverEqualPolicy) {
                        startDateMapper = `CreateMaintenanceScreenKt$CreateMaintenanceScreen$3$1$1$2$9$1`.INSTANCE
                        composer.updateRememberedValue(startDateMapper)
                    }
                    TextField(startDarkTheme, startLabel, startForm, startPadding, startDate, startDateMapper as Function1<Any?, Any?>).Field(8, composer)
                    val durationDarkTheme = isDarkTheme()
                    val durationPadding = OffsetKt.padding_VpY3zN4(companion, horizontalPadding, verticalPadding)
                    val durationLabel = WorkContinuation.stringResource(R.string.maintenance_duration, composer)
                    val durationForm = viewModel.createMaintenanceForm
                    TextField(durationDarkTheme, durationLabel, durationForm, durationPadding, durationForm.maintenanceDuration, false, null, 13764).Field(8, composer)
                    composer.end(false)
                }
                // The timezone field follows every frequency branch and is always shown. Its
                // bottom padding is 8 plus verticalPadding, for example 8 + 8 = 16, which
                // separates it from the next section.
                val timezoneDarkTheme = isDarkTheme()
                val timezonePadding = OffsetKt.padding_qDBjuR0(companion, horizontalPadding, verticalPadding, horizontalPadding, 8 + verticalPadding)
                val timezoneLabel = WorkContinuation.stringResource(R.string.timezone, composer)
                val timezoneForm = viewModel.createMaintenanceForm
                val timezone = timezoneForm.timezone
                // The timezone callback captures viewModel, so it is rebuilt only when a different
                // view model instance arrives; otherwise the remembered callback is reused. This
                // changedInstance call also reads a slot, so it must stay before rememberedValue.
                val modelChanged = composer.changedInstance(viewModel)
                var onTimezoneChange = composer.rememberedValue()
                if (modelChanged || onTimezoneChange === neverEqualPolicy) {
                    onTimezoneChange = `CreateIncidentsScreenKt$$ExternalSyntheticLambda17`(viewModel, 1)
                    composer.updateRememberedValue(onTimezoneChange)
                }
                ChooserField(timezoneDarkTheme, timezoneLabel, timezoneForm, timezonePadding, timezone, false, onTimezoneChange as Function1<Any?, Any?>, 864).Field(8, composer)
            }
            else -> {
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = WorkContinuation.stringResource(R.string.affected_components_in_maintenance, composer)
                val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                val weight = FontWeight.Bold
                val fontSize = BundleKt.getSp(16)
                val companion = Modifier.Companion
                TextKt.Text_Nvy7gAk(title, OffsetKt.padding_qDBjuR0(companion, horizontalPadding, 6 + verticalPadding, horizontalPadding, verticalPadding), onPrimary, fontSize, weight, null, 0L, TextAlign(5), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261032)
                val componentsDarkTheme = isDarkTheme()
                val componentsPadding = OffsetKt.padding_qDBjuR0(companion, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding + 8)
                // The label is the resolved string with a leading "*", and no other label in this
                // class has one.
                val componentsLabel = "*" + WorkContinuation.stringResource(R.string.affected_components, composer)
                val componentsForm = viewModel.createMaintenanceForm
                // The components entry is rendered through MultiField rather than Field, unlike
                // every other field in this class.
                SavedStateRegistryImpl(componentsDarkTheme, componentsLabel, componentsForm, componentsPadding, componentsForm.components, false, 864).MultiField(8, composer)
            }
        }
    }
}
