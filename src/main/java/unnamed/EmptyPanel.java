/*
 * BasePanel subclass that adds no members and cannot be extended further.
 */
package unnamed;

public final class EmptyPanel extends BasePanel {}
