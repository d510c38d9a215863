/*
 * Marker interface extending tk3 with no members of its own.
 */
package unnamed;

public interface ScopedTask extends tk3 {
}
