package com.zoho.mestatusiq

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// The maintenance postmortem bar's slots, written from PostmortemTopBarContent's call: its title
// and its save-draft and publish actions (the maintenance twins of the incident bar's).

/** The maintenance postmortem bar's title. */
val newMaintenanceUpdateLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.postmortem), color = MaterialTheme.colorScheme.onPrimary)
}

/**
 * Save as draft, then publish: offline only a toast is shown; otherwise the keyboard goes and the
 * view model validates the postmortem form and sends it for [text] (the maintenance id).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MaintenancePostmortemActions(
    viewModel: MaintenanceViewModel,
    keyboardController: SoftwareKeyboardController?,
    text: String,
    mutableState: MutableState<*>,
    navController: NavHostController
) {
    val context = LocalContext.current
    listOf(false to (R.drawable.ic_save_draft to R.string.save_draft_postmortem), true to (R.drawable.ic_publish to R.string.update_postmortem))
        .forEach { (publish, look) ->
            IconButton(onClick = {
                if (isConnectedToInternet(context)) {
                    keyboardController?.hide()
                    viewModel.validatePublishPostmortem(text, mutableState as MutableState<Boolean>, publish, navController)
                } else {
                    showToast(context, R.string.no_internet)
                }
            }) {
                Icon(painterResource(look.first), stringResource(look.second), tint = MaterialTheme.colorScheme.secondary)
            }
        }
}
