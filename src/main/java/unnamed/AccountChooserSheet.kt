/*
 * Shows the stored accounts in an expanded bottom sheet so the user can pick one, remove one or
 * sign in with another. When the view is created, the list is filled from AccountStore, and an
 * empty store goes straight to sign-in. Tapping a row opens a removal sheet when there is more
 * than one account; with one account it starts sign-in. Any dismissal reports user_cancelled
 * through the shared callback unless completeSignIn has cleared cancelOnDismiss first. Pausing the
 * host dismisses the sheet, so leaving the screen counts as a cancel.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.accounts.zohoaccounts.AccountStore
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.mestatusiq.R

class AccountChooserSheet : BaseSheetFragment() {

    private lateinit var sdk: AccountsClient
    private var progressBar: ProgressBar? = null
    private lateinit var topBar: LinearLayout
    private lateinit var removeAccountLayout: RelativeLayout
    private var accountAdapter: AccountChooserAdapter? = null
    private var accounts: ArrayList<UserData>? = null
    private var resultCallback: MessageSink? = null
    /**
     * Starts true and only completeSignIn sets it false, which is how a dismissal tells a finished
     * sign-in apart from the user backing out.
     */
    private var cancelOnDismiss = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.ssokit_account_chooser_bottom_sheet_dialog,
            container,
            false
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (cancelOnDismiss) {
            resultCallback?.onAuthFailed(AuthError.user_cancelled)
        }
    }

    override fun onPause() {
        super.onPause()
        // The state-loss variant lets the dismissal run after the instance state may already have
        // been saved; because the flag is still set, this also reports user_cancelled.
        dismissAllowingStateLoss()
    }

    /**
     * Clears the cancel flag before dismissing, so onDismiss stays silent. It creates the provider
     * singleton and its pending-request map only if they are missing, rebinds the account store on
     * every call, and launches sign-in with the shared callback.
     */
    fun completeSignIn() {
        cancelOnDismiss = false
        val act = requireActivity()
        val cb = AccountsClient.callback
        if (AccountsClientProvider.instance == null) {
            AccountsClientProvider.instance = AccountsClientProvider(act)
        }
        AccountsClientProvider.accountStore = AccountStore.getInstance(act)
        if (AccountsClientProvider.pendingRequests == null) {
            AccountsClientProvider.pendingRequests = HashMap()
        }
        AccountsClientProvider.instance!!.launchSignIn(act, cb)
        // A failure while dismissing is ignored, so sign-in still goes ahead once it has been
        // launched.
        try {
            dismissAllowingStateLoss()
        } catch (_: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sdk = AccountsClient.getInstance(requireContext())
        resultCallback = AccountsClient.callback

        val bottomSheet =
            dialog as BottomSheetDialog
        val behavior = bottomSheet.behavior
        // expanded
        behavior.state=3

        val fixedBottomBar = requireView().findViewById<LinearLayout>(R.id.fixed_bottom_bar)

        topBar = view.findViewById<LinearLayout>(R.id.top_bar)

        // Posting defers the work until after layout, when topBar has a measured height. The
        // bottom padding becomes that height minus 40 px, so a 120 px bar gives 80 px.
        fixedBottomBar.post(Runnable {
            val params = fixedBottomBar.getLayoutParams() as ViewGroup.MarginLayoutParams
            val extra = topBar.getHeight() - 40
            fixedBottomBar.setPadding(
                fixedBottomBar.paddingLeft,
                fixedBottomBar.paddingTop,
                fixedBottomBar.paddingRight,
                extra
            )
            fixedBottomBar.setLayoutParams(params)
        })

        progressBar = view.findViewById<ProgressBar>(R.id.pbProgress)
        removeAccountLayout = view.findViewById<RelativeLayout>(R.id.remove_account_layout)

        accounts = ArrayList<UserData>()
        // Row taps branch on the list size at the moment of the tap: with 3 accounts the removal
        // sheet opens, and with 1 account sign-in runs directly.
        accountAdapter = AccountChooserAdapter(
            accounts,
            { user ->
                if (accounts!!.size > 1) {
                    val removeBottomSheet = AccountRemoveBottomSheet(user)
                    removeBottomSheet.show(parentFragmentManager, "RemoveBottomSheet")
                } else {
                    completeSignIn()
                }
            },
            context
        )

        requireView().findViewById<RecyclerView>(R.id.rvAccountsList).apply {
            layoutManager = LinearLayoutManager(this@AccountChooserSheet.context)
            adapter = accountAdapter
        }

        progressBar!!.visibility = android.view.View.VISIBLE

        // The list below is read from the store as soon as this call returns.
        UserRefresher.getInstance(
            activity
        ).refresh()

        accounts!!.clear()
        val store = AccountStore.getInstance(activity)
        accounts!!.addAll(store.getAllUsers())
        // With no stored users, sign-in starts and the sheet dismisses itself, but the rest of
        // this setup still runs on the view.
        if (accounts!!.size == 0) {
            completeSignIn()
        }
        accountAdapter?.notifyDataSetChanged()

        progressBar!!.visibility = android.view.View.GONE

        val signInOtherAccount = view.findViewById<LinearLayout>(R.id.ll_sign_in_other_account)
        val tvManage = view.findViewById<TextView>(R.id.tv_manage)
        val remmoveAccount = view.findViewById<TextView>(R.id.remove_account)
        val cancel = view.findViewById<TextView>(R.id.cancel_action)

        val currentUser = AccountsClient.currentUser
        // Manage mode is offered only when a current user exists and is signed in.
        if (currentUser == null || !currentUser.isSignedIn) {
            tvManage.visibility = android.view.View.GONE
        }

        // Leaves manage mode by reversing what tvManage's click does. The remove and cancel
        // actions share it.
        val dismissListener = android.view.View.OnClickListener {
            removeAccountLayout.visibility = android.view.View.GONE
            tvManage.visibility = android.view.View.VISIBLE
            topBar.visibility = android.view.View.VISIBLE
        }

        remmoveAccount.setOnClickListener {
            dismissListener?.onClick(it)
        }

        cancel.setOnClickListener {
            dismissListener?.onClick(it)
        }

        // Hands the same result callback to the login sheet. This sheet stays open underneath it.
        signInOtherAccount.setOnClickListener {
            val loginScreenSheet =
                FetchAccountBottomSheet(resultCallback)
            loginScreenSheet.show(parentFragmentManager, "LoginScreenSheet")
        }

        tvManage.setOnClickListener {
            removeAccountLayout.visibility = android.view.View.VISIBLE
            tvManage.visibility = android.view.View.GONE
            topBar.visibility = android.view.View.GONE
        }
    }
}
