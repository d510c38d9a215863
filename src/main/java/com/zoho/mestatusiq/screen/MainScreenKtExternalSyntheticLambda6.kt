/*
 * Wraps three navigation composables in a three-argument function whose first argument is never
 * read. The classId passed to the constructor picks the rail drawer, the drawer with a skip test,
 * or the bottom bar. Each is drawn with the same controller and MainViewModel.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.MainViewModel

class `MainScreenKt$$ExternalSyntheticLambda6`(
    controller: NavHostController,
    model: MainViewModel,
    classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = classId

    @JvmField
    val `f$0`: NavHostController = controller

    @JvmField
    val `f$1`: MainViewModel = model

    // The class id selects which composable body this instance runs.
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val composer = composerArg as ComposerImpl
                MainScreenKt.LeftNavigationRailDrawerContent(`f$0`, `f$1`, composer, 0)
            }
            1 -> {
                val composer = composerArg as ComposerImpl
                val intValue = changedArg as Int
                // This test masks with 0x11. A masked value of 16 lets the composer skip, and any
                // other value draws the drawer.
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    MainScreenKt.LeftNavigationDrawerContent(`f$0`, `f$1`, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any id other than 0 or 1 draws the bottom bar, passing 0 as its flags.
                val composer = composerArg as ComposerImpl
                MainScreenKt.BottomNavigationBar(`f$0`, `f$1`, composer, 0)
            }
        }
        return Unit
    }
}
