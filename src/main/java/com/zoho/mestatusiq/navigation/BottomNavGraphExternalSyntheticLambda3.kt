package com.zoho.mestatusiq.navigation

import android.content.Context
import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.`ModalBottomSheetKt$$ExternalSyntheticLambda2`
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.data.Customer
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.screen.AnalyticsScreenExternalSyntheticLambda7
import com.zoho.mestatusiq.screen.EditOutageScreenExternalSyntheticLambda8
import com.zoho.mestatusiq.screen.IncidentsScreen
import com.zoho.mestatusiq.screen.IncidentsTabletScreen
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MSPDashboardViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

/**
 * The three fields hold different types depending on the constructor. The (items, context,
 * dashboard) constructor fixes classId at 3 and is read only by the else branch; branches 0 to 2
 * expect the NavHostController, MainViewModel and NavType set by the other constructor. Mixing
 * them fails with ClassCastException.
 */
class BottomNavGraphExternalSyntheticLambda3 : Function4<Any?, Any?, Any?, Any?, Any> {
   val classId: Int
   val navController: NavHostController
   val rootControllerOrItems: Any
   val mainViewModelOrContext: Any
   val navTypeOrDashboardViewModel: Any

   /**
    * classId should be 0, 1 or 2 here. Any other value routes these fields into the list-item
    * branch, whose casts to List, Context and MSPDashboardViewModel then fail.
    */
   constructor(
      navController: NavHostController,
      rootController: NavHostController,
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
    * classId 3 is not matched by any explicit branch; it reaches the else branch.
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
            // On the no-parent path, two end calls close both this group and the inner one, so
            // their count must stay paired with the starts.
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
                hiltViewModel<IncidentsViewModel>(owner)
            }
            composer.endReplaceGroup()
            val incidentsViewModel = model as IncidentsViewModel
            // The item callback is rebuilt only for a new IncidentsViewModel instance, keeping the
            // lambda passed to IncidentsScreen stable otherwise.
            val changedInstance = composer.changedInstance(incidentsViewModel)
            var onItem = composer.rememberedValue()
            if (changedInstance || onItem === policy) {
               onItem = EditOutageScreenExternalSyntheticLambda8(incidentsViewModel, 1)
               composer.updateRememberedValue(onItem)
            }
            @Suppress("UNCHECKED_CAST")
            ComposeCall.invoke(composer) { IncidentsScreen(rootController, false, controller, mainViewModel, incidentsViewModel, navType, onItem as Function1<Incidents, Unit>) }
         }
         // Branches 1 and 2 are identical and render the tablet screen without an item callback.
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
            ComposeCall.invoke(composer) { IncidentsTabletScreen(rootController, controller, model as IncidentsViewModel, mainViewModel,
               navType) }
         }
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
            // List-item body: p0 is the item scope, p1 the item index and p3 the change flags.
            val items = rootControllerOrItems as List<*>
            val context = mainViewModelOrContext as Context
            val dashboardViewModel = navTypeOrDashboardViewModel as MSPDashboardViewModel
            val scope = p0 as LazyItemScopeImpl
            val index = p1 as Int
            val composer = p2 as Composer
            var changedFlags = p3 as Int
            // If the caller left bits 0x30 clear, index is compared here: 32 marks it changed, 16
            // unchanged.
            if ((changedFlags and 0x30) == 0) {
               changedFlags = changedFlags or (if (composer.changed(index)) 32 else 16)
            }
            // 0x91 keeps bits 0x80, 0x10 and 0x01. Only flags equal to 144 (0x90), meaning index
            // unchanged, 0x80 set and bit 1 clear, let the composer skip; otherwise the card is
            // emitted.
            if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x91) != 144)) {
               // index must be within items and that element must be a Customer, or this throws.
               val customer = items[index] as Customer
               val element = SizeKt.FillWholeMaxWidth
               val horizontalPadding = 16f
               val verticalPadding = 8f
               val modifier = OffsetKt.padding_qDBjuR0(element, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
               val rememberedSource = composer.rememberedValue()
               val policy = Composer.Companion.Empty
               val interactionSource = (if (rememberedSource === policy) {
                  `Scale$$ExternalSyntheticOutline0`.m(composer)
               } else {
                  rememberedSource
               }) as MutableInteractionSourceImpl
               // The non-short-circuit or makes every changedInstance call run on each pass, so
               // the composer's slot reads stay in the same order. The click lambda is rebuilt
               // when context, customer, dashboardViewModel or controller changes.
               val inputsChanged = composer.changedInstance(context) or composer.changedInstance(customer) or
                  composer.changedInstance(dashboardViewModel)
               val controller = navController
               val anyChanged = inputsChanged or composer.changedInstance(controller)
               var onClick = composer.rememberedValue()
               if (anyChanged || onClick === policy) {
                  onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda2`(context, customer, dashboardViewModel, controller,
                     5)
                  composer.updateRememberedValue(onClick)
               }
               @Suppress("UNCHECKED_CAST")
               val clickableModifier = ImageKt.`clickable_O2vRcR0$default`(modifier, interactionSource, null, false, null,
                  onClick as Function0<Unit>, 28)
               val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28f)
               val primary: Long
               // Light theme colours the card with primary, dark theme with tertiary. Each branch
               // has its own group key, and the single end below closes whichever one opened.
               if (!isDarkTheme()) {
                  composer.startReplaceGroup(1697783008)
                  primary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
               } else {
                  composer.startReplaceGroup(1697784257)
                  primary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).tertiary
               }
               composer.endReplaceGroup()
               CardKt.Card(clickableModifier, shape, CardKt.cardColors_ro_MJ88(primary, composer, 0), null, null,
                  Expect_jvmKt.rememberComposableLambda(1260688615,
                     AnalyticsScreenExternalSyntheticLambda7(5, customer), composer), composer, 196608, 24)
            } else {
               // Nothing changed, so the existing card content is kept without re-running the
               // body.
               composer.skipToGroupEnd()
            }
            return Unit
         }
      }
      return Unit
   }
}
