/*
 * Builds the maintenance destination of a navigation graph as a four-argument composable body. It
 * takes the animated scope, the back stack entry, the composer and an int, gets a
 * MaintenanceViewModel through Hilt, then renders either the phone or the tablet maintenance
 * screen. classId picks the layout: 0 gives MaintenanceScreen with a remembered item-click
 * handler, and any other value gives MaintenanceTabletScreen. When the destination has a parent
 * route, the view model is scoped to the parent graph's back stack entry, so all destinations
 * under that graph share one instance. Each call must run inside composition, because the composer
 * passed in drives the replace group and the remembered values.
 */
package com.zoho.mestatusiq.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.screen.MaintenanceScreen
import com.zoho.mestatusiq.screen.MaintenanceTabletScreen
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Holds the navigation controllers, the main view model and the layout settings captured when the
 * destination is registered. It hands them unchanged to whichever screen the invocation renders.
 */
class BottomNavGraphExternalSyntheticLambda15 : Function4<Any?, Any?, Any?, Any?, Any> {
   /**
    * 0 selects the phone screen. 1 and any other value select the tablet screen, and those two
    * branches are identical.
    */
   val classId: Int
   val navController: NavHostController
   val rootController: NavHostController
   val mainViewModel: MainViewModel
   val navType: NavType
   val contentType: AppContentType

   /**
    * This constructor always gives the phone variant (classId 0).
    */
   constructor(
      rootController: NavHostController,
      navController: NavHostController,
      contentType: AppContentType,
      navType: NavType,
      mainViewModel: MainViewModel
   ) {
      classId = 0
      this.navController = navController
      this.rootController = rootController
      this.mainViewModel = mainViewModel
      this.navType = navType
      this.contentType = contentType
   }

   /**
    * Takes navType before contentType, unlike the other constructor. classId picks the branch, so
    * passing 0 here still gives the phone screen.
    */
   constructor(
      rootController: NavHostController,
      navController: NavHostController,
      navType: NavType,
      contentType: AppContentType,
      mainViewModel: MainViewModel,
      classId: Int
   ) {
      this.classId = classId
      this.navController = navController
      this.rootController = rootController
      this.navType = navType
      this.contentType = contentType
      this.mainViewModel = mainViewModel
   }

   /**
    * p0 must be an AnimatedContentScope, p1 a NavBackStackEntry, p2 the Composer and p3 an Int; a
    * wrong type throws ClassCastException. The scope and the int are cast but not read otherwise,
    * and the result is always Unit.
    */
   override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
      val scope = p0 as AnimatedContentScope
      val entry = p1 as NavBackStackEntry
      when (classId) {
         0 -> {
            val composer = p2 as Composer
            p3 as Int
            // Opens a replace group that endReplaceGroup closes after the view model lookup. The
            // two calls must stay paired, or the composer's group structure is left unbalanced.
            composer.startReplaceGroup(1633862768)
            val parent = entry.destination.parent
            val parentRoute: String?
            parentRoute = parent?.route
            val controller = navController
            val policy = Composer.Companion.Empty
            val model: ViewModel
            // Without a parent route, the view model comes from the ambient ViewModelStoreOwner. A
            // missing owner is an IllegalStateException, not a fallback.
            // Scoped to the parent graph's back stack entry when there is a parent route, else to the
            // current store owner (none provided throws IllegalStateException).
            model = ComposeCall.value(composer) {
                val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                } else remember(entry) { controller.getBackStackEntry(parentRoute) }
                // Asking the same owner again returns the same MaintenanceViewModel on each
                // recomposition, so its state lasts as long as that owner's store.
                hiltViewModel<MaintenanceViewModel>(owner)
            }
            composer.endReplaceGroup()
            val maintenanceViewModel = model as MaintenanceViewModel
            // The click handler is rebuilt only when the view model instance differs from the last
            // composition, or when nothing has been remembered yet (the Empty sentinel). Otherwise
            // the stored handler is reused, so the screen receives the same callback object every
            // time.
            val changedInstance = composer.changedInstance(maintenanceViewModel)
            var onItem = composer.rememberedValue()
            if (changedInstance || onItem === policy) {
               // Kind 0 of BottomNavGraphExternalSyntheticLambda31 ignores the clicked incident.
               // It hides the loader only when the view model's incident item equals an empty
               // Incidents.
               onItem = BottomNavGraphExternalSyntheticLambda31(maintenanceViewModel, 0)
               composer.updateRememberedValue(onItem)
            }
            @Suppress("UNCHECKED_CAST")
            val onItemClick = onItem as Function1<Incidents, Unit>
            ComposeCall.invoke(composer) { MaintenanceScreen(rootController, false, controller, mainViewModel, maintenanceViewModel, navType, contentType, onItemClick) }
         }
         1 -> {
            val composer = p2 as Composer
            p3 as Int
            composer.startReplaceGroup(1633862768)
            val parent = entry.destination.parent
            val parentRoute: String?
            parentRoute = parent?.route
            val controller = navController
            val model: ViewModel
            // Scoped to the parent graph's back stack entry when there is a parent route, else to the
            // current store owner (none provided throws IllegalStateException).
            model = ComposeCall.value(composer) {
                val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                } else remember(entry) { controller.getBackStackEntry(parentRoute) }
                hiltViewModel<MaintenanceViewModel>(owner)
            }
            composer.endReplaceGroup()
            val maintenanceViewModel = model as MaintenanceViewModel
            // The tablet screen receives no item-click callback, and it takes the main view model
            // as its last argument.
            ComposeCall.invoke(composer) { MaintenanceTabletScreen(rootController, controller, maintenanceViewModel, navType, contentType, mainViewModel) }
         }
         else -> {
            val composer = p2 as Composer
            p3 as Int
            composer.startReplaceGroup(1633862768)
            val parent = entry.destination.parent
            val parentRoute: String?
            parentRoute = parent?.route
            val controller = navController
            val model: ViewModel
            // Scoped to the parent graph's back stack entry when there is a parent route, else to the
            // current store owner (none provided throws IllegalStateException).
            model = ComposeCall.value(composer) {
                val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                } else remember(entry) { controller.getBackStackEntry(parentRoute) }
                hiltViewModel<MaintenanceViewModel>(owner)
            }
            composer.endReplaceGroup()
            val maintenanceViewModel = model as MaintenanceViewModel
            ComposeCall.invoke(composer) { MaintenanceTabletScreen(rootController, controller, maintenanceViewModel, navType, contentType, mainViewModel) }
         }
      }
      return Unit
   }
}
