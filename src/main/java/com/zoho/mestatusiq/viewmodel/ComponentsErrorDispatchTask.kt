/*
 * Switches to the main dispatcher and toasts an exception's message through
 * ComponentsErrorToastTask.
 */
package com.zoho.mestatusiq.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComponentsErrorDispatchTask(
    private val viewModel: IncidentsViewModel,
    private val e: Exception,
    private val classId: Int
) {
    /**
     * It passes mode 0 for classId 0 and mode 1 for any other value.
     */
    suspend operator fun invoke() = withContext(Dispatchers.Main){
          when (classId){
              0 -> ComponentsErrorToastTask(viewModel, e, 0).invoke()
              else -> ComponentsErrorToastTask(viewModel, e, 1).invoke()
          }
        }
}
