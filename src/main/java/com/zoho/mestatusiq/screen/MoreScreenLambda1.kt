/*
 * Builds the "More" screen's composable content and several smaller callbacks, all behind one
 * three-argument function object whose constructor-time classId picks the body to run. Most
 * branches receive a layout scope, the active ComposerImpl and a changed-flags Int. They emit UI
 * nodes by hand: start a reusable node, set its measure policy, composition locals, key hash and
 * modifier, fill it, then close it with end(true) in strict nesting order. Branch 1 turns a
 * pointer-down into a DragStarted event, branch 2 chooses a pager snap offset, and branch 3 puts a
 * resolved typeface span on text. The two captured values arg0 and arg1 have no fixed type; each
 * branch casts them to what it needs, so a classId must be paired with matching arguments.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.gestures.DragEvent.DragStarted
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.`DragGestureNode$startListeningForEvents$1`
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.os.BundleKt
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.navigation.NavHostController
import androidx.sqlite.SQLite
import androidx.sqlite.db.framework.`FrameworkSQLiteDatabase$$ExternalSyntheticLambda0`
import androidx.tracing.Trace
import androidx.work.WorkContinuation
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.request.RequestService
import coil.size.Dimension
import coil.transform.CircleCropTransformation
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.google.gson.stream.`JsonToken$EnumUnboxingLocalUtility`
import com.zoho.accounts.zohoaccounts.DBHelper
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.composeformlibrary.fields.ChooserField
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.NewUpdateFormLambda3
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.ui.theme.ColorKt
import com.zoho.mestatusiq.util.GeneralUtilsKt
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModelLambda0
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import kotlin.ExceptionsKt
import kotlin.ResultKt
import kotlin.collections.ArraysKt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.channels.ChannelKt
import kotlinx.coroutines.flow.`StartedLazily$command$1`
import okhttp3.Headers

/**
 * Shared implementation for ten bodies: classId 0 to 8, and any other value, which falls through
 * to the profile header. arg0 and arg1 are the captured values, cast per branch. The three invoke
 * parameters are the per-call inputs. A wrong pairing of classId and argument types fails with a
 * ClassCastException at the first cast in that branch.
 */
