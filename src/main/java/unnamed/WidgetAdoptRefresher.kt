/*
 * Walks every registered WidgetContent widget and resolves the state of each one that has no
 * pending entry. A widget whose id lookup throws is skipped without logging. A failed resolve is
 * logged as a warning and the loop moves on. Any other exception ends the pass with a single error
 * log instead of leaving refresh.
 */
package unnamed

import android.content.Context
import android.util.Log

class WidgetAdoptRefresher(private val context: Context) {

    suspend fun refresh() {
        try {
            val provider = WidgetContent()
            val registry = WidgetRegistry(context)
            val pending = ActionBarHost.entryPoint(context, EntryPoint::class.java).pendingProvider().get()

            val allWidgets = registry.fetch(WidgetContent::class.java)
            for (widget in allWidgets) {
                val widgetId = try {
                    registry.widgetIdOf(widget)
                } catch (e: Exception) {
                    continue
                }

                // Widgets that already have a pending entry are left untouched in this pass.
                if (pending.get(widgetId) == null) {
                    try {
                        provider.resolveWidgetState(context, widget, true, false)
                    } catch (e: Exception) {
                        Log.w("WidgetFlow", "adopt refresh failed for widget $widgetId", e)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("WidgetFlow", "adopt pass failed", e)
        }
    }
}
