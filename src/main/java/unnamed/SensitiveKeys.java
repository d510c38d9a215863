/*
 * Holds two fixed-size lists of names: HTTP headers, and request parameters that carry tokens or
 * session identifiers.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class SensitiveKeys {
    public static final List sensitiveHeaders = Arrays.asList(new String[]{"Authorization", "IAMAUTHTOKEN", "IAMOAUTHTOKEN", "_iamadt", "_iambdt", "JSESSIONID"});
    public static final List sensitiveParams = Arrays.asList(new String[]{"access_token", "auth_token", "authorization", "token"});
}
