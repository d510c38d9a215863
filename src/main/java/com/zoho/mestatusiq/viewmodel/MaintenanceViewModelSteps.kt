package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/*
 * Written from their callers: the step names the maintenance helpers call, each running the
 * helper class or function that holds the step.
 */

/**
 * The maintenance screens' UI steps, numbered in the order MaintenanceViewModelHideLoader.kt
 * holds them (MaintenanceViewModelStopLoader runs 18 and 19, MaintenanceViewModelValidate2 23 to 29).
 */
class MaintenanceViewModelHideLoader(private val model: MaintenanceViewModel, private val step: Int) {
    fun run() {
        when (step) {
            0 -> launchComponentsStopLoader(model)
            1 -> componentDeleteFailed(model)
            2 -> componentDeleted(model)
            3 -> componentDeleteFailedNoLoader(model)
            4 -> componentNoInternet(model)
            5 -> incidentDeleteFailed(model)
            6 -> incidentDeleted(model)
            7 -> incidentNoInternet(model)
            8 -> incidentNotFound(model)
            9 -> postmortemDeleteFailed(model)
            10 -> postmortemDeleted(model)
            11 -> postmortemDeleteFailedNoLoader(model)
            12 -> postmortemNoInternet(model)
            13 -> deletePostmortem(model)
            14 -> updateDeleteFailed(model)
            15 -> updateDeleted(model)
            16 -> updateNoInternet(model)
            17 -> deleteUpdate(model)
            18 -> updateNoInternetRetry(model)
            19 -> fetchComponents(model)
            20 -> launchStopLoader23(model)
            21 -> launchStopLoader25(model)
            22 -> incidentUpdated(model)
            23 -> incidentUpdateFailed(model)
            24 -> someErrorWithLoaderHide(model)
            25 -> invalidEntries(model)
            26 -> incidentUpdatedAgain(model)
            27 -> someErrorRetry(model)
            28 -> maintenanceExtended(model)
            else -> incidentUpdateFailedAgain(model)
        }
    }
}

internal suspend fun stopLoaderStep(model: MaintenanceViewModel, step: Int) = MaintenanceViewModelStopLoader(model, step).run()

internal suspend fun deleteUpdateStep(model: MaintenanceViewModel, step: Int) = MaintenanceViewModelDeleteUpdate(model, step).run()

internal fun getOngoingListCallback(model: MaintenanceViewModel, kind: Int) = MaintenanceViewModelOngoingListCallback(model, kind)

internal fun deleteUpdateCallback(model: MaintenanceViewModel, kind: Int) = MaintenanceDeleteUpdateCallback(model, kind)

// Postmortem publish (isPublished before incidentId): ValidateNotifySubscribers' postmortem job.
internal fun validateNotifySubscribers(model: MaintenanceViewModel, isPublished: Boolean, incidentId: String,
                                       action: MutableState<String>, navController: NavHostController) =
    ValidateNotifySubscribers(model, isPublished, incidentId, action, navController).run()

// Notify subscribers (incidentId first): ValidateNotifySubscribers' notify job.
internal fun validateNotifySubscribers(model: MaintenanceViewModel, incidentId: String, isFromDetailScreen: Boolean,
                                       action: MutableState<String>, navController: NavHostController) =
    ValidateNotifySubscribers(model, incidentId, isFromDetailScreen, action, navController, 0).run()

// Delete the maintenance (or its notification): ValidateNotifySubscribers' delete job.
internal fun validateNotifySubscribersThird(model: MaintenanceViewModel, incidentId: String, isFromDetailScreen: Boolean,
                                            action: MutableState<String>, navController: NavHostController) =
    ValidateNotifySubscribers(model, incidentId, isFromDetailScreen, action, navController, 1).run()
