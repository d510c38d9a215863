/*
 * Supplies the top app bar actions for the postmortem and extend-maintenance screens. Every action
 * first checks connectivity and shows a toast when offline. When online, it hides the soft
 * keyboard and hands the passed-in string, boolean state and navigation controller to the view
 * model. The postmortem actions leave validation to validatePublishPostmortem, while the extend
 * action validates its form itself before sending the request.
 */
package com.zoho.mestatusiq

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.runBlocking

@Composable
fun RowScope.TopAppBarActions(model: MaintenanceViewModel, state: SoftwareKeyboardController?, s: String, state1: MutableState<Boolean>, navController: NavHostController) {
    val context = LocalContext.current
    // Saving as draft is only offered while the postmortem has no publish date
    if (model.incidentItem.postmortem?.publishedAt.isNullOrEmpty()) {
        IconButton(onClick = {
            if (isConnectedToInternet(context)) {
                state?.hide()
                // Passes false as the third argument, while the check button below passes true for
                // the same call.
                model.validatePublishPostmortem(s, state1, false, navController)
            } else showToast(context, context.getString(R.string.no_internet))
        }, content = {
            Icon(
                painter = painterResource(R.drawable.ic_save_draft),
                contentDescription = stringResource(R.string.save_draft_postmortem)
            )
        })
    }
    // The check button is shown whether or not the postmortem has a publish date.
    IconButton(onClick = {
        if (isConnectedToInternet(context)) {
            state?.hide()
            model.validatePublishPostmortem(s, state1, true, navController)
        } else showToast(context, context.getString(R.string.no_internet))
    }, content = {
        Icon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = ""
        )
    })
}

@Composable
fun RowScope.ExtendMaintenanceSaveAction(state: SoftwareKeyboardController?, model: MaintenanceViewModel, s: String, state1: MutableState<Boolean>, navController: NavHostController) {
    val context = LocalContext.current
    Text(
        text = stringResource(R.string.save),
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .clickable {
                if (isConnectedToInternet(context)) {
                    state?.hide()
                    // The form is validated before isValid is read, so isValid reflects the values
                    // entered at the moment of the click.
                    model.extendMaintenanceForm.validate(false)
                    model.extendMaintenanceForm.logRawValue()
                    if (model.extendMaintenanceForm.isValid) {
                        // The loader appears only for a valid form; an invalid one makes no
                        // request and leaves the screen unchanged.
                        model.showLoader()
                        // runBlocking makes the click handler, which runs on the UI thread, wait
                        // until extendMaintenance inside it completes.
                        runBlocking {
                            model.extendMaintenance(s, state1)
                        }
                    }
                } else showToast(context, context.getString(R.string.no_internet))
            },
        color = MaterialTheme.colorScheme.secondary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )
}
