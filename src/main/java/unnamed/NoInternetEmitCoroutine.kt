package unnamed

import com.zoho.mestatusiq.R

/** Emit "no internet" messages to both message streams. */
internal suspend fun IncidentsViewModel.emitNoInternet() {
    // The same message goes to both streams, so a collector on either one receives it.
    this.incidentFilter.primaryMessages.emit(ToastMessage(this.context.getString(R.string.no_internet), 2))
    this.incidentFilter.secondaryMessages.emit(ToastMessage(this.context.getString(R.string.no_internet), 2))
}

/** Emit the empty message to both message streams. */
internal suspend fun IncidentsViewModel.emitIncidentFilters() {
    val filter = this.incidentFilter
    filter.primaryMessages.emit(ErrorMessage.Empty)
    filter.secondaryMessages.emit(ErrorMessage.Empty)
}
