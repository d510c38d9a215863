/*
 * Shows a consent dialog inflated from privacy_policy_bottom_sheet_dialog, where each toggle of
 * the checkbox sets whether the accept button is enabled. On accept, it writes "privacy_policy" =
 * true to the preferences from ComposeHelpers.of. It then uses screenName to choose the next step:
 * a login, a login gated by WeChatHelper, an account chooser, a logout call, or nothing, and
 * dismisses itself. Reject sends NoInternetReason.user_cancelled to listener. Callers set listener
 * and screenName before a button is tapped.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zoho.mestatusiq.R

internal class PrivacyPolicyDialog : DialogFragment() {
    /**
     * Both views are assigned in onViewCreated, and reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var agreeTerms: TextView
    lateinit var checkBox: CheckBox

    /**
     * Receives the outcome: it is passed to the login, logout and chooser calls and gets
     * user_cancelled on reject. The "wechat_login_screen" and "login_screen" branches dereference
     * it with !!, so it must be set for them.
     */
    public var listener: ClipboardWriter? = null

    /**
     * Selects what accept does; null and any unmatched value both lead to the logout call.
     */
    public var screenName: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.privacy_policy_bottom_sheet_dialog, container, false)
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val acceptButton = view.findViewById<Button>(R.id.accept)
        val rejectButton = view.findViewById<Button>(R.id.reject)
        checkBox = view.findViewById(R.id.checkbox)
        agreeTerms = view.findViewById(R.id.acknowledgment_note)

        // Enabling accept only while the box is checked keeps the consent flag from being saved
        // without it.
        checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                acceptButton.isEnabled = isChecked
            }
        })

        acceptButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The consent flag is written before any branch runs, so it stays stored even if
                // the chosen action fails afterwards.
                val firstRunPref = ComposeHelpers.of(requireContext())
                val editor = firstRunPref.edit()
                editor.putBoolean("privacy_policy", true)
                editor.apply()
                if (screenName != null) {
                    when (screenName) {
                        "wechat_login_screen" -> {
                            // When isPromptRequired is true, the login is deferred to the Runnable
                            // given to showWeChat and the dialog dismisses at once; otherwise the
                            // login starts directly.
                            val accounts = AccountsClientProvider.get(requireContext()) as AccountsClient
                            val activity = requireActivity()
                            val callback = listener!!
                            if (WeChatHelper.isPromptRequired(activity)) {
                                WeChatHelper.showWeChat(activity, object : Runnable {
                                    override fun run() {
                                        accounts.loginWithWeChat(activity, callback)
                                    }
                                })
                                super@PrivacyPolicyDialog.dismiss()
                            } else {
                                accounts.loginWithWeChat(activity, callback)
                                super@PrivacyPolicyDialog.dismiss()
                            }
                        }

                        "login_screen" -> {
                            val accounts = AccountsClientProvider.get(requireContext()) as AccountsClient
                            val activity = requireActivity()
                            val callback = listener!!
                            // The callback is also kept in AccountsClient.loginListener before
                            // logging in with prompt = false.
                            AccountsClient.loginListener = callback
                            accounts.login(activity, callback, prompt = false)
                            super@PrivacyPolicyDialog.dismiss()
                        }

                        "privacy_screen" -> {
                            super@PrivacyPolicyDialog.dismiss()
                        }

                        "account_chooser" -> {
                            requireActivity()
                            val callback = listener
                            val bundle = Bundle()
                            // The chooser receives the configured params under "params" and the
                            // same listener, which in this branch may be null.
                            bundle.putSerializable("params", AccountsConfig.instance.options.params)
                            val chooser = AccountChooserDialog()
                            chooser.listener = callback
                            chooser.arguments = bundle
                            chooser.show(requireActivity().supportFragmentManager, "")
                            super@PrivacyPolicyDialog.dismiss()
                        }

                        else -> {
                            // Unknown screen names fall back to the same logout call as a null
                            // screenName.
                            AccountsClient.get(requireContext()).logout(requireActivity(), listener)
                            super@PrivacyPolicyDialog.dismiss()
                        }
                    }
                } else {
                    AccountsClient.get(requireContext()).logout(requireActivity(), listener)
                    super@PrivacyPolicyDialog.dismiss()
                }
            }
        })

        rejectButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no listener set, reject only dismisses.
                listener?.setClip(NoInternetReason.user_cancelled)
                super@PrivacyPolicyDialog.dismiss()
            }
        })

        // LinkMovementMethod makes links in the acknowledgment text clickable.
        this.agreeTerms.setMovementMethod(LinkMovementMethod.getInstance())
    }

    override fun onResume() {
        super.onResume()
        // A transparent background is set on every resume so that only the layout's own background
        // shows; dialog!! requires the dialog to exist by then.
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onPause() {
        super.onPause()
        // Every pause dismisses the dialog, so it does not outlive leaving the screen.
        super.dismiss()
    }
}
