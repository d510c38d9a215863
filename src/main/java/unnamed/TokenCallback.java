/*
 * Token result listener whose behavior depends on kind: kind 0 saves user data and hands a ready
 * token to AccountsClient or reports failures to it, while any other kind logs failures and runs
 * stored callbacks. The four Object fields are cast differently per kind, so the constructor
 * arguments must match the chosen kind or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.zoho.accounts.zohoaccounts.UserData;

public final class TokenCallback extends MessageSink {
    public final int kind;
    public final Object data$delegate;
    public final Object key$delegate;
    public final Object listener$delegate;
    public final Object owner;

    public TokenCallback(Object owner, Object data, Object key, Object listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data$delegate = data;
        this.key$delegate = key;
        this.listener$delegate = listener;
    }

    private final void doNothing() {
    }

    @Override
    public final void onDismissed() {
        // Only non-zero kinds react to dismissal, by invoking owner as a Callback0.
        switch (this.kind) {
            case 0:
                break;
            default:
                ((Callback0) this.owner).invoke();
                break;
        }
    }

    @Override
    public final void onTokenFailed(AuthError error) {
        int i = this.kind;
        Object listener = this.listener$delegate;
        Object key = this.key$delegate;
        switch (i) {
            case 0:
                String str = (String) key;
                if (error == null) {
                    // When no error is given, the listener field serves as the fallback AuthError
                    // reported for the key.
                    error = (AuthError) listener;
                }
                AccountsClient.reportError(str, error);
                break;
            default:
                ((SessionOwner) key).getClass();
                // Other kinds log the failure, adding name, value and description when an error is
                // present, then invoke listener as a SyncCallbacks.
                Log.e("iAM", "onTokenFetchFailed");
                if (error != null) {
                    Log.e("iAM", error.name() + " " + error.value + " " + error.description);
                }
                ((SyncCallbacks) listener).invoke();
                break;
        }
    }

    @Override
    public final void onTokenReady(AuthResponse response) {
        Object key = this.key$delegate;
        Object data = this.data$delegate;
        switch (this.kind) {
            case 0:
                Context context = ((AccountsClient) this.owner).appContext;
                // Saves the user data through the shared provider instance for the app context
                // before handing the key and token to handleToken with the default scope.
                AccountsClientProvider.instance.get(context).saveUser((UserData) data);
                AccountsClient.handleToken((String) key, response, AccountsClient.defaultScope);
                break;
            // Other kinds ignore the response and just invoke data as a MultiActionLambda.
            default:
                ((MultiActionLambda) data).invoke();
                break;
        }
    }
}
