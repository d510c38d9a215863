/*
 * Composes three pieces of UI, chosen by classId: the More screen's scrolling column with its
 * cards, logout dialog and bottom sheet; an incident's collapsible affected-components section;
 * and a maintenance version of that section. Both constructors write into shared untyped fields
 * whose runtime type depends on classId, and invoke casts them back before use. The MutableState
 * flags showLogoutDialog, showBottomSheet and expanded are handed to the click lambdas and child
 * composables built here. Whatever those lambdas write to the flags decides what the next
 * recomposition shows. Each branch opens a layout node or replace group, sets its measure policy,
 * locals, key hash and modifier, emits children, and closes groups in the reverse order they were
 * opened.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.os.BundleKt
import androidx.navigation.NavHostController
import androidx.tracing.Trace
import androidx.work.WorkContinuation
import com.google.gson.stream.`JsonToken$EnumUnboxingLocalUtility`
import com.zoho.mestatusiq.NewUpdateFormLambda3
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import com.zoho.mestatusiq.ui.UserDetailsCard
import com.zoho.mestatusiq.ui.theme.onSecondaryColor
import com.zoho.mestatusiq.util.getMspZaaid
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope

/**
 * Content lambdas of the More screen and of the affected-components cards; [classId] selects the body.
 */
class MoreScreenLambda26 : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Picks the body in invoke: 0 is the More screen, 1 is the incident section, and any other
     * value is the maintenance section. The first constructor always stores 0, and the second
     * takes the value from its caller.
     */
    @JvmField
    val classId: Int

    /**
     * Case 0 composes the logout confirmation dialog only while this is true. MoreScreenLambda3,
     * MoreScreenLambda4 and MoreScreenLambda7 receive it, so their handlers can change it. Cases 1
     * and 2 only pass it on to AffectedComponentsList.
     */
    @JvmField
    val showLogoutDialog: MutableState<Boolean>

    /**
     * Case 0 composes the modal bottom sheet only while this is true. It is also a remember key
     * there, so the lambdas that capture it are rebuilt when composer.changed reports a different
     * instance.
     */
    @JvmField
    val showBottomSheet: MutableState<Boolean>

    /**
     * Holds a SettingsViewModel for classId 0, an IncidentsViewModel for 1, and the status String
     * for every other id. Each branch of invoke casts it to the type it expects, so a mismatched
     * pairing throws ClassCastException at composition time.
     */
    @JvmField
    val viewModelOrStatus: Any?

    @JvmField
    val activityOrSheetState: Any?

    @JvmField
    val navController: NavHostController

    /**
     * Holds a MainViewModel for classId 0. For other ids it holds the MutableState<Boolean> that
     * cases 1 and 2 read as "section expanded".
     */
    @JvmField
    val mainViewModelOrToggle: Any?

    @JvmField
    val controllerOrScope: Any?

    @JvmField
    val expanded: MutableState<Boolean>

    /**
     * Passed unchanged to MoreScreenLambda7 in case 0 and to AffectedComponentsList in the other
     * cases; no branch here reads it to choose what to draw.
     */
    @JvmField
    val enabled: Boolean

    /**
     * Builds the classId 0 instance. navController keeps its own field while mainNavController
     * goes into controllerOrScope, so case 0 can use both controllers: one for the links card and
     * one, together with navController, for MoreScreenLambda1.
     */
    constructor(
        showLogoutDialog: MutableState<Boolean>,
        showBottomSheet: MutableState<Boolean>,
        settingsViewModel: SettingsViewModel,
        activity: Activity,
        navController: NavHostController,
        mainViewModel: MainViewModel,
        mainNavController: NavHostController,
        expanded: MutableState<Boolean>,
        enabled: Boolean
    ) {
        // Fixed at 0, so an instance built this way always runs the More screen branch, whose
        // casts match the typed parameters of this constructor.
        classId = 0
        this.showLogoutDialog = showLogoutDialog
        this.showBottomSheet = showBottomSheet
        // The typed arguments are stored in the shared untyped fields. Case 0 of invoke casts them
        // back in exactly this pairing: settings model, activity, main view model, main
        // controller.
        this.viewModelOrStatus = settingsViewModel
        this.activityOrSheetState = activity
        this.navController = navController
        this.mainViewModelOrToggle = mainViewModel
        this.controllerOrScope = mainNavController
        this.expanded = expanded
        this.enabled = enabled
    }

    /**
     * Builds the affected-components instances. coroutineScope always lands in controllerOrScope,
     * so passing classId 0 here would make case 0's cast to NavHostController throw. Any id other
     * than 0 or 1 selects the maintenance branch, which expects a String and a
     * MaintenanceViewModel in the first two arguments.
     */
    constructor(
        viewModelOrStatus: Any?,
        activityOrSheetState: Any?,
        coroutineScope: CoroutineScope,
        showLogoutDialog: MutableState<Boolean>,
        showBottomSheet: MutableState<Boolean>,
        enabled: Boolean,
        navController: NavHostController,
        expanded: MutableState<Boolean>,
        toggleState: MutableState<Boolean>,
        classId: Int
    ) {
        // The caller chooses the branch. The argument types must match that branch's casts, for
        // example an IncidentsViewModel and a ModalBottomSheetState for id 1.
        this.classId = classId
        this.viewModelOrStatus = viewModelOrStatus
        this.activityOrSheetState = activityOrSheetState
        this.controllerOrScope = coroutineScope
        this.showLogoutDialog = showLogoutDialog
        this.showBottomSheet = showBottomSheet
        this.enabled = enabled
        this.navController = navController
        this.expanded = expanded
        // toggleState is stored in the field that holds the MainViewModel for classId 0. Cases 1
        // and 2 read it as the expanded flag of their section.
        this.mainViewModelOrToggle = toggleState
    }

    /**
     * Acts as a composable body. p1 is the first content parameter (PaddingValues in case 0,
     * unused in the other cases), p2 is the ComposerImpl, and p3 is the change bitmask from the
     * caller. The only return value is Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // rememberedValue returns this sentinel for a slot that has never been written. Each
        // remember step below compares against it by identity to decide whether to create and
        // store a value.
        val emptyMarker = `Composer$Companion`.Empty
        when (classId) {

            0 -> {
                val settingsViewModel = viewModelOrStatus as SettingsViewModel
                val activity = activityOrSheetState as Activity
                val mainViewModel = mainViewModelOrToggle as MainViewModel
                val mainNavController = controllerOrScope as NavHostController
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var dirty = p3 as Int
                // If the caller left both change bits for paddingValues clear (dirty and 6 is 0),
                // the composer compares the padding itself. It ORs in 4 when the padding changed
                // and 2 when it did not.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
                }
                // Example: dirty 18 masks (with 0x13) to 18, which makes the second argument
                // false, so the composer may skip the whole body through skipToGroupEnd. Dirty 20,
                // after a padding change, masks to 16 and passes true.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    val topPadding = paddingValues.calculateTopPadding_D9Ej5fM()
                    // The start and end padding come from displayCutout and systemBars insets,
                    // resolved against the current layout direction. Top and bottom padding come
                    // straight from paddingValues.
                    val startInsets = `JsonToken$EnumUnboxingLocalUtility`.m(
                        BoxScopeInstance.current(composer).displayCutout,
                        BoxScopeInstance.current(composer).systemBars, composer
                    )
                    val layoutDirectionLocal = CompositionLocalsKt.LocalLayoutDirection
                    // The padded full-size modifier is made vertically scrollable. Its scroll
                    // state is remembered, so the position survives recomposition.
                    val scrollModifier = ImageKt.`scroll$default`(
                        OffsetKt.padding_qDBjuR0(
                            fillMaxSize,
                            OffsetKt.calculateStartPadding(
                                startInsets,
                                composer.consume(layoutDirectionLocal) as LayoutDirection
                            ),
                            topPadding,
                            OffsetKt.calculateEndPadding(
                                `JsonToken$EnumUnboxingLocalUtility`.m(
                                    BoxScopeInstance.current(composer).displayCutout,
                                    BoxScopeInstance.current(composer).systemBars, composer
                                ),
                                composer.consume(layoutDirectionLocal) as LayoutDirection
                            ),
                            paddingValues.calculateBottomPadding_D9Ej5fM()
                        ),
                        ImageKt.rememberScrollState(composer), true
                    )
                    // In dark theme the screen uses the primary color and both Cards below use
                    // background. Light theme swaps the two, so the Cards always contrast with the
                    // screen behind them. Each branch opens its own replace group key, which lets
                    // the composer tell which branch was composed last time.
                    val screenColor: Long
                    if (isDarkTheme()) {
                        composer.startReplaceGroup(1925100939)
                        screenColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    } else {
                        composer.startReplaceGroup(1925102190)
                        screenColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    }
                    // Closes whichever replace group the theme branch opened. Each
                    // startReplaceGroup in this body is paired with one end(false) before the next
                    // sibling group starts.
                    composer.end(false)
                    val backgroundModifier = ImageKt.background_bw27NRU(scrollModifier, screenColor, ColorKt.RectangleShape)
                    // Children of this column stack from the top and line up at the start edge.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Top,
                        `Alignment$Companion`.Start, composer, 0
                    )
                    // The column's layout node is created while inserting and reused on later
                    // passes. Its measure policy, composition locals, key hash and modifier are
                    // then applied in that order. The key hash step runs only when inserting or
                    // when the remembered value differs from compositeKeyHash.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, backgroundModifier)
                    val nodeFactory = `ComposeUiNode$Companion`.Constructor
                    // The node opened here stays open until the end(true) after the links card, so
                    // everything composed before that becomes a child of the scrolling column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, columnModifier, `ComposeUiNode$Companion`.SetModifier)
                    // If getMspZaaid returns an empty string, UserDetailsCard is shown with a
                    // phone-number callback. Any other value shows an elevated Card whose content
                    // is MoreScreenLambda1 holding both navigation controllers.
                    val noPortalUser = getMspZaaid() == ""
                    val modifierCompanion = `Modifier$Companion`.`$$INSTANCE`
                    if (noPortalUser) {
                        composer.startReplaceGroup(2051590710)
                        // The callback is rebuilt when the activity instance or showBottomSheet
                        // changes. Otherwise the lambda stored on the first composition is passed
                        // again.
                        val invalid = composer.changedInstance(activity) or composer.changed(showBottomSheet)
                        var onChangePhoneNumber = composer.rememberedValue()
                        if (invalid || onChangePhoneNumber === emptyMarker) {
                            onChangePhoneNumber = MoreScreenLambda0(activity, showBottomSheet, 0)
                            composer.updateRememberedValue(onChangePhoneNumber)
                        }
                        @Suppress("UNCHECKED_CAST")
                        UserDetailsCard(settingsViewModel, onChangePhoneNumber as Function0<Unit>, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2052101404)
                        val elevation = CardKt.cardElevation_aqJV_2Y(62, 0)
                        val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28)
                        // Sets 20 on the start and end sides and 8 below, with no top padding. The
                        // links card below uses different padding values.
                        val horizontalPadding = 20f
                        val cardModifier = OffsetKt.`padding_qDBjuR0$default`(
                            modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, 8f, 2
                        )
                        val cardColor: Long
                        if (isDarkTheme()) {
                            composer.startReplaceGroup(-1457813384)
                            cardColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        } else {
                            composer.startReplaceGroup(-1457812043)
                            cardColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        }
                        composer.end(false)
                        // The card content lambda is remembered under a fixed key, so the same
                        // composable lambda instance is reused across recompositions.
                        CardKt.Card(
                            cardModifier, shape, CardKt.cardColors_ro_MJ88(cardColor, composer, 0), elevation,
                            null,
                            Expect_jvmKt.rememberComposableLambda(
                                -1987420520,
                                MoreScreenLambda1(0, navController, mainNavController), composer
                            ), composer,
                            196614, 16
                        )
                        composer.end(false)
                    }

                    // Other links card
                    val cornerRadius = 28f
                    // The 28 radius is also used for the bottom sheet shape further down, so
                    // changing it affects both.
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                    val horizontalPadding = 16f
                    val verticalPadding = 8f
                    // This card has 16 horizontal and 8 vertical padding on every side. Unlike the
                    // first card, it passes no elevation.
                    val cardModifier = OffsetKt.padding_qDBjuR0(
                        modifierCompanion, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding
                    )
                    val cardColor: Long
                    if (isDarkTheme()) {
                        composer.startReplaceGroup(-1457636392)
                        cardColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    } else {
                        composer.startReplaceGroup(-1457635051)
                        cardColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    }
                    composer.end(false)
                    // Content is MoreScreenLambda2 with navController only. This card is composed
                    // no matter which getMspZaaid branch ran.
                    CardKt.Card(
                        cardModifier, shape, CardKt.cardColors_ro_MJ88(cardColor, composer, 0), null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1709638076,
                            MoreScreenLambda2(navController, 0), composer
                        ), composer, 196608, 24
                    )
                    // Closes the column node. The dialog and bottom sheet below are emitted after
                    // it, outside the column node.
                    composer.end(true)

                    // The dialog is composed only while showLogoutDialog is true. The else branch
                    // opens an empty replace group, so both paths leave one group for the
                    // end(false) that follows.
                    if (showLogoutDialog.value) {
                        composer.startReplaceGroup(-442471889)
                        // Title, message and the yes/no labels are read from string resources on
                        // each composition of the dialog.
                        val mainText = WorkContinuation.stringResource(R.string.logout, composer)
                        val descriptionText = WorkContinuation.stringResource(
                            R.string.logout_alert_account_confirmation,
                            composer
                        )
                        val positiveText = WorkContinuation.stringResource(R.string.yes, composer)
                        val negativeText = WorkContinuation.stringResource(R.string.no, composer)
                        // The positive-click lambda is rebuilt when showBottomSheet,
                        // settingsViewModel, activity, navController or mainViewModel changes. It
                        // also captures showLogoutDialog and expanded, but those are not checked,
                        // so a stored lambda keeps the instances it was built with.
                        val invalid = composer.changed(showBottomSheet) or composer.changedInstance(settingsViewModel) or
                                composer.changedInstance(activity) or composer.changedInstance(navController) or
                                composer.changedInstance(mainViewModel)
                        var positiveButtonClick = composer.rememberedValue()
                        if (invalid || positiveButtonClick === emptyMarker) {
                            positiveButtonClick = MoreScreenLambda3(
                                showLogoutDialog, settingsViewModel, activity, expanded,
                                navController, showBottomSheet, mainViewModel
                            )
                            composer.updateRememberedValue(positiveButtonClick)
                        }
                        // rememberedValue walks slots in call order, so this read must stay right
                        // after the positive lambda's slot. The negative lambda is created once
                        // and never rebuilt; it keeps the showLogoutDialog and expanded instances
                        // from its first composition.
                        var negativeButtonClick = composer.rememberedValue()
                        if (negativeButtonClick === emptyMarker) {
                            negativeButtonClick = MoreScreenLambda4(showLogoutDialog, expanded, 0)
                            composer.updateRememberedValue(negativeButtonClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        SimpleAlertDialogWithTwoActions(
                            mainText, descriptionText, positiveText, negativeText,
                            positiveButtonClick as Function0<Unit>,
                            negativeButtonClick as Function0<Unit>, composer, 196608, 0
                        )
                    } else {
                        composer.startReplaceGroup(-460583298)
                    }
                    composer.end(false)

                    // The sheet is composed only while showBottomSheet is true. MoreScreenLambda5
                    // (dismiss) and MoreScreenLambda7 (content) both receive that state, so what
                    // they write to it decides whether the sheet stays in the composition.
                    if (showBottomSheet.value) { // bottom sheet contents
                        composer.startReplaceGroup(-439863177)
                        val containerModifier = SizeKt.`wrapContentHeight$default`(modifierCompanion)
                        // The sheet state is remembered inside this replace group. When
                        // showBottomSheet turns false the group is dropped and the state is
                        // forgotten, so the next opening starts from a fresh state.
                        val sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(6, 2, composer, true)
                        val sheetShape = RoundedCornerShapeKt.`RoundedCornerShape_a9UjIt4$default`(cornerRadius, cornerRadius)
                        // Black at 60 percent alpha dims the content behind the sheet.
                        val scrimColor = Color.`copy_wmQWz5c$default`(0.6f, Color.Black)
                        // The sheet container uses the background color in both themes, unlike the
                        // cards, which swap colors by theme.
                        val containerColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        val properties = ModalBottomSheetProperties(0)
                        val changed = composer.changed(showBottomSheet)
                        var onDismissRequest = composer.rememberedValue()
                        // The dismiss lambda is rebuilt only when showBottomSheet changes.
                        if (changed || onDismissRequest === emptyMarker) {
                            onDismissRequest = MoreScreenLambda5(showBottomSheet, 0)
                            composer.updateRememberedValue(onDismissRequest)
                        }
                        val dragHandle = `CombinedContext$$ExternalSyntheticLambda0`(18)
                        @Suppress("UNCHECKED_CAST")
                        ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(
                            onDismissRequest as Function0<Unit>, containerModifier, sheetState, 0.0f, false,
                            sheetShape, containerColor, 0L, 0.0f, scrimColor, null, dragHandle, properties,
                            Expect_jvmKt.rememberComposableLambda(
                                -1053030796,
                                MoreScreenLambda7(
                                    settingsViewModel, paddingValues, showBottomSheet, navController,
                                    mainViewModel, expanded, showLogoutDialog, enabled
                                ), composer
                            ), composer, 805306416, 408
                        )
                    } else {
                        composer.startReplaceGroup(-460583298)
                    }
                    composer.end(false)
                } else {
                    // When the composer allows skipping, the output from the previous composition
                    // of this body stays as it is.
                    composer.skipToGroupEnd()
                }
            }

            // Incident section: a full-width clickable header row with a bold title and an up or
            // down arrow. Only while toggleState is true do a divider and the list of the
            // incident's affected components follow.
            1 -> {
                val incidentsViewModel = viewModelOrStatus as IncidentsViewModel
                val bottomSheetState = activityOrSheetState as ModalBottomSheetState
                val coroutineScope = controllerOrScope as CoroutineScope
                val toggleState = mainViewModelOrToggle as MutableState<*>
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                // Uses the same skip rule as case 0 but with mask 0x11 against 16. Dirty 16 masks
                // to 16 and allows a skip, while dirty 17 masks to 17 and runs the body.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    // The outer column fills the width and holds the header row plus, when
                    // expanded, the divider and list.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Top,
                        `Alignment$Companion`.Start, composer, 0
                    )
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, fillMaxWidth)
                    val nodeFactory = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                    val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    AnchoredGroupPath.set_impl(composer, columnModifier, setModifier)
                    // The interaction source takes the first slot after node setup. When the slot
                    // is empty, `Scale$$ExternalSyntheticOutline0`.m(composer) supplies the value;
                    // otherwise the stored instance is reused.
                    val rememberedSource = composer.rememberedValue()
                    val interactionSource = (if (rememberedSource === emptyMarker)
                        `Scale$$ExternalSyntheticOutline0`.m(composer) else rememberedSource) as MutableInteractionSourceImpl
                    // The header click lambda is created once and never rebuilt, so it keeps the
                    // toggleState instance from the first composition. The maintenance case
                    // instead rebuilds its lambda when status changes.
                    var onHeaderClick = composer.rememberedValue()
                    if (onHeaderClick === emptyMarker) {
                        onHeaderClick = `TooltipKt$$ExternalSyntheticLambda1`(toggleState, 17)
                        composer.updateRememberedValue(onHeaderClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickableModifier = ImageKt.`clickable_O2vRcR0$default`(
                        fillMaxWidth, interactionSource, null, false, null,
                        onHeaderClick as Function0<Unit>, 28
                    )
                    // The padding is applied after clickable, so the click area includes the 16
                    // padding on every side.
                    val padding = 16f
                    val rowModifier = OffsetKt.padding_qDBjuR0(clickableModifier, padding, padding, padding, padding)
                    val vertical = `Alignment$Companion`.CenterVertically
                    // SpaceBetween puts the title at the start and the arrow at the end of the
                    // row, both centered vertically.
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, vertical, composer, 54)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalScope()
                    val materializedRowModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, rowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializedRowModifier, setModifier)
                    if (!(4.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 4 with fill true is the row's only weight, so the title takes all
                    // width left after the arrow has been measured.
                    val weightModifier = LayoutWeightElement(4.0f, true)
                    val title = WorkContinuation.stringResource(R.string.affected_components, composer)
                    val fontWeight = FontWeight.Bold
                    val fontSize = BundleKt.getSp(16)
                    val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
                    TextKt.Text_Nvy7gAk(
                        title, weightModifier, (composer.consume(colorSchemeLocal) as ColorScheme).onPrimary, fontSize, fontWeight,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056
                    )
                    val painter: Painter
                    // The up arrow shows while expanded and the down arrow while collapsed. Each
                    // painter is loaded in its own replace group.
                    if (toggleState.value as Boolean) {
                        composer.startReplaceGroup(-153341327)
                        painter = Trace.painterResource(R.drawable.ic_up_arrow_rounded, 6, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-153196464)
                        painter = Trace.painterResource(R.drawable.ic_down_arrow_rounded, 6, composer)
                        composer.end(false)
                    }
                    val secondary = (composer.consume(colorSchemeLocal) as ColorScheme).secondary
                    val colorFilter = BlendModeColorFilter(5, secondary)
                    // The arrow reuses the affected_components string as its content description
                    // and is tinted with the secondary color.
                    ImageKt.Image(
                        painter, WorkContinuation.stringResource(R.string.affected_components, composer),
                        null, null, null, 0.0f, colorFilter, composer, 0, 60
                    )
                    // Closes the header row node. The divider and list below become siblings of
                    // the row inside the column.
                    composer.end(true)
                    if (toggleState.value as Boolean) {
                        composer.startReplaceGroup(417244447)
                        // The divider is LightGray in light theme. In dark theme it is
                        // onSecondaryColor at 20 percent alpha.
                        CardKt.HorizontalDivider_9IZ8Weo(
                            null, 0.4f,
                            if (!isDarkTheme()) Color.LightGray
                            else Color.`copy_wmQWz5c$default`(0.2f, onSecondaryColor),
                            composer, 48, 1
                        )
                        // The components are read from incidentItem at composition time. Each
                        // recomposition while expanded reads them again.
                        val affectedComponents = incidentsViewModel.incidentItem.incidentAffectedComponents
                        // This overload receives the bottom sheet state, the incident view model,
                        // coroutineScope and every shared flag.
                        AffectedComponentsList(
                            560, bottomSheetState, composer, showLogoutDialog, showBottomSheet, expanded, navController,
                            incidentsViewModel, affectedComponents, coroutineScope, true, enabled
                        )
                    } else {
                        composer.startReplaceGroup(359173697)
                    }
                    composer.end(false)
                    // Closes the column node opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Maintenance section: the same header and list layout as case 1. Here the header
                // click lambda depends on status, and the arrow is hidden when status is
                // "scheduled".
                val status = viewModelOrStatus as String
                val maintenanceViewModel = activityOrSheetState as MaintenanceViewModel
                val coroutineScope = controllerOrScope as CoroutineScope
                val toggleState = mainViewModelOrToggle as MutableState<*>
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Top,
                        `Alignment$Companion`.Start, composer, 0
                    )
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, fillMaxWidth)
                    val nodeFactory = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                    val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    AnchoredGroupPath.set_impl(composer, columnModifier, setModifier)
                    val rememberedSource = composer.rememberedValue()
                    val interactionSource = (if (rememberedSource === emptyMarker)
                        `Scale$$ExternalSyntheticOutline0`.m(composer) else rememberedSource) as MutableInteractionSourceImpl
                    // NewUpdateFormLambda3 captures status with toggleState, so the click lambda
                    // is rebuilt whenever status changes.
                    val changed = composer.changed(status)
                    var onHeaderClick = composer.rememberedValue()
                    if (changed || onHeaderClick === emptyMarker) {
                        onHeaderClick = NewUpdateFormLambda3(25, status, toggleState)
                        composer.updateRememberedValue(onHeaderClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickableModifier = ImageKt.`clickable_O2vRcR0$default`(
                        fillMaxWidth, interactionSource, null, false, null,
                        onHeaderClick as Function0<Unit>, 28
                    )
                    val padding = 16f
                    val rowModifier = OffsetKt.padding_qDBjuR0(clickableModifier, padding, padding, padding, padding)
                    val vertical = `Alignment$Companion`.CenterVertically
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, vertical, composer, 54)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalScope()
                    val materializedRowModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, rowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializedRowModifier, setModifier)
                    if (!(4.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val weightModifier = LayoutWeightElement(4.0f, true)
                    val title = WorkContinuation.stringResource(R.string.affected_components, composer)
                    val fontWeight = FontWeight.Bold
                    val fontSize = BundleKt.getSp(16)
                    val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
                    TextKt.Text_Nvy7gAk(
                        title, weightModifier, (composer.consume(colorSchemeLocal) as ColorScheme).onPrimary, fontSize, fontWeight,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056
                    )
                    // Scheduled maintenance shows no expand arrow
                    if (status != "scheduled") {
                        composer.startReplaceGroup(1291465061)
                        val painter: Painter
                        if (toggleState.value as Boolean) {
                            composer.startReplaceGroup(1291546033)
                            painter = Trace.painterResource(R.drawable.ic_up_arrow_rounded, 6, composer)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1291698832)
                            painter = Trace.painterResource(R.drawable.ic_down_arrow_rounded, 6, composer)
                            composer.end(false)
                        }
                        val secondary = (composer.consume(colorSchemeLocal) as ColorScheme).secondary
                        val colorFilter = BlendModeColorFilter(5, secondary)
                        ImageKt.Image(
                            painter, WorkContinuation.stringResource(R.string.affected_components, composer),
                            null, null, null, 0.0f, colorFilter, composer, 0, 60
                        )
                    } else {
                        // For "scheduled" an empty replace group is opened, so the end(false)
                        // after this branch closes a group either way.
                        composer.startReplaceGroup(1221743333)
                    }
                    composer.end(false)
                    // Closes the header row node. The end(false) before it closes the arrow group,
                    // which must be closed first.
                    composer.end(true)
                    // The divider and list follow toggleState even when status is "scheduled" and
                    // no arrow is drawn.
                    if (toggleState.value as Boolean) {
                        composer.startReplaceGroup(344746706)
                        CardKt.HorizontalDivider_9IZ8Weo(
                            null, 0.4f,
                            if (!isDarkTheme()) Color.LightGray
                            else Color.`copy_wmQWz5c$default`(0.2f, onSecondaryColor),
                            composer, 48, 1
                        )
                        // The list source depends on maintenanceViewModel.incidentsStatus, not on
                        // the status argument that controls the arrow. Any value other than
                        // "scheduled" reads incidentItem's components. "scheduled" reads
                        // maintenanceItem's components, which gives null when maintenanceItem is
                        // null.
                        val affectedComponents = if (maintenanceViewModel.incidentsStatus != "scheduled") {
                            maintenanceViewModel.incidentItem.incidentAffectedComponents
                        } else {
                            val maintenanceItem = maintenanceViewModel.maintenanceItem
                            maintenanceItem?.maintenanceAffectedComponents
                        }
                        // This overload takes the maintenance view model and no bottom sheet
                        // state. It gets the same shared flags as the incident case.
                        AffectedComponentsList(
                            maintenanceViewModel, coroutineScope, showLogoutDialog, showBottomSheet, enabled, navController,
                            affectedComponents, expanded, composer, 48
                        )
                    } else {
                        composer.startReplaceGroup(274202889)
                    }
                    composer.end(false)
                    // Closes the column node opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit, because the body only emits UI through the composer.
        return Unit
    }
}
