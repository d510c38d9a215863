package com.zoho.mestatusiq.data

import kotlinx.coroutines.flow.StateFlow

/**
 * Each setting pairs a read-write value with a stream that reports its changes.
 */
interface UserSettings {

    var theme: AppTheme
    val themeStream: StateFlow<AppTheme>

    var language: AppLanguage
    val languageStream: StateFlow<AppLanguage>

    // Keys of the stored values that signing out resets (OnboardingViewModel).
    companion object {
        const val ACCESSTOKEN = "access_token"
        const val REFRESHTOKEN = "refresh_token"
        const val USER_JSON = "user_json"
    }


}
