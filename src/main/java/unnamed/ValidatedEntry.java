/*
 * Snapshot record for a derived value: it keeps the computed value, the map of states it read, and
 * a hash over those states' current records. isValid decides whether the cached value can be
 * reused for a snapshot. It first compares the stored snapshot id and count, then recomputes the
 * dependency hash through computeHash. Reads of the dependency map and of the snapshot stamp go
 * through SnapshotUtils.lock.
 */
package unnamed;

public final class ValidatedEntry extends ListEntry {
    /**
     * States read while computing value; the map starts empty.
     */
    public DependencyMap elements;
    /**
     * Together with snapshotId, the stamp of the snapshot at which the entry was last confirmed
     * valid; both start at zero.
     */
    public int snapshotCount;
    public long snapshotId;
    /**
     * Holds the computed result, or UNINITIALIZED when none is held; isValid returns false while
     * it holds the sentinel.
     */
    public Object value;
    public static final Object UNINITIALIZED = new Object();
    /**
     * Compared against a freshly computed hash in isValid to detect changed dependencies.
     */
    public int cachedHash;

    public ValidatedEntry(long key) {
        super(key);
        DependencyMap empty = EmptyHolder.EMPTY;
        this.elements = empty;
        this.value = UNINITIALIZED;
    }

    @Override
    public final void copyFrom(ListEntry another) {
        ValidatedEntry validatedEntry = (ValidatedEntry) another;
        this.elements = validatedEntry.elements;
        this.value = validatedEntry.value;
        this.cachedHash = validatedEntry.cachedHash;
    }

    @Override
    public final ListEntry createCopy(long id) {
        return new ValidatedEntry(id);
    }

    public final boolean isValid(DerivedValue derivedState, SnapshotHandle snapshot) {
        boolean changed;
        boolean hashChanged;
        synchronized (SnapshotUtils.lock) {
            // changed is true when either the id or the count differs from the stored stamp.
            changed = (this.snapshotId == snapshot.getId() && this.snapshotCount == snapshot.getCount()) ? false : true;
        }
        // An uninitialized value is never valid. With an unchanged stamp the entry is valid at
        // once; otherwise it is valid only if the recomputed hash equals cachedHash, and then the
        // stamp moves to this snapshot. For example, a stamp of id 5 and count 2 checked at id 6
        // and count 2 recomputes the hash, and on a match stores 6 and 2.
        if (this.value != UNINITIALIZED) {
            if (changed) {
                hashChanged = this.cachedHash != computeHash(derivedState, snapshot);
            } else {
                hashChanged = false;
            }
            if (!hashChanged) {
                if (changed) {
                    synchronized (SnapshotUtils.lock) {
                        this.snapshotId = snapshot.getId();
                        this.snapshotCount = snapshot.getCount();
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final int computeHash(DerivedValue derivedState, SnapshotHandle snapshot) {
        DependencyMap dependencies;
        int hash;
        synchronized (SnapshotUtils.lock) {
            dependencies = this.elements;
        }
        int size = dependencies.size;
        // With no dependencies, the seed 7 is returned without notifying observers.
        if (size == 0) {
            hash = 7;
        } else {
            hash = 7;
            // Every pooled observer gets onEnter before the walk and onExit in the finally block,
            // even if a read throws.
            ObserverList observers = ObserverPool.acquire();
            Object[] observerArray = observers.content;
            int observerCount = observers.size;
            for (int i = 0; i < observerCount; i++) {
                ((ObserverCallback) observerArray[i]).onEnter();
            }
            try {
                Object[] keys = dependencies.keys;
                int[] kinds = dependencies.kinds;
                long[] metadata = dependencies.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // walks the occupied slots of an open-addressing table, eight per metadata word
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Each word covers eight slots except in the last group, which scans
                            // seven. With lastGroup 1, group 0 gives a shift result of 0 and eight
                            // slots, group 1 gives 1 and seven slots, and the walk then stops.
                            int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotsInGroup; slot++) {
                                // A low byte below 128 marks an occupied slot, and shifting the
                                // word right by eight moves the next slot's byte down. For
                                // example, slot 3 of group 2 maps to index 19.
                                if ((255 & word) < 128) {
                                    int index = (group << 3) + slot;
                                    TrackedState state = (TrackedState) keys[index];
                                    // Only dependencies whose kind is 1 feed the hash; all others
                                    // are skipped.
                                    if (kinds[index] == 1) {
                                        ListEntry record;
                                        // A derived dependency is resolved to its current record
                                        // for this snapshot, and the identity hashes of its own
                                        // dependency keys are folded in as well.
                                        if (state instanceof DerivedValue) {
                                            DerivedValue derived = (DerivedValue) state;
                                            ValidatedEntry current = derived.resolveRecord(
                                                    (ValidatedEntry) SnapshotUtils.getReadable(derived.firstRecord, snapshot),
                                                    snapshot, false, derived.policy);
                                            record = current;
                                            DependencyMap nested = current.elements;
                                            Object[] nestedKeys = nested.keys;
                                            long[] nestedMetadata = nested.metadata;
                                            int nestedLastGroup = nestedMetadata.length - 2;
                                            if (nestedLastGroup >= 0) {
                                                int nestedGroup = 0;
                                                while (true) {
                                                    long nestedWord = nestedMetadata[nestedGroup];
                                                    if ((((~nestedWord) << 7) & nestedWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                                        int nestedSlots = 8 - ((~(nestedGroup - nestedLastGroup)) >>> 31);
                                                        for (int nestedSlot = 0; nestedSlot < nestedSlots; nestedSlot++) {
                                                            if ((255 & nestedWord) < 128) {
                                                                hash = (hash * 31) + System.identityHashCode(nestedKeys[(nestedGroup << 3) + nestedSlot]);
                                                            }
                                                            nestedWord >>= 8;
                                                        }
                                                        if (nestedSlots != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (nestedGroup == nestedLastGroup) {
                                                        break;
                                                    } else {
                                                        nestedGroup++;
                                                    }
                                                }
                                            }
                                        } else {
                                            record = SnapshotUtils.getReadable(state.getFirstRecord(), snapshot);
                                        }
                                        // Mixes the record's identity and key into the hash with
                                        // multiplier 31, so replacing a record normally changes
                                        // the result.
                                        hash = (((hash * 31) + System.identityHashCode(record)) * 31) + Long.hashCode(record.key);
                                    }
                                }
                                word >>= 8;
                            }
                            if (slotsInGroup != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                return hash;
            } finally {
                Object[] exitArray = observers.content;
                int exitCount = observers.size;
                for (int i = 0; i < exitCount; i++) {
                    ((ObserverCallback) exitArray[i]).onExit();
                }
            }
        }
        return hash;
    }
}
