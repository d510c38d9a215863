package com.zoho.apptics.ui

/** What a settings screen's view model is built with through SettingViewModelFactory. */
interface SettingAction

class SettingActionImpl : SettingAction
