/*
 * Renders one of six composables chosen by variant. Each branch casts the untyped constructor
 * fields to the types it needs, so a field's meaning depends on the variant. Variants 0 to 4 draw
 * app screen parts. Any other variant draws the widget body, which merges the status saved in
 * Glance preferences with live state, decides whether a refresh is running, and builds the
 * widget's intents and click action.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceTheme
import androidx.glance.currentState
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity

/**
 * The generic function types and State<WidgetStatus> cannot be checked at runtime, so those casts
 * fail only when the value is first used.
 */
@Suppress("UNCHECKED_CAST")
class WidgetComposable(
    private val variant: Int,
    private val onAction: Any?,
    private val state: Any?,
    private val accountInfo: Any?,
    private val session: Any?,
    private val expanded: Boolean,
    private val payload: Any?,
) {
    @Composable
    fun render() {
        // Only one branch runs per composition, and a negative or out-of-range variant falls
        // through to the widget body.
        when (variant) {
            0 -> renderActionButtons()
            1 -> renderPageTopBar()
            2 -> renderPageScreen()
            3 -> renderDetailTopBar()
            4 -> renderFormField()
            else -> renderWidgetBody()
        }
    }

    @Composable
    private fun renderActionButtons() {
        val viewModel = state as ScreenViewModel
        val onDismiss = onAction as () -> Unit
        val context = payload as Context
        val linkOpener = accountInfo as LinkOpener
        val navigator = session as ScreenNavigator
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The handler is remembered with viewModel and onDismiss as keys, so it is rebuilt
            // only when one of them changes. All elevations are zero and the container is
            // transparent, which leaves only the faint onPrimary border.
            Button(
                onClick = remember(viewModel, onDismiss) { DismissClickHandler(viewModel, onDismiss) },
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    disabledElevation = 0.dp,
                ),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.09f)),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            ) { DismissButtonLabel() }
            // The handler also has expanded as a key, so toggling it rebuilds the handler.
            // weight(1f) gives this button the row width left after the dismiss button and the 16
            // dp gaps.
            Button(
                onClick = remember(context, linkOpener, navigator, viewModel, expanded) {
                    ConfirmClickHandler(context, linkOpener, navigator, viewModel, expanded)
                },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary,
                    contentColor = colorResource(R.color.white),
                ),
            ) { ConfirmButtonLabel() }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun renderPageTopBar() {
        val onBack = onAction as () -> Unit
        val linkOpener = accountInfo as LinkOpener
        val navigator = session as ScreenNavigator
        val pageKey = payload as String
        val viewModel = state as ScreenViewModel
        // One colour choice drives both the background modifier and the bar colours so they match.
        // The zero window insets below stop the bar from padding itself for system bars.
        val barColor = if (prefersPrimaryTopBar()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        }
        TopAppBar(
            title = { PageTopBarTitle() },
            modifier = Modifier.background(barColor),
            navigationIcon = { PageNavigationIcon(onBack) },
            actions = { PageTopBarActions(linkOpener, navigator, pageKey, viewModel, expanded) },
            windowInsets = WindowInsets(0, 0, 0, 0),
            colors = topBarColors(barColor),
        )
    }

    @Composable
    private fun renderPageScreen() {
        // In this variant, accountInfo carries the screen's UI state and onAction is the screen's
        // callback.
        PageScreen(
            session as ScreenNavigator,
            payload as String,
            state as ScreenViewModel,
            accountInfo as ScreenUiState,
            expanded,
            onAction as () -> Unit,
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun renderDetailTopBar() {
        val onBack = onAction as () -> Unit
        val navigator = session as ScreenNavigator
        val pageKey = payload as String
        val detailKey = accountInfo as String
        val viewModel = state as ScreenViewModel
        // The link opener comes from the composition local here because accountInfo holds the
        // detail key in this variant. Unlike the page bar, this bar keeps its default window
        // insets.
        val linkOpener = LocalLinkOpener.current
        val barColor = if (prefersPrimaryTopBar()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        }
        val containerColor = if (prefersPrimaryTopBar()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        }
        TopAppBar(
            title = { DetailTopBarTitle() },
            modifier = Modifier.background(barColor),
            navigationIcon = { DetailNavigationIcon(onBack) },
            actions = { DetailTopBarActions(linkOpener, navigator, pageKey, detailKey, viewModel, expanded) },
            colors = topBarColors(containerColor),
        )
    }

    @Composable
    private fun renderFormField() {
        // Here state is the field's text, onAction receives String values and payload is a further
        // String.
        FormField(
            state as String,
            onAction as (String) -> Unit,
            payload as String,
            expanded,
            accountInfo as FieldOptions,
            session as FieldStyle,
        )
    }

    @Composable
    private fun renderWidgetBody() {
        val statusState = state as State<WidgetStatus>
        // A null widgetId means no configure intent is built, and the sign-in and page URIs use 0
        // as the id.
        val widgetId = onAction as Int?
        val context = payload as Context
        val widget = accountInfo as StatusWidget
        val sizeInfo = session as WidgetSizeInfo
        val prefs = currentState<Preferences>()
        // This is the status saved in the widget's Glance preferences. It may be null, in which
        // case the live value from statusState is used throughout.
        val stored = WidgetStatus.parse(prefs[StatusWidget.statusJsonKey])
        var current = statusState.value
        // A missing start time reads as 0, which makes the elapsed time huge, so the flag is
        // ignored. For example, a refresh started 30000 ms ago counts as running, one started
        // 61000 ms ago does not.
        val refreshStartedAt = prefs[StatusWidget.refreshStartedAtKey] ?: 0L
        // A refresh flag only counts for one minute after the refresh started.
        val isRefreshing = prefs[StatusWidget.refreshingKey] == true &&
            System.currentTimeMillis() - refreshStartedAt < 60000L
        // pageId prefers the stored value even when stored fails the replacement check below, so
        // it can differ from current.pageId.
        val pageId = stored?.pageId ?: current.pageId
        // && binds tighter than ||. stored wins if its page name is set, or if current has no page
        // name and stored has an account id. For example, a blank stored name with a set account
        // and a blank current name picks stored.
        if (stored != null &&
            (!stored.pageName.isBlank() || current.pageName.isBlank() && !stored.accountZuid.isBlank())
        ) {
            current = stored
        }
        val accountZuid = current.accountZuid
        // This intent is built only when there is a widget id, which goes into both the data URI
        // and the appWidgetId extra.
        val configIntent = if (widgetId != null) {
            Intent(context, StatusIqWidgetConfigActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse("statusiq://configure/$widgetId"))
                .putExtra("appWidgetId", widgetId)
        } else {
            null
        }
        // Branch order matters. A stored not_signed_in status opens sign-in even when the page id
        // is blank. Otherwise a blank page id with a widget id opens configuration, and anything
        // else opens the page.
        val launchIntent = if (stored?.authStatus == "not_signed_in") {
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse("statusiq://signin/${widgetId ?: 0}"))
        } else if (pageId.isBlank() && widgetId != null) {
            Intent(context, StatusIqWidgetConfigActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("appWidgetId", widgetId)
        } else {
            // Besides the URI, this intent carries the page id and account id as extras and passes
            // current to StatusWidget.attachStatus.
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse("statusiq://page/$pageId/${widgetId ?: 0}"))
                .putExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID", pageId)
                .putExtra("com.zoho.mestatusiq.widget.EXTRA_ACCOUNT_ZUID", accountZuid)
                .also { StatusWidget.attachStatus(it, current) }
        }
        // This is the same test as the configuration branch. But when signed out with a blank page
        // id it launches the sign-in intent, because launchIntent took the first branch.
        val onClick = if (pageId.isBlank() && widgetId != null) {
            remember(launchIntent) { LaunchIntentAction(launchIntent) }
        } else {
            remember(widget, context, pageId, accountZuid, current, widgetId) {
                OpenPageAction(widget, context, pageId, accountZuid, current, widgetId)
            }
        }
        GlanceTheme(colors = StatusWidget.widgetColors) {
            StatusWidgetContent(stored, isRefreshing, widget, sizeInfo, expanded, launchIntent, onClick, configIntent)
        }
    }
}
