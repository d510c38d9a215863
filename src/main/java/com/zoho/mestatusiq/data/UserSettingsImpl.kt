/*
 * Stores theme and language as enum ordinals in a private SharedPreferences file and mirrors each
 * in a StateFlow for observers. Reads go straight to preferences through the delegates, and writes
 * update the flow first, then save. In demo mode a theme change reaches only the flow. When the
 * demo token is cleared, the theme flow is reset from the saved value, which drops the unsaved
 * demo theme.
 */
package com.zoho.mestatusiq.data

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import unnamed.DemoModeManager
import kotlinx.coroutines.flow.MutableStateFlow

class UserSettingsImpl(context: Context):UserSettings {
    override var theme: AppTheme by AppThemePreferenceDelegate(
        "app_theme", AppTheme.MODE_AUTO
    )
    override var language: AppLanguage by AppLanguagePreferenceDelegate(
        "app_language", AppLanguage.EN
    )


    private val preferences: SharedPreferences =
        context.getSharedPreferences("status_iq_theme", Context.MODE_PRIVATE)

    /**
     * Must stay below preferences, because reading theme here runs the delegate, which needs
     * preferences already assigned; declared above it, construction would fail.
     */
    override val themeStream: MutableStateFlow<AppTheme> = MutableStateFlow(theme)
    override val languageStream: MutableStateFlow<AppLanguage> = MutableStateFlow(language)

    init {
        // Assigning replaces any earlier callback, so only the most recently built instance gets
        // reloaded.
        DemoModeManager.onTokenCleared = { reloadThemeFromPrefs() }
    }

    fun reloadThemeFromPrefs() {
        this.themeStream.value =
            AppTheme.fromOrdinal(preferences.getInt("app_theme", AppTheme.MODE_AUTO.ordinal))
    }


    inner class AppThemePreferenceDelegate(

        private val name: String,
        private val defaultValue: AppTheme

    ) : ReadWriteProperty<Any?, AppTheme> {
        override operator fun getValue(thisRef: Any?, property: KProperty<*>): AppTheme {
            return AppTheme.fromOrdinal(preferences.getInt(name, defaultValue.ordinal))
        }

        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: AppTheme) {
            themeStream.value = value

            // Persist the theme to preferences only when not in demo mode.
            if (DemoModeManager.isDemoModeEnabled()) return
            preferences.edit().run {
                putInt(name, value.ordinal)
                apply()
            }

        }

    }

    inner class AppLanguagePreferenceDelegate(

        private val name: String,
        private val defaultValue: AppLanguage

    ) : ReadWriteProperty<Any?, AppLanguage> {
        override operator fun getValue(thisRef: Any?, property: KProperty<*>): AppLanguage {
            return AppLanguage.fromOrdinal(preferences.getInt(name, defaultValue.ordinal))
        }

        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: AppLanguage) {
            // Unlike theme, language is saved even in demo mode, so a demo change persists.
            languageStream.value = value

            preferences.edit().run {
                putInt(name, value.ordinal)
                apply()
            }

        }

    }
}
