/*
 * Small sign-out steps that each act on one part of SettingsViewModel: they emit LOADING or
 * SUCCESS with a null payload to its user-state flows, or clear the saved logged-in flag. Each
 * OnMain variant runs its plain counterpart inside withContext(Dispatchers.Main), so a caller on a
 * background dispatcher can move that single step to the main thread and continue on its own
 * dispatcher afterwards.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun signOutLoggingOut(model: SettingsViewModel) {
    model.logoutFlow.emit(`LoadingStateForUserValidation$LOADING`(null))
}

internal suspend fun signOutLoggingOutOnMain(model: SettingsViewModel) =
    withContext(Dispatchers.Main) { signOutLoggingOut(model) }

internal suspend fun signOutViewModelBlockOnMain(model: SettingsViewModel) =
    withContext(Dispatchers.Main) { SettingsViewModel1(model, 3).invokeSuspend() }

internal suspend fun signOutRemoveUserSuccess(model: SettingsViewModel) {
    model.removeUserFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
}

internal suspend fun signOutRemoveUserSuccessOnMain(model: SettingsViewModel) =
    withContext(Dispatchers.Main) { signOutRemoveUserSuccess(model) }

internal suspend fun signOutSaveLoggedOut(model: SettingsViewModel) {
    // Passing false records the user as logged out in the repository; nothing is emitted to any
    // flow here.
    model.repository.saveOnLoggedInState(false)
}

internal suspend fun signOutSwitchUserLoading(model: SettingsViewModel) {
    model.switchUserFlow.emit(`LoadingStateForUserValidation$LOADING`(null))
}

internal suspend fun signOutSwitchUserLoadingOnMain(model: SettingsViewModel) =
    withContext(Dispatchers.Main) { signOutSwitchUserLoading(model) }

internal suspend fun signOutAddSwitchRemoveSuccess(model: SettingsViewModel) {
    // Sets all three user flows to SUCCESS, add first, then switch, then remove.
    model.addUserFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
    model.switchUserFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
    model.removeUserFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
}

internal suspend fun signOutAddSwitchRemoveSuccessOnMain(model: SettingsViewModel) =
    withContext(Dispatchers.Main) { signOutAddSwitchRemoveSuccess(model) }
