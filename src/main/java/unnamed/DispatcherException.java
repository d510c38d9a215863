/*
 * Checked exception wrapping a failure thrown by a coroutine dispatcher, naming the dispatcher and
 * the context in its message.
 */
package unnamed;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(Throwable cause, CoroutineDispatcher dispatcher, ContextElementType contextElementType) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + contextElementType, cause);
        this.cause = cause;
    }

    /**
     * Returns the field set in the constructor, the same throwable also handed to the superclass.
     */
    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
