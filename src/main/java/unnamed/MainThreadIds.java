/*
 * Caches the Android main thread id once at class load, falling back to -1 if the lookup throws.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThreadIds {
    public static final long mainThreadId;

    static {
        long j = -1;
        try {
            j = Looper.getMainLooper().getThread().getId();
        } catch (Exception unused) {
        }
        mainThreadId = j;
    }
}
