/*
 * Groups unrelated three-argument bodies behind one Function3: classId chooses which body runs,
 * and captured holds the one object that body needs. Two bodies draw composable cards by driving
 * the composer directly, and two are layout measure blocks. One handles a semantics selection
 * change, one forwards a pointer position, and the last three pass on an error or release a mutex
 * or a semaphore. Every branch returns at its own end. Only the selection branch returns a
 * Boolean; the others return Unit or a layout result. What each argument means differs by branch,
 * so classId must match the argument types passed in.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.`BasicTextKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.`LongPressTextDragObserverKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.ParagraphKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.Dp
import androidx.core.os.BundleKt
import androidx.work.WorkContinuation
import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Customer
import com.zoho.mestatusiq.util.isDarkTheme
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

// Three-argument lambdas sharing one class; classId selects the body.
public final class AnalyticsScreenKtExternalSyntheticLambda7(
    val classId: Int,
    val captured: Any
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only the mutex is kept, and classId becomes 7; the owner argument is not stored.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(7, mutex)

    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierCompanion = Modifier.Companion.`$$INSTANCE`
        // Starts as true and is cleared only by the selection branch, when it declines the change.
        var handled = true
        val unit = Unit
        when (classId) {
            0 -> {
                // Console log card
                val state = captured as MutableState<*>
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // Masking with 0x11 keeps bits 0 and 4, and the second argument is false only when
                // the result is exactly 16. So changed 16 gives false, while 17 and 0 give true.
                // When shouldExecute returns false, the whole card is skipped with skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = OffsetKt.padding_3ABfNKs(modifierCompanion, 16f)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                            Alignment.Companion.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // Every layout node follows the same order: start the reusable node, then
                    // create it when inserting or reuse the existing one. Next come the measure
                    // policy, composition locals, key hash and modifier, and end(true) closes the
                    // node later.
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
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current hash, so an unchanged node skips that update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    val centerVertically = Alignment.Companion.CenterVertically
                    val spaceBetween = Arrangement.SpaceBetween
                    // The title row is a second node nested in the column node, opened before the
                    // column is closed.
                    val titleRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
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
                    val title = WorkContinuation.stringResource(R.string.console_log, composer)
                    val titleSp = BundleKt.getSp(18)
                    val weight = FontWeight.Normal
                    TextKt.Text_Nvy7gAk(title, null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, titleSp, weight,
                            null, 0L, TextAlign(5), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261034)
                    val checked = state.value as Boolean
                    val checkedColor = BundleKt.colorResource(R.color.appColor, composer)
                    val checkedTrackColor: Long
                    if (!isDarkTheme()) {
                        // Each theme branch opens its own replace group with its own key, so the
                        // composer can tell the two branches apart. The dark branch opens an empty
                        // group only to keep that structure.
                        composer.startReplaceGroup(134359643)
                        // In light theme the track is grey_line_color at 0.6 alpha, looked up
                        // inside the group.
                        checkedTrackColor = Color.`copy_wmQWz5c$default`(0.6f, BundleKt.colorResource(R.color.grey_line_color, composer))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(134360342)
                        composer.end(false)
                        checkedTrackColor = Color.Black
                    }
                    val uncheckedColor = BundleKt.colorResource(R.color.grey, composer)
                    val uncheckedTrackColor: Long
                    if (!isDarkTheme()) {
                        composer.startReplaceGroup(134368891)
                        uncheckedTrackColor = Color.`copy_wmQWz5c$default`(0.6f, BundleKt.colorResource(R.color.grey_line_color, composer))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(134369590)
                        composer.end(false)
                        uncheckedTrackColor = Color.Black
                    }
                    // The arguments run in this order: checked thumb, checked track, unchecked
                    // thumb, unchecked track, then a transparent color.
                    val colors = CardKt.colors_V1nXRL4(checkedColor, checkedTrackColor, uncheckedColor, uncheckedTrackColor,
                            Color.Transparent, composer)
                    // The change handler is remembered. On first composition the slot is Empty, so
                    // a new handler capturing state is created and stored, and later passes reuse
                    // the stored one.
                    var onCheckedChange = composer.rememberedValue()
                    if (onCheckedChange == Composer.Companion.Empty) {
                        onCheckedChange = `BasicTextKt$$ExternalSyntheticLambda0`(state, 12)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    SwitchKt.Switch(checked, onCheckedChange as Function1<*, *>, null, true, colors, composer, 24624, 76)
                    // Closes the title row node, so the description row below becomes its sibling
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
                    val description = WorkContinuation.stringResource(R.string.apptics_settings_logs_desc, composer)
                    val descSp = BundleKt.getSp(14)
                    TextKt.Text_Nvy7gAk(description, null, Color.Gray, descSp, weight, null, 0L, TextAlign(5), 0L, 0, false,
                            0, 0, null, composer, 1597824, 0, 261034)
                    // Closes the description row, and the next end closes the column node that was
                    // opened first.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val observerLambda = captured as `LongPressTextDragObserverKt$$ExternalSyntheticLambda0`
                // Only the position of the change is used; p1 and p3 are ignored.
                val change = p2 as PointerInputChange
                val position = change.position
                observerLambda.`f$0`.onStart_k_4lQ0M(position)
                return unit
            }
            2 -> {
                val size = captured as TextFieldSize
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // minSize holds the width in the upper 32 bits and the height in the lower 32, as
                // the shift and mask below read it.
                val minSize = size.minSize
                val value = constraints.value
                val minWidth = Constraints.getMinWidth_impl(value)
                val sameValue = constraints.value
                // Each half is clamped into the incoming range before being passed as the min
                // width and min height of Constraints.copy. For example, a packed width of 100
                // with a max width of 80 gives 80, and with a min width of 120 it gives 120.
                val placeable = measurable.measure_BRTryo0(Constraints.`copy_Zbe2FdA$default`(value,
                        (minSize shr 32).toInt().coerceIn(minWidth,
                        Constraints.getMaxWidth_impl(sameValue)), 0,
                        (0xffffffffL and minSize).toInt().coerceIn(Constraints.getMinHeight_impl(sameValue),
                        Constraints.getMaxHeight_impl(sameValue)), 0, 10))
                // The layout takes the placeable's measured size and adds no alignment lines.
                return scope.layout(placeable.width, placeable.height, emptyMap(),
                        `BadgeKt$$ExternalSyntheticLambda2`(placeable, 6))
            }
            3 -> {
                // Selection change from semantics; offsets may need mapping back to the original text
                val node = captured as CoreTextFieldSemanticsModifierNode
                var start = p1 as Int
                var end = p2 as Int
                val relativeToOriginal = p3 as Boolean
                // When the offsets are not relative to the original text, they are first mapped
                // from transformed to original positions.
                if (!relativeToOriginal) {
                    start = node.offsetMapping.transformedToOriginal(start)
                }
                if (!relativeToOriginal) {
                    end = node.offsetMapping.transformedToOriginal(end)
                }
                if (node.enabled) {
                    val selection = node.value.selection
                    // The current selection holds the start in the upper 32 bits and the end in
                    // the lower. If both already match, nothing changes and the branch returns
                    // false.
                    if (start != (selection shr 32).toInt() || end != (0xffffffffL and selection).toInt()) {
                        // Both ends must lie between 0 and the text length. For text of length 5,
                        // (2, 5) passes, while (2, 7) and (-1, 3) fail; those hide the toolbar,
                        // clear the handles and return false.
                        if (Math.min(start, end) >= 0
                                && Math.max(start, end) <= node.value.annotatedString.text.length) {
                            // A non-empty range that came in as transformed offsets turns on
                            // selection mode. A collapsed range, or one relative to the original,
                            // only hides the toolbar and handles.
                            if (!relativeToOriginal && start != end) {
                                node.manager.`enterSelectionMode$foundation_release`(true)
                            } else {
                                val manager = node.manager
                                manager.updateFloatingToolbar(false)
                                manager.setHandleState(HandleState.None)
                            }
                            // The new value keeps the text and replaces only the selection, and
                            // handled stays true.
                            node.state.onValueChange.invoke(TextFieldValue(node.value.annotatedString,
                                    ParagraphKt.TextRange(start, end), null))
                        } else {
                            val manager = node.manager
                            manager.updateFloatingToolbar(false)
                            manager.setHandleState(HandleState.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            4 -> {
                val function = captured as Function0<*>
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The height comes from calling the captured function at measure time, so it is
                // read fresh on each measure pass.
                val height = (function.invoke() as Dp).value
                val value = constraints.value
                // If Dp.equals_impl0 reports the height equal to NaN, 0 px is used; otherwise the
                // height is rounded to pixels. Either way constrainHeight clamps it into the
                // incoming range, so 50 px with a max height of 40 becomes 40.
                val constrainedHeight = ConstraintsKt.constrainHeight_K40F9xA(if (!Dp.equals_impl0(height,
                        Float.NaN)) scope.roundToPx_0680j_4(height) else 0, value)
                // The clamped height goes into the min height slot of the copy, so the child is
                // measured at least that tall.
                val placeable = measurable.measure_BRTryo0(Constraints.`copy_Zbe2FdA$default`(constraints.value,
                        0, 0, constrainedHeight, 0, 11))
                return scope.layout(placeable.width, placeable.height, emptyMap(),
                        `BadgeKt$$ExternalSyntheticLambda2`(placeable, 9))
            }
            5 -> {
                // Customer name card
                val customer = captured as Customer
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // This is the same skip test as the console log card, so with changed 16 the name
                // text is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val name = customer.name
                    val sp = BundleKt.getSp(16)
                    val weight = FontWeight.Bold
                    // The name is bold 16 sp with 16 dp of padding on every side.
                    TextKt.Text_Nvy7gAk(name, OffsetKt.padding_3ABfNKs(modifierCompanion, 16f), 0L, sp, weight, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262060)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val cacheLambda = captured as `DiskLruCache$$ExternalSyntheticLambda0`
                val error = p1 as Throwable
                // Forwards the throwable unchanged; p2 and p3 are ignored.
                cacheLambda.invoke(error)
                return unit
            }
            7 -> {
                val mutex = captured as MutexImpl
                // The owner field is cleared before unlock is called with a null owner.
                MutexImpl.`owner$volatile$FU`.set(mutex, null)
                mutex.unlock(null)
                return unit
            }
            else -> {
                val semaphore = captured as SemaphoreAndMutexImpl
                // Releases one permit, and all three arguments are ignored.
                semaphore.release()
                return unit
            }
        }
    }
}
