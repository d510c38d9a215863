/*
 * Three constants, with ordinals following their declaration order.
 */
package unnamed;

public enum PerformanceMode {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL
}
