/*
 * On tap, returns the chosen account to the calling ManageActivity as RESULT_OK with "USER" and
 * "SWITCHED" extras, making it the current user first when it differs from the current one. An
 * account with an error token is instead handed to the provider's error handling, and the activity
 * stays open.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Intent;
import android.view.View;

import unnamed.AccountChooserAdapter;
import unnamed.AccountsClientProvider;
import unnamed.ManageAccountsState;

public final class SwitchAccountClickListener implements View.OnClickListener {
    public final AccountChooserAdapter adapter;
    public final UserData userData;

    public SwitchAccountClickListener(AccountChooserAdapter accountChooserAdapter, UserData userData) {
        this.adapter = accountChooserAdapter;
        this.userData = userData;
    }

    @Override
    public final void onClick(View view) {
        ManageAccountsState state = (ManageAccountsState) this.adapter.extra;
        // The adapter's extra holds the manage-accounts state; without it the tap does nothing.
        if (state == null) {
            return;
        }
        ManageActivity manageActivity = (ManageActivity) state.activity;
        UserData userData = this.userData;
        if (userData.errorToken != null) {
            AccountsClientProvider.getInstance(manageActivity).handleErrorToken(userData, userData.errorToken, null);
            return;
        }
        boolean switched;
        // Tapping the account that is already current returns it with SWITCHED false and leaves
        // the provider unchanged.
        if (userData.getZuid().equals((String) state.currentZuid)) {
            switched = false;
        } else {
            ((AccountsClientProvider) state.accountsProvider).setCurrentUser(userData);
            switched = true;
        }
        Intent intent = new Intent();
        intent.putExtra("USER", userData);
        intent.putExtra("SWITCHED", switched);
        // -1 is Activity.RESULT_OK.
        manageActivity.setResult(-1, intent);
        manageActivity.finish();
    }
}
