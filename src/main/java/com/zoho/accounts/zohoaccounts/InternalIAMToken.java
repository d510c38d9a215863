/*
 * Holds a token string with its type, scopes, owner zuid, API domain and an absolute expiry time,
 * validUpto, in epoch milliseconds, since it is compared with System.currentTimeMillis. IAMToken
 * converts this absolute expiry into the remaining time it exposes.
 */
package com.zoho.accounts.zohoaccounts;

public final class InternalIAMToken {
    public final String scopes;
    public final String token;
    public final String type;
    public final long validUpto;
    public String zuid;
    public final String apiDomain;

    public InternalIAMToken(long validUpto, String token, String scopes, String type, String zuid, String apiDomain) {
        this.token = token;
        this.validUpto = validUpto;
        this.scopes = scopes;
        this.type = type;
        this.zuid = zuid;
        this.apiDomain = apiDomain;
    }

    /**
     * Leaves zuid null and sets apiDomain to an empty string rather than null.
     */
    public InternalIAMToken(long validUpto, String token, String scopes, String type) {
        this.apiDomain = "";
        this.scopes = scopes;
        this.token = token;
        this.validUpto = validUpto;
        this.type = type;
    }

    /**
     * Only tokens whose type is "AT" can expire here, and they count as expired 60 seconds early.
     * For example, with validUpto at now plus 30000, 30000 minus 60000 is below now, so the result
     * is true. A null type throws NullPointerException.
     */
    public boolean hasExpired() {
        long threshHold = 60000;
        return type.equals("AT") && ((validUpto - threshHold) < System.currentTimeMillis());
    }

    @Override
    public String toString() {
        return "Scopes='" + scopes + "'\n" +
                ", Token='" + token + "'\n" +
                ", Type='" + type + "'\n" +
                ", ValidUpto=" + validUpto;
    }
}
