/*
 * Applies a big-text expanded style to the platform Notification.Builder held by the given object,
 * with no content title, and reports the compat style class name it corresponds to.
 */
package unnamed;

import android.app.Notification;

public final class BigTextNotificationStyle extends i2 {
    public CharSequence bigText;

    public BigTextNotificationStyle(int i) {
        super(i);
    }

    @Override // unnamed.i2
    public final void o0(x16 x) {
        Notification.Builder builder = (Notification.Builder) x.l;
        new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText(this.bigText);
    }

    @Override // unnamed.i2
    public final String s0() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
