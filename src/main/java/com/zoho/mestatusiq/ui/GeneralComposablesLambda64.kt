package com.zoho.mestatusiq.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.zoho.mestatusiq.screen.NewUpdateSubmitLambda
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * Written from its caller (NewUpdateScreenTopBarLambda's actions slot, which hands it the keyboard
 * controller, the view model, the update state and the two flags that NewUpdateSubmitLambda takes):
 * the new update bar's submit, titled as the first commit's NewUpdateScreen (MoreAndNewEntryScreens.kt)
 * titles its action, "Add" for a comment and "Update" otherwise.
 */
class GeneralComposablesLambda64(
    private val controller: SoftwareKeyboardController?,
    private val model: IncidentsViewModel,
    private val newUpdateAction: MutableState<Boolean>,
    private val isAddComment: Boolean,
    private val isUpdate: Boolean
) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = NewUpdateSubmitLambda(LocalContext.current, controller, model, newUpdateAction, isAddComment, isUpdate)) {
            Text(if (isAddComment) "Add" else "Update", color = MaterialTheme.colorScheme.secondary)
        }
    }
}
