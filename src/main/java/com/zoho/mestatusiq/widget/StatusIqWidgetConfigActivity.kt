package com.zoho.mestatusiq.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Account2
import unnamed.WidgetConfigScreenContent
import unnamed.AppState
import unnamed.LoadStatus
import unnamed.StatusPageDto
import unnamed.WidgetSettingsData
import unnamed.WidgetEntryPoint
import unnamed.WidgetPinState
import unnamed.WidgetRefreshWorker
import unnamed.WidgetRefresher
import unnamed.WidgetStatusRepository
import unnamed.refreshWidgetContent
import unnamed.session

/**
 * The widget's configuration screen: lists the account's status pages and binds the chosen one
 * to the widget id the launcher passed.
 */
class StatusIqWidgetConfigActivity : ComponentActivity() {

    private val entryPoint by lazy { EntryPointAccessors.fromApplication(applicationContext, WidgetEntryPoint::class.java) }

    fun getRepository(): WidgetStatusRepository = entryPoint.statusRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val widgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, NO_ID) ?: NO_ID
        // Backing out leaves the widget unplaced.
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        if (widgetId == NO_ID) {
            finish()
            return
        }
        WidgetPinState.configuringWidgetId = widgetId
        setContent {
            // The account whose pages are listed, how the load of its customers stands, the
            // customer picked, and the pages: refreshWidgetContent loads the list from them.
            val accountState = remember { chosenAccount.apply { value = AppState.session.accountId } }
            val statusState = remember { mutableStateOf<LoadStatus?>(LoadStatus(hasBusinessUnits = AppState.session.isBuContext)) }
            val customerState = remember { mutableStateOf(sessionCustomer()) }
            val accountsState = remember { mutableStateOf<List<Account2>?>(null) }
            val pagesState = remember { mutableStateOf<List<StatusPageDto>?>(null) }
            val failedState = remember { mutableStateOf(false) }
            var attempt by remember { mutableStateOf(0) }
            LaunchedEffect(Unit) {
                accountsState.value = withContext(Dispatchers.IO) {
                    getRepository().tokenStore.signedInUsers().map { Account2(it.zuid, it.email.orEmpty(), it.displayName.orEmpty()) }
                }
            }
            LaunchedEffect(accountState.value, statusState.value, customerState.value, attempt) {
                failedState.value = false
                runCatching { refreshWidgetContent(this@StatusIqWidgetConfigActivity, AppState.session.accountId, accountState, statusState, customerState, pagesState) }
                    .onFailure { if (it is CancellationException) throw it; failedState.value = true }
            }
            val content = remember {
                WidgetConfigScreenContent(false, false, this, customerState, accountsState, accountState, statusState,
                    { pagesState.value = null; attempt++ }, ::choose, pagesState, failedState)
            }
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    content()
                }
            }
        }
    }

    /** Set while a picked page is being bound; the screen shows a loading dialog. */
    val pending = mutableStateOf(false)

    /** The account whose pages are listed; a picked page is stored under it. */
    private val chosenAccount = mutableStateOf<String?>(null)

    /** The top bar's action: loads the list again. */
    @Composable
    fun RetryAction(onRetry: () -> Unit) {
        IconButton(onClick = onRetry) { Icon(painterResource(R.drawable.ic_refresh), contentDescription = null) }
    }

    @Composable
    fun Subtitle(text: String, modifier: Modifier?) {
        Text(text, modifier = modifier ?: Modifier)
    }

    /** With no account signed in: the sign-in title, and a button that opens the app. */
    @Composable
    fun EmptyState(onSignIn: () -> Unit) {
        Button(onClick = onSignIn, modifier = Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.widget_config_sign_in)) }
    }

    /** Opens the app to sign in; the widget stays unplaced. */
    fun openApp() {
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    /** The card's list: the pages the account (or the customer picked) shows; a tap picks one. */
    @Composable
    fun PageList(
        pagesState: MutableState<List<StatusPageDto>?>,
        failedState: MutableState<Boolean>,
        customerState: MutableState<WidgetSettingsData?>,
        onSelect: (Int, StatusPageDto, WidgetSettingsData?) -> Unit,
    ) {
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, NO_ID)
        val list = pagesState.value
        when {
            failedState.value -> Text(stringResource(R.string.widget_toast_failed), modifier = Modifier.padding(16.dp))
            list == null -> Text(stringResource(R.string.widget_config_loading), modifier = Modifier.padding(16.dp))
            else -> LazyColumn {
                items(list) { page ->
                    Text(
                        text = page.getDisplayName() ?: page.getStatusPageId().orEmpty(),
                        modifier = Modifier.fillMaxWidth()
                            .clickable { onSelect(widgetId, page, customerState.value) }
                            .padding(horizontal = 16.dp, vertical = 14.dp),
                    )
                }
            }
        }
    }

    /** In a customer or business-unit session, the customer whose pages the widget shows. */
    fun sessionCustomer(): WidgetSettingsData? {
        val session = AppState.session
        if (!session.isCustomerContext && !session.isBuContext) return null
        val zaaid = session.customerZaaid.takeUnless { it.isBlank() } ?: return null
        return WidgetSettingsData(zaaid, session.settings.readValueFromPreferences("mc_customer_name", ""), session.isBuContext)
    }

    /** Binds the page to the widget, draws it and hands the id back to the launcher. */
    fun choose(widgetId: Int, page: StatusPageDto, customer: WidgetSettingsData?) {
        val pageId = page.getStatusPageId() ?: return
        pending.value = true
        entryPoint.pageStore().assign(widgetId, pageId, chosenAccount.value ?: AppState.session.accountId, customer, page.getDisplayName().orEmpty())
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        WidgetPinState.configuringWidgetId = null
        // The widget loads the new page and redraws after the screen closes.
        WidgetRefresher.scope.launch { WidgetRefreshWorker(applicationContext, widgetId).invoke(this) }
        finish()
    }

    override fun onDestroy() {
        if (isFinishing) WidgetPinState.configuringWidgetId = null
        super.onDestroy()
    }

    companion object {
        const val NO_ID = AppWidgetManager.INVALID_APPWIDGET_ID
    }
}

/** The configuration screen's title (WidgetConfigTitle picks its text). */
@Composable
fun TitleText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurface, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
}
