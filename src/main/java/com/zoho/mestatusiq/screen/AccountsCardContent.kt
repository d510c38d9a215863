/*
 * Renders the list of signed-in accounts as a composable lambda that a caller runs inside its own
 * column, one tappable row per account. The row list comes from the shared accountsState, which
 * the lambda reloads from Util whenever the settings view model's removal flow emits. Tapping a
 * row or its remove icon does not change state directly: it builds a MoreScreenAccountLambda or
 * MoreScreenLambda20 from the row's user and the shared mutable states and invokes it immediately.
 * isRemoveMode, owned by the caller, decides whether each row ends with a remove icon or, for the
 * active account only, a tick.
 */
package com.zoho.mestatusiq.screen

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.getRoleFromID
import com.zoho.mestatusiq.util.getZuid
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Content of the accounts card: one row per signed-in account with its avatar, name, e-mail
 * and role, followed by a remove icon in remove mode or a tick on the active account.
 */
class AccountsCardContent(
    private val accountsState: MutableState<List<UserData?>?>,
    private val activity: AppCompatActivity,
    private val coroutineScope: CoroutineScope,
    private val switchingState: MutableState<Boolean>,
    private val settingsViewModel: SettingsViewModel,
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel,
    private val isRemoveMode: MutableState<Boolean>,
    private val accountToRemove: MutableState<UserData?>,
    private val showRemoveDialog: MutableState<Boolean>,
) {

    /**
     * Because this is an extension lambda on ColumnScope, it must be called from inside a Column.
     * The LaunchedEffect is keyed on the collected removal state, so it runs on first composition
     * with the initial START value and again only when a different value arrives. Until the first
     * reload fills accountsState, a null list draws nothing.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        // Each report of a removal reads the signed-in accounts again, so a removed one leaves
        // the card.
        val removeUserState = settingsViewModel.removeUserFlow.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
        LaunchedEffect(removeUserState.value) { accountsState.value = Util.getInstance(activity).getAllSignedInUsers() }
        val accounts = accountsState.value
        if (accounts != null) {
            // Wrapping the rows in their own scroll state lets a long account list scroll inside
            // the card.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(top = 8.dp, bottom = 8.dp)
            ) {
                // Each user in the list gets exactly one row. Every step below expects a non-null
                // user: the !! on the zuid throws if the list holds a null entry.
                for (user in accounts) {
                    // indication = null removes the ripple, so a tap gives no visual feedback
                    // before the account lambda runs.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // The lambda object is created and invoked inside the click
                                // handler, so it sees the row's user at tap time, not at
                                // composition.
                                MoreScreenAccountLambda(
                                    user,
                                    activity,
                                    coroutineScope,
                                    settingsViewModel,
                                    navController,
                                    switchingState,
                                    mainViewModel
                                ).invoke()
                            }
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The three weights add up to 0.95, and the whole row width is split in
                        // that proportion. The avatar takes 0.15/0.95, about 16%, the text column
                        // about 74%, and the trailing icon about 10%.
                        Column(modifier = Modifier.weight(0.15f)) {
                            // The avatar painter comes from the settings view model keyed by the
                            // zuid, and the image crops it to a 40dp square with 5dp rounded
                            // corners.
                            val userIcon = getUserIcon(settingsViewModel, user?.zuid!!)
                            Image(
                                painter = userIcon,
                                contentDescription = "",
                                modifier = Modifier
                                    .size(40.dp, 40.dp)
                                    .clip(RoundedCornerShape(5.dp)),
                                alignment = Alignment.TopStart,
                                contentScale = ContentScale.Crop
                            )
                        }
                        Column(
                            modifier = Modifier.weight(0.7f),
                            verticalArrangement = Arrangement.Center
                        ) {
                            // The active account's name is highlighted
                            val nameColor = if (user?.zuid == currentAccountZuid()) {
                                MaterialTheme.colorScheme.secondary
                            } else {
                                MaterialTheme.colorScheme.onPrimary
                            }
                            // The weight is ExtraBold whether or not the row is the active
                            // account.
                            val nameWeight = if (user?.zuid == currentAccountZuid()) {
                                FontWeight.ExtraBold
                            } else {
                                FontWeight.ExtraBold
                            }
                            // A null name is shown as the literal text "null", because toString on
                            // a null String? returns "null". The e-mail line below behaves the
                            // same way.
                            Text(
                                text = user?.displayName.toString(),
                                color = nameColor,
                                fontSize = 16.sp,
                                fontWeight = nameWeight
                            )
                            Text(
                                text = user?.email.toString(),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // The role comes from the account details stored under the user's zuid
                            var role = ""
                            // Worked example: if the stored details are {"roleId":"3"}, getString
                            // gives "3" and toInt gives 3, which getRoleFromID turns into the
                            // label. A stored value equal to the text "null" leaves the role
                            // empty. A missing roleId key, or a non-numeric one, throws while
                            // composing.
                            if (user != null) {
                                val zuid = user.zuid
                                val details = settingsViewModel.zPreferenceUtil.readValueFromPreferences(zuid, null)
                                val json = if (details != "null") JSONObject(details) else null
                                if (json != null) {
                                    val roleId = json.getString("roleId")
                                    if (roleId != null) {
                                        role = getRoleFromID(roleId.toInt())
                                    }
                                }
                            }
                            // The role line is always drawn, even when empty, so every row keeps
                            // the same text layout.
                            Text(
                                text = role,
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        Column(
                            modifier = Modifier.weight(0.1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.End
                        ) {
                            // In remove mode every row shows the remove icon, including the active
                            // account, and the tick is hidden.
                            if (isRemoveMode.value) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_remove),
                                    contentDescription = "Remove Account",
                                    modifier = Modifier
                                        .padding(top = 20.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // The unchecked cast passes the nullable
                                            // accountToRemove state as MutableState<UserData>.
                                            // Generics are erased at runtime, so the cast itself
                                            // never fails. The row's user, the dialog flag and the
                                            // 0 are handed to the lambda when the icon is tapped.
                                            @Suppress("UNCHECKED_CAST")
                                            MoreScreenLambda20(accountToRemove as MutableState<UserData>, user!!, showRemoveDialog, 0).invoke()
                                        },
                                    tint = colorResource(R.color.red)
                                )
                            } else {
                                // The tick compares against getZuid(), while the name colour
                                // compares against currentAccountZuid(). The two marks agree only
                                // when both sources return the same zuid.
                                if (user?.zuid == getZuid()) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_tick_mark),
                                        contentDescription = "",
                                        modifier = Modifier.padding(top = 20.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The instance lookup runs before the static read and its result is discarded. The method
     * returns null when IAMOAuth2SDKImpl holds no current user data, so no row's name is
     * highlighted unless that row's own zuid is also null.
     */
    private fun currentAccountZuid(): String? {
        Util.Companion.getInstance(activity)
        return IAMOAuth2SDKImpl.currentUserData?.zuid
    }
}
