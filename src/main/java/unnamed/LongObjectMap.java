/*
 * Keeps long-keyed objects in an open-addressed table: slots and values hold each entry at the
 * same index, and controlBytes packs one control byte per slot into longs. Every keyed method
 * hashes the key the same way, takes the low seven bits of the result as the tag and the bits
 * above them as the probe start, and compares keys only where the stored tag matches. allocate
 * sizes all three arrays and growthLeft together; set spends growthLeft and, once it is used up,
 * either rehashes in place or grows through allocate. equals, hashCode and toString walk
 * controlBytes group by group and visit only full slots.
 */
package unnamed;

import java.util.Arrays;

/**
 * Open-addressing hash map from primitive long keys to objects. Every slot has a control
 * byte in {@link #controlBytes}: values below 0x80 hold seven hash bits of a full slot,
 * 0x80 marks an empty slot, 0xFE a deleted one and 0xFF the sentinel after the last slot.
 * Control bytes are probed a group of eight at a time.
 */
public final class LongObjectMap {
    /**
     * Holds one extra word after the sentinel, a copy of the first group, so a group read starting
     * near the end wraps onto slots 0, 1, and so on; e.g. capacity 7 with probe 5 reads slots 5
     * and 6, the sentinel, then the copies of slots 0 to 4.
     */
    public long[] controlBytes;
    /**
     * Doubles as the probe mask: every slot index is reduced with & capacity, and allocate keeps
     * it at 0 or at least 7.
     */
    public int capacity;
    /**
     * Empty slots that may still be filled before set must rehash or grow; reusing a deleted slot
     * does not consume it, and remove does not give room back.
     */
    public int growthLeft;
    /**
     * Live entries only; deleted slots are not counted.
     */
    public int size;
    public long[] slots = LongArrays.EMPTY;
    public Object[] values = Analytics.EMPTY_OBJECTS;

    public LongObjectMap(int i) {
        this.controlBytes = HashTables.EMPTY_GROUP;
        // A negative capacity is reported through Checks.fail and never reaches allocate; other
        // values are converted by HashTables.unloadedCapacity before sizing.
        if (i < 0) {
            Checks.fail("Capacity must be a positive value.");
            throw null;
        } else {
            allocate(HashTables.unloadedCapacity(i));
        }
    }

    public final void clear() {
        this.size = 0;
        long[] metadata = this.controlBytes;
        // The shared table used at capacity 0 is not filled; otherwise every word, including the
        // first-group copy, is reset to empty and then the sentinel the fill overwrote is put
        // back.
        if (metadata != HashTables.EMPTY_GROUP) {
            ArrayUtils.fill(metadata, -9187201950435737472L);
            long[] current = this.controlBytes;
            int cap = this.capacity;
            int word = cap >> 3;
            long bits = current[word];
            long sentinel = 255L << ((cap & 7) << 3);
            current[word] = ((~sentinel) & bits) | sentinel;
        }
        // Values are nulled so the map no longer references them; keys can stay because an empty
        // control byte already marks their slots unused.
        ArrayUtils.fillRange(0, this.capacity, null, this.values);
        // size is 0 at this point, so growthLeft returns to the full loaded capacity.
        this.growthLeft = HashTables.loadedCapacity(this.capacity) - this.size;
    }

