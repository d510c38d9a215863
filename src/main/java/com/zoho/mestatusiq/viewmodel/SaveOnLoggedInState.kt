/*
 * Hands the login flag to the view model's repository for saving.
 */
package com.zoho.mestatusiq.viewmodel

suspend fun saveOnLoggedInState(viewModel: OnboardingViewModel, isLoggedIn: Boolean) {
    viewModel.repository.saveOnLoggedInState(isLoggedIn)
}
