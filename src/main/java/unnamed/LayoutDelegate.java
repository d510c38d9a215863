/*
 * Abstract base for layout delegates that record which layout elements read which LayoutKey. Each
 * element is held by weak reference and has its dirty state reset when the key's recorded state
 * changes. recordDependency prunes dead entries and adds a WeakRef under the key in measuredMap.
 * updateFromResult compares a new LayoutResult's callbacks and the cached position and size with
 * the stored ones, and on change calls updateRequest, which flushes pending key changes and resets
 * affected readers. clearMeasuredEntries drops all pending keys and readers. Subclasses supply the
 * coordinator, parent delegate, coordinates and lookahead behaviour.
 */
package unnamed;

import java.util.Map;

public abstract class LayoutDelegate extends LayoutBase implements LayoutMeasureScope, DensityScope, LayoutDirectionHolder {
    /**
     * Shared by all delegates; FIRST_EVENT is the tag passed to the snapshot observer in
     * updateRequest.
     */
    public static final AnalyticsEvent FIRST_EVENT = new AnalyticsEvent(1);
    public static final AnalyticsEvent SECOND_EVENT = new AnalyticsEvent(2);
    /**
     * Created lazily by updateRequest. Its keys, values and states arrays are read and compacted
     * in place, and size counts the entries in use.
     */
    public PendingChanges pending;
    /**
     * Maps each LayoutKey to an ObjectSet of WeakRef to the elements recorded by recordDependency;
     * stays null until the first record.
     */
    public ObjectMap measuredMap;
    /**
     * Holds the position, size and valid flag that updateFromResult compares; created on first use
     * by getOrCreateCache.
     */
    public MeasureCache measureCache;
    /**
     * Callbacks from the last LayoutResult; updateFromResult compares them by reference to spot a
     * new result.
     */
    public UnaryFunction onMeasure;
    public Function2 onLayer;
    public UnaryFunction onLayerForLookahead;
    /**
     * Reused across updates: updateFromResult replaces its result rather than allocating a new
     * request.
     */
    public MeasureRequest request;
    public ObjectMap lookaheadMap;
    public boolean lookaheadFlag;
    /**
     * Maps LayoutKey to MeasureCache for the layer-callback path of updateFromResult.
     */
    public ObjectMap placedMap;
    public boolean dirtyFlag;
    /**
     * While set, updateFromResult returns without doing anything.
     */
    public boolean placedFlag;
    public final NodeListener listener = new NodeListener(0, this);

    /**
     * If the node's coordinator differs from its parent's, that coordinator's pending changes are
     * marked dirty. If they share one, the owner's lookahead pass is marked instead, when there is
     * one. A null parent counts as different, so a root always takes the first branch.
     */
    public static void checkLookaheadDirty(WrapperNode wrapperNode) {
        WrapperNode wrapperNode2 = wrapperNode.parent;
        LayoutElement layoutElement = wrapperNode.nodeCoordinator;
        if (!Intrinsics.areEqual(wrapperNode2 != null ? wrapperNode2.nodeCoordinator : null, layoutElement)) {
            layoutElement.layoutState.delegate.pending.markDirty();
            return;
        }
        PassOwner owner = layoutElement.layoutState.delegate.owner();
        if (owner != null) {
            LookaheadPass lookaheadPass = ((LookaheadNode) owner).pass;
            if (lookaheadPass != null) {
                lookaheadPass.markDirty();
            }
        }
    }

    public abstract PlacedCoordinates getCoordinates();

    public abstract boolean isIntrinsicsEnabled();

    public abstract LayoutElement getCoordinator();

    @Override
    public final void setLookahead(boolean z) {
        LayoutDelegate parentDelegate = getParentDelegate();
        LayoutPhase layoutPhase = null;
        LayoutElement coordinator;
        if (parentDelegate != null) {
            coordinator = parentDelegate.getCoordinator();
        } else {
            coordinator = null;
        }
        if (Intrinsics.areEqual(coordinator, getCoordinator())) {
            this.lookaheadFlag = z;
            return;
        }
        if ((coordinator != null ? coordinator.layoutState.mode : null) != LayoutPhase.LayingOut && (coordinator != null ? coordinator.layoutState.mode : layoutPhase) != LayoutPhase.LookaheadLayingOut) {
            return;
        }
        this.lookaheadFlag = z;
    }

    public abstract LayoutResult getLayoutResult();

    public abstract LayoutDelegate getParentDelegate();

    public abstract long getMeasuredSize();

