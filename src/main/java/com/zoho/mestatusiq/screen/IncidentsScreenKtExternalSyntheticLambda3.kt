/*
 * Runs a sign-out flow when invoked. Both flags are written first, and then the view model's
 * signOut receives the activity, the navigation controller and a completion callback built from
 * the same view model, the activity and the second flag. classId only picks which callback type is
 * built and the selector number it carries.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.material3.`ModalBottomSheetKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

// Sign-out handler: hides the first state, sets the second one and signs out; classId selects the completion callback.
class IncidentsScreenKtExternalSyntheticLambda3(
    private val first: SettingsViewModel,
    private val second: Activity,
    private val third: NavHostController,
    private val fourth: MutableState<Boolean>,
    private val fifth: MutableState<Boolean>,
    private val classId: Int,
) : Function0<Unit> {
    /**
     * Every branch writes the two flags in the same order and before calling signOut, so both
     * already hold their new values when signOut starts.
     */
    override fun invoke() {
        when (classId) {
            0 -> {
                fourth.value = false
                val state = fifth
                state.value = true
                val model = first
                val activity = second
                // The callback gets fifth, the flag just set to true, and carries classId itself
                // as its selector.
                model.signOut(activity, third, IncidentsScreenKtExternalSyntheticLambda18(model, activity, state, 0))
            }
            1 -> {
                fourth.value = false
                val state = fifth
                state.value = true
                val model = first
                val activity = second
                model.signOut(activity, third, IncidentsScreenKtExternalSyntheticLambda18(model, activity, state, 1))
            }
            2 -> {
                fourth.value = false
                val state = fifth
                state.value = true
                val model = first
                val activity = second
                model.signOut(activity, third, IncidentsScreenKtExternalSyntheticLambda18(model, activity, state, 2))
            }
            3 -> {
                fourth.value = false
                val state = fifth
                state.value = true
                val model = first
                val activity = second
                val controller = third
                // Case 3 uses a different callback type that also receives the navigation
                // controller, with selector 6.
                model.signOut(
                    activity,
                    controller,
                    `ModalBottomSheetKt$$ExternalSyntheticLambda2`(model, activity, controller, state, 6),
                )
            }
            else -> {
                // Any classId other than 0 to 3, including negative values, reaches this branch
                // and passes selector 4, so classId 4 and, for example, 7 behave alike.
                fourth.value = false
                val state = fifth
                state.value = true
                val model = first
                val activity = second
                model.signOut(activity, third, IncidentsScreenKtExternalSyntheticLambda18(model, activity, state, 4))
            }
        }
    }
}
