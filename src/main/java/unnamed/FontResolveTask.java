/*
 * Action that, when invoked, reads the current value of its owner's fontState and returns Unit. If
 * fontState is not set, it throws the illegal-state exception built by StringFormat. The value
 * read is discarded.
 */
package unnamed;

public final class FontResolveTask implements Action {
    public final int variant;
    public final FontResolveOwner owner;

    public FontResolveTask(FontResolveOwner fontResolveOwner, int i) {
        this.variant = i;
        this.owner = fontResolveOwner;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        FontResolveOwner fontResolveOwner = this.owner;
        // Both branches run the same read, so any variant value leads to the same result.
        switch (i) {
            case 0:
                ItemListState fontState = fontResolveOwner.fontState;
                if (fontState == null) {
                    throw StringFormat.illegalState("Font resolution state is not set.");
                }
                fontState.getValue();
                return unit;
            default:
                ItemListState fontState2 = fontResolveOwner.fontState;
                if (fontState2 == null) {
                    throw StringFormat.illegalState("Font resolution state is not set.");
                }
                fontState2.getValue();
                return unit;
        }
    }
}
