/*
 * Bit operations take idx relative to the current word and pass idx - 64 down the chain. Writes,
 * getBit, insertBit and removeBit create zero words on demand, while clearBit never grows the
 * chain. Insert and remove carry one bit across each word boundary, so the words act as one
 * continuous sequence. In float-pair mode, tail holds an axis, and a bit method that reaches it
 * throws ClassCastException.
 */
package unnamed;

// Either a chain of 64-bit words forming a growable bit set (kind 0, tail is the next word),
// or a packed pair of floats accumulated along an axis (kind 1, tail is the axis or null).
public final class ChainedBitSet {
    public long bits;
    public int kind;
    public Object tail;

    public ChainedBitSet(gv4 orientation) {
        this(0L, orientation);
        this.kind = 1;
    }

    /**
     * Combines delta into the stored pair through a helper, then measures it: with no axis over
     * both halves, with an axis as the absolute value of that axis's half. Once this is positive
     * and at least threshold, returns the part beyond the threshold. Otherwise it returns the NaN
     * sentinel, and the accumulated pair stays stored for later calls.
     */
    public static final long nudgeAlongAxis(ChainedBitSet chainedBitSet, long delta, float threshold) {
        float magnitude;
        chainedBitSet.bits = sr4.e(chainedBitSet.bits, delta);
        if (chainedBitSet.tail == null) {
            magnitude = sr4.c(chainedBitSet.bits);
        } else {
            magnitude = Math.abs(chainedBitSet.getFloatFromBits(chainedBitSet.bits));
        }
        if (magnitude > 0.0f && magnitude >= threshold) {
            Object axis = chainedBitSet.tail;
            long packed = chainedBitSet.bits;
            if (axis == null) {
                float length = sr4.c(packed);
                return sr4.d(chainedBitSet.bits, sr4.f(threshold, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed >> 32)) / length) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed & 4294967295L)) / length) & 4294967295L)));
            }
            // Moves the value toward zero by threshold, keeping its sign: an axis half of -5 with
            // threshold 3 gives -5 - (-1 * 3) = -2.
            float floatFromBits = chainedBitSet.getFloatFromBits(packed) - (Math.signum(chainedBitSet.getFloatFromBits(chainedBitSet.bits)) * threshold);
            long current = chainedBitSet.bits;
            // Reads the half that is not on the axis, which the result carries over unchanged;
            // Horizontal keeps its axis value in the high 32 bits, other axes in the low 32.
            float intBitsToFloat = Float.intBitsToFloat((int) (chainedBitSet.tail == gv4.Horizontal ? current & 4294967295L : current >> 32));
            if (chainedBitSet.tail == gv4.Horizontal) {
                return ((long) Float.floatToRawIntBits(floatFromBits) << 32) | (Float.floatToRawIntBits(intBitsToFloat) & 4294967295L);
            }
            return (Float.floatToRawIntBits(floatFromBits) & 4294967295L) | ((long) Float.floatToRawIntBits(intBitsToFloat) << 32);
        }
        // Two packed NaN floats
        return 9205357640488583168L;
    }

    public final void clearBit(int idx) {
        ChainedBitSet chainedBitSet;
        if (idx >= 64) {
            if (this.tail != null && (chainedBitSet = (ChainedBitSet) this.tail) != null) {
                chainedBitSet.clearBit(idx - 64);
                return;
            }
            return;
        }
        this.bits &= ~(1L << idx);
    }

    /**
     * Counts set bits at positions below idx across the chain: bits 0b1011 with idx 2 keep 0b11
     * and give 2, and idx 0 gives 0. With no tail, any idx of 64 or more counts the whole word.
     */
    public final int countSetBitsBelow(int idx) {
        if (this.tail == null) {
            long masked = this.bits;
            if (idx < 64) {
                masked = (1L << idx) - 1 & masked;
            }
            return Long.bitCount(masked);
        }
        if (idx < 64) {
            return Long.bitCount((1L << idx) - 1 & this.bits);
        }
        return ((ChainedBitSet) this.tail).countSetBitsBelow(idx - 64) + Long.bitCount(this.bits);
    }

    public final void ensureTail() {
        if (this.tail == null) {
            this.tail = new ChainedBitSet();
        }
    }

    /**
     * Reading past the end appends zero words instead of just answering false, so a far index
     * allocates a chain that long.
     */
    public final boolean getBit(int idx) {
        if (idx >= 64) {
            ensureTail();
            return ((ChainedBitSet) this.tail).getBit(idx - 64);
        }
        return (this.bits & (1L << idx)) != 0;
    }

    public final float getFloatFromBits(long bits) {
        if (this.tail == gv4.Horizontal) {
            bits >>= 32;
        }
        return Float.intBitsToFloat((int) (bits & 4294967295L));
    }

    /**
     * Opens a gap at idx by shifting that bit and all higher ones up by one and writes value
     * there. The old bit 63 goes into bit 0 of the next word, so every later index moves up by
     * one.
     */
    public final void insertBit(int idx, boolean value) {
        if (idx >= 64) {
            ensureTail();
            ((ChainedBitSet) this.tail).insertBit(idx - 64, value);
            return;
        }
        long current = this.bits;
        boolean carry = (current & Long.MIN_VALUE) != 0;
        long mask = (1L << idx) - 1;
        // E.g. bits 0b101 with idx 1: the upper part 0b100 becomes 0b1000 and the lower 0b1 stays,
        // giving 0b1001 before value is written to bit 1.
        this.bits = ((current & (~mask)) << 1) | (current & mask);
        if (value) {
            setBit(idx);
        } else {
            clearBit(idx);
        }
        // The bit shifted out of this word moves to the front of the next one
        if (carry || this.tail != null) {
            ensureTail();
            ((ChainedBitSet) this.tail).insertBit(0, carry);
        }
    }

    /**
     * Returns the bit at idx and closes the gap: higher bits in this word move down by one, and
     * bit 0 of the next word fills bit 63, repeated down the chain.
     */
    public final boolean removeBit(int idx) {
        if (idx >= 64) {
            ensureTail();
            return ((ChainedBitSet) this.tail).removeBit(idx - 64);
        }
        long mask = 1L << idx;
        long current = this.bits;
        boolean removed = (current & mask) != 0;
        long cleared = current & (~mask);
        this.bits = cleared;
        long lowerMask = mask - 1;
        // Bit idx was just cleared, so rotating the upper part right wraps a 0 into bit 63 and
        // acts as a shift; e.g. 0b1101 with idx 2 gives 0b101.
        this.bits = (cleared & lowerMask) | Long.rotateRight((~lowerMask) & cleared, 1);
        ChainedBitSet chainedBitSet = (ChainedBitSet) this.tail;
        if (chainedBitSet != null) {
            // Pull the first bit of the next word into the top of this one
            if (chainedBitSet.getBit(0)) {
                setBit(63);
            }
            ((ChainedBitSet) this.tail).removeBit(0);
        }
        return removed;
    }

    public final void clearAll() {
        this.bits = 0L;
        ChainedBitSet chainedBitSet = (ChainedBitSet) this.tail;
        if (chainedBitSet != null) {
            chainedBitSet.clearAll();
        }
    }

    public final void setBit(int idx) {
        if (idx >= 64) {
            ensureTail();
            ((ChainedBitSet) this.tail).setBit(idx - 64);
        } else {
            this.bits |= 1L << idx;
        }
    }

    public ChainedBitSet(long bits, gv4 orientation) {
        this.kind = 1;
        this.tail = orientation;
        this.bits = bits;
    }

    public ChainedBitSet() {
        this.kind = 0;
        this.bits = 0L;
    }

    /**
     * Prints later words first, so higher indices sit on the left, joined by "xx"; toBinaryString
     * drops leading zeros, so word widths vary.
     */
    public String toString() {
        switch (this.kind) {
            case 0:
                if (this.tail == null) {
                    return Long.toBinaryString(this.bits);
                }
                return ((ChainedBitSet) this.tail).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }
}
