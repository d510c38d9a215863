/*
 * Passes every read, skip and close straight to the wrapped stream and changes only what
 * available() reports. Until a read returns -1, it reports 2^30 bytes; after that it reports 0.
 * Neither skip nor the number of bytes read changes the reported figure.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream wrapped;
    public int remaining;

    @Override
    public final int available() {
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final int read() throws IOException {
        int read = this.wrapped.read();
        // -1 is the end-of-stream marker for all three read methods, so each one zeroes remaining
        // when it sees it.
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    public LimitedInputStream(InputStream inputStream) {
        this.wrapped = inputStream;
        // Reports a large available() until the end of the stream is reached
        this.remaining = 1073741824;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        int i = this.wrapped.read(bArr);
        if (i == -1) {
            this.remaining = 0;
        }
        return i;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int i3 = this.wrapped.read(bArr, i, i2);
        if (i3 == -1) {
            this.remaining = 0;
        }
        return i3;
    }

    @Override
    public final long skip(long j) throws IOException {
        return this.wrapped.skip(j);
    }
}
