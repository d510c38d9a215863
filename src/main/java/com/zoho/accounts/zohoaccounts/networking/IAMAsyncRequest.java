/*
 * Request type that passes its URL, parameter map, headers and listener straight to the base
 * request constructor.
 */
package com.zoho.accounts.zohoaccounts.networking;

import unnamed.ErrorResponseListener;

import java.util.HashMap;
import java.util.Map;

public final class IAMAsyncRequest extends IAMRequest {

    public ErrorResponseListener successListener;

    public IAMAsyncRequest(String url, HashMap params, Map headers, ErrorResponseListener successListenerImpl) {
        super(url, params, headers, successListenerImpl);
    }
}
