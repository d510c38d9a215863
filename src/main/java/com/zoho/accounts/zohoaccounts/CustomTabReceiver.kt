package com.zoho.accounts.zohoaccounts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The custom tab's toolbar buttons (ChromeTabUtil): Feedback (extra "feedback") or the
 * data-centre switch. Either one brings back the ChromeTabActivity under the tab, which closes
 * the tab, finishes and reports that reason.
 */
class CustomTabReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val tab = Util.getInstance(context).chromeTabActivity ?: return
        tab.closeReason = if (intent.getBooleanExtra("feedback", false)) IAMErrorCodes.user_feedback else IAMErrorCodes.user_change_dc
        tab.startActivity(Intent(tab, ChromeTabActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }
}
