/*
 * Zero-argument callback that reads a text state and passes the text to a one-argument action,
 * then returns Unit; kind decides how the state value is read.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.zoho.apptics.analytics.AppticsEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ChatSendActions implements Function0<Object> {
    public final MutableState state;
    public final Function1 action;
    /**
     * 0 reads a TextFieldValue and records a send event, 1 and 2 read a plain String, and any
     * other value trims the String first.
     */
    public final int kind;

    public ChatSendActions(Function1 outerAction, MutableState outerState, int n) {
        this.kind = n;
        this.action = outerAction;
        this.state = outerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The analytics event and debug log are recorded before the action runs, so they
                // happen even if the action throws.
                AppticsEvents.INSTANCE.addEvent("Tapped_Send_Button-ZIA_CHATBOT", null);
                AppLogger.debug("Event : " + "Tapped_Send_Button-ZIA_CHATBOT");
                this.action.invoke(((TextFieldValue) this.state.getValue()).getText());
                return Unit.INSTANCE;
            case 1:
                this.action.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            case 2:
                this.action.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
        }
        // Trims leading and trailing whitespace, e.g. "  hi \n" becomes "hi"; a blank input
        // becomes "".
        this.action.invoke(StringsKt.trim((CharSequence) this.state.getValue()).toString());
        return Unit.INSTANCE;
    }
}
