/*
 * Renders the content of each navigation destination. The screen is chosen by the classId fixed at
 * construction, and all screens share one NavHostController. Each call casts its four untyped
 * arguments to the animated scope, the back stack entry, the composer and an Int. It then either
 * shows a screen directly or first gets an IncidentsViewModel or MaintenanceViewModel, scoped to
 * the parent graph's entry when there is one. Screens that report back get a remembered Boolean
 * state and a remembered back callback, read from the composer's slots in a fixed order so that
 * they last across recompositions. Some destinations read route arguments from the entry, and some
 * draw nothing or pop themselves when required data is missing.
 */
package com.zoho.mestatusiq.navigation

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.EditMaintenanceOutageScreen
import com.zoho.mestatusiq.EditMaintenanceUpdateScreen
import com.zoho.mestatusiq.NewMaintenancePostmortemScreen
import com.zoho.mestatusiq.screen.AboutScreen
import com.zoho.mestatusiq.screen.AnalyticsScreen
import com.zoho.mestatusiq.screen.CreateIncidentsScreen
import com.zoho.mestatusiq.screen.CreateMaintenanceScreen
import com.zoho.mestatusiq.screen.DeleteAccountScreen
import com.zoho.mestatusiq.screen.EditIncidentsScreen
import com.zoho.mestatusiq.screen.EditOutageScreen
import com.zoho.mestatusiq.screen.EditUpdateScreen
import com.zoho.mestatusiq.screen.IncidentDetailScreen
import com.zoho.mestatusiq.screen.MSPDashboardScreen
import com.zoho.mestatusiq.screen.MaintenanceDetailScreen
import com.zoho.mestatusiq.screen.NewPostmortemScreen
import com.zoho.mestatusiq.screen.NewUpdateScreen
import com.zoho.mestatusiq.screen.ViewMoreIncidentsScreen
import com.zoho.mestatusiq.screen.ViewMoreScreen
import com.zoho.mestatusiq.screen.WebviewScreenWithTitle
import com.zoho.mestatusiq.screen.backTrackToHome
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Content of the nav graph destinations. View models are scoped to the parent graph's
 * back stack entry when the destination has a parent route, else to the current store owner.
 */
