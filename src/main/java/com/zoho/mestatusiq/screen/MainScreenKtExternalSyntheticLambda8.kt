package com.zoho.mestatusiq.screen

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.navigation.BottomNavGraph
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

/**
 * Composable lambdas of the main screen: id 0 is the scaffold content hosting the bottom
 * navigation graph, id 1 the action buttons of the incident top app bar.
 */
class MainScreenKtExternalSyntheticLambda8 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the body run by invoke: the first constructor always sets 0 and the second always
     * sets 1.
     */
    val lambdaId: Int
    val viewModel: ViewModel
    val navController: NavHostController
    /**
     * controller, argument and extra hold different types per lambdaId. For 0 they are the inner
     * NavHostController, NavType and AppContentType; for 1 they are the keyboard controller, text
     * and MutableState. The casts in invoke rely on this pairing.
     */
    val controller: Any?
    val argument: Any?
    val extra: Any?

    constructor(
        navController: NavHostController,
        innerNavController: NavHostController,
        contentType: AppContentType,
        navType: NavType,
        mainViewModel: MainViewModel
    ) {
        this.lambdaId = 0
        this.viewModel = mainViewModel
        this.navController = navController
        this.controller = innerNavController
        this.argument = navType
        this.extra = contentType
    }

    constructor(
        incidentsViewModel: IncidentsViewModel,
        keyboardController: SoftwareKeyboardController?,
        text: String,
        state: MutableState<*>,
        navController: NavHostController
    ) {
        this.lambdaId = 1
        this.viewModel = incidentsViewModel
        this.controller = keyboardController
        this.argument = text
        this.extra = state
        this.navController = navController
    }

    /**
     * Fields are typed Any?, so a wrong pairing only fails at invoke, as a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        when (this.lambdaId) {
            0 -> {
                val model = this.viewModel as MainViewModel
                // Read without observing it and kept with the screen's saved state: neither a tab's tap
                // nor a return to this screen (whose back stack is restored) may change the graph's
                // start destination.
                val selectedTab = rememberSaveable { Snapshot.withoutReadObservation { model.selectedTab } }
                // selectedTab 0 maps to "Incidents" and 1 to "Maintenance"; any other value,
                // negative ones included, maps to "More".
                BottomNavGraph(this.navController, this.controller as NavHostController,
                    if (selectedTab == 0) "Incidents" else if (selectedTab == 1) "Maintenance" else "More",
                    this.argument as NavType, this.extra as AppContentType, model)
            }
            else -> {
                val model = this.viewModel as IncidentsViewModel
                val keyboardController = this.controller as SoftwareKeyboardController?
                val text = this.argument as String
                val state = this.extra as MutableState<*>
                val context = LocalContext.current
                val navController = this.navController
                // publishedAt is null both when there is no postmortem and when the postmortem has
                // no publishedAt. The first action button is only shown while no postmortem has
                // been published; each handler is rebuilt whenever a captured value changes.
                if (model.incidentItem.postmortem?.publishedAt.isNullOrEmpty()) {
                    val onDraft = remember(context, keyboardController, model, text, state, navController) {
                        PostmortemPublishAction(context, keyboardController, model, text, state, navController, 0)
                    }
                    IconButton(onClick = onDraft) {
                        Icon(painterResource(R.drawable.ic_save_draft), stringResource(R.string.save_draft_postmortem),
                            tint = MaterialTheme.colorScheme.secondary)
                    }
                }
                // The second button is shown in every case.
                val onPublish = remember(context, keyboardController, model, text, state, navController) {
                    PostmortemPublishAction(context, keyboardController, model, text, state, navController, 1)
                }
                IconButton(onClick = onPublish) {
                    Icon(painterResource(R.drawable.ic_publish), stringResource(R.string.update_postmortem),
                        tint = MaterialTheme.colorScheme.secondary)
                }
            }
        }
    }

    // The composable body runs with the composer it is handed (the scope argument is not read).
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (content as (Composer, Int) -> Unit)(p2 as Composer, p3 as Int)
        return Unit
    }
}
