/*
 * Adapts a NoArgFunction into a callable whose behaviour is chosen by an integer kind fixed at
 * construction. Invoking it runs the stored callback for kinds 0 to 28, and the kind decides only
 * what goes around that call. Kinds 0 and 1 first record an analytics event through both the
 * tracker and the logger. Kinds 18 to 20 report Boolean.TRUE, and the other kinds in range report
 * NoValue.INSTANCE. Any kind outside 0 to 28 does not run the callback at all.
 */
package unnamed;

public final class ActionRunner implements NoArgFunction {
    /**
     * Selects the switch branch in invoke; any value outside 0 to 28, negatives included, falls to
     * the default branch.
     */
    public final int kind;
    public final NoArgFunction callback;

    public ActionRunner(int kind, NoArgFunction callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        NoValue unit = NoValue.INSTANCE;
        NoArgFunction callback = this.callback;
        switch (kind) {
            case 0: {
                // The event goes to the tracker with a null second argument and then to the logger
                // with an "Event : " prefix, both before the callback runs, so the event is
                // recorded even if the callback throws.
                AnalyticsTracker.track("Tapped_Mic_Button-ZIA_CHATBOT", null);
                Object logger = AnalyticsLogger.INSTANCE;
                AnalyticsLogger.log("Event : " + "Tapped_Mic_Button-ZIA_CHATBOT");
                callback.invoke();
                return unit;
            }
            case 1: {
                // Same two-step recording as kind 0 with a different event name, again before the
                // callback.
                AnalyticsTracker.track("Dismissed_With_Pull_Down-ZIA_CHATBOT", null);
                Object logger = AnalyticsLogger.INSTANCE;
                AnalyticsLogger.log("Event : " + "Dismissed_With_Pull_Down-ZIA_CHATBOT");
                callback.invoke();
                return unit;
            }
            case 2:
                callback.invoke();
                return unit;
            case 3:
                callback.invoke();
                return unit;
            case 4:
                callback.invoke();
                return unit;
            case 5:
                callback.invoke();
                return unit;
            case 6:
                callback.invoke();
                return unit;
            case 7:
                callback.invoke();
                return unit;
            case 8:
                callback.invoke();
                return unit;
            case 9:
                callback.invoke();
                return unit;
            case 10:
                callback.invoke();
                return unit;
            case 11:
                callback.invoke();
                return unit;
            case 12:
                callback.invoke();
                return unit;
            case 13:
                callback.invoke();
                return unit;
            case 14:
                callback.invoke();
                return unit;
            case 15:
                callback.invoke();
                return unit;
            case 16:
                callback.invoke();
                return unit;
            case 17:
                callback.invoke();
                return unit;
            // Kinds 18, 19 and 20 run the callback like the others but return Boolean.TRUE instead
            // of the NoValue unit, for callers that expect a boolean result.
            case 18:
                callback.invoke();
                return Boolean.TRUE;
            case 19:
                callback.invoke();
                return Boolean.TRUE;
            case 20:
                callback.invoke();
                return Boolean.TRUE;
            case 21:
                callback.invoke();
                return unit;
            case 22:
                callback.invoke();
                return unit;
            case 23:
                callback.invoke();
                return unit;
            case 24:
                callback.invoke();
                return unit;
            case 25:
                callback.invoke();
                return unit;
            case 26:
                callback.invoke();
                return unit;
            case 27:
                callback.invoke();
                return unit;
            case 28:
                callback.invoke();
                return unit;
            // The callback is not invoked here; it is wrapped unrun in a new CallWrapper with 0
            // and 0.0f, and that wrapper is what the caller gets back.
            default:
                return new CallWrapper(0, 0.0f, callback);
        }
    }
}
