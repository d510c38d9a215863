/*
 * Holds one static ThreadLocal, giving every thread its own separate slot.
 */
package unnamed;

public abstract class ThreadLocalHolder {
   public static final ThreadLocal holder = new ThreadLocal<>();
}
