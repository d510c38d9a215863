package com.zoho.mestatusiq.screen

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Content of the settings bottom sheet: the theme switch or the signed-in accounts list.
 */
class SettingsScreenLambda10(
    private val paddingValues: PaddingValues,
    private val settings: UserSettings,
    private val loader: MutableState<Any?>,
    private val encryptedPin: SecretBytes,
    private val enableBiometric: Boolean,
    private val bottomSheetType: MutableState<String>,
    private val settingsViewModel: SettingsViewModel,
    private val navController: NavHostController,
    private val enablePin: MutableState<Any?>,
    private val signOutLoading: MutableState<Any?>,
    private val applyBiometric: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        flags: Int
    ) {
        // The body runs unless the flags report unchanged inputs and the composer allows skipping.
        // In that case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val empty = Composer.Empty
            // Any sheet type other than "ThemeBottomSheet" shows the accounts list. Each branch
            // uses its own replace-group key, so the two branches never share remembered slots
            // when the type changes.
            if (bottomSheetType.value == "ThemeBottomSheet") {
                composer.startReplaceGroup(-298759540)
                val isDarkTheme = isDarkTheme()
                val dirty = composer.changedInstance(settings) or composer.changed(loader)
                val dirty1 = dirty or composer.changedInstance(encryptedPin) or composer.changed(isDarkTheme)
                val dirty4 = dirty1 or composer.changed(enableBiometric)
                var rememberedValue = composer.rememberedValue()
                // The theme callback is rebuilt only when a captured input changes, so ThemeSwitch
                // gets the same instance across recompositions where nothing changed.
                if (dirty4 || rememberedValue === empty) {
                    val onThemeChange = SettingsScreenLambda31(settings, encryptedPin, isDarkTheme, enableBiometric, loader)
                    composer.updateRememberedValue(onThemeChange)
                    rememberedValue = onThemeChange
                }
                ThemeSwitch(paddingValues, settings, rememberedValue as (Any?) -> Unit, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-295786485)
                // Remembered values are read back by position within this group, so the dialog
                // flag, the scope and the users list must keep this order.
                var dialogValue = composer.rememberedValue()
                if (dialogValue === empty) {
                    dialogValue = mutableStateOf(false)
                    composer.updateRememberedValue(dialogValue)
                }
                val showSignOutDialog = dialogValue as MutableState<Boolean>
                val activity = composer.consume(LocalActivity) as AppCompatActivity
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    // The scope is created once and remembered, so every recomposition reuses the
                    // same scope instead of making a new one.
                    scopeValue = AnchoredGroupPath.createCompositionCoroutineScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as CoroutineScope
                var usersValue = composer.rememberedValue()
                if (usersValue === empty) {
                    // Signed-in users are read only on first composition. After that, the list
                    // changes only through this state.
                    usersValue = mutableStateOf(Util.getInstance(StatusIqApplication.instance).allSignedInUsers)
                    composer.updateRememberedValue(usersValue)
                }
                val users = usersValue as MutableState<Any?>
                BoxWithConstraints(
                    null,
                    null,
                    rememberComposableLambda(
                        1060874461,
                        SettingsScreenLambda32(
                            paddingValues,
                            showSignOutDialog,
                            users,
                            activity,
                            scope,
                            loader,
                            settingsViewModel,
                            navController,
                            enablePin,
                            signOutLoading,
                            applyBiometric,
                        ),
                        composer,
                    ),
                    composer,
                    3072,
                )
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
