/*
 * Prepared SQL statement contract: bind parameters, step through rows, read columns, then reset or
 * close.
 */
package unnamed;

public interface SqlStatement extends AutoCloseable {
    void bindBlob(byte[] bArr, int i);

    void bindLong(int i, long j);

    void bindNull(int i);

    void bindText(int i, String str);

    void clearBindings();

    byte[] getBlob(int i);

    /**
     * Reads column 0 as a boolean, true for any non-zero long.
     */
    default boolean getBoolean() {
        return getLong(0) != 0;
    }

    int getColumnCount();

    String getColumnName(int i);

    long getLong(int i);

    String getText(int i);

    boolean isNull(int i);

    void reset();

    boolean step();
}
