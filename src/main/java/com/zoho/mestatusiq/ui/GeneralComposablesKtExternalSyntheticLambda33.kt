/*
 * Builds a card body by emitting two layout nodes by hand: a padded column holding a message text,
 * and a full-width row inside that column holding one button aligned to the end. Each node follows
 * the same order: start a reusable node, then create it on first insertion or reuse it later, then
 * set its measure policy, composition locals, composite key hash and modifier. After that its
 * children are emitted and the node is closed. The button's click handler is kept in composer
 * memory so the same instance is reused across recompositions.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DefaultButtonColors
import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.BundleKt
import androidx.work.WorkContinuation

import coil.util._FileSystems

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.viewmodel.MainViewModelExternalSyntheticLambda0

/**
 * textResId selects the message string, and onClick is the action behind the single button.
 */
class GeneralComposablesKtExternalSyntheticLambda33(
    @JvmField val textResId: Int,
    @JvmField val onClick: Function0<*>
) : Function3<Any?, Any?, Any?, Any> {

    // Card content: a message column followed by a right-aligned button row.
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as ComposerImpl
        val changed = changedArg as Int
        // Here the mask is 0x11, unlike the 3 in the other card lambdas. changed = 16 gives 16 and
        // 17 = 16, so false is passed; changed = 17 passes true.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val companion = Modifier.Companion
            // Pads the column by 18 on every side and lets it take only the width its content
            // needs.
            val modifier = SizeKt.`wrapContentWidth$default`(OffsetKt.padding_3ABfNKs(companion, 18f))
            val policy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start,
                composer, 0)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val map: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            // On the first composition a new layout node is created; on later passes the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            AnchoredGroupPath.set_impl(composer, policy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(composer, map, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only on insertion or when it differs from the
            // remembered one, which avoids a node update on every pass.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                `Scale$$ExternalSyntheticOutline0`.m(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            AnchoredGroupPath.set_impl(composer, materialized, setModifier)
            val s = WorkContinuation.stringResource(textResId, composer)
            val local = LocalColorScheme
            val onPrimary = (composer.consume(local) as ColorScheme).onPrimary
            val f = 0f
            val f1 = 10f
            // The message text gets 10 of top and bottom padding and no side padding, and uses the
            // scheme's onPrimary color at 16 sp.
            TextKt.Text_Nvy7gAk(s, OffsetKt.padding_qDBjuR0(companion, f, f1, f, f1), onPrimary, BundleKt.getSp(16),
                null, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, composer, 24624, 0, 261096)
            // The row fills the full available width, so Arrangement.End can push the button to
            // the right edge.
            val element: FillElement = SizeKt.FillWholeMaxWidth
            val rowPolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.End, Alignment.Top, composer, 6)
            val rowHashCode = composer.compositeKeyHashCode.hashCode()
            val rowMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
            val rowModifier = ZIndexModifierKt.materializeModifier(composer, element)
            // The row node goes through the same create-or-reuse and property steps as the column,
            // reusing the node constructor and setters fetched there.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, rowMap, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != rowHashCode) {
                `Scale$$ExternalSyntheticOutline0`.m(rowHashCode, composer, rowHashCode, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, rowModifier, setModifier)
            val f2 = 12f
            val shape: RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(f2)
            val contentPadding: PaddingValuesImpl = ButtonDefaults.ContentPadding
            // The button background is the scheme's secondary color, and its content uses the
            // white color resource.
            val colors: DefaultButtonColors = ButtonDefaults.buttonColors_ro_MJ88(
                (composer.consume(local) as ColorScheme).secondary,
                BundleKt.colorResource(R.color.white, composer), composer, 0, 12)
            // Pads the button by 10 at the start and end and by 12 at the top and bottom.
            val buttonModifier = OffsetKt.padding_qDBjuR0(companion, f1, f2, f1, f2)
            val function = onClick
            val functionChanged = composer.changed(function)
            var clickHandler = composer.rememberedValue()
            // A new handler is built only when onClick changed or nothing has been remembered yet.
            // Otherwise the stored handler is reused, so the Button receives the same instance.
            if (functionChanged || clickHandler == Composer.Companion.Empty) {
                clickHandler = MainViewModelExternalSyntheticLambda0(16, function)
                composer.updateRememberedValue(clickHandler)
            }
            // The button label comes from a remembered composable lambda.
            _FileSystems.Button(clickHandler as Function0<*>, buttonModifier, false, null, shape, null, colors, null,
                Expect_jvmKt.rememberComposableLambda(-559021787, `BadgeKt$$ExternalSyntheticLambda0`(15), composer),
                composer, 805306416, 348)
            // The first end(true) closes the row node and the second closes the column node, in
            // reverse order of opening. Dropping either one would leave a node open in the
            // composer.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
