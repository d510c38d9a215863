/*
 * Action on a ClipboardRequest whose kind picks one of three steps: report whether the request is
 * disabled, select all of its text, or forward to its optional onAction callback.
 */
package unnamed;

public final class StateAction implements Action {
    public final ClipboardRequest owner;

    public final int kind;


    public StateAction(ClipboardRequest owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ClipboardRequest this_ = owner;
                // Returns the negation of enabled, boxed as a Boolean.
                boolean disabled = !this_.enabled;
                return disabled;
            }

            case 1: {
                ClipboardRequest this_ = owner;
                // Selects from 0 to the text length; for example, text "abc" gives range(0, 3).
                // The owner's onValueChange is told before any local state changes.
                ClipboardEntry selectAll = ClipboardRequest.createValue(this_.getValue().annotated, ApiClientProvider.range(0, this_.getValue().annotated.text.length()));
                this_.onValueChange.invoke(selectAll);
                long selectionRange = selectAll.selection;
                CodePointConfig newSelection = new CodePointConfig(selectionRange);
                this_.selection = newSelection;
                // lastValue keeps its other contents but takes the new selection. update(true)
                // runs only after all three fields are set.
                this_.lastValue = ClipboardEntry.copy(this_.lastValue, null, selectionRange, 5);
                this_.update(true);
                return Unit.a;
            }

            default: {
                ClipboardRequest this_ = owner;
                Action callback = this_.onAction;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.a;
            }
        }
    }
}
