/*
 * Receives auth token callbacks and routes each one by a kind chosen by the constructor. Kind 0
 * stores an authorization header in an AtomicReference and releases a CountDownLatch, so a waiting
 * thread can read it. Kind 1 resumes a TokenContinuation with the token or null. Kind 2 forwards a
 * preset PhotoErrorType to a listener on error.
 */
package unnamed;

import android.util.Log;

import com.zoho.accounts.zohoaccounts.UserData;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class TokenFetchCallback extends MessageSink {
    /**
     * kind selects how target and payload are cast: 0 uses AtomicReference and CountDownLatch, 1
     * uses TokenContinuation and UserData, and 2 uses ResultListener and PhotoErrorType.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TokenFetchCallback(IamTokenManager iamTokenManager, AtomicReference atomicReference, CountDownLatch callback) {
        super();
        this.kind = 0;
        this.target = atomicReference;
        this.payload = callback;
    }

    private final void ignoreEvent() {
    }

    @Override
    public final void onError(AuthError authError) {
        switch (this.kind) {
            case 0:
                // A null error skips only the log, and the latch is still counted down below.
                if (authError != null) {
                    Log.e("iAM", authError.name() + " " + authError.description + " " + authError.detail);
                }
                // Counting down on error as well as on response lets a thread awaiting the latch
                // continue even when no header was stored.
                CountDownLatch callback = (CountDownLatch) this.payload;
                callback.countDown();
                break;
            case 1:
                TokenContinuation continuation = (TokenContinuation) this.target;
                String strK = ((UserData) this.payload).getZuid();
                String strName = authError != null ? authError.name() : null;
                String str = authError != null ? authError.description : null;
                StringBuilder sbQ = StringBuilderUtil.builderOf("token for ", strK, " failed: ", strName, " ");
                sbQ.append(str);
                Log.e("iAM", sbQ.toString());
                // The continuation is resumed only while its state is ActiveMarker. Otherwise the
                // method returns after logging.
                if (!(continuation.currentState() instanceof ActiveMarker)) {
                    return;
                }
                // Resuming with null tells the awaiting code that no token was obtained.
                continuation.resumeWith(null);
                break;
            default:
                // The error argument is ignored here. The listener receives the PhotoErrorType
                // fixed at construction, and nothing is sent if the listener is null.
                ResultListener errorListener = (ResultListener) this.target;
                if (errorListener != null) {
                    errorListener.onResult((PhotoErrorType) this.payload);
                }
                break;
        }
    }

    @Override
    public final void onFetchStarted() {
        // Only kind 0 reacts to the start of a fetch, and only by logging.
        switch (this.kind) {
            case 0:
                Log.e("iAM", "onTokenFetchInitiated");
                break;
        }
    }

    private final void ignoreResponse(AuthResponse response) {
    }

    private final void ignoreOtherEvent() {
    }

    @Override
    public final void onResponse(AuthResponse authResponse) {
        switch (this.kind) {
            case 0:
                String str = authResponse != null ? authResponse.token : null;
                // The header is stored only when the response is OK and the token is non-null and
                // not blank. A token of spaces leaves the reference unchanged, but the latch is
                // still released.
                if (authResponse != null && authResponse.status == AuthError.OK && str != null && !StringChecks.isBlank(str)) {
                    ((AtomicReference) this.target).set(IamTokenManager.authorizationHeader(str));
                }
                CountDownLatch callback = (CountDownLatch) this.payload;
                callback.countDown();
                break;
            case 1:
                TokenContinuation continuation = (TokenContinuation) this.target;
                // As in onError, the continuation is resumed only while its state is ActiveMarker.
                if (!(continuation.currentState() instanceof ActiveMarker)) {
                    return;
                }
                String authToken = null;
                if (authResponse != null) {
                    // Any status other than OK, or a blank token, leaves authToken null, so the
                    // continuation resumes with null.
                    AuthResponse okResponse = authResponse.status == AuthError.OK ? authResponse : null;
                    if (okResponse != null) {
                        String str2 = okResponse.token;
                        if (str2 != null && !StringChecks.isBlank(str2)) {
                            authToken = str2;
                        }
                    }
                }
                continuation.resumeWith(authToken);
                break;
        }
    }

    public TokenFetchCallback(TokenContinuation continuation, IamTokenManager iamTokenManager, UserData userData) {
        super();
        this.kind = 1;
        this.target = continuation;
        this.payload = userData;
    }

    public TokenFetchCallback(ResultListener errorListener, PhotoErrorType authError) {
        super();
        this.kind = 2;
        this.target = errorListener;
        this.payload = authError;
    }
}
