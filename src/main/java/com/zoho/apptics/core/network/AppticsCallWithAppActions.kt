/*
 * Three suspend extensions on AppticsCallWith that each branch on its withAggressiveTimeout flag
 * to drive app screens: dismissing a tooltip, toggling a web page's dark style and picking a
 * postmortem toast. They only read the flag and never touch the call itself.
 */
package com.zoho.apptics.core.network

import android.webkit.WebView
import androidx.compose.material3.TooltipState
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlin.jvm.internal.Ref

// App actions that R8 had merged into AppticsCallWith; moved here unchanged, as extensions reading
// the same flag. They belong to the app's screens and build with them.

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal suspend fun AppticsCallWith.dismissTooltip(tooltipState: TooltipState){
    // The tooltip is dismissed only while the flag is off.
    if(!withAggressiveTimeout){
        tooltipState.dismiss()
    }
 }

internal suspend fun AppticsCallWith.applyDarkMode(webView: Ref.ObjectRef<WebView?>){
    // With the flag set, the script removes the "dark" class from the page body; otherwise it adds
    // it. Nothing loads while the reference holds null.
    if(withAggressiveTimeout){
        webView.element?.loadUrl("javascript:(function f() { $(\"body\").removeClass(\"dark\") })()")
    }
    else{
        webView.element?.loadUrl("javascript:(function f() { $(\"body\").addClass(\"dark\") })()")
    }
}

internal suspend fun AppticsCallWith.showPostmortemToast(viewModel : MaintenanceViewModel){
    val toastMessage = viewModel.context.run {
        // With the flag set, a postmortem without a body gives pm_published, while one with a body
        // or no postmortem gives pm_edited. With the flag clear, the message is always
        // pm_saved_as_draft.
        if(withAggressiveTimeout){
            if(viewModel.incidentItem.postmortem != null){
                if(viewModel.incidentItem.postmortem?.body == null){
                    getString(R.string.pm_published)
                }
                else{
                    getString(R.string.pm_edited)
                }
            }
            else{
                getString(R.string.pm_edited)
            }
        }
        else{
            getString(R.string.pm_saved_as_draft)
        }
    }
    showToast(viewModel.context, toastMessage)
}
