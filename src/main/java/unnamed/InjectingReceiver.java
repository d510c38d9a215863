package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zoho.mestatusiq.fcm.PushActionReceiver;
import com.zoho.mestatusiq.fcm.PushActionReceiver_GeneratedInjector;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Stands where Hilt's generated receiver base would: injects the push action receiver's fields
 * from the application's component on its first broadcast.
 */
public abstract class InjectingReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (this) {
                if (!injected) {
                    EntryPointAccessors.fromApplication(context, PushActionReceiver_GeneratedInjector.class)
                            .injectPushActionReceiver((PushActionReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
