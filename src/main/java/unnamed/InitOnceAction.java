/*
 * Action with two behaviours chosen by the constructor used: one runs a block and then sets two
 * boolean states to true the first time, the other builds an InitResult from two states and the
 * block's numeric result.
 */
package unnamed;

public final class InitOnceAction implements Action {
    public final MutableStateHolder stateA;
    public final MutableStateHolder stateB;
    public final Action supplier;
    public final int mode;

    public InitOnceAction(MutableStateHolder a, MutableStateHolder b, Action block) {
        // Argument order alone selects the mode: (state, state, block) gives 1 and (block, state,
        // state) gives 0.
        this.mode = 1;
        this.stateA = a;
        this.stateB = b;
        this.supplier = block;
    }

    public InitOnceAction(Action block, MutableStateHolder a, MutableStateHolder b) {
        this.mode = 0;
        this.supplier = block;
        this.stateA = a;
        this.stateB = b;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The block runs on every call, before the flag is checked.
                this.supplier.invoke();
                boolean initialized = (boolean) (Boolean) this.stateA.getValue();
                // stateB is set only while stateA is still false, so later calls leave both states
                // untouched.
                if (!initialized) {
                    this.stateA.setValue(true);
                    this.stateB.setValue(true);
                }
                return Unit.INSTANCE;
            default:
                return new InitResult(
                        (ItemContent) this.stateA.getValue(),
                        (Function1) this.stateB.getValue(),
                        ((Number) this.supplier.invoke()).intValue()
                );
        }
    }
}
