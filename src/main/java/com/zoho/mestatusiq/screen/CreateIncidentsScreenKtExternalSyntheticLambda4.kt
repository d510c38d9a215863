package com.zoho.mestatusiq.screen

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel

/**
 * Content for one of two reset icon buttons. Variant 0 serves the incident form, and any other
 * value serves the maintenance form.
 */
class CreateIncidentsScreenKtExternalSyntheticLambda4(
    val createIncidentViewModel: CreateIncidentViewModel,
    val keyboardController: SoftwareKeyboardController?,
    val onReset: Function0<Unit>,
    val dialogState: MutableState<ActionDialogState>,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    // Icon button whose click handler is remembered across recompositions
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The body runs unless Compose reports that this group can be skipped. In that
                // case skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val changedInstance = composer.changedInstance(createIncidentViewModel)
                    val changedController = changedInstance or composer.changed(keyboardController)
                    // The click handler is rebuilt only when the view model, keyboard controller
                    // or reset callback changes. dialogState is not compared, so a new state
                    // object alone keeps the old handler.
                    val invalid = changedController or composer.changed(onReset)
                    var remembered = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, as on first
                    // composition.
                    if (invalid || remembered == Composer.Empty) {
                        val lambda = CreateIncidentsScreenKtExternalSyntheticLambda12(
                            createIncidentViewModel, keyboardController, onReset, dialogState, 0
                        )
                        composer.updateRememberedValue(lambda)
                        remembered = lambda
                    }
                    IconButton(
                        remembered as Function0<Unit>, null, false, null, null, `lambda$754299077`,
                        composer, 1572864, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same flow as variant 0, but the handler gets variant 1 so it acts on the
                // maintenance form.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val changedInstance = composer.changedInstance(createIncidentViewModel)
                    val changedController = changedInstance or composer.changed(keyboardController)
                    val invalid = changedController or composer.changed(onReset)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered == Composer.Empty) {
                        val lambda = CreateIncidentsScreenKtExternalSyntheticLambda12(
                            createIncidentViewModel, keyboardController, onReset, dialogState, 1
                        )
                        composer.updateRememberedValue(lambda)
                        remembered = lambda
                    }
                    IconButton(
                        remembered as Function0<Unit>, null, false, null, null, `_lambda$_205506080`,
                        composer, 1572864, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
