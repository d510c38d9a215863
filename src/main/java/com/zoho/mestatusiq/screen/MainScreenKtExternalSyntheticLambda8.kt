package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.data.Postmortem
import com.zoho.mestatusiq.navigation.NavGraphKt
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
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.lambdaId) {
            0 -> {
                val model = this.viewModel as MainViewModel
                val composerImpl = p2 as ComposerImpl
                val intValue = p3 as Int
                // Body runs unless the flags under mask 17 equal 16. For example, p3 = 16 gives
                // (0, false), so the composer may skip; p3 = 17 gives (1, true).
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
                    val selectedTab = model.selectedTab
                    // selectedTab 0 maps to "Incidents" and 1 to "Maintenance"; any other value,
                    // negative ones included, maps to "More".
                    NavGraphKt.BottomNavGraph(this.navController, this.controller as NavHostController, if (selectedTab == 0) "Incidents" else if (selectedTab == 1) "Maintenance" else "More", this.argument as NavType, this.extra as AppContentType, model, composerImpl, 0)
                    return Unit
                }
                // When the body is skipped, the composer still has to be moved past this group's
                // content.
                composerImpl.skipToGroupEnd()
                return Unit
            }
            else -> {
                val model = this.viewModel as IncidentsViewModel
                val keyboardController = this.controller as SoftwareKeyboardController?
                val text = this.argument as String
                val state = this.extra as MutableState<*>
                val composerImpl = p2 as ComposerImpl
                val intValue = p3 as Int
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
                    val context = composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    // publishedAt is null both when there is no postmortem and when the postmortem
                    // has no publishedAt.
                    val postmortem: Postmortem? = model.incidentItem.postmortem
                    val publishedAt = postmortem?.publishedAt
                    val navController = this.navController
                    val empty = Composer.Companion.Empty
                    // The first action button is only shown while no postmortem has been published.
                    if (publishedAt == null && model.incidentItem.postmortem?.publishedAt != "") {
                        // Each branch uses its own group key so the composer can tell which one
                        // produced the stored slots; both groups are closed by end(false) below.
                        composerImpl.startReplaceGroup(463422322)
                        // The cached click handler is rebuilt whenever any captured value changes,
                        // so it never acts on a stale context, text, state or controller.
                        val changed = composerImpl.changedInstance(context) or composerImpl.changed(keyboardController) or
                            composerImpl.changedInstance(model) or composerImpl.changed(text) or
                            composerImpl.changed(state) or composerImpl.changedInstance(navController)
                        var onClick = composerImpl.rememberedValue()
                        // Composer.Empty means nothing has been stored in this slot yet, as on
                        // first composition.
                        if (changed || onClick === empty) {
                            onClick = NewPostmortemScreenKtExternalSyntheticLambda8(context, keyboardController, model, text, state, navController, 0)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        CardKt.IconButton(onClick as Function0<Unit>, null, false, null, null, AboutScreenKt.`_lambda$_1236385193`, composerImpl, 1572864, 62)
                    } else {
                        composerImpl.startReplaceGroup(457504050)
                    }
                    // Closes whichever replace group was started above, so the second button's
                    // slot follows at the same position in both branches.
                    composerImpl.end(false)
                    // The second button is shown in every case. It gets its own change check and
                    // remembered handler, separate from the first button's.
                    val changed = composerImpl.changedInstance(context) or composerImpl.changed(keyboardController) or
                        composerImpl.changedInstance(model) or composerImpl.changed(text) or
                        composerImpl.changed(state) or composerImpl.changedInstance(navController)
                    var onClick = composerImpl.rememberedValue()
                    if (changed || onClick === empty) {
                        // Variant 1 selects the second button's action; variant 0 is used for the
                        // first button.
                        val lambda = NewPostmortemScreenKtExternalSyntheticLambda8(context, keyboardController, model, text, state, navController, 1)
                        composerImpl.updateRememberedValue(lambda)
                        onClick = lambda
                    }
                    CardKt.IconButton(onClick as Function0<Unit>, null, false, null, null, AboutScreenKt.`_lambda$_1991370990`, composerImpl, 1572864, 62)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
