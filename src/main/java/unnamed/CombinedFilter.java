/*
 * Merges two filters into one. Each yes/no query is true if either filter says yes, each transform
 * runs through the first filter and then the second, and a fallback comes from the first filter
 * unless it returns null.
 */
package unnamed;

public final class CombinedFilter extends FilterBase {

    public final FilterBase first;
    public final FilterBase second;

    public CombinedFilter(FilterBase first, FilterBase second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean matchesEither() {
        // || short-circuits, so second is not consulted once first returns true.
        return first.matchesEither() || second.matchesEither();
    }

    @Override
    public final boolean matchesAnyDirection() {
        return first.matchesAnyDirection() || second.matchesAnyDirection();
    }

    @Override
    public final ViewModelFactory applyBoth(ViewModelFactory original) {
        ViewModelFactory applied;
        // Order matters: second receives first's output, not the original factory.
        applied = first.applyBoth(original);
        return second.applyBoth(applied);
    }

    @Override
    public final Candidate findFallback(Request request) {
        Candidate result = first.findFallback(request);
        // second is asked only when first finds no candidate.
        return result != null ? result : second.findFallback(request);
    }

    @Override
    public final Request transformBoth(Request input, Transformer transformer) {
        Request applied;
        applied = first.transformBoth(input, transformer);
        return second.transformBoth(applied, transformer);
    }
}
