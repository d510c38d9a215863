/*
 * Marker interface that adds no members beyond those of FunctionType.
 */
package unnamed;

public interface ActionListener extends FunctionType {
}
