/*
 * Supplies a Path2 outline through its single getOutline method.
 */
package unnamed;

public interface OutlineProvider {
    Path2 getOutline();
}
