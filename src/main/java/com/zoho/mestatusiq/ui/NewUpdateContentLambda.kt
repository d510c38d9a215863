/*
 * Supplies both composable pieces of the new-update flow through one class: a sheet body that
 * shows NewUpdateScreen, and a clickable Save text that calls saveNewUpdate. Each public
 * constructor fixes classId together with the type stored in controller, and invoke casts
 * controller back on the strength of that pairing. If either side changes alone, the cast fails at
 * composition. Both pieces receive the same MutableState<Boolean>, which the sheet body's callback
 * flips.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.screen.NewUpdateScreen
import com.zoho.mestatusiq.screen.saveNewUpdate
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * Composable content for the new update flow: the bottom sheet body (classId 0)
 * or the "Save" action of the top app bar (classId 1).
 */
class NewUpdateContentLambda private constructor(
    val classId: Int,
    // NavHostController for the sheet body, SoftwareKeyboardController for the save action
    val controller: Any?,
    val viewModel: IncidentsViewModel,
    val state: MutableState<Boolean>,
    val isEdit: Boolean,
    val isMaintenance: Boolean
) : @Composable Any.() -> Unit {

    /**
     * This save-action form sets classId to 1, so invoke takes the else branch, where a null
     * keyboard controller is accepted.
     */
    constructor(
        keyboardController: SoftwareKeyboardController?,
        viewModel: IncidentsViewModel,
        state: MutableState<Boolean>,
        isEdit: Boolean,
        isMaintenance: Boolean
    ) : this(1, keyboardController, viewModel, state, isEdit, isMaintenance)

    /**
     * This sheet-body form sets classId to 0 and stores a non-null NavHostController.
     */
    constructor(
        viewModel: IncidentsViewModel,
        state: MutableState<Boolean>,
        isEdit: Boolean,
        navController: NavHostController,
        isMaintenance: Boolean
    ) : this(0, navController, viewModel, state, isEdit, isMaintenance)

    @Composable
    override fun invoke(scope: Any) {
        when (classId) {
            0 -> {
                // The cast holds only because the classId 0 constructor stores a
                // NavHostController; any other value in controller would throw here.
                val navController = controller as NavHostController
                NewUpdateScreen(viewModel, state, isEdit, navController, isMaintenance) {
                    // Flips the shared flag each time NewUpdateScreen calls back, so true becomes
                    // false.
                    state.value = !state.value
                }
            }
            else -> {
                // The nullable cast matches the nullable keyboard controller that the classId 1
                // constructor accepts.
                val keyboardController = controller as SoftwareKeyboardController?
                val context = LocalContext.current
                val modifier = Modifier.padding(horizontal = 18.dp)
                Text(
                    text = stringResource(R.string.save),
                    modifier = modifier.clickable {
                        // The context, keyboard controller and state captured at composition are
                        // passed to saveNewUpdate on each click.
                        saveNewUpdate(context, keyboardController, viewModel, state, isEdit, isMaintenance)
                    },
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}
