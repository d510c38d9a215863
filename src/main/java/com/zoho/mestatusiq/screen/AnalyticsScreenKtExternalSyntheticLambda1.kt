package com.zoho.mestatusiq.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import java.util.Locale

// Screen and card content lambdas; classId selects which one runs.
public final class AnalyticsScreenKtExternalSyntheticLambda1(
    val controller: NavHostController,
    val scanNowOrOnline: Boolean,
    val classId: Int
) {

    /**
     * This constructor always sets classId to 0, so instances built through it run the analytics
     * screen body.
     */
    constructor(scanNow: Boolean, controller: NavHostController) : this(controller, scanNow, 0)

    /**
     * Only the screen body reads p1, as the padding.
     */
    @Composable
    operator fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                // Analytics screen body with back handling
                val paddingValues = p1 as PaddingValues
                AnalyticsScreen(paddingValues, scanNowOrOnline)
                val navController = controller
                // With enabled = false the handler does not take back presses; the screen's own
                // back arrow leaves it.
                BackHandler(false) { navController.popBackStack() }
            }
            1 -> {
                // Privacy card
                val spacing = 16.dp
                // Only top and bottom get 16; start and end keep their defaults.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = spacing, bottom = spacing),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val onPrimary = MaterialTheme.colorScheme.onPrimary
                    // Locale.ROOT keeps the uppercased title independent of the device locale, so
                    // locale-specific case rules cannot alter it.
                    val title = stringResource(R.string.privacy).uppercase(Locale.ROOT)
                    val sp = 16.sp
                    val weight = FontWeight.Bold
                    // Top and end keep their defaults, so the title gets 16 at the start and 16 at
                    // the bottom.
                    Text(title, Modifier.padding(start = spacing, bottom = spacing),
                            color = onPrimary, fontSize = sp, fontWeight = weight)
                    val painter = painterResource(R.drawable.ic_privacy_policy)
                    val navController = controller
                    val enabled = scanNowOrOnline
                    // Both rows share the same controller and enabled flag.
                    SettingsPageRow(painter, R.string.privacy_policy, navController, enabled, false)
                    Spacer(Modifier.height(spacing))
                    SettingsPageRow(painterResource(R.drawable.ic_terms_of_services),
                            R.string.terms, navController, enabled, false)
                }
            }
            // The about card has the same layout as the privacy card; only the title, icons and
            // strings differ.
            2 -> {
                // About card
                val spacing = 16.dp
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = spacing, bottom = spacing),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val onPrimary = MaterialTheme.colorScheme.onPrimary
                    val title = stringResource(R.string.about).uppercase(Locale.ROOT)
                    val sp = 16.sp
                    val weight = FontWeight.Bold
                    Text(title, Modifier.padding(start = spacing, bottom = spacing),
                            color = onPrimary, fontSize = sp, fontWeight = weight)
                    val painter = painterResource(R.drawable.ic_feedback)
                    val navController = controller
                    val enabled = scanNowOrOnline
                    SettingsPageRow(painter, R.string.feedback, navController, enabled, false)
                    Spacer(Modifier.height(spacing))
                    SettingsPageRow(painterResource(R.drawable.ic_about_us),
                            R.string.about_us, navController, enabled, false)
                }
            }
            else -> {
                // Manage account card
                // This card holds a single row, so it needs no title or spacer. It is the only row
                // here passing true as the fifth argument.
                val spacing = 16.dp
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = spacing, bottom = spacing),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SettingsPageRow(painterResource(R.drawable.ic_manage_account),
                            R.string.manage_account, controller, scanNowOrOnline, true)
                }
            }
        }
    }
}
