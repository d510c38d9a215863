/*
 * A click handler that launches one coroutine in scope, animates the pager to page, and then
 * resets the model's deletion state.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.pager.DefaultPagerState
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MaintenanceScreenLambda52(
    private val scope: CoroutineScope,
    private val pagerState: DefaultPagerState,
    private val page: Int,
    private val model: MaintenanceViewModel
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(page)
            // Runs only after the scroll suspends to completion; if the scroll is cancelled, this
            // call is skipped.
            model.resetDeletion()
        }
    }
}
