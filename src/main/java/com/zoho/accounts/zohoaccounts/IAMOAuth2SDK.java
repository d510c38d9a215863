package com.zoho.accounts.zohoaccounts;

/**
 * Entry type of the sign-in SDK; {@link Util#getInstance} hands out its implementation.
 */
public abstract class IAMOAuth2SDK {

    public interface OnLogoutListener {
        void onLogoutSuccess();

        void onLogoutFailed();
    }
}
