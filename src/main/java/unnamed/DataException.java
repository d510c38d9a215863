/*
 * Unchecked exception built from a message, optionally with the cause it wraps.
 */
package unnamed;

public final class DataException extends RuntimeException {

    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
