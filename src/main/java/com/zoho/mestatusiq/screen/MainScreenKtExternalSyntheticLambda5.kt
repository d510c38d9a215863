/*
 * Holds one of four composable calls behind a two-argument function of a composer and changed
 * flags. It keeps an id, four untyped values and one Boolean. Each constructor sets a fixed id:
 * the TextFieldDefaults one gives 1, the navigation one 0, the settings one 3, and the one without
 * an id parameter 2. invoke casts the values to the types its branch needs and draws
 * AdaptiveUIScreen, a text field container, an optional icon button or SettingsScreen. Only the
 * icon button branch tests whether it may skip.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.CardKt
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class `MainScreenKt$$ExternalSyntheticLambda5` : Function2<Any?, Any?, Any?> {
    /**
     * Each constructor sets this to a constant, so no classId parameter is read.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * f$3 is the only typed field. It is passed straight through as a flag in every branch except
     * id 2, where true hides the button.
     */
    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$3`: Boolean

    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$2`: Any?

    @JvmField
    val `f$4`: Any?

    constructor(
        defaults: TextFieldDefaults,
        z: Boolean,
        source: InteractionSource,
        colors: TextFieldColors,
        shape: Shape,
        classId: Int
    ) {
        // Always id 1, the text field container branch.
        `$r8$classId` = 1
        val defaults1 = TextFieldDefaults.INSTANCE
        val defaults2 = TextFieldDefaults.INSTANCE
        `f$0` = defaults
        `f$3` = z
        `f$1` = source
        `f$2` = colors
        `f$4` = shape
    }

    // The class id selects which composable body this instance runs.
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val classId = `$r8$classId`
        val unit = Unit
        val field4 = `f$4`
        val field2 = `f$2`
        val field1 = `f$1`
        val field0 = `f$0`
        when (classId) {
            0 -> {
                val controller = field0 as NavHostController
                val type = field1 as AppContentType
                val type1 = field2 as NavType
                val model = field4 as MainViewModel
                val composer = composerArg as ComposerImpl
                // No skip test is made, and the flags are derived from 1 rather than from
                // changedArg.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                MainScreenKt.AdaptiveUIScreen(controller, type, type1, `f$3`, model, composer, updateChangedFlags)
                return unit
            }
            1 -> {
                val defaults = field0 as TextFieldDefaults
                val source = field1 as InteractionSource
                val colors = field2 as TextFieldColors
                val shape = field4 as Shape
                val defaults1 = TextFieldDefaults.INSTANCE
                val defaults2 = TextFieldDefaults.INSTANCE
                val composer = composerArg as ComposerImpl
                // changedArg is not used here; the flags are derived from this fixed constant.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(114822145)
                defaults.Container_4EFweAY(`f$3`, source, colors, shape, composer, updateChangedFlags)
                return unit
            }
            2 -> {
                val model = field1 as IncidentsViewModel
                val controller = field0 as NavHostController
                val sheetState = field2 as ModalBottomSheetState
                val scope = field4 as CoroutineScope
                val composer = composerArg as ComposerImpl
                val intValue = changedArg as Int
                // This call may be skipped only when (flags and 3) == 2.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // When f$3 is true, an empty group with its own key is opened and closed
                    // instead, so both paths handle exactly one group.
                    if (!`f$3`) {
                        composer.startReplaceGroup(2130736909)
                        // The non-short-circuit or makes all four changedInstance calls run on
                        // every pass. If any argument is a different instance, the click handler
                        // is rebuilt so it does not keep an old view model, controller, sheet
                        // state or scope.
                        val inputsChanged = composer.changedInstance(model) or composer.changedInstance(controller) or
                            composer.changedInstance(sheetState) or composer.changedInstance(scope)
                        var onClick = composer.rememberedValue()
                        // On the first pass the slot holds Empty, so a handler is created even if
                        // nothing changed.
                        if (inputsChanged || onClick == `Composer$Companion`.Empty) {
                            val clickHandler = `IncidentDetailsScreenKt$$ExternalSyntheticLambda47`(
                                model, controller, sheetState, scope, 1
                            )
                            composer.updateRememberedValue(clickHandler)
                            onClick = clickHandler
                        }
                        CardKt.IconButton(
                            onClick as Function0<*>, null, false, null, null,
                            AboutScreenKt.`_lambda$_1113240688`, composer, 1572864, 62
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2131369556)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Only id 3 reaches this branch. SettingsScreen gets the controller, settings, the
                // Boolean, the view model and the SecretBytes value, with flags derived from 385.
                val controller = field0 as NavHostController
                val settings = field1 as UserSettings
                val model = field2 as SettingsViewModel
                val bytes = field4 as SecretBytes
                val composer = composerArg as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(385)
                SettingsScreenKt.SettingsScreen(controller, settings, `f$3`, model, bytes, composer, updateChangedFlags)
                return unit
            }
        }
    }

    constructor(
        controller: NavHostController,
        settings: UserSettings,
        z: Boolean,
        model: SettingsViewModel,
        bytes: SecretBytes,
        classId: Int
    ) {
        // Unlike id 0, this constructor puts the view model in f$2 and the bytes value in f$4.
        `$r8$classId` = 3
        `f$0` = controller
        `f$1` = settings
        `f$3` = z
        `f$2` = model
        `f$4` = bytes
    }

    constructor(
        controller: NavHostController,
        type: AppContentType,
        type1: NavType,
        z: Boolean,
        model: MainViewModel,
        classId: Int
    ) {
        // Fields are stored in the order the AdaptiveUIScreen branch casts them.
        `$r8$classId` = 0
        `f$0` = controller
        `f$1` = type
        `f$2` = type1
        `f$3` = z
        `f$4` = model
    }

    constructor(
        z: Boolean,
        model: IncidentsViewModel,
        controller: NavHostController,
        state: ModalBottomSheetState,
        scope: CoroutineScope
    ) {
        // Id 2 is set even though there is no classId parameter. The field order matches the icon
        // button branch.
        `$r8$classId` = 2
        `f$3` = z
        `f$1` = model
        `f$0` = controller
        `f$2` = state
        `f$4` = scope
    }
}
