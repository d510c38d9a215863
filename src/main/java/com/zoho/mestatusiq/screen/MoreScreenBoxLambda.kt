package com.zoho.mestatusiq.screen

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimationModifierKt
import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.core.os.BundleKt
import androidx.navigation.NavHostController
import androidx.work.WorkContinuation
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.GeneralUtilsKt
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

// Content of the BoxWithConstraints: accounts header row, accounts card and the bottom button row
class MoreScreenBoxLambda(
    val paddingValues: PaddingValues,
    val isEditing: MutableState<Boolean>,
    val accountsState: MutableState<Boolean>,
    val activity: AppCompatActivity,
    val scope: CoroutineScope,
    val sheetState: MutableState<Boolean>,
    val settingsViewModel: SettingsViewModel,
    val navController: NavHostController,
    val mainViewModel: MainViewModel,
    val state3: MutableState<Boolean>,
    val state4: MutableState<Boolean>,
    val isSandbox: Boolean
) : Function3<BoxWithConstraintsScopeImpl, ComposerImpl, Int, Unit> {

    override fun invoke(scopeImpl: BoxWithConstraintsScopeImpl, composer: ComposerImpl, changedFlags: Int) {
        var dirty = changedFlags
        // Bits 1-2 (mask 6) carry scopeImpl's change state. When the caller leaves them unset, ask
        // the composer: 4 means changed, 2 means unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scopeImpl)) 4 else 2)
        }
        // Body runs unless scopeImpl is known unchanged (dirty & 0x13 == 18) and the composer
        // allows skipping. Otherwise it jumps to skipToGroupEnd.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val density: Density = scopeImpl.density
            // Unbounded height gives infinity * 0.9, so no cap. Bounded example: 1000 px at
            // density 2.5 is 400 dp, capped at 360 dp.
            val constraints: Long = scopeImpl.constraints
            // Column may take at most 90% of the available height
            val maxHeight = (if (Constraints.getHasBoundedHeight_impl(constraints))
                density.toDp_u2uoSUM(Constraints.getMaxHeight_impl(constraints)) else Float.POSITIVE_INFINITY) * 0.9f
            val companion = Modifier.Companion
            // Default mask 1 leaves minHeight at its default. Mask 7 keeps start, top and end at
            // 0, so only the bottom inset from paddingValues applies.
            val modifier = OffsetKt.`padding_qDBjuR0$default`(
                SizeKt.`heightIn_VpY3zN4$default`(SizeKt.`wrapContentHeight$default`(companion), 0.0f, maxHeight, 1),
                0.0f, 0.0f, 0.0f, paddingValues.calculateBottomPadding_D9Ej5fM(), 7
            )
            val columnPolicy: ColumnMeasurePolicy =
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
            val columnModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Companion.Constructor
            // Every startReusableNode here must be closed by a matching end(true). The column
            // closes last, at the bottom.
            composer.startReusableNode()
            // First composition creates the layout node. Recomposition reuses the node already in
            // the slot table.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered one.
            // This avoids a redundant node update.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                `Scale$$ExternalSyntheticOutline0`.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.SetModifier
            AnchoredGroupPath.set_impl(composer, columnModifier, setModifier)

            val outerSpacing = 20f
            val edgePadding = 16f
            // Header padding is 16 start and end, 20 top and 4 bottom. outerSpacing and
            // edgePadding are reused as dp values below.
            val headerModifier = OffsetKt.padding_qDBjuR0(companion, edgePadding, outerSpacing, edgePadding, 4f)
            val headerPolicy: RowMeasurePolicy =
                RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Companion.Top, composer, 6)
            val headerKeyHash = composer.compositeKeyHashCode.hashCode()
            val headerLocals: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
            val headerNodeModifier = ZIndexModifierKt.materializeModifier(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, headerPolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                `Scale$$ExternalSyntheticOutline0`.m(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, headerNodeModifier, setModifier)

            val editingState = isEditing
            val editing: Boolean = editingState.value
            val editLabel = R.string.edit_accounts
            // The title switches to the edit label while editing.
            val title = WorkContinuation.stringResource(
                if (!editing) R.string.s247_common_accounts else R.string.edit_accounts, composer
            )
            val titleSize = BundleKt.getSp(22)
            // This variable is reused for the action label, so it stays Normal unless editing sets
            // Bold.
            var weight = FontWeight.Normal
            val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
            TextKt.Text_Nvy7gAk(
                title, companion, composer.consume(colorSchemeLocal).onPrimary, titleSize, weight, null, 0L,
                TextAlign(5), 0L, 0, false, 0, 0, null, composer, 1597488, 0, 261032
            )
            if (!(0.5f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The weighted Spacer with fill takes the free width between the title and the action
            // label.
            OffsetKt.Spacer(composer, LayoutWeightElement(0.5f, true))
            // The action reads Cancel while editing and Edit otherwise.
            val actionLabel = WorkContinuation.stringResource(
                if (editingState.value) R.string.s247_common_cancel else editLabel, composer
            )
            val actionSize = BundleKt.getSp(16)
            if (editingState.value) {
                weight = FontWeight.Bold
            }
            val actionColor: Long
            if (!editingState.value) {
                // Each branch uses its own group key so their slots never mix. Both branches are
                // closed by the single end(false) below.
                composer.startReplaceGroup(486568141)
                actionColor = composer.consume(colorSchemeLocal).secondary
            } else {
                composer.startReplaceGroup(486568729)
                actionColor = BundleKt.colorResource(R.color.red, composer)
            }
            composer.end(false)
            val rememberedSource = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            // Empty means first composition. A new interaction source is created once and then
            // reused.
            val interactionSource = (if (rememberedSource === empty)
                `Scale$$ExternalSyntheticOutline0`.m(composer) else rememberedSource) as MutableInteractionSourceImpl
            // This is remembered without keys, so the toggle is created once and keeps the
            // editingState it captured then.
            var toggleEditing = composer.rememberedValue()
            if (toggleEditing === empty) {
                toggleEditing = MoreScreenLambda13(editingState, 0)
                composer.updateRememberedValue(toggleEditing)
            }
            @Suppress("UNCHECKED_CAST")
            TextKt.Text_Nvy7gAk(
                actionLabel,
                ImageKt.`clickable_O2vRcR0$default`(companion, interactionSource, null, false, null, toggleEditing as () -> Unit, 28),
                actionColor, actionSize, weight, null, 0L, TextAlign(6), 0L, 0, false, 0, 0, null, composer, 24576, 0,
                261032
            )
            // Closes the header row node.
            composer.end(true)

            // Card corners share outerSpacing's value, 20 dp.
            val cardShape: RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(outerSpacing)
            val zero = 0f
            val cardElevation: CardElevation = CardKt.cardElevation_aqJV_2Y(62, zero)
            val cardPadding = OffsetKt.padding_qDBjuR0(companion, edgePadding, edgePadding, edgePadding, edgePadding)
            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill false lets the card take the remaining column height without
            // being forced to fill it.
            val cardModifier = cardPadding.then(LayoutWeightElement(1.0f, false))
            val cardContainer: Long
            // Dark theme gives a transparent card container with a 1 dp tertiary border. Light
            // theme uses the primary container and a 0-width transparent border.
            if (GeneralUtilsKt.isDarkTheme()) {
                composer.startReplaceGroup(-406504629)
                // The dark branch reads nothing from the composer, so its group closes empty
                // before the value is set.
                composer.end(false)
                cardContainer = Color.Transparent
            } else {
                composer.startReplaceGroup(-406503257)
                cardContainer = composer.consume(colorSchemeLocal).primary
                composer.end(false)
            }
            val cardColors: CardColors = CardKt.cardColors_ro_MJ88(cardContainer, composer, 0)
            val borderWidth = if (GeneralUtilsKt.isDarkTheme()) 1f else zero
            val borderColor: Long
            if (GeneralUtilsKt.isDarkTheme()) {
                composer.startReplaceGroup(-406495672)
                borderColor = composer.consume(colorSchemeLocal).tertiary
                composer.end(false)
            } else {
                composer.startReplaceGroup(-406495029)
                composer.end(false)
                borderColor = Color.Transparent
            }
            // The card body is a remembered composable lambda under a fixed key. It receives
            // editingState along with the sheet, account and view-model state.
            CardKt.Card(
                cardModifier, cardShape, cardColors, cardElevation, ImageKt.BorderStroke_cXLIe8U(borderWidth, borderColor),
                Expect_jvmKt.rememberComposableLambda(
                    449173554,
                    MoreScreenLambda14(
                        accountsState, activity, scope, sheetState, settingsViewModel, navController, mainViewModel,
                        editingState, state3, state4
                    ),
                    composer
                ),
                composer, 196608, 0
            )

            // Mask 2 leaves vertical padding at default, giving 16 dp horizontal padding. The
            // outer padding then adds 20 dp at the bottom only.
            val footerModifier = OffsetKt.`padding_qDBjuR0$default`(
                OffsetKt.`padding_VpY3zN4$default`(companion, edgePadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, outerSpacing, 7
            )
            val vertical: BiasAlignment.Vertical = Alignment.Companion.CenterVertically
            val footerPolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
            val footerKeyHash = composer.compositeKeyHashCode.hashCode()
            val footerLocals: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
            val footerNodeModifier = ZIndexModifierKt.materializeModifier(composer, footerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, footerPolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, footerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                `Scale$$ExternalSyntheticOutline0`.m(footerKeyHash, composer, footerKeyHash, setKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, footerNodeModifier, setModifier)
            val contentPadding: PaddingValuesImpl = ButtonDefaults.ContentPadding
            val buttonContainer: Long
            // The button container inverts the card's: primary in light theme, transparent in
            // dark.
            if (!GeneralUtilsKt.isDarkTheme()) {
                composer.startReplaceGroup(-255243134)
                buttonContainer = composer.consume(colorSchemeLocal).primary
                composer.end(false)
            } else {
                composer.startReplaceGroup(-255242522)
                composer.end(false)
                buttonContainer = Color.Transparent
            }
            val buttonColors: ButtonColors = ButtonDefaults.buttonColors_ro_MJ88(
                buttonContainer, composer.consume(colorSchemeLocal).primary, 0L, 0L, composer, 12
            )
            val buttonElevation: ButtonElevation = ButtonDefaults.buttonElevation_R_JCAzs(zero, zero, zero, 12)
            // The border is 1 dp of secondary at 20% alpha.
            val buttonBorder: BorderStroke = ImageKt.BorderStroke_cXLIe8U(
                1f, Color.`copy_wmQWz5c$default`(0.2f, composer.consume(colorSchemeLocal).secondary)
            )
            val buttonShape: RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12f)
            // Size changes animate with a default tween. The button spans the full row width.
            val buttonModifier = AnimationModifierKt.`animateContentSize$default`(
                companion, ArcSplineKt.`tween$default`(0, 7, null), 2
            ).then(SizeKt.FillWholeMaxWidth)
            // These are exactly the values captured by MoreScreenLambda15. Any change among them
            // rebuilds onClick; otherwise the remembered instance is reused.
            val changed = composer.changedInstance(activity) or composer.changedInstance(scope) or
                composer.changed(sheetState) or composer.changedInstance(settingsViewModel) or
                composer.changedInstance(navController)
            val sandbox = isSandbox
            val invalid = changed or composer.changed(sandbox) or composer.changedInstance(mainViewModel)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = MoreScreenLambda15(activity, scope, settingsViewModel, navController, sandbox, sheetState, mainViewModel)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            CardKt.Button(
                onClick as () -> Unit, buttonModifier, false, buttonShape, buttonColors, buttonElevation, buttonBorder,
                null, AboutScreenKt.`_lambda$_1383613557`, composer, 805306368, 388
            )
            // Closes the footer row, then the column, in reverse of their start order.
            composer.end(true)
            composer.end(true)
        } else {
            // Nothing changed, so the whole group is reused as is.
            composer.skipToGroupEnd()
        }
    }
}
