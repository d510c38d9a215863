/*
 * Extends StatusSource and adds no members of its own.
 */
package unnamed;

public interface StatusSource2 extends StatusSource {

}
