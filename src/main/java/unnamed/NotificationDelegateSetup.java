/*
 * Runnable that records the proxy-notification setup and turns the notification delegate on or
 * off, then completes the given task.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

public final class NotificationDelegateSetup implements Runnable {
    public final Context context;
    public final boolean enabled;
    public final TaskCompleter completer;

    public NotificationDelegateSetup(Context context, boolean enabled, TaskCompleter taskCompleter) {
        this.context = context;
        this.enabled = enabled;
        this.completer = taskCompleter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        TaskCompleter taskCompleter = this.completer;
        try {
            // Runs only for the app's own uid; any other caller is logged and nothing is written.
            if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                return;
            }
            SharedPreferences sharedPreferences = PrefsProvider.prefsFor(context);
            // The initialized flag is saved before the delegate changes, whether enabled is true
            // or false.
            sharedPreferences.edit().putBoolean("proxy_notification_initialized", true).apply();
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            boolean enabled = this.enabled;
            if (enabled) {
                ProxyDelegate.enable(notificationManager);
            } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                DelegateUpdater.apply(notificationManager);
            }
        } finally {
            // the completer is always signalled, also on early return or failure
            taskCompleter.complete(null);
        }
    }
}