class MoreScreenLambda1(
    val classId: Int,
    val arg0: Any?,
    val arg1: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the two-icon-button row of branch 4. The controller is stored as arg0 and the state
     * as arg1, the reverse of the parameter order, which is the order branch 4 casts them back in.
     */
    constructor(state: MutableState<*>, controller: NavHostController) : this(4, controller, state)

    /**
     * Returns Unit for every composable and callback branch, and a Float for the pager branch
     * (classId 2). Callers must know which classId they hold to use the result.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (classId) {
            // Business-unit row: a clickable row with an icon, the customer name and a portal
            // label, then a divider and a role/timezone block, all inside one root column.
            0 -> {
                val controller = arg0 as NavHostController
                val controller1 = arg1 as NavHostController
                val instance = first as ColumnScopeInstance
                val impl = second as ComposerImpl
                val intValue = third as Int
                // shouldExecute reads the low bits of the changed mask to decide whether this body
                // must run. When it returns false, the else branch calls skipToGroupEnd so the
                // nodes emitted last time stay as they are.
                if (impl.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
                    val top = Arrangement.Top
                    val horizontal = Alignment.Start
                    // Root column with top arrangement and start alignment. Every node opened from
                    // here on must be closed by a matching end(true) before this branch returns,
                    // or the composer's group structure goes out of step.
                    val policy = ColumnKt.columnMeasurePolicy(top, horizontal, impl, 0)
                    // The composite key hash is folded from Long to Int because the node stores an
                    // Int. It is only written further down when the node is new or the stored
                    // value differs.
                    val hashCode = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map = impl.currentCompositionLocalScope()
                    val companion = Modifier
                    val modifier = ZIndexModifierKt.materializeModifier(impl, companion)
                    val nodeConstructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    // When the composer is inserting, a fresh layout node is created. On
                    // recomposition the existing node at this slot is reused, and the setters
                    // below only update what changed.
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The measure policy, then the resolved composition locals, then the key hash,
                    // then the modifier are applied to the node just opened. The same four-step
                    // pattern repeats for every layout node in this file.
                    AnchoredGroupPath.set_impl(impl, policy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(impl, map, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    AnchoredGroupPath.set_impl(impl, modifier, setModifier)
                    val vertical = Alignment.CenterVertically
                    val rememberedSource = impl.rememberedValue()
                    val policy1 = Composer.Empty
                    // The interaction source is created once, when the slot still holds
                    // Composer.Empty, and is read back unchanged on later recompositions, so the
                    // click ripple state lasts across recompositions.
                    val impl1 = (if (rememberedSource == policy1) `Scale$$ExternalSyntheticOutline0`.m(impl) else rememberedSource) as MutableInteractionSourceImpl
                    // The click handler is rebuilt only if either captured controller is a
                    // different instance than last time, or on first composition. Otherwise the
                    // remembered lambda is reused so the clickable modifier sees a stable
                    // callback.
                    val controllersChanged = impl.changedInstance(controller) or impl.changedInstance(controller1)
                    var onClick = impl.rememberedValue()
                    if (controllersChanged || onClick == policy1) {
                        onClick = NewUpdateFormLambda3(26, controller, controller1)
                        impl.updateRememberedValue(onClick)
                    }
                    // The whole row is clickable with the remembered source and handler. The
                    // padding is applied after clickable, so the padded area is part of the touch
                    // target.
                    val modifier1 = ImageKt.`clickable_O2vRcR0$default`(companion, impl1, null, false, null, onClick as Function0<Unit>, 28)
                    val f = 20f
                    val f1 = 15f
                    // Padding of 20 start, 20 top, 12 end and 15 bottom, then the row fills the
                    // full width.
                    val modifier2 = OffsetKt.padding_qDBjuR0(modifier1, f, f, 12f, f1)
                    val element = SizeKt.FillWholeMaxWidth
                    val modifier3 = modifier2.then(element)
                    val instance1 = Arrangement.Start
                    // The horizontal row centres its children vertically. It holds the icon, the
                    // name/label column and the trailing arrow row.
                    val policy2 = RowKt.rowMeasurePolicy(instance1, vertical, impl, 48)
                    val hashCode1 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map1 = impl.currentCompositionLocalScope()
                    val modifier4 = ZIndexModifierKt.materializeModifier(impl, modifier3)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy2, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map1, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode1) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode1, impl, hashCode1, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier4, setModifier)
                    // Leading business-units icon, using the bu_portals string as its content
                    // description.
                    IconKt.Icon_ww6aTOc_2(
                        Trace.painterResource(
                            R.drawable.ic_bu_units,
                            6,
                            impl
                        ),
                        WorkContinuation.stringResource(
                            R.string.bu_portals,
                            impl
                        ),
                        null,
                        0L,
                        impl,
                        0,
                        12
                    )
                    // A 20-unit gap between the icon and the text column.
                    OffsetKt.Spacer(impl, SizeKt.size_3ABfNKs(companion, f))
                    // Wider name column on screens of at least 500dp
                    val modifier5 = SizeKt.`widthIn_VpY3zN4$default`(
                        companion, 0.0f, if ((impl.consume(
                                AndroidCompositionLocals_androidKt.LocalConfiguration
                            ) as Configuration).screenWidthDp >= 500) 400f else 180f,
                        1
                    )
                    // The text column's maximum width is 400 on wide screens and 180 otherwise.
                    // For example, a 411dp-wide phone gets 180 and a 600dp tablet gets 400. The
                    // minimum width is left at its default.
                    val policy3 = ColumnKt.columnMeasurePolicy(top, horizontal, impl, 0)
                    val hashCode2 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map2 = impl.currentCompositionLocalScope()
                    val modifier6 = ZIndexModifierKt.materializeModifier(impl, modifier5)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy3, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map2, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode2) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode2, impl, hashCode2, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier6, setModifier)
                    val vertical1 = Alignment.Top
                    val policy4 = RowKt.rowMeasurePolicy(instance1, vertical1, impl, 0)
                    val hashCode3 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map3 = impl.currentCompositionLocalScope()
                    val modifier7 = ZIndexModifierKt.materializeModifier(impl, companion)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy4, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map3, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode3) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode3, impl, hashCode3, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier7, setModifier)
                    // The customer name comes from stored preferences under the key
                    // "mc_customer_name", drawn extra-bold at 16sp. The value is read on every
                    // recomposition of this branch.
                    TextKt.Text_Nvy7gAk(
                        GeneralUtilsKt.preferenceUtils.readValueFromPreferences(
                            "mc_customer_name",
                            ""
                        ),
                        null,
                        0L,
                        BundleKt.getSp(16),
                        FontWeight.ExtraBold,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        1597440,
                        0,
                        262062
                    )
                    // Closes the row holding the customer name.
                    impl.end(true)
                    // A 2-unit gap between the name and the label row.
                    OffsetKt.Spacer(impl, SizeKt.size_3ABfNKs(companion, 2f))
                    val instance2 = Arrangement.End
                    // The label row is end-arranged, so the label sits at the trailing side of the
                    // width-limited column.
                    val policy5 = RowKt.rowMeasurePolicy(instance2, vertical1, impl, 6)
                    val hashCode4 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map4 = impl.currentCompositionLocalScope()
                    val modifier8 = ZIndexModifierKt.materializeModifier(impl, companion)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy5, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map4, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode4) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode4, impl, hashCode4, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier8, setModifier)
                    // The label switches between the msp_customers and bu_portals strings
                    // depending on isMSP(). Each choice is composed with its own group key, so
                    // switching between them replaces the slot rather than reusing it. It is drawn
                    // in the scheme's secondary colour at 12sp, medium weight, with TextAlign(1).
                    TextKt.Text_Nvy7gAk(
                        if (GeneralUtilsKt.isMSP()) `JsonToken$EnumUnboxingLocalUtility`.m(
                            -1427929260,
                            R.string.msp_customers,
                            impl,
                            impl,
                            false
                        ) else `JsonToken$EnumUnboxingLocalUtility`.m(-1427703115, R.string.bu_portals, impl, impl, false),
                        null,
                        (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).secondary,
                        BundleKt.getSp(12),
                        FontWeight.Medium,
                        null,
                        0L,
                        TextAlign(1),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        1597440,
                        0,
                        261034
                    )
                    // The first end closes the label row, the second closes the width-limited text
                    // column.
                    impl.end(true)
                    impl.end(true)
                    // The trailing row fills the remaining width and is end-arranged, which pushes
                    // the arrow to the far edge.
                    val policy6 = RowKt.rowMeasurePolicy(instance2, vertical1, impl, 6)
                    val hashCode5 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map5 = impl.currentCompositionLocalScope()
                    val modifier9 = ZIndexModifierKt.materializeModifier(impl, element)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy6, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map5, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode5) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode5, impl, hashCode5, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier9, setModifier)
                    // The arrow is centred vertically within its row through a
                    // VerticalAlignElement modifier.
                    val element1 = VerticalAlignElement(vertical)
                    IconKt.Icon_ww6aTOc_2(
                        Trace.painterResource(
                            R.drawable.ic_more_right_arrow,
                            6,
                            impl
                        ),
                        WorkContinuation.stringResource(
                            R.string.msp_customers,
                            impl
                        ),
                        element1,
                        0L,
                        impl,
                        0,
                        8
                    )
                    // The first end closes the arrow row, the second closes the clickable
                    // business-unit row.
                    impl.end(true)
                    impl.end(true)
                    // The divider is 0.4 thick: light gray in the light theme, and
                    // onSecondaryColor at 20% alpha in the dark theme.
                    CardKt.HorizontalDivider_9IZ8Weo(
                        null,
                        0.4f,
                        if (!GeneralUtilsKt.isDarkTheme()) Color.LightGray else Color.`copy_wmQWz5c$default`(
                            0.2f,
                            ColorKt.onSecondaryColor
                        ),
                        impl,
                        48,
                        1
                    )
                    // An outer column and an inner column padded 20 horizontal and 15 vertical
                    // hold the role and timezone rows.
                    val policy7 = ColumnKt.columnMeasurePolicy(top, horizontal, impl, 0)
                    val hashCode6 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map6 = impl.currentCompositionLocalScope()
                    val modifier10 = ZIndexModifierKt.materializeModifier(impl, companion)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy7, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map6, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode6) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode6, impl, hashCode6, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier10, setModifier)
                    val modifier11 = OffsetKt.padding_VpY3zN4(companion, f, f1)
                    val policy8 = ColumnKt.columnMeasurePolicy(top, horizontal, impl, 0)
                    val hashCode7 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map7 = impl.currentCompositionLocalScope()
                    val modifier12 = ZIndexModifierKt.materializeModifier(impl, modifier11)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy8, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map7, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode7) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode7, impl, hashCode7, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier12, setModifier)
                    // The role and timezone values are read from GeneralUtilsKt each time this
                    // runs, so they show whatever those getters return at recomposition.
                    SettingsScreenKt.KeyValueRow_Vnklm4w(
                        WorkContinuation.stringResource(R.string.siq_role, impl),
                        GeneralUtilsKt.getAccountRole(),
                        0.0f,
                        0.0f,
                        0L,
                        0L,
                        impl,
                        0
                    )
                    OffsetKt.Spacer(impl, SizeKt.height_3ABfNKs(companion, 5f))
                    SettingsScreenKt.KeyValueRow_Vnklm4w(
                        WorkContinuation.stringResource(R.string.timezone, impl),
                        GeneralUtilsKt.getAccountTimeZone(),
                        0.0f,
                        0.0f,
                        0L,
                        0L,
                        impl,
                        0
                    )
                    // Three closes in order: the padded inner column, the outer column, then the
                    // root column opened at the start of this branch.
                    impl.end(true)
                    impl.end(true)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            // Drag-start handler for a DragGestureNode. first is the down change, second the
            // change that crossed the drag threshold, and third the offset used to back out the
            // start position.
            1 -> {
                val node = arg0 as DragGestureNode
                val tracker = arg1 as VelocityTracker
                val change = first as PointerInputChange
                val change1 = second as PointerInputChange
                val offset = third as Offset
                // The node's accumulated offset is reset on every call, even when canDrag rejects
                // the pointer.
                node.nodeOffset = 0L
                // Nothing else happens unless the node's canDrag predicate accepts the down
                // change.
                if (node.canDrag.invoke(change) as Boolean) {
                    if (!node.isListeningForEvents) {
                        // The event channel is created lazily, once, with capacity Int.MAX_VALUE
                        // (kotlinx's unlimited capacity), so trySend does not fail for lack of
                        // buffer space.
                        if (node.channel == null) {
                            node.channel = ChannelKt.`Channel$default`(Integer.MAX_VALUE, 6, null)
                        }
                        // The flag is set before launching, so later drag starts reuse the single
                        // listener coroutine instead of starting another.
                        node.isListeningForEvents = true
                        JobKt.`launch$default`(
                            node.getCoroutineScope(),
                            null,
                            `DragGestureNode$startListeningForEvents$1`(node, null),
                            3
                        )
                    }
                    // The down change seeds the velocity tracker, so the fling velocity computed
                    // at drag end includes the first sample.
                    Dimension.addPointerInputChange_0AR0LA0(tracker, change, 0L)
                    // The start position is the threshold-crossing position minus the passed
                    // offset. For example, a position of (30, 40) with an offset of (8, 0) gives a
                    // start at (22, 40).
                    val startOffset = Offset.minus_MK_Hz9U(change1.position, offset.packedValue)
                    val channel = node.channel
                    // The DragStarted event is queued for the listener coroutine. The trySend
                    // result is not checked.
                    channel?.trySend_JP2dKIU(DragStarted(startOffset))
                }
                return Unit
            }

            // Chooses a snap target for a pager fling. first is the fling velocity, second the
            // offset to the lower snap candidate and third the offset to the upper one. The return
            // value is one of those two offsets.
            2 -> {
                val state = arg0 as PagerState
                val direction = arg1 as LayoutDirection
                val floatValue = first as Float
                val floatValue2 = second as Float
                val floatValue3 = third as Float
                // Direction is taken from the velocity sign relative to the pager state, then
                // flipped for horizontal right-to-left layouts as noted below.
                var scrollingForward = Trace.isScrollingForward(state, floatValue)
                val orientation = state.getLayoutInfo().orientation
                val orientation1 = Orientation.Vertical
                var undefined = 0
                // Horizontal right-to-left layouts scroll the other way
                if (orientation != orientation1 && direction != LayoutDirection.Ltr) {
                    scrollingForward = !scrollingForward
                }
                val pageSize = state.getLayoutInfo().pageSize
                // Drag progress in pages, with a zero page size giving 0 instead of a division by
                // zero. For example, a 700 px drag on 1000 px pages gives 0.7.
                val currentPage_1 = if (pageSize == 0) 0.0f else Trace.dragGestureDelta(state) / pageSize
                // Keeps only the fractional part. toInt() truncates toward zero, so the sign is
                // kept: -1.3 becomes -0.3.
                val currentPage = currentPage_1 - (currentPage_1.toInt().toFloat())
                val density = state.density
                // The velocity is compared with the minimum fling velocity converted to pixels for
                // the state's density. At or above it, the result is 1 for positive velocity and 2
                // for negative; below it, it stays 0 and the position-based rules decide.
                if (!(Math.abs(floatValue) < density.toPx_0680j_4(SnapFlingBehaviorKt.MinFlingVelocityDp))) {
                    undefined = if (floatValue > 0.0f) 1 else 2
                }
                if (undefined == 0) {
                    // A slow gesture more than half a page past the boundary snaps forward when
                    // scrolling forward and back otherwise. For example, a fraction of 0.7 while
                    // scrolling forward returns the upper offset.
                    if (Math.abs(currentPage) > 0.5f) {
                        return if (scrollingForward) floatValue3 else floatValue2
                    }
                    // If the drag progress reaches the positional threshold (the smaller of
                    // DefaultPositionThreshold in pixels and half a page, divided by the page
                    // size), the choice depends on direction, with the opposite mapping from the
                    // half-page rule above.
                    if (Math.abs(currentPage_1) >= Math.abs(
                            Math.min(
                                state.density.toPx_0680j_4(
                                    PagerStateKt.DefaultPositionThreshold
                                ), state.`getPageSize$foundation_release`() / 2.0f
                            ) / state.`getPageSize$foundation_release`()
                        )
                    ) {
                        return if (!scrollingForward) floatValue3 else floatValue2
                    }
                    // Otherwise it snaps to the nearer candidate by absolute distance, and ties go
                    // to the upper offset. For example, a lower offset of -300 and an upper of 100
                    // return 100.
                    return if (!(Math.abs(floatValue2) < Math.abs(floatValue3))) floatValue3 else floatValue2
                } else if (undefined == 1) {
                    return floatValue3
                } else {
                    return if (undefined == 2) floatValue2 else 0.0f
                }
            }

            // Applies a typeface span over [second, third) of a Spannable. The font is resolved
            // from the SpanStyle's family, weight, style and synthesis through the paragraph
            // intrinsics held by the captured lambda.
            3 -> {
                val spannable = arg0 as Spannable
                val lambda = arg1 as `FrameworkSQLiteDatabase$$ExternalSyntheticLambda0`
                val style = first as SpanStyle
                val intValue = second as Int
                val intValue2 = third as Int
                val fontFamily = style.fontFamily
                val fontWeight = style.fontWeight
                // Missing attributes fall back to FontWeight.Normal, style value 0 and synthesis
                // value 65535 before resolution.
                val weight = fontWeight ?: FontWeight.Normal
                val fontStyle = style.fontStyle
                val i = fontStyle?.value ?: 0
                val fontSynthesis = style.fontSynthesis
                val i2 = fontSynthesis?.value ?: 65535
                val intrinsics = lambda.`f$0` as AndroidParagraphIntrinsics
                // The resolver is cast to FontFamilyResolverImpl. This throws if the intrinsics
                // carry a different resolver type.
                val result = (intrinsics.fontFamilyResolver as FontFamilyResolverImpl).resolve_DPcqOEQ(
                    fontFamily,
                    weight,
                    i,
                    i2
                )
                val typeface: Typeface
                // A non-immutable result is chained with the previously held resolvedTypefaces in
                // a new RequestService. That service is stored back on the intrinsics, and the
                // typeface is read from its hardwareBitmapService field.
                if (result !is TypefaceResult.Immutable) {
                    val resolvedTypefaces = intrinsics.resolvedTypefaces
                    val requestService = RequestService(result, resolvedTypefaces)
                    intrinsics.resolvedTypefaces = requestService
                    typeface = requestService.hardwareBitmapService as Typeface
                } else {
                    // An immutable result already holds the final Typeface and is used directly.
                    val value = (result as TypefaceResult.Immutable).value
                    typeface = value as Typeface
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // the range is not covered by the span.
                spannable.setSpan(TypefaceSpan(0, typeface), intValue, intValue2, 33)
                return Unit
            }

            // Two icon buttons for a row scope: one acts on the captured MutableState, the other
            // on the NavHostController, in the argument order set by the secondary constructor.
            4 -> {
                val state = arg1 as MutableState<*>
                val controller = arg0 as NavHostController
                val instance = first as RowScopeInstance
                val impl = second as ComposerImpl
                val intValue = third as Int
                if (impl.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
                    // The state-toggle handler is re-created only when the state object itself
                    // changes, as judged by the composer's changed(). Otherwise the remembered
                    // lambda is reused.
                    val changed = impl.changed(state)
                    var onStateClick = impl.rememberedValue()
                    val policy = Composer.Empty
                    if (changed || onStateClick == policy) {
                        onStateClick = MoreScreenLambda13(state, 5)
                        impl.updateRememberedValue(onStateClick)
                    }
                    CardKt.IconButton(
                        onStateClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        AboutScreenKt.toggleActionIcon,
                        impl,
                        1572864,
                        62
                    )
                    // The navigate handler is keyed on the controller instance, so a new
                    // controller gives a fresh lambda bound to it.
                    val changedInstance = impl.changedInstance(controller)
                    var onNavigateClick = impl.rememberedValue()
                    if (changedInstance || onNavigateClick == policy) {
                        onNavigateClick = `NavController$$ExternalSyntheticLambda0`(controller, 24)
                        impl.updateRememberedValue(onNavigateClick)
                    }
                    CardKt.IconButton(
                        onNavigateClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        AboutScreenKt.navigateActionIcon,
                        impl,
                        1572864,
                        62
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            // Form body for a new incident update: date/time, timezone and status choosers and a
            // status-update text field. All are bound to the IncidentsViewModel's newUpdateForm
            // and spaced by 8-unit gaps.
            5 -> {
                val model = arg0 as IncidentsViewModel
                val state = arg1 as MutableState<*>
                val instance = first as ColumnScopeInstance
                val impl = second as ComposerImpl
                val intValue = third as Int
                if (impl.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
                    val f = 8f
                    val companion = Modifier
                    OffsetKt.Spacer(impl, SizeKt.height_3ABfNKs(companion, f))
                    val darkTheme = GeneralUtilsKt.isDarkTheme()
                    val s = WorkContinuation.stringResource(R.string.updated_at, impl)
                    val newUpdateForm = model.newUpdateForm
                    val f1 = 16f
                    val modifier = OffsetKt.padding_VpY3zN4(companion, f1, f)
                    // The date is read from the form on every run, so the field shows the form's
                    // current value after any recomposition.
                    val date = model.newUpdateForm.getDate()
                    // The date change callback is a single shared instance, remembered once and
                    // never re-keyed, because it captures nothing from this call.
                    var dateChange = impl.rememberedValue()
                    val policy = Composer.Empty
                    if (dateChange == policy) {
                        dateChange = NewUpdateScreenDateReference.INSTANCE
                        impl.updateRememberedValue(dateChange)
                    }
                    val function = dateChange as Function1<Any?, Unit>
                    // The date picker dialog style follows the dark-theme flag at composition
                    // time.
                    val i = if (GeneralUtilsKt.isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog
                    DateTimeField(
                        darkTheme,
                        s,
                        newUpdateForm,
                        modifier,
                        date,
                        false,
                        false,
                        function,
                        i,
                        null,
                        9156
                    ).Field(8, impl)
                    val darkTheme2 = GeneralUtilsKt.isDarkTheme()
                    val modifier2 = OffsetKt.padding_VpY3zN4(companion, f1, f)
                    val s2 = WorkContinuation.stringResource(R.string.timezone, impl)
                    val newUpdateForm2 = model.newUpdateForm
                    val timezone = newUpdateForm2.getTimezone()
                    // The timezone change lambda captures the model and is rebuilt when the model
                    // instance changes.
                    val changedInstance = impl.changedInstance(model)
                    var timezoneChange = impl.rememberedValue()
                    if (changedInstance || timezoneChange == policy) {
                        timezoneChange = EditOutageScreenLambda8(model, 6)
                        impl.updateRememberedValue(timezoneChange)
                    }
                    val function2 = timezoneChange as Function1<Any?, Unit>
                    ChooserField(
                        darkTheme2,
                        s2,
                        newUpdateForm2,
                        modifier2,
                        timezone,
                        false,
                        function2,
                        864
                    ).Field(8, impl)
                    val darkTheme3 = GeneralUtilsKt.isDarkTheme()
                    val modifier3 = OffsetKt.padding_VpY3zN4(companion, f1, f)
                    val s3 = WorkContinuation.stringResource(R.string.incident_status, impl)
                    val newUpdateForm3 = model.newUpdateForm
                    val status = newUpdateForm3.getStatus()
                    // The status change lambda captures both the model and the MutableState, but
                    // is keyed only on the model instance.
                    val changedInstance2 = impl.changedInstance(model)
                    var statusChange = impl.rememberedValue()
                    if (changedInstance2 || statusChange == policy) {
                        statusChange = NewUpdateScreenLambda5(model, state, 1)
                        impl.updateRememberedValue(statusChange)
                    }
                    val function3 = statusChange as Function1<Any?, Unit>
                    ChooserField(
                        darkTheme3,
                        s3,
                        newUpdateForm3,
                        modifier3,
                        status,
                        false,
                        function3,
                        352
                    ).Field(8, impl)
                    val darkTheme4 = GeneralUtilsKt.isDarkTheme()
                    val modifier4 = OffsetKt.padding_VpY3zN4(companion, f1, f)
                    val s4 = WorkContinuation.stringResource(R.string.status_update, impl)
                    val newUpdateForm4 = model.newUpdateForm
                    val statusUpdate = newUpdateForm4.getStatusUpdate()
                    // The status-update text field gets no change callback (null) and is laid out
                    // with the same 16 by 8 padding as the other fields.
                    TextField(
                        darkTheme4,
                        s4,
                        newUpdateForm4,
                        modifier4,
                        statusUpdate,
                        false,
                        null,
                        15556
                    ).Field(8, impl)
                    OffsetKt.Spacer(impl, SizeKt.height_3ABfNKs(companion, f))
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            // Logout entry: a full-width column holding one clickable row with a logout icon and
            // title, both drawn in the scheme's onError colour.
            6 -> {
                val context = arg0 as Context
                val state = arg1 as MutableState<*>
                val instance = first as ColumnScopeInstance
                val impl = second as ComposerImpl
                val intValue = third as Int
                if (impl.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
                    val element = SizeKt.FillWholeMaxWidth
                    val f = 16f
                    // The column fills the width, with 16 units of padding top and bottom and none
                    // at the sides.
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(element, 0.0f, f, 0.0f, f, 5)
                    val policy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        impl,
                        0
                    )
                    val hashCode = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map = impl.currentCompositionLocalScope()
                    val modifier2 = ZIndexModifierKt.materializeModifier(impl, modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(impl, policy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(impl, map, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    AnchoredGroupPath.set_impl(impl, modifier2, setModifier)
                    val rememberedSource = impl.rememberedValue()
                    val policy2 = Composer.Empty
                    // The interaction source is remembered from the first composition, the same
                    // way as in the business-unit row.
                    val impl2 = (if (rememberedSource == policy2) `Scale$$ExternalSyntheticOutline0`.m(impl) else rememberedSource) as MutableInteractionSourceImpl
                    // The click handler captures both context and state but is re-created only
                    // when the context instance changes.
                    val changedInstance = impl.changedInstance(context)
                    var onClick = impl.rememberedValue()
                    if (changedInstance || onClick == policy2) {
                        onClick = SettingsScreenKtExternalSyntheticLambda25(context, state, 0)
                        impl.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<Unit>
                    val modifier3 = Modifier
                    val modifier4 =
                        ImageKt.`clickable_O2vRcR0$default`(modifier3, impl2, null, false, null, function, 28)
                    val vertical = Alignment.CenterVertically
                    val policy3 = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, impl, 48)
                    val hashCode2 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map2 = impl.currentCompositionLocalScope()
                    val modifier5 = ZIndexModifierKt.materializeModifier(impl, modifier4)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy3, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map2, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode2) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode2, impl, hashCode2, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier5, setModifier)
                    // The icon is inset 16 from the start and sized to 24 by 24.
                    val modifier6 = OffsetKt.`padding_qDBjuR0$default`(modifier3, f, 0.0f, 0.0f, 0.0f, 14)
                    val modifier7 =
                        SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(modifier6, 24.0f), 24.0f)
                    val painter = Trace.painterResource(R.drawable.ic_logout, 6, impl)
                    val local = ColorSchemeKt.LocalColorScheme
                    val onError = (impl.consume(local) as ColorScheme).onError
                    IconKt.Icon_ww6aTOc_2(
                        painter,
                        WorkContinuation.stringResource(R.string.logout, impl),
                        modifier7,
                        onError,
                        impl,
                        384,
                        0
                    )
                    // The title fills the width with 10 units of horizontal padding, at 16sp bold
                    // with TextAlign(5).
                    val modifier8 = OffsetKt.`padding_VpY3zN4$default`(element, 10f, 0.0f, 2)
                    TextKt.Text_Nvy7gAk(
                        WorkContinuation.stringResource(R.string.logout_alert_title, impl),
                        modifier8,
                        (impl.consume(local) as ColorScheme).onError,
                        BundleKt.getSp(16),
                        FontWeight.Bold,
                        null,
                        0L,
                        TextAlign(5),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        1597488,
                        0,
                        261032
                    )
                    // The first end closes the clickable row, the second the outer column.
                    impl.end(true)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            // Web-view screen content that forwards the NavHostController, a String and the
            // scaffold's PaddingValues to WebviewScreenContentWithTitle.
            7 -> {
                val controller = arg0 as NavHostController
                val s = arg1 as String
                var intValue = third as Int
                val values = first as PaddingValues
                val impl = second as ComposerImpl
                // When the caller left the padding's changed bits unset, they are filled in from
                // the composer: 4 if the values changed, 2 if not.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (impl.changed(values)) 4 else 2)
                }
                // Mask 19 is used instead of 17 because the padding's changed bits now take part
                // in the skip decision.
                if (impl.shouldExecute(intValue and 1, (intValue and 19) != 18)) {
                    // The padding's changed bits move up by six into the third parameter's slot.
                    // For example, intValue 4 becomes 256, which survives the 896 mask.
                    MainScreenKt.WebviewScreenContentWithTitle(
                        controller,
                        s,
                        values,
                        impl,
                        (intValue shl 6) and 896
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            // Empty-state screen. arg0 is the title and arg1 an optional subtitle; the body runs
            // in invokeGeneralComposable.
            8 -> {
                return invokeGeneralComposable(
                    first as ColumnScopeInstance,
                    second as ComposerImpl,
                    third as Int
                )
            }

            else -> {
                // Profile header for the settings view model: avatar, display name with a
                // manage-account arrow, email, divider, then role and timezone. arg1 is the
                // callback run when the name row is tapped.
                val integer = R.drawable.profile
                val oAuthUtil =
                    (arg0 as SettingsViewModel).oAuthUtil
                val function = arg1 as Function0<*>
                val instance = first as ColumnScopeInstance
                val impl = second as ComposerImpl
                val intValue = third as Int
                if (impl.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
                    val top = Arrangement.Top
                    val horizontal = Alignment.Start
                    val policy = ColumnKt.columnMeasurePolicy(top, horizontal, impl, 0)
                    val hashCode = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map = impl.currentCompositionLocalScope()
                    val companion = Modifier
                    val modifier = ZIndexModifierKt.materializeModifier(impl, companion)
                    val nodeConstructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(impl, policy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(impl, map, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    AnchoredGroupPath.set_impl(impl, modifier, setModifier)
                    val instance2 = StatusIqApplication.instance
                    val baseUrl = "https://contacts.example"
                    val helper: DBHelper = Util.Companion
                    // The base URL is passed through transformURL on the SDK helper instance for
                    // the application context.
                    val transformedUrl = helper.getInstance(instance2).transformURL(baseUrl)
                    val context = oAuthUtil.context
                    val profileStatusPath = context.getString(R.string.profile_status)
                    helper.getInstance(context)
                    val currentUserData = IAMOAuth2SDKImpl.currentUserData
                    // The profile image URL is the transformed base, then the profile_status path
                    // string, then the current user's zuid. With no current user, Kotlin string
                    // concatenation appends the text "null".
                    val s = transformedUrl + profileStatusPath + currentUserData?.zuid
                    val ref = Ref.ObjectRef<String>()
                    // runBlocking waits for the coroutine to finish before composition continues.
                    // The coroutine receives ref and oAuthUtil, and ref.element is read only after
                    // it ends.
                    JobKt.`runBlocking$default`(`StartedLazily$command$1`(ref, oAuthUtil, null, 6))
                    val element = ref.element
                    val policy2 = Composer.Empty
                    val painter: AsyncImagePainter
                    // With a token the profile image is requested with an Authorization header
                    if (element != null) {
                        // Each branch (with or without a token) has its own replace group key, so
                        // switching between them discards the other's remembered request instead
                        // of reusing its slot.
                        impl.startReplaceGroup(1957825607)
                        val changed = impl.changed(s)
                        var request = impl.rememberedValue()
                        // The request is rebuilt only when the URL string changes; a different
                        // token with the same URL reuses the remembered request.
                        if (changed || request == policy2) {
                            val instance3 = StatusIqApplication.instance
                            val builder = ImageRequest.Builder(instance3)
                            builder.data = s
                            // The token is sent unchanged as the Authorization header value.
                            builder.headers = Headers.Builder().add("Authorization", element)
                            // The disk and memory cache keys are the URL itself, so cached images
                            // are shared by URL regardless of the header.
                            builder.diskCacheKey = s
                            builder.memoryCacheKey(s)
                            builder.placeholderResId = integer
                            builder.errorResId = integer
                            builder.errorDrawable = null
                            // The profile drawable is both placeholder and error image, and the
                            // image is cropped to a circle.
                            builder.transformations = SQLite.toImmutableList(
                                ArraysKt.toList(
                                    arrayOf(
                                        CircleCropTransformation()
                                    )
                                )
                            )
                            request = builder.build()
                            impl.updateRememberedValue(request)
                        }
                        painter = BundleKt.rememberAsyncImagePainter_EHKIwbg(
                            request as ImageRequest,
                            impl
                        )
                        impl.end(false)
                    } else {
                        // Same request without the Authorization header, used when the coroutine
                        // left ref.element null.
                        impl.startReplaceGroup(1958551131)
                        val changed2 = impl.changed(s)
                        var request2 = impl.rememberedValue()
                        if (changed2 || request2 == policy2) {
                            val instance4 = StatusIqApplication.instance
                            val builder2 = ImageRequest.Builder(instance4)
                            builder2.data = s
                            builder2.diskCacheKey = s
                            builder2.memoryCacheKey(s)
                            builder2.placeholderResId = integer
                            builder2.errorResId = integer
                            builder2.errorDrawable = null
                            builder2.transformations = SQLite.toImmutableList(
                                ArraysKt.toList(
                                    arrayOf(
                                        CircleCropTransformation()
                                    )
                                )
                            )
                            request2 = builder2.build()
                            impl.updateRememberedValue(request2)
                        }
                        painter = BundleKt.rememberAsyncImagePainter_EHKIwbg(
                            request2 as ImageRequest,
                            impl
                        )
                        impl.end(false)
                    }
                    val element2 = SizeKt.FillWholeMaxWidth
                    // The header row fills the width with padding of 20 start, top and end and 15
                    // bottom, with children centred vertically.
                    val modifier2 = OffsetKt.padding_qDBjuR0(element2, 20.0f, 20.0f, 20.0f, 15.0f)
                    val vertical = Alignment.CenterVertically
                    val instance5 = Arrangement.Start
                    val policy3 = RowKt.rowMeasurePolicy(instance5, vertical, impl, 48)
                    val hashCode2 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map2 = impl.currentCompositionLocalScope()
                    val modifier3 = ZIndexModifierKt.materializeModifier(impl, modifier2)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy3, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map2, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode2) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode2, impl, hashCode2, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier3, setModifier)
                    // The avatar is drawn at 50 by 50 with ContentScale.Fit, so a non-square image
                    // is letterboxed inside the circle crop.
                    ImageKt.Image(
                        painter,
                        WorkContinuation.stringResource(R.string.profile_image, impl),
                        SizeKt.height_3ABfNKs(
                            SizeKt.width_3ABfNKs(
                                companion,
                                50.0f
                            ), 50.0f
                        ),
                        Alignment.Center,
                        ContentScale.Fit,
                        0.0f,
                        null,
                        impl,
                        28032,
                        96
                    )
                    // The name/email column sits 15 units after the avatar.
                    val modifier4 = OffsetKt.`padding_qDBjuR0$default`(companion, 15.0f, 0.0f, 0.0f, 0.0f, 14)
                    val policy4 = ColumnKt.columnMeasurePolicy(top, horizontal, impl, 0)
                    val hashCode3 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map3 = impl.currentCompositionLocalScope()
                    val modifier5 = ZIndexModifierKt.materializeModifier(impl, modifier4)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy4, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map3, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode3) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode3, impl, hashCode3, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier5, setModifier)
                    val rememberedSource = impl.rememberedValue()
                    // The interaction source is remembered once. The click lambda wraps the
                    // captured function and is rebuilt when that function changes.
                    val impl3 = (if (rememberedSource == policy2) `Scale$$ExternalSyntheticOutline0`.m(impl) else rememberedSource) as MutableInteractionSourceImpl
                    val changed3 = impl.changed(function)
                    var onClick = impl.rememberedValue()
                    if (changed3 || onClick == policy2) {
                        onClick = MainViewModelLambda0(15, function)
                        impl.updateRememberedValue(onClick)
                    }
                    val modifier6 = ImageKt.`clickable_O2vRcR0$default`(companion, impl3, null, false, null, onClick as Function0<Unit>, 28)
                    val policy5 = RowKt.rowMeasurePolicy(instance5, vertical, impl, 48)
                    val hashCode4 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map4 = impl.currentCompositionLocalScope()
                    val modifier7 = ZIndexModifierKt.materializeModifier(impl, modifier6)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy5, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map4, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode4) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode4, impl, hashCode4, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier7, setModifier)
                    val local2 = ColorSchemeKt.LocalColorScheme
                    val onPrimary = (impl.consume(local2) as ColorScheme).onPrimary
                    // The name width is capped at 225 and also given weight 1 with fill, so within
                    // that cap it takes the row's spare space and leaves room for the arrow.
                    val modifier8 = SizeKt.`widthIn_VpY3zN4$default`(companion, 0.0f, 225f, 1)
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The display name scrolls as a marquee at 16sp extra-bold in onPrimary
                    // colour, so long names stay readable within the capped width.
                    TextKt.Text_Nvy7gAk(
                        GeneralUtilsKt.getDisplayName(),
                        ImageKt.`basicMarquee_1Mj1MLw$default`(
                            modifier8.then(
                                LayoutWeightElement(
                                    1.0f,
                                    true
                                )
                            )
                        ),
                        onPrimary,
                        BundleKt.getSp(16),
                        FontWeight.ExtraBold,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        impl,
                        1597440,
                        24960,
                        241576
                    )
                    // The down arrow has the manage_account content description and sits 15 units
                    // after the name, at size 16.
                    ImageKt.Image(
                        Trace.painterResource(R.drawable.ic_down_arrow_rounded, 6, impl),
                        WorkContinuation.stringResource(R.string.manage_account, impl),
                        SizeKt.size_3ABfNKs(
                            OffsetKt.`padding_qDBjuR0$default`(companion, 15.0f, 0.0f, 0.0f, 0.0f, 14),
                            16f
                        ),
                        Alignment.Center,
                        null,
                        0.0f,
                        null,
                        impl,
                        3456,
                        112
                    )
                    impl.end(true)
                    // A zero-size spacer between the name row and the email line.
                    OffsetKt.Spacer(impl, SizeKt.size_3ABfNKs(companion, 0f))
                    // The email also scrolls as a marquee, at 14sp in onPrimary colour, across the
                    // column width.
                    TextKt.Text_Nvy7gAk(
                        GeneralUtilsKt.getEmailId(),
                        ImageKt.`basicMarquee_1Mj1MLw$default`(companion),
                        (impl.consume(local2) as ColorScheme).onPrimary,
                        BundleKt.getSp(14),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        impl,
                        24624,
                        24960,
                        241640
                    )
                    // The first end closes the name/email column, the second closes the header
                    // row.
                    impl.end(true)
                    impl.end(true)
                    // The same theme-dependent divider as the business-unit row.
                    CardKt.HorizontalDivider_9IZ8Weo(
                        null,
                        0.4f,
                        if (!GeneralUtilsKt.isDarkTheme()) Color.LightGray else Color.`copy_wmQWz5c$default`(
                            0.2f,
                            ColorKt.onSecondaryColor
                        ),
                        impl,
                        48,
                        1
                    )
                    // The role and timezone rows are padded 20 horizontal and 15 vertical, with a
                    // 5-unit gap between them.
                    val modifier9 = OffsetKt.padding_VpY3zN4(companion, 20.0f, 15.0f)
                    val policy6 = ColumnKt.columnMeasurePolicy(top, horizontal, impl, 0)
                    val hashCode5 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val map5 = impl.currentCompositionLocalScope()
                    val modifier10 = ZIndexModifierKt.materializeModifier(impl, modifier9)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy6, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map5, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode5) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode5, impl, hashCode5, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier10, setModifier)
                    SettingsScreenKt.KeyValueRow_Vnklm4w(
                        WorkContinuation.stringResource(R.string.siq_role, impl),
                        GeneralUtilsKt.getAccountRole(),
                        0.0f,
                        0.0f,
                        0L,
                        0L,
                        impl,
                        0
                    )
                    OffsetKt.Spacer(impl, SizeKt.height_3ABfNKs(companion, 5f))
                    SettingsScreenKt.KeyValueRow_Vnklm4w(
                        WorkContinuation.stringResource(R.string.timezone, impl),
                        GeneralUtilsKt.getAccountTimeZone(),
                        0.0f,
                        0.0f,
                        0L,
                        0L,
                        impl,
                        0
                    )
                    // The first end closes the padded detail column, the second the root column.
                    impl.end(true)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Renders the centred empty state for branch 8. arg0 must be a String title and arg1 a
     * nullable subtitle.
     */
    private fun invokeGeneralComposable(
        instance: ColumnScopeInstance,
        impl: ComposerImpl,
        intValue: Int
    ): Any? {
        val s = arg0 as String
        val s1 = arg1 as String?

        if (impl.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
            val element = SizeKt.FillWholeMaxSize
            val horizontal = Alignment.CenterHorizontally
            // A full-size column, centred vertically and horizontally, holds the image, texts and
            // bottom spacer.
            val policy = ColumnKt.columnMeasurePolicy(Arrangement.Center, horizontal, impl, 54)
            val hashCode = java.lang.Long.hashCode(impl.compositeKeyHashCode)
            val map = impl.currentCompositionLocalScope()
            val modifier = ZIndexModifierKt.materializeModifier(impl, element)
            val constructor = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) impl.createNode(constructor) else impl.useNode()
            AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
            if (impl.inserting || impl.rememberedValue() != hashCode) {
                `Scale$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, ComposeUiNode.SetCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(impl, modifier, ComposeUiNode.SetModifier)

            val policy1 = Composer.Empty
            // The playing flag starts as true and is created only on first composition, then kept
            // across recompositions.
            var isPlaying = impl.rememberedValue()
            if (isPlaying == policy1) {
                isPlaying = AnchoredGroupPath.`mutableStateOf$default`(true)
                impl.updateRememberedValue(isPlaying)
            }
            val isPlayingState = isPlaying as MutableState<*>
            // The playback speed starts at 1.0 and is held in a float state created once.
            var speed = impl.rememberedValue()
            if (speed == policy1) {
                speed = ParcelableSnapshotMutableFloatState(1.0f)
                impl.updateRememberedValue(speed)
            }
            val speedState = speed as ParcelableSnapshotMutableFloatState

            // The no_data raw animation is loaded and animated with the remembered playing flag
            // and speed. Until the composition loads, the value passed in is null.
            ExceptionsKt.animateLottieCompositionAsState(
                ResultKt.rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.no_data), impl).value as LottieComposition?,
                isPlayingState.value as Boolean,
                speedState.floatValue,
                1,
                impl,
                920
            )

            // A static no-data image, with a dark-theme variant, described as "No data".
            ImageKt.Image(
                Trace.painterResource(
                    if (GeneralUtilsKt.isDarkTheme()) R.drawable.ic_no_data_dark else R.drawable.ic_no_data,
                    0,
                    impl
                ),
                "No data",
                null,
                null,
                null,
                0.0f,
                null,
                impl,
                48,
                124
            )

            val element1 = SizeKt.FillWholeMaxWidth
            val local = ColorSchemeKt.LocalColorScheme
            // The title fills the width with 26 units of padding, at 18sp normal weight in
            // onPrimary colour, centred by TextAlign(3).
            TextKt.Text_Nvy7gAk(s, OffsetKt.padding_3ABfNKs(element1, 26f), (impl.consume(local) as ColorScheme).onPrimary, BundleKt.getSp(18), FontWeight.Normal, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, impl, 1597488, 0, 261032)

            // The subtitle appears only when arg1 is non-null. Each outcome opens a differently
            // keyed replace group, so toggling the subtitle swaps the group instead of reusing the
            // slot.
            if (s1 != null) {
                impl.startReplaceGroup(-74513263)
                TextKt.Text_Nvy7gAk(s1, OffsetKt.padding_3ABfNKs(element1, 20f), (impl.consume(local) as ColorScheme).onPrimary, BundleKt.getSp(16), null, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, impl, 24624, 0, 261096)
            } else {
                impl.startReplaceGroup(-84760933)
            }
            // Closes whichever replace group was opened above. It must run on both paths to keep
            // the groups balanced.
            impl.end(false)
            // A 50-unit spacer below the texts lifts the centred block slightly upward.
            OffsetKt.Spacer(impl, SizeKt.height_3ABfNKs(Modifier.Companion, 50f))
            // Closes the full-size column opened at the start of this method.
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
