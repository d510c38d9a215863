/*
 * Streams bytes from a shared file handle into a sink's segments, starting at a position that
 * advances with each successful read. read fills up to byteCount bytes chunk by chunk, seeking and
 * reading under the handle's monitor. close lowers the handle's open count under its lock and
 * closes the underlying file only when the count reaches zero and k is set.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource implements ab6 {
    public final ea3 fileHandle;
    public boolean closed;
    public long position;

    public FileSource(ea3 fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public final long read(fc0 sink, long byteCount) {
        try {
            sink.getClass();
            if (this.closed) {
                Checks.o("closed");
                return 0L;
            }
            ea3 fileHandle = this.fileHandle;
            long start = this.position;
            if (byteCount < 0) {
                Checks.i(vu4.k("byteCount < 0: ", byteCount));
                return 0L;
            }
            long result;
            long end = start + byteCount;
            long offset = start;
            while (true) {
                if (offset >= end) {
                    result = offset - start;
                    break;
                }
                kz5 segment = sink.Z(1);
                byte[] data = segment.a;
                int limit = segment.c;
                // A chunk never crosses the segment's 8192-byte capacity. With limit 8000 and 500
                // bytes left to read, toRead is min(500, 192) = 192, and the rest goes into a
                // later segment.
                int toRead = (int) Math.min(end - offset, 8192 - limit);
                int readCount;
                synchronized (fileHandle) {
                    data.getClass();
                    // Seeking inside the lock for every chunk keeps the seek and the read
                    // together. Other users of the handle can move its file pointer between
                    // chunks.
                    fileHandle.n.seek(offset);
                    readCount = 0;
                    while (readCount < toRead) {
                        int read = fileHandle.n.read(data, limit + readCount, toRead - readCount);
                        if (read == -1) {
                            if (readCount == 0) {
                                // -1 marks an end of file reached before any byte of this chunk
                                // was read. A short read that got some bytes keeps its count.
                                readCount = -1;
                            }
                            break;
                        }
                        readCount += read;
                    }
                }
                if (readCount == -1) {
                    if (segment.b == segment.c) {
                        sink.k = segment.a();
                        nz5.a(segment);
                    }
                    // An end of file before the first byte returns -1 and leaves position
                    // unchanged. Otherwise the method returns the number of bytes read so far.
                    if (start == offset) {
                        result = -1L;
                        break;
                    }
                    result = offset - start;
                    break;
                } else {
                    segment.c += readCount;
                    long count = readCount;
                    offset += count;
                    sink.l += count;
                }
            }
            if (result != -1) {
                this.position += result;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final eu6 timeout() {
        return eu6.NONE;
    }

    @Override
    public final void close() throws IOException {
        ea3 fileHandle = this.fileHandle;
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock reentrantLock = fileHandle.m;
        reentrantLock.lock();
        try {
            int openCount = fileHandle.l - 1;
            fileHandle.l = openCount;
            // If any other source is still open, or k is false, the file stays open. The finally
            // block still releases the lock on this early return.
            if (openCount != 0 || !fileHandle.k) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (fileHandle) {
            fileHandle.n.close();
        }
    }

    // Rethrows checked I/O exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
