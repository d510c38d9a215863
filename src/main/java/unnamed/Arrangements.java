/*
 * Exposes the shared ArrangementSpec instance as a constant named Companion, so callers can reach
 * it through the interface.
 */
package unnamed;

public interface Arrangements {
    ArrangementSpec Companion = ArrangementSpec.INSTANCE;
}
