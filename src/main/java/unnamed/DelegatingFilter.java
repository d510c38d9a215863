/*
 * Wraps another Substitution and forwards annotation filtering, argument lookup, the emptiness
 * check and top-level type preparation to it, with an integer mode fixed at construction choosing
 * the extra behaviour. In mode 0 the captured-types flag comes from the delegate, the
 * contravariant flag is always true, and each non-null argument returned by get passes through
 * CapturedTypes.captureIfNeeded. Any other mode uses the superclass flags and returns the
 * delegate's arguments unchanged. filterAnnotations, isEmpty and prepareTopLevelType forward to
 * the delegate the same way in every mode.
 */
package unnamed;

public final class DelegatingFilter extends Substitution {
    public final int mode;
    public final Substitution delegate;

    public DelegatingFilter(Substitution delegate, int i) {
        this.mode = i;
        this.delegate = delegate;
    }

    @Override
    public boolean approximateCapturedTypes() {
        switch (this.mode) {
            case 0:
                return this.delegate.approximateCapturedTypes();
            default:
                return super.approximateCapturedTypes();
        }
    }

    @Override
    public boolean approximateContravariantCapturedTypes() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.approximateContravariantCapturedTypes();
        }
    }

    @Override
    public final AnnotationList filterAnnotations(AnnotationList annotations) {
        Substitution substitution;
        AnnotationList filtered;
        // A null list throws NullPointerException here, before the delegate is called.
        annotations.getClass();
        switch (this.mode) {
            case 0:
                substitution = this.delegate;
                filtered = substitution.filterAnnotations(annotations);
                annotations = filtered;
                break;
            default:
                substitution = this.delegate;
                filtered = substitution.filterAnnotations(annotations);
                annotations = filtered;
                break;
        }
        return annotations;
    }

    @Override
    public final TypeArgument get(TypeRef type) {
        TypeArgument argument;
        switch (this.mode) {
            case 0:
                argument = this.delegate.get(type);
                // A null result means the delegate has no argument for this key, so it is returned
                // as is without capturing.
                if (argument != null) {
                    // capture the result, passing the key's type parameter when it has one
                    TypeParameterDecl parameter = null;
                    // Only a key whose constructor declares a TypeParameterDecl supplies a
                    // parameter; otherwise captureIfNeeded receives null.
                    ClassifierDecl classifier = type.getConstructor().getDeclaration();
                    if (classifier instanceof TypeParameterDecl) {
                        parameter = (TypeParameterDecl) classifier;
                    }
                    argument = CapturedTypes.captureIfNeeded(argument, parameter);
                }
                break;
            default:
                argument = this.delegate.get(type);
                break;
        }
        return argument;
    }

    @Override
    public final boolean isEmpty() {
        boolean empty;
        switch (this.mode) {
            case 0:
                empty = this.delegate.isEmpty();
                break;
            default:
                empty = this.delegate.isEmpty();
                break;
        }
        return empty;
    }

    @Override
    public final TypeRef prepareTopLevelType(TypeRef type, VarianceKind variance) {
        // Null type or variance throws NullPointerException before any delegation.
        type.getClass();
        variance.getClass();
        switch (this.mode) {
            case 0:
                type = this.delegate.prepareTopLevelType(type, variance);
                break;
            default:
                type = this.delegate.prepareTopLevelType(type, variance);
                break;
        }
        return type;
    }
}
