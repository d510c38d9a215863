/*
 * Holds the settings, API, token, preference and database dependencies used to refresh user data
 * and to read the signed-in user's ZUID. `refresh` runs a `CoroutineTask` built from this object
 * on the IO dispatcher. `fetchZuid` reads the current user from the accounts client under the
 * token manager's semaphore and returns null when there is no user or anything fails.
 */
package unnamed;

import android.content.Context;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.mestatusiq.data.UserSettings;
import com.zoho.mestatusiq.database.AppDatabase;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class ZuidFetcher {
   public final StatusPageSettings dataSource;
   public final ApiClient cache;
   public final SettingsStore config;
   public final IamTokenManager authGate;
   public final ResourceHelper tracker;
   public final PreferenceStore clock;
   public final UserSettings settings;
   public final AppDatabase database;
   public final Context context;

   public ZuidFetcher(
      StatusPageSettings dataSource,
      ApiClient cache,
      SettingsStore config,
      IamTokenManager authGate,
      ResourceHelper tracker,
      PreferenceStore clock,
      UserSettings settings,
      AppDatabase database,
      Context context
   ) {
      this.dataSource = dataSource;
      this.cache = cache;
      this.config = config;
      this.authGate = authGate;
      this.tracker = tracker;
      this.clock = clock;
      this.settings = settings;
      this.database = database;
      this.context = context;
   }

   public final Object refresh(ContinuationImpl continuation) {
      Object result = CoroutineLauncher.withContext(DispatcherProvider.io, new CoroutineTask(this, null, 0), continuation);
      // Passes the suspension marker through when `withContext` suspends; otherwise the task's
      // result is dropped and `Unit` is returned.
      return result == CoroutineSingletons2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public final String fetchZuid() {
      Object zuid;
      try {
         IamTokenManager tokenManager = this.authGate;
         Semaphore semaphore = tokenManager.tokenSemaphore;
         boolean acquired = false;
         try {
            // Waits at most 5000 ms for the permit. On timeout or interruption the code still goes
            // on to read the user, without holding the permit.
            acquired = semaphore.tryAcquire(5000L, TimeUnit.MILLISECONDS);
         } catch (InterruptedException e) {
            // Continue without holding the permit.
         }
         UserData user;
         try {
            AccountsClientProvider.shared.initialize(tokenManager.context);
            user = AccountsClient.currentUser;
         } finally {
            // Releases only a permit that was actually acquired, so a timed-out wait never adds an
            // extra permit.
            if (acquired) {
               semaphore.release();
            }
         }
         if (user != null) {
            zuid = user.getZuid();
         } else {
            zuid = null;
         }
      } catch (Throwable e) {
         // Every throwable, including errors raised during initialization, is caught here; the
         // wrapper makes the final line return null.
         zuid = new ResultFailure(e);
      }
      // Returns the ZUID when the user was read, and null when there was no user or a failure.
      return (String) (!(zuid instanceof ResultFailure) ? zuid : null);
   }
}
