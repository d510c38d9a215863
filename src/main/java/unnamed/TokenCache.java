package unnamed;

import java.util.HashMap;

/**
 * The sign-in SDK's second token cache, keyed by zuid; TokenManager clears a user's entry when
 * the user is removed.
 */
public final class TokenCache {
    public static TokenCache instance;
    public static HashMap tokens;

    public TokenCache(int kind) {
    }
}
