/*
 * Composes the incident screen view by passing every captured value through unchanged.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

internal class IncidentsScreenLambda40(private val backStackEntryValue: Boolean, private val model: IncidentsViewModel, private val navHostController: NavHostController, private val isDetailVisible: Boolean, private val modulePlanValue: String, private val onEvent: (IncidentViewContract.Event) -> Unit, private val mainNavHostController: NavHostController, private val navType: NavType, private val mainModel: MainViewModel, private val scopeValue: State<String?>, private val moduleIDValueFunc: State<String?>, private val isFrom: MutableState<String>, private val isAdded: MutableState<Boolean>) {
  @Composable
  operator fun invoke() {
    // The arguments follow the view's parameter order. navHostController and mainNavHostController
    // have the same type, so swapping them still compiles. isFrom and isAdded are passed as
    // MutableState, so the view can write values back to the caller.
    IncidentScreenView(backStackEntryValue, model, navHostController, isDetailVisible, modulePlanValue, onEvent, mainNavHostController, navType, mainModel, scopeValue, moduleIDValueFunc, isFrom, isAdded)
  }
}
