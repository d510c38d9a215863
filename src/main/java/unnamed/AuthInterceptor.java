/*
 * Puts the user-agent, authorization and optional account cookie headers on each outgoing OkHttp
 * request, logs every unsuccessful response with session details, and on a 401 may resend the
 * request with a different token. withAuthHeaders builds the headers from the shared
 * StatusPageSettingsHolder.settings, and intercept reads the token from IamTokenManager. After
 * sending, intercept takes either the demo-mode path or the refresh path, and each returns at most
 * one retried response. The refresh path shares cachedToken, cachedTokenTime and
 * lastFailedRefreshTime on the token manager under its refreshLock, so concurrent 401s can reuse
 * one fetched token.
 */
package unnamed;

import android.util.Log;

import com.zoho.accounts.zohoaccounts.UserData;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public final IamTokenManager tokenManager;

    /**
     * The helper argument is not kept; only the token manager is stored.
     */
    public AuthInterceptor(ResourceHelper helper, IamTokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    public final Request withAuthHeaders(Request request, String accessToken) {
        // With a null token the request goes out unchanged, with no Authorization or cookie header
        // added.
        if (accessToken == null) {
            return request;
        }
        okhttp3.Request.Builder builder = request.newBuilder().header("User-agent", ResourceHelper.userAgent()).header("Authorization", accessToken);
        StatusPageSettings statusPageSettings = StatusPageSettingsHolder.settings;
        // An empty zaaid adds no cookie. A business unit sends it as zaaid=..., and any other
        // account sends mc_zaaid=..., so an id of 42 outside a business unit gives mc_zaaid=42.
        if (!statusPageSettings.getMcZaaid().equals("")) {
            String str;
            if (statusPageSettings.isBusinessUnit()) {
                str = "zaaid=".concat(statusPageSettings.getMcZaaid());
            } else {
                str = "mc_zaaid=".concat(statusPageSettings.getMcZaaid());
            }
            // Builder.header replaces any cookie header the request already carried rather than
            // adding a second one.
            builder.header("cookie", str);
        }
        return builder.build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String token = tokenManager.getAccessToken();
        Request request = withAuthHeaders(originalRequest, token);
        Response response = chain.proceed(request);
        // Logging covers any non-2xx code and leaves the response itself untouched before the
        // retry checks below.
        if (!response.isSuccessful()) {
            int n = response.code();
            String path = originalRequest.url().encodedPath();
            Object zuidObj;
            // If reading the SDK's current user throws, the throwable is wrapped in ro5 and the
            // user is logged as null instead of failing the request.
            try {
                tokenManager.getIamClient();
                UserData userData = AccountsClient.currentUser;
                zuidObj = userData != null ? userData.getZuid() : null;
            } catch (Throwable th) {
                zuidObj = new ro5(th);
            }
            Object sdkUser = zuidObj instanceof ro5 ? null : zuidObj;
            StatusPageSettings tzStore = StatusPageSettingsHolder.settings;
            String sessionZuid = tzStore.getZuid();
            String cookieNow = request.header("cookie");
            boolean isMSP = tzStore.isMspEnabled();
            boolean isBU = tzStore.isBusinessUnit();
            Object body;
            try {
                // peekBody reads at most 200 bytes into a copy, so the caller can still consume
                // the real body; if the read fails, the body is logged as null.
                body = response.peekBody(200L).string();
            } catch (Throwable th) {
                body = new ro5(th);
            }
            Object responseBody = body instanceof ro5 ? null : body;
            StringBuilder sb = new StringBuilder();
            sb.append(n);
            sb.append(" ");
            sb.append(path);
            sb.append(" sdkUser=");
            sb.append(sdkUser);
            sb.append(" sessionZuid=");
            sb.append(sessionZuid);
            sb.append(" cookie=");
            sb.append(cookieNow);
            sb.append(" isMSP=");
            sb.append(isMSP);
            sb.append(" isBU=");
            sb.append(isBU);
            sb.append(" body=");
            sb.append(responseBody);
            Log.w("SIQ-HTTP", sb.toString());
        }
        // In demo mode, clearing the demo token and its expiry makes getAccessToken produce a new
        // one, and the request is resent only if that token differs from the one that failed.
        if (response.code() == 401 && DemoModeManager.isDemoModeEnabled() && token != null) {
            DemoModeManager.demoToken = null;
            DemoModeManager.tokenExpiry = 0L;
            String demoToken = tokenManager.getAccessToken();
            if (demoToken != null && !demoToken.equals(token)) {
                // The rejected response is closed before the chain proceeds again so its resources
                // are released.
                response.close();
                return chain.proceed(withAuthHeaders(originalRequest, demoToken));
            }
        }
        // Outside demo mode the token is refreshed through the manager's cache, not taken straight
        // from getAccessToken.
        if (response.code() == 401 && !DemoModeManager.isDemoModeEnabled()) {
            IamTokenManager manager = tokenManager;
            String refreshedToken = null;
            refresh: {
                if (!DemoModeManager.isDemoModeEnabled()) {
                    // Holding refreshLock means a thread that waited while another refreshed finds
                    // the new cachedToken and reuses it instead of fetching again.
                    synchronized (manager.refreshLock) {
                        String cached = manager.cachedToken;
                        // Reuse a token cached in the last 30 s unless it is the one that just failed
                        if (cached == null || cached.equals(token) || System.currentTimeMillis() - manager.cachedTokenTime >= 30000L) {
                            // Do not fetch again within 30 s of a fetch that gave no new token
                            if (System.currentTimeMillis() - manager.lastFailedRefreshTime < 30000L) {
                                break refresh;
                            }
                            // The FetchTokenBlock is passed to ka7.T with st1.k, and the result,
                            // cast to String, is the candidate token.
                            FetchTokenBlock fetchBlock = new FetchTokenBlock(manager, null, 29);
                            cached = (String) ka7.T(st1.k, fetchBlock);
                            // A null or unchanged token stamps lastFailedRefreshTime. For example,
                            // a failed fetch at t=0 makes every 401 before t=30000 ms return its
                            // response without fetching.
                            if (cached == null || cached.equals(token)) {
                                manager.lastFailedRefreshTime = System.currentTimeMillis();
                                break refresh;
                            }
                            manager.cachedToken = cached;
                            manager.cachedTokenTime = System.currentTimeMillis();
                        }
                        // Reached either with a cached token still inside its 30 s window or with
                        // one just fetched.
                        refreshedToken = cached;
                    }
                }
            }
            // If no different token was obtained, the original 401 response is returned to the
            // caller.
            if (refreshedToken != null && !refreshedToken.equals(token)) {
                response.close();
                Request retryRequest = withAuthHeaders(originalRequest, refreshedToken);
                return chain.proceed(retryRequest);
            }
        }
        return response;
    }
}
