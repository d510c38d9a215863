package com.zoho.mestatusiq.screen

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.GapBuffer

/**
 * Variant 0 stores position into the selected index state. Variant 1 returns the line index that
 * holds character offset position.
 */
class CreateIncidentsScreenKtExternalSyntheticLambda15 private constructor(
    val variant: Int,
    val position: Int,
    val target: Any,
) : Function0<Any> {

    constructor(position: Int, selectedState: ParcelableSnapshotMutableIntState) : this(0, position, selectedState)

    constructor(position: Int, buffer: GapBuffer) : this(1, position, buffer)

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                (target as ParcelableSnapshotMutableIntState).intValue = position
                Unit
            }
            else -> ((target as GapBuffer).buffer as TextLayoutResult).multiParagraph.getLineForOffset(position)
        }
    }
}
