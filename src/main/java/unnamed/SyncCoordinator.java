/*
 * Starts an ErrorCheckBlock built around this coordinator through rn7.g0 on wa1.m and passes the
 * continuation along.
 */
package unnamed;

import android.content.Context;

public final class SyncCoordinator {
    public final Context context;
    public final ApiClient repository;
    public final SettingsStore settings;

    public SyncCoordinator(ApiClient apiClient, SettingsStore settingsStore, Context context) {
        this.repository = apiClient;
        this.settings = settingsStore;
        this.context = context;
    }

    public final Object runSync(xk6 continuation) {
        sb1 dispatcher = qk1.a;
        Object result = rn7.g0(wa1.m, new ErrorCheckBlock(this, null, 12), continuation);
        // When the call suspends, COROUTINE_SUSPENDED goes back to the caller; otherwise the
        // result is dropped and h77.a is returned.
        return result == l31.COROUTINE_SUSPENDED ? result : h77.a;
    }
}
