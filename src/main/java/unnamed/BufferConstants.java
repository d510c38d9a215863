package unnamed;

/**
 * Loading this class constructs one SelectionSet and does not keep it.
 */
public abstract class BufferConstants {
    public static final int DEFAULT_SIZE = 0;

    static {
        new SelectionSet(BufferConstants.DEFAULT_SIZE);
    }
}
