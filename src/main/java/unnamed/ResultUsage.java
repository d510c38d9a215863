/*
 * Marks a result as must-use, explicitly ignorable, or unspecified.
 */
package unnamed;

public enum ResultUsage {
    MustUse,
    ExplicitlyIgnorable,
    Unspecified
}
