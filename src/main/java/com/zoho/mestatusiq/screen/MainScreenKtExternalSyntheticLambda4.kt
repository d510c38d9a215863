/*
 * Packs one of three composable calls into a two-argument function that takes a composer and an
 * Int of changed flags. A constructor stores an id and five untyped values, and invoke casts those
 * values back to the types its branch expects. Id 0 draws MainScreen. Id 1 draws an animated panel
 * only while the device is connected and incident details have loaded. Any other id draws
 * IncidentsTabletScreen. Ids 0 and 1 first ask the composer whether they may skip, and the last
 * branch always calls through.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Context
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.`EnterExitTransitionKt$slideInVertically$2`
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.EasingKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.`ConnectivityObserver$Status`
import com.zoho.mestatusiq.util.`LoadingStateForChecking$SUCCESS`
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

class `MainScreenKt$$ExternalSyntheticLambda4` : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 0, 1, or anything else for the tablet screen.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * The type each value must have depends on the id. A mismatch fails with a ClassCastException
     * at the cast in invoke, not when the object is built.
     */
    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$3`: Any?

    @JvmField
    val `f$4`: Any?

    @JvmField
    val `f$2`: Any?

    constructor(
        controller: NavHostController,
        controller1: NavHostController,
        model: IncidentsViewModel,
        model1: MainViewModel,
        type: NavType,
        classId: Int
    ) {
        // This constructor always sets id 2, whatever classId holds, so it only reaches the tablet
        // branch. NavType goes to f$2 and the view models go to f$3 and f$4.
        `$r8$classId` = 2
        `f$0` = controller
        `f$1` = controller1
        `f$3` = model
        `f$4` = model1
        `f$2` = type
    }

    // The class id selects which composable body this instance runs.
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val classId = `$r8$classId`
        val executeFallback = false
        val unit = Unit
        val field2 = `f$2`
        val field4 = `f$4`
        val field3 = `f$3`
        val field1 = `f$1`
        val field0 = `f$0`
        when (classId) {
            0 -> {
                val controller = field0 as NavHostController
                val controller1 = field1 as NavHostController
                val type = field2 as NavType
                val type1 = field3 as AppContentType
                val model = field4 as MainViewModel
                val composer = composerArg as ComposerImpl
                val intValue = changedArg as Int
                // The second argument is false only when (flags and 3) == 2, which lets the
                // composer skip to the group end. For example, flags 2 skip, while flags 0 or 3
                // run MainScreen with 0 as its own flags.
                if (composer.shouldExecute(intValue and 1, if ((intValue and 3) != 2) true else executeFallback)) {
                    MainScreenKt.MainScreen(controller, controller1, type, type1, model, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val model = field0 as IncidentsViewModel
                val sheetState = field1 as ModalBottomSheetState
                val connectivityState = field2 as State<*>
                val context = field3 as Context
                val activity = field4 as Activity
                val composer = composerArg as ComposerImpl
                val intValue = changedArg as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Any other connectivity status or details state leaves only an empty group.
                    if ((connectivityState.value as `ConnectivityObserver$Status`?) == `ConnectivityObserver$Status`.Available) {
                        // Each path opens one group here and one inside it. The two end(false)
                        // calls below close them in reverse order, so the groups stay balanced
                        // whichever branch runs.
                        composer.startReplaceGroup(-1998492439)
                        // collectAsState ties this composition to detailsResultFlow, so each
                        // emission recomposes the panel and re-tests for SUCCESS.
                        if (AnchoredGroupPath.collectAsState(model.detailsResultFlow, composer).value is `LoadingStateForChecking$SUCCESS`) {
                            composer.startReplaceGroup(-1998349684)
                            // The panel is visible only while the bottom sheet is hidden. It
                            // slides out as the sheet opens and back in when the sheet closes.
                            val sheetHidden = !sheetState.isVisible
                            val easing: CubicBezierEasing = EasingKt.FastOutLinearInEasing
                            val spec = ArcSplineKt.`tween$default`(50, 2, easing)
                            // The offset function is created only when the slot holds Empty. Later
                            // passes get the cached instance back instead of a new lambda.
                            var slideInOffset = composer.rememberedValue()
                            val policy = `Composer$Companion`.Empty
                            if (slideInOffset == policy) {
                                slideInOffset = `MainScreenKt$$ExternalSyntheticLambda1`(5)
                                composer.updateRememberedValue(slideInOffset)
                            }
                            val function = slideInOffset as Function1<*, *>
                            val converter = EnterExitTransitionKt.TransformOriginVectorConverter
                            val slideIn = `EnterExitTransitionKt$slideInVertically$2`(function, 0)
                            val enterTransition = EnterTransitionImpl(
                                TransitionData(null, Slide(slideIn, spec), null, null, null, 61)
                            )
                            val spec1 = ArcSplineKt.`tween$default`(50, 2, easing)
                            // Exit reads the next remembered slot, so these reads must stay in
                            // this order.
                            var slideOutOffset = composer.rememberedValue()
                            if (slideOutOffset == policy) {
                                slideOutOffset = `MainScreenKt$$ExternalSyntheticLambda1`(5)
                                composer.updateRememberedValue(slideOutOffset)
                            }
                            val function1 = slideOutOffset as Function1<*, *>
                            val slideOut = `EnterExitTransitionKt$slideInVertically$2`(function1, 3)
                            // The content is remembered under a fixed key and captures the
                            // context, view model and activity.
                            CrossfadeKt.AnimatedVisibility(
                                sheetHidden, null, enterTransition,
                                ExitTransitionImpl(TransitionData(null, Slide(slideOut, spec1), null, null, null, 61)),
                                null,
                                Expect_jvmKt.rememberComposableLambda(
                                    1011961278,
                                    `SettingsScreenKt$$ExternalSyntheticLambda33`(context, model, activity, 1),
                                    composer
                                ),
                                composer, 196608, 18
                            )
                        } else {
                            // This empty group uses the same key as the offline path, so the
                            // end(false) below always has a group to close.
                            composer.startReplaceGroup(-2026674446)
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-2026674446)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // The fields follow the layout set by the first constructor, and no skip test is
                // made.
                val controller = field0 as NavHostController
                val controller1 = field1 as NavHostController
                val model = field3 as IncidentsViewModel
                val model1 = field4 as MainViewModel
                val type = field2 as NavType
                val composer = composerArg as ComposerImpl
                // The flags passed on come from updateChangedFlags(1), not from changedArg.
                MainScreenKt.IncidentsTabletScreen(
                    controller, controller1, model, model1, type, composer,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
                return unit
            }
        }
    }

    /**
     * This is the general constructor for ids 0 and 1. Values must be given in the order the
     * branch casts them; for example, id 1 needs the view model, sheet state, connectivity State,
     * Context and Activity.
     */
    constructor(value0: Any?, value1: Any?, value2: Any?, value3: Any?, value4: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = value0
        `f$1` = value1
        `f$2` = value2
        `f$3` = value3
        `f$4` = value4
    }
}
