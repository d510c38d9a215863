/*
 * Runs submitted tasks by posting them to an Android Handler, by default one bound to the main
 * looper. The integer mode decides what happens when Handler.post returns false: modes 1 and 2
 * null-check the task and throw RejectedExecutionException, while mode 0 and every other value
 * ignore the result.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int i) {
        this.mode = i;
        this.handler = handler;
    }

    /**
     * Mode 0 means a task whose post fails is not queued and no error is raised.
     */
    public HandlerExecutor() {
        this.mode = 0;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                this.handler.post(runnable);
                break;
            case 1:
                // A null task throws NullPointerException here instead of reaching the handler.
                runnable.getClass();
                if (!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                break;
            case 2:
                runnable.getClass();
                if (!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                break;
            default:
                this.handler.post(runnable);
                break;
        }
    }
}
