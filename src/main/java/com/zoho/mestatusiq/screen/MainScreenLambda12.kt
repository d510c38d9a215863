/*
 * Draws one part of a bottom-bar item for a screen, either its title as text or its icon depending
 * on kind. An item counts as selected when the shared state's intValue equals its index. Writing a
 * new index into that state therefore restyles every item that shares it on the next
 * recomposition. Kinds 0, 3 and any value above 4 draw text, and kinds 1, 2 and 4 draw the icon.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.navigation.BottomBarScreen

/**
 * screen supplies the title and icon, index is this item's position, and state holds the selected
 * index that is shared across items.
 */
internal class MainScreenLambda12(
    private val screen: BottomBarScreen,
    private val index: Int,
    private val state: MutableIntState,
    private val kind: Int
) {
    /**
     * Must run inside composition. Reading state.intValue here subscribes this call to the state,
     * so it recomposes when the selection changes.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 pads the title by 16 dp on each side and keeps the default font size and
            // weight.
            0 -> {
                // The selected tab uses the secondary colour, the others onPrimary.
                val color = if (state.intValue == index) {
                    MaterialTheme.colorScheme.secondary
                } else {
                    MaterialTheme.colorScheme.onPrimary
                }
                Text(
                    text = screen.title,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = color
                )}
            1 -> {
                val color = if (state.intValue == index) {
                    MaterialTheme.colorScheme.secondary
                } else {
                    MaterialTheme.colorScheme.onPrimary
                }
                // The title also serves as the icon's content description for accessibility
                // services.
                Icon(
                    painter = painterResource(screen.icon),
                    contentDescription = screen.title,
                    tint = color
                )
            }
            2 -> {
                // Kind 2 fixes the icon at 28 dp square instead of the default size.
                val modifier = Modifier.size(28.dp)
                val color = if (state.intValue == index) {
                    MaterialTheme.colorScheme.secondary
                } else {
                    MaterialTheme.colorScheme.onPrimary
                }
                Icon(
                    painter = painterResource(screen.icon),
                    contentDescription = screen.title,
                    modifier = modifier,
                    tint = color
                )
            }
            3 -> {
                val color = if (state.intValue == index) {
                    MaterialTheme.colorScheme.secondary
                } else {
                    MaterialTheme.colorScheme.onPrimary
                }
                // For example, with index 2 a state value of 2 gives a bold secondary-coloured
                // label and any other value gives a normal onPrimary one. maxLines = 1 stops long
                // titles from wrapping.
                Text(
                    text = screen.title,
                    color = color,
                    fontSize = 12.sp,
                    fontWeight = if (state.intValue == index) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 1
                )
            }
            4 -> {
                val color = if (state.intValue == index) {
                    MaterialTheme.colorScheme.secondary
                } else {
                    MaterialTheme.colorScheme.onPrimary
                }
                Icon(
                    painter = painterResource(screen.icon),
                    contentDescription = screen.title,
                    tint = color
                )
            }
            else -> {
                // Any kind above 4 draws the same 12 sp label as kind 3.
                val color = if (state.intValue == index) {
                    MaterialTheme.colorScheme.secondary
                } else {
                    MaterialTheme.colorScheme.onPrimary
                }
                Text(
                    text = screen.title,
                    color = color,
                    fontSize = 12.sp,
                    fontWeight = if (state.intValue == index) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 1
                )}
        }
    }
}
