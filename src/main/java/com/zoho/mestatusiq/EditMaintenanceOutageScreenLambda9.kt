/*
 * Renders the Save text shown in the top app bar's action slot, as a composable lambda taking the
 * row scope, the composer and its change flags. A click runs a handler built from the context,
 * keyboard controller, model, loading state and nav controller. That handler is remembered, and it
 * is rebuilt only when one of those inputs changes. The two variants differ only in the handler
 * variant they request, 1 or 2.
 */
package com.zoho.mestatusiq

import android.content.Context

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.BundleKt
import androidx.navigation.NavHostController
import androidx.work.WorkContinuation

import com.zoho.mestatusiq.screen.`SettingsScreenKt$$ExternalSyntheticLambda16`
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * "Save" action shown in the top app bar. [classId] is passed on to the click handler.
 */
class EditMaintenanceOutageScreenLambda9(
    val keyboardController: SoftwareKeyboardController?,
    val model: MaintenanceViewModel,
    val state: MutableState<*>,
    val navController: NavHostController,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1, the action-row scope, is not used. p2 must be the ComposerImpl and p3 the Int flags.
     * classId 0 asks for handler variant 1, and any other value asks for variant 2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // Execution can only be declined when the masked flags equal 16. For example,
                // changed = 16 gives false and changed = 17 gives true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The context comes from the composition, so the handler is built against the
                    // Context that hosts this screen.
                    val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(Modifier.Companion, 18f, 0.0f, 2)
                    val contextChanged = composer.changedInstance(context)
                    // The checks are combined with the non-short-circuit or, so every input is
                    // compared on every pass. A short-circuit here would skip later change checks
                    // and could shift the composer's remembered slots.
                    val controllerChanged = contextChanged or composer.changed(keyboardController)
                    val modelChanged = controllerChanged or composer.changedInstance(model)
                    val stateChanged = modelChanged or composer.changed(state)
                    val invalid = stateChanged or composer.changedInstance(navController)
                    var onSave = composer.rememberedValue()
                    // The handler is rebuilt when any input differs or when nothing has been
                    // remembered yet. This keeps the click target stable across recompositions
                    // while never holding on to a stale model or nav controller.
                    if (invalid || onSave === Composer.Empty) {
                        val saveAction = `SettingsScreenKt$$ExternalSyntheticLambda16`(
                            context,
                            keyboardController, model, state, navController, 1
                        )
                        composer.updateRememberedValue(saveAction)
                        onSave = saveAction
                    }
                    // The whole padded Text is clickable, so the 18 horizontal padding also counts
                    // as touch area.
                    val clickableModifier = ImageKt.`clickable_oSLSa3U$default`(modifier, null, onSave as Function0<*>, 15)
                    // The label uses the scheme's secondary colour at 14 sp and normal weight, and
                    // is resolved from resources on each composition.
                    TextKt.Text_Nvy7gAk(
                        WorkContinuation.stringResource(R.string.save, composer), clickableModifier,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).secondary,
                        BundleKt.getSp(14), FontWeight.Normal, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Same as variant 0, except that the remembered handler is built as variant 2.
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(Modifier.Companion, 18f, 0.0f, 2)
                    val contextChanged = composer.changedInstance(context)
                    val controllerChanged = contextChanged or composer.changed(keyboardController)
                    val modelChanged = controllerChanged or composer.changedInstance(model)
                    val stateChanged = modelChanged or composer.changed(state)
                    val invalid = stateChanged or composer.changedInstance(navController)
                    var onSave = composer.rememberedValue()
                    if (invalid || onSave === Composer.Empty) {
                        val saveAction = `SettingsScreenKt$$ExternalSyntheticLambda16`(
                            context,
                            keyboardController, model, state, navController, 2
                        )
                        composer.updateRememberedValue(saveAction)
                        onSave = saveAction
                    }
                    val clickableModifier = ImageKt.`clickable_oSLSa3U$default`(modifier, null, onSave as Function0<*>, 15)
                    TextKt.Text_Nvy7gAk(
                        WorkContinuation.stringResource(R.string.save, composer), clickableModifier,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).secondary,
                        BundleKt.getSp(14), FontWeight.Normal, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