class NavGraphComposableLambda(
    private val controller: NavHostController,
    private val classId: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Called for each composition of a destination, with the animated scope, back stack entry,
     * composer and an Int in that order. A caller that passes other types gets a
     * ClassCastException from the casts at the top of each branch. Every branch emits its screen
     * through the given composer, and the method always returns Unit, so the result carries no
     * data. Branches that call no screen draw nothing for this composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeAny: Any?, entryAny: Any?, composerAny: Any?, indexAny: Any?): Any? {
        // Some branches are copies of each other. Cases 2 and 20, 3 and 21, 4 and 22, and 5 and 23
        // are the same code. Cases 1, 19 and else differ only in the keys of their inner groups. A
        // change to one copy has to be made in its twins, or the same screen will act differently
        // depending on which classId the graph used. Any classId outside 0 to 26, negative values
        // included, reaches the else branch.
        when (classId) {
            // The about screen needs no view model. The scope and entry are cast only so that a
            // wrong argument type fails here, and the screen gets the controller alone.
            0 -> {
                scopeAny as AnimatedContentScope
                entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int).toInt(); ComposeCall.invoke(composer) { AboutScreen(controller) }
            }
            // Edits the incident held by the IncidentsViewModel. The edit screen is shown only
            // when that item has an incident id; otherwise this destination pops itself.
            1 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                // Opens the group that wraps the view model lookup, and endReplaceGroup closes it
                // right after. The remembered owner lookup therefore sits in its own group, apart
                // from the slots read later. Every start must be matched by an end on every path,
                // or the composer's group stack is left unbalanced.
                composer.startReplaceGroup(1633862768)
                // destination.parent is the graph that holds this destination. Its route decides
                // below which store owner the view model comes from.
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    // The parent entry lookup is remembered with backStackEntry3 as its key, so it
                    // runs again only when this destination gets a new entry. getBackStackEntry
                    // throws IllegalArgumentException when no entry with that route is on the back
                    // stack.
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    // When the owner is the parent graph's entry, every destination under that
                    // graph that asks for IncidentsViewModel gets the same instance. This means
                    // state such as incidentItem is shared across those destinations rather than
                    // rebuilt per screen.
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                // The status is read once per composition and passed to the screen as a value. A
                // later change reaches the screen only through a recomposition of this
                // destination.
                val incidentStatus = viewModel.incidentsStatus
                // The two branches open groups with different keys. When the id appears or
                // disappears between compositions, Compose drops the slots of the branch that was
                // left instead of reusing them for the other one.
                if (viewModel.incidentItem.incidentId != null) {
                    composer.startReplaceGroup(1427794556)
                    // The !! cannot fail here because the check above just saw a non-null id.
                    val id = viewModel.incidentItem.incidentId!!
                    // On first composition the slot holds Composer.Empty, so a new false state is
                    // stored; later recompositions get the same MutableState back, and a flag the
                    // screen sets is kept. These rememberedValue reads are positional. The flag
                    // slot is read before the back-callback slot, and swapping them would give
                    // each read the other's stored object and fail the casts below.
                    var toastState = composer.rememberedValue()
                    if (toastState === Composer.Empty) {
                        toastState = mutableStateOf(false)
                        composer.updateRememberedValue(toastState)
                    }
                    // The cast is unchecked. It holds only because this slot stores nothing but
                    // the MutableState created above.
                    val updateToast = toastState as MutableState<Boolean>
                    // changedInstance compares the controller with the instance recorded in the
                    // previous composition. A new instance forces a new callback, so the lambda
                    // never pops a controller that is no longer in use. Otherwise the stored
                    // lambda is reused, and the screen receives the same instance on each
                    // recomposition.
                    val controllerChanged = composer.changedInstance(controller)
                    var onBackClick = composer.rememberedValue()
                    if (controllerChanged || onBackClick === Composer.Empty) {
                        // Pops one entry, which returns to the destination below this one.
                        onBackClick = { controller.popBackStack() }
                        composer.updateRememberedValue(onBackClick)
                    }
                    ComposeCall.invoke(composer) { EditIncidentsScreen(viewModel, id, incidentStatus, updateToast, controller, false,
                        onBackClick as () -> Unit) }
                    composer.endReplaceGroup()
                } else {
                    // The empty group with its own key keeps the slot layout of this path apart
                    // from the branch that shows the screen.
                    composer.startReplaceGroup(1428336467)
                    composer.endReplaceGroup()
                    // With no incident id there is nothing to edit, so the destination removes
                    // itself from the back stack during this composition.
                    controller.popBackStack()
                }
            }
            // Adds an update to the incident through the IncidentsViewModel. The flag starts
            // false, and the back callback pops the back stack.
            2 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(false)
                    composer.updateRememberedValue(toastState)
                }
                // Same unchecked cast as in case 1; it relies on this slot holding only the state
                // stored just above.
                val updateToast = toastState as MutableState<Boolean>
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = { controller.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { NewUpdateScreen(viewModel, updateToast, false, controller, false, onBackClick as () -> Unit) }
            }
            // Edits an update through the IncidentsViewModel. EditUpdateScreen takes the flag
            // first and the view model second, the opposite order from NewUpdateScreen, so the
            // arguments must not be copied across as they are.
            3 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(false)
                    composer.updateRememberedValue(toastState)
                }
                val updateToast = toastState as MutableState<Boolean>
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = { controller.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { EditUpdateScreen(updateToast, viewModel, controller, onBackClick as () -> Unit) }
            }
            // The outage edit screen, which also receives the current Activity along with the view
            // model, flag, controller and back callback.
            4 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                // The cast to Activity throws when LocalActivity provides none, so this
                // destination can only be shown inside an activity. The activity is read before
                // the view model group opens.
                val mainActivity = ComposeCall.value(composer) { LocalActivity.current } as Activity
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(false)
                    composer.updateRememberedValue(toastState)
                }
                val updateToast = toastState as MutableState<Boolean>
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = { controller.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                // The Activity is passed in its position between the flag and the controller,
                // matching EditOutageScreen's parameter order.
                ComposeCall.invoke(composer) { EditOutageScreen(viewModel, updateToast, mainActivity, controller, onBackClick as () -> Unit) }
            }
            // New postmortem for the incident currently held by the IncidentsViewModel.
            5 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(false)
                    composer.updateRememberedValue(toastState)
                }
                val updateToast = toastState as MutableState<Boolean>
                // The !! throws NullPointerException when the view model holds no incident id.
                // This destination may therefore be reached only after an incident is set; unlike
                // case 1, it has no fallback that pops the stack.
                val incidentId = viewModel.incidentItem.incidentId!!
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = { controller.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { NewPostmortemScreen(updateToast, viewModel, incidentId, controller, onBackClick as () -> Unit) }
            }
            // Cases 6 and 7 show the same analytics screen and differ only in the Boolean passed
            // first: true here, false in case 7.
            6 -> {
                scopeAny as AnimatedContentScope
                entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int); ComposeCall.invoke(composer) { AnalyticsScreen(true, controller) }
            }
            7 -> {
                scopeAny as AnimatedContentScope
                entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int); ComposeCall.invoke(composer) { AnalyticsScreen(false, controller) }
            }
            // Account deletion screen, driven by the controller alone.
            8 -> {
                scopeAny as AnimatedContentScope
                entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int); ComposeCall.invoke(composer) { DeleteAccountScreen(controller) }
            }
            // Cases 9 and 10 show the titled web view with a fixed title, "Terms" here and
            // "Privacy" in case 10. Case 11 takes the title from the route instead.
            9 -> {
                scopeAny as AnimatedContentScope
                entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int); ComposeCall.invoke(composer) { WebviewScreenWithTitle(controller, "Terms") }
            }
            10 -> {
                scopeAny as AnimatedContentScope
                entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int); ComposeCall.invoke(composer) { WebviewScreenWithTitle(controller, "Privacy") }
            }
            // Titled web view whose title comes from the "screen" argument of the route.
            11 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                // A missing bundle and a missing key both yield null through the safe calls.
                val title = backStackEntry.arguments?.getString("screen")
                // When the title is null, the else branch opens a group with another key and emits
                // nothing, so the destination stays blank. Both paths share the single
                // endReplaceGroup below, which is why each branch opens exactly one group.
                if (title != null) {
                    composer.startReplaceGroup(1041185188)
                    ComposeCall.invoke(composer) { WebviewScreenWithTitle(controller, title) }
                } else {
                    composer.startReplaceGroup(992027713)
                }
                composer.endReplaceGroup()
            }
            // MSP dashboard screen, given only the controller.
            12 -> {
                scopeAny as AnimatedContentScope
                entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int); ComposeCall.invoke(composer) { MSPDashboardScreen(controller) }
            }
            // Edits a maintenance update with the same steps as case 3, but with
            // MaintenanceViewModel. Because this is a different class, the same parent entry
            // yields a separate instance from the IncidentsViewModel.
            13 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: MaintenanceViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<MaintenanceViewModel>(owner)
                }
                composer.endReplaceGroup()
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(false)
                    composer.updateRememberedValue(toastState)
                }
                // Same unchecked cast as the incident cases; the slot holds only the false state
                // stored above.
                val updateToast = toastState as MutableState<Boolean>
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = { controller.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { EditMaintenanceUpdateScreen(updateToast, viewModel, controller, onBackClick as () -> Unit) }
            }
            // Edits a maintenance outage. Like case 4, it needs the current Activity and passes it
            // to the screen.
            14 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                // Throws when no Activity is provided, as in case 4.
                val mainActivity = ComposeCall.value(composer) { LocalActivity.current } as Activity
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: MaintenanceViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<MaintenanceViewModel>(owner)
                }
                composer.endReplaceGroup()
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(false)
                    composer.updateRememberedValue(toastState)
                }
                val updateToast = toastState as MutableState<Boolean>
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = { controller.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { EditMaintenanceOutageScreen(viewModel, updateToast, mainActivity, controller, onBackClick as () -> Unit) }
            }
            // New maintenance postmortem for the incident held by the MaintenanceViewModel.
            15 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: MaintenanceViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<MaintenanceViewModel>(owner)
                }
                composer.endReplaceGroup()
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(false)
                    composer.updateRememberedValue(toastState)
                }
                val updateToast = toastState as MutableState<Boolean>
                // Unlike cases 5 and 23, a missing id does not throw; the screen receives an empty
                // string instead and must cope with it.
                val incidentId = if (viewModel.incidentItem.incidentId != null) viewModel.incidentItem.incidentId!! else ""
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = { controller.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { NewMaintenancePostmortemScreen(updateToast, viewModel, incidentId, controller, onBackClick as () -> Unit) }
            }
            // Lists more maintenance items. The tablet flag comes from the route, and the back
            // callback does nothing.
            16 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                // toBoolean is true only for "true" in any letter case. For example, "TRUE" gives
                // true, "yes" gives false, and a missing argument or bundle falls back to false.
                val isTabletView = backStackEntry3.arguments?.getString("isTabletView")?.toBoolean() ?: false
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: MaintenanceViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<MaintenanceViewModel>(owner)
                }
                composer.endReplaceGroup()
                // This callback is empty and keyed on nothing, so it is created once and the same
                // lambda is passed on every recomposition. It does not depend on the controller,
                // which is why no changedInstance check is made.
                var onBackClick = composer.rememberedValue()
                if (onBackClick === Composer.Empty) {
                    onBackClick = {}
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { ViewMoreScreen(controller, viewModel, isTabletView, onBackClick as () -> Unit) }
            }
            // Maintenance detail built from route arguments. The screen appears only when
            // incidentBeganAt is present.
            17 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: MaintenanceViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<MaintenanceViewModel>(owner)
                }
                composer.endReplaceGroup()
                // incidentId and json stay nullable and are passed on as they are, so the screen
                // receives null for a missing key.
                val incidentId = backStackEntry3.arguments?.getString("incidentId")
                // Calling toString on a null String? gives the text "null", so a missing
                // incidentType reaches the screen as "null" and not as null.
                val incidentType = backStackEntry3.arguments?.getString("incidentType").toString()
                // This holds the raw "toUpdate" text, which becomes a Boolean at the call below.
                // Only exactly "true" gives true; "True", any other value or a missing key give
                // false.
                val updateToast = backStackEntry3.arguments?.getString("toUpdate")
                val incidentBeganAt = backStackEntry3.arguments?.getString("incidentBeganAt")
                val incidentJson = backStackEntry3.arguments?.getString("json")
                // Without incidentBeganAt nothing is drawn. The else group with its own key
                // balances the single endReplaceGroup that follows.
                if (incidentBeganAt != null) {
                    composer.startReplaceGroup(848705977)
                    ComposeCall.invoke(composer) { MaintenanceDetailScreen(false, controller, incidentId, incidentType, incidentBeganAt, viewModel,
                        updateToast.equals("true"), incidentJson) }
                } else {
                    composer.startReplaceGroup(823508464)
                }
                composer.endReplaceGroup()
            }
            // Create maintenance screen. Its back callback returns home through backTrackToHome
            // with the view model instead of popping one entry.
            18 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                // The cast throws when no Activity is provided, so this destination needs an
                // activity host like cases 4 and 14.
                ComposeCall.value(composer) { LocalActivity.current } as Activity
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: MaintenanceViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<MaintenanceViewModel>(owner)
                }
                composer.endReplaceGroup()
                // Here the flag is the create screen's open state: it starts true and the create reply
                // clears it, which closes the screen.
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(true)
                    composer.updateRememberedValue(toastState)
                }
                val updateToast = toastState as MutableState<Boolean>
                // A new controller instance rebuilds the callback, so backTrackToHome always
                // receives the controller this destination is composed with.
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    // Leaves through backTrackToHome, which hands a create's refresh flag to the lists.
                    onBackClick = { backTrackToHome(controller, viewModel) }
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { CreateMaintenanceScreen(controller, viewModel, updateToast,
                    onBackPressed = onBackClick as () -> Unit) }
            }
            // The same incident edit flow as case 1 and the else branch, with its own inner group
            // keys.
            19 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                val incidentStatus = viewModel.incidentsStatus
                // Shows the edit screen when an id is present and pops the destination otherwise,
                // exactly as in case 1.
                if (viewModel.incidentItem.incidentId != null) {
                    composer.startReplaceGroup(-1667524771)
                    val id = viewModel.incidentItem.incidentId!!
                    var toastState = composer.rememberedValue()
                    if (toastState === Composer.Empty) {
                        toastState = mutableStateOf(false)
                        composer.updateRememberedValue(toastState)
                    }
                    val updateToast = toastState as MutableState<Boolean>
                    val controllerChanged = composer.changedInstance(controller)
                    var onBackClick = composer.rememberedValue()
                    if (controllerChanged || onBackClick === Composer.Empty) {
                        onBackClick = { controller.popBackStack() }
                        composer.updateRememberedValue(onBackClick)
                    }
                    ComposeCall.invoke(composer) { EditIncidentsScreen(viewModel, id, incidentStatus, updateToast, controller, false,
                        onBackClick as () -> Unit) }
                    composer.endReplaceGroup()
                } else {
                    // Same empty group and pop as case 1 when there is no incident id.
                    composer.startReplaceGroup(-1666982860)
                    composer.endReplaceGroup()
                    controller.popBackStack()
                }
            }
            // Same as case 2: a new update through the IncidentsViewModel, with a false flag and a
            // pop on back.
            20 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(false)
                    composer.updateRememberedValue(toastState)
                }
                val updateToast = toastState as MutableState<Boolean>
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = { controller.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { NewUpdateScreen(viewModel, updateToast, false, controller, false, onBackClick as () -> Unit) }
            }
            // Same as case 3, including the flag-before-view-model argument order of
            // EditUpdateScreen.
            21 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(false)
                    composer.updateRememberedValue(toastState)
                }
                val updateToast = toastState as MutableState<Boolean>
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = { controller.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { EditUpdateScreen(updateToast, viewModel, controller, onBackClick as () -> Unit) }
            }
            // Same as case 4. The cast below throws when no Activity is provided.
            22 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                val mainActivity = ComposeCall.value(composer) { LocalActivity.current } as Activity
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(false)
                    composer.updateRememberedValue(toastState)
                }
                val updateToast = toastState as MutableState<Boolean>
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = { controller.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { EditOutageScreen(viewModel, updateToast, mainActivity, controller, onBackClick as () -> Unit) }
            }
            // Same as case 5. The id read below throws when no incident is set on the view model.
            23 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(false)
                    composer.updateRememberedValue(toastState)
                }
                val updateToast = toastState as MutableState<Boolean>
                val incidentId = viewModel.incidentItem.incidentId!!
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = { controller.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { NewPostmortemScreen(updateToast, viewModel, incidentId, controller, onBackClick as () -> Unit) }
            }
            // Lists more incidents. As in case 16, the tablet flag is read from the route and the
            // back callback is a remembered no-op.
            24 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                // Same parse as case 16: only "true" in any letter case yields true, and a missing
                // value yields false.
                val isTabletView = backStackEntry3.arguments?.getString("isTabletView")?.toBoolean() ?: false
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                var onBackClick = composer.rememberedValue()
                if (onBackClick === Composer.Empty) {
                    onBackClick = {}
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { ViewMoreIncidentsScreen(controller, viewModel, isTabletView, onBackClick as () -> Unit) }
            }
            // Incident detail built from route arguments, handled like case 17 but without the
            // json value.
            25 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                val incidentId = backStackEntry3.arguments?.getString("incidentId")
                // A missing incidentType becomes the text "null" through toString, as in case 17.
                val incidentType = backStackEntry3.arguments?.getString("incidentType").toString()
                val updateToast = backStackEntry3.arguments?.getString("toUpdate")
                val incidentBeganAt = backStackEntry3.arguments?.getString("incidentBeganAt")
                // The screen is drawn only when incidentBeganAt is present. Otherwise the group
                // with the other key stays empty, and the shared endReplaceGroup closes whichever
                // one was opened.
                if (incidentBeganAt != null) {
                    composer.startReplaceGroup(-674585334)
                    ComposeCall.invoke(composer) { IncidentDetailScreen(false, controller, incidentId, incidentType,
                        incidentBeganAt, viewModel,
                        updateToast.equals("true")) }
                } else {
                    composer.startReplaceGroup(-682994983)
                }
                composer.endReplaceGroup()
            }
            // Create incident screen, which also takes the current Activity. Its back callback
            // goes through backTrackToHome with a sheet state, a coroutine scope and the view
            // model.
            26 -> {
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                // Throws when no Activity is provided. The activity is passed on to
                // CreateIncidentsScreen.
                val mainActivity = ComposeCall.value(composer) { LocalActivity.current } as Activity
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                // Here the flag is the create screen's open state: it starts true and the create reply
                // clears it, which closes the screen.
                var toastState = composer.rememberedValue()
                if (toastState === Composer.Empty) {
                    toastState = mutableStateOf(true)
                    composer.updateRememberedValue(toastState)
                }
                val updateToast = toastState as MutableState<Boolean>
                // The screen has no sheet: backTrackToHome finds this one hidden and hands a create's
                // refresh flag to the lists.
                val sheetState = ComposeCall.value(composer) { rememberModalBottomSheetState(ModalBottomSheetValue.Hidden) }
                // The scope comes from rememberCoroutineScope, so it is tied to this composition;
                // work launched in it by the back callback is cancelled when this destination
                // leaves composition.
                val scope = ComposeCall.value(composer) { rememberCoroutineScope() }
                // The callback is rebuilt only when the controller instance changes. It keeps the
                // sheetState, scope and viewModel captured when it was built.
                val controllerChanged = composer.changedInstance(controller)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = { backTrackToHome(controller, sheetState, scope, viewModel) }
                    composer.updateRememberedValue(onBackClick)
                }
                ComposeCall.invoke(composer) { CreateIncidentsScreen(controller, mainActivity, viewModel,
                    updateToast, onBackPressed = onBackClick as () -> Unit) }
            }
            else -> {
                // Fallback for every classId not matched above: the incident edit flow of cases 1
                // and 19.
                scopeAny as AnimatedContentScope
                val backStackEntry3 = entryAny as NavBackStackEntry
                val composer = composerAny as Composer
                (indexAny as Int)
                composer.startReplaceGroup(1633862768)
                val parent = backStackEntry3.destination.parent
                val parentRoute: String? = parent?.route
                // Scoped to the parent graph's back stack entry when the destination has a parent route, else
                // to the current store owner (none provided throws IllegalStateException).
                val viewModel: IncidentsViewModel = ComposeCall.value(composer) {
                    val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    } else remember(backStackEntry3) { controller.getBackStackEntry(parentRoute) }
                    hiltViewModel<IncidentsViewModel>(owner)
                }
                composer.endReplaceGroup()
                // Read before the id check, as in case 1, and passed to the screen as a value.
                val incidentStatus = viewModel.incidentsStatus
                // When an id is present the edit screen is shown; when it is absent the
                // destination pops itself, with separate group keys for each path.
                if (viewModel.incidentItem.incidentId != null) {
                    composer.startReplaceGroup(-891974394)
                    val id = viewModel.incidentItem.incidentId!!
                    var toastState = composer.rememberedValue()
                    if (toastState === Composer.Empty) {
                        toastState = mutableStateOf(false)
                        composer.updateRememberedValue(toastState)
                    }
                    val updateToast = toastState as MutableState<Boolean>
                    val controllerChanged = composer.changedInstance(controller)
                    var onBackClick = composer.rememberedValue()
                    if (controllerChanged || onBackClick === Composer.Empty) {
                        onBackClick = { controller.popBackStack() }
                        composer.updateRememberedValue(onBackClick)
                    }
                    ComposeCall.invoke(composer) { EditIncidentsScreen(viewModel, id, incidentStatus, updateToast, controller, false,
                        onBackClick as () -> Unit) }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-891408675)
                    composer.endReplaceGroup()
                    // No incident id means nothing to edit, so one entry is popped during this
                    // composition, as in cases 1 and 19.
                    controller.popBackStack()
                }
            }
        }
        return Unit
    }
}
