/*
 * Analytics subtype holding a mutable elapsedMillis and a TimerState.
 */
package unnamed;

public final class TimedAnalytics extends Analytics {
    public long elapsedMillis;
    public TimerState timer;
}
