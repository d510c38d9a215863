/*
 * Hands the list to ResponseFilter with a kind-3 ScopeCallback wrapping the same scope that it
 * keeps in its field.
 */
package unnamed;

import java.util.List;

public final class HandlerScopeAdapter extends ResponseFilter {
    public final HandlerScope scope;

    public HandlerScopeAdapter(final List list, final HandlerScope scope) {
        super(list, new ScopeCallback(3, scope));
        this.scope = scope;
    }
}
