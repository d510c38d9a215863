/*
 * Shows a consent dialog in which a checkbox gates the accept button. Accepting writes a
 * "privacy_policy" flag to stored preferences and then starts the sign-in flow named by
 * callingMethod, passing on tokenCallback, params, customSignUpURL and cnURL. These fields must
 * therefore be set before the dialog is shown. Rejecting reports user_cancelled to tokenCallback,
 * and the dialog dismisses itself after either button and whenever it pauses.
 */
package com.zoho.accounts.zohoaccounts

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.room.SharedSQLiteStatement

import com.zoho.mestatusiq.R

import java.util.HashMap

import org.jsoup.nodes.Printer

class PrivacyPolicyDialogFragment() : DialogFragment() {

    lateinit var checkBox: CheckBox
    lateinit var agreeTerms: TextView
    /**
     * Picks the branch in the accept handler; the default empty string, null or any unmatched
     * value all fall through to the sign-up screen.
     */
    internal var callingMethod: String? = ""
    internal var tokenCallback: SharedSQLiteStatement? = null
    /**
     * In the login_screen branch this same map is passed as both of the last two arguments.
     */
    internal var params: Map<Any?, Any?>? = HashMap<Any?, Any?>()
    internal var customSignUpURL: String? = ""
    internal var cnURL: String? = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.privacy_policy_bottom_sheet_dialog,container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)
    }


    /**
     * Dismissing on every pause closes the dialog whenever the host leaves the foreground, rather
     * than leaving it open for the return.
     */
    override fun onPause() {
        super.onPause()
        super.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // dialog!! throws if the fragment is resumed without a dialog, for example when embedded
        // as a plain fragment.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val accept = view.findViewById<Button>(R.id.accept)
        val reject = view.findViewById<Button>(R.id.reject)
        checkBox = view.findViewById(R.id.checkbox)
        agreeTerms = view.findViewById(R.id.acknowledgment_note)
        // Only changes in the checkbox update the accept button, so its state before the first
        // toggle comes from the layout.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isChecked) {
                accept.isEnabled = true
                accept.setTextColor(view.context.getColor(R.color.sso_privacy_accept_checked_state))
                accept.background.setTint(view.context.getColor(R.color.sso_privacy_policy_accept_background))
            } else {
                accept.isEnabled = false
                accept.setTextColor(view.context.getColor(R.color.sso_privacy_accept_unchecked_state))
                accept.background.setTint(view.context.getColor(R.color.sso_btn_disable_color))
            }
        }


        accept.setOnClickListener {
            // The consent flag is saved before any flow starts, so it stays set even if the chosen
            // flow then fails.
            Util.getStoredPref(requireContext()).edit()
                .putBoolean("privacy_policy",true).apply()
            when(callingMethod){
                "account_chooser" -> {
                    val activity = requireActivity()
                    val iamoAuthUrlParams = Util.getIAMOAuthUrlParams(requireContext())
                    val bundle = Bundle()
                    // The account chooser gets its parameters from Util rather than from the
                    // params field; only the callback is shared.
                    bundle.putSerializable("params", iamoAuthUrlParams)
                    val accountChooser = AccountChooserBottomSheetDialog()
                    accountChooser.tokenCallback = tokenCallback
                    accountChooser.arguments = bundle
                    accountChooser.show(activity.supportFragmentManager, "")
                }
                "login_screen" -> {
                    (Util.getInstance(requireContext()) as IAMOAuth2SDKImpl).presentLoginScreen(
                        requireActivity(),
                        tokenCallback!!,
                        params,
                        params
                    )
                }
                "wechat_login_screen" -> {
                    val sdk = Util.getInstance(requireContext())
                    val context = requireContext()
                    val callback = tokenCallback!!
                    val impl = sdk as IAMOAuth2SDKImpl
                    // The WeChat login either starts directly or is routed through the
                    // rooted-device dialog, depending on what Util reports for this context.
                    if (Util.canShowRootedDeviceDialog(context)) {
                        Util.showRootedDeviceDialog(context, Printer(impl, context, callback, 12))
                    } else {
                        impl.internalPresentWeChatLogin(context, callback)
                    }
                }
                "privacy_screen" ->{
                    throw NullPointerException()
                }
                else ->{
                    val context = requireContext()
                    IAMOAuth2SDKImpl.getSdkInstance(context).internalPresentSignUpScreen(
                        requireContext(),
                        tokenCallback,
                        customSignUpURL,
                        params,
                        cnURL
                    )
                }

            }

            super.dismiss()
        }

        reject.setOnClickListener {
            // With a null callback, reject just closes the dialog.
            tokenCallback?.onTokenFetchFailed(IAMErrorCodes.user_cancelled)
            super.dismiss()


        }

        // Makes links in the acknowledgment text clickable.
        agreeTerms.movementMethod = LinkMovementMethod.getInstance()
    }


}
