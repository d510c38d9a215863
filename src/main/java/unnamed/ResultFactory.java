/*
 * Single-method contract whose resolve turns a ResultRequest into a ResultValue.
 */
package unnamed;

public interface ResultFactory {
    ResultValue resolve(ResultRequest results);
}
