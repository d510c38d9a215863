/*
 * Wraps an Android KeyEvent. equals and hashCode delegate to the wrapped event, and toString
 * prints it.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.nativeKeyEvent = keyEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyEventWrapper) {
            return Intrinsics.areEqual(nativeKeyEvent, ((KeyEventWrapper) obj).nativeKeyEvent);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null wrapped event makes this throw NullPointerException.
        return nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + nativeKeyEvent + ")";
    }
}
