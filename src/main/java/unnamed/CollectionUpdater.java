/*
 * Applies each emitted c33 value to a shared oa6 collection. Some value types add the value
 * itself; the matching types remove the object held in their a field. The call always returns
 * h77.a, and the collection is the only state it changes.
 */
package unnamed;

public final class CollectionUpdater implements b82 {
    /**
     * Selects a branch in emit. The default branch and case 0 run identical steps, so every mode
     * value gives the same result.
     */
    public final int mode;

    public final oa6 collection;

    public CollectionUpdater(final oa6 collection, final int mode) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object emit(final Object o, final m11 continuation) {
        final int mode = this.mode;
        final Object result = h77.a;
        final oa6 collection = this.collection;
        switch (mode) {
            default: {
                // The cast throws ClassCastException for any emitted value that is not a c33. A
                // c33 of a type not listed here leaves the collection unchanged.
                final c33 interaction = (c33)o;
                // lp2, i92 and h85 values are added as themselves. mp2, j92, i85 and g85 values
                // remove their a field, so the removal only succeeds when a is an object added
                // earlier.
                if (interaction instanceof lp2) {
                    collection.add((Object)interaction);
                }
                else if (interaction instanceof mp2) {
                    collection.remove((Object)((mp2)interaction).a);
                }
                else if (interaction instanceof i92) {
                    collection.add((Object)interaction);
                }
                else if (interaction instanceof j92) {
                    collection.remove((Object)((j92)interaction).a);
                }
                else if (interaction instanceof h85) {
                    collection.add((Object)interaction);
                }
                else if (interaction instanceof i85) {
                    collection.remove((Object)((i85)interaction).a);
                }
                else if (interaction instanceof g85) {
                    collection.remove((Object)((g85)interaction).a);
                }
                return result;
            }
            case 0: {
                // Same dispatch as the default branch: an add for the three start-like types and a
                // remove by the a field for the other four.
                final c33 interaction2 = (c33)o;
                if (interaction2 instanceof lp2) {
                    collection.add((Object)interaction2);
                }
                else if (interaction2 instanceof mp2) {
                    collection.remove((Object)((mp2)interaction2).a);
                }
                else if (interaction2 instanceof i92) {
                    collection.add((Object)interaction2);
                }
                else if (interaction2 instanceof j92) {
                    collection.remove((Object)((j92)interaction2).a);
                }
                else if (interaction2 instanceof h85) {
                    collection.add((Object)interaction2);
                }
                else if (interaction2 instanceof i85) {
                    collection.remove((Object)((i85)interaction2).a);
                }
                else if (interaction2 instanceof g85) {
                    collection.remove((Object)((g85)interaction2).a);
                }
                return result;
            }
        }
    }
}
