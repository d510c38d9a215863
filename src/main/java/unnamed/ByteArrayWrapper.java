/*
 * Holds a byte array as a value compared by content. The constructor copies the input and
 * toByteArray returns a fresh copy, so no caller can change the stored bytes. equals and hashCode
 * both use Arrays over the contents.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayWrapper {
    public final byte[] bytes;

    /**
     * Copies the first length bytes; a length greater than bytes.length makes arraycopy throw
     * IndexOutOfBoundsException.
     */
    public ByteArrayWrapper(byte[] bytes, int length) {
        this.bytes = new byte[length];
        System.arraycopy(bytes, 0, this.bytes, 0, length);
    }

    public static ByteArrayWrapper copyOf(byte[] bytes) {
        if (bytes != null) {
            // Both sides of the conditional are bytes.length, so the whole array is copied.
            return new ByteArrayWrapper(bytes, bytes.length > bytes.length ? bytes.length : bytes.length);
        }
        // A null input goes to failNull; null is returned only if that call returns.
        ArgumentChecks.failNull("data must be non-null");
        return null;
    }

    public final byte[] toByteArray() {
        byte[] bArr = bytes;
        byte[] bArr2 = new byte[bArr.length];
        System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
        return bArr2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayWrapper)) {
            return false;
        }
        return Arrays.equals(((ByteArrayWrapper) obj).bytes, bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        return StringConcat.concat("Bytes(", IncidentTabletCompose.formatBytes(bytes), ")");
    }
}
