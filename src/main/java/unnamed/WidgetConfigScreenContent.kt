package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.ProgressDialog
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity

/**
 * Composable body of the widget configuration screen. It builds a column holding a top bar and a
 * content column, and can add a loading dialog on top.
 */
class WidgetConfigScreenContent(
    val isAccountMode: Boolean,
    val isCustomerMode: Boolean,
    val activity: StatusIqWidgetConfigActivity,
    val selectedAccountState: MutableState<WidgetSettingsData?>,
    val accountsState: MutableState<List<Account2>?>,
    val selectedAccountIdState: MutableState<String?>,
    val loadingState: MutableState<LoadStatus?>,
    val onRetry: () -> Unit,
    val onSelectAccount: (Int, StatusPageDto, WidgetSettingsData?) -> Unit,
    // The pages the card lists (null while loading) and whether their load failed.
    val pagesState: MutableState<List<StatusPageDto>?>,
    val failedState: MutableState<Boolean>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        val isAccountMode = this.isAccountMode
        val selectedAccountState = this.selectedAccountState
        // Customer selection applies only outside account mode, in customer mode, while no
        // account is selected yet.
        val isCustomerSelection = !isAccountMode && this.isCustomerMode && selectedAccountState.value == null

        val accountsState = this.accountsState
        val accounts = accountsState.value
        // Only a loaded but empty list counts as no accounts. A null list, which means not
        // loaded yet, falls through to the normal content instead of the empty state.
        val noAccounts = accounts != null && accounts.isEmpty()

        // Linear search for the account whose zuid equals the selected id. The candidate is
        // null when nothing matches or the selected id is null.
        val selectedAccountIdState = this.selectedAccountIdState
        val selected = accountsState.value?.firstOrNull { it.zuid == selectedAccountIdState.value }
        if (selected != null) {
            // Label of the selected account; the result is not used
            val email = selected.email
            (if (email.isBlank()) selected.displayName else email).isBlank()
        }

        // Account mode takes priority over customer selection, which takes priority over the
        // default subtitle.
        val subtitleRes = if (isAccountMode) {
            R.string.widget_config_account_subtitle
        } else if (isCustomerSelection) {
            R.string.widget_config_customer_subtitle
        } else {
            R.string.widget_config_subtitle
        }
        val subtitle = stringResource(subtitleRes)
        val color = Color.Unspecified
        Column(modifier = Modifier.fillMaxSize()) {
            val loadingState = this@WidgetConfigScreenContent.loadingState
            // The title lambda reads the no-accounts, mode and loading values. The action slot
            // gets onRetry.
            TopAppBar(
                title = { WidgetConfigTitle(noAccounts, isAccountMode, isCustomerSelection, loadingState).invoke(currentComposer, 0) },
                actions = { activity.RetryAction(onRetry) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = color),
            )
            // The content column is padded by the window insets for the horizontal and bottom
            // sides, then by 16 on three sides and 0 on the top one.
            Column(
                modifier = Modifier.fillMaxSize()
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            ) {
                if (noAccounts) {
                    // The click action is rebuilt only when the activity instance changes.
                    val action = remember(activity) { { activity.openApp() } }
                    activity.EmptyState(action)
                } else {
                    activity.Subtitle(subtitle, null)
                    Spacer(Modifier.height(16.dp))
                    // The card fills the width and takes the remaining height through a weight
                    // of 1. In dark theme the container keeps the default color and gets a 1-wide
                    // border in the scheme border color. In light theme the container uses the
                    // card color and the border width is 0.
                    val containerColor = if (isDarkTheme()) color else MaterialTheme.colorScheme.primary
                    val borderWidth = if (isDarkTheme()) 1.dp else 0.dp
                    val borderColor = if (isDarkTheme()) MaterialTheme.colorScheme.tertiary else color
                    Card(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        shape = RoundedCornerShape(20.dp),
                        colors = CardDefaults.cardColors(containerColor),
                        border = BorderStroke(borderWidth, borderColor),
                    ) {
                        activity.PageList(pagesState, failedState, selectedAccountState, onSelectAccount)
                    }
                }
            }
        }
        // While the activity is pending, a loading dialog is shown. Its dismiss lambda is
        // remembered once, with no keys, so it is never rebuilt.
        if (activity.pending.value) {
            val loadingText = stringResource(R.string.loading)
            val onDismiss = remember { {} }
            ProgressDialog(loadingText, onDismiss)
        }
    }
}
