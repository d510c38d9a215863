/*
 * Holds an Int position and, depending on the constructor used, either writes it into a
 * MutableIntState and returns Unit, or asks a TextLayoutResult which line contains that character
 * offset and returns the line index.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult

class CreateIncidentsScreenKtExternalSyntheticLambda15 private constructor(
    val variant: Int,
    val position: Int,
    val target: Any,
) : Function0<Any> {

    constructor(position: Int, selectedState: MutableIntState) : this(0, position, selectedState)

    constructor(position: Int, layoutResult: TextLayoutResult) : this(1, position, layoutResult)

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                (target as MutableIntState).intValue = position
                Unit
            }
            else -> (target as TextLayoutResult).multiParagraph.getLineForOffset(position)
        }
    }
}
