/*
 * Wraps a Runnable as a ScheduledTask for the given time and runs it when the task runs.
 */
package unnamed;

public final class TimedRunnable extends ScheduledTask {
    public final Runnable task;

    public TimedRunnable(long time, Runnable task) {
        super(time);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        // Appends the wrapped task's own text after the base class description.
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append(this.task);
        return sb.toString();
    }
}