    /**
     * Creates the cache on first use, so every later call returns the same instance.
     */
    public final MeasureCache getOrCreateCache() {
        MeasureCache cache = this.measureCache;
        if (cache == null) {
            cache = new MeasureCache(this);
            this.measureCache = cache;
        }
        return cache;
    }

    /**
     * For each WeakRef whose element is still reachable, calls setLookaheadDirty(false) in a
     * lookahead scope or setDirty(false) otherwise. Cleared references are skipped. The set is
     * left unchanged, so callers clear or drop it themselves.
     */
    public final void removeEntries(ObjectSet objectSet) {
        Object[] objArr = objectSet.values;
        long[] jArr = objectSet.metadata;
        // Metadata is read one 64-bit word at a time, eight slot bytes per word, from word 0 to
        // length. With fewer than two metadata words there is nothing to scan.
        int length = jArr.length - 2;
        if (length < 0) {
            return;
        }
        int i = 0;
        while (true) {
            long j = jArr[i];
            // A word whose bytes all have top bits 1 then 0 holds no byte below 128 and is skipped
            // whole. Other words are read byte by byte from the low end.
            if ((((~j) << 7) & (-9187201950435737472L) & j) != (-9187201950435737472L)) {
                // i2 is 1 only on the last word, which then visits 7 slots instead of 8 and ends
                // the scan. For example, with 3 metadata words length is 1, so word 0 covers slots
                // 0 to 7 and word 1 covers slots 8 to 14.
                int i2 = ((~(i - length)) >>> 31) & 1;
                for (int i3 = 0; i3 < 8 - i2; i3++) {
                    // A byte below 128 marks a slot to visit; its index is the word number times 8
                    // plus the byte position.
                    if ((j & 255) < 128) {
                        LayoutElement layoutElement = (LayoutElement) ((WeakRef) objArr[(i << 3) + i3]).get();
                        if (layoutElement != null) {
                            if (isLookaheadScope()) {
                                layoutElement.setLookaheadDirty(false);
                            } else {
                                layoutElement.setDirty(false);
                            }
                        }
                    }
                    j >>= 8;
                }
                if (i2 != 0) {
                    return;
                }
            }
            if (i == length) {
                return;
            }
            i++;
        }
    }

    public abstract void invalidateAll();

