package com.zoho.mestatusiq.screen

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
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
    private val content: @Composable () -> Unit = {
        when (variant) {
            0 -> {
                // The click handler is rebuilt only when the view model, keyboard controller or
                // reset callback changes. dialogState is not a key, so a new state object alone
                // keeps the old handler.
                val onClick = remember(createIncidentViewModel, keyboardController, onReset) {
                    CreateIncidentsScreenKtExternalSyntheticLambda12(
                        createIncidentViewModel, keyboardController, onReset, dialogState, 0
                    )
                }
                // The close icon of the incident screens' singletons.
                IconButton(onClick = onClick) { ComposableSingletonsAnalyticsScreenKtExternalSyntheticLambda0(3)(currentComposer, 0) }
            }
            else -> {
                // Same flow as variant 0, but the handler gets variant 1 so it acts on the
                // maintenance form.
                val onClick = remember(createIncidentViewModel, keyboardController, onReset) {
                    CreateIncidentsScreenKtExternalSyntheticLambda12(
                        createIncidentViewModel, keyboardController, onReset, dialogState, 1
                    )
                }
                // The close icon of the maintenance screens' singletons.
                IconButton(onClick = onClick) { ComposableSingletonsAnalyticsScreenKtExternalSyntheticLambda0(5)(currentComposer, 0) }
            }
        }
    }

    // A composable lambda is compiled to a (Composer, Int) function, so it runs with the given
    // composer and changed flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
