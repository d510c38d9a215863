/*
 * Obtains OAuth access tokens for signed-in users. It serves them from a static in-memory map
 * backed by the account store, and refreshes them against the accounts server's token URL when
 * they are expired, forced or held for other scopes. getToken is the entry point: it screens the
 * user, returns a usable cached token, and otherwise re-checks under the lock object before
 * calling refreshAccessToken for SSO accounts or refreshTokenFromDb for the rest; the latter hands
 * over to retryWithOtherClientSecret when the server rejects the client secret. Both refresh
 * methods hold refreshLock around the network call and release it by hand before every return.
 * Failures such as an invalid mobile code, an unauthorised device or a missing refresh token
 * remove or revoke the user through removeUserData, removeSsoUserData, revokeUser or clearUser,
 * while device updates, introspection, sign-in and an hourly per-reason refresh throttle work from
 * the same user data and store.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.android.volley.RequestQueue;
import com.zoho.accounts.zohoaccounts.AccountStore;
import com.zoho.accounts.zohoaccounts.DeviceIDHelper;
import com.zoho.accounts.zohoaccounts.IAMConfig;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;
import com.zoho.accounts.zohoaccounts.InternalIAMToken;
import com.zoho.accounts.zohoaccounts.TokenRefreshInfo;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.accounts.zohoaccounts.UserTable;
import com.zoho.accounts.zohoaccounts.Util;
import com.zoho.accounts.zohoaccounts.database.TokenTable;
import com.zoho.accounts.zohoaccounts.networking.IAMAsyncRequest;
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse;
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TokenManager handles OAuth token operations including:
 * - Token refresh with concurrency control
 * - Retry with the other stored client secrets
 * - Token caching and revocation
 * - Error handling and user management
 */
public final class TokenManager implements CoroutineScope {

    public static TokenManager instance;

    /**
     * Shared store handle. Many database paths here test it for null first and then skip the store
     * read or write, so those paths still run on the memory map alone.
     */
    public static AccountStore accountStore;

    /**
     * Per-zuid access token map shared by all instances. cacheToken creates it lazily, and the
     * static synchronized cacheToken and getCachedToken read and fill it.
     */
    public static HashMap<String, InternalIAMToken> memoryCache;

    public final Context context;

    public final CoroutineScope scope;

    /**
     * Monitor for the double check in getToken. Callers first test the cache without it, then test
     * again inside the block, so threads that queued behind a refresh pick up its cached result
     * instead of refreshing again.
     */
    public final Object lock = new Object();

    /**
     * Serialises the network refresh in refreshAccessToken and refreshTokenFromDb. It is not
     * released in a finally block; each return path in those methods unlocks it explicitly, so any
     * new early return must do the same.
     */
    public final ReentrantLock refreshLock = new ReentrantLock();

    public TokenManager(Context context) {
        // A null context is rejected up front. The scope gets its own SupervisorJob with no
        // parent, so a failing child coroutine does not cancel the others started in it.
        if (context == null) {
            throw new NullPointerException("context is marked non-null but is null");
        } else {
            this.context = context;
            this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        }
    }

    /**
     * Returns whether the cached access token can be used without refreshing it.
     */
    public static boolean needsRefresh(UserData userData, boolean forceRefresh) {
        // A true result means the cached token may be handed out as is. For example, forceRefresh
        // false with an unexpired token gives true, while forceRefresh true, an expired token, or
        // an SSO account whose current scopes differ from the token's gives false. The token comes
        // from getCachedToken, which may reload it from the store.
        String zuid = userData.getZuid();
        // getClass() serves as a null check throughout this class: a null zuid throws
        // NullPointerException here, before any lookup.
        zuid.getClass();
        InternalIAMToken token = getCachedToken(zuid);

        // An SSO token is only usable for the user's current scopes
        if (userData.isSSOAccount() && !java.util.Objects.equals(userData.getCurrScopes(), token.scopes)) {
            return false;
        }

        // Not usable if the caller demands a refresh or if the token is expired
        return !(forceRefresh || token.hasExpired());
    }

