package com.zoho.accounts.zohoaccounts.networking;

import com.zoho.accounts.zohoaccounts.AccountsHandler$$ExternalSyntheticLambda0;

import java.util.HashMap;
import java.util.Map;

public final class IAMAsyncRequest extends IAMRequest {

    public AccountsHandler$$ExternalSyntheticLambda0 successListener;

    /**
     * Hands all four arguments straight to the IAMRequest constructor.
     */
    public IAMAsyncRequest(String url, HashMap headers, Map data, AccountsHandler$$ExternalSyntheticLambda0 successListenerImpl) {
        super(url, headers, data, successListenerImpl);
    }
}
