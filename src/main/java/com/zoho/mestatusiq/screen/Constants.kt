package com.zoho.mestatusiq.screen

/**
 * The delete commands the detail screens hand to the view models' deleteUpdate: a status update, or
 * the postmortem (IncidentsViewModel.deleteUpdate treats 0 as a status update and any other value
 * as the postmortem).
 */
object Constants {
    const val INCIDENT_UPDATE_DELETE = 0
    const val MAINT_STATE_POST_DELETE = 1
}
