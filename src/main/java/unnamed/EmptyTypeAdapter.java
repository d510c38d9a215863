/*
 * Subclass of u07 that adds no members and inherits everything unchanged.
 */
package unnamed;

public final class EmptyTypeAdapter extends u07 {

}
