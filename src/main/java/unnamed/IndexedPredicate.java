/*
 * Boolean condition that reads state.k, casts it to xp3, and returns owner.Q0 for that value and
 * the index fixed at construction.
 */
package unnamed;

public final class IndexedPredicate implements n80 {
    public final bq3 owner;
    public final zi5 state;
    public final int index;

    public IndexedPredicate(bq3 bq3Var, zi5 ref, int i) {
        this.owner = bq3Var;
        this.state = ref;
        this.index = i;
    }

    @Override
    public final boolean a() {
        return this.owner.Q0((xp3) this.state.k, this.index);
    }
}
