/*
 * Carries a done flag and an optional error. EMPTY (not done) and FILLED (done) are shared
 * error-free instances, and both are left null when Flags.DISABLED holds at class load.
 */
package unnamed;

public final class Outcome {
  public static Outcome EMPTY;
  static {
    if (Flags.DISABLED) {
      EMPTY = null;
      FILLED = null;
    } else {
      EMPTY = new Outcome(null, false);
      FILLED = new Outcome(null, true);
    }
  }

  public static Outcome FILLED;
  public final boolean done;
  public final Throwable error;

  public Outcome(Throwable error, boolean done) {
    super();
    this.done = done;
    this.error = error;
  }
}
