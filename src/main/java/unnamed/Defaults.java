/*
 * Holds one js7 instance, created once at class initialization and shared.
 */
package unnamed;

public abstract class Defaults {
   public static final js7 defaultInstance = new js7();
}
