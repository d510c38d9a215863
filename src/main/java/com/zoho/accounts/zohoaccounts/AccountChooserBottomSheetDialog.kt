/*
 * Shows a bottom sheet listing stored accounts so the user can sign in with one, remove one, open
 * account management or go to the login screen. onViewCreated wires everything: it gets the SDK,
 * expands the sheet, fills the list from the account store after a refresh, and attaches the click
 * handlers. The userCancelled flag links these paths: each deliberate choice clears it before
 * dismissing, and onDismiss reports user_cancelled to tokenCallback only while it is still set.
 * Removal takes two steps: onRemove remembers the user and shows the confirm bar, whose button
 * then logs that user out.
 */
package com.zoho.accounts.zohoaccounts

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.mestatusiq.R

class AccountChooserBottomSheetDialog : BottomSheetDialogFragment()
{
    var progressBar : ProgressBar? = null
    var accounts : ArrayList<UserData>? = null
    var adapter : AccountsDialogListAdapter? = null
    var tokenCallback : IAMTokenCallback? = null
    var rvRemoveAccount : RelativeLayout? = null
    var  topBar : LinearLayout? = null
    private var removeUserData : UserData? = null
    lateinit var sdk : IAMOAuth2SDKImpl
    /**
     * Starts true so any dismissal not caused by a chosen action counts as cancellation.
     */
    var userCancelled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.account_chooser_bottom_sheet_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if(userCancelled && tokenCallback != null) {
            tokenCallback!!.onTokenFetchFailed(IAMErrorCodes.user_cancelled)
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause dismisses the sheet, including the pause caused by starting ManageActivity;
        // state loss is allowed because the pause may come after state is saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sdk = IAMOAuth2SDKImpl.getInstance(this.requireContext())
        val bottomSheetDialog = this.dialog as BottomSheetDialog
        // getBehavior sets the behavior up before its state is set to expanded.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val bottomBar = this.requireView().findViewById<LinearLayout>(R.id.fixed_bottom_bar)!!
        topBar = view.findViewById(R.id.top_bar)
        // Posted so it runs after layout, when bottomBar has a measured height; the top bar gets
        // that height as bottom padding.
        bottomBar.post(Runnable {
            topBar!!.updatePadding(bottom = bottomBar.height)
        })

        progressBar = view.findViewById(R.id.pbProgress)
        rvRemoveAccount = view.findViewById(R.id.remove_account_layout)
        accounts = ArrayList()
        adapter = AccountsDialogListAdapter(
            context = context,
            accounts = accounts!!,
            listener = object : AccountsDialogListener {
                override fun onRemove(position: Int) {
                    removeUserData = accounts!![position]
                    this@AccountChooserBottomSheetDialog.topBar!!.visibility = View.GONE
                    this@AccountChooserBottomSheetDialog.rvRemoveAccount!!.visibility = View.VISIBLE
                }

                override fun onItemClick(accountId: String) {
                    userCancelled = false
                    // userCancelled is cleared just before this, so the dismissal that follows
                    // sends no cancellation.
                    sdk.loginUser(
                        AccountStore.getUser(accountId),
                        tokenCallback
                    )
                    dismiss()
                }
            })
        val rvAccounts = requireView().findViewById<View>(R.id.rvAccountsList) as RecyclerView
        rvAccounts.setLayoutManager(LinearLayoutManager(context))
        rvAccounts.setAdapter(adapter)
        progressBar!!.setVisibility(View.VISIBLE)
        Util.getInstance(requireActivity()).refreshSSOUserDB()
        // Cleared and refilled after the SSO database refresh, so the list holds only what the
        // store returns now.
        accounts!!.clear()
        @Suppress("UNCHECKED_CAST")
        accounts!!.addAll(AccountStore.getAllUsers() as ArrayList<UserData>)
        // With no stored accounts the login screen opens and the sheet is dismissed, yet the rest
        // of this setup still runs.
        if (accounts!!.isEmpty()) {
            presentLoginScreen()
        }
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
        progressBar!!.setVisibility(View.GONE)

        val llSignInWithAnotherAccount : LinearLayout? = view.findViewById(R.id.ll_sign_in_other_account)
        val tvManage : TextView? = view.findViewById(R.id.tv_manage)
        val tvRemoveAccount : TextView? = view.findViewById(R.id.remove_account)
        val tvCancelRemoveAccount : TextView? = view.findViewById(R.id.cancel_action)

        val currentUserData = sdk.currentUser
        if (currentUserData == null || !currentUserData.isSignedIn) {
            tvManage!!.visibility = View.GONE
        }

        tvRemoveAccount!!.setOnClickListener {
            val userData: UserData? = removeUserData
            // Relies on onRemove having set removeUserData; if it is still null, the !! throws
            // NullPointerException.
            sdk.logout(false, userData!!, null)
        }

        tvCancelRemoveAccount!!.setOnClickListener {
            topBar!!.visibility = View.VISIBLE
            rvRemoveAccount!!.visibility = View.GONE
        }

        llSignInWithAnotherAccount!!.setOnClickListener {
            presentLoginScreen()
        }

        tvManage!!.setOnClickListener {
        userCancelled = false
        startActivity(
            Intent(
                activity,
                ManageActivity::class.java
            )
        )
    }
    }
    /**
     * Clears userCancelled before dismissing so onDismiss sends no cancellation; any exception
     * from the dismissal is caught and ignored.
     */
    fun presentLoginScreen() {
        userCancelled = false
        sdk.presentLoginScreen(requireActivity(), emptyMap());
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
    }
}
