package unnamed

import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.ManageActivity
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.Util

/**
 * The manage screen's "Remove Account" menu item: the account is signed out (its token revoked at
 * the server) while the progress bar shows, then the screen lists the accounts left.
 */
class RemoveAccountClickHandler(
    private val state: ManageAccountsState,
    private val progressBar: ProgressBar?,
    private val userData: UserData
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = state.activity as ManageActivity
        progressBar?.visibility = View.VISIBLE
        Util.getInstance(activity).logout(false, userData, object : IAMOAuth2SDK.OnLogoutListener {
            override fun onLogoutSuccess() {
                activity.runOnUiThread {
                    progressBar?.visibility = View.GONE
                    activity.showAccounts()
                }
            }

            override fun onLogoutFailed() {
                activity.runOnUiThread { progressBar?.visibility = View.GONE }
            }
        })
        return true
    }
}
