/*
 * Draws one of three analytics setting cards, each a column holding a control row and a gray
 * description row. The switch or checkbox shows state.value. On change it hands the new value to
 * AnalyticsScreenKtExternalSyntheticLambda11, built with the same state, the same three refs and
 * the same classId. So cards 0, 1 and any other value map to setTracking positions one, two and
 * three. That handler writes ownTracking and reads the two other refs. p1 is never read.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isDarkTheme
import kotlin.jvm.internal.Ref

// Analytics setting cards (usage stats, crash reports, email); classId selects the card.
public final class AnalyticsScreenKtExternalSyntheticLambda6(
    val state: MutableState<Boolean>,
    val ownTracking: Ref.BooleanRef,
    val firstOther: Ref.BooleanRef,
    val secondOther: Ref.BooleanRef,
    val classId: Int
) {

    /**
     * classId 0 is the usage-stats card, 1 the crash card, and any other value the email card.
     */
    @Composable
    operator fun invoke(p1: Any?) {
        // The bare Modifier is kept so the crash card's description row and the email description
        // padding start from an empty modifier.
        val modifierCompanion = Modifier
        when (classId) {
            0 -> {
                // All four sides get 16 dp here, unlike the email card, which pads only
                // vertically.
                val modifier = modifierCompanion.padding(16.dp)
                Column(modifier, Arrangement.Top, Alignment.Start) {
                    val fillMaxWidth = Modifier.fillMaxWidth()
                    val centerVertically = Alignment.CenterVertically
                    val spaceBetween = Arrangement.SpaceBetween
                    // SpaceBetween puts the title at the start edge of the full-width row and the
                    // switch at its end edge.
                    Row(fillMaxWidth, spaceBetween, centerVertically) {
                        val title = stringResource(R.string.apptics_settings_stats_title)
                        val titleSp = 18.sp
                        val weight = FontWeight.Normal
                        Text(title, color = MaterialTheme.colorScheme.onPrimary, fontSize = titleSp,
                                fontWeight = weight, textAlign = TextAlign.Start)
                        val toggleState = state
                        // Reading state.value during composition makes this row recompose when the
                        // handler writes a new value.
                        val checked = toggleState.value
                        val checkedColor = colorResource(R.color.appColor)
                        // In light theme the track is grey_line_color at 60% alpha, and in dark
                        // theme it is plain black. The unchecked track below uses the same rule,
                        // so the track color does not change with the checked state.
                        val checkedTrackColor = if (!isDarkTheme()) colorResource(R.color.grey_line_color).copy(alpha = 0.6f) else Color.Black
                        val uncheckedColor = colorResource(R.color.grey)
                        val uncheckedTrackColor = if (!isDarkTheme()) colorResource(R.color.grey_line_color).copy(alpha = 0.6f) else Color.Black
                        // The unchecked border is transparent, so no outline shows in the off
                        // position; only the thumb colors differ between the two states.
                        val colors = SwitchDefaults.colors(checkedThumbColor = checkedColor, checkedTrackColor = checkedTrackColor,
                                uncheckedThumbColor = uncheckedColor, uncheckedTrackColor = uncheckedTrackColor,
                                uncheckedBorderColor = Color.Transparent)
                        // A new handler object with classId 0 is built for each change, so the new
                        // value lands in the first setTracking position.
                        Switch(checked,
                                { AnalyticsScreenKtExternalSyntheticLambda11(toggleState, ownTracking, firstOther, secondOther, 0).invoke(it) },
                                enabled = true, colors = colors)
                    }
                    // The description row then follows as a sibling inside the column.
                    Row(fillMaxWidth, spaceBetween, centerVertically) {
                        val description = stringResource(R.string.apptics_settings_stats_desc)
                        val descSp = 14.sp
                        Text(description, color = Color.Gray, fontSize = descSp, fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start)
                    }
                }
            }
            // The crash card matches the stats card except for its strings, its handler classId of
            // 1 and its description row.
            1 -> {
                val modifier = modifierCompanion.padding(16.dp)
                Column(modifier, Arrangement.Top, Alignment.Start) {
                    val fillMaxWidth = Modifier.fillMaxWidth()
                    val centerVertically = Alignment.CenterVertically
                    Row(fillMaxWidth, Arrangement.SpaceBetween, centerVertically) {
                        val title = stringResource(R.string.apptics_settings_crash_title)
                        val titleSp = 18.sp
                        val weight = FontWeight.Normal
                        Text(title, color = MaterialTheme.colorScheme.onPrimary, fontSize = titleSp,
                                fontWeight = weight, textAlign = TextAlign.Start)
                        val toggleState = state
                        val checked = toggleState.value
                        val checkedColor = colorResource(R.color.appColor)
                        val checkedTrackColor = if (!isDarkTheme()) colorResource(R.color.grey_line_color).copy(alpha = 0.6f) else Color.Black
                        val uncheckedColor = colorResource(R.color.grey)
                        val uncheckedTrackColor = if (!isDarkTheme()) colorResource(R.color.grey_line_color).copy(alpha = 0.6f) else Color.Black
                        val colors = SwitchDefaults.colors(checkedThumbColor = checkedColor, checkedTrackColor = checkedTrackColor,
                                uncheckedThumbColor = uncheckedColor, uncheckedTrackColor = uncheckedTrackColor,
                                uncheckedBorderColor = Color.Transparent)
                        Switch(checked,
                                { AnalyticsScreenKtExternalSyntheticLambda11(toggleState, ownTracking, firstOther, secondOther, 1).invoke(it) },
                                enabled = true, colors = colors)
                    }
                    // Unlike in the stats card, this description row does not fill the width and
                    // uses Start and Top, so it sizes to its text.
                    Row(modifierCompanion, Arrangement.Start, Alignment.Top) {
                        val description = stringResource(R.string.apptics_settings_crash_desc)
                        val descSp = 14.sp
                        Text(description, color = Color.Gray, fontSize = descSp, fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start)
                    }
                }
            }
            else -> {
                val spacing = 16.dp
                // Only vertical padding, so the email card column gets 16 above and below.
                val modifier = modifierCompanion.padding(vertical = spacing)
                Column(modifier, Arrangement.Top, Alignment.Start) {
                    val fillMaxWidth = Modifier.fillMaxWidth()
                    val centerVertically = Alignment.CenterVertically
                    val start = Arrangement.Start
                    // With Arrangement.Start and the checkbox placed first, the box comes before
                    // the title, the reverse of the switch cards.
                    Row(fillMaxWidth, start, centerVertically) {
                        val toggleState = state
                        val checked = toggleState.value
                        val gray = Color.Gray
                        // The checkmark is white in both themes, and the unchecked box outline is
                        // gray.
                        val colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.appColor),
                                uncheckedColor = gray, checkmarkColor = Color.White)
                        // classId 2 routes the new value to the third setTracking position.
                        Checkbox(checked,
                                { AnalyticsScreenKtExternalSyntheticLambda11(toggleState, ownTracking, firstOther, secondOther, 2).invoke(it) },
                                colors = colors)
                        // The title follows the checkbox in the same row and gets the same 18 sp
                        // normal style as the switch cards' titles.
                        val title = stringResource(R.string.apptics_settings_email_title)
                        val titleSp = 18.sp
                        val weight = FontWeight.Normal
                        Text(title, color = MaterialTheme.colorScheme.onPrimary, fontSize = titleSp,
                                fontWeight = weight, textAlign = TextAlign.Start)
                    }
                    // The description gets 16 on each horizontal side.
                    Row(modifierCompanion.padding(horizontal = spacing), start, Alignment.Top) {
                        // This text sits inside the 16 dp horizontal padding, so it is inset from
                        // the column edges, while the checkbox row above has no horizontal
                        // padding.
                        Text(stringResource(R.string.apptics_settings_email_desc),
                                color = Color.Gray, fontSize = 14.sp, fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start)
                    }
                }
            }
        }
    }
}
