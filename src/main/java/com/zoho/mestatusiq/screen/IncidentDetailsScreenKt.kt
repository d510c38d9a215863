// The sheet's anchors and animateTo are internal to compose material.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterialApi::class)

package com.zoho.mestatusiq.screen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/**
 * Suspend helpers that move a Material modal bottom sheet: they hide it, or animate it to Expanded
 * or HalfExpanded only when that state is among the sheet's current drag anchors.
 */
internal suspend fun hideBottomSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}

internal suspend fun expandBottomSheet(sheetState: ModalBottomSheetState) {
    // Without an Expanded anchor, the call returns and the sheet does not move.
    if (sheetState.anchoredDraggableState.anchors.hasAnchorFor(ModalBottomSheetValue.Expanded)) {
        sheetState.animateTo(ModalBottomSheetValue.Expanded)
    }
}

internal suspend fun halfExpandBottomSheet(sheetState: ModalBottomSheetState) {
    // Same guard for HalfExpanded; otherwise the sheet stays where it is.
    if (sheetState.anchoredDraggableState.anchors.hasAnchorFor(ModalBottomSheetValue.HalfExpanded)) {
        sheetState.animateTo(ModalBottomSheetValue.HalfExpanded)
    }
}
