/*
 * Lays out one navigation item per screen, either stacked in a scrolling column for a side rail or
 * spread across a row for a bottom bar, depending on a fixed variant number. An item is marked
 * selected when the shared selectedTab state holds its index. Its click runs a MainScreenTabAction
 * that updates that state, the view model and the navigation controller. Both layouts style items
 * the same way: secondary color for the selected icon and label, onPrimary otherwise, and an
 * indicator color chosen by theme.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.navigation.BottomBarScreen
import com.zoho.mestatusiq.ui.theme.bottomBarItemColor
import com.zoho.mestatusiq.ui.theme.bottomBarItemColorDark
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isTablet
import com.zoho.mestatusiq.viewmodel.MainViewModel

/**
 * Navigation items of the side rail (variant 0) or of the bottom bar (other variants).
 */
class MainScreenRailContent(
    val screens: List<BottomBarScreen>,
    val selectedTab: MutableIntState,
    val mainViewModel: MainViewModel,
    val navController: NavHostController,
    val classId: Int,
) {
    /**
     * The scope argument is typed Any so one entry point serves both layouts. It is read only in
     * the non-zero branch, where anything other than a RowScope makes the cast throw
     * ClassCastException.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (classId) {
            0 -> {
                // Bottom padding keeps the last rail items out of a 100 dp strip at the bottom of
                // the column, a strip named for a floating action button area.
                val fabAreaHeight = 100.dp
                Column(
                    modifier = Modifier
                        .padding(bottom = fabAreaHeight)
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = if (isTablet()) {
                        // Tablets centre the items in the full-height column; other devices stack
                        // them from the top.
                        Arrangement.Center
                    } else {
                        Arrangement.Top
                    },
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The list position doubles as the tab index. Selection compares it with
                    // selectedTab, and a click writes the same index there and into the view
                    // model.
                    screens.forEachIndexed { index, screen ->
                        NavigationRailItem(
                            selected = selectedTab.intValue == index,
                            onClick = remember(index, selectedTab, mainViewModel, navController, screen) {
                                // The click handler is remembered per index, state, view model,
                                // controller and screen, so recomposition reuses one action
                                // object. Variant 1 navigates only when the clicked index differs
                                // from the current selection, so tapping the selected item does
                                // nothing.
                                MainScreenTabAction(
                                    index,
                                    mainViewModel,
                                    navController,
                                    screen,
                                    selectedTab,
                                    1,
                                )
                            },
                            icon = {
                                Icon(
                                    imageVector = screen.icon,
                                    modifier = Modifier.size(24.dp),
                                    contentDescription = null,
                                )
                            },
                            modifier = Modifier.width(100.dp),
                            alwaysShowLabel = true,
                            label = {
                                Text(
                                    text = stringResource(screen.title),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            },
                            colors = NavigationRailItemDefaults.colors(
                                selectedIconColor = MaterialTheme.colorScheme.secondary,
                                selectedTextColor = MaterialTheme.colorScheme.secondary,
                                indicatorColor = if (isDarkTheme()) {
                                    // The indicator color follows the app's own dark-theme check,
                                    // giving separate light and dark shades.
                                    bottomBarItemColorDark
                                } else {
                                    bottomBarItemColor
                                },
                                unselectedIconColor = MaterialTheme.colorScheme.onPrimary,
                                unselectedTextColor = MaterialTheme.colorScheme.onPrimary,
                            ),
                        )
                    }
                }
            }
            else -> {
                // Callers of this branch must pass a RowScope so each item can take an equal share
                // of the row width through weight(1f).
                val row = scope as RowScope
                // Unlike the rail branch, items here have no fixed width and no single-line
                // ellipsis limit, and they leave alwaysShowLabel at its default.
                screens.forEachIndexed { index, screen ->
                    NavigationRailItem(
                        selected = selectedTab.intValue == index,
                        onClick = remember(index, selectedTab, mainViewModel, navController, screen) {
                            // Variant 2 acts the same as variant 1 here: a click on the already
                            // selected index is ignored.
                            MainScreenTabAction(
                                index,
                                mainViewModel,
                                navController,
                                screen,
                                selectedTab,
                                2,
                            )
                        },
                        icon = {
                            Icon(
                                imageVector = screen.icon,
                                modifier = Modifier.size(24.dp),
                                contentDescription = null,
                            )
                        },
                        modifier = with(row) { Modifier.weight(1f) },
                        label = {
                            Text(
                                text = stringResource(screen.title),
                            )
                        },
                        colors = NavigationRailItemDefaults.colors(
                            selectedIconColor = MaterialTheme.colorScheme.secondary,
                            selectedTextColor = MaterialTheme.colorScheme.secondary,
                            indicatorColor = if (isDarkTheme()) {
                                bottomBarItemColorDark
                            } else {
                                bottomBarItemColor
                            },
                            unselectedIconColor = MaterialTheme.colorScheme.onPrimary,
                            unselectedTextColor = MaterialTheme.colorScheme.onPrimary,
                        ),
                    )
                }
            }
        }
    }
}
