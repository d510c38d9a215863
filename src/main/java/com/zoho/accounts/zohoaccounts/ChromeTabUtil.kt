/*
 * Holds the state needed to open a browser custom tab, and builds the CustomTabsIntent from it.
 * The connection class sets tabClient when the service binds. buildCustomTabsIntent then creates a
 * session lazily and adds the title, the toolbar color, an optional feedback menu item and an
 * optional action button, each driven by IAMConfig flags and urlFor.
 */
package com.zoho.accounts.zohoaccounts

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import com.zoho.mestatusiq.R

class ChromeTabUtil {
    var context: ChromeTabActivity? = null
    var callback: ChromeTabActivity? = null
    var color = 0
    var url: String? = null
    var tabClient: CustomTabsClient? = null
    var session: CustomTabsSession? = null
    var connection: ChromeTabUtilConnection? = null
    var customTabsCallback: CustomTabsCallback? = null
    var urlFor = 0
    var browserPackageName: String? = null
    fun buildCustomTabsIntent(): CustomTabsIntent {
        // Once created, a session is reused on later calls; it is cleared whenever tabClient is
        // null, so the intent is then built without one.
        if (tabClient == null) {
            session = null
        } else if (session == null) {
            session = tabClient!!.newSession(customTabsCallback)
        }
        val intentBuilder = CustomTabsIntent.Builder(session)
        intentBuilder.setShowTitle(true)
        intentBuilder.setToolbarColor(color)
        val config: IAMConfig = IAMConfig.getInstance()
        if (config.shouldShowFeedBackTagInToolbar) {
            val broadcastIntent = Intent(context, CustomTabReceiver::class.java)
            broadcastIntent.putExtra("feedback", true)
            // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 100 and replaces its
            // extras, so the feedback flag is always present.
            val pendingIntent = PendingIntent.getBroadcast(
                context, 100,
                broadcastIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            intentBuilder.addMenuItem("Feedback", pendingIntent)
        }
        // The action button is added only when urlFor is 0 or 1 and the DC tag is enabled in
        // config.
        if ((urlFor == 0 || urlFor == 1) && config.shouldShowDCTag) {
            val drawable = if (!config.isCNSetup) R.drawable.cn else R.drawable.com
            // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with request code 0 before
            // creating this one.
            val dcSwitchIntent = PendingIntent.getBroadcast(
                context, 0, Intent(context, CustomTabReceiver::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                ),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The final true lets the browser tint the icon. The context is force-unwrapped here,
            // so a null context throws at this point.
            intentBuilder.setActionButton(
                BitmapFactory.decodeResource(
                    context!!.resources,
                    drawable
                ), "DC SWITCH", dcSwitchIntent, true
            )
        }
        return intentBuilder.build()
    }
}