    /**
     * Resets every pending entry (key to null, value to NaN, state to 0) so no stale key is held.
     * It then passes each recorded set to removeEntries before clearing measuredMap, so an element
     * recorded under several keys is reset once per key.
     */
    public final void clearMeasuredEntries() {
        PendingChanges pendingChanges = this.pending;
        if (pendingChanges != null) {
            int i = pendingChanges.size;
            for (int i2 = 0; i2 < i; i2++) {
                ((LayoutKey[]) pendingChanges.keys)[i2] = null;
                ((float[]) pendingChanges.values)[i2] = Float.NaN;
                ((byte[]) pendingChanges.states)[i2] = 0;
            }
            pendingChanges.size = 0;
        }
        ObjectMap objectMap = this.measuredMap;
        if (objectMap == null) {
            return;
        }
        Object[] objArr = objectMap.values;
        long[] jArr = objectMap.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i3 = 0;
            while (true) {
                long j = jArr[i3];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // i4 is 7 on the final word and 8 on the others, and the loop breaks after the
                    // final word.
                    int i4 = 8 - ((~(i3 - length)) >>> 31);
                    for (int i5 = 0; i5 < i4; i5++) {
                        if ((j & 255) < 128) {
                            removeEntries((ObjectSet) objArr[(i3 << 3) + i5]);
                        }
                        j >>= 8;
                    }
                    if (i4 != 8) {
                        break;
                    }
                }
                if (i3 == length) {
                    break;
                }
                i3++;
            }
        }
        // Only the entries are removed; the field keeps the same map.
        objectMap.clear();
    }

    @Override
    public final int measureHeight(IntrinsicRequest intrinsicRequest) {
        int measureDimension;
        if (!isIntrinsicsEnabled() || (measureDimension = measureDimension(intrinsicRequest)) == Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        long size = this.size;
        return measureDimension + ((int) (intrinsicRequest instanceof IntrinsicRequestSubtype ? size >> 32 : 4294967295L & size));
    }

    @Override
    public boolean isLookaheadScope() {
        return false;
    }

    @Override
    public boolean isFocusable() {
        return getCoordinator().isAttached();
    }

    /**
     * First removes, from every set, the WeakRefs whose element was cleared or is detached. Then
     * it removes the keys whose set became empty. Finally it adds a fresh WeakRef to layoutElement
     * under layoutKey, creating the map and set on demand. Pruning on each call keeps dead entries
     * from piling up in measuredMap.
     */
    public final void recordDependency(LayoutElement layoutElement, LayoutKey layoutKey) {
        ObjectMap objectMap = this.measuredMap;
        if (objectMap != null) {
            Object[] objArr = objectMap.values;
            long[] jArr = objectMap.metadata;
            int length = jArr.length - 2;
            if (length >= 0) {
                int i2 = 0;
                while (true) {
                    long j = jArr[i2];
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                        int i3 = 8 - ((~(i2 - length)) >>> 31);
                        int i4 = 0;
                        while (i4 < i3) {
                            if ((j & 255) < 128) {
                                ObjectSet objectSet = (ObjectSet) objArr[(i2 << 3) + i4];
                                Object[] objArr2 = objectSet.values;
                                long[] jArr2 = objectSet.metadata;
                                int length2 = jArr2.length - 2;
                                if (length2 >= 0) {
                                    int i5 = 0;
                                    while (true) {
                                        long j2 = jArr2[i5];
                                        if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                            int i6 = 8 - ((~(i5 - length2)) >>> 31);
                                            for (int i7 = 0; i7 < i6; i7++) {
                                                if ((j2 & 255) < 128) {
                                                    int i8 = (i5 << 3) + i7;
                                                    LayoutElement layoutElement2 = (LayoutElement) ((WeakRef) objArr2[i8]).get();
                                                    if (layoutElement2 == null || !layoutElement2.isAttached()) {
                                                        objectSet.removeAt(i8);
                                                    }
                                                }
                                                j2 >>= 8;
                                            }
                                            if (i6 != 8) {
                                                break;
                                            }
                                        }
                                        if (i5 == length2) {
                                            break;
                                        } else {
                                            i5++;
                                        }
                                    }
                                }
                            }
                            j >>= 8;
                            i4++;
                        }
                        if (i3 != 8) {
                            break;
                        }
                    }
                    if (i2 == length) {
                        break;
                    }
                    i2++;
                }
            }
        }
        ObjectMap objectMap2 = this.measuredMap;
        if (objectMap2 != null) {
            long[] jArr3 = objectMap2.metadata;
            int length3 = jArr3.length - 2;
            if (length3 >= 0) {
                int i9 = 0;
                while (true) {
                    long j3 = jArr3[i9];
                    if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                        int i10 = 8 - ((~(i9 - length3)) >>> 31);
                        for (int i11 = 0; i11 < i10; i11++) {
                            if ((j3 & 255) < 128) {
                                int i12 = (i9 << 3) + i11;
                                Object obj = objectMap2.keys[i12];
                                ObjectSet objectSet2 = (ObjectSet) objectMap2.values[i12];
                                LayoutKey layoutKey2 = (LayoutKey) obj;
                                // A set emptied by the first pass is dropped here, so a key with
                                // no live readers leaves the map.
                                if (objectSet2.isEmpty()) {
                                    objectMap2.removeAt(i12);
                                }
                            }
                            j3 >>= 8;
                        }
                        if (i10 != 8) {
                            break;
                        }
                    }
                    if (i9 == length3) {
                        break;
                    } else {
                        i9++;
                    }
                }
            }
        }
        ObjectMap objectMap3 = this.measuredMap;
        if (objectMap3 == null) {
            objectMap3 = new ObjectMap();
            this.measuredMap = objectMap3;
        }
        // Each call wraps the element in a new WeakRef, even for a key it was already recorded
        // under.
        Object obj2 = objectMap3.get(layoutKey);
        if (obj2 == null) {
            obj2 = new ObjectSet();
            objectMap3.put(layoutKey, obj2);
        }
        ObjectSet objectSet3 = (ObjectSet) obj2;
        WeakRef weakRef = new WeakRef(layoutElement);
        objectSet3.add(weakRef);
    }

    @Override
    public final LayoutResult layout(int i, int i2, Map map, UnaryFunction function1, UnaryFunction function12) {
        boolean z = true;
        if ((i & (-16777216)) == 0 && ((-16777216) & i2) == 0) {
            z = false;
        }
        if (z) {
            ConstraintChecks.fail("Size(" + i + " x " + i2 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new MeasureResultImpl(i, i2, map, function1, function12, this);
    }

    public abstract int measureDimension(IntrinsicRequest p0);

    /**
     * Flushes pending key changes. It observes the request under FIRST_EVENT, sorts pending keys
     * into the two scratch sets, and compacts pending. It then resets readers of state-3 keys,
     * found up the parent chain, and finally resets readers of the other changed keys. Both
     * scratch sets are cleared before returning.
     */
    public final void updateRequest(MeasureRequest measureRequest, long j, long j2) {
        ObjectMap objectMap = this.measuredMap;
        PendingChanges pendingChanges = this.pending;
        if (pendingChanges == null) {
            pendingChanges = new PendingChanges();
            this.pending = pendingChanges;
        }
        ElementSource elementSource = getCoordinator().host;
        if (elementSource != null) {
            // The host is cast to ComposeHostView. With no host or no observer, the observation is
            // skipped and the flush still runs.
            SnapshotObserver snapshotObserver = ((ComposeHostView) elementSource).getSnapshotObserver();
            if (snapshotObserver != null) {
                SnapshotBlock snapshotBlock = new SnapshotBlock(this, j, j2, measureRequest);
                snapshotObserver.observer.observe(measureRequest, FIRST_EVENT, snapshotBlock);
            }
        }
        boolean isLookaheadScope = isLookaheadScope();
        ObjectSet objectSet = (ObjectSet) pendingChanges.addedSet;
        ObjectSet objectSet2 = (ObjectSet) pendingChanges.removedSet;
        int i = pendingChanges.size;
        // State 3 sends the key to the second set for the parent-chain pass. Any other nonzero
        // state moves the key's reader set out of measuredMap into the first set, and state 0 is
        // left alone. With a null measuredMap there is nothing to move.
        for (int i2 = 0; i2 < i; i2++) {
            LayoutKey layoutKey = ((LayoutKey[]) pendingChanges.keys)[i2];
            if (((byte[]) pendingChanges.states)[i2] == 3) {
                layoutKey.getClass();
                objectSet2.add(layoutKey);
            } else if (((byte[]) pendingChanges.states)[i2] != 0 && objectMap != null) {
                LayoutKey layoutKey2 = ((LayoutKey[]) pendingChanges.keys)[i2];
                layoutKey2.getClass();
                ObjectSet objectSet3 = (ObjectSet) objectMap.remove(layoutKey2);
                if (objectSet3 != null) {
                    objectSet.addAll(objectSet3);
                }
            }
        }
        // Compact the pending keys, dropping the entries that are already handled
        int i3 = pendingChanges.size;
        // Entries in state 2 are counted and later entries shift left over them, and every state,
        // kept or not, then becomes 2. For example, states [2,1,2,3] give i4 = 2: entries 1 and 3
        // move to 0 and 1, and size drops from 4 to 2.
        int i4 = 0;
        for (int i5 = 0; i5 < i3; i5++) {
            byte[] bArr = (byte[]) pendingChanges.states;
            if (bArr[i5] == 2) {
                i4++;
            } else if (i4 > 0) {
                LayoutKey[] layoutKeyArr = (LayoutKey[]) pendingChanges.keys;
                int i6 = i5 - i4;
                layoutKeyArr[i6] = layoutKeyArr[i5];
                float[] fArr = (float[]) pendingChanges.values;
                fArr[i6] = fArr[i5];
            }
            bArr[i5] = 2;
        }
        int i7 = pendingChanges.size;
        // Key slots past the new size are nulled so they hold no reference.
        for (int i8 = i7 - i4; i8 < i7; i8++) {
            ((LayoutKey[]) pendingChanges.keys)[i8] = null;
        }
        pendingChanges.size -= i4;
        LayoutDelegate parentDelegate = getParentDelegate();
        Object[] objArr = objectSet2.values;
        long[] jArr = objectSet2.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i10 = 0;
            while (true) {
                long j3 = jArr[i10];
                if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int i11 = ((~(i10 - length)) >>> 31) & 1;
                    for (int i12 = 0; i12 < 8 - i11; i12++) {
                        if ((j3 & 255) < 128) {
                            LayoutKey layoutKey3 = (LayoutKey) objArr[(i10 << 3) + i12];
                            LayoutDelegate layoutDelegate;
                            // The search for a state-3 key starts at the parent, or at this
                            // delegate when there is no parent.
                            if (parentDelegate == null) {
                                layoutDelegate = this;
                            } else {
                                layoutDelegate = parentDelegate;
                            }
                            // Find the nearest delegate that still holds the key
                            LayoutDelegate layoutDelegate2 = layoutDelegate;
                            // If no delegate up the chain holds the key, the loop stops at the
                            // root, and the root's measuredMap is used.
                            while (true) {
                                PendingChanges pendingChanges2 = layoutDelegate2.pending;
                                if (pendingChanges2 != null && ArrayUtils.containsKey((LayoutKey[]) pendingChanges2.keys, layoutKey3)) {
                                    break;
                                }
                                LayoutDelegate layoutDelegate3 = layoutDelegate2.getParentDelegate();
                                if (layoutDelegate3 == null) {
                                    break;
                                }
                                layoutDelegate2 = layoutDelegate3;
                            }
                            ObjectMap objectMap2 = layoutDelegate2.measuredMap;
                            ObjectSet objectSet4 = objectMap2 != null ? (ObjectSet) objectMap2.remove(layoutKey3) : null;
                            if (objectSet4 != null) {
                                // The removed readers are reset through the starting delegate's
                                // removeEntries, so they get that delegate's lookahead or plain
                                // call.
                                layoutDelegate.removeEntries(objectSet4);
                            }
                        }
                        j3 >>= 8;
                    }
                    if (i11 != 0) {
                        break;
                    }
                }
                if (i10 == length) {
                    break;
                }
                i10++;
            }
        }
        objectSet2.clear();
        Object[] objArr2 = objectSet.values;
        long[] jArr2 = objectSet.metadata;
        int length2 = jArr2.length - 2;
        if (length2 >= 0) {
            int i14 = 0;
            while (true) {
                long j4 = jArr2[i14];
                if ((((~j4) << 7) & j4 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int i15 = ((~(i14 - length2)) >>> 31) & 1;
                    for (int i16 = 0; i16 < 8 - i15; i16++) {
                        if ((j4 & 255) < 128) {
                            LayoutElement layoutElement = (LayoutElement) ((WeakRef) objArr2[(i14 << 3) + i16]).get();
                            if (layoutElement != null) {
                                // Uses the scope value read before the flush, making the same
                                // choice as removeEntries.
                                if (isLookaheadScope) {
                                    layoutElement.setLookaheadDirty(false);
                                } else {
                                    layoutElement.setDirty(false);
                                }
                            }
                        }
                        j4 >>= 8;
                    }
                    if (i15 != 0) {
                        break;
                    }
                }
                if (i14 == length2) {
                    break;
                }
                i14++;
            }
        }
        objectSet.clear();
    }

    public final void updateFromResult(LayoutResult layoutResult) {
        // While placedFlag is set, nothing is compared or invalidated. A non-null layer callback
        // takes the placedMap path; otherwise the measure callback drives the request update.
        if (this.placedFlag) {
            return;
        }
        UnaryFunction measureBlock = layoutResult.getOnMeasure();
        Function2 layerBlock = layoutResult.getOnLayer();
        UnaryFunction lookaheadBlock = layoutResult.getOnLayerForLookahead();
        long coordinatesSize = 0L;
        if (layerBlock != null) {
            // A different layer or lookahead-layer callback, compared by reference, replaces the
            // stored ones and drops all readers through clearMeasuredEntries, with nothing else
            // compared.
            if (layerBlock != this.onLayer || lookaheadBlock != this.onLayerForLookahead) {
                this.onLayer = layerBlock;
                this.onLayerForLookahead = lookaheadBlock;
                clearMeasuredEntries();
                return;
            }
            // Use the last still-valid cached placement
            ObjectMap objectMap = this.placedMap;
            // If several caches are valid, the last one in slot order wins. If none is valid,
            // nothing is rechecked.
            MeasureCache found = null;
            if (objectMap != null) {
                Object[] objArr = objectMap.values;
                long[] jArr = objectMap.metadata;
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long j = jArr[i];
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                            int i2 = 8 - ((~(i - length)) >>> 31);
                            for (int i3 = 0; i3 < i2; i3++) {
                                if ((j & 255) < 128) {
                                    MeasureCache cache = (MeasureCache) objArr[(i << 3) + i3];
                                    if (cache.valid) {
                                        found = cache;
                                    }
                                }
                                j >>= 8;
                            }
                            if (i2 != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
            }
            if (found != null) {
                PlacedCoordinates coordinates = getCoordinates();
                // The position is the coordinates' local origin mapped to the root and rounded.
                // Work continues only if it or the size differs from the found cache.
                long position = OffsetUtils.round(coordinates.localToRoot(0L));
                long size = coordinates.getSize();
                if (!IntPosition.isEqual(position, found.position) || !IntDimension.isEqual(size, found.size)) {
                    ObjectMap objectMap2 = this.placedMap;
                    if (objectMap2 != null) {
                        Object[] keys = objectMap2.keys;
                        Object[] values = objectMap2.values;
                        long[] jArr2 = objectMap2.metadata;
                        int length2 = jArr2.length - 2;
                        if (length2 >= 0) {
                            int i4 = 0;
                            while (true) {
                                long j2 = jArr2[i4];
                                if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                    int i5 = 8 - ((~(i4 - length2)) >>> 31);
                                    for (int i6 = 0; i6 < i5; i6++) {
                                        if ((j2 & 255) < 128) {
                                            int i7 = (i4 << 3) + i6;
                                            Object key = keys[i7];
                                            MeasureCache cache2 = (MeasureCache) values[i7];
                                            LayoutKey layoutKey = (LayoutKey) key;
                                            // A cache counts as changed only if it was valid and
                                            // its size or position differs. Every cache is then
                                            // overwritten with the new values and marked invalid.
                                            boolean changed = cache2.valid && (!IntDimension.isEqual(cache2.size, size) || !IntPosition.isEqual(cache2.position, position));
                                            cache2.size = size;
                                            cache2.position = position;
                                            cache2.valid = false;
                                            // For a changed cache, its key is marked changed in
                                            // pending and its readers are reset. The emptied set
                                            // stays in measuredMap.
                                            if (changed) {
                                                PendingChanges pendingChanges = this.pending;
                                                if (pendingChanges != null) {
                                                    pendingChanges.markChanged(layoutKey);
                                                }
                                                ObjectMap objectMap3 = this.measuredMap;
                                                ObjectSet objectSet;
                                                if (objectMap3 != null) {
                                                    objectSet = (ObjectSet) objectMap3.get(layoutKey);
                                                } else {
                                                    objectSet = null;
                                                }
                                                if (objectSet != null) {
                                                    removeEntries(objectSet);
                                                    objectSet.clear();
                                                }
                                            }
                                        }
                                        j2 >>= 8;
                                    }
                                    if (i5 != 8) {
                                        return;
                                    }
                                }
                                if (i4 == length2) {
                                    return;
                                }
                                i4++;
                            }
                        }
                    }
                }
            }
        } else {
            long position = 9223372034707292159L;
            // With neither callback, all readers are dropped, all three stored callbacks are
            // cleared, and an existing cache is marked invalid, with its position set to the same
            // constant that position starts with.
            if (measureBlock == null) {
                clearMeasuredEntries();
                this.onMeasure = null;
                this.onLayer = null;
                this.onLayerForLookahead = null;
                MeasureCache cache = this.measureCache;
                if (cache != null) {
                    cache.valid = false;
                }
                if (cache != null) {
                    cache.position = 9223372034707292159L;
                }
            } else {
                this.onLayer = null;
                this.onLayerForLookahead = null;
                // A new measure callback always counts as changed. The same callback counts only
                // when the cache, created here if needed, is valid and the rounded root position
                // or size differs from it. The same callback with an invalid cache updates
                // nothing.
                boolean changed = this.onMeasure != measureBlock;
                if (!changed && getOrCreateCache().valid) {
                    PlacedCoordinates coordinates = getCoordinates();
                    position = OffsetUtils.round(coordinates.localToRoot(0L));
                    coordinatesSize = coordinates.getSize();
                    changed = !IntPosition.isEqual(position, getOrCreateCache().position) || !IntDimension.isEqual(coordinatesSize, getOrCreateCache().size);
                }
                if (changed) {
                    // An existing request is reused with only its result replaced. When the
                    // callback itself changed, updateRequest receives the initial position
                    // constant and a size of 0, because those are computed only on the
                    // same-callback path.
                    MeasureRequest measureRequest = this.request;
                    if (measureRequest != null) {
                        measureRequest.result = layoutResult;
                    } else {
                        measureRequest = new MeasureRequest(layoutResult, this, null);
                        this.request = measureRequest;
                    }
                    updateRequest(measureRequest, position, coordinatesSize);
                    // onMeasure is stored only after updateRequest, so if the flush throws, the
                    // old callback stays and the next call still sees a change.
                    this.onMeasure = layoutResult.getOnMeasure();
                }
            }
        }
    }

    public abstract LayoutDelegate getLookaheadCoordinator();
}
