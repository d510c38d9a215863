/*
 * Gives each distinct layout key a stable integer index, reusing known keys and skipping indices
 * in a reserved set. Searching wraps modulo LayoutLimits.SIZE. The key map and the reserved set
 * come from the caller and are written into, and the assignment runs under this object's lock.
 * ensureLoaded hands loading to the layout loader with a label derived from the size limit.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LayoutIndexCache {
    public static final IntPool sharedPool = new IntPool(4);
    public final Context context;
    /**
     * Shared with the caller and added to on every new assignment, so indices taken here show as
     * reserved to anyone holding the same set.
     */
    public final Set<Integer> reservedIndices;
    public final int sizeLimit;
    /**
     * Start of the next search, left one past the last newly assigned index, modulo
     * LayoutLimits.SIZE.
     */
    public int nextIndex;
    /**
     * The caller's map; new key-to-index pairs are written into it.
     */
    public final LinkedHashMap<GraphicLayerInfo, Integer> layoutMap;
    /**
     * Records every index returned by this cache, whether newly assigned or reused.
     */
    public final LinkedHashSet<Integer> usedIndices;

    public LayoutIndexCache(Context context, LinkedHashMap<GraphicLayerInfo, Integer> layoutMap, int nextIndex, int sizeLimit, Set<Integer> reservedIndices) {
        this.context = context;
        this.layoutMap = layoutMap;
        this.nextIndex = nextIndex;
        this.sizeLimit = sizeLimit;
        this.usedIndices = new LinkedHashSet<>();
        this.reservedIndices = reservedIndices;
    }

    public final int getLayoutIndex(LayoutSpec spec) {
        // The key is derived outside the lock; only the map and index state are read and changed
        // under it.
        GraphicLayerInfo key = LayoutKeys.keyOf(spec);
        synchronized (this) {
            Integer num = this.layoutMap.get(key);
            if (num == null) {
                // Example: SIZE 10, nextIndex 3, reserved {3,4} gives index 5 and leaves nextIndex
                // at 6.
                int index = this.nextIndex;
                // walk to the next index that is not reserved yet
                while (this.reservedIndices.contains(Integer.valueOf(index))) {
                    index = (index + 1) % LayoutLimits.SIZE;
                    // Compared with the unchanged start, so a full wrap throws. Example: SIZE 4,
                    // nextIndex 2, reserved {0,1,2,3} steps 2, 3, 0, 1, 2 and throws.
                    if (index == this.nextIndex) {
                        throw new IllegalArgumentException("Cannot assign a valid layout index to the new layout: no free index left.");
                    }
                }
                this.nextIndex = (index + 1) % LayoutLimits.SIZE;
                this.usedIndices.add(Integer.valueOf(index));
                this.reservedIndices.add(Integer.valueOf(index));
                this.layoutMap.put(key, Integer.valueOf(index));
                return index;
            }
            // A known key reuses its index without touching nextIndex or the reserved set.
            this.usedIndices.add(num);
            return num.intValue();
        }
    }

    public final Object ensureLoaded(LayoutLoadContinuation continuation) {
        LayoutLoader layoutLoader = LayoutLoader.INSTANCE;
        // The size limit is passed to the loader as a label string.
        String labelUS = LayoutKeys.toLabel(this.sizeLimit);
        Object result = layoutLoader.load(this.context, LoaderScope.INSTANCE, labelUS, new SuspendLambdaTask(this, null, 18), continuation);
        // Suspend convention: the suspended marker is passed up so the caller suspends; any other
        // result becomes Unit.
        return result == CoroutineSingletons2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
