/*
 * Contract for something a caller can close.
 */
package unnamed;

public interface ResourceHandle {
    void close();
}
