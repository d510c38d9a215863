package com.zoho.mestatusiq.navigation

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.core.os.BundleKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.sqlite.SQLite
import com.google.gson.stream.`JsonToken$EnumUnboxingLocalUtility`
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.screen.MaintenanceScreen
import com.zoho.mestatusiq.screen.MaintenanceTabletScreen
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Dispatches on classId to one of three destination bodies. 0 shows MaintenanceScreen with an item
 * callback; 1 and every other value show MaintenanceTabletScreen. p0 must be an
 * AnimatedContentScopeImpl, p1 a NavBackStackEntry, p2 a ComposerImpl and p3 an Int, or the casts
 * throw ClassCastException.
 */
class BottomNavGraphExternalSyntheticLambda15 : Function4<Any?, Any?, Any?, Any?, Any> {
   val classId: Int
   val navController: NavHostController
   val rootController: NavHostController
   val mainViewModel: MainViewModel
   val navType: NavType
   val contentType: AppContentType

   /**
    * Always selects branch 0. The parameter order differs from the other constructor, with
    * contentType before navType, but the differing types stop the two from being swapped silently.
    */
   constructor(
      navController: NavHostController,
      rootController: NavHostController,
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
    * Any classId other than 0 or 1 falls through to the else branch, which behaves exactly like 1.
    */
   constructor(
      navController: NavHostController,
      rootController: NavHostController,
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

   override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
      val scope = p0 as AnimatedContentScopeImpl
      val entry = p1 as NavBackStackEntry
      when (classId) {
         0 -> {
            val composer = p2 as ComposerImpl
            p3 as Int
            // This group is closed inside the branch below. On the no-parent path, two end calls
            // close both the inner group and this one, so adding or removing an end there breaks
            // the composer's group nesting.
            composer.startReplaceGroup(1633862768)
            val parent = entry.destination.parent
            val parentRoute: String?
            if (parent != null) {
               parentRoute = parent.impl.layoutNodes as String?
            } else {
               parentRoute = null
            }
            val controller = navController
            val policy = Composer.Companion.Empty
            val model: ViewModel
            // Without a parent route, the view model comes from the ambient ViewModelStoreOwner. A
            // missing owner is an IllegalStateException, not a fallback.
            if (parentRoute == null) {
               composer.startReplaceGroup(-458490628)
               val current = LocalViewModelStoreOwner.getCurrent(composer)
               if (current == null) {
                  throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
               }
               val factory = SQLite.createHiltViewModelFactory(current, composer)
               // Owners with default creation extras pass them on; any other owner gets
               // CreationExtras.Empty.
               val extras = if (current is HasDefaultViewModelProviderFactory) {
                  current.defaultViewModelCreationExtras
               } else {
                  CreationExtras.Empty
               }
               model = BundleKt.viewModel(MaintenanceViewModel::class, current, factory, extras, composer)
               composer.end(false)
               composer.end(false)
            } else {
               // The view model is scoped to the back stack entry of the parent graph
               val entryChanged = `JsonToken$EnumUnboxingLocalUtility`.m(composer, -1815906237, false, entry)
               var remembered = composer.rememberedValue()
               // Composer.Empty marks a slot that holds nothing yet. The parent entry is looked up
               // on first composition and again only when the preceding call reports a change.
               // getBackStackEntry throws IllegalArgumentException if no entry for parentRoute is
               // on the back stack.
               if (entryChanged || remembered === policy) {
                  remembered = controller.getBackStackEntry(parentRoute)
                  composer.updateRememberedValue(remembered)
               }
               val parentEntry = remembered as NavBackStackEntry?
               val factory = SQLite.createHiltViewModelFactory(parentEntry, composer)
               val extras = if (parentEntry != null) {
                  parentEntry.defaultViewModelCreationExtras
               } else {
                  CreationExtras.Empty
               }
               model = BundleKt.viewModel(MaintenanceViewModel::class, parentEntry, factory, extras, composer)
               composer.end(false)
            }
            val maintenanceViewModel = model as MaintenanceViewModel
            // The callback is rebuilt only when a different view model instance arrives, so
            // MaintenanceScreen receives the same lambda across recompositions.
            val changedInstance = composer.changedInstance(maintenanceViewModel)
            var onItem = composer.rememberedValue()
            if (changedInstance || onItem === policy) {
               onItem = BottomNavGraphExternalSyntheticLambda31(maintenanceViewModel, 0)
               composer.updateRememberedValue(onItem)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onItem as Function1<Incidents, Unit>
            MaintenanceScreen(rootController, false, controller, mainViewModel, maintenanceViewModel, navType, contentType, function, composer, 48)
         }
         // Identical to the else branch. Unlike branch 0, it passes no item callback to the tablet
         // screen.
         1 -> {
            val composer = p2 as ComposerImpl
            p3 as Int
            composer.startReplaceGroup(1633862768)
            val parent = entry.destination.parent
            val parentRoute: String?
            if (parent != null) {
               parentRoute = parent.impl.layoutNodes as String?
            } else {
               parentRoute = null
            }
            val controller = navController
            val model: ViewModel
            if (parentRoute == null) {
               composer.startReplaceGroup(-458490628)
               val current = LocalViewModelStoreOwner.getCurrent(composer)
               if (current == null) {
                  throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
               }
               val factory = SQLite.createHiltViewModelFactory(current, composer)
               val extras = if (current is HasDefaultViewModelProviderFactory) {
                  current.defaultViewModelCreationExtras
               } else {
                  CreationExtras.Empty
               }
               model = BundleKt.viewModel(MaintenanceViewModel::class, current, factory, extras, composer)
               composer.end(false)
               composer.end(false)
            } else {
               val entryChanged = `JsonToken$EnumUnboxingLocalUtility`.m(composer, -1815906237, false, entry)
               var remembered = composer.rememberedValue()
               if (entryChanged || remembered === Composer.Companion.Empty) {
                  remembered = controller.getBackStackEntry(parentRoute)
                  composer.updateRememberedValue(remembered)
               }
               val parentEntry = remembered as NavBackStackEntry?
               val factory = SQLite.createHiltViewModelFactory(parentEntry, composer)
               val extras = if (parentEntry != null) {
                  parentEntry.defaultViewModelCreationExtras
               } else {
                  CreationExtras.Empty
               }
               model = BundleKt.viewModel(MaintenanceViewModel::class, parentEntry, factory, extras, composer)
               composer.end(false)
            }
            val maintenanceViewModel = model as MaintenanceViewModel
            MaintenanceTabletScreen(rootController, controller, maintenanceViewModel, navType, contentType, mainViewModel, composer, 0)
         }
         else -> {
            val composer = p2 as ComposerImpl
            p3 as Int
            composer.startReplaceGroup(1633862768)
            val parent = entry.destination.parent
            val parentRoute: String?
            if (parent != null) {
               parentRoute = parent.impl.layoutNodes as String?
            } else {
               parentRoute = null
            }
            val controller = navController
            val model: ViewModel
            if (parentRoute == null) {
               composer.startReplaceGroup(-458490628)
               val current = LocalViewModelStoreOwner.getCurrent(composer)
               if (current == null) {
                  throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
               }
               val factory = SQLite.createHiltViewModelFactory(current, composer)
               val extras = if (current is HasDefaultViewModelProviderFactory) {
                  current.defaultViewModelCreationExtras
               } else {
                  CreationExtras.Empty
               }
               model = BundleKt.viewModel(MaintenanceViewModel::class, current, factory, extras, composer)
               composer.end(false)
               composer.end(false)
            } else {
               val entryChanged = `JsonToken$EnumUnboxingLocalUtility`.m(composer, -1815906237, false, entry)
               var remembered = composer.rememberedValue()
               if (entryChanged || remembered === Composer.Companion.Empty) {
                  remembered = controller.getBackStackEntry(parentRoute)
                  composer.updateRememberedValue(remembered)
               }
               val parentEntry = remembered as NavBackStackEntry?
               val factory = SQLite.createHiltViewModelFactory(parentEntry, composer)
               val extras = if (parentEntry != null) {
                  parentEntry.defaultViewModelCreationExtras
               } else {
                  CreationExtras.Empty
               }
               model = BundleKt.viewModel(MaintenanceViewModel::class, parentEntry, factory, extras, composer)
               composer.end(false)
            }
            val maintenanceViewModel = model as MaintenanceViewModel
            MaintenanceTabletScreen(rootController, controller, maintenanceViewModel, navType, contentType, mainViewModel, composer, 0)
         }
      }
      return Unit
   }
}
