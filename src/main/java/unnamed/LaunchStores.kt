package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// The launch requests that MainActivity.handleLaunchIntent reads from widget, shortcut, tile and
// push intents, kept for the screens that act on them.

/** The status page (and widget record) that a widget tap asked for. */
class SelectedPageStore {
    val pageId = MutableStateFlow<String?>(null)
    val recordChannel = MutableStateFlow<RecordLaunchRequest?>(null)
}

/** The pending shortcut or tile launch; reset() drops it. */
class StatusPageSelector {
    val shortcutChannel = MutableStateFlow<ShortcutLaunch?>(null)
    val shortcutState: StateFlow<ShortcutLaunch?> = shortcutChannel.asStateFlow()

    fun reset() {
        shortcutChannel.value = null
    }
}

/** The account (and customer) a launch intent was made for. */
class AccountLaunchRequest {
    val state = MutableStateFlow(false)
    val pageChannel = MutableStateFlow<PageState?>(null)
    val flag = MutableStateFlow(false)
}

data class PageState(
    val zuid: String,
    val customerId: String,
    val customerName: String,
    val isBusinessUnit: Boolean,
)

/** The widget section a record row comes from. */
enum class RecordKind { ACTIVE, ONGOING, SCHEDULED }

data class RecordLaunchRequest(
    val recordId: String,
    val kind: RecordKind,
    val pageId: String?,
    val beganAt: String?,
)

/** A pending launch; its time makes each launch a distinct value. */
data class LaunchState(@JvmField val message: String?, @JvmField val timestamp: Long)
