/*
 * Holds at most one current message in a mutable state flow and exposes it to observers as a
 * read-only StateFlow view of that same flow. updateMessage only edits a message that is already
 * present, and clear removes it.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MessageStore {

    public final MutableStateFlow<LaunchState> messageState; // Null indicates no visible message
    public final StateFlow<LaunchState> launchState;

    public MessageStore() {
        super();
        messageState = StateFlowKt.MutableStateFlow(null);
        launchState = FlowKt.asStateFlow(messageState);
    }

    public final void updateMessage(String newText) {
        // With no message present, updates are ignored rather than creating one. An existing
        // message gets the new text but keeps its original timestamp.
        if (messageState.getValue() == null) {
            return;
        }

        LaunchState oldMsg = messageState.getValue();
        LaunchState newMsg = null;
        if (oldMsg != null) {
            long timestamp = oldMsg.timestamp;
            newMsg = new LaunchState(newText, timestamp);
        }

        messageState.setValue(newMsg);
    }

    public final void clear() {
        messageState.getValue();
        messageState.setValue(null);
    }
}
