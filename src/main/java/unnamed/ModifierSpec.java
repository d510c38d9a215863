/*
 * Value object that describes a modifier through either a Dispatcher source or a Collection of
 * mutators, plus a Function1 comparator and an array of Rule elements. The convenience
 * constructors reject a null source or collection, copy the elements array, leave the other fields
 * null, and fall back to a ModifierDefaults comparator when none is given.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public final class ModifierSpec {
    public final Dispatcher source;
    public final Pattern2 mutator;
    public final Collection mutators;
    public final Function1 comparator;
    public final Rule[] elements;

    /**
     * Stores the array as passed, so the caller and this object share it; this is also the only
     * constructor that sets mutator.
     */
    public ModifierSpec(Dispatcher source, Pattern2 mutator, Collection mutators, Function1 comparator, Rule... elements) {
        this.source = source;
        this.mutator = mutator;
        this.mutators = mutators;
        this.comparator = comparator;
        this.elements = elements;
    }

    public ModifierSpec(Dispatcher source, Rule[] elements, Function1 comparator) {
        // A null elements array throws NullPointerException at elements.length.
        this(Objects.requireNonNull(source), null, null, comparator, Arrays.copyOf(elements, elements.length));
    }

    public ModifierSpec(Dispatcher source, Rule[] elements) {
        this(source, elements, ModifierDefaults.sourceDefault);
    }

    public ModifierSpec(Collection mutators, Rule[] elements, Function1 comparator) {
        this(null, null, Objects.requireNonNull(mutators), comparator, Arrays.copyOf(elements, elements.length));
    }

    public ModifierSpec(Collection collection, Rule[] elements) {
        this(collection, elements, ModifierDefaults.collectionDefault);
    }
}
