/*
 * An Executor whose mode picks the target: mode 0 forwards each command to the executor reached
 * through cx.H().b.c, and any other mode runs it at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                cx.H().b.c.execute(command);
                break;
            default:
                command.run();
        }
    }
}
