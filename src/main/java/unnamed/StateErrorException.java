/*
 * IllegalStateException whose message is kept in its own field and returned by getMessage, since
 * the superclass constructor gets none.
 */
package unnamed;

public final class StateErrorException extends IllegalStateException {
    public final String message;

    public StateErrorException(String message) {
        super();
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
