/*
 * Abstract CancellationException whose stack trace is set to one of three fixed element arrays,
 * chosen by kind, in place of the real call stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class StacklessCancellationException extends CancellationException {
    public final int kind;

    public StacklessCancellationException(String message, int kind) {
        super(message);
        // The superclass constructor ran fillInStackTrace before kind was set; set the trace again.
        this.kind = kind;
        fillInStackTrace();
    }

    @Override
    public final Throwable fillInStackTrace() {
        // When the superclass constructor calls this, kind still reads 0, so the primary trace is
        // set first. kind 1 then picks the secondary trace and any other value the default.
        switch (kind) {
            case 0:
                setStackTrace(PrimaryStackTrace.ELEMENTS);
                return this;
            case 1:
                setStackTrace(SecondaryStackTrace.ELEMENTS);
                return this;
            default:
                setStackTrace(DefaultStackTrace.ELEMENTS);
                return this;
        }
    }
}
