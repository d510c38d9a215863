/*
 * Shows a confirmation dialog for closing a user's account. The close button builds a redirect URL
 * carrying a new state value and wraps it in a JSON body with the close_account action. It then
 * runs Util.requestCloseAccount on the IO dispatcher. The cancel button only dismisses. userData
 * must be set before close is tapped, and the dialog dismisses itself whenever it is paused.
 */
package com.zoho.accounts.zohoaccounts

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.zoho.mestatusiq.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class CloseAccountDialogFragment : DialogFragment() {

    /**
     * Force-unwrapped when close is tapped, so it must be assigned before the dialog is shown.
     */
    var userData: UserData? = null
    /**
     * Passed through to requestCloseAccount as is, and may be null.
     */
    var tokenCallback: IAMOAuth2SDK.OnLogoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.close_account_dialog_fragment, container, false)
        return view
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means the dialog never survives the app going to the background or
        // another screen covering it.
        super.dismiss()
    }

    override fun onResume() {
        super.onResume()
        var dialog = getDialog()
        // The window background is made transparent, so only the inflated layout's own background
        // shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnClose = view.findViewById<Button>(R.id.close)!!
        val btnCancel = view.findViewById<Button>(R.id.cancel)!!

        btnClose.setOnClickListener()
        {
            // Opens the shared AccountStore on first use.
            AccountStore.getInstance(requireContext())
            val state =
                Util.getInstance(requireContext()).setAndGetStateForRedirection(requireContext(),-1)
            // With a redirect URL of R and a state of S, this gives "R?state=S".
            val url: String = IAMConfig.getInstance().redirectUrl + "?state=" + state
            // The body sent is {"action":"close_account","redirect_uri":url}.
            val json: JSONObject = JSONObject()
            json.put("action", "close_account")
            json.put("redirect_uri", url)
            val dispatcher = Dispatchers.IO
            // The user and context are captured on the main thread before launching, because
            // requireContext throws once the fragment is detached, and the coroutine may outlive
            // it.
            val user = userData!!
            val context = requireContext()
            // GlobalScope is not tied to the fragment, so the request keeps running after the
            // dialog is dismissed.
            GlobalScope.launch(dispatcher) {
                Util.getInstance(context).requestCloseAccount(user, json, context, tokenCallback)
            }
        }

        btnCancel.setOnClickListener()
        {
            /*
             * Cancel the dialog.
             * */
            super.dismiss()
        }
    }
}
