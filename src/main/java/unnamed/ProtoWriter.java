/*
 * Contract for writing indexed fields. writeDouble and writeBytes take the value first, while
 * writeFixed64 and writeString take the index first.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {

    void writeDouble(double value, int index);

    void writeFixed64(int index, long value);

    void writeBytes(byte[] bytes, int index);

    void writeTag(int tag);

    void flush();

    void writeString(int index, String value);
}
