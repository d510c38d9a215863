/*
 * A ParameterSubstitution that maps type parameters to projection arguments by position: the
 * parameter at index i in matchers is replaced by targets[i].
 */
package unnamed;

public final class IndexedMatcher extends ParameterSubstitution {
    public final boolean exhaustive;
    public final TypeParamInfo[] matchers;
    public final ProjectionArg[] targets;

    public IndexedMatcher(TypeParamInfo[] typeParams, ProjectionArg[] projections, boolean z) {
        // Calling getClass on a null array throws NullPointerException, so both arrays are
        // required.
        typeParams.getClass();
        projections.getClass();
        this.matchers = typeParams;
        this.targets = projections;
        this.exhaustive = z;
    }

    @Override
    public final boolean isExhaustive() {
        return this.exhaustive;
    }

    @Override
    public final ProjectionArg findTarget(ModelType modelType) {
        ClassifierInfo classifier = modelType.head().declaration();
        TypeParamInfo typeParam = classifier instanceof TypeParamInfo ? (TypeParamInfo) classifier : null;
        if (typeParam != null) {
            int index = typeParam.getIndex();
            TypeParamInfo[] typeParams = this.matchers;
            // A match needs the parameter's index to lie inside matchers and the stored parameter
            // at that index to agree with it under o43.u on headKey. For example, index 1 with two
            // matchers returns targets[1], while index 5 returns null.
            if (index < typeParams.length && o43.u(typeParams[index].headKey(), typeParam.headKey())) {
                return this.targets[index];
            }
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return this.targets.length == 0;
    }
}
