/*
 * Draws two pieces of a settings screen with Jetpack Compose, chosen by an integer variant. One is
 * a column of theme choices, each with an icon and a title, and a tick on the current theme. The
 * other is a single rounded button labelled from the view_in_browser string. Both paths build
 * layout nodes on the ComposerImpl passed as the second argument, and every node or group start is
 * paired with an end call in strict nesting order. The interaction source and the click handler
 * are read back with rememberedValue in a fixed order, and each is rebuilt only when its inputs
 * change.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Context
import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.`ComposerImpl$$ExternalSyntheticLambda0`
import androidx.compose.runtime.State
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.BundleKt
import androidx.tracing.Trace
import androidx.work.WorkContinuation
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.AppTheme
import com.zoho.mestatusiq.ui.ButtonItem
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * Holds three untyped captures and a variant selector. invoke casts the captures to the types its
 * branch needs, so a capture of the wrong type throws ClassCastException on first use. Variant 0
 * runs the theme list, and every other value runs the button branch.
 */
class SettingsScreenLambda33(
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The list and function casts are unchecked, so a list holding non-ButtonItem elements passes
     * here and fails only when the loop reads an element. Neither branch reads p1. p2 must be the
     * ComposerImpl, and in the first branch p3 must be the changed-flags Int.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                // Theme options listed inside the theme selection card
                val items = firstCapture as List<ButtonItem>
                val onSelect = secondCapture as Function1<Any?, Any?>
                val themeState = thirdCapture as State<*>
                val composer = p2 as ComposerImpl
                val changedFlags = p3 as Int
                // Decides whether the body recomposes. The second argument masks bits 0x11:
                // changedFlags = 16 gives 16, so it is false, while 17 or 0 gives a value other
                // than 16, so it is true. When shouldExecute returns false, the else branch skips
                // to the end of the group and the previously emitted column stays as it was.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Policy, key hash, locals and modifier are captured before startReusableNode.
                    // The node is then created on first composition or reused afterwards, and the
                    // setters are applied to it.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, `Alignment$Companion`.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val columnConstructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, columnLocals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    val columnSetKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the stored value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, columnModifier, `ComposeUiNode$Companion`.SetModifier)
                    // This replace group wraps the whole loop. The end(false) after the loop
                    // closes it, and only then does end(true) close the column node.
                    composer.startReplaceGroup(-325463474)
                    for (buttonItem in items) {
                        // Remembered slots are read by position. Each item must read the
                        // interaction source first and the click handler second, in the same order
                        // on every pass, because adding or reordering a read shifts every later
                        // slot.
                        var rememberedSource = composer.rememberedValue()
                        val empty = `Composer$Companion`.Empty
                        if (rememberedSource === empty) {
                            rememberedSource = `Scale$$ExternalSyntheticOutline0`.m(composer)
                        }
                        val interactionSource = rememberedSource as MutableInteractionSourceImpl
                        // The handler is rebuilt only when onSelect or this item differs from the
                        // last composition; otherwise the stored lambda is reused. Using or
                        // instead of || makes both changed calls run every time, so their slot
                        // usage stays the same on each pass.
                        val shouldUpdate = composer.changed(onSelect) or composer.changed(buttonItem)
                        var onClick = composer.rememberedValue()
                        if (shouldUpdate || onClick === empty) {
                            val selectItem: () -> Unit = {
                                onSelect.invoke(buttonItem)
                            }
                            onClick = selectItem
                            composer.updateRememberedValue(onClick)
                        }
                        // The clickable is applied before FillWholeMaxWidth and padding, so the
                        // whole full-width row, padding included, reacts to taps.
                        val clickableModifier = ImageKt.`clickable_O2vRcR0$default`(companion, interactionSource, null, false, null,
                                onClick as Function0<*>, 28).then(SizeKt.FillWholeMaxWidth)
                        val rowPadding = 16f
                        val rowModifier = OffsetKt.padding_VpY3zN4(clickableModifier, rowPadding, rowPadding)
                        val centerVertically = `Alignment$Companion`.CenterVertically
                        // Starts this item's row node inside the column. The end(true) at the
                        // bottom of the loop body closes it.
                        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 54)
                        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocals = composer.currentCompositionLocalScope()
                        val materializedRowModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                        val rowConstructor = `ComposeUiNode$Companion`.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, rowPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, rowLocals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                        val rowSetKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            `Scale$$ExternalSyntheticOutline0`.m(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, materializedRowModifier, `ComposeUiNode$Companion`.SetModifier)
                        val painterResource: Painter
                        // Picks the icon by comparing the item id with AppTheme ordinals. An id
                        // equal to MODE_AUTO gets the default icon, MODE_DAY gets the light icon,
                        // and any other id gets the dark icon. For example, a MODE_DAY item shows
                        // ic_theme_light in a light UI and ic_theme_light_for_dark when
                        // isDarkTheme() is true. Each branch sits in its own replace group with a
                        // distinct key.
                        if (!isDarkTheme()) {
                            composer.startReplaceGroup(-947510271)
                            painterResource = Trace.painterResource(
                                    if (buttonItem.id == AppTheme.MODE_AUTO.ordinal) R.drawable.ic_theme_default
                                    else if (buttonItem.id == AppTheme.MODE_DAY.ordinal) R.drawable.ic_theme_light
                                    else R.drawable.ic_theme_dark, 0, composer)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-947136907)
                            painterResource = Trace.painterResource(
                                    if (buttonItem.id == AppTheme.MODE_AUTO.ordinal) R.drawable.ic_theme_default_for_dark
                                    else if (buttonItem.id == AppTheme.MODE_DAY.ordinal) R.drawable.ic_theme_light_for_dark
                                    else R.drawable.ic_theme_dark_for_dark, 0, composer)
                            composer.end(false)
                        }
                        // The same select_theme string is the content description for both the
                        // theme icon and the tick.
                        val description = WorkContinuation.stringResource(R.string.select_theme, composer)
                        val iconSize = 24f
                        ImageKt.Image(painterResource, description, SizeKt.size_3ABfNKs(companion, iconSize), null, null, 0.0f, null,
                                composer, 384, 120)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 10f))
                        val title = buttonItem.title
                        val rowScopeInstance = RowScopeInstance.INSTANCE
                        // Title in 16 sp, normal weight, coloured with onPrimary from the color
                        // scheme read through LocalColorScheme.
                        TextKt.Text_Nvy7gAk(title, rowScopeInstance.align(companion),
                                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary,
                                BundleKt.getSp(16), FontWeight.Normal, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 1597440, 0, 262056)
                        // A spacer with weight 1 takes all remaining width, which pushes the tick
                        // to the row's trailing edge.
                        OffsetKt.Spacer(composer, RowScopeInstance.`weight$default`(rowScopeInstance, companion, 1.0f))
                        // The tick appears only on the item whose id equals the current theme's
                        // ordinal, so ButtonItem ids must line up with AppTheme ordinals. The cast
                        // fails if the state holds null or a non-AppTheme value. Both outcomes
                        // open a replace group, each with its own key, and the shared end(false)
                        // below closes it.
                        if ((themeState.value as AppTheme).ordinal == buttonItem.id) {
                            composer.startReplaceGroup(-945871890)
                            ImageKt.Image(Trace.painterResource(R.drawable.ic_tick_mark, 6, composer),
                                    WorkContinuation.stringResource(R.string.select_theme, composer),
                                    rowScopeInstance.align(SizeKt.size_3ABfNKs(companion, iconSize)), null, null, 0.0f, null,
                                    composer, 0, 120)
                        } else {
                            composer.startReplaceGroup(-1014656271)
                        }
                        composer.end(false)
                        // Closes this item's row node, so the next item starts a fresh row.
                        composer.end(true)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // "View in browser" button shown inside the animated section
                val context = firstCapture as Context
                val viewModel = secondCapture as IncidentsViewModel
                val activity = thirdCapture as Activity
                val composer = p2 as ComposerImpl
                // Emits three nested nodes: an outer column, a centered box, and the button box
                // holding the label. The three end(true) calls at the bottom close them. The
                // changed flags in p3 are not read here, so this body has no skip check.
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, `Alignment$Companion`.Start, composer, 0)
                val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composer.currentCompositionLocalScope()
                val companion = `Modifier$Companion`.`$$INSTANCE`
                val columnModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                val constructor = `ComposeUiNode$Companion`.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                AnchoredGroupPath.set_impl(composer, columnLocals, setLocals)
                val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    `Scale$$ExternalSyntheticOutline0`.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = `ComposeUiNode$Companion`.SetModifier
                AnchoredGroupPath.set_impl(composer, columnModifier, setModifier)
                // The centered box spans the full width and is inset by the navigation bars, with
                // 10 of vertical and no horizontal padding.
                val outerModifier = OffsetKt.navigationBarsPadding().then(SizeKt.FillWholeMaxWidth)
                val verticalPadding = 10f
                val horizontalPadding = 0f
                val paddedModifier = OffsetKt.padding_qDBjuR0(outerModifier, horizontalPadding, verticalPadding,
                        horizontalPadding, verticalPadding)
                val centerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.Center, false)
                val centerKeyHash = composer.compositeKeyHashCode.hashCode()
                val centerLocals = composer.currentCompositionLocalScope()
                val centerModifier = ZIndexModifierKt.materializeModifier(composer, paddedModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, centerPolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, centerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != centerKeyHash) {
                    `Scale$$ExternalSyntheticOutline0`.m(centerKeyHash, composer, centerKeyHash, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, centerModifier, setModifier)
                val colorLocal = ColorSchemeKt.LocalColorScheme
                // The border colour is the scheme's secondary with its alpha set to 0.2.
                val borderColor = Color.`copy_wmQWz5c$default`(0.2f, (composer.consume(colorLocal) as ColorScheme).secondary)
                val cornerRadius = 28f
                // Border (width 1) and surface background use the same 28 corner-radius shape, so
                // the outline follows the fill exactly.
                val buttonBackground = ImageKt.background_bw27NRU(ImageKt.border_xT4_qwU(companion, 1f, borderColor,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)),
                        (composer.consume(colorLocal) as ColorScheme).surface,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius))
                // The interaction source is reused from its slot unless that slot still holds
                // Empty.
                val rememberedSource = composer.rememberedValue()
                val empty = `Composer$Companion`.Empty
                val interactionSource = (if (rememberedSource === empty)
                    `Scale$$ExternalSyntheticOutline0`.m(composer) else rememberedSource) as MutableInteractionSourceImpl
                // changedInstance compares by identity, so a new Context, view model or Activity
                // instance rebuilds the handler. The handler captures all three plus the selector
                // 12. The or forms keep all three checks running, so slot positions stay fixed.
                val shouldUpdate = composer.changedInstance(context) or composer.changedInstance(viewModel) or
                        composer.changedInstance(activity)
                var onClick = composer.rememberedValue()
                if (shouldUpdate || onClick === empty) {
                    onClick = `ComposerImpl$$ExternalSyntheticLambda0`(context, viewModel, activity, 12)
                    composer.updateRememberedValue(onClick)
                }
                // Padding of 32 horizontally and 12 vertically comes after the clickable, so it
                // lies inside the bordered, tappable area around the label.
                val buttonModifier = OffsetKt.padding_VpY3zN4(ImageKt.`clickable_O2vRcR0$default`(buttonBackground, interactionSource,
                        null, false, null, onClick as Function0<*>, 28), 32f, 12f)
                val buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                val buttonKeyHash = composer.compositeKeyHashCode.hashCode()
                val buttonLocals = composer.currentCompositionLocalScope()
                val materializedButtonModifier = ZIndexModifierKt.materializeModifier(composer, buttonModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, buttonPolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, buttonLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                    `Scale$$ExternalSyntheticOutline0`.m(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materializedButtonModifier, setModifier)
                // The label is the view_in_browser string, 14 sp bold, in the scheme's secondary
                // colour.
                val label = WorkContinuation.stringResource(R.string.view_in_browser, composer)
                val weight = FontWeight.Bold
                val sp = BundleKt.getSp(14)
                TextKt.Text_Nvy7gAk(label, null, (composer.consume(colorLocal) as ColorScheme).secondary, sp, weight, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                // Closes the button box, then the centered box, then the column, in reverse of the
                // order they were opened.
                composer.end(true)
                composer.end(true)
                composer.end(true)
                return Unit
            }
        }
    }
}
