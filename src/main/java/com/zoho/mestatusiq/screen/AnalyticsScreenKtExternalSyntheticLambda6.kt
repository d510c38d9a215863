package com.zoho.mestatusiq.screen

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CheckboxKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.BundleKt
import androidx.work.WorkContinuation
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isDarkTheme
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

// Analytics setting cards (usage stats, crash reports, email); classId selects the card.
public final class AnalyticsScreenKtExternalSyntheticLambda6(
    val state: MutableState<Boolean>,
    val flag: Ref.BooleanRef,
    val firstOther: Ref.BooleanRef,
    val secondOther: Ref.BooleanRef,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p2 is the composer and p3 the changed mask. classId 0 is the usage-stats card, 1 the crash
     * card, and any other value the email card.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        val modifierCompanion = Modifier.Companion.`$$INSTANCE`
        when (classId) {
            0 -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // The body is a candidate for skipping only when the masked bits equal 16. For
                // example, 17 (force bit) or 0 (unknown) always run it.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = OffsetKt.padding_3ABfNKs(modifierCompanion, 16f)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                            Alignment.Companion.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // This opens the outer column node. Its matching end(true) is the last of the
                    // three at the end of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is rewritten only on insert or when it changed. The same check
                    // repeats for each nested row below.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    val centerVertically = Alignment.Companion.CenterVertically
                    val spaceBetween = Arrangement.SpaceBetween
                    // The title row uses SpaceBetween across the full width, so the switch sits at
                    // the far end from the title.
                    val titleRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                    val titleKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleLocals = composer.currentCompositionLocalScope()
                    val titleModifier = ZIndexModifierKt.materializeModifier(composer, fillMaxWidth)
                    // Nested row nodes reuse the same node constructor and setters as the column;
                    // only their policy, locals and modifier differ.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, titleRowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, titleLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(titleKeyHash, composer, titleKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, titleModifier, setModifier)
                    val title = WorkContinuation.stringResource(R.string.apptics_settings_stats_title, composer)
                    val titleSp = BundleKt.getSp(18)
                    val weight = FontWeight.Normal
                    TextKt.Text_Nvy7gAk(title, null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, titleSp, weight,
                            null, 0L, TextAlign(5), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261034)
                    val toggleState = state
                    val checked = toggleState.value
                    val checkedColor = BundleKt.colorResource(R.color.appColor, composer)
                    val checkedTrackColor: Long
                    // Each theme branch uses its own replace-group key, so switching theme swaps
                    // groups instead of reusing the other branch's slots.
                    if (!isDarkTheme()) {
                        composer.startReplaceGroup(-1271504956)
                        // In the light theme the track uses the grey line color at 60% alpha.
                        checkedTrackColor = Color.`copy_wmQWz5c$default`(0.6f, BundleKt.colorResource(R.color.grey_line_color, composer))
                        composer.end(false)
                    } else {
                        // The dark branch opens and closes an empty group before picking black, so
                        // both branches leave one group in the slot table.
                        composer.startReplaceGroup(-1271504257)
                        composer.end(false)
                        checkedTrackColor = Color.Black
                    }
                    val uncheckedColor = BundleKt.colorResource(R.color.grey, composer)
                    val uncheckedTrackColor: Long
                    // isDarkTheme is read again here rather than reused, so each track color
                    // follows its own check.
                    if (!isDarkTheme()) {
                        composer.startReplaceGroup(-1271495708)
                        uncheckedTrackColor = Color.`copy_wmQWz5c$default`(0.6f, BundleKt.colorResource(R.color.grey_line_color, composer))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1271495009)
                        composer.end(false)
                        uncheckedTrackColor = Color.Black
                    }
                    val colors = CardKt.colors_V1nXRL4(checkedColor, checkedTrackColor, uncheckedColor, uncheckedTrackColor,
                            Color.Transparent, composer)
                    // The handler uses classId 0, so this switch writes the first setTracking
                    // argument.
                    SwitchKt.Switch(checked,
                            AnalyticsScreenKtExternalSyntheticLambda11(toggleState, flag, firstOther, secondOther, 0), null, true,
                            colors, composer, 24576, 76)
                    // This closes the title row. The description row then opens as a sibling
                    // inside the column.
                    composer.end(true)
                    val descRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                    val descKeyHash = composer.compositeKeyHashCode.hashCode()
                    val descLocals = composer.currentCompositionLocalScope()
                    val descModifier = ZIndexModifierKt.materializeModifier(composer, fillMaxWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, descRowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, descLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != descKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(descKeyHash, composer, descKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, descModifier, setModifier)
                    val description = WorkContinuation.stringResource(R.string.apptics_settings_stats_desc, composer)
                    val descSp = BundleKt.getSp(14)
                    TextKt.Text_Nvy7gAk(description, null, Color.Gray, descSp, weight, null, 0L, TextAlign(5), 0L, 0, false,
                            0, 0, null, composer, 1597824, 0, 261034)
                    // The first end closes the description row and the second closes the column.
                    // Their order must match the nodes that were opened.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // The crash card repeats the usage-stats card, except that its description row
                // uses Start and Top with no width fill.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = OffsetKt.padding_3ABfNKs(modifierCompanion, 16f)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                            Alignment.Companion.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    val centerVertically = Alignment.Companion.CenterVertically
                    val titleRowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
                    val titleKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleLocals = composer.currentCompositionLocalScope()
                    val titleModifier = ZIndexModifierKt.materializeModifier(composer, fillMaxWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, titleRowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, titleLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(titleKeyHash, composer, titleKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, titleModifier, setModifier)
                    val title = WorkContinuation.stringResource(R.string.apptics_settings_crash_title, composer)
                    val titleSp = BundleKt.getSp(18)
                    val weight = FontWeight.Normal
                    TextKt.Text_Nvy7gAk(title, null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, titleSp, weight,
                            null, 0L, TextAlign(5), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261034)
                    val toggleState = state
                    val checked = toggleState.value
                    val checkedColor = BundleKt.colorResource(R.color.appColor, composer)
                    val checkedTrackColor: Long
                    if (!isDarkTheme()) {
                        // These group keys differ from those in the usage-stats card, so each
                        // card's theme groups stay distinct.
                        composer.startReplaceGroup(306772028)
                        checkedTrackColor = Color.`copy_wmQWz5c$default`(0.6f, BundleKt.colorResource(R.color.grey_line_color, composer))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(306772727)
                        composer.end(false)
                        checkedTrackColor = Color.Black
                    }
                    val uncheckedColor = BundleKt.colorResource(R.color.grey, composer)
                    val uncheckedTrackColor: Long
                    if (!isDarkTheme()) {
                        composer.startReplaceGroup(306781276)
                        uncheckedTrackColor = Color.`copy_wmQWz5c$default`(0.6f, BundleKt.colorResource(R.color.grey_line_color, composer))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(306781975)
                        composer.end(false)
                        uncheckedTrackColor = Color.Black
                    }
                    val colors = CardKt.colors_V1nXRL4(checkedColor, checkedTrackColor, uncheckedColor, uncheckedTrackColor,
                            Color.Transparent, composer)
                    SwitchKt.Switch(checked,
                            AnalyticsScreenKtExternalSyntheticLambda11(toggleState, flag, firstOther, secondOther, 1), null, true,
                            colors, composer, 24576, 76)
                    composer.end(true)
                    // With no fillMaxWidth, the description row takes only the width its text
                    // needs.
                    val descRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top,
                            composer, 0)
                    val descKeyHash = composer.compositeKeyHashCode.hashCode()
                    val descLocals = composer.currentCompositionLocalScope()
                    val descModifier = ZIndexModifierKt.materializeModifier(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, descRowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, descLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != descKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(descKeyHash, composer, descKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, descModifier, setModifier)
                    val description = WorkContinuation.stringResource(R.string.apptics_settings_crash_desc, composer)
                    val descSp = BundleKt.getSp(14)
                    TextKt.Text_Nvy7gAk(description, null, Color.Gray, descSp, weight, null, 0L, TextAlign(5), 0L, 0, false,
                            0, 0, null, composer, 1597824, 0, 261034)
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = 16f
                    // Mask 1 defaults the horizontal value, so the email card column gets only 16
                    // of vertical padding.
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(modifierCompanion, 0.0f, spacing, 1)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                            Alignment.Companion.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    val centerVertically = Alignment.Companion.CenterVertically
                    val start = Arrangement.Start
                    // In the email card a checkbox leads the title in a Start row, instead of a
                    // trailing switch.
                    val titleRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 54)
                    val titleKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleLocals = composer.currentCompositionLocalScope()
                    val titleModifier = ZIndexModifierKt.materializeModifier(composer, fillMaxWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, titleRowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, titleLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(titleKeyHash, composer, titleKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, titleModifier, setModifier)
                    val toggleState = state
                    val checked = toggleState.value
                    val strokeWidth = CheckboxDefaults.StrokeWidth
                    val gray = Color.Gray
                    // The checkbox colors are the app color when checked, gray when unchecked, and
                    // white for the check mark.
                    val colors = CheckboxDefaults.colors_5tl4gsc(BundleKt.colorResource(R.color.appColor,
                            composer), gray, Color.White, 0L, 0L, composer, 56)
                    // classId 2 routes this checkbox to the third setTracking argument.
                    CheckboxKt.Checkbox(checked,
                            AnalyticsScreenKtExternalSyntheticLambda11(toggleState, flag, firstOther, secondOther, 2), null, false,
                            colors, composer, 0, 44)
                    val title = WorkContinuation.stringResource(R.string.apptics_settings_email_title, composer)
                    val titleSp = BundleKt.getSp(18)
                    val weight = FontWeight.Normal
                    TextKt.Text_Nvy7gAk(title, null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, titleSp, weight,
                            null, 0L, TextAlign(5), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261034)
                    composer.end(true)
                    // Mask 2 defaults the vertical value, so the description gets 16 on each
                    // horizontal side.
                    val descPadding = OffsetKt.`padding_VpY3zN4$default`(modifierCompanion, spacing, 0.0f, 2)
                    val descRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.Top, composer, 0)
                    val descKeyHash = composer.compositeKeyHashCode.hashCode()
                    val descLocals = composer.currentCompositionLocalScope()
                    val descModifier = ZIndexModifierKt.materializeModifier(composer, descPadding)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, descRowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, descLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != descKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(descKeyHash, composer, descKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, descModifier, setModifier)
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.apptics_settings_email_desc, composer),
                            null, gray, BundleKt.getSp(14), weight, null, 0L, TextAlign(5), 0L, 0, false, 0, 0,
                            null, composer, 1597824, 0, 261034)
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
