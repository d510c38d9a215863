/*
 * Implemented by anything that can report its ValueType.
 */
package unnamed;

public interface HasType {
    ValueType getType();
}
