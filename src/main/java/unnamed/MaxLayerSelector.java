/*
 * Returns the largest current animation value among a layer group's entries. kind 0 reads
 * animation.current(), and any other kind reads animation.secondary.current(). An empty list gives
 * 0.0.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxLayerSelector implements Function0 {
    public final int kind;
    public final LayerGroup group;

    public MaxLayerSelector(LayerGroup layerGroup, int i) {
        this.kind = i;
        this.group = layerGroup;
    }

    @Override
    public final Object invoke() {
        Object best = null;
        switch (this.kind) {
            case 0: {
                // entries must be an ArrayList, or this cast throws ClassCastException.
                ArrayList entries = (ArrayList) this.group.entries;
                if (!entries.isEmpty()) {
                    best = entries.get(0);
                    float f = ((LayerEntry) best).animation.current();
                    int lastIndex = entries.size() - 1;
                    int i = 1;
                    // Scans the list linearly. The strict Float.compare check means ties keep the
                    // earlier entry; for [0.2, 0.7, 0.7], index 1 wins. A NaN compares above every
                    // number, so it wins.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object candidate = entries.get(i);
                            float f2 = ((LayerEntry) candidate).animation.current();
                            if (Float.compare(f, f2) < 0) {
                                best = candidate;
                                f = f2;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                LayerEntry entry = (LayerEntry) best;
                // The winner's value is read again here rather than taken from the loop variable.
                return entry != null ? entry.animation.current() : 0.0F;
            }
            default: {
                // Same scan as kind 0, but on the secondary animation of each entry.
                ArrayList entries = (ArrayList) this.group.entries;
                if (!entries.isEmpty()) {
                    best = entries.get(0);
                    float f = ((LayerEntry) best).animation.secondary.current();
                    int lastIndex = entries.size() - 1;
                    int i = 1;
                    if (1 <= lastIndex) {
                        while (true) {
                            Object candidate = entries.get(i);
                            float f2 = ((LayerEntry) candidate).animation.secondary.current();
                            if (Float.compare(f, f2) < 0) {
                                best = candidate;
                                f = f2;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                LayerEntry entry = (LayerEntry) best;
                return entry != null ? entry.animation.secondary.current() : 0.0F;
            }
        }
    }
}
