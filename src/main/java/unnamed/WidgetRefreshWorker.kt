/*
 * Refreshes one Glance widget after it is configured. If a page is found for the widget id, the
 * code clears the widget's stored state when the snapshot is missing or belongs to another status
 * page. It then updates the widget and loads a new snapshot. After that it redraws the widget
 * twice. Each stage catches its own failures and logs them, so the next stage still runs.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WidgetRefreshWorker(
    private val context: Context,
    private val widgetId: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the stored snapshot belongs to another page than the one now
        // configured for this widget, update the widget state first; then
        // update the widget and load a fresh snapshot.
        WidgetRefresher.findPageById(context, widgetId)?.let { pageId ->
            try {
                // Gets the page id now configured for this widget from pageStore through the Hilt
                // entry point.
                val newPageId = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java)
                    .pageStore().pageId(widgetId)
                val state = getAppWidgetState(context, PreferencesGlanceStateDefinition, pageId)
                val currentJson = state[WidgetContent.snapshotKey]
                val current = StatusWidgetSnapshot.fromJson(currentJson)
                // A null snapshot counts as stale, just like a snapshot whose statusPageId differs
                // from the newly configured page.
                if (current == null || current.statusPageId != newPageId) {
                    updateAppWidgetState(context, pageId) { widgetState ->
                        widgetState.clear()
                    }
                }
                WidgetContent().update(context, pageId)
                WidgetContent().loadSnapshot(context, pageId, false, false, false)
            } catch (t: Throwable) {
                Log.e("WidgetFlow", "post-configure refresh of $widgetId failed", t)
            }
        }

        // Redraw twice, two seconds apart.
        repeat(2) { i ->
            if (i > 0) delay(2_000L)
            // Each redraw attempt has its own try, so a failed first attempt does not stop the
            // second one.
            try {
                WidgetRefresher.refreshWidget(context, widgetId)
            } catch (t: Throwable) {
                Log.e("WidgetFlow", "post-configure redraw failed", t)
            }
        }
    }
}
