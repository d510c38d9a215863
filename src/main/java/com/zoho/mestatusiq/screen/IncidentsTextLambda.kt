package com.zoho.mestatusiq.screen

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.BundleKt

/**
 * Text content in three variants chosen by classId. Variant 0 passes the default Modifier, while 1
 * and any other value pass none. Only the last variant limits the line count. All variants draw
 * the text at 14 sp.
 */
class IncidentsTextLambda(
    private val classId: Int,
    private val text: String,
    private val bold: Boolean,
) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(p0: Any?, p1: Any?) {
        when (classId) {
            0 -> {
                val composer = p0 as ComposerImpl
                val changed = p1 as Int
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. When it is skipped, skipToGroupEnd keeps the group structure intact.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val color: Long
                    if (bold) {
                        // Each branch opens and closes its own replace group with a distinct key,
                        // even the empty bold one. Toggling bold between compositions therefore
                        // never misaligns the groups.
                        composer.startReplaceGroup(-349809505)
                        composer.end(false)
                        color = Color.White
                    } else {
                        composer.startReplaceGroup(-349728409)
                        // Non-bold text reads onPrimary from LocalColorScheme, so it follows the
                        // theme. Bold text is always white.
                        color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                        composer.end(false)
                    }
                    val fontWeight = if (bold)
                        FontWeight.Bold
                    else
                        FontWeight.Normal
                    val fontSize = BundleKt.getSp(14)
                    TextKt.Text_Nvy7gAk(
                        text, Modifier, color, fontSize, fontWeight, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24624, 0, 262056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p0 as ComposerImpl
                val changed = p1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val color: Long
                    if (bold) {
                        composer.startReplaceGroup(1107503892)
                        composer.end(false)
                        color = Color.White
                    } else {
                        composer.startReplaceGroup(1107608796)
                        color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                        composer.end(false)
                    }
                    val fontWeight = if (bold)
                        FontWeight.Bold
                    else
                        FontWeight.Normal
                    val fontSize = BundleKt.getSp(14)
                    TextKt.Text_Nvy7gAk(
                        text, null, color, fontSize, fontWeight, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24576, 0, 262058
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p0 as ComposerImpl
                val changed = p1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val color: Long
                    if (bold) {
                        composer.startReplaceGroup(2129176793)
                        composer.end(false)
                        color = Color.White
                    } else {
                        composer.startReplaceGroup(2129242017)
                        color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                        composer.end(false)
                    }
                    val fontWeight = if (bold)
                        FontWeight.Bold
                    else
                        FontWeight.Normal
                    val fontSize = BundleKt.getSp(14)
                    // Crucial: don't wrap into two rows (one line, ellipsized)
                    TextKt.Text_Nvy7gAk(
                        text, null, color, fontSize, fontWeight, null, 0L, null, 0L, 2,
                        false, 1, 0, null, composer, 24576, 24960, 241578
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
