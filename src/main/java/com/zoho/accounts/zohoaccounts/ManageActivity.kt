package com.zoho.accounts.zohoaccounts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.mestatusiq.R
import unnamed.ManageAccountsState

/**
 * The sign-in SDK's account management screen, opened from the account chooser's Edit accounts:
 * the signed-in accounts (AccountsManageListAdapter). A tap makes an account current and finishes
 * with it (extras USER and SWITCHED); a long press offers to remove it.
 */
class ManageActivity : AppCompatActivity() {
    private val adapter = AccountsManageListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_accounts)
        val sdk = Util.getInstance(this)
        adapter.context = this
        adapter.currentUserZUID = sdk.currentUser?.zuid
        adapter.listener = ManageAccountsState(this, adapter.currentUserZUID, sdk)
        val list = findViewById<RecyclerView>(R.id.rvAccountsList)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        showAccounts()
    }

    /** Lists the accounts signed in now; with none left there is nothing to manage. */
    fun showAccounts() {
        adapter.accounts = Util.getInstance(this).getAllSignedInUsers()
        adapter.notifyDataSetChanged()
        if (adapter.accounts.isEmpty()) {
            finish()
        }
    }
}
