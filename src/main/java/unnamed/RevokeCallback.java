package unnamed;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

/**
 * Ends a revoke request: once the server has revoked the refresh token the user's data is removed
 * on the device, then the caller's listener hears the outcome.
 */
public final class RevokeCallback implements IAMOAuth2SDK.OnLogoutListener {
    public final TokenManager tokenManager;
    public final UserData userData;
    public final IAMOAuth2SDK.OnLogoutListener callback;
    public final boolean unauthUser;

    public RevokeCallback(TokenManager tokenManager, UserData userData, IAMOAuth2SDK.OnLogoutListener callback, boolean unauthUser) {
        this.tokenManager = tokenManager;
        this.userData = userData;
        this.callback = callback;
        this.unauthUser = unauthUser;
    }

    @Override
    public void onLogoutSuccess() {
        tokenManager.removeUserData(userData);
        if (callback != null) {
            callback.onLogoutSuccess();
        }
    }

    @Override
    public void onLogoutFailed() {
        if (callback != null) {
            callback.onLogoutFailed();
        }
    }
}
