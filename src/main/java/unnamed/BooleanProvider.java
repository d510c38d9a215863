/*
 * Declares a single accessor that returns a boxed Boolean flag.
 */
package unnamed;

public interface BooleanProvider {
    Boolean getEnabled();
}
