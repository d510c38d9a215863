package com.zoho.accounts.zohoaccounts

/** What the account chooser's rows report to AccountChooserBottomSheetDialog. */
interface AccountsDialogListener {
    /** The row at position asked to be removed. */
    fun onRemove(position: Int)

    /** The account with this zuid was picked. */
    fun onItemClick(accountId: String)
}
