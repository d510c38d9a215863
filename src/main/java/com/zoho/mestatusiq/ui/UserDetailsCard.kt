package com.zoho.mestatusiq.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.R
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

// The signed-in user's picture, name and e-mail; a tap runs onClick.
@Composable
fun UserInformationSettingsComposable(model: SettingsViewModel?, onClick: () -> Unit) {
    val user = model?.oAuthUtil?.readUserData() ?: Util.getInstance(LocalContext.current).currentUser
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.profile), contentDescription = null, modifier = Modifier.size(48.dp))
        Column(Modifier.padding(start = 16.dp)) {
            Text(user?.displayName.orEmpty(), color = MaterialTheme.colorScheme.onPrimary)
            Text(user?.email.orEmpty(), color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f))
        }
    }
}
