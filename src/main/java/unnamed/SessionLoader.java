/*
 * Coroutine body that stores the user data and auth callback through the accounts client. Both
 * variants run the same steps, and the variant number is only copied into new instances by create.
 * invoke builds a fresh instance bound to the given continuation, runs it right away and returns
 * unit. The coroutine scope argument is not used.
 */
package unnamed;

import com.zoho.accounts.zohoaccounts.UserData;

public final class SessionLoader extends SuspendLambda2 implements gf2 {
    public final int variant;
    public final AuthResponse callback;
    public final AccountsClient repository;
    public final UserData userData;

    public SessionLoader(AccountsClient accountsClient, UserData userData, AuthResponse authResponse, m11 continuation, int variant) {
        // Arity 2 matches the two arguments invoke receives, the scope and the continuation.
        super(2, continuation);
        this.variant = variant;
        this.repository = accountsClient;
        this.userData = userData;
        this.callback = authResponse;
    }

    @Override // unnamed.SuspendLambda2
    public final m11 create(Object obj, m11 continuation) {
        switch (this.variant) {
            case 0:
                return new SessionLoader(this.repository, this.userData, this.callback, continuation, 0);
            default:
                return new SessionLoader(this.repository, this.userData, this.callback, continuation, 1);
        }
    }

    @Override // unnamed.gf2
    public final Object invoke(Object obj, Object obj2) {
        h77 unit = h77.a;
        CoroutineScope2 coroutineScope = (CoroutineScope2) obj;
        m11 continuation = (m11) obj2;
        switch (this.variant) {
            case 0:
                ((SessionLoader) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((SessionLoader) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override // unnamed.SuspendLambda2
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // The resume value is passed here before any work starts.
                vi3.checkFailure(obj);
                StoreFactory storeFactory = AccountsClient.storeFactory;
                this.repository.store(this.userData, this.callback);
                return h77.a;
            default:
                vi3.checkFailure(obj);
                StoreFactory storeFactory2 = AccountsClient.storeFactory;
                this.repository.store(this.userData, this.callback);
                return h77.a;
        }
    }
}
