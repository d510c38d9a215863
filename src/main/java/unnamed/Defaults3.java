/*
 * Holds one shared Marker constant, created once with argument 0.
 */
package unnamed;

public abstract class Defaults3 {
    public static final Marker DEFAULT = new Marker(0);
}
