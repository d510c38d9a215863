/*
 * A BaseStateSource whose default state ignores the flag and is a new InitialState(1, ut1.k,
 * false) on every call.
 */
package unnamed;

public final class DefaultStateSource extends BaseStateSource {
    public DefaultStateSource(StateOwner stateOwner, Action function0) {
        super(stateOwner, function0);
    }

    @Override
    public final InitialState createDefaultState(boolean z) {
        return new InitialState(1, ut1.k, false);
    }
}
