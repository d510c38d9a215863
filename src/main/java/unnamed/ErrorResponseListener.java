/*
 * Forwards any network error response to an optional logout listener as a logout failure. When no
 * listener was supplied, the error is ignored.
 */
package unnamed;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final IAMOAuth2SDK.OnLogoutListener callback;

    public ErrorResponseListener(IAMOAuth2SDK.OnLogoutListener userCallback) {
        this.callback = userCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        IAMOAuth2SDK.OnLogoutListener userCallback = this.callback;
        if (userCallback != null) {
            userCallback.onLogoutFailed();
        }
    }
}
