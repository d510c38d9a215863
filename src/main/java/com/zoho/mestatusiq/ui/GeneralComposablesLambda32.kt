package com.zoho.mestatusiq.ui

import android.content.Context
import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.os.BundleKt
import androidx.work.WorkContinuation
import coil.size.Dimension
import coil.util._FileSystems
import com.google.gson.stream.`JsonToken$EnumUnboxingLocalUtility`
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.screen.AboutScreenKt
import com.zoho.mestatusiq.screen.ActionDialogState
import com.zoho.mestatusiq.screen.`CreateIncidentsScreenKt$$ExternalSyntheticLambda9`
import com.zoho.mestatusiq.screen.`CreateMaintenanceScreenKt$$ExternalSyntheticLambda3`
import com.zoho.mestatusiq.screen.`CreateMaintenanceScreenKt$$ExternalSyntheticLambda6`
import com.zoho.mestatusiq.screen.`EditScheduledMaintenanceScreenKt$$ExternalSyntheticLambda14`
import com.zoho.mestatusiq.screen.`EditScheduledMaintenanceScreenKt$$ExternalSyntheticLambda16`
import com.zoho.mestatusiq.screen.`ExtendMaintenanceScreenKt$$ExternalSyntheticLambda3`
import com.zoho.mestatusiq.screen.`IncidentsScreenKt$$ExternalSyntheticLambda48`
import com.zoho.mestatusiq.screen.`IncidentsScreenKt$IncidentsScreen$4$2$2$1`
import com.zoho.mestatusiq.screen.`MainScreenKt$$ExternalSyntheticLambda7`
import com.zoho.mestatusiq.screen.`MoreScreenKt$$ExternalSyntheticLambda13`
import com.zoho.mestatusiq.screen.`MoreScreenKt$$ExternalSyntheticLambda4`
import com.zoho.mestatusiq.util.`ConnectivityObserver$Status`
import com.zoho.mestatusiq.util.GeneralUtilsKt
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda0`
import kotlin.jvm.internal.SpreadBuilder

/**
 * Several composable lambda bodies sharing one class; [classId] selects the body
 * and the captured values are read according to it.
 */
class GeneralComposablesLambda32 private constructor(
    @JvmField val classId: Int,
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val captured5: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments are stored in a different order than they are declared: slot 2 holds function,
     * slot 3 holds the model, slot 4 holds state3 and slot 5 holds state2. The casts in branch 1
     * read the slots by position, so any change to this mapping must also be made there, or the
     * casts fail at run time.
     */
    constructor(state: MutableState<*>, state1: MutableState<*>, model: CreateIncidentViewModel, function: () -> Unit, state2: MutableState<*>, state3: MutableState<*>) : this(
        1, state, state1, function, model, state3, state2
    )

    /**
     * The status string goes into slot 0, so invokeEditScheduledMaintenance sees state1 as
     * firstNotifyState (slot 5) and state2 as secondNotifyState (slot 4). Keep this mapping in
     * step with the casts in that method.
     */
    constructor(state: MutableState<*>, function: () -> Unit, s: String?, model: MaintenanceViewModel, state1: MutableState<*>, state2: MutableState<*>) : this(
        2, s, state, function, model, state2, state1
    )

    /**
     * Mapping into slots is model→0, state→1, context→2, state1→3, state2→4, model1→5. The else
     * branch of invoke depends on this layout.
     */
    constructor(model: MainViewModel, state: MutableState<*>, state1: MutableState<*>, model1: MaintenanceViewModel, context: Context, state2: MutableState<*>) : this(
        3, model, state, context, state1, state2, model1
    )

    /**
     * This is the only constructor that stores its arguments in declaration order: title, message,
     * onDismiss, confirmText, onConfirm, dismissText.
     */
    constructor(s: String?, s1: String, function: () -> Unit, s2: String?, function1: () -> Unit, s3: String) : this(
        0, s, s1, function, s2, function1, s3
    )

    // Content of the edit screen; "scheduled" maintenances get the full editable form.
    private fun invokeEditScheduledMaintenance(scope: Any?, composer: Any?, flags: Any?): Any? {
        val loadingState = captured1 as State<*>
        val onBack = captured2 as () -> Unit
        val status = captured0 as String?
        val model = captured3 as MaintenanceViewModel
        val firstNotifyState = captured5 as MutableState<*>
        val secondNotifyState = captured4 as MutableState<*>
        val paddingValues = scope as PaddingValues
        // The composer is cast to ComposerImpl, so invoking this with any other Composer
        // implementation throws.
        val internalComposer = composer as ComposerImpl
        var changedFlags = flags as Int
        // The check runs when the caller has not reported whether paddingValues changed (bits 1
        // and 2 both clear). In that case the composer compares it now, setting 4 for different
        // and 2 for same.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or if (internalComposer.changed(paddingValues)) 4 else 2
        }
        // The body may be skipped, and the last output reused, only when flags and 0x13 equals 18.
        // For example, 18 and 19 gives 18, which allows skipping. 20 and 19 gives 16, so the body
        // runs.
        if (internalComposer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
            val context = internalComposer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
            val topPadding = paddingValues.calculateTopPadding_D9Ej5fM()
            val companion = `Modifier$Companion`.`$$INSTANCE`
            // Default mask 13 (start 1, end 4, bottom 8) keeps only the top argument. The column
            // is pushed below the scaffold's top bar with no other padding.
            val modifier2 = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, topPadding, 0.0f, 0.0f, 13)
            val containerColor: Long
            // The page uses primary in dark theme and background in light theme. The cards below
            // use the opposite pair, so they contrast with the page in both themes.
            if (GeneralUtilsKt.isDarkTheme()) {
                internalComposer.startReplaceGroup(1082269330)
                containerColor = (internalComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                internalComposer.end(false)
            } else {
                internalComposer.startReplaceGroup(1082363663)
                containerColor = (internalComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                internalComposer.end(false)
            }
            val modifier = ImageKt.background_bw27NRU(modifier2, containerColor, ColorKt.RectangleShape)
            val top = Arrangement.Top
            val start = `Alignment$Companion`.Start
            val policy = ColumnKt.columnMeasurePolicy(top, start, internalComposer, 0)
            val hashCode = internalComposer.compositeKeyHashCode.hashCode()
            val localMap = internalComposer.currentCompositionLocalScope()
            val composed = ZIndexModifierKt.materializeModifier(internalComposer, modifier)
            val constructor = `ComposeUiNode$Companion`.Constructor
            // Node setup order is: reuse or create the node, then set the measure policy, the
            // resolved composition locals, the key hash and finally the modifier. Each later node
            // in this file repeats the same sequence.
            internalComposer.startReusableNode()
            if (internalComposer.inserting) {
                internalComposer.createNode(constructor)
            } else {
                internalComposer.useNode()
            }
            val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
            AnchoredGroupPath.set_impl(internalComposer, policy, setMeasurePolicy)
            val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(internalComposer, localMap, setLocals)
            val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
            // The composite key hash is written to the node only on insert or when it differs from
            // the remembered one, which avoids a redundant update on every recomposition.
            if (internalComposer.inserting || internalComposer.rememberedValue() != hashCode) {
                `Scale$$ExternalSyntheticOutline0`.m(hashCode, internalComposer, hashCode, setKeyHash)
            }
            val setModifier = `ComposeUiNode$Companion`.SetModifier
            AnchoredGroupPath.set_impl(internalComposer, composed, setModifier)
            // The comparison is exact and case-sensitive. A null status, or any other value, takes
            // the single-card branch, which has no scroll container.
            if (status == "scheduled") {
                internalComposer.startReplaceGroup(647440537)
                val modifier4 = ImageKt.`scroll$default`(SizeKt.FillWholeMaxSize, ImageKt.rememberScrollState(internalComposer), true)
                val policy2 = ColumnKt.columnMeasurePolicy(top, start, internalComposer, 0)
                val scrollHashCode = internalComposer.compositeKeyHashCode.hashCode()
                val scrollLocalMap = internalComposer.currentCompositionLocalScope()
                val composed2 = ZIndexModifierKt.materializeModifier(internalComposer, modifier4)
                internalComposer.startReusableNode()
                if (internalComposer.inserting) {
                    internalComposer.createNode(constructor)
                } else {
                    internalComposer.useNode()
                }
                AnchoredGroupPath.set_impl(internalComposer, policy2, setMeasurePolicy)
                AnchoredGroupPath.set_impl(internalComposer, scrollLocalMap, setLocals)
                if (internalComposer.inserting || internalComposer.rememberedValue() != scrollHashCode) {
                    `Scale$$ExternalSyntheticOutline0`.m(scrollHashCode, internalComposer, scrollHashCode, setKeyHash)
                }
                AnchoredGroupPath.set_impl(internalComposer, composed2, setModifier)
                val padding8 = 8f
                val padding6 = 6f
                val padding4 = 4f
                val padding16 = 16f
                // Mask 2 defaults only top. This gives 16 at start, end and bottom and 0 at top,
                // so consecutive cards are spaced 16 apart.
                val modifier5 = OffsetKt.`padding_qDBjuR0$default`(companion, padding16, 0.0f, padding16, padding16, 2)
                val cornerRadius = 28f
                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                val background: Long
                // Card color is the reverse of the page color set above: background when dark,
                // primary when light.
                if (GeneralUtilsKt.isDarkTheme()) {
                    internalComposer.startReplaceGroup(-132943974)
                    background = (internalComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                } else {
                    internalComposer.startReplaceGroup(-132942633)
                    background = (internalComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                }
                // One end serves both branches because each branch opens exactly one replace
                // group. Adding a branch that opens none would unbalance the slot table.
                internalComposer.end(false)
                // The first three cards differ only in the last argument (1, 2, 3), which selects
                // the section drawn with the same model.
                CardKt.Card(modifier5, shape, CardKt.cardColors_ro_MJ88(background, internalComposer, 0), null, null,
                    Expect_jvmKt.rememberComposableLambda(-1823371394,
                        `ExtendMaintenanceScreenKt$$ExternalSyntheticLambda3`(padding8, padding16, model, 1), internalComposer),
                    internalComposer, 196614, 24)
                val modifier6 = OffsetKt.`padding_qDBjuR0$default`(companion, padding16, 0.0f, padding16, padding16, 2)
                val shape2 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                val background2: Long
                if (GeneralUtilsKt.isDarkTheme()) {
                    internalComposer.startReplaceGroup(-132874694)
                    background2 = (internalComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                } else {
                    internalComposer.startReplaceGroup(-132873353)
                    background2 = (internalComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                }
                internalComposer.end(false)
                CardKt.Card(modifier6, shape2, CardKt.cardColors_ro_MJ88(background2, internalComposer, 0), null, null,
                    Expect_jvmKt.rememberComposableLambda(1940654119,
                        `ExtendMaintenanceScreenKt$$ExternalSyntheticLambda3`(padding8, padding16, model, 2), internalComposer),
                    internalComposer, 196614, 24)
                val modifier7 = OffsetKt.`padding_qDBjuR0$default`(companion, padding16, 0.0f, padding16, padding16, 2)
                val shape3 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                val background3: Long
                if (GeneralUtilsKt.isDarkTheme()) {
                    internalComposer.startReplaceGroup(-132258214)
                    background3 = (internalComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                } else {
                    internalComposer.startReplaceGroup(-132256873)
                    background3 = (internalComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                }
                internalComposer.end(false)
                CardKt.Card(modifier7, shape3, CardKt.cardColors_ro_MJ88(background3, internalComposer, 0), null, null,
                    Expect_jvmKt.rememberComposableLambda(-546039418,
                        `ExtendMaintenanceScreenKt$$ExternalSyntheticLambda3`(padding8, padding16, model, 3), internalComposer),
                    internalComposer, 196614, 24)
                // The heading sits between the third card and the two notify cards.
                val s1 = WorkContinuation.stringResource(R.string.notify_subscribers, internalComposer)
                val local = ColorSchemeKt.LocalColorScheme
                val onPrimary = (internalComposer.consume(local) as ColorScheme).onPrimary
                val bold = FontWeight.Bold
                val sp = BundleKt.getSp(16)
                TextKt.Text_Nvy7gAk(s1, OffsetKt.padding_VpY3zN4(companion, padding16, padding8), onPrimary, sp, bold, null, 0L,
                    TextAlign(5), 0L, 0, false, 0, 0, null, internalComposer, 1597488, 0, 261032)
                val modifier8 = OffsetKt.`padding_qDBjuR0$default`(companion, padding16, 0.0f, padding16, padding16, 2)
                val shape4 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                val background4: Long
                if (GeneralUtilsKt.isDarkTheme()) {
                    internalComposer.startReplaceGroup(-132162726)
                    background4 = (internalComposer.consume(local) as ColorScheme).background
                } else {
                    internalComposer.startReplaceGroup(-132161385)
                    background4 = (internalComposer.consume(local) as ColorScheme).primary
                }
                internalComposer.end(false)
                // The two notify cards share one content builder and differ by the state passed in
                // and by index 0 or 1.
                CardKt.Card(modifier8, shape4, CardKt.cardColors_ro_MJ88(background4, internalComposer, 0), null, null,
                    Expect_jvmKt.rememberComposableLambda(1262234341,
                        `EditScheduledMaintenanceScreenKt$$ExternalSyntheticLambda14`(padding4, padding6, model, context, padding16,
                            padding8, firstNotifyState, 0), internalComposer),
                    internalComposer, 196614, 24)
                val modifier9 = OffsetKt.`padding_qDBjuR0$default`(companion, padding16, 0.0f, padding16, padding16, 2)
                val viewMap = WindowInsetsHolder.viewMap
                // Mask 7 applies only the bottom argument: the systemBars bottom inset. This is
                // added on top of the 16 already set, so the last card clears the navigation bar.
                val withBottomPadding = OffsetKt.`padding_qDBjuR0$default`(modifier9, 0.0f, 0.0f, 0.0f,
                    OffsetKt.asPaddingValues(BoxScopeInstance.current(internalComposer).systemBars, internalComposer)
                        .calculateBottomPadding_D9Ej5fM(), 7)
                val shape5 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                val background5: Long
                if (GeneralUtilsKt.isDarkTheme()) {
                    internalComposer.startReplaceGroup(-131651814)
                    background5 = (internalComposer.consume(local) as ColorScheme).background
                } else {
                    internalComposer.startReplaceGroup(-131650473)
                    background5 = (internalComposer.consume(local) as ColorScheme).primary
                }
                internalComposer.end(false)
                CardKt.Card(withBottomPadding, shape5, CardKt.cardColors_ro_MJ88(background5, internalComposer, 0), null, null,
                    Expect_jvmKt.rememberComposableLambda(-1224459196,
                        `EditScheduledMaintenanceScreenKt$$ExternalSyntheticLambda14`(padding4, padding6, model, context, padding16,
                            padding8, secondNotifyState, 1), internalComposer),
                    internalComposer, 196608, 24)
                // This closes the scrolling column node. The next end closes replace group
                // 647440537, and the end after the if closes the outer column, so both branches
                // leave the same nesting.
                internalComposer.end(true)
                internalComposer.end(false)
            } else {
                internalComposer.startReplaceGroup(701820520)
                val padding16 = 16f
                val modifier3 = OffsetKt.`padding_qDBjuR0$default`(companion, padding16, 0.0f, padding16, padding16, 2)
                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28f)
                val background: Long
                if (GeneralUtilsKt.isDarkTheme()) {
                    internalComposer.startReplaceGroup(-1639923317)
                    background = (internalComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                } else {
                    internalComposer.startReplaceGroup(-1639921976)
                    background = (internalComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                }
                internalComposer.end(false)
                // Non-scheduled statuses show one card, built from the model and the status string
                // with index 0.
                CardKt.Card(modifier3, shape, CardKt.cardColors_ro_MJ88(background, internalComposer, 0), null, null,
                    Expect_jvmKt.rememberComposableLambda(-456625845,
                        `EditScheduledMaintenanceScreenKt$$ExternalSyntheticLambda16`(model, status, 0), internalComposer),
                    internalComposer, 196614, 24)
                // Only the replace group is closed here. The single card sits directly in the
                // outer column, which is closed after the if.
                internalComposer.end(false)
            }
            internalComposer.end(true)
            // Outside the LOADING state, an empty replace group is opened and closed, so the group
            // sequence keeps the same shape in both states.
            if (loadingState.value is `LoadingStateForUserValidation$LOADING`) {
                `JsonToken$EnumUnboxingLocalUtility`.m_2(1143897547, 0, internalComposer, internalComposer, false)
            } else {
                internalComposer.startReplaceGroup(1074158955)
                internalComposer.end(false)
            }
            // The back lambda is recreated only when onBack changes. Otherwise the same instance
            // is passed on, so the handler does not see a new callback on each pass.
            val backChanged = internalComposer.changed(onBack)
            var rememberedValue = internalComposer.rememberedValue()
            if (backChanged || rememberedValue == `Composer$Companion`.Empty) {
                rememberedValue = { onBack() }
                internalComposer.updateRememberedValue(rememberedValue)
            }
            BundleKt.BackHandler(false, rememberedValue as () -> Unit, internalComposer, 0)
        } else {
            internalComposer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Branches by classId. Id 2 is handled in its own method. Every id other than 0, 1 and 2 falls
     * into the else branch and is read with the id-3 slot layout, so a new id needs its own
     * branch.
     */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val rectangleShape = ColorKt.RectangleShape
        val unit = Unit
        val empty = `Composer$Companion`.Empty
        when (classId) {
            // Card content with a title, a message and two action buttons.
            0 -> {
                val title = captured0 as String?
                val message = captured1 as String
                val onDismiss = captured2 as () -> Unit
                val confirmText = captured3 as String?
                val onConfirm = captured4 as () -> Unit
                val dismissText = captured5 as String
                val internalComposer = composer as ComposerImpl
                val changedFlags = flags as Int
                // This lambda has no parameter to compare, so only the 0x11 bits decide. A masked
                // value of 16 allows skipping, and any other value recomposes.
                if (internalComposer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 16f)
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, `Alignment$Companion`.Start, internalComposer, 0)
                    val hashCode = internalComposer.compositeKeyHashCode.hashCode()
                    val localMap = internalComposer.currentCompositionLocalScope()
                    val composed = ZIndexModifierKt.materializeModifier(internalComposer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    internalComposer.startReusableNode()
                    if (internalComposer.inserting) {
                        internalComposer.createNode(constructor)
                    } else {
                        internalComposer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(internalComposer, policy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(internalComposer, localMap, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (internalComposer.inserting || internalComposer.rememberedValue() != hashCode) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode, internalComposer, hashCode, setKeyHash)
                    }
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    AnchoredGroupPath.set_impl(internalComposer, composed, setModifier)
                    if (title != null) {
                        internalComposer.startReplaceGroup(-2101409305)
                        val alignElement = HorizontalAlignElement()
                        val horizontalPadding = 0f
                        val verticalPadding = 2f
                        val modifier3 = OffsetKt.padding_qDBjuR0(alignElement, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        val titleColor = (internalComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                        val normal = FontWeight.Normal
                        TextKt.Text_Nvy7gAk(title, modifier3, titleColor, BundleKt.getSp(20), normal, null, 0L,
                            TextAlign(3), 0L, 0, false, 0, 0, null, internalComposer, 1597440, 0, 261032)
                    } else {
                        // The null-title path opens an empty group with its own key. This gives
                        // both outcomes the same group depth, so the shared end below closes
                        // either one.
                        internalComposer.startReplaceGroup(-2137150321)
                    }
                    internalComposer.end(false)
                    val local = ColorSchemeKt.LocalColorScheme
                    val onPrimary = (internalComposer.consume(local) as ColorScheme).onPrimary
                    val zeroDp = 0f
                    val buttonPadding = 10f
                    TextKt.Text_Nvy7gAk(message, OffsetKt.padding_qDBjuR0(companion, zeroDp, buttonPadding, zeroDp, buttonPadding), onPrimary,
                        BundleKt.getSp(16), null, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, internalComposer,
                        24624, 0, 261096)
                    val rowElement = HorizontalAlignElement()
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, `Alignment$Companion`.Top, internalComposer, 0)
                    val rowHashCode = internalComposer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = internalComposer.currentCompositionLocalScope()
                    val composed2 = ZIndexModifierKt.materializeModifier(internalComposer, rowElement)
                    internalComposer.startReusableNode()
                    if (internalComposer.inserting) {
                        internalComposer.createNode(constructor)
                    } else {
                        internalComposer.useNode()
                    }
                    AnchoredGroupPath.set_impl(internalComposer, rowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(internalComposer, rowLocalMap, setLocals)
                    if (internalComposer.inserting || internalComposer.rememberedValue() != rowHashCode) {
                        `Scale$$ExternalSyntheticOutline0`.m(rowHashCode, internalComposer, rowHashCode, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(internalComposer, composed2, setModifier)
                    val elevation = ButtonDefaults.elevation_R_JCAzs(zeroDp, 0.0f, 0.0f, 0.0f, internalComposer, 6, 30)
                    val cornerRadius = 12f
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                    // The dismiss button uses a transparent container with onPrimary content,
                    // while the confirm button uses a filled color with white content.
                    val colors = ButtonDefaults.buttonColors_ro_MJ88(Color.Transparent,
                        (internalComposer.consume(local) as ColorScheme).onPrimary, internalComposer, 6, 12)
                    val bottomPadding = 2f
                    val modifier5 = OffsetKt.padding_qDBjuR0(companion, buttonPadding, buttonPadding, buttonPadding, bottomPadding)
                    // Only the dismiss button has a border: 0.5 dp in dark_gray. The confirm
                    // button below passes null and relies on its fill color instead.
                    val borderStroke = ImageKt.BorderStroke_cXLIe8U(0.5f, BundleKt.colorResource(R.color.dark_gray, internalComposer))
                    // Remembering the wrapper keyed on onDismiss gives Button a stable callback
                    // across recompositions unless onDismiss itself changes.
                    val dismissChanged = internalComposer.changed(onDismiss)
                    var rememberedValue = internalComposer.rememberedValue()
                    if (dismissChanged || rememberedValue == empty) {
                        rememberedValue = { onDismiss() }
                        internalComposer.updateRememberedValue(rememberedValue)
                    }
                    _FileSystems.Button(rememberedValue as () -> Unit, modifier5, false, elevation, shape, borderStroke, colors, null,
                        Expect_jvmKt.rememberComposableLambda(776534079,
                            `GeneralComposablesKt$$ExternalSyntheticLambda67`(dismissText, 0), internalComposer),
                        internalComposer, 805306416, 268)
                    val elevation2 = ButtonDefaults.elevation_R_JCAzs(zeroDp, 0.0f, 0.0f, 0.0f, internalComposer, 6, 30)
                    val shape2 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                    // Delete and logout confirmations use the red button color.
                    val isDestructive: Boolean
                    // A null confirmText turns into the text "null" here, so it goes on to the
                    // title check. Both sides come from the same resources, so the match holds in
                    // any locale.
                    if (confirmText.toString() == WorkContinuation.stringResource(R.string.delete, internalComposer)) {
                        internalComposer.startReplaceGroup(706752287)
                        internalComposer.end(false)
                        isDestructive = true
                    } else {
                        internalComposer.startReplaceGroup(-1224125290)
                        // A null title never equals the logout title, so a title-less card with a
                        // non-delete confirm text uses the secondary color.
                        isDestructive = title == WorkContinuation.stringResource(R.string.logout_alert_title, internalComposer)
                        internalComposer.end(false)
                    }
                    val confirmColor: Long
                    if (isDestructive) {
                        internalComposer.startReplaceGroup(-1224118819)
                        internalComposer.end(false)
                        confirmColor = com.zoho.mestatusiq.ui.theme.ColorKt.redButtonColor
                    } else {
                        internalComposer.startReplaceGroup(-1224115176)
                        confirmColor = (internalComposer.consume(local) as ColorScheme).secondary
                        internalComposer.end(false)
                    }
                    val colors2 = ButtonDefaults.buttonColors_ro_MJ88(confirmColor,
                        BundleKt.colorResource(R.color.white, internalComposer), internalComposer, 0, 12)
                    val modifier6 = OffsetKt.padding_qDBjuR0(companion, buttonPadding, buttonPadding, buttonPadding, bottomPadding)
                    val confirmChanged = internalComposer.changed(onConfirm)
                    var rememberedValue2 = internalComposer.rememberedValue()
                    if (confirmChanged || rememberedValue2 == empty) {
                        rememberedValue2 = { onConfirm() }
                        internalComposer.updateRememberedValue(rememberedValue2)
                    }
                    _FileSystems.Button(rememberedValue2 as () -> Unit, modifier6, false, elevation2, shape2, null, colors2, null,
                        Expect_jvmKt.rememberComposableLambda(-1645376408,
                            `GeneralComposablesKt$$ExternalSyntheticLambda67`(confirmText, 2), internalComposer),
                        internalComposer, 805306416, 332)
                    // These close the button row and then the outer padded column, in the reverse
                    // order of opening.
                    internalComposer.end(true)
                    internalComposer.end(true)
                } else {
                    internalComposer.skipToGroupEnd()
                }
                return unit
            }
            // Maintenance form, shown only while a connection is available.
            1 -> {
                val loadingState = captured0 as State<*>
                val dialogState = captured1 as MutableState<*>
                val model = captured3 as CreateIncidentViewModel
                val onBack = captured2 as () -> Unit
                val firstNotifyState = captured5 as MutableState<*>
                val secondNotifyState = captured4 as MutableState<*>
                val paddingValues = scope as PaddingValues
                val internalComposer2 = composer as ComposerImpl
                var changedFlags = flags as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (internalComposer2.changed(paddingValues)) 4 else 2
                }
                // Uses the same skip rule as the edit screen. Paddings reported as unchanged
                // (masked value 18) allow skipping, and anything else recomposes.
                if (internalComposer2.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val context = internalComposer2.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    // Dereferences StatusIqApplication.instance, so the application object must be
                    // set up before this screen composes.
                    val applicationContext = StatusIqApplication.instance.applicationContext
                    // The initial value comes from a direct isConnectedToInternet check on the
                    // local context. This makes the first frame match the real connection before
                    // the flow emits.
                    val connectivityState = AnchoredGroupPath.collectAsState(SpreadBuilder(applicationContext).observe(),
                        if (GeneralUtilsKt.isConnectedToInternet(context)) `ConnectivityObserver$Status`.Available
                        else `ConnectivityObserver$Status`.Unavailable, null, internalComposer2, 0, 2)
                    val connectivity = connectivityState.value as `ConnectivityObserver$Status`
                    val available = `ConnectivityObserver$Status`.Available
                    // The form is composed only while the status is Available. Otherwise nothing
                    // but an empty group is emitted, and a no_internet message is passed to
                    // showToast.
                    if (connectivity == available) {
                        internalComposer2.startReplaceGroup(2007470726)
                        val topPadding = paddingValues.calculateTopPadding_D9Ej5fM()
                        val viewMap = WindowInsetsHolder.viewMap
                        val safeInsets = `JsonToken$EnumUnboxingLocalUtility`.m(BoxScopeInstance.current(internalComposer2).displayCutout,
                            BoxScopeInstance.current(internalComposer2).systemBars, internalComposer2)
                        val layoutDirectionLocal = CompositionLocalsKt.LocalLayoutDirection
                        // Start and end padding are resolved against the current LayoutDirection,
                        // so in right-to-left layouts the cutout and system-bar insets land on the
                        // correct side.
                        val startPadding = OffsetKt.calculateStartPadding(safeInsets,
                            internalComposer2.consume(layoutDirectionLocal) as LayoutDirection)
                        val endPadding = OffsetKt.calculateEndPadding(
                            `JsonToken$EnumUnboxingLocalUtility`.m(BoxScopeInstance.current(internalComposer2).displayCutout,
                                BoxScopeInstance.current(internalComposer2).systemBars, internalComposer2),
                            internalComposer2.consume(layoutDirectionLocal) as LayoutDirection)
                        val companion = `Modifier$Companion`.`$$INSTANCE`
                        // Default mask 8 leaves bottom at 0. The bottom inset is instead applied
                        // to the last card from paddingValues.
                        val modifier2 = OffsetKt.`padding_qDBjuR0$default`(companion, startPadding, topPadding, endPadding, 0.0f, 8)
                        val containerColor: Long
                        if (GeneralUtilsKt.isDarkTheme()) {
                            internalComposer2.startReplaceGroup(2006561682)
                            containerColor = (internalComposer2.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                            internalComposer2.end(false)
                        } else {
                            internalComposer2.startReplaceGroup(2006663951)
                            containerColor = (internalComposer2.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                            internalComposer2.end(false)
                        }
                        val modifier3 = ImageKt.background_bw27NRU(modifier2, containerColor, rectangleShape)
                        val top = Arrangement.Top
                        val start = `Alignment$Companion`.Start
                        val policy3 = ColumnKt.columnMeasurePolicy(top, start, internalComposer2, 0)
                        val hashCode = internalComposer2.compositeKeyHashCode.hashCode()
                        val localMap = internalComposer2.currentCompositionLocalScope()
                        val composed3 = ZIndexModifierKt.materializeModifier(internalComposer2, modifier3)
                        val constructor = `ComposeUiNode$Companion`.Constructor
                        internalComposer2.startReusableNode()
                        if (internalComposer2.inserting) {
                            internalComposer2.createNode(constructor)
                        } else {
                            internalComposer2.useNode()
                        }
                        val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                        AnchoredGroupPath.set_impl(internalComposer2, policy3, setMeasurePolicy)
                        val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                        AnchoredGroupPath.set_impl(internalComposer2, localMap, setLocals)
                        val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                        if (internalComposer2.inserting || internalComposer2.rememberedValue() != hashCode) {
                            `Scale$$ExternalSyntheticOutline0`.m(hashCode, internalComposer2, hashCode, setKeyHash)
                        }
                        val setModifier = `ComposeUiNode$Companion`.SetModifier
                        AnchoredGroupPath.set_impl(internalComposer2, composed3, setModifier)
                        val modifier4 = ImageKt.`scroll$default`(SizeKt.FillWholeMaxSize, ImageKt.rememberScrollState(internalComposer2), true)
                        val policy4 = ColumnKt.columnMeasurePolicy(top, start, internalComposer2, 0)
                        val scrollHashCode = internalComposer2.compositeKeyHashCode.hashCode()
                        val scrollLocalMap = internalComposer2.currentCompositionLocalScope()
                        val composed4 = ZIndexModifierKt.materializeModifier(internalComposer2, modifier4)
                        internalComposer2.startReusableNode()
                        if (internalComposer2.inserting) {
                            internalComposer2.createNode(constructor)
                        } else {
                            internalComposer2.useNode()
                        }
                        AnchoredGroupPath.set_impl(internalComposer2, policy4, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(internalComposer2, scrollLocalMap, setLocals)
                        if (internalComposer2.inserting || internalComposer2.rememberedValue() != scrollHashCode) {
                            `Scale$$ExternalSyntheticOutline0`.m(scrollHashCode, internalComposer2, scrollHashCode, setKeyHash)
                        }
                        AnchoredGroupPath.set_impl(internalComposer2, composed4, setModifier)
                        val padding8 = 8f
                        val padding6 = 6f
                        val padding4 = 4f
                        val padding16 = 16f
                        val modifier5 = OffsetKt.`padding_qDBjuR0$default`(companion, padding16, 0.0f, padding16, padding16, 2)
                        val cornerRadius = 28f
                        val shape7 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                        val background: Long
                        if (GeneralUtilsKt.isDarkTheme()) {
                            internalComposer2.startReplaceGroup(1583351762)
                            background = (internalComposer2.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        } else {
                            internalComposer2.startReplaceGroup(1583353103)
                            background = (internalComposer2.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        }
                        internalComposer2.end(false)
                        // Same card layout as the edit screen, but the section indices here start
                        // at 0 (0, 1, 2).
                        CardKt.Card(modifier5, shape7, CardKt.cardColors_ro_MJ88(background, internalComposer2, 0), null, null,
                            Expect_jvmKt.rememberComposableLambda(1421089462,
                                `CreateMaintenanceScreenKt$$ExternalSyntheticLambda3`(padding8, padding16, model, 0), internalComposer2),
                            internalComposer2, 196614, 24)
                        val modifier6 = OffsetKt.`padding_qDBjuR0$default`(companion, padding16, 0.0f, padding16, padding16, 2)
                        val shape8 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                        val background2: Long
                        if (GeneralUtilsKt.isDarkTheme()) {
                            internalComposer2.startReplaceGroup(1583421330)
                            background2 = (internalComposer2.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        } else {
                            internalComposer2.startReplaceGroup(1583422671)
                            background2 = (internalComposer2.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        }
                        internalComposer2.end(false)
                        CardKt.Card(modifier6, shape8, CardKt.cardColors_ro_MJ88(background2, internalComposer2, 0), null, null,
                            Expect_jvmKt.rememberComposableLambda(-1178105633,
                                `CreateMaintenanceScreenKt$$ExternalSyntheticLambda3`(padding8, padding16, model, 1), internalComposer2),
                            internalComposer2, 196614, 24)
                        val modifier7 = OffsetKt.`padding_qDBjuR0$default`(companion, padding16, 0.0f, padding16, padding16, 2)
                        val shape9 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                        val background3: Long
                        if (GeneralUtilsKt.isDarkTheme()) {
                            internalComposer2.startReplaceGroup(1584040242)
                            background3 = (internalComposer2.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        } else {
                            internalComposer2.startReplaceGroup(1584041583)
                            background3 = (internalComposer2.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        }
                        internalComposer2.end(false)
                        CardKt.Card(modifier7, shape9, CardKt.cardColors_ro_MJ88(background3, internalComposer2, 0), null, null,
                            Expect_jvmKt.rememberComposableLambda(-653299522,
                                `CreateMaintenanceScreenKt$$ExternalSyntheticLambda3`(padding8, padding16, model, 2), internalComposer2),
                            internalComposer2, 196614, 24)
                        val s2 = WorkContinuation.stringResource(R.string.notify_subscribers, internalComposer2)
                        val local1 = ColorSchemeKt.LocalColorScheme
                        val onPrimary = (internalComposer2.consume(local1) as ColorScheme).onPrimary
                        val bold = FontWeight.Bold
                        val sp = BundleKt.getSp(16)
                        TextKt.Text_Nvy7gAk(s2, OffsetKt.padding_VpY3zN4(companion, padding16, padding8), onPrimary, sp, bold,
                            null, 0L, TextAlign(5), 0L, 0, false, 0, 0, null, internalComposer2, 1597488, 0, 261032)
                        val modifier8 = OffsetKt.`padding_qDBjuR0$default`(companion, padding16, 0.0f, padding16, padding16, 2)
                        val shape10 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                        val background4: Long
                        if (GeneralUtilsKt.isDarkTheme()) {
                            internalComposer2.startReplaceGroup(1584135378)
                            background4 = (internalComposer2.consume(local1) as ColorScheme).background
                        } else {
                            internalComposer2.startReplaceGroup(1584136719)
                            background4 = (internalComposer2.consume(local1) as ColorScheme).primary
                        }
                        internalComposer2.end(false)
                        CardKt.Card(modifier8, shape10, CardKt.cardColors_ro_MJ88(background4, internalComposer2, 0), null, null,
                            Expect_jvmKt.rememberComposableLambda(-128493411,
                                `CreateMaintenanceScreenKt$$ExternalSyntheticLambda6`(padding4, padding6, model, context, padding16,
                                    padding8, firstNotifyState, 0), internalComposer2),
                            internalComposer2, 196614, 24)
                        // Mask 7 keeps only the bottom value. Adding paddingValues' bottom to this
                        // card's 16 bottom padding keeps it clear of the bottom bar when scrolled
                        // to the end.
                        val withBottomPadding2 = OffsetKt.`padding_qDBjuR0$default`(
                            OffsetKt.`padding_qDBjuR0$default`(companion, padding16, 0.0f, padding16, padding16, 2),
                            0.0f, 0.0f, 0.0f, paddingValues.calculateBottomPadding_D9Ej5fM(), 7)
                        val shape11 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                        val background5: Long
                        if (GeneralUtilsKt.isDarkTheme()) {
                            internalComposer2.startReplaceGroup(1584611826)
                            background5 = (internalComposer2.consume(local1) as ColorScheme).background
                        } else {
                            internalComposer2.startReplaceGroup(1584613167)
                            background5 = (internalComposer2.consume(local1) as ColorScheme).primary
                        }
                        internalComposer2.end(false)
                        CardKt.Card(withBottomPadding2, shape11, CardKt.cardColors_ro_MJ88(background5, internalComposer2, 0), null, null,
                            Expect_jvmKt.rememberComposableLambda(396312700,
                                `CreateMaintenanceScreenKt$$ExternalSyntheticLambda6`(padding4, padding6, model, context, padding16,
                                    padding8, secondNotifyState, 1), internalComposer2),
                            internalComposer2, 196608, 24)
                        // These close the scrolling column, then the outer column, then replace
                        // group 2007470726.
                        internalComposer2.end(true)
                        internalComposer2.end(true)
                        internalComposer2.end(false)
                    } else {
                        internalComposer2.startReplaceGroup(2062046040)
                        internalComposer2.end(false)
                        val noInternetMessage = context.getString(R.string.no_internet)
                        GeneralUtilsKt.showToast(context, noInternetMessage)
                    }
                    // The LOADING extra is composed only while connectivity is also Available. In
                    // every other case, the empty group 1994775699 keeps the structure aligned.
                    if (loadingState.value is `LoadingStateForUserValidation$LOADING`) {
                        internalComposer2.startReplaceGroup(2062215951)
                        if (connectivityState.value as `ConnectivityObserver$Status` == available) {
                            `JsonToken$EnumUnboxingLocalUtility`.m_2(2062290475, 0, internalComposer2, internalComposer2, false)
                        } else {
                            internalComposer2.startReplaceGroup(1994775699)
                            internalComposer2.end(false)
                        }
                    } else {
                        // The key is the same as in the other empty branches. Only one of these
                        // branches is taken per pass, and the end below closes it.
                        internalComposer2.startReplaceGroup(1994775699)
                    }
                    internalComposer2.end(false)
                    // The dialog composes only while ActionDialogState.isVisible is true. Reading
                    // dialogState.value here makes this body recompose when visibility flips.
                    if ((dialogState.value as ActionDialogState).isVisible) {
                        internalComposer2.startReplaceGroup(2062488131)
                        val yesText = WorkContinuation.stringResource(R.string.yes, internalComposer2)
                        val noText = WorkContinuation.stringResource(R.string.no, internalComposer2)
                        val confirmationText = WorkContinuation.stringResource(R.string.data_loss_confirmation_text, internalComposer2)
                        // The two checks are joined with a non-short-circuit or, so both changed()
                        // calls always run. Each call uses up a composer slot, and skipping one
                        // would shift every later remembered value.
                        val confirmChanged = internalComposer2.changedInstance(model) or internalComposer2.changed(onBack)
                        var rememberedValue = internalComposer2.rememberedValue()
                        if (confirmChanged || rememberedValue == empty) {
                            rememberedValue = `CreateIncidentsScreenKt$$ExternalSyntheticLambda9`(model, onBack, dialogState, 1)
                            internalComposer2.updateRememberedValue(rememberedValue)
                        }
                        val confirmAction = rememberedValue as () -> Unit
                        var dismissAction = internalComposer2.rememberedValue()
                        // Created only on the first composition of this group and never refreshed,
                        // so it keeps the dialogState it captured at that point.
                        if (dismissAction == empty) {
                            dismissAction = `TooltipKt$$ExternalSyntheticLambda1`(dialogState, 10)
                            internalComposer2.updateRememberedValue(dismissAction)
                        }
                        GeneralComposablesKt.SimpleAlertDialogWithTwoActions(null, confirmationText, yesText, noText, confirmAction,
                            dismissAction as () -> Unit, internalComposer2, 196608, 1)
                    } else {
                        internalComposer2.startReplaceGroup(1994775699)
                    }
                    internalComposer2.end(false)
                    val backChanged = internalComposer2.changed(onBack)
                    var backAction = internalComposer2.rememberedValue()
                    if (backChanged || backAction == empty) {
                        backAction = { onBack() }
                        internalComposer2.updateRememberedValue(backAction)
                    }
                    BundleKt.BackHandler(false, backAction as () -> Unit, internalComposer2, 0)
                } else {
                    internalComposer2.skipToGroupEnd()
                }
                return unit
            }
            2 -> return invokeEditScheduledMaintenance(scope, composer, flags)
            // Bottom sheet listing status pages, with a search field in its header.
            else -> {
                val mainViewModel = captured0 as MainViewModel
                val firstItemState = captured1 as MutableState<*>
                val secondItemState = captured3 as MutableState<*>
                val maintenanceViewModel = captured5 as MaintenanceViewModel
                val context = captured2 as Context
                val thirdItemState = captured4 as MutableState<*>
                val internalComposer3 = composer as ComposerImpl
                val changedFlags = flags as Int
                val centerVertically = `Alignment$Companion`.CenterVertically
                val start = `Alignment$Companion`.Start
                // Follows the same rule as branch 0: the body is skipped only when flags and 0x11
                // equals 16.
                if (internalComposer3.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // The search text starts empty and the searching flag starts false. These two
                    // remembered values are read in this fixed order on every pass, so they must
                    // stay ahead of any conditional remember.
                    var searchValue = internalComposer3.rememberedValue()
                    if (searchValue == empty) {
                        searchValue = AnchoredGroupPath.`mutableStateOf$default`("")
                        internalComposer3.updateRememberedValue(searchValue)
                    }
                    val searchQuery = searchValue as MutableState<String>
                    var searchingValue = internalComposer3.rememberedValue()
                    if (searchingValue == empty) {
                        searchingValue = AnchoredGroupPath.`mutableStateOf$default`(false)
                        internalComposer3.updateRememberedValue(searchingValue)
                    }
                    val isSearching = searchingValue as MutableState<Boolean>
                    val fillWholeMaxWidth = SizeKt.FillWholeMaxWidth
                    val policy5 = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, internalComposer3, 0)
                    val hashCode = internalComposer3.compositeKeyHashCode.hashCode()
                    val localMap = internalComposer3.currentCompositionLocalScope()
                    val composed5 = ZIndexModifierKt.materializeModifier(internalComposer3, fillWholeMaxWidth)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    internalComposer3.startReusableNode()
                    if (internalComposer3.inserting) {
                        internalComposer3.createNode(constructor)
                    } else {
                        internalComposer3.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(internalComposer3, policy5, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(internalComposer3, localMap, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (internalComposer3.inserting || internalComposer3.rememberedValue() != hashCode) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode, internalComposer3, hashCode, setKeyHash)
                    }
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    AnchoredGroupPath.set_impl(internalComposer3, composed5, setModifier)
                    // Reading the flag during composition subscribes this body, so toggling search
                    // swaps the header between the title row and the search row.
                    val searching = isSearching.value
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    if (!searching) {
                        internalComposer3.startReplaceGroup(-2024214393)
                        val local = ColorSchemeKt.LocalColorScheme
                        val modifier10 = ImageKt.background_bw27NRU(fillWholeMaxWidth,
                            (internalComposer3.consume(local) as ColorScheme).background, rectangleShape)
                        val policy6 = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, internalComposer3, 54)
                        val rowHashCode = internalComposer3.compositeKeyHashCode.hashCode()
                        val rowLocalMap = internalComposer3.currentCompositionLocalScope()
                        val composed6 = ZIndexModifierKt.materializeModifier(internalComposer3, modifier10)
                        internalComposer3.startReusableNode()
                        if (internalComposer3.inserting) {
                            internalComposer3.createNode(constructor)
                        } else {
                            internalComposer3.useNode()
                        }
                        AnchoredGroupPath.set_impl(internalComposer3, policy6, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(internalComposer3, rowLocalMap, setLocals)
                        if (internalComposer3.inserting || internalComposer3.rememberedValue() != rowHashCode) {
                            `Scale$$ExternalSyntheticOutline0`.m(rowHashCode, internalComposer3, rowHashCode, setKeyHash)
                        }
                        AnchoredGroupPath.set_impl(internalComposer3, composed6, setModifier)
                        val policy7 = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, internalComposer3, 48)
                        val titleHashCode = internalComposer3.compositeKeyHashCode.hashCode()
                        val titleLocalMap = internalComposer3.currentCompositionLocalScope()
                        val composed7 = ZIndexModifierKt.materializeModifier(internalComposer3, companion)
                        internalComposer3.startReusableNode()
                        if (internalComposer3.inserting) {
                            internalComposer3.createNode(constructor)
                        } else {
                            internalComposer3.useNode()
                        }
                        AnchoredGroupPath.set_impl(internalComposer3, policy7, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(internalComposer3, titleLocalMap, setLocals)
                        if (internalComposer3.inserting || internalComposer3.rememberedValue() != titleHashCode) {
                            `Scale$$ExternalSyntheticOutline0`.m(titleHashCode, internalComposer3, titleHashCode, setKeyHash)
                        }
                        AnchoredGroupPath.set_impl(internalComposer3, composed7, setModifier)
                        val modifier11 = SizeKt.`wrapContentWidth$default`(companion)
                        val padding16 = 16f
                        // Mask 4 defaults only end. The title gets 16 at start, top and bottom and
                        // nothing at its end, next to the search icon.
                        val modifier12 = OffsetKt.`padding_qDBjuR0$default`(modifier11, padding16, padding16, 0.0f, padding16, 4)
                        val text2 = WorkContinuation.stringResource(R.string.statusPage, internalComposer3)
                        val onPrimary = (internalComposer3.consume(local) as ColorScheme).onPrimary
                        val normal2 = FontWeight.Normal
                        TextKt.Text_Nvy7gAk(text2, modifier12, onPrimary, BundleKt.getSp(22), normal2, null, 0L, null, 0L,
                            2, false, 1, 0, null, internalComposer3, 1597440, 24960, 241576)
                        internalComposer3.end(true)
                        // Built once from isSearching. It lives inside replace group -2024214393,
                        // so its slot never clashes with the remembered values in the search
                        // branch.
                        var searchAction = internalComposer3.rememberedValue()
                        if (searchAction == empty) {
                            searchAction = `MoreScreenKt$$ExternalSyntheticLambda13`(isSearching, 19)
                            internalComposer3.updateRememberedValue(searchAction)
                        }
                        CardKt.IconButton(searchAction as () -> Unit, null, false, null, null, AboutScreenKt.`_lambda$_7472556`,
                            internalComposer3, 1572870, 62)
                        internalComposer3.end(true)
                        internalComposer3.end(false)
                    } else {
                        internalComposer3.startReplaceGroup(-2021403499)
                        // The requester and the effect are remembered inside group -2021403499.
                        // They are created fresh each time the search row enters composition and
                        // are dropped when it leaves.
                        var requesterValue = internalComposer3.rememberedValue()
                        if (requesterValue == empty) {
                            requesterValue = FocusRequester()
                            internalComposer3.updateRememberedValue(requesterValue)
                        }
                        val requester = requesterValue as FocusRequester
                        var focusEffect = internalComposer3.rememberedValue()
                        if (focusEffect == empty) {
                            focusEffect = `IncidentsScreenKt$IncidentsScreen$4$2$2$1`(requester, null, 4)
                            internalComposer3.updateRememberedValue(focusEffect)
                        }
                        // With the constant key true, the effect starts once when the search row
                        // appears and is cancelled when it leaves. Reopening search starts it
                        // again.
                        AnchoredGroupPath.LaunchedEffect(internalComposer3, true, focusEffect as Function2<*, *, *>)
                        val local = ColorSchemeKt.LocalColorScheme
                        val modifier12 = ImageKt.background_bw27NRU(fillWholeMaxWidth,
                            (internalComposer3.consume(local) as ColorScheme).background, rectangleShape)
                        val policy8 = RowKt.rowMeasurePolicy(Arrangement.Start, `Alignment$Companion`.Top, internalComposer3, 0)
                        val rowHashCode = internalComposer3.compositeKeyHashCode.hashCode()
                        val rowLocalMap = internalComposer3.currentCompositionLocalScope()
                        val composed8 = ZIndexModifierKt.materializeModifier(internalComposer3, modifier12)
                        internalComposer3.startReusableNode()
                        if (internalComposer3.inserting) {
                            internalComposer3.createNode(constructor)
                        } else {
                            internalComposer3.useNode()
                        }
                        AnchoredGroupPath.set_impl(internalComposer3, policy8, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(internalComposer3, rowLocalMap, setLocals)
                        if (internalComposer3.inserting || internalComposer3.rememberedValue() != rowHashCode) {
                            `Scale$$ExternalSyntheticOutline0`.m(rowHashCode, internalComposer3, rowHashCode, setKeyHash)
                        }
                        AnchoredGroupPath.set_impl(internalComposer3, composed8, setModifier)
                        var closeAction = internalComposer3.rememberedValue()
                        if (closeAction == empty) {
                            // Captures both isSearching and searchQuery and is created only once,
                            // on the first composition of this group.
                            closeAction = `MoreScreenKt$$ExternalSyntheticLambda4`(isSearching, searchQuery, 11)
                            internalComposer3.updateRememberedValue(closeAction)
                        }
                        CardKt.IconButton(closeAction as () -> Unit, VerticalAlignElement(centerVertically), false, null, null,
                            Expect_jvmKt.rememberComposableLambda(-700871843,
                                `CombinedContext$$ExternalSyntheticLambda0`(15), internalComposer3),
                            internalComposer3, 1572870, 60)
                        val secondary = (internalComposer3.consume(local) as ColorScheme).secondary
                        // The handle uses secondary, and the selection highlight uses secondary at
                        // 40% alpha. These colors apply only to content inside the provider below.
                        val highlight = Color.`copy_wmQWz5c$default`(0.4f, (internalComposer3.consume(local) as ColorScheme).secondary)
                        val selectionColors = TextSelectionColors(secondary, highlight)
                        AnchoredGroupPath.CompositionLocalProvider(
                            TextSelectionColorsKt.LocalTextSelectionColors.`defaultProvidedValue$runtime`(selectionColors),
                            Expect_jvmKt.rememberComposableLambda(568158207,
                                `MainScreenKt$$ExternalSyntheticLambda7`(requester, searchQuery, isSearching, 12), internalComposer3),
                            internalComposer3, 56)
                        internalComposer3.end(true)
                        internalComposer3.end(false)
                    }
                    // Case-insensitive match on the display name while a search text is entered.
                    val filteredLicences: ArrayList<*>
                    // Any non-empty query filters, including spaces alone, which match only names
                    // that contain them. An empty base list and an empty match list both lead to
                    // the empty-state card.
                    if (searchQuery.value.length > 0) {
                        val matches = ArrayList<Any?>()
                        for (licence in mainViewModel.statusPageLicenses) {
                            // Each list entry is cast to StatusPageLicence, so the view model's
                            // list must contain only that type.
                            if ((licence as StatusPageLicence).statusPageDisplayName.contains(searchQuery.value, true)) {
                                matches.add(licence)
                            }
                        }
                        filteredLicences = matches
                    } else {
                        filteredLicences = mainViewModel.statusPageLicenses
                    }
                    val padding16 = 16f
                    val modifier13 = OffsetKt.`padding_qDBjuR0$default`(companion, padding16, 0.0f, padding16, padding16, 2)
                    val policy9 = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, internalComposer3, 0)
                    val listHashCode = internalComposer3.compositeKeyHashCode.hashCode()
                    val listLocalMap = internalComposer3.currentCompositionLocalScope()
                    val composed9 = ZIndexModifierKt.materializeModifier(internalComposer3, modifier13)
                    val listConstructor = `ComposeUiNode$Companion`.Constructor
                    internalComposer3.startReusableNode()
                    if (internalComposer3.inserting) {
                        internalComposer3.createNode(listConstructor)
                    } else {
                        internalComposer3.useNode()
                    }
                    AnchoredGroupPath.set_impl(internalComposer3, policy9, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(internalComposer3, listLocalMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    val listKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (internalComposer3.inserting || internalComposer3.rememberedValue() != listHashCode) {
                        `Scale$$ExternalSyntheticOutline0`.m(listHashCode, internalComposer3, listHashCode, listKeyHash)
                    }
                    AnchoredGroupPath.set_impl(internalComposer3, composed9, `ComposeUiNode$Companion`.SetModifier)
                    // This path is taken both when no licence matches the query and when the view
                    // model holds none.
                    if (filteredLicences.isEmpty()) {
                        internalComposer3.startReplaceGroup(-1820566868)
                        val fillWholeMaxWidth3 = SizeKt.FillWholeMaxWidth
                        val containerColor: Long
                        if (GeneralUtilsKt.isDarkTheme()) {
                            internalComposer3.startReplaceGroup(1603846680)
                            internalComposer3.end(false)
                            containerColor = Color.Transparent
                        } else {
                            internalComposer3.startReplaceGroup(1603848052)
                            containerColor = (internalComposer3.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                            internalComposer3.end(false)
                        }
                        val cardColors = CardKt.cardColors_ro_MJ88(containerColor, internalComposer3, 0)
                        // In dark theme this gives a 1 dp tertiary border on a transparent
                        // container. In light theme it gives a 0 dp transparent border on a
                        // primary container.
                        val borderWidth = if (GeneralUtilsKt.isDarkTheme()) 1f else 0f
                        val borderColor: Long
                        if (GeneralUtilsKt.isDarkTheme()) {
                            internalComposer3.startReplaceGroup(1603856341)
                            borderColor = (internalComposer3.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).tertiary
                            internalComposer3.end(false)
                        } else {
                            internalComposer3.startReplaceGroup(1603856984)
                            internalComposer3.end(false)
                            borderColor = Color.Transparent
                        }
                        val borderStroke2 = ImageKt.BorderStroke_cXLIe8U(borderWidth, borderColor)
                        CardKt.Card(fillWholeMaxWidth3, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20f), cardColors, null,
                            borderStroke2, AboutScreenKt.`lambda$947383098`, internalComposer3, 196614, 8)
                        internalComposer3.end(false)
                    } else {
                        internalComposer3.startReplaceGroup(-1818956790)
                        val fillWholeMaxWidth4 = SizeKt.FillWholeMaxWidth
                        val borderWidth = if (GeneralUtilsKt.isDarkTheme()) 1f else 0f
                        val borderColor: Long
                        if (GeneralUtilsKt.isDarkTheme()) {
                            internalComposer3.startReplaceGroup(1603900117)
                            borderColor = (internalComposer3.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).tertiary
                            internalComposer3.end(false)
                        } else {
                            internalComposer3.startReplaceGroup(1603900760)
                            internalComposer3.end(false)
                            borderColor = Color.Transparent
                        }
                        val cornerRadius = 20f
                        // Border, background and padding are applied in this order, so the 16
                        // horizontal and 8 vertical padding sits inside the rounded 20 dp outline
                        // and fill.
                        val modifier14 = ImageKt.border_xT4_qwU(fillWholeMaxWidth4, borderWidth, borderColor,
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius))
                        val containerColor: Long
                        if (GeneralUtilsKt.isDarkTheme()) {
                            internalComposer3.startReplaceGroup(1603909944)
                            internalComposer3.end(false)
                            containerColor = Color.Transparent
                        } else {
                            internalComposer3.startReplaceGroup(1603911316)
                            containerColor = (internalComposer3.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                            internalComposer3.end(false)
                        }
                        val modifier16 = OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(modifier14, containerColor,
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)), padding16, 8f)
                        // All five checks always run because or does not short-circuit. When the
                        // query is non-empty, filteredLicences is a new ArrayList on every pass,
                        // so the list content is rebuilt each time. When the query is empty, the
                        // view model's own list instance is passed, and the content is reused
                        // while that instance stays the same.
                        val contentChanged = internalComposer3.changedInstance(filteredLicences) or internalComposer3.changed(firstItemState) or
                            internalComposer3.changed(secondItemState) or internalComposer3.changedInstance(maintenanceViewModel) or
                            internalComposer3.changedInstance(context)
                        var listContent = internalComposer3.rememberedValue()
                        if (contentChanged || listContent == empty) {
                            listContent = `IncidentsScreenKt$$ExternalSyntheticLambda48`(filteredLicences, firstItemState, secondItemState,
                                maintenanceViewModel, context, thirdItemState, 2)
                            internalComposer3.updateRememberedValue(listContent)
                        }
                        // Each item row is built by the remembered content builder, which also
                        // receives thirdItemState and the maintenance view model.
                        Dimension.LazyColumn(modifier16, null, null, null, null, null, false, null, listContent as Function1<*, *>,
                            internalComposer3, 0)
                        internalComposer3.end(false)
                    }
                    // The first end closes the list column and the second closes the outer
                    // full-width column opened at the start of this branch.
                    internalComposer3.end(true)
                    internalComposer3.end(true)
                } else {
                    internalComposer3.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
