/*
 * Joins strings into a JoinState's builder, putting the separator before each element except the
 * first. The first flag is cleared after every append, so a state that starts with it unset puts a
 * separator even before the first element.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class SeparatorAppender implements BiConsumer {
    @Override
    public final void accept(Object state, Object element) {
        JoinState joinState = (JoinState) state;
        CharSequence text = (CharSequence) element;
        ComposeHelpers2.requireNonNullObject(joinState.builder);
        if (!joinState.first) {
            joinState.builder.append(joinState.separator);
        }
        joinState.builder.append((Object) text);
        joinState.first = false;
    }
}