    public final boolean containsKey(long key) {
        int mask = this.capacity;
        // get, remove and set hash identically: spread folds the low half of the product into the
        // high half, its low seven bits become the tag h2 and the rest picks the start slot;
        // changing one copy alone would make stored entries unreachable.
        int hash = Long.hashCode(key) * (-862048943);
        int spread = hash ^ (hash << 16);
        int h2 = spread & 127;
        int probe = (spread >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] metadata = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            // Reads the eight control bytes starting at probe even when they straddle two words;
            // the mask built from -shift is zero when shift is 0, because a Java shift by 64 is a
            // shift by 0 and would otherwise OR in the whole next word.
            long group = (metadata[word] >>> shift) | ((metadata[word + 1] << (64 - shift)) & (-(long) shift) >> 63);
            long matches = 72340172838076673L * h2 ^ group;
            // candidates keeps one set top bit for each byte of the group whose tag may equal h2;
            // false positives are possible, which is why every candidate's key is compared below.
            long candidates = (matches - 72340172838076673L) & (~matches) & (-9187201950435737472L);
            while (candidates != 0) {
                // The lowest set bit gives the byte offset within the group; e.g. with capacity 15
                // and probe 14, byte 3 lies in the first-group copy and maps to (3 + 14) & 15 = 1.
                int index = ((Long.numberOfTrailingZeros(candidates) >> 3) + probe) & mask;
                if (this.slots[index] == key) {
                    return index >= 0;
                }
                // Clears the lowest set bit to move on to the next candidate.
                candidates &= candidates - 1;
            }
            // an empty slot in the group ends the probe sequence
            if (((group & (~(group << 6))) & (-9187201950435737472L)) != 0) {
                return false;
            }
            // Each round jumps eight slots further than the last, so from start s the groups begin
            // at s, s + 8, s + 24, s + 48, each masked by capacity.
            step += 8;
            probe = (probe + step) & mask;
        }
    }

    /** Returns the first empty or deleted slot on the probe sequence of the given hash. */
    public final int findInsertSlot(int hash1) {
        int mask = this.capacity;
        int probe = hash1 & mask;
        int step = 0;
        while (true) {
            long[] metadata = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long group = (metadata[word] >>> shift) | ((metadata[word + 1] << (64 - shift)) & (-(long) shift) >> 63);
            // A byte qualifies when its top bit is set and its lowest bit clear: empty 0x80 and
            // deleted 0xFE pass, while the sentinel 0xFF and full bytes fail.
            long available = (group & (~(group << 7))) & (-9187201950435737472L);
            if (available != 0) {
                return (((Long.numberOfTrailingZeros(available) >> 3) + probe) & mask);
            }
            step += 8;
            probe = ((probe + step) & mask);
        }
    }

    public final Object get(long key) {
        int mask = this.capacity;
        int hash = Long.hashCode(key) * (-862048943);
        int spread = hash ^ (hash << 16);
        int h2 = spread & 127;
        int probe = (spread >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] metadata = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long group = (metadata[word] >>> shift) | ((metadata[word + 1] << (64 - shift)) & (-(long) shift) >> 63);
            long matches = 72340172838076673L * h2 ^ group;
            long candidates = (matches - 72340172838076673L) & (~matches) & (-9187201950435737472L);
            while (candidates != 0) {
                int index = ((Long.numberOfTrailingZeros(candidates) >> 3) + probe) & mask;
                if (this.slots[index] == key) {
                    // A missing key and a key stored with a null value both give null; containsKey
                    // tells them apart.
                    return index >= 0 ? this.values[index] : null;
                }
                candidates &= candidates - 1;
            }
            // Only empty 0x80 has its top bit set and bit 1 clear, so deleted bytes and the
            // sentinel do not stop the search.
            if (((group & (~(group << 6))) & (-9187201950435737472L)) != 0) {
                return null;
            }
            step += 8;
            probe = (probe + step) & mask;
        }
    }

    public final void allocate(int requestedCapacity) {
        // A positive request becomes at least 7 after HashTables.normalizeCapacity; zero or
        // negative selects the shared empty table.
        this.capacity = requestedCapacity > 0 ? Math.max(7, HashTables.normalizeCapacity(requestedCapacity)) : 0;
        long[] metadata;
        if (this.capacity == 0) {
            metadata = HashTables.EMPTY_GROUP;
        } else {
            // Rounds the slots plus the sentinel up to whole words and adds one word for the
            // first-group copy: capacity 7 gives 2 words, 15 gives 3, 31 gives 5.
            int length = ((this.capacity + 15) & (~7)) >> 3;
            metadata = new long[length];
            Arrays.fill(metadata, 0, length, -9187201950435737472L);
        }
        this.controlBytes = metadata;
        int cap = this.capacity;
        int word = cap >> 3;
        long bits = metadata[word];
        long sentinel = 255L << ((cap & 7) << 3);
        // Places the sentinel in the byte right after the last slot; e.g. capacity 15 puts it in
        // byte 7 of word 1.
        metadata[word] = ((~sentinel) & bits) | sentinel;
        // Subtracts the current size, so when set grows the table the entries it is about to
        // reinsert are already counted.
        this.growthLeft = HashTables.loadedCapacity(this.capacity) - this.size;
        // Fresh arrays drop all entries, so the grow path in set keeps references to the old
        // arrays before calling this.
        this.slots = new long[this.capacity];
        this.values = new Object[this.capacity];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LongObjectMap)) {
            return false;
        }
        LongObjectMap other = (LongObjectMap) obj;
        if (other.size != this.size) {
            return false;
        }
        long[] keys = this.slots;
        Object[] vals = this.values;
        long[] metadata = this.controlBytes;
        // length indexes the last group of slots; the final word only holds the first-group copy
        // and is never visited.
        int length = metadata.length - 2;
        if (length < 0) {
            return true;
        }
        int groupIndex = 0;
        while (true) {
            long bits = metadata[groupIndex];
            // Skips a group whose bytes are all empty or deleted, tested as every byte having its
            // top bit set and lowest bit clear.
            if (((~(bits << 7)) & bits & -9187201950435737472L) != -9187201950435737472L) {
                // the last group ends with the sentinel byte
                int count = 8 - ((~(groupIndex - length)) >>> 31);
                for (int b = 0; b < count; b++) {
                    if ((255 & bits) < 128) {
                        int index = (groupIndex << 3) + b;
                        long key = keys[index];
                        Object value = vals[index];
                        if (value == null) {
                            // get returns null for absent keys too, so a null value also needs
                            // containsKey to confirm that the other map stores the key.
                            if (other.get(key) != null || !other.containsKey(key)) {
                                return false;
                            }
                        } else if (!value.equals(other.get(key))) {
                            return false;
                        }
                    }
                    bits >>= 8;
                }
                if (count != 8) {
                    return true;
                }
            }
            if (groupIndex == length) {
                return true;
            } else {
                groupIndex++;
            }
        }
    }

    public final Object remove(long key) {
        int mask = this.capacity;
        int hash = Long.hashCode(key) * (-862048943);
        int spread = hash ^ (hash << 16);
        int h2 = spread & 127;
        int probe = (spread >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] metadata = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long group = (metadata[word] >>> shift) | ((metadata[word + 1] << (64 - shift)) & (-(long) shift) >> 63);
            long matches = 72340172838076673L * h2 ^ group;
            long candidates = (matches - 72340172838076673L) & (~matches) & (-9187201950435737472L);
            while (candidates != 0) {
                int index = ((Long.numberOfTrailingZeros(candidates) >> 3) + probe) & mask;
                if (this.slots[index] == key) {
                    if (index < 0) {
                        return null;
                    }
                    // growthLeft is not restored: a deleted slot still counts against the load
                    // until set purges or grows the table.
                    this.size--;
                    long[] current = this.controlBytes;
                    int cap = this.capacity;
                    int slotWord = index >> 3;
                    int slotShift = (index & 7) << 3;
                    // Marks the slot deleted rather than empty, so probe sequences that passed
                    // through it while it was full keep going past it.
                    long updated = (current[slotWord] & (~(255L << slotShift))) | (254L << slotShift);
                    current[slotWord] = updated;
                    // also update the copy of the first group kept after the sentinel
                    current[(((index - 7) & cap) + (cap & 7)) >> 3] = updated;
                    Object[] vals = this.values;
                    Object value = vals[index];
                    // Only the value is dropped; the key stays in place but is ignored under a
                    // deleted byte.
                    vals[index] = null;
                    return value;
                }
                candidates &= candidates - 1;
            }
            if (((group & (~(group << 6))) & (-9187201950435737472L)) != 0) {
                return null;
            }
            step += 8;
            probe = (probe + step) & mask;
        }
    }

    public final void set(long key, Object value) {
        int mask = this.capacity;
        int hash = Long.hashCode(key) * (-862048943);
        int spread = hash ^ (hash << 16);
        int h1 = spread >>> 7;
        int h2 = spread & 127;
        int probe = h1 & mask;
        int step = 0;
        while (true) {
            long[] metadata = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long group = (metadata[word] >>> shift) | ((metadata[word + 1] << (64 - shift)) & (-(long) shift) >> 63);
            long matches = group ^ (72340172838076673L * h2);
            long candidates = (matches - 72340172838076673L) & (~matches) & (-9187201950435737472L);
            while (true) {
                int index;
                if (candidates != 0) {
                    index = ((Long.numberOfTrailingZeros(candidates) >> 3) + probe) & mask;
                    // The tag matched but the key differs, so this candidate is dropped and the
                    // next one tried.
                    if (this.slots[index] != key) {
                        candidates &= candidates - 1;
                        continue;
                    }
                } else {
                    // With no empty slot in this group the key may still lie further along, so
                    // probing continues with the next group.
                    if (((group & (~(group << 6))) & (-9187201950435737472L)) == 0) {
                        step += 8;
                        probe = ((probe + step) & mask);
                        break;
                    }
                    // The key is absent; the first empty or deleted slot on its probe sequence may
                    // lie in an earlier group than the one that ended the search.
                    index = findInsertSlot(h1);
                    int used;
                    // More room is needed only when none is left and the chosen slot is not a
                    // deleted one that can be reused.
                    if (this.growthLeft == 0 && ((this.controlBytes[index >> 3] >> ((index & 7) << 3)) & 255) != 254) {
                        int cap = this.capacity;
                        // Rehashes in place when live entries are at most 25/32 of capacity; e.g.
                        // capacity 15 purges with 11 entries (352 ≤ 375) and grows with 12 (384 >
                        // 375).
                        if (cap > 8 && Long.compareUnsigned(this.size * 32L, cap * 25L) <= 0) {
                            // few live entries: purge deleted slots in place instead of growing
                            long[] table = this.controlBytes;
                            int tableMask = this.capacity;
                            long[] keys = this.slots;
                            Object[] vals = this.values;
                            int words = (tableMask + 7) >> 3;
                            // full slots become deleted, empty and deleted ones become empty
                            for (int w = 0; w < words; w++) {
                                long high = table[w] & (-9187201950435737472L);
                                table[w] = 0xfefefefefefefefeL & ((~high) + (high >>> 7));
                            }
                            int lastIndex = ArrayUtils.lastIndex(table);
                            int beforeLast = lastIndex - 1;
                            // The pass above also turned the sentinel into empty, so it is
                            // rewritten and the first-group copy is refreshed from word 0.
                            table[beforeLast] = (table[beforeLast] & 0xffffffffffffffL) | 0xff00000000000000L;
                            table[lastIndex] = table[0];
                            int slot = 0;
                            while (slot != tableMask) {
                                int slotWord = slot >> 3;
                                long slotBits = table[slotWord];
                                int slotShift = (slot & 7) << 3;
                                long control = (slotBits >> slotShift) & 255;
                                // Only slots the pass marked deleted still hold entries to place;
                                // empty slots and entries already placed are skipped.
                                if (control == 128 || control != 254) {
                                    slot++;
                                    continue;
                                }
                                int keyHash = Long.hashCode(keys[slot]) * (-862048943);
                                int keySpread = keyHash ^ (keyHash << 16);
                                int keyH1 = keySpread >>> 7;
                                // findInsertSlot treats entries not yet placed as deleted, so it
                                // may return one of them, which the swap branch below handles.
                                int target = findInsertSlot(keyH1);
                                int start = keyH1 & tableMask;
                                if (((target - start) & tableMask) / 8 == ((slot - start) & tableMask) / 8) {
                                    // already in its best group: mark it full again
                                    table[slotWord] = (((long) (keySpread & 127)) << slotShift) | (table[slotWord] & (~(255L << slotShift)));
                                    // Refreshes the first-group copy from word 0, with its top
                                    // byte set to empty.
                                    table[table.length - 1] = (table[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                    slot++;
                                    continue;
                                }
                                int targetWord = target >> 3;
                                long targetBits = table[targetWord];
                                int targetShift = (target & 7) << 3;
                                // Empty target: the entry moves there and its old slot becomes
                                // empty.
                                if (((targetBits >> targetShift) & 255) == 128) {
                                    table[targetWord] = (targetBits & (~(255L << targetShift))) | (((long) (keySpread & 127)) << targetShift);
                                    table[slotWord] = (table[slotWord] & (~(255L << slotShift))) | (128L << slotShift);
                                    keys[target] = keys[slot];
                                    keys[slot] = 0L;
                                    vals[target] = vals[slot];
                                    vals[slot] = null;
                                } else {
                                    table[targetWord] = (((long) (keySpread & 127)) << targetShift) | (targetBits & (~(255L << targetShift)));
                                    long swappedKey = keys[target];
                                    keys[target] = keys[slot];
                                    keys[slot] = swappedKey;
                                    Object swappedValue = vals[target];
                                    vals[target] = vals[slot];
                                    vals[slot] = swappedValue;
                                    // handle the entry swapped into this slot next
                                    slot--;
                                }
                                table[table.length - 1] = (table[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                slot++;
                            }
                            used = 1;
                            // No deleted slots remain, so growth room is recomputed from the live
                            // size alone.
                            this.growthLeft = HashTables.loadedCapacity(this.capacity) - this.size;
                        } else {
                            used = 1;
                            // Grows to the capacity HashTables.nextCapacity gives, keeping the old
                            // arrays to copy from.
                            int newCapacity = HashTables.nextCapacity(this.capacity);
                            long[] oldMetadata = this.controlBytes;
                            long[] oldKeys = this.slots;
                            Object[] oldValues = this.values;
                            int oldCapacity = this.capacity;
                            allocate(newCapacity);
                            long[] newMetadata = this.controlBytes;
                            long[] newKeys = this.slots;
                            Object[] newValues = this.values;
                            int newMask = this.capacity;
                            for (int k = 0; k < oldCapacity; k++) {
                                // Only full slots, whose byte is below 0x80, are copied; deleted
                                // ones disappear in the move.
                                if (((oldMetadata[k >> 3] >> ((k & 7) << 3)) & 255) < 128) {
                                    long movedKey = oldKeys[k];
                                    int movedHash = Long.hashCode(movedKey) * (-862048943);
                                    int movedSpread = movedHash ^ (movedHash << 16);
                                    // findInsertSlot now probes the new table, which allocate has
                                    // already installed.
                                    int target = findInsertSlot(movedSpread >>> 7);
                                    int targetWord = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    long updated = (newMetadata[targetWord] & (~(255L << targetShift))) | (((long) (movedSpread & 127)) << targetShift);
                                    newMetadata[targetWord] = updated;
                                    newMetadata[(((target - 7) & newMask) + (newMask & 7)) >> 3] = updated;
                                    newKeys[target] = movedKey;
                                    newValues[target] = oldValues[k];
                                }
                            }
                        }
                        // The table changed, so the insertion slot is searched again.
                        index = findInsertSlot(h1);
                    } else {
                        used = 1;
                    }
                    this.size++;
                    int left = this.growthLeft;
                    long[] current = this.controlBytes;
                    int slotWord = index >> 3;
                    long currentBits = current[slotWord];
                    int slotShift = (index & 7) << 3;
                    // filling an empty slot uses up growth room, reusing a deleted one does not
                    this.growthLeft = left - (((currentBits >> slotShift) & 255) != 128 ? 0 : used);
                    int currentMask = this.capacity;
                    long updated = (currentBits & (~(255L << slotShift))) | (((long) h2) << slotShift);
                    current[slotWord] = updated;
                    // Rewrites the first-group copy when the slot is in the first group; e.g.
                    // capacity 15, index 3 gives ((3 - 7) & 15) + 7 = 19, word 2, while index 10
                    // gives 10, word 1, which is just rewritten.
                    current[(((index - 7) & currentMask) + (currentMask & 7)) >> 3] = updated;
                }
                // Reached both for a new key and for a matched one; a matched key only has its
                // value replaced and size stays the same.
                this.slots[index] = key;
                this.values[index] = value;
                return;
            }
        }
    }

    @Override
    public final int hashCode() {
        long[] keys = this.slots;
        Object[] vals = this.values;
        long[] metadata = this.controlBytes;
        int length = metadata.length - 2;
        if (length < 0) {
            return 0;
        }
        int groupIndex = 0;
        int result = 0;
        while (true) {
            long bits = metadata[groupIndex];
            if (((~(bits << 7)) & bits & -9187201950435737472L) != -9187201950435737472L) {
                // count is 8 for every group before the last and 7 for the last; e.g. capacity 15
                // has length 1, so group 0 covers slots 0 to 7 and group 1 slots 8 to 14.
                int count = 8 - ((~(groupIndex - length)) >>> 31);
                for (int b = 0; b < count; b++) {
                    if ((255 & bits) < 128) {
                        int index = (groupIndex << 3) + b;
                        long key = keys[index];
                        Object value = vals[index];
                        // Adds key hash XOR value hash for each entry, so the result ignores slot
                        // order and equal maps hash alike even at different capacities; a null
                        // value contributes 0.
                        result += Long.hashCode(key) ^ (value != null ? value.hashCode() : 0);
                    }
                    bits >>= 8;
                }
                if (count != 8) {
                    break;
                }
            }
            if (groupIndex == length) {
                break;
            }
            groupIndex++;
        }
        return result;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        long[] keys = this.slots;
        Object[] vals = this.values;
        long[] metadata = this.controlBytes;
        int length = metadata.length - 2;
        if (length < 0) {
            return sb.append('}').toString();
        }
        int groupIndex = 0;
        int written = 0;
        while (true) {
            long bits = metadata[groupIndex];
            if (((~(bits << 7)) & bits & -9187201950435737472L) != -9187201950435737472L) {
                int count = 8 - ((~(groupIndex - length)) >>> 31);
                for (int b = 0; b < count; b++) {
                    if ((255 & bits) < 128) {
                        int index = (groupIndex << 3) + b;
                        long key = keys[index];
                        Object value = vals[index];
                        sb.append(key);
                        sb.append("=");
                        // A map stored as its own value prints as (this) instead of recursing
                        // without end.
                        if (value == this) {
                            value = "(this)";
                        }
                        sb.append(value);
                        written++;
                        // Separators are driven by the count written against size, so no trailing
                        // comma is emitted.
                        if (written < this.size) {
                            sb.append(", ");
                        }
                    }
                    bits >>= 8;
                }
                if (count != 8) {
                    break;
                }
            }
            if (groupIndex == length) {
                break;
            }
            groupIndex++;
        }
        return sb.append('}').toString();
    }
}
