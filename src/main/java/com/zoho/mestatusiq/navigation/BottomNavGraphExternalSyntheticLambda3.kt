/*
 * Supplies the incidents destination bodies of a navigation graph and a customer list item, all
 * behind one four-argument function object whose classId picks the branch. Kinds 0 to 2 come from
 * the first constructor: they read the animated scope, back stack entry, composer and an int,
 * fetch an IncidentsViewModel through Hilt, and render IncidentsScreen on kind 0 or
 * IncidentsTabletScreen on kinds 1 and 2. Kind 3 comes from the second constructor: it treats the
 * second argument as a list index and draws a tappable card for that customer. The three Any
 * fields change meaning with the kind, so each branch casts them back to the types its constructor
 * stored.
 */
package com.zoho.mestatusiq.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.screen.pickCustomer
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.data.Customer
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.screen.EditOutageScreenLambda8
import com.zoho.mestatusiq.screen.IncidentsScreen
import com.zoho.mestatusiq.screen.IncidentsTabletScreen
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MSPDashboardViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

class BottomNavGraphExternalSyntheticLambda3 : Function4<Any?, Any?, Any?, Any?, Any> {
   val classId: Int
   val navController: NavHostController
   /**
    * Holds a NavHostController for kinds 0 to 2 and the customer list for kind 3.
    */
   val rootControllerOrItems: Any
   /**
    * Holds the MainViewModel for kinds 0 to 2 and an Android Context for kind 3. The card branch
    * casts the Context but never reads it.
    */
   val mainViewModelOrContext: Any
   /**
    * Holds the NavType for kinds 0 to 2 and the MSPDashboardViewModel for kind 3.
    */
   val navTypeOrDashboardViewModel: Any

   /**
    * classId must be 0, 1 or 2 here. Any other value reaches the card branch, where casting
    * rootController to List throws ClassCastException.
    */
   constructor(
      rootController: NavHostController,
      navController: NavHostController,
      mainViewModel: MainViewModel,
      navType: NavType,
      classId: Int
   ) {
      this.classId = classId
      this.navController = navController
      this.rootControllerOrItems = rootController
      this.mainViewModelOrContext = mainViewModel
      this.navTypeOrDashboardViewModel = navType
   }

   /**
    * Always builds kind 3. items must hold Customer objects, but this is checked only when a card
    * is drawn.
    */
   constructor(
      items: List<*>,
      context: Context,
      dashboardViewModel: MSPDashboardViewModel,
      navController: NavHostController
   ) {
      classId = 3
      this.rootControllerOrItems = items
      this.mainViewModelOrContext = context
      this.navTypeOrDashboardViewModel = dashboardViewModel
      this.navController = navController
   }

