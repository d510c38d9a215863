package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.`BasicTextKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.BundleKt
import androidx.work.WorkContinuation
import coil.size.Dimension
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.util.GeneralUtilsKt
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda0`

/**
 * This is the content of a Column that shows either a title row with a search button or a search
 * field, followed by the licence list or an empty-state card.
 */
class IncidentsScreenKtExternalSyntheticLambda32(
    private val mainViewModel: MainViewModel,
    private val searchVisibleState: MutableState<Boolean>,
    private val searchQueryState: MutableState<String>,
    private val selectedLicenceState: MutableState<*>,
    private val itemClickState: MutableState<*>,
    private val incidentsViewModel: IncidentsViewModel,
    private val context: Context,
    private val showSheetState: MutableState<*>
) : Function3<Any?, Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        // Arguments must be a ColumnScopeInstance, a ComposerImpl and an Int. Any other type fails
        // the cast with ClassCastException.
        val columnScope = scope as ColumnScopeInstance
        val composerImpl = composer as ComposerImpl
        val flags = changed as Int
        val centerVertically = Alignment.Companion.CenterVertically
        val start = Alignment.Companion.Start
        // When the changed flags allow skipping and the composer has nothing to recompose here,
        // the whole body is skipped through skipToGroupEnd.
        if (composerImpl.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val fillMaxWidth = SizeKt.FillWholeMaxWidth
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, composerImpl, 0)
            val columnHash = composerImpl.compositeKeyHashCode.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalScope()
            val columnModifier = ZIndexModifierKt.materializeModifier(composerImpl, fillMaxWidth)
            val constructor = ComposeUiNode.Companion.Constructor
            // A node is created only while inserting. On recomposition the existing node is reused
            // and only its properties are set again.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            AnchoredGroupPath.set_impl(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(composerImpl, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The composite key hash is written only on insert or when it differs from the stored
            // value, which avoids redundant node updates.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                `Scale$$ExternalSyntheticOutline0`.m(columnHash, composerImpl, columnHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.SetModifier
            AnchoredGroupPath.set_impl(composerImpl, columnModifier, setModifier)
            // Reading the state here subscribes this scope, so toggling search recomposes the
            // header choice.
            val searchVisible = searchVisibleState.value as Boolean
            val modifierCompanion = Modifier.Companion
            val rectangleShape = ColorKt.RectangleShape
            val empty = Composer.Companion.Empty
            // Header: the title with a search button, or the search field while searching
            if (!searchVisible) {
                // The two header branches use different replace-group keys, so the slots
                // remembered in one branch (the search button lambda, the FocusRequester) are
                // never read by the other after a toggle.
                composerImpl.startReplaceGroup(-1127806667)
                val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
                val headerModifier = ImageKt.background_bw27NRU(
                    fillMaxWidth,
                    (composerImpl.consume(colorSchemeLocal) as ColorScheme).background,
                    rectangleShape
                )
                val headerPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composerImpl, 54)
                val headerHash = composerImpl.compositeKeyHashCode.hashCode()
                val headerLocals = composerImpl.currentCompositionLocalScope()
                val headerMaterialized = ZIndexModifierKt.materializeModifier(composerImpl, headerModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                AnchoredGroupPath.set_impl(composerImpl, headerPolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composerImpl, headerLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != headerHash) {
                    `Scale$$ExternalSyntheticOutline0`.m(headerHash, composerImpl, headerHash, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composerImpl, headerMaterialized, setModifier)
                val titlePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
                val titleHash = composerImpl.compositeKeyHashCode.hashCode()
                val titleLocals = composerImpl.currentCompositionLocalScope()
                val titleRowModifier = ZIndexModifierKt.materializeModifier(composerImpl, modifierCompanion)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                AnchoredGroupPath.set_impl(composerImpl, titlePolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composerImpl, titleLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != titleHash) {
                    `Scale$$ExternalSyntheticOutline0`.m(titleHash, composerImpl, titleHash, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composerImpl, titleRowModifier, setModifier)
                val wrapWidth = SizeKt.`wrapContentWidth$default`(modifierCompanion)
                val padding = 16f
                // This gives padding of 16 at start, top and bottom, and 0 at end, since the end
                // argument is defaulted by the mask 4.
                val titleModifier = OffsetKt.`padding_qDBjuR0$default`(wrapWidth, padding, padding, 0.0f, padding, 4)
                val title = WorkContinuation.stringResource(R.string.statusPage, composerImpl)
                val onPrimary = (composerImpl.consume(colorSchemeLocal) as ColorScheme).onPrimary
                val weight = FontWeight.Normal
                val titleSize = BundleKt.getSp(22)
                TextKt.Text_Nvy7gAk(
                    title, titleModifier, onPrimary, titleSize, weight, null, 0L, null, 0L, 2, false, 1, 0, null,
                    composerImpl, 1597440, 24960, 241576
                )
                // The order of end calls is fixed. end(true) closes the title row node, the next
                // end(true) closes the header row node, and end(false) closes the replace group
                // opened for this branch.
                composerImpl.end(true)
                var openSearch = composerImpl.rememberedValue()
                // Empty marks a slot with nothing stored yet, so the click lambda is created on
                // first composition only and reused afterwards.
                if (openSearch === empty) {
                    openSearch = `TooltipKt$$ExternalSyntheticLambda1`(searchVisibleState, 21)
                    composerImpl.updateRememberedValue(openSearch)
                }
                CardKt.IconButton(
                    openSearch as () -> Unit, null, false, null, null, AboutScreenKt.`_lambda$_1202678918`,
                    composerImpl, 1572870, 62
                )
                composerImpl.end(true)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-1124994657)
                // The same remembered FocusRequester is attached to the text field and handed to
                // the launched effect. A fresh instance per pass would leave the effect holding a
                // requester that no field uses.
                var rememberedRequester = composerImpl.rememberedValue()
                if (rememberedRequester === empty) {
                    rememberedRequester = FocusRequester()
                    composerImpl.updateRememberedValue(rememberedRequester)
                }
                val requester = rememberedRequester as FocusRequester
                // The constant key means the effect starts once each time this branch enters
                // composition, not on every recomposition. Closing search removes the group and
                // cancels the effect, and reopening it starts the effect again.
                val effectKey = true
                var focusEffect = composerImpl.rememberedValue()
                if (focusEffect === empty) {
                    focusEffect = `IncidentsScreenKt$IncidentsScreen$4$2$2$1`(requester, null, 1)
                    composerImpl.updateRememberedValue(focusEffect)
                }
                AnchoredGroupPath.LaunchedEffect(composerImpl, effectKey, focusEffect as Function2<*, *, *>)
                val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
                val searchRowModifier = ImageKt.background_bw27NRU(
                    fillMaxWidth,
                    (composerImpl.consume(colorSchemeLocal) as ColorScheme).background,
                    rectangleShape
                )
                val searchRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, composerImpl, 0)
                val searchRowHash = composerImpl.compositeKeyHashCode.hashCode()
                val searchRowLocals = composerImpl.currentCompositionLocalScope()
                val searchRowMaterialized = ZIndexModifierKt.materializeModifier(composerImpl, searchRowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                AnchoredGroupPath.set_impl(composerImpl, searchRowPolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composerImpl, searchRowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != searchRowHash) {
                    `Scale$$ExternalSyntheticOutline0`.m(searchRowHash, composerImpl, searchRowHash, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composerImpl, searchRowMaterialized, setModifier)
                var closeSearch = composerImpl.rememberedValue()
                if (closeSearch === empty) {
                    closeSearch = MoreScreenKtExternalSyntheticLambda4(searchVisibleState, searchQueryState, 4)
                    composerImpl.updateRememberedValue(closeSearch)
                }
                CardKt.IconButton(
                    closeSearch as () -> Unit, VerticalAlignElement(centerVertically), false, null, null,
                    Expect_jvmKt.rememberComposableLambda(
                        1175080657,
                        `CombinedContext$$ExternalSyntheticLambda0`(11), composerImpl
                    ),
                    composerImpl, 1572870, 60
                )
                // The field shows only what searchQueryState holds, so typed text appears only
                // once the change callback stores it there.
                val query = searchQueryState.value as String
                val fieldModifier = FocusTraversalKt.focusRequester(fillMaxWidth, requester)
                    .then(VerticalAlignElement(centerVertically))
                // The selection handles use the secondary colour, and the selected-text background
                // uses the same colour at 40% alpha.
                val selectionColors = TextSelectionColors(
                    (composerImpl.consume(colorSchemeLocal) as ColorScheme).secondary,
                    Color.`copy_wmQWz5c$default`(0.4f, (composerImpl.consume(colorSchemeLocal) as ColorScheme).secondary)
                )
                val transparent = Color.Transparent
                val fieldColors = TextFieldDefaults.colors_0hiis_0(
                    0L, 0L, 0L, transparent, transparent, 0L, 0L,
                    (composerImpl.consume(colorSchemeLocal) as ColorScheme).secondary, selectionColors,
                    transparent, transparent, 0L, 0L, 0L, 0L, 0L, composerImpl, 2147476175
                )
                val defaultStyle = TextStyle.Default
                val fieldTextSize = BundleKt.getSp(15)
                val fieldStyle = TextStyle.`copy_p1EtxEg$default`(
                    defaultStyle, (composerImpl.consume(colorSchemeLocal) as ColorScheme).onPrimary,
                    fieldTextSize, null, null, 0L, 0L, null, null, 16777212
                )
                var queryChange = composerImpl.rememberedValue()
                if (queryChange === empty) {
                    queryChange = `BasicTextKt$$ExternalSyntheticLambda0`(searchQueryState, 14)
                    composerImpl.updateRememberedValue(queryChange)
                }
                val onQueryChange = queryChange as Function1<*, *>
                val placeholder = AboutScreenKt.`lambda$1687972308`
                val trailingIcon = Expect_jvmKt.rememberComposableLambda(
                    -1847436074,
                    IncidentsScreenKtExternalSyntheticLambda29(searchQueryState, searchVisibleState, 1), composerImpl
                )
                TextFieldKt.TextField(
                    query, onQueryChange, fieldModifier, false, fieldStyle, placeholder, trailingIcon, null, null,
                    null, true, 0, 0, null, fieldColors, composerImpl, 817889328
                )
                // This end(true) closes the search row node and end(false) closes this branch's
                // replace group. They must pair with startReusableNode and startReplaceGroup
                // above.
                composerImpl.end(true)
                composerImpl.end(false)
            }
            // Licences whose display name contains the query, ignoring case
            val licences: ArrayList<StatusPageLicence>
            // An empty query skips filtering and uses mainViewModel.statusPageLicenses itself
            // rather than a copy. Otherwise it keeps, in their original order, the licences whose
            // display name contains the query ignoring case. For example, "api" keeps "Public API"
            // but drops "Web".
            if ((searchQueryState.value as String).length > 0) {
                val statusPageLicenses = mainViewModel.statusPageLicenses
                licences = ArrayList()
                for (licence in statusPageLicenses) {
                    if (licence.statusPageDisplayName.contains(searchQueryState.value as String, true)) {
                        licences.add(licence)
                    }
                }
            } else {
                licences = mainViewModel.statusPageLicenses
            }
            val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
            val listBackground = ImageKt.background_bw27NRU(
                modifierCompanion,
                (composerImpl.consume(colorSchemeLocal) as ColorScheme).background,
                rectangleShape
            )
            val padding = 16f
            // This gives padding of 16 at start, end and bottom, with top defaulted to 0 by the
            // mask 2, so the list sits directly under the header.
            val listPadding = OffsetKt.`padding_qDBjuR0$default`(listBackground, padding, 0.0f, padding, padding, 2)
            val listPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, composerImpl, 0)
            val listHash = composerImpl.compositeKeyHashCode.hashCode()
            val listLocals = composerImpl.currentCompositionLocalScope()
            val listModifier = ZIndexModifierKt.materializeModifier(composerImpl, listPadding)
            val listConstructor = ComposeUiNode.Companion.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(listConstructor)
            } else {
                composerImpl.useNode()
            }
            AnchoredGroupPath.set_impl(composerImpl, listPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composerImpl, listLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val listKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != listHash) {
                `Scale$$ExternalSyntheticOutline0`.m(listHash, composerImpl, listHash, listKeyHash)
            }
            AnchoredGroupPath.set_impl(composerImpl, listModifier, ComposeUiNode.Companion.SetModifier)
            // An empty result shows a single bordered card instead of the list. This covers both a
            // query that matches nothing and a view model with no licences.
            if (licences.isEmpty()) {
                composerImpl.startReplaceGroup(131807832)
                val cardModifier = SizeKt.FillWholeMaxWidth
                val containerColor: Long
                // Both theme branches open their own group, even the one that reads no colour.
                // This keeps the group structure explicit when the theme result changes between
                // compositions.
                if (GeneralUtilsKt.isDarkTheme()) {
                    composerImpl.startReplaceGroup(558447852)
                    composerImpl.end(false)
                    containerColor = Color.Transparent
                } else {
                    composerImpl.startReplaceGroup(558449224)
                    containerColor = (composerImpl.consume(colorSchemeLocal) as ColorScheme).primary
                    composerImpl.end(false)
                }
                val cardColors = CardKt.cardColors_ro_MJ88(containerColor, composerImpl, 0)
                // The border is 1 wide in dark theme and 0 otherwise, so only dark theme shows a
                // tertiary outline. Light theme relies on the primary container colour instead.
                val borderWidth = if (GeneralUtilsKt.isDarkTheme()) 1f else 0f
                val borderColor: Long
                if (GeneralUtilsKt.isDarkTheme()) {
                    composerImpl.startReplaceGroup(558457513)
                    borderColor = (composerImpl.consume(colorSchemeLocal) as ColorScheme).tertiary
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(558458156)
                    composerImpl.end(false)
                    borderColor = Color.Transparent
                }
                val border = ImageKt.BorderStroke_cXLIe8U(borderWidth, borderColor)
                CardKt.Card(
                    cardModifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20f), cardColors, null, border,
                    AboutScreenKt.`lambda$1333731028`, composerImpl, 196614, 8
                )
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(133418871)
                val listFillWidth = SizeKt.FillWholeMaxWidth
                val borderWidth = if (GeneralUtilsKt.isDarkTheme()) 1f else 0f
                val borderColor: Long
                if (GeneralUtilsKt.isDarkTheme()) {
                    composerImpl.startReplaceGroup(558501321)
                    borderColor = (composerImpl.consume(colorSchemeLocal) as ColorScheme).tertiary
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(558501964)
                    composerImpl.end(false)
                    borderColor = Color.Transparent
                }
                val cornerRadius = 20f
                val borderedModifier = ImageKt.border_xT4_qwU(
                    listFillWidth, borderWidth, borderColor,
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                )
                val containerColor: Long
                if (GeneralUtilsKt.isDarkTheme()) {
                    composerImpl.startReplaceGroup(558511148)
                    composerImpl.end(false)
                    containerColor = Color.Transparent
                } else {
                    composerImpl.startReplaceGroup(558512520)
                    containerColor = (composerImpl.consume(colorSchemeLocal) as ColorScheme).primary
                    composerImpl.end(false)
                }
                // The order is border, then a background clipped to the same 20-radius corners,
                // then padding. The background stays inside the rounded border, and rows are inset
                // 16 horizontally and 8 vertically within it.
                val lazyColumnModifier = OffsetKt.padding_VpY3zN4(
                    ImageKt.background_bw27NRU(
                        borderedModifier, containerColor,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                    ),
                    padding, 8f
                )
                // The content lambda is rebuilt when the list instance or any captured dependency
                // changes. While a query is set, the filtered list is a new ArrayList on every
                // pass, so the lambda is rebuilt each time. With an empty query the view model's
                // own list instance is passed through and the lambda can be reused.
                val licencesChanged = composerImpl.changedInstance(licences)
                val anyChanged = licencesChanged or composerImpl.changed(selectedLicenceState) or
                    composerImpl.changed(itemClickState) or
                    composerImpl.changedInstance(incidentsViewModel) or
                    composerImpl.changedInstance(context)
                var listContent = composerImpl.rememberedValue()
                if (anyChanged || listContent === empty) {
                    val content = IncidentsScreenKtExternalSyntheticLambda48(
                        licences, selectedLicenceState, itemClickState, incidentsViewModel, context, showSheetState, 0
                    )
                    composerImpl.updateRememberedValue(content)
                    listContent = content
                }
                Dimension.LazyColumn(
                    lazyColumnModifier, null, null, null, null, null, false, null,
                    listContent as Function1<*, *>, composerImpl, 0
                )
                composerImpl.end(false)
            }
            // These close the list column node and then the outer column node, in reverse of the
            // order they were opened.
            composerImpl.end(true)
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
