/*
 * Adds to BaseSource a single getName method returning a String.
 */
package unnamed;

public interface NamedSource extends BaseSource {
    String getName();
}
