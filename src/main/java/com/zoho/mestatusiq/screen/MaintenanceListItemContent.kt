/*
 * Draws one entry of the lazy maintenance list. The incident at the given index is laid out in a
 * column, with a MaintenanceRow on top and a thin divider below it. In tablet view, the column
 * background is tinted when the item matches the view model's current incidentItem. The pager's
 * current page is passed to the row as its position. A row selection is written into
 * selectedTabletItemDelegate through a callback that is remembered across recompositions.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.GeneralUtilsKt
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Item content of the maintenance list: a maintenance row and a divider inside a column.
 */
class MaintenanceListItemContent(
    val items: Array<Any?>,
    val isTabletView: Boolean,
    val viewModel: MaintenanceViewModel,
    val page: Int,
    val navController: NavHostController,
    val pagerState: PagerState,
    val actionsDialogState: MutableState<ActionDialogState>,
    val onItemClick: (Incidents) -> Unit,
    val mainNavHostController: NavHostController,
    val selectedTabletItemDelegate: MutableState<Incidents?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller gave no state for the scope in mask 6, the composer is asked whether it
        // changed: 4 means changed and 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // The same check runs for index in mask 0x30: 32 means changed and 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when dirty masked with 0x93 equals 146. That requires scope
        // unchanged (2), index unchanged (16), bit 0x80 set and the low bit clear. The low bit is
        // also passed on as the force flag.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // The cast assumes every element of items is an Incidents; any other element throws
            // ClassCastException.
            val incident = items[index] as Incidents
            composer.startReplaceGroup(-526119926)
            val model = viewModel

            // In tablet view the item shown in the detail pane is highlighted
            val isSelected =
                isTabletView && incident.incidentId == model.incidentItem.incidentId && page != 1 ||
                    isTabletView && incident.maintenanceId == model.incidentItem.maintenanceId && page == 1
            // Page 1 compares maintenanceId and every other page compares incidentId; for example,
            // on page 0 the item is selected when the incidentIds are equal.
            val background: Color
            if (isSelected) {
                // Each branch opens its own replace group, so the slot layout stays consistent
                // when the selection flips.
                composer.startReplaceGroup(-432597527)
                background = composer.consume(LocalColorScheme).tertiary
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-432596884)
                composer.endReplaceGroup()
                background = Color.Transparent
            }

            // Column layout node holding the row and its divider
            val modifier = Modifier.fillMaxSize().background(background, RectangleShape)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            // The layout node is created on first insertion and reused on later recompositions.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is applied again only on insertion or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

            val position = pagerState.currentPage
            val selectedIncident = selectedTabletItemDelegate.value
            // The callback is created once and remembered, so MaintenanceRow receives the same
            // lambda instance on every recomposition.
            var onSelectItem = composer.rememberedValue()
            if (onSelectItem === Composer.Empty) {
                onSelectItem = { item: Incidents -> selectedTabletItemDelegate.value = item }
                composer.updateRememberedValue(onSelectItem)
            }
            @Suppress("UNCHECKED_CAST")
            MainScreenKt.MaintenanceRow(
                incident,
                navController,
                position,
                actionsDialogState,
                model,
                onItemClick,
                isTabletView,
                mainNavHostController,
                selectedIncident,
                onSelectItem as (Incidents) -> Unit,
                composer,
                805306368
            )
            // The divider colour follows the theme: light grey in light mode and onSecondaryColor
            // in dark mode.
            HorizontalDivider(
                Modifier,
                0.4.dp,
                if (!GeneralUtilsKt.isDarkTheme()) Color.LightGray else com.zoho.mestatusiq.ui.theme.onSecondaryColor,
                composer,
                48,
                1
            )
            // The column node is closed before the outer replace group, in the reverse order of
            // how they were opened.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            // When the body is skipped, the output from the previous composition is kept.
            composer.skipToGroupEnd()
        }
    }
}
