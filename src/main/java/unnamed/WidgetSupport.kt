package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.ui.graphics.Color
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.getZuid
import com.zoho.mestatusiq.util.isBU
import com.zoho.mestatusiq.util.isMSP
import com.zoho.mestatusiq.util.mspZaaid
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.widget.WidgetReconnectRefresh
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

// The widget's stores and helpers that WidgetContent, StatusIqWidgetReceiver and the config
// activity read; written from their calls.

/** The widget's width class; WidgetContent picks it from LocalSize. */
enum class WidgetLayout { COMPACT, CARD, LIST }

/** The customer (or business unit) a widget's page is shown for. */
data class WidgetSettingsData(val zaaid: String, val customerName: String, val isBu: Boolean)

/** How the configuration screen's load of an account's customers stands. */
data class LoadStatus(val loading: Boolean = false, val failed: Boolean = false, val hasBusinessUnits: Boolean = false)

/** A page the configuration screen parked for a widget: pageId|widgetId|parkedAt[|accountId]. */
data class ParkedPage(val pageId: String, val widgetId: Int, val parkedAt: Long, val accountId: String)

/** The widget id whose configuration screen is open, so no default page is written for it. */
object WidgetPinState {
    @Volatile
    var configuringWidgetId: Int? = null
}

object WidgetStatus {
    /** The statuses about the account rather than the data. */
    fun isAccountState(status: String?): Boolean =
        status == "other_account" || status == "unknown_account" || status == "signed_out" || status == "not_signed_in"
}

object Palette {
    val lightText = Color(0xFF1B1B1F)
    val darkText = Color(0xFFE4E2E6)
    val darkBackground = Color(0xFF1B1B1F)
    val lightWidgetBackground = Color(0xFFF7F8FA)
    val darkWidgetBackground = Color(0xFF24262B)
}

/** The signed-in session as the widget reads it (AppState.session), from the app's preferences. */
val AppState.session: WidgetSession
    get() = WidgetSession

object WidgetSession {
    val accountId: String get() = getZuid().orEmpty()
    val defaultPageId: String get() = getDefaultStatusPageId()
    val isCustomerContext: Boolean get() = isMSP()
    val isBuContext: Boolean get() = isBU()
    val customerZaaid: String get() = mspZaaid
    val settings get() = preferenceUtils
}

/** Counts the reconnect workers that are running. */
object WorkerCounter {
    val activeCount = AtomicInteger(0)
}

/** The widget's preferences: the page, account and customer each widget id shows. */
class WidgetPrefs(private val prefs: SharedPreferences) {
    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}

@Singleton
class PageStore @Inject constructor(@ApplicationContext context: Context) {
    val settings = WidgetPrefs(context.getSharedPreferences("statusiq_widget", Context.MODE_PRIVATE))
    val prefs get() = settings

    /** A blank value reads as no page. */
    fun pageId(widgetId: Int): String? = settings.getString("widget_status_page_id_$widgetId", "").takeUnless { it.isBlank() }

    fun accountId(widgetId: Int): String? = settings.getString("widget_status_page_zuid_$widgetId", "").takeUnless { it.isBlank() }

    fun save(widgetId: Int, pageId: String, accountId: String, binding: WidgetSettingsData? = null) {
        settings.putString("widget_status_page_id_$widgetId", pageId)
        settings.putString("widget_status_page_zuid_$widgetId", accountId)
        settings.putString("widget_status_page_zaaid_$widgetId", binding?.zaaid ?: "")
        settings.putString("widget_status_page_customer_$widgetId", binding?.customerName ?: "")
        settings.putBoolean("widget_status_page_bu_$widgetId", binding?.isBu ?: false)
    }

    fun assign(widgetId: Int, pageId: String, accountId: String, binding: WidgetSettingsData?, pageName: String) {
        save(widgetId, pageId, accountId, binding)
        settings.putString("widget_status_page_name_$widgetId", pageName)
    }

    /** Parks a page for a widget that the launcher has not bound yet. */
    fun park(widgetId: Int, pageId: String, accountId: String, binding: WidgetSettingsData?, pageName: String) {
        settings.putString("widget_status_page_park", "$pageId|$widgetId|${System.currentTimeMillis()}|$accountId")
        settings.putString("widget_status_page_park_zaaid", binding?.zaaid ?: "")
        settings.putString("widget_status_page_park_customer", binding?.customerName ?: "")
        settings.putBoolean("widget_status_page_park_bu", binding?.isBu ?: false)
        settings.putString("widget_status_page_park_page_name", pageName)
    }

    fun clearParked() {
        settings.putString("widget_status_page_park", "")
        settings.putString("widget_status_page_park_zaaid", "")
        settings.putString("widget_status_page_park_page_name", "")
    }

    fun removeWidget(widgetId: Int) {
        settings.putString("widget_status_page_id_$widgetId", "")
    }
}

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetEntryPoint {
    fun statusRepository(): WidgetStatusRepository
    fun pageStore(): PageStore
}

/** Refreshes the widgets once the network comes back. */
object ReconnectWatcher {
    @Volatile
    private var callback: ConnectivityManager.NetworkCallback? = null

    fun isActive(): Boolean = callback != null || WorkerCounter.activeCount.get() > 0

    fun watch(context: Context) {
        val appContext = context.applicationContext
        synchronized(this) {
            if (callback != null) return
            val manager = appContext.getSystemService(ConnectivityManager::class.java) ?: return
            val watcher = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    runCatching { manager.unregisterNetworkCallback(this) }
                    callback = null
                    WidgetRefresher.refreshWidgetsAsync(appContext)
                }
            }
            callback = watcher
            runCatching { manager.registerDefaultNetworkCallback(watcher) }.onFailure { callback = null }
        }
    }
}

/** Keeps one periodic redraw of the widgets enqueued while a widget exists. */
fun ensureRedrawJob(context: Context, widgetId: Int) {
    val request = PeriodicWorkRequest.Builder(WidgetReconnectRefresh.Worker::class.java, 30, TimeUnit.MINUTES).build()
    WorkManager.getInstance(context.applicationContext)
        .enqueueUniquePeriodicWork("statusiq_widget_redraw", ExistingPeriodicWorkPolicy.KEEP, request)
}
