/*
 * Renders one of three things, chosen by classId. With 0, the default, it draws a top app bar: the
 * back arrow calls onBack, and the save image hides the keyboard and passes the selected service
 * and incident, plus the constructor values, to model.getIncident. With 1 it delegates the whole
 * screen to EditCompletedMaintenance, and with any other value to EditScheduledMaintenanceScreen.
 * The instance holds only its constructor values, and state is passed on to other calls without
 * being read here.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Holds the screen arguments so that invoke can be called as a composable. classId has a default
 * of 0, so a caller that omits it gets the app bar branch.
 */
class EditScheduledMaintenanceLambda0(
    private val onBack: () -> Unit,
    private val model: MaintenanceViewModel,
    private val status: String, private val text: String,
    private val state: MutableState<Boolean>,
    private val navController: NavHostController,
    private val isEditable: Boolean,
    private val classId: Int = 0,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                // The controller is read here, in composable scope, because a CompositionLocal
                // cannot be read inside the click lambda. It can be null when no controller is
                // provided, which is why the later call uses a safe call.
                val localSoftwareKeyboardController: SoftwareKeyboardController? =
                    LocalSoftwareKeyboardController.current
                // The title colour is black in dark theme and otherwise the scrim of
                // lightColorScheme(). That is the library's default light scheme, not
                // MaterialTheme's current scheme, and it is rebuilt on each recomposition.
                TopAppBar(title = {
                    Text(
                        text = text,
                        color = if (isDarkTheme())
                            Color.Black
                        else lightColorScheme().scrim,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            Color.Black, fontSize = 14.sp,
                        ),
                    )
                }, modifier = Modifier

                    .background(
                        when {
                            // The same isDarkTheme() test picks containerColor further down.
                            // Change both together, or the modifier background and the bar's
                            // container colour will disagree.
                            isDarkTheme() -> {
                                MaterialTheme.colorScheme.primary
                            }

                            else -> {
                                MaterialTheme.colorScheme.background
                            }
                        }, shape = RectangleShape
                    ), navigationIcon = {
                    Row(modifier = Modifier.padding(start = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The padding comes before clickable, so the 8dp start padding is not
                        // tappable, only the icon itself. Together with the Row's own 8dp, the
                        // arrow sits 16dp from the bar's start.
                        Icon(Icons.Filled.ArrowBack, modifier = Modifier.padding(start = 8.dp).clickable {
                            onBack()
                        }, contentDescription = stringResource(id = R.string.back))
                    }
                }, actions = {
                    Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The modifier order gives a 40x40dp box, minus 8dp on each side and 6dp
                        // top and bottom, which leaves a 24x28dp image. That inner area is also
                        // the only tap target, because clickable comes after the padding.
                        Image(modifier = Modifier
                            .size(width = 40.dp, height = 40.dp)
                            .padding(horizontal = 8.dp, vertical = 6.dp)
                            .clickable {
                                // The keyboard is hidden before the request starts. The safe call
                                // makes this a no-op when no controller exists.
                                localSoftwareKeyboardController?.hide()
                                // A missing service or incident becomes an empty string, so
                                // getIncident is still called when nothing is selected. The fifth
                                // argument is always null here, and status, text, state,
                                // selectedNav and isEditable pass through unchanged.
                                model.getIncident(model.selectedService?.serviceKey ?: "",
                                    model.selectedIncident?.incidentId ?: "", navController, status, null,
                                    text, state, model.selectedNav, isEditable)
                            }, painter = painterResource(R.drawable.save), contentDescription = stringResource(
                            R.string.add_event
                        )
                        )
                    }
                }, colors = TopAppBarDefaults.topAppBarColors(
                    containerColor =
                    if (isDarkTheme())
                        MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.background,
                )
                )
            }

            // The other ids re-run the whole screen with the same arguments.
            1 -> EditCompletedMaintenance(model, status, text, state, navController, isEditable, onBack)

            else -> EditScheduledMaintenanceScreen(model, status, text, state, navController, isEditable, onBack)
        }
    }

}
