/*
 * Holds the arguments of one KeyValueRow call so the Compose runtime can invoke this object with a
 * Composer and redraw the row. Each invoke passes the same label, value, sizes and colors again,
 * along with a changed mask derived from 1.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Recomposition entry that redraws [KeyValueRow] with the captured arguments. */
class KeyValueRowContent(
    private val label: String,
    private val value: String,
    private val labelSize: Dp,
    private val valuesize: Dp,
    private val labelcolor: Color,
    private val valucolor: Color,
    changed: Int,
) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        // The first argument must be the Composer; the second argument is ignored.
        val composer = p1 as Composer

        // Flag 1 forces the row to recompose.
        val dirty = updateChangedFlags(1)

        run {
            KeyValueRow(
                label,
                value,
                labelSize,
                valuesize,
                labelcolor,
                valucolor,

                composer,

                dirty,
            )
        }
        return Unit
    }
}
