/*
 * Holds the captured values for three composable bodies and picks one by classId, which the
 * constructor that built the instance sets. Variant 0 draws a themed, width-limited Card whose
 * content is another remembered lambda. Variant 1 calls BottomNavGraph. Variant 2 calls
 * MaintenanceTabletScreen. All three variants share the six untyped slots, and each variant gives
 * them different meanings, so invoke must cast each slot by the variant that stored it.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.navigation.BottomNavGraph
import com.zoho.mestatusiq.screen.MaintenanceTabletScreen
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class GeneralComposablesKtExternalSyntheticLambda24 : Function2<Any?, Any?, Any> {
    /**
     * The value is 0 for the string-and-callback constructor, 1 for the route constructor and 2
     * for the view-model constructor.
     */
    @JvmField val classId: Int
    /**
     * The slot names do not follow constructor order. For example, first holds the first nav
     * controller in variant 2 but the route string in variant 1.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val fourth: Any?
    @JvmField val sixth: Any?
    @JvmField val third: Any?
    @JvmField val fifth: Any?

    constructor(navController: NavHostController, otherNavController: NavHostController,
            maintenanceViewModel: MaintenanceViewModel, navType: NavType, contentType: AppContentType,
            mainViewModel: MainViewModel, marker: Int) {
        classId = 2
        first = navController
        second = otherNavController
        fourth = maintenanceViewModel
        sixth = navType
        third = contentType
        fifth = mainViewModel
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (classId) {
            0 -> {
                val s = first as String
                val s1 = second as String
                val function = third as Function0<*>
                val s2 = fourth as String
                val function1 = fifth as Function0<*>
                val s3 = sixth as String
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                // The body runs unless the composer may skip it. With changed = 2, (2 and 3) == 2,
                // so false is passed; with changed = 3, true is passed.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Constrains the card's width to between 300 and 600 before padding is
                    // applied.
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.widthIn_VpY3zN4(Modifier.Companion,
                        300f, 600f), 30f, 0.0f, 2)
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28f)
                    val inversePrimary: Long
                    // The card background follows the current theme.
                    if (isDarkTheme()) {
                        // Each theme branch opens a replace group with its own key, so switching
                        // theme swaps the group instead of mixing slot data from both branches.
                        composer.startReplaceGroup(1421623881)
                        inversePrimary = (composer.consume(LocalColorScheme) as ColorScheme).inversePrimary
                    } else {
                        composer.startReplaceGroup(1421625349)
                        inversePrimary = (composer.consume(LocalColorScheme) as ColorScheme).background
                    }
                    // Closes whichever of the two replace groups was opened above.
                    composer.end(false)
                    // The card content is a remembered composable lambda that receives all six
                    // captured values of this variant.
                    CardKt.Card(modifier, shape, CardKt.cardColors_ro_MJ88(inversePrimary, composer, 0), null, null,
                        Expect_jvmKt.rememberComposableLambda(-1461610167,
                            GeneralComposablesKtExternalSyntheticLambda32(s, s1, function, s2, function1, s3),
                            composer), composer, 196614, 24)
                } else {
                    // When skipping is allowed, the composer jumps over the card's group and keeps
                    // the previous output.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Variant 1's constructor stored the first nav controller in second and the route
                // in first, which is why the reads are swapped relative to variant 2.
                val navController = second as NavHostController
                val otherNavController = fourth as NavHostController
                val route = first as String
                val navType = sixth as NavType
                val contentType = third as AppContentType
                val mainViewModel = fifth as MainViewModel
                val composer = composerArg as ComposerImpl
                // The variant passes a fixed flag of 1 through updateChangedFlags instead of using
                // the caller's changedArg.
                BottomNavGraph(navController, otherNavController, route, navType, contentType, mainViewModel,
                    composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            else -> {
                // Variant 2 reads the nav controllers from first and second, matching how its
                // constructor filled them.
                val navController = first as NavHostController
                val otherNavController = second as NavHostController
                val maintenanceViewModel = fourth as MaintenanceViewModel
                val navType = sixth as NavType
                val contentType = third as AppContentType
                val mainViewModel = fifth as MainViewModel
                val composer = composerArg as ComposerImpl
                MaintenanceTabletScreen(navController, otherNavController, maintenanceViewModel, navType,
                    contentType, mainViewModel, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
        }
        return Unit
    }

    constructor(navController: NavHostController, otherNavController: NavHostController, route: String,
            navType: NavType, contentType: AppContentType, mainViewModel: MainViewModel, marker: Int) {
        // This constructor's final Int parameter is not stored.
        classId = 1
        second = navController
        fourth = otherNavController
        first = route
        sixth = navType
        third = contentType
        fifth = mainViewModel
    }

    constructor(str: String, str2: String, function0: Function0<*>, str3: String, function02: Function0<*>,
            str4: String) {
        // Here the slot order follows the parameter order. Invoke relies on this: third and fifth
        // must be callbacks, and the others must be strings.
        classId = 0
        first = str
        second = str2
        third = function0
        fourth = str3
        fifth = function02
        sixth = str4
    }
}
