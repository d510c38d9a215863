package com.zoho.mestatusiq.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

// The signed-in user card of the settings screen (moved out of GeneralComposables.kt).

/**
 * model may be null and is forwarded unchanged, along with onClick, to
 * UserInformationSettingsComposable. The card adds no click handling of its own.
 */
@Composable
fun UserDetailsCard(
    model: SettingsViewModel?,
    onClick: () -> Unit
) {
    // Uses the same theme colours and 62dp elevation as NoDataComposable.
    Card(
        modifier = Modifier
            .padding(20.dp, 0.dp, 20.dp, 8.dp),
        shape = RoundedCornerShape(28.dp),
        colors = CardDefaults.cardColors(
            containerColor =
                if (isDarkTheme()) MaterialTheme.colorScheme.background
                else MaterialTheme.colorScheme.primary
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 62.dp,
            pressedElevation = 0.dp
        ),
        content = {
            UserInformationSettingsComposable(
                model = model,
                onClick = onClick
            )
        },
    )
}
