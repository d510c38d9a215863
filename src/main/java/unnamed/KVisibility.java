/*
 * Enumerates four visibility levels: public, protected, internal and private.
 */
package unnamed;

public enum KVisibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
