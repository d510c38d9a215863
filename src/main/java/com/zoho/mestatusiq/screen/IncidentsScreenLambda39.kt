/*
 * Fills each pager page with the incidents tab screen, passing through the view models, navigation
 * controllers, pager state, event callback and state holders it was built with.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import kotlin.jvm.internal.Ref

// Page content of the incidents pager; only pages 0 and 1 show a tab screen.
internal class IncidentsScreenLambda39(private val model: IncidentsViewModel, private val navHostController: NavHostController, private val pagerState: PagerState, private val masterDetailFlagState: MutableState<Boolean>, private val onEvent: (IncidentViewContract.Event) -> Unit, private val backStackEntryValue: Boolean, private val isDetailVisible: Boolean, private val modulePlanValue: String, private val navController: NavHostController, private val mainModel: MainViewModel, private val scopeValue: State<String?>, private val moduleIDValueFunc: State<String?>, private val paramValue: Ref.ObjectRef<MutableState<Boolean>>) {
  @Composable
  operator fun invoke(
    pagerScope: PagerScope,
    page: Int
  ) {
    // Any page index above 1 draws nothing, so extra pager pages stay blank.
    when(page)  {
      // The page number tells the tab screen which tab it shows. The MutableState held in the Ref
      // is read each time this runs, so a replaced state reaches the tab screen on its next
      // composition.
      0, 1 -> IncidentsTabScreen(page, model, navHostController, pagerState, masterDetailFlagState, onEvent, backStackEntryValue, isDetailVisible, modulePlanValue, navController, mainModel, scopeValue, moduleIDValueFunc, paramValue.element)
      else -> {}
    }
  }
}
