package unnamed;

public final class ChatSendActions implements Action {
    public final MutableStateHolder state;
    public final Function1 action;
    public final int kind;

    public ChatSendActions(Function1 outerAction, MutableStateHolder outerState, int n) {
        this.kind = n;
        this.action = outerAction;
        this.state = outerState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 tracks and logs the tap before sending clipboard text. Kinds 1 and 2 pass the
        // state through unchanged; any other kind trims it first.
        switch (this.kind) {
            case 0:
                AnalyticsTracker.track("Tapped_Send_Button-ZIA_CHATBOT", null);
                Object analyticsLogger = AnalyticsLogger.INSTANCE;
                // Uses the same event name as the tracker call above.
                AnalyticsLogger.log("Event : " + "Tapped_Send_Button-ZIA_CHATBOT");
                this.action.invoke(((ClipboardEntry) this.state.getValue()).entry.text);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            case 2:
                this.action.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
        }
        this.action.invoke(StringUtils.trim((String) this.state.getValue()).toString());
        return Unit.INSTANCE;
    }
}
