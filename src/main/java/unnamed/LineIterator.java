/*
 * Iterates the lines of the BufferedReader held by a gy, reading one line ahead so hasNext can
 * answer without losing data. hasNext fills nextLine only when it is empty, next hands the line
 * out and clears it, and once readLine returns null the exhausted flag stops any further reads.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator implements Iterator, wc3 {
    public String nextLine;
    public boolean exhausted;
    public final gy reader;

    public LineIterator(gy readerSource) {
        this.reader = readerSource;
    }

    @Override
    public final boolean hasNext() {
        try {
            // Reads only when nothing is buffered, so repeated hasNext calls consume no extra
            // lines.
            if (this.nextLine == null && !this.exhausted) {
                String readLine = ((BufferedReader) this.reader.b).readLine();
                this.nextLine = readLine;
                if (readLine == null) {
                    this.exhausted = true;
                }
            }
            return this.nextLine != null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            String str = this.nextLine;
            // Clearing the buffered line lets the next hasNext read ahead again.
            this.nextLine = null;
            return str;
        }
        MultiKeyHandler.throwNoSuchElementEmpty();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows checked exceptions (e.g. from readLine) unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
