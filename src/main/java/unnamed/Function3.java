/*
 * Declares a function type that takes three arguments and returns an Object.
 */
package unnamed;

public interface Function3 extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
