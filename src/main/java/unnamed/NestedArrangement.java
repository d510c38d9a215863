/*
 * Arranges sizes within totalSize into outPositions; spacing defaults to zero.
 */
package unnamed;

public interface NestedArrangement {
    void arrange(de1 density, int totalSize, int[] sizes, int[] outPositions);

    default float getSpacing() {
        return 0.0f;
    }
}
