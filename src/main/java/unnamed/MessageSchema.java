/*
 * Declares the per-type operations a schema supplies for message objects and their unknown-field
 * sets, covering reading and merging, comparison and hashing, sizing and writing.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void copy(Object obj, Object obj2);

    int computeHash(UnknownFieldSet unknownFieldSet);

    boolean areEqual(UnknownFieldSet unknownFieldSet, UnknownFieldSet unknownFieldSet2);

    int getSerializedSize(UnknownFieldSet unknownFieldSet);

    boolean isInitialized(Object obj);

    void makeImmutable(Object obj);

    void mergeFrom(Object obj, MessageReader messageReader);

    UnknownFieldSet newInstance();

    /**
     * Writing may fail with IOException.
     */
    void writeTo(Object obj, NodeArgs nodeArgs, MessageWriter messageWriter) throws IOException;
}
