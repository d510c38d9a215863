/*
 * Re-registers heartbeats when the process returns to the foreground. It does this for every
 * listener of every app instance with resource management enabled. Going to the background
 * triggers nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionStateNotifier implements BackgroundStateListener {
    public static final AtomicReference instance;

    static {
        instance = new AtomicReference();
    }

    @Override
    public final void onBackgroundChanged(final boolean inBackground) {
        synchronized (FirebaseApp.lock) {
            // The instance map is copied under the shared lock, so the loop walks a snapshot while
            // holding it.
            for (FirebaseApp app : new ArrayList<>(FirebaseApp.instances.values())) {
                if (app.resourceManagementEnabled.get()) {
                    for (BackgroundListener listener : (CopyOnWriteArrayList<BackgroundListener>) app.backgroundListeners) {
                        final FirebaseApp owner = listener.app;
                        // Only the transition to the foreground acts; each listener registers a
                        // heartbeat on its own app's controller.
                        if (!inBackground) {
                            ((HeartBeatController) owner.heartBeatController.get()).registerHeartBeat();
                        }
                    }
                }
            }
        }
    }
}
