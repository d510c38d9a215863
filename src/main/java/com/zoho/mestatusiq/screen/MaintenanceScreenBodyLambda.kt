/*
 * Holds the arguments for one of three composable calls and replays them when invoked with a
 * composer: classId 0 draws MaintenanceScreenView, 1 draws UpdateHistoryList and 2 draws
 * AffectedComponentsList. Each constructor fixes classId and stores its arguments in shared
 * untyped fields, so one field can carry a sheet state, a scope, a string or a nav controller
 * depending on the case. invoke reads classId, casts each shared field back to the type its
 * constructor stored, takes the composer from its first argument and ignores the second.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.CoroutineScope

// Three lambdas share this class; classId selects which body runs.
class GeneralComposablesLambda2 : Function2<Any?, Any?, Unit> {
    /**
     * Fixed by the constructor: 0 for the maintenance view, 1 for the update history list and 2
     * for the affected components list; invoke sends any value other than 0 and 1 to the affected
     * components branch.
     */
    val classId: Int
    /**
     * Passed through unchanged, as the first argument of MaintenanceScreenView in case 0 and as
     * the second-to-last argument of both list composables in the other cases; secondFlag follows
     * it the same way.
     */
    val firstFlag: Boolean
    /**
     * Declared as the base ViewModel type so one field serves all cases; invoke casts it to
     * MaintenanceViewModel in case 0 and to IncidentsViewModel otherwise.
     */
    val viewModel: ViewModel
    val navController: NavHostController
    val secondFlag: Boolean
    /**
     * Holds the selected incident string in case 0, the sheet state in case 1 and the coroutine
     * scope in case 2, while controllerScopeOrSheet holds the reverse for cases 1 and 2, so the
     * two list constructors and their invoke branches must stay mirrored.
     */
    val textSheetOrScope: Any?
    val callbackOrState: Any?
    val modelOrState: Any?
    val controllerScopeOrSheet: Any?
    val typeOrList: Any?
    val contentTypeOrState: Any?

    constructor(
        incidentsViewModel: IncidentsViewModel,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        firstFlag: Boolean,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        secondFlag: Boolean,
        navController: NavHostController,
        list: List<*>,
        thirdState: MutableState<*>,
        changedFlags: Int
    ) {
        classId = 1
        viewModel = incidentsViewModel
        controllerScopeOrSheet = scope
        textSheetOrScope = sheetState
        this.firstFlag = firstFlag
        callbackOrState = firstState
        modelOrState = secondState
        this.secondFlag = secondFlag
        this.navController = navController
        typeOrList = list
        contentTypeOrState = thirdState
    }

    /**
     * Differs from the previous constructor by taking firstFlag second and the sheet before the
     * scope; that parameter type order is what lets Kotlin tell the two overloads apart, and this
     * one sets classId 2.
     */
    constructor(
        incidentsViewModel: IncidentsViewModel,
        firstFlag: Boolean,
        sheetState: ModalBottomSheetState,
        scope: CoroutineScope,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        secondFlag: Boolean,
        navController: NavHostController,
        list: List<*>,
        thirdState: MutableState<*>,
        changedFlags: Int
    ) {
        classId = 2
        viewModel = incidentsViewModel
        this.firstFlag = firstFlag
        controllerScopeOrSheet = sheetState
        textSheetOrScope = scope
        callbackOrState = firstState
        modelOrState = secondState
        this.secondFlag = secondFlag
        this.navController = navController
        typeOrList = list
        contentTypeOrState = thirdState
    }

    /**
     * The case 0 constructor is the only one that stores a string, a callback, a MainViewModel, a
     * second nav controller and the nav and content types instead of states and a list.
     */
    constructor(
        firstFlag: Boolean,
        maintenanceViewModel: MaintenanceViewModel,
        navController: NavHostController,
        secondFlag: Boolean,
        selectedIncident: String,
        onSelectedIncidentId: Function1<*, *>,
        mainViewModel: MainViewModel,
        mainNavController: NavHostController,
        navType: NavType,
        contentType: AppContentType,
        changedFlags: Int
    ) {
        classId = 0
        this.firstFlag = firstFlag
        viewModel = maintenanceViewModel
        this.navController = navController
        this.secondFlag = secondFlag
        textSheetOrScope = selectedIncident
        callbackOrState = onSelectedIncidentId
        modelOrState = mainViewModel
        controllerScopeOrSheet = mainNavController
        typeOrList = navType
        contentTypeOrState = contentType
    }

    /**
     * Rebuilds the typed arguments from the shared fields; the casts match because each
     * constructor sets classId and the field contents together.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> {
                val maintenanceViewModel = viewModel as MaintenanceViewModel
                val selectedIncident = textSheetOrScope as String
                val onSelectedIncidentId = callbackOrState as Function1<*, *>
                val mainViewModel = modelOrState as MainViewModel
                val mainNavController = controllerScopeOrSheet as NavHostController
                val navType = typeOrList as NavType
                val contentType = contentTypeOrState as AppContentType
                val composer = p1 as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                MaintenanceScreenView(
                    firstFlag, maintenanceViewModel, navController, secondFlag, selectedIncident,
                    onSelectedIncidentId, mainViewModel, mainNavController, navType, contentType, composer,
                    updateChangedFlags
                )
            }
            1 -> {
                val incidentsViewModel = viewModel as IncidentsViewModel
                val scope = controllerScopeOrSheet as CoroutineScope
                val sheetState = textSheetOrScope as ModalBottomSheetState
                val firstState = callbackOrState as MutableState<*>
                val secondState = modelOrState as MutableState<*>
                val list = typeOrList as List<*>
                val thirdState = contentTypeOrState as MutableState<*>
                val composer = p1 as ComposerImpl
                // Unlike case 0, the flags come first and the composer third, followed by the
                // three states, nav controller, view model, list, scope and both flags; apart from
                // the constant given to updateChangedFlags, the else branch uses the same layout.
                UpdateHistoryList(
                    AnchoredGroupPath.updateChangedFlags(3585), sheetState, composer, firstState,
                    secondState, thirdState, navController, incidentsViewModel, list, scope, firstFlag, secondFlag
                )
            }
            else -> {
                // Reached for classId 2 and for any other value that is not 0 or 1.
                val incidentsViewModel = viewModel as IncidentsViewModel
                val sheetState = controllerScopeOrSheet as ModalBottomSheetState
                val scope = textSheetOrScope as CoroutineScope
                val firstState = callbackOrState as MutableState<*>
                val secondState = modelOrState as MutableState<*>
                val list = typeOrList as List<*>
                val thirdState = contentTypeOrState as MutableState<*>
                val composer = p1 as ComposerImpl
                AffectedComponentsList(
                    AnchoredGroupPath.updateChangedFlags(561), sheetState, composer, firstState,
                    secondState, thirdState, navController, incidentsViewModel, list, scope, firstFlag, secondFlag
                )
            }
        }
    }
}
