package com.zoho.mestatusiq.screen

import androidx.compose.foundation.pager.PagerState
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/** Scrolls to the given page and clears the selected maintenance item. */
suspend fun animateAndResetMaintenanceItem(
    pagerState: PagerState,
    page: Int,
    model: MaintenanceViewModel
) {
    // The selection is cleared only after the scroll animation completes. The property and the
    // flow are both reset so they agree.
    pagerState.animateScrollToPage(page)
    model.incidentItem = Incidents()
    model.incidentItemFlow.value = Incidents()
}

/** Scrolls to the given page and sets an empty selected incident item. */
suspend fun animateAndSetIncidentItem(
    pagerState: PagerState,
    page: Int,
    model: IncidentsViewModel
) {
    // Same as above: the scroll finishes first, then both fields get an empty Incidents.
    pagerState.animateScrollToPage(page)
    model.incidentItem = Incidents()
    model.incidentItemFlow.value = Incidents()
}
