package com.zoho.accounts.zohoaccounts;

/**
 * Class containing the generated OAuth2 token and its expiry time
 */
@SuppressWarnings("WeakerAccess")
public final class IAMToken {

    /**
     * Gets the generated OAuth2 token in String format
     */
    public final String token;

    /**
     * Gets  the variable containing the expiry time of the token
     */
    public final long expiresIn;

    /**
     *{@link IAMErrorCodes#OK} if there is no error in fetching the tokens <br/>
     *<p>Error codes for the failures are defined in {@link IAMErrorCodes} enum<br/></p>
     */
    public final IAMErrorCodes status;
    public String zuid;

    /**
     * Status-only token: token is null and expiresIn is -1.
     */
    public IAMToken(IAMErrorCodes status) {
        this(null, status, 0);
    }

    // The int argument is not used; the expiry is always -1 here
    public IAMToken(String token, IAMErrorCodes status, int unused) {
        this.token = token;
        this.expiresIn = -1L;
        this.status = status;
    }

    public IAMToken(InternalIAMToken internalIAMToken) {
        this.token = internalIAMToken.token;
        // Milliseconds left, negative once validUpto has passed; for example, validUpto 3,600,000
        // ms ahead gives 3,600,000.
        this.expiresIn = internalIAMToken.validUpto - System.currentTimeMillis();
        this.zuid = internalIAMToken.zuid;
        // Status follows only whether a token is present, not whether it has expired.
        status = token != null ? IAMErrorCodes.OK : IAMErrorCodes.invalid_authtoken;
    }

    public IAMToken(InternalIAMToken token,Boolean shortenExpiry,String zuid){
        this.token = token.token;
        Long tokenExpiry = token.validUpto - System.currentTimeMillis();
        // shortenExpiry is unboxed, so a null Boolean throws. Shortening takes off 420,000 ms (7
        // minutes): 3,600,000 left becomes 3,180,000.
        if (shortenExpiry) {
            this.expiresIn = tokenExpiry - 420000L;
        } else {
            this.expiresIn = tokenExpiry;
        }
        this.zuid = zuid;
        status = this.token != null ? IAMErrorCodes.OK : IAMErrorCodes.invalid_authtoken;
    }

    /** The Authorization header that carries this token to the accounts server. */
    public java.util.HashMap<String, String> getHeaders() {
        java.util.HashMap<String, String> headers = new java.util.HashMap<>();
        headers.put("Authorization", "Zoho-oauthtoken " + token);
        return headers;
    }

    @Override
    public String toString() {
        return "token='" + token +
                ", expiresIn=" + expiresIn +
                ", status=" + status;
    }
}
