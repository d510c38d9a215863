/*
 * Memory accessor over sun.misc.Unsafe whose variant field picks how typed reads and writes are
 * done. Variants 0 and 1 behave identically: booleans and bytes go through UnsafeAccess helpers
 * that choose an aligned or unaligned path from UnsafeAccess.isAligned, and floats and doubles
 * travel as their raw int or long bits. Any other variant calls Unsafe's own typed methods
 * directly. The two availability checks report what a variant can use, with other variants probing
 * Unsafe reflectively for the methods they call.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class VariantMemoryAccessor extends MemoryAccessor {
    /**
     * Selects the branch in every accessor; 0 and 1 share code, and any other value uses the
     * default branch.
     */
    public final int variant;

    public VariantMemoryAccessor(Unsafe unsafe, int variant) {
        super(unsafe, 1);
        this.variant = variant;
    }

    @Override
    public final boolean getBoolean(long pos, Object target) {
        // Getters take (pos, target), but Unsafe and the put methods take (target, pos), so keep
        // the argument order straight when editing calls.
        switch (this.variant) {
            case 0:
                // Any nonzero byte reads as true; for example, a stored 2 returns true, and only 0
                // gives false.
                return UnsafeAccess.isAligned ? UnsafeAccess.getByteAligned(pos, target) != (byte) 0 : UnsafeAccess.getByteUnaligned(pos, target) != (byte) 0;
            case 1:
                return UnsafeAccess.isAligned ? UnsafeAccess.getByteAligned(pos, target) != (byte) 0 : UnsafeAccess.getByteUnaligned(pos, target) != (byte) 0;
            default:
                return this.unsafe.getBoolean(target, pos);
        }
    }

    @Override
    public final byte getByte(long pos, Object target) {
        switch (this.variant) {
            case 0:
                return UnsafeAccess.isAligned ? UnsafeAccess.getByteAligned(pos, target) : UnsafeAccess.getByteUnaligned(pos, target);
            case 1:
                return UnsafeAccess.isAligned ? UnsafeAccess.getByteAligned(pos, target) : UnsafeAccess.getByteUnaligned(pos, target);
            default:
                return this.unsafe.getByte(target, pos);
        }
    }

    @Override
    public final double getDouble(long pos, Object target) {
        switch (this.variant) {
            case 0:
                // Reads the eight bytes as a long and reinterprets them, the inverse of
                // putDouble's doubleToLongBits.
                return Double.longBitsToDouble(this.unsafe.getLong(target, pos));
            case 1:
                return Double.longBitsToDouble(this.unsafe.getLong(target, pos));
            default:
                return this.unsafe.getDouble(target, pos);
        }
    }

    @Override
    public final float getFloat(long pos, Object target) {
        switch (this.variant) {
            case 0:
                // Same bit reinterpretation with four bytes; putFloat writes the matching int
                // bits.
                return Float.intBitsToFloat(this.unsafe.getInt(target, pos));
            case 1:
                return Float.intBitsToFloat(this.unsafe.getInt(target, pos));
            default:
                return this.unsafe.getFloat(target, pos);
        }
    }

    @Override
    public final void putBoolean(Object target, long pos, boolean val) {
        switch (this.variant) {
            case 0:
                if (UnsafeAccess.isAligned) {
                    // Booleans are stored as one byte, 1 for true and 0 for false, which is what
                    // getBoolean decodes.
                    UnsafeAccess.putByteAligned(target, pos, val ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeAccess.putByteUnaligned(target, pos, val ? (byte) 1 : (byte) 0);
                    return;
                }
            case 1:
                if (UnsafeAccess.isAligned) {
                    UnsafeAccess.putByteAligned(target, pos, val ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeAccess.putByteUnaligned(target, pos, val ? (byte) 1 : (byte) 0);
                    return;
                }
            default:
                this.unsafe.putBoolean(target, pos, val);
                return;
        }
    }

    @Override
    public final void putByte(Object target, long pos, byte val) {
        switch (this.variant) {
            case 0:
                if (UnsafeAccess.isAligned) {
                    UnsafeAccess.putByteAligned(target, pos, val);
                    return;
                } else {
                    UnsafeAccess.putByteUnaligned(target, pos, val);
                    return;
                }
            case 1:
                if (UnsafeAccess.isAligned) {
                    UnsafeAccess.putByteAligned(target, pos, val);
                    return;
                } else {
                    UnsafeAccess.putByteUnaligned(target, pos, val);
                    return;
                }
            default:
                this.unsafe.putByte(target, pos, val);
                return;
        }
    }

    @Override
    public final void putDouble(Object target, long pos, double val) {
        switch (this.variant) {
            case 0:
                // Writing 1.0 stores the long 0x3FF0000000000000, its IEEE 754 bit pattern.
                this.unsafe.putLong(target, pos, Double.doubleToLongBits(val));
                return;
            case 1:
                this.unsafe.putLong(target, pos, Double.doubleToLongBits(val));
                return;
            default:
                this.unsafe.putDouble(target, pos, val);
                return;
        }
    }

    @Override
    public final void putFloat(Object target, long pos, float val) {
        switch (this.variant) {
            case 0:
                // For example, 1.0f is written as the int 0x3F800000.
                this.unsafe.putInt(target, pos, Float.floatToIntBits(val));
                return;
            case 1:
                this.unsafe.putInt(target, pos, Float.floatToIntBits(val));
                return;
            default:
                this.unsafe.putFloat(target, pos, val);
                return;
        }
    }

    @Override
    public boolean isUnsafeArrayAvailable() {
        boolean z = false;
        // Only a variant of exactly 2 gets the extra probe; any other value, including 0, 1 and
        // values above 2, returns the superclass answer unchanged.
        if (this.variant != 2) {
            return super.isUnsafeArrayAvailable();
        }
        if (!super.isUnsafeArrayAvailable()) {
            return false;
        }
        // Probe the object-based accessors this variant relies on
        try {
            Class<?> cls = this.unsafe.getClass();
            cls.getMethod("getByte", new Class[]{Object.class, Long.TYPE});
            cls.getMethod("putByte", new Class[]{Object.class, Long.TYPE, Byte.TYPE});
            cls.getMethod("getBoolean", new Class[]{Object.class, Long.TYPE});
            cls.getMethod("putBoolean", new Class[]{Object.class, Long.TYPE, Boolean.TYPE});
            cls.getMethod("getFloat", new Class[]{Object.class, Long.TYPE});
            cls.getMethod("putFloat", new Class[]{Object.class, Long.TYPE, Float.TYPE});
            cls.getMethod("getDouble", new Class[]{Object.class, Long.TYPE});
            cls.getMethod("putDouble", new Class[]{Object.class, Long.TYPE, Double.TYPE});
            // Reaching this line means every getMethod lookup succeeded; a missing method throws
            // NoSuchMethodException, which is caught below.
            return true;
        } catch (Throwable th) {
            // Any failure, such as a missing method or a SecurityException, is logged and reported
            // as unavailable.
            UnsafeAccess.logError(th);
            return z;
        }
    }

    @Override
    public final boolean isUnsafeAvailable() {
        boolean z = false;
        Unsafe unsafe;
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 report false without probing anything.
                return false;
            case 1:
                return false;
            default:
                unsafe = this.unsafe;
                // A null Unsafe leaves nothing to probe, so the check fails early.
                if (unsafe == null) {
                    return false;
                }
                try {
                    Class<?> cls = unsafe.getClass();
                    cls.getMethod("objectFieldOffset", new Class[]{Field.class});
                    cls.getMethod("getLong", new Class[]{Object.class, Long.TYPE});
                    // Besides the two methods, a memory field found by UnsafeAccess.getMemoryField
                    // is required; without it, the address probes are skipped and false is
                    // returned.
                    if (UnsafeAccess.getMemoryField() == null) {
                        return false;
                    }
                    // Probe the raw address accessors
                    cls = unsafe.getClass();
                    cls.getMethod("getByte", new Class[]{Long.TYPE});
                    cls.getMethod("putByte", new Class[]{Long.TYPE, Byte.TYPE});
                    cls.getMethod("getInt", new Class[]{Long.TYPE});
                    cls.getMethod("putInt", new Class[]{Long.TYPE, Integer.TYPE});
                    cls.getMethod("getLong", new Class[]{Long.TYPE});
                    cls.getMethod("putLong", new Class[]{Long.TYPE, Long.TYPE});
                    cls.getMethod("copyMemory", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE});
                    cls.getMethod("copyMemory", new Class[]{Object.class, Long.TYPE, Object.class, Long.TYPE, Long.TYPE});
                    // True only once all eight address-based methods have also resolved.
                    return true;
                } catch (Throwable th) {
                    UnsafeAccess.logError(th);
                    return z;
                }
        }
    }
}