   /**
    * Arguments are cast inside each branch, so a wrong type throws ClassCastException. The result
    * is always Unit.
    */
   override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
      when (classId) {
         0 -> {
            val rootController = rootControllerOrItems as NavHostController
            val mainViewModel = mainViewModelOrContext as MainViewModel
            val navType = navTypeOrDashboardViewModel as NavType
            val scope = p0 as AnimatedContentScope
            val entry = p1 as NavBackStackEntry
            val composer = p2 as Composer
            p3 as Int
            // Begins the replace group that wraps only the view model lookup. It is closed right
            // after the lookup, before the callback is remembered.
            composer.startReplaceGroup(1633862768)
            val parent = entry.destination.parent
            val parentRoute: String?
            parentRoute = parent?.route
            val controller = navController
            val policy = Composer.Companion.Empty
            val model: ViewModel
            // With no parent route, a missing LocalViewModelStoreOwner throws
            // IllegalStateException.
            // Scoped to the parent graph's back stack entry when there is a parent route, else to the
            // current store owner (none provided throws IllegalStateException).
            model = ComposeCall.value(composer) {
                val owner = if (parentRoute == null) checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                } else remember(entry) { controller.getBackStackEntry(parentRoute) }
                // When the owner is the parent graph's entry, every destination in that graph gets
                // the same IncidentsViewModel.
                hiltViewModel<IncidentsViewModel>(owner)
            }
            composer.endReplaceGroup()
            val incidentsViewModel = model as IncidentsViewModel
            // The remembered click handler is replaced only when the view model instance changes
            // or the slot still holds the Empty sentinel. Otherwise IncidentsScreen keeps one
            // callback object across recompositions.
            val changedInstance = composer.changedInstance(incidentsViewModel)
            var onItem = composer.rememberedValue()
            if (changedInstance || onItem === policy) {
               // Built from the incidents view model with kind 1 of EditOutageScreenLambda8. The
               // cast below treats it as a handler that takes an Incidents.
               onItem = EditOutageScreenLambda8(incidentsViewModel, 1)
               composer.updateRememberedValue(onItem)
            }
            @Suppress("UNCHECKED_CAST")
            ComposeCall.invoke(composer) { IncidentsScreen(rootController, false, controller, mainViewModel, incidentsViewModel, navType, onItem as Function1<Incidents, Unit>) }
         }
         1 -> {
            val rootController = rootControllerOrItems as NavHostController
            val mainViewModel = mainViewModelOrContext as MainViewModel
            val navType = navTypeOrDashboardViewModel as NavType
            val scope = p0 as AnimatedContentScope
            val entry = p1 as NavBackStackEntry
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
                hiltViewModel<IncidentsViewModel>(owner)
            }
            composer.endReplaceGroup()
            // The tablet screen gets no click callback and takes the main view model before
            // navType.
            ComposeCall.invoke(composer) { IncidentsTabletScreen(rootController, controller, model as IncidentsViewModel, mainViewModel,
               navType) }
         }
         // Same body as kind 1, so either id gives the tablet incidents screen.
         2 -> {
            val rootController = rootControllerOrItems as NavHostController
            val mainViewModel = mainViewModelOrContext as MainViewModel
            val navType = navTypeOrDashboardViewModel as NavType
            val scope = p0 as AnimatedContentScope
            val entry = p1 as NavBackStackEntry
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
                hiltViewModel<IncidentsViewModel>(owner)
            }
            composer.endReplaceGroup()
            ComposeCall.invoke(composer) { IncidentsTabletScreen(rootController, controller, model as IncidentsViewModel, mainViewModel,
               navType) }
         }
         else -> {
            // List-item body: p1 is the item index; p0 (the item scope) and p3 are not read.
            val items = rootControllerOrItems as List<*>
            val context = mainViewModelOrContext as Context
            val dashboardViewModel = navTypeOrDashboardViewModel as MSPDashboardViewModel
            // For an index of 2, the card shows items[2]. An index outside the list throws
            // IndexOutOfBoundsException, and an element that is not a Customer throws
            // ClassCastException.
            val index = p1 as Int
            val composer = p2 as Composer
            val customer = items[index] as Customer
            val controller = navController
            // Light theme colours the card with primary, dark theme with tertiary; a tap picks the
            // customer.
            ComposeCall.invoke(composer) {
               // The card fills the width, with 16 dp padding left and right and 8 dp above and
               // below, so neighbouring cards sit 16 dp apart vertically. A tap passes this
               // customer, the dashboard view model and the controller to pickCustomer.
               Card(
                  modifier = Modifier
                     .fillMaxWidth()
                     .padding(16.dp, 8.dp, 16.dp, 8.dp)
                     .clickable { pickCustomer(customer, dashboardViewModel, controller) },
                  shape = RoundedCornerShape(28.dp),
                  colors = CardDefaults.cardColors(
                     containerColor = if (!isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary
                  )
               ) {
                  // Only the customer's name is shown, bold at 16 sp, inside 16 dp of padding.
                  Text(customer.name, modifier = Modifier.padding(16.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold)
               }
            }
            // Returns early, so this branch skips the shared return after the when; the result is
            // Unit either way.
            return Unit
         }
      }
      return Unit
   }
}
