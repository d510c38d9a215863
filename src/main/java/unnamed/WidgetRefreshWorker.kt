package unnamed

import android.content.Context
import android.util.Log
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
        WidgetUpdater.findPageById(context, widgetId)?.let { pageId ->
            try {
                // The page currently configured for this widget, compared below with the page of
                // the stored snapshot.
                val newPageId = (EntryPointLookup.fromApplication(context, WidgetEntryPoint::class.java) as AppComponent)
                    .widgetConfigProvider.get().pageIdFor(widgetId)
                val state = readWidgetState(context, pageId)
                val currentJson = state.get(StatusWidget.pageDataKey) as String?
                val current = ComponentFactory.fromJson(currentJson)
                // Clears the stored state when no snapshot exists or it belongs to another page.
                if (current == null || current.pageId != newPageId) {
                    updateWidgetState(context, pageId) { widgetState ->
                        widgetState.clear()
                    }
                }
                StatusWidget().update(context, pageId)
                StatusWidget().loadSnapshot(context, pageId, false, false)
            } catch (t: Throwable) {
                // Failures are logged and not rethrown, so the redraws below still run.
                Log.e("WidgetFlow", "post-configure refresh of $widgetId failed", t)
            }
        }

        // Redraw twice, two seconds apart.
        repeat(2) { i ->
            if (i > 0) delay(2_000L)
            // Each redraw is guarded separately, so a failed first attempt does not stop the
            // second.
            try {
                WidgetUpdater.refreshWidget(context)
            } catch (t: Throwable) {
                Log.e("WidgetFlow", "post-configure redraw failed", t)
            }
        }
    }
}
