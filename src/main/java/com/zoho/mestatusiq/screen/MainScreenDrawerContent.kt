/*
 * Picks which navigation chrome the main screen draws from a fixed variant number: the rail drawer
 * content inside a permanent drawer sheet, the same content without the sheet, or the bottom
 * navigation bar. Whichever branch runs receives the same navigation controller and main view
 * model.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.material3.PermanentDrawerSheet
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.MainViewModel

/**
 * Variant 0 shows the permanent drawer sheet, variant 1 the left rail drawer content
 * and any other variant the bottom navigation bar.
 */
class MainScreenDrawerContent(
    val navController: NavHostController,
    val mainViewModel: MainViewModel,
    changed: Int,
    val classId: Int,
) {
    /**
     * The two-argument form selects variant 0, the permanent drawer sheet.
     */
    constructor(navController: NavHostController, mainViewModel: MainViewModel) : this(navController, mainViewModel, 0, 0)

    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                PermanentDrawerSheet {
                    LeftNavigationRailDrawerContent(navController, mainViewModel)
                }
            }
            1 -> {
                LeftNavigationRailDrawerContent(navController, mainViewModel)
            }
            else -> {
                BottomNavigationBar(navController, mainViewModel)
            }
        }
    }
}