    /**
     * Refreshes the access token using the valid refresh token.
     */
    public final IAMToken refreshAccessToken(
            UserData userData,
            String currentScopes,
            boolean forceRefresh,
            String clientId
    ) {
        ReentrantLock lock = this.refreshLock;
        // Taken before the signature check and held until the method returns, so concurrent
        // refreshes on this instance queue up and a later one can find the token an earlier one
        // cached.
        lock.lock();

        boolean isOneAuth;

        Context context = this.context;
        try {
            // The refresh only goes ahead when the running app shares a signer with the package
            // named in the code. If that package is not installed, NameNotFoundException makes the
            // check fail.
            PackageManager packageManager = context.getPackageManager();

            // Check if the current app and OneAuth have matching signatures using PackageManager
            if (Build.VERSION.SDK_INT < 28) {
                // Below API 28 both signature arrays must be equal element by element, in order,
                // for a match.
                Signature[] appSignatures = packageManager.getPackageInfo(context.getPackageName(), 64).signatures;
                IAMConfig config = IAMConfig.instance;

                // Only throws if IAMConfig.instance is null; config is not used otherwise.
                config.getClass();

                Signature[] oneAuthSignatures = packageManager.getPackageInfo("com.zoho.accounts.oneauth", 64).signatures;
                isOneAuth = Arrays.equals(appSignatures, oneAuthSignatures);
            } else {
                PackageInfo appInfo = packageManager.getPackageInfo(context.getPackageName(), 134217728);
                IAMConfig config = IAMConfig.instance;

                config.getClass();

                PackageInfo oneAuthInfo = packageManager.getPackageInfo("com.zoho.accounts.oneauth", 134217728);

                // From API 28 one shared signer is enough. The app's current signers are tried
                // first, then its signing certificate history, so an app whose key has rotated
                // still matches when the other package is signed with one of the app's earlier
                // keys. Missing signingInfo on either side means no match.
                if (appInfo.signingInfo != null && oneAuthInfo.signingInfo != null) {
                    Signature[] appSigners = appInfo.signingInfo.getApkContentsSigners();
                    Signature[] oneAuthSigners = oneAuthInfo.signingInfo.getApkContentsSigners();
                    Set<Signature> appSignerSet = new HashSet<>(Arrays.asList(appSigners));
                    int signerCount = oneAuthSigners.length;

                    isOneAuth = false;

                    for (int index = 0; index < signerCount; ++index) {
                        Signature signer = oneAuthSigners[index];
                        if (appSignerSet.contains(signer)) {
                            isOneAuth = true;
                            break;
                        }
                    }

                    if (!isOneAuth) {
                        // Fall back to the signing certificate history of the current app
                        Signature[] signingHistory = appInfo.signingInfo.getSigningCertificateHistory();
                        Signature[] oneAuthCurrentSigners = oneAuthInfo.signingInfo.getApkContentsSigners();
                        Set<Signature> historySet = new HashSet<>(Arrays.asList(signingHistory));
                        int currentSignerCount = oneAuthCurrentSigners.length;
                        int index = 0;

                        while (index < currentSignerCount) {
                            Signature signer = oneAuthCurrentSigners[index];
                            if (historySet.contains(signer)) {
                                isOneAuth = true;
                                break;
                            }

                            ++index;
                        }
                    }
                } else {
                    isOneAuth = false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            

            isOneAuth = false;
        }

        // On a mismatch the trace is set on the shared enum constant and the lock is released
        // before returning, so no network call is made.
        if (!isOneAuth) {
            IAMErrorCodes error = IAMErrorCodes.app_signature_failed;

            error.trace = new Throwable(error.description);

            lock.unlock();

            return new IAMToken(error);
        }

        IAMOAuth2SDKImpl client = Util.getInstance(context);

        String zuid = userData.getZuid();
        zuid.getClass();
        // Without a stored refresh token the final else branch clears the user and returns an
        // error instead of contacting the server.
        InternalIAMToken refreshTokenEntry = client.getRefreshToken(zuid);

        String dcLocations = null;
        String currentUserZidFromDB = refreshTokenEntry != null ? refreshTokenEntry.token : null;

        if (currentUserZidFromDB != null) {
            // check the freshness of the token
            if (needsRefresh(userData, forceRefresh)) {
                String cachedZuid = userData.getZuid();
                cachedZuid.getClass();
                InternalIAMToken cachedToken = getCachedToken(cachedZuid);

                IAMToken responseMs = new IAMToken(cachedToken, Boolean.FALSE, userData.getZuid());

                lock.unlock();

                return responseMs;
            }

            HashMap headers = Util.getHeaders(context, true);

            // Map.of rejects null values, so clientId must be non-null; getToken substitutes a
            // placeholder for a blank one. dcl_metadata asks for location data only when the user
            // has none yet, and mzuid is added only for a non-empty zuid.
            HashMap params = new HashMap<>(java.util.Map.of("client_id", clientId, "grant_type", "refresh_token"));
            params.put("client_secret", client.getClientSecret(userData.getZuid()));
            params.put("refresh_token", currentUserZidFromDB);
            params.put("scope", currentScopes);
            if (userData.getDCLData() == null) {
                params.put("dcl_metadata", "true");
            }

            String userZuid = userData.getZuid();
            if (userZuid != null && userZuid.length() > 0) {
                params.put("mzuid", userZuid);
            }

            IAMToken ms;
            try {

                IAMNetworkResponse responsefromapi;

                NetworkingUtil apiClient = NetworkingUtil.getInstance(context);

                if (apiClient != null) {
                    String baseUrl = Util.getTokenUrl(userData.getAccountsBaseURL());
                    responsefromapi = apiClient.post(
                            baseUrl,
                            params,
                            headers
                    );
                } else {
                    responsefromapi = null;
                }

                // When there is no NetworkingUtil the response is null and this throws; the catch
                // at the end of the method turns that into an error token built from the
                // exception.
                responsefromapi.getClass();

                if (responsefromapi.getSuccess()) {
                    JSONObject body = responsefromapi.getResponse();

                    if (body.has("access_token")) {
                        String accessToken = body.optString("access_token");

                        // Expiry is the current time plus expires_in exactly as sent: with now at
                        // 1,000,000 and expires_in 3,600,000 it is 4,600,000.
                        long expiresAt = System.currentTimeMillis() + body.optLong("expires_in");

                        String apiDomain = body.optString("api_domain");

                        // When dc_locations is present, its JSON array text goes onto the user's
                        // row, but only if the row exists and the text is non-empty. It is also
                        // written to the SSO account as X-Location-Meta.
                        if (body.has("dc_locations")) {
                            JSONArray dcLocationArray = body.optJSONArray("dc_locations");
                            if (dcLocationArray != null) {
                                dcLocations = dcLocationArray.toString();
                            }

                            // update the location metadata in the database
                            if (accountStore != null) {
                                String entityZuid = userData.getZuid();
                                UserTable userEntity = AccountStore.database.getAppUserDao().getUser(entityZuid);

                                if (userEntity != null && dcLocations != null && !dcLocations.isEmpty()) {
                                    userEntity.locationMeta = dcLocations;
                                    AccountStore.database.getAppUserDao().update(userEntity);
                                }
                            }

                            Account account = Util.getSSOAccount(context, userData);
                            if (account != null) {
                                AccountManager.get(context).setUserData(account, "X-Location-Meta", dcLocations);
                            }
                        }

                        // cache the token
                        String cacheZuid = userData.getZuid();
                        cacheZuid.getClass();
                        // The token goes to the memory map first and then to the store, with the
                        // same expiry, scopes and type AT, so later getCachedToken calls find it
                        // in either place.
                        cacheToken(cacheZuid, new InternalIAMToken(expiresAt, accessToken, currentScopes, "AT", userZuid, apiDomain));

                        String storeZuid = userData.getZuid();
                        apiDomain.getClass();
                        AccountStore.instance.getClass();
                        AccountStore.saveToken(expiresAt, storeZuid, currentScopes, "AT", accessToken, apiDomain);

                        // A device id from the server is kept only when none is stored yet; an
                        // existing one is not replaced here.
                        if (body.has("deviceId") && DeviceIDHelper.getDeviceId(context) == null) {
                            DeviceIDHelper.setDeviceId(context, body.optString("deviceId"));
                        }

                        lock.unlock();

                        ms = new IAMToken(new InternalIAMToken(expiresAt, accessToken, currentScopes, "AT", userData.getZuid(), apiDomain));

                    } else {
                        // A successful response that lacks both access_token and an error field is
                        // reported as NETWORK_ERROR.
                        String errorCode;
                        if (body.has("error")) {
                            errorCode = body.optString("error");
                        } else {
                            errorCode = IAMErrorCodes.NETWORK_ERROR.name();
                        }

                        // invalid_mobile_code removes the user's local data but gets no special
                        // result; it falls through to the generic error mapping below.
                        if (java.util.Objects.equals(errorCode, IAMErrorCodes.invalid_mobile_code.name())) {
                            if (userData.isSSOAccount()) {
                                removeSsoUserData(userData);
                            } else {
                                removeUserData(userData);
                            }
                        }

                        // unconfirmed_user and inactive_refreshtoken return the token the server
                        // sent with them, unc_token or inc_token, together with the matching error
                        // code.
                        IAMErrorCodes unconfirmedUser = IAMErrorCodes.unconfirmed_user;
                        if (java.util.Objects.equals(errorCode, unconfirmedUser.name())) {
                            String uncToken = body.optString("unc_token");

                            lock.unlock();
                            ms = new IAMToken(uncToken, unconfirmedUser, 0);

                        } else {
                            IAMErrorCodes inactiveRefreshToken = IAMErrorCodes.inactive_refreshtoken;
                            if (java.util.Objects.equals(errorCode, inactiveRefreshToken.name())) {
                                String incToken = body.optString("inc_token");

                                lock.unlock();
                                ms = new IAMToken(incToken, inactiveRefreshToken, 0);

                            } else {
                                IAMErrorCodes responseErr = Util.getErrorCode(errorCode);
                                // throwable is set on the shared IAMErrorCodes constant, so it holds
                                // only the most recent failure of that kind.
                                responseErr.trace = new Throwable(errorCode);

                                lock.unlock();
                                ms = new IAMToken(responseErr);
                            }
                        }
                    }

                } else {
                    // A failed call reports the code the networking layer gives, and attaches its
                    // exception as trace only when that code is non-null.
                    IAMErrorCodes errorResponse = responsefromapi.getIamErrorCodes();

                    if (errorResponse != null) {
                        errorResponse.trace = responsefromapi.getException();
                    }

                    lock.unlock();
                    ms = new IAMToken(errorResponse);
                }
            } catch (Exception e) {
                

                lock.unlock();
                ms = new IAMToken(Util.getErrorCode(e));
            }

            return ms;
        } else {
            // No refresh token: the lock is released before clearUser runs and the missing token
            // is reported.
            lock.unlock();
            client.clearUser(false, userData, null);
            return new IAMToken(Util.getGeneralError("No refresh token available in DB - refreshAccessToken"));
        }
    }

    /**
     * Retries the token refresh with each client secret stored for the user.
     */
    public final IAMToken retryWithOtherClientSecret(String zuid, HashMap bodyParams, HashMap headersParams) {
        
        // Runs after the server rejects the client secret. It loads every CS-type token stored for
        // zuid and, only when there are at least two, posts the same body with each secret in turn
        // until one response carries an access_token.
        Context context = this.context;

        IAMOAuth2SDKImpl client = Util.getInstance(context);

        // The refresh token is read before any deletion below, so it can be written back after
        // deleteByZuid removes the user's tokens.
        InternalIAMToken refreshTokenEntry = client.getRefreshToken(zuid);

        AccountStore store = accountStore;
        String fallbackScopes = null;

        ArrayList currentTokenList;

        if (store != null) {
            currentTokenList = new ArrayList<>();

            for (TokenTable cachedToken : (ArrayList<TokenTable>) AccountStore.database.getIamOAuthTokenDao().getTokens(zuid, "CS")) {
                String token = cachedToken.token;
                long expiry = cachedToken.timeStamp;
                String scope = cachedToken.scopes;
                String type = cachedToken.tokenType;
                String tokenZuid = cachedToken.zuid;
                String apiDomain = cachedToken.tokenInfo;

                currentTokenList.add(new InternalIAMToken(expiry, token, scope, type, tokenZuid, apiDomain));
            }
        } else {
            currentTokenList = null;
        }

        // Example: with three stored secrets where the second works, two requests are sent and the
        // third secret is not tried. With accountStore null or a single secret the loop is skipped
        // and the user is cleared.
        if (currentTokenList != null && currentTokenList.size() > 1) {
            for (InternalIAMToken clientSecretToken : (ArrayList<InternalIAMToken>) currentTokenList) {
                String clientSecret = clientSecretToken.token;
                clientSecret.getClass();
                // This overwrites client_secret in the caller's map, so bodyParams ends up holding
                // the last secret tried.
                bodyParams.put("client_secret", clientSecret);

                IAMNetworkResponse responsefromapi;

                NetworkingUtil apiClient = NetworkingUtil.getInstance(context);
                if (apiClient != null) {
                    UserData userData = AccountStore.getUser(zuid);
                    String baseUrl = userData != null ? userData.getAccountsBaseURL() : null;

                    responsefromapi = apiClient.post(
                            Util.getTokenUrl(baseUrl),
                            bodyParams,
                            headersParams
                    );
                } else {
                    responsefromapi = null;
                }

                responsefromapi.getClass();

                // A failed request, or a success without access_token, moves on to the next
                // secret.
                if (responsefromapi.getSuccess()) {
                    JSONObject body = responsefromapi.getResponse();

                    if (body.has("access_token")) {
                        String apiDomain = body.optString("api_domain");

                        if (accountStore != null) {
                            // On success the user's stored tokens are deleted and three are
                            // written back: the new access token, the earlier refresh token with
                            // expiry -1, and the working secret as type CS with expiry -1.
                            AccountStore.database.getIamOAuthTokenDao().deleteByZuid(zuid);
                        }

                        // Scopes for the stored tokens come from the user looked up by zuid.
                        UserData currentUser = AccountStore.getUser(zuid);
                        // Scopes come from the stored user. fallbackScopes stays null, so a user
                        // who is no longer found leaves the saved and returned tokens with null
                        // scopes.
                        String currScopes = currentUser != null ? currentUser.getCurrScopes() : fallbackScopes;
                        String accessToken = body.optString("access_token");
                        long expiresAt = System.currentTimeMillis() + body.optLong("expires_in");
                        apiDomain.getClass();
                        AccountStore.instance.getClass();
                        AccountStore.saveToken(expiresAt, zuid, currScopes, "AT", accessToken, apiDomain);

                        String refreshToken = refreshTokenEntry != null ? refreshTokenEntry.token : null;
                        AccountStore.instance.getClass();
                        AccountStore.saveToken(-1L, zuid, currScopes, "RT", refreshToken, "");

                        String workingSecret = clientSecretToken.token;
                        AccountStore.instance.getClass();
                        AccountStore.saveToken(-1L, zuid, "AaaServer.CSec.ALL", "CS", workingSecret, "");

                        String newAccessToken = body.optString("access_token");
                        // The returned token reads the clock again, so its expiry can be a few
                        // milliseconds later than the one just stored.
                        long newExpiresAt = System.currentTimeMillis() + body.optLong("expires_in");
                        UserData userData = AccountStore.getUser(zuid);
                        String userScopes = userData != null ? userData.getCurrScopes() : fallbackScopes;

                        return new IAMToken(new InternalIAMToken(newExpiresAt, newAccessToken, userScopes, "AT", zuid, apiDomain));
                    }
                }
            }
        }

        // Reached when every secret failed or none could be tried. It clears the user stored
        // for zuid.
        UserData currentUser = AccountStore.getUser(zuid);
        if (currentUser != null) {
            client.clearUser(false, currentUser, null);
        }

        // The same error is returned whether every secret failed or none could be tried.
        IAMErrorCodes error = Util.getGeneralError("No refresh token available in DB - invalid_client_secret");

        return new IAMToken(error);
    }

    /**
     * Returns the cached access token of a user, or refreshes it when needed.
     */
    public final IAMToken getToken(UserData userData, boolean forceFetchToken) {

        if (userData != null) {

            // When login is restricted to an email, a user whose email differs from it, ignoring
            // case, is revoked and gets UNAUTHORISED_USER before any token lookup.
            IAMConfig config = IAMConfig.instance;
            String allowedEmail = config.restrictedEmail;
            boolean enforceEmail = config.isLoginRestricted;

            String clientId = null;
            if (enforceEmail && allowedEmail != null && !allowedEmail.equalsIgnoreCase(userData.getEmail())) {
                revokeUser(false, userData, null);

                return new IAMToken(IAMErrorCodes.UNAUTHORISED_USER);
            }

            // SSO users refresh through refreshAccessToken with a client_id read from the account
            // manager's auth-token slot; other users go through refreshTokenFromDb, which takes
            // its client id from IAMConfig.
            if (userData.isSSOAccount()) {

                Account account = Util.getSSOAccount(this.context, userData);

                AccountManager amManager = AccountManager.get(context);

                // With no SSO account and SSO unsupported, local data is removed and an error is
                // returned. With SSO supported, the method carries on with a null clientId, which
                // the next check replaces.
                if (account == null) {
                    if (!Util.isSSOSupported(context)) {
                        if (userData.isSSOAccount()) {
                            removeSsoUserData(userData);
                        } else {
                            removeUserData(userData);
                        }

                        return new IAMToken(Util.getGeneralError("No ssoAccount available in account manager or email mismatch - internalGetToken"));
                    }
                } else {
                    clientId = amManager.peekAuthToken(account, "client_id");
                }

                // A missing or blank client id becomes the literal placeholder, so
                // refreshAccessToken never passes null to Map.of.
                if (clientId == null || clientId.isBlank()) {
                    clientId = "YOUR_CLIENT_ID";
                }

                // check the freshness of the token
                if (needsRefresh(userData, forceFetchToken)) {
                    String zuid = userData.getZuid();
                    zuid.getClass();
                    InternalIAMToken temp = getCachedToken(zuid);

                    return new IAMToken(temp, Boolean.FALSE, userData.getZuid());
                }

                IAMToken responseMS;
                // Second test inside the monitor: a thread that waited here sees the token cached
                // by the thread before it and returns that instead of refreshing again.
                synchronized (this.lock) {
                    if (!needsRefresh(userData, forceFetchToken)) {
                        String currScopes = userData.getCurrScopes();
                        currScopes.getClass();

                        return refreshAccessToken(userData, currScopes, forceFetchToken, clientId);
                    }

                    String zuid = userData.getZuid();
                    zuid.getClass();
                    InternalIAMToken temp = getCachedToken(zuid);

                    responseMS = new IAMToken(temp, Boolean.FALSE, userData.getZuid());
                }
                return responseMS;
            }

            // Same fast path and double check as the SSO branch, but the refresh goes through
            // refreshTokenFromDb.
            if (needsRefresh(userData, forceFetchToken)) {
                String zuid = userData.getZuid();
                zuid.getClass();
                InternalIAMToken temp = getCachedToken(zuid);

                return new IAMToken(temp, Boolean.FALSE, userData.getZuid());
            }

            IAMToken responseMS;
            synchronized (this.lock) {
                if (!needsRefresh(userData, forceFetchToken)) {
                    return refreshTokenFromDb(userData, forceFetchToken);
                }

                String zuid = userData.getZuid();
                zuid.getClass();
                InternalIAMToken temp = getCachedToken(zuid);

                responseMS = new IAMToken(temp, Boolean.FALSE, userData.getZuid());
            }
            return responseMS;
        }

        // A null userData yields an error token rather than an exception.
        return new IAMToken(Util.getGeneralError("No userData available in currentUser - internalGetToken"));
    }

    /**
     * Refreshes the access token using the refresh token and client secret stored in the DB.
     */
    public final IAMToken refreshTokenFromDb(UserData userData, boolean forceFetchToken) {

        

        // Refresh for non-SSO users. Unlike refreshAccessToken, it checks no app signatures, takes
        // client_id from IAMConfig, requires a non-empty stored client secret and sends
        // x_mobileapp_migrated. A rejected secret or a database error hands over to
        // retryWithOtherClientSecret.
        Context context = this.context;

        IAMOAuth2SDKImpl client = Util.getInstance(context);

        String zuid = userData.getZuid();
        zuid.getClass();
        InternalIAMToken refreshTokenEntry = client.getRefreshToken(zuid);

        String currentUserZidFromDB = refreshTokenEntry != null ? refreshTokenEntry.token : null;

        // The lock is only taken once a refresh token exists; the missing-token branch clears the
        // user without ever locking.
        if (currentUserZidFromDB != null) {

            ReentrantLock lock = this.refreshLock;
            lock.lock();

            if (needsRefresh(userData, forceFetchToken)) {
                String cachedZuid = userData.getZuid();
                cachedZuid.getClass();
                InternalIAMToken temp = getCachedToken(cachedZuid);

                IAMToken responseMS = new IAMToken(temp, Boolean.FALSE, userData.getZuid());

                lock.unlock();

                return responseMS;
            }

            HashMap params = new HashMap<>();

            String configClientId = IAMConfig.instance.cid;
            configClientId.getClass();
            params.put("client_id", configClientId);

            String clientSecret = client.getClientSecret(userData.getZuid());

            // An empty secret is treated like no secret, and the lock is released before the error
            // is returned.
            if (clientSecret.length() <= 0) {
                clientSecret = null;
            }

            if (clientSecret == null) {
                lock.unlock();
                return new IAMToken(Util.getGeneralError("No client secret available in DB - refreshAccessToken"));
            }

            params.put("client_secret", clientSecret);
            params.put("refresh_token", currentUserZidFromDB);
            params.put("grant_type", "refresh_token");

            String userZuid = userData.getZuid();
            userZuid.getClass();
            params.put("mzuid", userZuid);
            params.put("x_mobileapp_migrated", "YES");

            HashMap headers = Util.getHeaders(context, false);

            try {
                IAMNetworkResponse responsefromapi;

                NetworkingUtil apiClient = NetworkingUtil.getInstance(context);

                if (apiClient != null) {
                    String baseUrl = Util.getTokenUrl(userData.getAccountsBaseURL());

                    responsefromapi = apiClient.post(
                            baseUrl,
                            params,
                            headers
                    );
                } else {
                    responsefromapi = null;
                }

                Boolean success;
                if (responsefromapi != null) {
                    success = responsefromapi.getSuccess();
                } else {
                    success = null;
                }

                // success is null when there is no NetworkingUtil, so getClass throws and the
                // general catch below returns NETWORK_ERROR.
                success.getClass();

                if (success) {
                    JSONObject body = responsefromapi.getResponse();

                    if (body.has("access_token")) {
                        String token = body.optString("access_token");

                        long currentTime = System.currentTimeMillis() + body.optLong("expires_in");

                        String apiDomain = body.optString("api_domain");

                        String userAccountId = userData.getZuid();
                        userAccountId.getClass();
                        // cache the token
                        cacheToken(userAccountId, new InternalIAMToken(currentTime, token, userData.getCurrScopes(), "AT", userData.getZuid(), apiDomain));

                        // The store write goes through saveAccessToken and is skipped when
                        // accountStore is null; the memory map is updated either way.
                        if (accountStore != null) {
                            AccountStore.saveAccessToken(currentTime, userData.getZuid(), token, apiDomain);
                        }

                        if (body.has("deviceId") && DeviceIDHelper.getDeviceId(context) == null) {
                            DeviceIDHelper.setDeviceId(context, body.optString("deviceId"));
                        }

                        lock.unlock();

                        return new IAMToken(new InternalIAMToken(currentTime, token, userData.getCurrScopes(), "AT", userData.getZuid(), apiDomain));
                    }

                    String errorCode;

                    if (body.has("error")) {
                        errorCode = body.optString("error");
                    } else {
                        errorCode = IAMErrorCodes.NETWORK_ERROR.name();
                    }

                    // Error codes are tested in sequence. invalid_mobile_code removes local data
                    // and then still reaches the later tests, ending at the generic mapping.
                    if (java.util.Objects.equals(errorCode, IAMErrorCodes.invalid_mobile_code.name())) {
                        if (userData.isSSOAccount()) {
                            removeSsoUserData(userData);
                        } else {
                            removeUserData(userData);
                        }
                    }

                    IAMErrorCodes unconfirmedUser = IAMErrorCodes.unconfirmed_user;
                    if (java.util.Objects.equals(errorCode, unconfirmedUser.name())) {
                        lock.unlock();

                        String uncToken = body.optString("unc_token");

                        return new IAMToken(uncToken, unconfirmedUser, 0);
                    }

                    IAMErrorCodes inactiveRefreshToken = IAMErrorCodes.inactive_refreshtoken;
                    if (java.util.Objects.equals(inactiveRefreshToken.name(), errorCode)) {
                        String incToken = body.optString("inc_token");

                        lock.unlock();
                        return new IAMToken(incToken, inactiveRefreshToken, 0);
                    }

                    // UNAUTHORISED_DEVICE releases the lock, revokes the user and reports
                    // UNAUTHORISED_USER, so the revoke runs without refreshLock held.
                    if (java.util.Objects.equals(errorCode, IAMErrorCodes.UNAUTHORISED_DEVICE.name())) {
                        lock.unlock();

                        revokeUser(false, userData, null);

                        return new IAMToken(IAMErrorCodes.UNAUTHORISED_USER);
                    }

                    // invalid_client_secret unlocks and retries with these same params. The retry
                    // overwrites their client_secret on each attempt and runs without refreshLock.
                    if (java.util.Objects.equals(errorCode, IAMErrorCodes.invalid_client_secret.name())) {
                        lock.unlock();

                        String userZid = userData.getZuid();
                        userZid.getClass();
                        return retryWithOtherClientSecret(userZid, params, headers);
                    }

                    IAMErrorCodes responseErr = Util.getErrorCode(errorCode);

                    responseErr.trace = new Throwable(errorCode);
                    lock.unlock();

                    return new IAMToken(responseErr);
                }

                // A failed call returns the networking layer's error code, with its exception as
                // trace.
                IAMErrorCodes responseErr = responsefromapi.getIamErrorCodes();

                responseErr.trace = responsefromapi.getException();

                lock.unlock();

                return new IAMToken(responseErr);

            } catch (SQLiteException e) {
                

                // isHeldByCurrentThread guards the unlock because the lock may already have been
                // released on the path that threw, for example inside the retry. Unlocking a
                // ReentrantLock the thread does not hold throws IllegalMonitorStateException.
                if (lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }

                String userZid = userData.getZuid();
                userZid.getClass();
                return retryWithOtherClientSecret(userZid, params, headers);
            } catch (Exception e) {
                

                // Any other failure becomes NETWORK_ERROR with the exception as trace, set on the
                // shared enum constant.
                IAMErrorCodes responseErr = IAMErrorCodes.NETWORK_ERROR;
                responseErr.trace = e;

                if (lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
                return new IAMToken(responseErr);
            }
        } else {
            // No refresh token: the user is cleared and an error returned without the lock ever
            // being taken.
            client.clearUser(false, userData, null);

            return new IAMToken(Util.getGeneralError("No refresh token available in DB - refreshAccessToken"));
        }
    }

    /**
     * Sends the device details to the accounts server.
     */
    public static IAMNetworkResponse updateDeviceDetails(
            UserData userData,
            Context context,
            IAMToken authResponse
    ) {
        // Builds a JSON description of the device, sends it as the deviceDetails query parameter
        // of a POST with an empty form body under the token's own headers, and returns the
        // response, or null when there is no NetworkingUtil.
        authResponse.getClass();
        userData.getClass();

        HashMap headerParams = authResponse.getHeaders();
        HashMap queryParams = new HashMap<>();

        String deviceModel = Build.MODEL;
        // For brand Acme and model X1 the device name is Acme X1.
        String deviceName = Build.BRAND + " " + deviceModel;

        JSONObject jsonObject = new JSONObject();
        try {
            PackageManager packageManager = context.getPackageManager();
            String versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            jsonObject.put("deviceModel", deviceModel);
            jsonObject.put("deviceName", deviceName);
            jsonObject.put("app_version", versionName);
            jsonObject.put("ssokit_version", "6.4.6-beta9");

            // Add the device ID if one is stored
            if (DeviceIDHelper.getDeviceId(context) != null) {
                jsonObject.put("deviceId", DeviceIDHelper.getDeviceId(context));
            }
        } catch (JSONException e) {
            
        } catch (PackageManager.NameNotFoundException e) {
            
        }

        // JSON and package-lookup failures are swallowed: an unknown package name sends an empty
        // object, and a JSON failure sends the keys added before it.
        String deviceDetails = jsonObject.toString();
        queryParams.put("deviceDetails", deviceDetails);

        IAMNetworkResponse responsefromapi = null;
        NetworkingUtil apiClient = NetworkingUtil.getInstance(context);
        String url = null;
        if (apiClient != null) {
            String baseUrl = userData.getAccountsBaseURL();
            url = baseUrl + "/oauth/device/modify?";

            Uri uri = Util.appendParamMap(Uri.parse(url), queryParams);
            String urlString = uri.toString();

            FormBody requestBody = new FormBody.Builder().build();
            responsefromapi = apiClient.postWithRequest(urlString, requestBody, headerParams);
        }
        return responsefromapi;
    }

    /**
     * Introspects the access token at the accounts server.
     */
    public static IAMNetworkResponse introspectToken(
            UserData userData,
            Context context,
            IAMToken authResponse
    ) {
        authResponse.getClass();
        userData.getClass();

        HashMap headerParams = authResponse.getHeaders();
        HashMap queryParams = new HashMap<>();

        // The access token must be non-null. It is posted with token_type_hint access_token to the
        // introspect endpoint, and null is returned when there is no NetworkingUtil.
        String accessToken = authResponse.token;
        accessToken.getClass();
        queryParams.put("token", accessToken);
        queryParams.put("token_type_hint", "access_token");

        NetworkingUtil apiClient = NetworkingUtil.getInstance(context);
        if (apiClient != null) {
            String baseUrl = userData.getAccountsBaseURL();
            String url = baseUrl + "/oauth/v2/introspect";
            return apiClient.post(
                    url,
                    queryParams,
                    headerParams
            );
        }

        return null;
    }

    public final void launchSignIn(FragmentActivity activity, IAMTokenCallback messageSink) {
        // The callback is also stored in the static IAMOAuth2SDKImpl.tokenCallback before the
        // login screen opens, so each call replaces the callback left by the previous one.
        IAMOAuth2SDKImpl client = Util.getInstance(this.context);
        IAMTokenCallback loginTask = messageSink;
        IAMOAuth2SDKImpl.tokenCallback = loginTask;

        client.presentLoginScreen(activity, loginTask, null);
    }

    /**
     * Removes the user's tokens from all storage locations.
     */
    public final void removeUserData(UserData userData) {
        // Clears the user from the store, the memory map and TokenCache.tokens, and unsets the
        // current user if it matches. The rooted-device preference and the per-user sync
        // preferences are removed even when userData or its zuid is null.
        Context context = this.context;
        if (userData != null) {
            String zuid = userData.getZuid();

            if (zuid != null) {
                // Delete from the database if available
                if (accountStore != null) {
                    AccountStore.deleteUser(zuid);
                }

                // Remove tokens from memory cache
                if (memoryCache != null && memoryCache.containsKey(zuid)) {
                    HashMap cacheMap = memoryCache;

                    if (cacheMap != null) {
                        InternalIAMToken removedToken = (InternalIAMToken) cacheMap.remove(zuid);
                    }
                }

                context.getClass();

                // TokenCache.instance and TokenCache.tokens are created here if absent, so the
                // removal below runs on a non-null map.
                if (TokenCache.instance == null) {
                    TokenCache.instance = new TokenCache(14);
                }

                AccountStore.getInstance(context);

                if (TokenCache.tokens == null) {
                    TokenCache.tokens = new HashMap();
                }

                TokenCache.instance.getClass();

                HashMap tcMap = TokenCache.tokens;

                if (tcMap != null) {
                    InternalIAMToken tcCache = (InternalIAMToken) tcMap.remove(zuid);
                }

                clearCurrentUserIfMatches(zuid);
            }
        }

        Util.removeFromPreferences(context, "rooted_device_access_approved");

        this.clearSyncPrefs(userData);
    }

    public final void clearCurrentUserIfMatches(String userZid) {
        
        // Unsets the SDK's current user only when its zuid equals userZid. userZid must be
        // non-null, since equals is called on it.
        Context context = this.context;
        IAMOAuth2SDKImpl client = Util.getInstance(context);

        if (IAMOAuth2SDKImpl.currentUserData != null) {

            UserData currentUser = IAMOAuth2SDKImpl.currentUserData;

            String currentZuid = currentUser != null ? currentUser.getZuid() : null;
            if (userZid.equals(currentZuid)) {
                client.setCurrentUser(null);
            }
        }
    }

    /**
     * Revokes the refresh token at the accounts server.
     */
    public final void revokeToken(String domainUrl, String refreshToken, RevokeCallback callback) {
        // A null refresh token makes this a no-op and the callback is never invoked. Otherwise two
        // listeners wrap the same callback: one is passed as the request's error listener and the
        // other is set as its success listener.
        if (refreshToken != null) {
            String url = Uri.parse(domainUrl + "/oauth/v2/token/revoke").toString();

            HashMap params = new HashMap<>();

            params.put("token", refreshToken);

            Context context = this.context;
            NetworkingUtil client = NetworkingUtil.getInstance(context);
            client.getClass();

            HashMap headers = Util.getHeaders(context, false);

            ErrorResponseListener errorListener = new ErrorResponseListener(callback);

            ErrorResponseListener errorListener2 = new ErrorResponseListener(callback);

            // The user agent is added to the header map before the request is built with it. The
            // request is queued only when a RequestQueue exists.
            NetworkingUtil.injectUserAgentInto(headers);

            RequestQueue requestQueue = client.getRequestQueue();

            if (requestQueue != null) {
                IAMAsyncRequest request = new IAMAsyncRequest(
                        url,
                        params,
                        headers,
                        errorListener2
                );

                request.successListener = errorListener;
                requestQueue.add(request);
            }
        }
    }

    /**
     * Revokes the user's tokens, or removes an SSO user locally.
     */
    public final void revokeUser(boolean unauthUser, UserData userData, IAMOAuth2SDK.OnLogoutListener callback) {
        // Non-SSO users are revoked at their accounts base URL with the stored refresh token, and
        // RevokeCallback handles the outcome. SSO users are only removed locally, and the
        // listener, if any, is told of success at once.
        userData.getClass();

        IAMOAuth2SDKImpl client = Util.getInstance(this.context);

        if (!userData.isSSOAccount()) {
            String zuid = userData.getZuid();
            zuid.getClass();

            InternalIAMToken groupData = client.getRefreshToken(zuid);

            String refreshToken = groupData != null ? groupData.token : null;

            revokeToken(
                    userData.getAccountsBaseURL(),
                    refreshToken,
                    new RevokeCallback(this, userData, callback, unauthUser)
            );
        } else {
            this.removeSsoUserData(userData);

            if (callback != null) {
                callback.onLogoutSuccess();
            }
        }
    }

    /**
     * Static synchronized, so it shares the class monitor with getCachedToken. A later call for
     * the same zuid replaces the earlier token.
     */
    public static synchronized void cacheToken(String userAccountId, InternalIAMToken token) {
        HashMap<String, InternalIAMToken> tc = memoryCache;
        if (tc == null) {
            tc = new HashMap<String, InternalIAMToken>();
            memoryCache = tc;
        }

        tc.put(userAccountId, token);
    }

    /**
     * Returns the memory entry while it is unexpired. Otherwise it reads the AT token from the
     * store, caches it even if it has expired, and returns it, leaving callers such as
     * needsRefresh to test hasExpired.
     */
    public static synchronized InternalIAMToken getCachedToken(String zuid) {
        HashMap<String, InternalIAMToken> cache = memoryCache;

        if (cache != null && cache.containsKey(zuid)) {
            HashMap<String, InternalIAMToken> cacheMap = memoryCache;
            cacheMap.getClass();

            InternalIAMToken cached = cacheMap.get(zuid);
            cached.getClass();

            // use the cached token while it has not expired
            if (!cached.hasExpired()) {
                HashMap<String, InternalIAMToken> validMap = memoryCache;
                validMap.getClass();
                InternalIAMToken tcw = validMap.get(zuid);
                tcw.getClass();
                return tcw;
            }
        }

        InternalIAMToken tokenObj = null;
        try {
            InternalIAMToken storedToken;
            if (accountStore != null) {
                storedToken = AccountStore.getTokenInfo(zuid, "AT");
            } else {
                storedToken = null;
            }
            // A null accountStore or a null store result makes this throw. The handler below reads
            // the store again, so a token that is still absent ends in NullPointerException for
            // the caller.
            storedToken.getClass();

            // setting the fetched token from db to cache
            cacheToken(zuid, storedToken);

            HashMap<String, InternalIAMToken> cacheMap = memoryCache;
            cacheMap.getClass();
            InternalIAMToken tcw = cacheMap.get(zuid);
            tcw.getClass();
            return tcw;

        } catch (NullPointerException e) {
            

            if (accountStore != null) {
                tokenObj = AccountStore.getTokenInfo(zuid, "AT");
            }
            tokenObj.getClass();
            return tokenObj;
        }
    }

    /**
     * Clears sync data from shared preferences.
     */
    public final void clearSyncPrefs(UserData userData) {
        // Removes five keys built from the zuid: for zuid 42 they are 42_app_version,
        // 42_ssokit_version, 42_launch_sync_start_time, 42 itself and 42_launch_sync_refresh. With
        // null userData, StringBuilder appends the text null, so the keys start with null_, and
        // the bare key is null.
        String syncTimeKey = new StringBuilder().append(userData != null ? userData.getZuid() : null).append("_launch_sync_start_time").toString();
        String appVersionKey = new StringBuilder().append(userData != null ? userData.getZuid() : null).append("_app_version").toString();

        // Clear all sync-related preferences
        Context context = this.context;
        Util.removeFromPreferences(context, appVersionKey);
        Util.removeFromPreferences(context, new StringBuilder().append(userData != null ? userData.getZuid() : null).append("_ssokit_version").toString());
        Util.removeFromPreferences(context, syncTimeKey);
        Util.removeFromPreferences(context, userData != null ? userData.getZuid() : null);
        Util.removeFromPreferences(context, new StringBuilder().append(userData != null ? userData.getZuid() : null).append("_launch_sync_refresh")
                .toString());
    }

    /**
     * Removes SSO user data from all storage locations.
     */
    public final void removeSsoUserData(UserData userData) {
        // Same steps as removeUserData, including removal of the shared rooted-device preference
        // and the sync keys.
        Context context = this.context;

        if (userData != null) {
            String clientId = userData.getZuid();

            if (clientId != null) {

                // Delete from the database if available
                if (accountStore != null) {
                    AccountStore.deleteUser(clientId);
                }

                // Remove tokens from memory cache
                if (memoryCache != null && memoryCache.containsKey(clientId)) {
                    HashMap cacheMap = memoryCache;
                    if (cacheMap != null) {
                        InternalIAMToken removedToken = (InternalIAMToken) cacheMap.remove(clientId);
                    }
                }

                context.getClass();

                // Initialize token cache if needed
                if (TokenCache.instance == null) {
                    TokenCache.instance = new TokenCache(14);
                }

                AccountStore.getInstance(context);

                if (TokenCache.tokens == null) {
                    TokenCache.tokens = new HashMap();
                }

                TokenCache.instance.getClass();

                // Remove from token cache
                HashMap tcMap = TokenCache.tokens;

                if (tcMap != null) {
                    InternalIAMToken tcCache = (InternalIAMToken) tcMap.remove(clientId);
                }

                // Clear current user if it matches the clientId
                clearCurrentUserIfMatches(clientId);
            }
        }

        Util.removeFromPreferences(context, "rooted_device_access_approved");

        // Clear sync preferences
        this.clearSyncPrefs(userData);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Coroutines launched on this instance run on the IO dispatcher under the instance's
        // supervisor job.
        return scope.getCoroutineContext().plus(Dispatchers.getIO());
    }

    public final boolean shouldRefreshToken(UserData userData, Enum<?> reason) {
        // Allows a refresh when no time is stored for this user and reason name in
        // TokenRefreshInfo, or when at least an hour has passed since it. The row is only read
        // here; this method records no new time.
        userData.getClass();
        reason.getClass();

        AccountStore st = AccountStore.getInstance(this.context);

        String zuid = userData.getZuid();
        String name = reason.name();
        st.getClass();

        RoomDatabase database = AccountStore.database;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TokenRefreshInfo WHERE ZUID = ? AND tokenRefreshReason = ?", 2);
        // A null zuid or reason name binds SQL NULL. Because = never matches NULL, such a lookup
        // finds no row and a refresh is allowed.
        if (zuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, zuid);
        }
        if (name == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, name);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        TokenRefreshInfo lastRefreshInfo;
        // getColumnIndexOrThrow throws for a missing column, and the finally block still closes
        // the cursor and releases the query.
        try {
            int zuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
            int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tokenRefreshReason");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastTokenRefreshTime");
            lastRefreshInfo = null;
            // Only the first row is read; any further rows for the same pair are ignored.
            if (cursor.moveToFirst()) {
                String rowZuid = cursor.isNull(zuidIndex) ? null : cursor.getString(zuidIndex);
                String rowReason = cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex);
                long refreshTime = cursor.getLong(timeIndex);
                lastRefreshInfo = new TokenRefreshInfo(refreshTime, rowZuid, rowReason);
            }
        } finally {
            cursor.close();
            query.release();
        }

        long lastRefreshTime;
        if (lastRefreshInfo != null) {
            lastRefreshTime = lastRefreshInfo.lastRefreshTime;
        } else {
            lastRefreshTime = 0L;
        }

        // Refresh for the same reason at most once an hour
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a last refresh at 10,000,000 and now at 13,000,000 differ by 3,000,000, which
        // is under 3,600,000, so the result is false; at 13,600,000 it becomes true.
        return lastRefreshTime == 0L || currentTimeMillis - lastRefreshTime >= 3_600_000L;
    }
}
