package com.zoho.accounts.zohoaccounts.database;

/**
 * One row of IAMOAuthTokens: a user's token of one type (AT, RT or CS).
 */
public class TokenTable {
    public String zuid;
    public String token;
    public String scopes;
    public long timeStamp;
    public String tokenType;
    public String tokenInfo;
    public String additionalInfo = "";
}
