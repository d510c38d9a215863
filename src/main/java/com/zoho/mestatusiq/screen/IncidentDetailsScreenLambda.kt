package com.zoho.mestatusiq.screen

import android.content.Context

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.`BasicTextKt$$ExternalSyntheticLambda0`
import androidx.compose.material.`ModalBottomSheetKt$$ExternalSyntheticLambda10`
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.`AndroidMenu_androidKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.`ComposerImpl$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.os.BundleKt
import androidx.navigation.NavHostController
import androidx.work.WorkContinuation

import com.zoho.composeformlibrary.formelements.CheckBoxKt
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.IncidentsTopBarActions
import com.zoho.mestatusiq.ui.LabelTextContent
import com.zoho.mestatusiq.ui.theme.MaintenanceNavigationIcon
import com.zoho.mestatusiq.util.GeneralUtilsKt
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

import kotlinx.coroutines.CoroutineScope

class IncidentDetailsScreenLambda {

    /**
     * Top app bar for the incident details screen. The bar color follows
     * GeneralUtilsKt.isDarkTheme(), while darkTheme is only passed on to the navigation icon and
     * the actions.
     */
    class IncidentsTopBar(
        private val paddingValues: PaddingValuesImpl,
        private val layoutDirection: LayoutDirection,
        private val titleState: MutableState<*>,
        private val darkTheme: Boolean,
        private val model: IncidentsViewModel,
        private val navController: NavHostController,
        private val modalSheetState: ModalBottomSheetState,
        private val coroutineScope: CoroutineScope,
        private val context: Context,
        private val isClicked: MutableState<Boolean>,
        private val isEditClicked: MutableState<Boolean>
    ) : Function2<ComposerImpl, Int, Unit> {

        override fun invoke(composer: ComposerImpl, changed: Int) {
            // Skips all work and jumps to the end of the group when the caller reports unchanged
            // input. The body always runs unless the two low bits of changed equal 2.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val backgroundColor: Long
                if (GeneralUtilsKt.isDarkTheme()) {
                    // Each branch opens a replace group with its own key, so switching theme
                    // replaces the slot content instead of reusing it. The end(false) below closes
                    // whichever group was opened, so both branches must open exactly one.
                    composer.startReplaceGroup(197031030)
                    backgroundColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                } else {
                    composer.startReplaceGroup(197032281)
                    backgroundColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                }
                composer.end(false)
                val topAppBarColors = TopAppBarDefaults.topAppBarColors_5tl4gsc(backgroundColor, composer)
                // Start and end padding are resolved against layoutDirection, so in a
                // right-to-left layout the start inset lands on the right edge.
                val startPadding = OffsetKt.calculateStartPadding(paddingValues, layoutDirection)
                val endPadding = OffsetKt.calculateEndPadding(paddingValues, layoutDirection)
                val windowInsets = OffsetKt.`WindowInsets_a9UjIt4$default`(startPadding, paddingValues.top, endPadding)
                // The title, navigation icon and actions are wrapped with fixed keys, so the same
                // slot is kept across recompositions and only the captured values change. These
                // keys must stay distinct from each other.
                AppBarKt.TopAppBar_GHTll3U(
                    Expect_jvmKt.rememberComposableLambda(
                        1822523115,
                        `AndroidMenu_androidKt$$ExternalSyntheticLambda0`(titleState, 1),
                        composer
                    ),
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        -1800611287,
                        IncidentsNavigationIcon(darkTheme, model, navController, modalSheetState, coroutineScope),
                        composer
                    ),
                    Expect_jvmKt.rememberComposableLambda(
                        1129323808,
                        IncidentsTopBarActions(darkTheme, model, context, isClicked, isEditClicked),
                        composer
                    ),
                    0f, windowInsets, topAppBarColors, composer, 3462, 146
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Maintenance counterpart of IncidentsTopBar. It has the same layout but its own group keys,
     * and it also passes actionState to the actions.
     */
    class MaintenanceTopBar(
        private val paddingValues: PaddingValuesImpl,
        private val layoutDirection: LayoutDirection,
        private val titleState: MutableState<*>,
        private val darkTheme: Boolean,
        private val navController: NavHostController,
        private val coroutineScope: CoroutineScope,
        private val model: MaintenanceViewModel,
        private val context: Context,
        private val isClicked: MutableState<Boolean>,
        private val isEditClicked: MutableState<Boolean>,
        private val actionState: MutableState<*>
    ) : Function2<ComposerImpl, Int, Unit> {

        override fun invoke(composer: ComposerImpl, changed: Int) {
            // Same skip rule as IncidentsTopBar: the body is skipped only when the caller marks
            // the input unchanged.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val backgroundColor: Long
                if (GeneralUtilsKt.isDarkTheme()) {
                    // Both theme branches open one replace group with a distinct key. The
                    // end(false) after the branch closes it.
                    composer.startReplaceGroup(877741598)
                    backgroundColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                } else {
                    composer.startReplaceGroup(-1080062231)
                    backgroundColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                }
                composer.end(false)
                val topAppBarColors = TopAppBarDefaults.topAppBarColors_5tl4gsc(backgroundColor, composer)
                val startPadding = OffsetKt.calculateStartPadding(paddingValues, layoutDirection)
                val endPadding = OffsetKt.calculateEndPadding(paddingValues, layoutDirection)
                val windowInsets = OffsetKt.`WindowInsets_a9UjIt4$default`(startPadding, paddingValues.top, endPadding)
                AppBarKt.TopAppBar_GHTll3U(
                    Expect_jvmKt.rememberComposableLambda(
                        338300675,
                        `AndroidMenu_androidKt$$ExternalSyntheticLambda0`(titleState, 2),
                        composer
                    ),
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        221983237,
                        MaintenanceNavigationIcon(darkTheme, navController, coroutineScope, model),
                        composer
                    ),
                    Expect_jvmKt.rememberComposableLambda(
                        2030828334,
                        MaintenanceTopBarActions(darkTheme, model, context, isClicked, isEditClicked, actionState),
                        composer
                    ),
                    0f, windowInsets, topAppBarColors, composer, 3462, 146
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Sheet body, made of nested nodes. The outer column has a rounded background. Inside it, a
     * weighted column holds a padded header column with the title and optional search field,
     * followed by the list card. A centered row of two buttons sits under the weighted column.
     */
    class DetailsSheetContent(
        private val darkTheme: Boolean,
        private val screenId: String,
        private val searchFilter: Function2<Any?, Any?, Any?>?,
        private val searchText: MutableState<String>,
        private val mutedData: List<*>,
        private val responseList: List<*>,
        private val activity: Function1<Any?, Unit>,
        private val viewMore: SnapshotStateList<Any?>,
        private val loadMore: Function0<Unit>,
        private val isLoading: Function1<Any?, Unit>,
        private val screenType: String
    ) : Function2<ComposerImpl, Int, Unit> {

        override fun invoke(composer: ComposerImpl, changed: Int) {
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val fillMaxWidth = SizeKt.FillWholeMaxWidth
                val localColorScheme = ColorSchemeKt.LocalColorScheme
                val modifier = ImageKt.background_bw27NRU(
                    fillMaxWidth,
                    (composer.consume(localColorScheme) as ColorScheme).background,
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28f)
                )
                val start = Alignment.Companion.Start
                val top = Arrangement.Top
                // Every node follows the same order: start a reusable node, create it on first
                // insert or reuse it after that, then set the measure policy, locals, key hash and
                // modifier. Each node is later closed by one end(true). Here the outer column
                // closes last, at the end of the method.
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 48)
                val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                val constructor = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                AnchoredGroupPath.set_impl(composer, columnMeasurePolicy, setMeasurePolicy)
                val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope, setResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // The key hash is written only on first insert or when it differs from the stored
                // value, which avoids rewriting it on every recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHashCode) {
                    `Scale$$ExternalSyntheticOutline0`.m(compositeKeyHashCode, composer, compositeKeyHashCode, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.SetModifier
                AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                // A weight of 1 without fill lets this column take up to the height left after the
                // button row, keeping the buttons at the bottom of the sheet.
                val weight = LayoutWeightElement(1f, false)
                val columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                val compositeKeyHashCode2 = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalScope2 = composer.currentCompositionLocalScope()
                val materialized2 = ZIndexModifierKt.materializeModifier(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, columnMeasurePolicy2, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope2, setResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositeKeyHashCode2) {
                    `Scale$$ExternalSyntheticOutline0`.m(compositeKeyHashCode2, composer, compositeKeyHashCode2, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materialized2, setModifier)
                // 16 is used both horizontally and vertically around the header, and again for the
                // card sides and the button padding.
                val spacing = 16f
                val modifier2 = OffsetKt.padding_VpY3zN4(Modifier.Companion, spacing, spacing)
                val columnMeasurePolicy3 = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                val compositeKeyHashCode3 = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalScope3 = composer.currentCompositionLocalScope()
                val materialized3 = ZIndexModifierKt.materializeModifier(composer, modifier2)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, columnMeasurePolicy3, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope3, setResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositeKeyHashCode3) {
                    `Scale$$ExternalSyntheticOutline0`.m(compositeKeyHashCode3, composer, compositeKeyHashCode3, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materialized3, setModifier)
                // screenId is shown as the heading at 20sp in onPrimary.
                val fontSize = BundleKt.getSp(20)
                TextKt.Text_Nvy7gAk(
                    screenId, null, (composer.consume(localColorScheme) as ColorScheme).onPrimary,
                    fontSize, FontWeight.Normal, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058
                )
                val empty = Composer.Companion.Empty
                // The search field is only shown when a search filter is supplied
                if (searchFilter != null) {
                    composer.startReplaceGroup(-1754105510)
                    // Only a top padding of 10 is given here, which separates the search field
                    // from the heading.
                    val searchModifier = OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 0f, 10f, 0f, 0f, 13)
                    val value = searchText.value
                    val stringResource = WorkContinuation.stringResource(android.R.string.search_go, composer)
                    // Remembered with no key, the callback is created once and keeps the
                    // searchText it captured first. searchText must therefore be the same state
                    // object on every call.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange == empty) {
                        onValueChange = `BasicTextKt$$ExternalSyntheticLambda0`(searchText, 10)
                        composer.updateRememberedValue(onValueChange)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSearchChange = onValueChange as Function1<String, Unit>
                    CheckBoxKt.TextFieldElement_lzXFJSw(
                        darkTheme, searchModifier, value, stringResource, null,
                        CheckBoxKt.searchFieldIcon, null, onSearchChange, 0, 0, null, true, false, null, false,
                        false, null, null, null, 0, null, composer, 12779568, 48, 4192080
                    )
                } else {
                    // The no-search branch still opens a group with another key, so the end(false)
                    // below balances either branch.
                    composer.startReplaceGroup(-1757621871)
                }
                composer.end(false)
                // Closes the header column. The card that follows belongs to the weighted column.
                composer.end(true)
                // 16 padding on the start and end, with no vertical padding.
                val modifier3 = OffsetKt.`padding_qDBjuR0$default`(fillMaxWidth, spacing, 0f, spacing, 0f, 10)
                val cardColor: Long
                // In dark theme the card is transparent and gets a 1-wide tertiary border. In
                // light theme it is filled with primary and the border is 0 wide and transparent.
                // Each branch opens and closes its own group.
                if (darkTheme) {
                    composer.startReplaceGroup(-1582882350)
                    composer.end(false)
                    cardColor = Color.Transparent
                } else {
                    composer.startReplaceGroup(-1582880978)
                    cardColor = (composer.consume(localColorScheme) as ColorScheme).primary
                    composer.end(false)
                }
                val defaultCardColors = CardKt.cardColors_ro_MJ88(cardColor, composer, 0)
                val borderWidth = if (darkTheme) 1f else 0f
                val borderColor: Long
                if (darkTheme) {
                    composer.startReplaceGroup(-1582875057)
                    borderColor = (composer.consume(localColorScheme) as ColorScheme).tertiary
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1582874414)
                    composer.end(false)
                    borderColor = Color.Transparent
                }
                val border = ImageKt.BorderStroke_cXLIe8U(borderWidth, borderColor)
                // The card content gets the search text, the view-more list, the muted and
                // response data, and searchFilter. Its key is fixed so the content slot survives
                // recomposition.
                CardKt.Card(
                    modifier3, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20f), defaultCardColors, null, border,
                    Expect_jvmKt.rememberComposableLambda(
                        531585941,
                        ViewMoreCardContent(
                            searchText, viewMore, mutedData,
                            responseList, activity, searchFilter, darkTheme
                        ),
                        composer
                    ),
                    composer, 196614, 8
                )
                // Closes the weighted column. The button row that follows sits directly in the
                // outer column.
                composer.end(true)
                val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Center, Alignment.Companion.Top, composer, 6)
                val compositeKeyHashCode4 = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalScope4 = composer.currentCompositionLocalScope()
                val materialized4 = ZIndexModifierKt.materializeModifier(composer, fillMaxWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, rowMeasurePolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope4, setResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositeKeyHashCode4) {
                    `Scale$$ExternalSyntheticOutline0`.m(compositeKeyHashCode4, composer, compositeKeyHashCode4, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materialized4, setModifier)
                val cornerRadius = 12f
                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                val buttonBackground: Long
                // The first button is transparent in dark theme and uses the background color in
                // light theme, with onPrimary text.
                if (darkTheme) {
                    composer.startReplaceGroup(194091620)
                    composer.end(false)
                    buttonBackground = Color.Transparent
                } else {
                    composer.startReplaceGroup(194092995)
                    buttonBackground = (composer.consume(localColorScheme) as ColorScheme).background
                    composer.end(false)
                }
                val buttonColors = ButtonDefaults.buttonColors_ro_MJ88(
                    buttonBackground,
                    (composer.consume(localColorScheme) as ColorScheme).onPrimary,
                    0L, 0L, composer, 12
                )
                val noSpacing = 0f
                // Padding order is start, top, end, bottom. This gives 16 above and below and
                // nothing at the sides.
                val modifier4 = OffsetKt.padding_qDBjuR0(Modifier.Companion, noSpacing, spacing, noSpacing, spacing)
                // The outline is dark_gray at half alpha, 1 wide.
                val outlineBorder = ImageKt.BorderStroke_cXLIe8U(
                    1f, Color.`copy_wmQWz5c$default`(0.5f, BundleKt.colorResource(R.color.dark_gray, composer))
                )
                val buttonElevation = ButtonDefaults.buttonElevation_R_JCAzs(noSpacing, noSpacing, 0f, 28)
                // The click callback is rebuilt whenever loadMore changes, so the button never
                // calls an earlier loadMore.
                val loadMoreChanged = composer.changed(loadMore)
                var onClick = composer.rememberedValue()
                if (loadMoreChanged || onClick == empty) {
                    onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(6, loadMore)
                    composer.updateRememberedValue(onClick)
                }
                CardKt.Button(
                    onClick as Function0<*>, modifier4, false, shape, buttonColors,
                    buttonElevation, outlineBorder, null, CheckBoxKt.outlinedButtonContent,
                    composer, 805306416, 388
                )
                val shape2 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                // The second button is filled with secondary and has white text.
                val buttonColors2 = ButtonDefaults.buttonColors_ro_MJ88(
                    (composer.consume(localColorScheme) as ColorScheme).secondary,
                    BundleKt.colorResource(R.color.white, composer),
                    0L, 0L, composer, 12
                )
                // Example: 16 at start, top and bottom, and 10 at the end.
                val modifier5 = OffsetKt.padding_qDBjuR0(Modifier.Companion, spacing, spacing, 10f, spacing)
                val buttonElevation2 = ButtonDefaults.buttonElevation_R_JCAzs(noSpacing, noSpacing, 0f, 28)
                // Only isLoading and loadMore trigger a rebuild. viewMore is kept from the first
                // creation, so it must stay the same list instance.
                val callbacksChanged = composer.changed(isLoading) or composer.changed(loadMore)
                var onConfirm = composer.rememberedValue()
                if (callbacksChanged || onConfirm == empty) {
                    onConfirm = `ComposerImpl$$ExternalSyntheticLambda0`(isLoading, viewMore, loadMore, 9)
                    composer.updateRememberedValue(onConfirm)
                }
                CardKt.Button(
                    onConfirm as Function0<*>, modifier5, false, shape2,
                    buttonColors2, buttonElevation2, null, null,
                    Expect_jvmKt.rememberComposableLambda(
                        446715602,
                        LabelTextContent(screenType, 1),
                        composer
                    ),
                    composer, 805306416, 452
                )
                // Closes the button row, then the outer column opened at the start of the method.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
