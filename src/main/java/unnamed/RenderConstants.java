/*
 * Holds a zero default value and passes it to Entry.create when the class loads.
 */
package unnamed;

public abstract class RenderConstants {
    public static final int DEFAULT_VALUE = 0;

    static {
        Entry.create(0, RenderConstants.DEFAULT_VALUE, RenderConstants.DEFAULT_VALUE, RenderConstants.DEFAULT_VALUE, 5);
    }
}
