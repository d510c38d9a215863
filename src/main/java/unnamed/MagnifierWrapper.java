/*
 * Adapts an android.widget.Magnifier to ValueChangeListener, showing it at a packed source point
 * and exposing its size, update and dismiss.
 */
package unnamed;

import android.widget.Magnifier;

public class MagnifierWrapper implements ValueChangeListener {
    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void onRangeChanged(long sourceCenter, long magnifierSize, float zoom) {
        // the offset packs x and y as float bits in the high and low 32 bits
        this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)));
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    public final long getSize() {
        // Packs width into the high 32 bits and height into the low 32, masking height so its sign
        // bit cannot spill upward; 100 by 48 gives (100L << 32) | 48.
        return (long) this.magnifier.getWidth() << 32 | this.magnifier.getHeight() & 0xffffffffL;
    }

    public final void update() {
        this.magnifier.update();
    }
}
