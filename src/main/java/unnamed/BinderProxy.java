/*
 * Passes the IBinder, the string and the int unchanged to BinderBase's constructor and adds
 * nothing of its own.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BinderBase {
    public BinderProxy(IBinder iBinder, String str, int i10) {
        super(iBinder, str, i10);
    }
}
