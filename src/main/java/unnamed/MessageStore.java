package unnamed;

public final class MessageStore {

    public final MutableSharedFlowLike messageState; // Null indicates no visible message
    public final ReadOnlyFlow messages;

    public MessageStore() {
        super();
        messageState = StateSentinels.wrapNullable(null);
        messages = ThrowableUtils.asReadOnly(messageState);
    }

    /**
     * Only replaces the text of a shown message and keeps its timestamp. With no message shown it
     * does nothing, so it never creates one.
     */
    public final void updateMessage(String newText) {
        if (messageState.getValue() == null) {
            return;
        }

        Message oldMsg = (Message) messageState.getValue();
        Message newMsg = null;
        if (oldMsg != null) {
            long timestamp = oldMsg.timestamp;
            newMsg = new Message(newText, timestamp);
        }

        messageState.setValue(newMsg);
    }

    public final void clear() {
        messageState.getValue();
        // Null means no message is shown.
        messageState.setValue(null);
    }
}
