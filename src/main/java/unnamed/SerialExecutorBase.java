/*
 * Abstract Executor base with only a no-argument constructor; subclasses supply execute.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class SerialExecutorBase implements Executor {
    public SerialExecutorBase() {
    }
}
