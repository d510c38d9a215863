package com.zoho.mestatusiq.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.mestatusiq.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import unnamed.AppState
import unnamed.StatusPageDto
import unnamed.WidgetEntryPoint
import unnamed.WidgetPinState
import unnamed.WidgetRefreshWorker
import unnamed.WidgetRefresher
import unnamed.WidgetStatusRepository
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
            var pages by remember { mutableStateOf<List<StatusPageDto>?>(null) }
            var failed by remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                runCatching { getRepository().statusPages() }
                    .onSuccess { pages = it }
                    .onFailure { failed = true }
            }
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.widget_config_title), style = MaterialTheme.typography.titleLarge)
                        Text(stringResource(R.string.widget_config_subtitle), modifier = Modifier.padding(bottom = 12.dp))
                        val list = pages
                        when {
                            failed -> Text(stringResource(R.string.widget_toast_failed))
                            list == null -> Text(stringResource(R.string.widget_config_loading))
                            else -> LazyColumn {
                                items(list) { page ->
                                    Text(
                                        text = page.getDisplayName() ?: page.getStatusPageId().orEmpty(),
                                        modifier = Modifier.fillMaxWidth()
                                            .clickable { choose(widgetId, page) }
                                            .padding(vertical = 14.dp),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Binds the page to the widget, draws it and hands the id back to the launcher. */
    fun choose(widgetId: Int, page: StatusPageDto) {
        val pageId = page.getStatusPageId() ?: return
        entryPoint.pageStore().assign(widgetId, pageId, AppState.session.accountId, null, page.getDisplayName().orEmpty())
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
