package com.zoho.accounts.zohoaccounts;

/**
 * Receives the outcome of a token request: initiated first, then complete or failed.
 */
public abstract class IAMTokenCallback {
    protected abstract void onTokenFetchInitiated();

    protected abstract void onTokenFetchComplete(IAMToken iamToken);

    protected abstract void onTokenFetchFailed(IAMErrorCodes errorCodes);
}
