/*
 * On tap in the account chooser sheet, either resolves the account's error token or continues
 * sign-in with the chosen account. An error token goes to the provider together with an ActionTask
 * built on the adapter. Otherwise the sheet is dismissed and the stored user is reloaded by zuid.
 * The sign-in result then reaches the sheet's callback through AccountsClient.callback, via a
 * token request or a verifyUser flow.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import unnamed.AccountChooserAdapter;
import unnamed.AccountChooserSheet;
import unnamed.AccountsClient;
import unnamed.AccountsClientProvider;
import unnamed.ActionTask;
import unnamed.AuthError;
import unnamed.DialogHolder;
import unnamed.MessageSink;
import unnamed.o43;

public final class UserSignInClickListener implements View.OnClickListener {
    public final AccountChooserAdapter adapter;
    public final UserData userData;

    public UserSignInClickListener(AccountChooserAdapter accountChooserAdapter, UserData userData) {
        this.adapter = accountChooserAdapter;
        this.userData = userData;
    }

    @Override
    public final void onClick(View view) {
        if (this.userData.errorToken != null) {
            AccountsClientProvider provider = AccountsClientProvider.getInstance((Context) this.adapter.extra);
            UserData userData = this.userData;
            final AccountChooserAdapter accountChooserAdapter = this.adapter;
            provider.handleErrorToken(userData, userData.errorToken, new ActionTask(0, accountChooserAdapter));
            return;
        }
        // The sheet is reached through the adapter's selectedKey; when that is null the tap does
        // nothing.
        DialogHolder dialogHolder = (DialogHolder) this.adapter.selectedKey;
        if (dialogHolder == null) {
            return;
        }
        AccountChooserSheet accountChooserSheet = (AccountChooserSheet) dialogHolder.sheet;
        // cancelOnDismiss is cleared before dismissing so the sheet's dismissal here is not
        // handled as a cancel.
        accountChooserSheet.cancelOnDismiss = false;
        accountChooserSheet.dismissAllowingStateLoss();
        AccountsClient accountsClient = accountChooserSheet.sdk;
        if (accountsClient == null) {
            o43.V("sdk");
            throw null;
        }
        FragmentActivity requireActivity = accountChooserSheet.requireActivity();
        String zuid = this.userData.getZuid();
        MessageSink messageSink = accountChooserSheet.resultCallback;
        // The user is reloaded from storage by zuid rather than taken from the list item; if it is
        // no longer stored, the callback receives AuthError.no_user.
        UserData user = AccountsClient.getUserData(zuid);
        if (user != null) {
            // The static callback is set before either flow starts, so the outcome reaches the
            // sheet's result sink.
            AccountsClient.callback = messageSink;
            // Accounts that are not flagged SSO, or are already signed in, get a token directly;
            // only SSO accounts that are not signed in are verified first.
            if (!user.isSSOAccount() || user.isSignedIn()) {
                accountsClient.getToken(user, AccountsClient.callback);
                return;
            }
            // The boolean is false only when biometric MFA is configured; the app-lock branch and
            // the fallback both pass true.
            if (user.isMfaWithBioMetricConfigured()) {
                accountsClient.verifyUser(requireActivity, user, false);
            }
            else if (o43.u(user.getAppLockStatus(), "true")) {
                accountsClient.verifyUser(requireActivity, user, true);
            }
            else {
                accountsClient.verifyUser(requireActivity, user, true);
            }
        }
        else if (messageSink != null) {
            messageSink.onError(AuthError.no_user);
        }
    }
}
