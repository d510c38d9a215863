package com.zoho.accounts.zohoaccounts;

/**
 * One row of TokenRefreshInfo: when a user's token was last refreshed for a reason.
 */
public class TokenRefreshInfo {
    public final long lastRefreshTime;
    public final String zuid;
    public final String reason;

    public TokenRefreshInfo(long lastRefreshTime, String zuid, String reason) {
        this.lastRefreshTime = lastRefreshTime;
        this.zuid = zuid;
        this.reason = reason;
    }
}
