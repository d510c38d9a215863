/*
 * Builds the composable content for one of seventeen branches, chosen by classId, each taking a
 * Composer and an Int of changed flags as its two arguments. Sixteen branches draw a single
 * IconButton whose click handler wraps the captured function in a numbered wrapper object, kept in
 * the composer's remembered slot until that function changes. Case 14 instead draws a top app bar
 * whose colors follow isDarkTheme and the current color scheme, and it nests a case 13 instance of
 * this class for its button. Every branch skips its body when the composer reports that nothing
 * needs re-running.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.ImageKt
import androidx.compose.material.`ModalBottomSheetKt$$ExternalSyntheticLambda10`
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import com.zoho.mestatusiq.`_lambda$_1225645940`
import com.zoho.mestatusiq.`lambda$1449732603`
import com.zoho.mestatusiq.`lambda$425583118`
import com.zoho.mestatusiq.`lambda$908603575`
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MainViewModelExternalSyntheticLambda0

/**
 * classId picks the branch in invoke. function is the action each button branch hands to its click
 * wrapper, and the composer compares it between compositions to decide when that wrapper must be
 * rebuilt.
 */
class NewUpdateScreenKtExternalSyntheticLambda9(
    val classId: Int,
    val function: Function0<*>
) : (Any?, Any?) -> Any? {

    /**
     * argument must be a ComposerImpl and flags an Int; any other type fails the casts at the top
     * of each branch with a ClassCastException before anything is drawn.
     */
    override fun invoke(argument: Any?, flags: Any?): Any? {
        // The composer returns this sentinel for a remembered slot that has never been written,
        // which is how the branches detect a first composition.
        val empty = Composer.Companion.Empty
        val unit = Unit
        when (classId) {
            0 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                // shouldExecute gets the low bit of changedFlags and whether its low two bits
                // differ from 2. For changedFlags 2 it gets 0 and false, so the composer may skip;
                // changedFlags 3 gives 1 and true, and the body runs. Every branch opens with this
                // same check.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Records function in the composer's slots and reports whether it differs from
                    // the value recorded on the previous composition of this group.
                    val changed = composer.changed(function)
                    // Reads the next slot in the current group; updateRememberedValue below writes
                    // back to that same slot, so the read, the write and the changed call must
                    // keep this order and position.
                    var onClick = composer.rememberedValue()
                    // The wrapper is rebuilt only on the first composition or when function
                    // changed. Otherwise the same instance is reused, so IconButton receives a
                    // stable onClick and can be skipped on recomposition.
                    if (changed || onClick === empty) {
                        onClick = MainViewModelExternalSyntheticLambda0(5, function)
                        composer.updateRememberedValue(onClick)
                    }
                    // Across the IconButton branches only onClick and the content lambda vary; the
                    // null and false arguments and the two trailing ints are the same in each of
                    // them.
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$1121243964`,
                        composer, 1572864, 62)
                } else {
                    // Skipping leaves the previously emitted button and its remembered wrapper
                    // untouched until the next composition that executes.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Same remember-then-draw flow as case 0, but the wrapper comes from
            // ModalBottomSheetKt$$ExternalSyntheticLambda10, as in cases 2 through 10, each
            // passing its own id together with function.
            1 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(9, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$1449732603`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Same flow as case 1; only the wrapper id 11 and the button content differ.
            2 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(11, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$425583118`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Same flow as case 1, with wrapper id 12 and its own content lambda.
            3 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(12, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$908603575`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Same flow as case 1, with wrapper id 15; a change to function here rebuilds only
            // this branch's remembered wrapper.
            4 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(15, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `_lambda$_1225645940`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Cases 5 through 10 repeat the case 1 flow, each with its own wrapper id and content
            // lambda.
            5 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(19, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$262995387`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(21, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$1197566784`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(23, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$1505679015`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Wrapper ids do not follow classId order (case 8 passes 27, case 9 passes 26), so
            // each branch's id has to be edited on its own rather than by pattern.
            8 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(27, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$352158546`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            9 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(26, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$253260712`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(29, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$506283488`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Cases 11, 12, 13, 15 and the else branch go back to
            // MainViewModelExternalSyntheticLambda0, as case 0 does, with ids 2, 3, 8, 10 and 12.
            11 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = MainViewModelExternalSyntheticLambda0(2, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$273003773`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            12 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = MainViewModelExternalSyntheticLambda0(3, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$1151384421`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Case 14 creates a case 13 instance of this class and hands it to its app bar, so a
            // change to this button also changes the button shown in that bar.
            13 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = MainViewModelExternalSyntheticLambda0(8, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `lambda$1719831450`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // This is the only branch without an IconButton of its own; it uses function only by
            // passing it on to the nested case 13 instance.
            14 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Top bar background follows the primary color in dark theme, the background color otherwise
                    val backgroundColor = if (isDarkTheme()) {
                        // Each branch opens a replace group under its own key and closes it with
                        // end(false) before yielding the color. This keeps the composer's group
                        // stack balanced whichever branch runs; dropping an end would unbalance
                        // every group after it.
                        composer.startReplaceGroup(-701179797)
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        composer.end(false)
                        color
                    } else {
                        composer.startReplaceGroup(-701085464)
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        composer.end(false)
                        color
                    }
                    val shape = ColorKt.RectangleShape
                    // Paints a rectangular background in the same color that containerColor
                    // resolves to below, so the modifier layer and the bar container match.
                    val modifier = ImageKt.background_bw27NRU(Modifier.Companion, backgroundColor, shape)
                    val expandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight
                    // The theme is checked again under new group keys instead of reusing
                    // backgroundColor; both reads give the same color unless isDarkTheme changes
                    // between them.
                    val containerColor = if (isDarkTheme()) {
                        composer.startReplaceGroup(-700024365)
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        composer.end(false)
                        color
                    } else {
                        composer.startReplaceGroup(-699937968)
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        composer.end(false)
                        color
                    }
                    // The bar's colors are built from containerColor alone, with every other color
                    // left to topAppBarColors.
                    val colors = TopAppBarDefaults.topAppBarColors_5tl4gsc(containerColor, composer)
                    // rememberComposableLambda keeps the wrapper under the fixed key across
                    // recompositions while updating its block. The wrapped case 13 instance
                    // receives this instance's function, so its button triggers the same action.
                    AppBarKt.TopAppBar_GHTll3U(`lambda$950538298`, modifier,
                        Expect_jvmKt.rememberComposableLambda(1931289080,
                            NewUpdateScreenKtExternalSyntheticLambda9(13, function), composer), null, 0.0f, null,
                        colors, composer, 390, 184)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            15 -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = MainViewModelExternalSyntheticLambda0(10, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `_lambda$_1050292865`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = argument as ComposerImpl
                val changedFlags = flags as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = MainViewModelExternalSyntheticLambda0(12, function)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, `_lambda$_464702121`,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
