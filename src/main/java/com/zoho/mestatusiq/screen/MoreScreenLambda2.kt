/*
 * Renders one of two composable contents sharing a NavHostController. With classId 0 it draws a
 * full-width column holding a single settings row that navigates to "settings_screen" when tapped.
 * Any other id renders AboutView with padding taken from the argument. The argument is typed Any
 * and is only cast in the second branch, so it is ignored for id 0, but for other ids it must be a
 * PaddingValues.
 */
package com.zoho.mestatusiq.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R

class MoreScreenLambda2(private val controller: NavHostController, private val classId: Int) {
    // Card content (classId 0) or about screen content (any other classId)
    @Composable
    operator fun invoke(argument: Any) {
        when (classId) {
            0 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The interaction source is remembered so the same instance survives
                    // recomposition; together with indication = null below, tapping the row shows
                    // no ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    Row(
                        modifier = Modifier
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // Each tap pushes another "settings_screen" entry; no navOptions
                                // are given, so nothing stops the same destination from being
                                // added more than once.
                                controller.navigate("settings_screen")
                            }
                            .padding(vertical = 5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon is fixed at 24 by 24 dp after a 16 dp start inset, and it is
                        // tinted onPrimary to match the text colour.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_settings),
                            contentDescription = stringResource(R.string.app_settings),
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .width(24.dp)
                                .height(24.dp),
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                        // The text is the row's only weighted child, so weight 3f gives it all the
                        // width left after the icon, whatever the number.
                        Text(
                            text = stringResource(R.string.app_settings), modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .weight(3f), color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 16.sp, fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
            else -> {
                // This cast throws ClassCastException if a caller passes anything other than
                // PaddingValues for a non-zero classId.
                val paddingValues = argument as PaddingValues
                AboutView(paddingValues)
                BackHandler(enabled = false) { controller.popBackStack() }
            }
        }
    }
}
