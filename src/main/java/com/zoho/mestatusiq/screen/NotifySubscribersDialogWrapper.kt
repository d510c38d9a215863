/*
 * Holds the arguments for NotifySubscribersDialog so that later code can show the dialog by
 * calling Content within a composition; it adds no behaviour of its own.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class NotifySubscribersDialogWrapper(private val emailPage: MutableState<Boolean>, private val model: MaintenanceViewModel, private val controller: NavHostController, private val typeOfNotification: Int, private val btnEnable: Boolean, private val isCallback: Boolean) {
  /**
   * Each call, including each recomposition, passes the stored values unchanged.
   */
  @Composable
  fun Content() {
    NotifySubscribersDialog(emailPage, model, controller, typeOfNotification, btnEnable, isCallback)
  }
}
