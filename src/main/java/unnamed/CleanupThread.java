/*
 * Runs one of two jobs, chosen by the constructor used: a watchdog loop over a shared queue of
 * TimeoutNode entries, or a supplied Runnable at lowered priority. In the watchdog mode it takes
 * the shared TimeoutNode lock, waits in TimeoutQueue.awaitTimeout for the next expired node,
 * releases the lock and then fires that node's timedOut callback. The loop ends only when the
 * awaited node is the current head, at which point head is reset to null and run returns.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.locks.Lock;

public final class CleanupThread extends Thread {
    /**
     * 0 selects the watchdog loop and 1 the supplied Runnable; it is set once by the constructor
     * and read only in run.
     */
    public final int mode;

    public CleanupThread(String name) {
        super(name);
        this.mode = 0;
    }

    public CleanupThread(Runnable task, String name) {
        super(task, name);
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // watchdog loop: waits for the next expired timeout and fires it
                while (true) {
                    // An InterruptedException from waiting is swallowed, and the outer loop starts
                    // waiting again instead of ending the thread.
                    try {
                        TimeoutNode timeout;
                        while (true) {
                            TimeoutNode.access$getCompanion$p().getClass();
                            Lock lock = TimeoutNode.access$getLock$cp();
                            lock.lock();

                            try {
                                TimeoutNode.access$getCompanion$p().getClass();
                                // awaitTimeout runs with the lock held; a null result fires
                                // nothing and the inner loop simply waits again.
                                timeout = TimeoutQueue.awaitTimeout();
                                // Getting back the head node itself is the stop signal: head is
                                // cleared under the lock and the thread exits.
                                if (timeout == TimeoutNode.access$getHead$cp()) {
                                    TimeoutNode.access$getCompanion$p();
                                    TimeoutNode.access$setHead$cp(null);
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }

                            if (timeout != null) {
                                // timedOut is invoked after the lock is released, so the
                                // callback's work does not hold up other users of the queue.
                                timeout.timedOut();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            default:
                // 10 is Android's background thread priority, below the default of 0; the Runnable
                // then runs through Thread.run.
                Process.setThreadPriority(10);
                super.run();
        }
    }
}
