package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

/** Collects the session's updates with a [WidgetUpdateCollector]. */
internal suspend fun CoroutineScope.collectWidgetUpdates(
    session: WidgetSession,
    renderer: WidgetRenderer,
    events: MutableSharedFlow<Any?>,
    context: Context,
    options: RenderOptions,
    sizeSpec: SizeSpec,
    callback: UpdateCallback,
) {
    // Mutable holder shared with the collector, seeded from the session.
    val latest = Ref.ObjectRef<Any?>()
    // The collector reads and replaces this holder, so it starts from the session's initial state.
    latest.element = session.initialState
    val updates = session.updates
    // collectLatest cancels the collector's work for an update once a newer one arrives.
    updates.collectLatest(
        WidgetUpdateCollector(renderer, session, latest, events, context, options, sizeSpec, callback, this)
    )
}
