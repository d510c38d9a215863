/*
 * Toasts an exception's message: classId 0 skips the toast when the message is null, while other
 * values show the text "null".
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.showToast

class ComponentsErrorToastTask(
    private val viewModel: IncidentsViewModel,
    private val e: Exception,
    private val classId: Int
) {
    suspend operator fun invoke() = when(classId) {
            0 -> e.message?.let { showToast(viewModel.context, it) }
            else -> showToast(viewModel.context, "${e.message}")
        }
}
