package unnamed;

import java.util.List;

public abstract class SensitiveKeys {
    /**
     * Header names and parameter names are two separate fixed lists, kept in their exact spelling.
     */
    public static final List sensitiveHeaders = CollectionHelpers.listOf(new String[]{"Authorization", "IAMAUTHTOKEN", "IAMOAUTHTOKEN", "_iamadt", "_iambdt", "JSESSIONID"});
    public static final List sensitiveParams = CollectionHelpers.listOf(new String[]{"access_token", "auth_token", "authorization", "token"});
}
