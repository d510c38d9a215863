/*
 * Builds a value for a ViewModelHolder on each invoke, choosing what to build by kind.
 */
package unnamed;

public final class DeferredFactory implements se2 {
    public final int kind;
    public final ViewModelHolder owner;

    public DeferredFactory(ViewModelHolder viewModelHolder, int i) {
        this.kind = i;
        this.owner = viewModelHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ViewModelHolder viewModelHolder = this.owner;
        switch (i) {
            case 0:
                // Kind 0 makes a new ResultBuffer and adds it to the holder's container before
                // returning it, so every invoke registers one more buffer; any other kind returns
                // a LazyValue over a ValueSource.
                ResultBuffer resultBuffer = new ResultBuffer();
                viewModelHolder.getContainer().add(resultBuffer);
                return resultBuffer;
            default:
                return new LazyValue(new ValueSource(7, viewModelHolder));
        }
    }
}
