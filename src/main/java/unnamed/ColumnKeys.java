/*
 * Holds one shared AnimationTask built once from four short key strings.
 */
package unnamed;

public abstract class ColumnKeys {
    public static final AnimationTask KEYS = AnimationTask.of("nm", "ind", "ks", "hd");
}
