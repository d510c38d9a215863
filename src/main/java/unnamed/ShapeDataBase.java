/*
 * Abstract subclass of SessionCoordinator that declares no members of its own.
 */
package unnamed;

public abstract class ShapeDataBase extends SessionCoordinator {

}
