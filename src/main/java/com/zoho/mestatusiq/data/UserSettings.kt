package com.zoho.mestatusiq.data

import unnamed.FlowLike

/**
 * Each setting pairs a read-write value with a stream that reports its changes.
 */
interface UserSettings {

    var theme: AppTheme
    val themeStream: FlowLike

    var language: AppLanguage
    val languageStream: FlowLike


}
