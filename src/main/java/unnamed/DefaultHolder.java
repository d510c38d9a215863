/*
 * Holds one shared IndexedLambda, built once with argument 6, for reuse.
 */
package unnamed;

public final class DefaultHolder {
    public static final IndexedLambda defaultInstance = new IndexedLambda(6);
}
