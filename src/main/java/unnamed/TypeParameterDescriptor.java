/*
 * Describes a type parameter: its index, variance, upper bounds, captured and reified flags and
 * storage, along with its original and a narrowed type constructor.
 */
package unnamed;

import java.util.List;

public interface TypeParameterDescriptor extends DeclarationDescriptor, TypeParameterMarker {
    int getIndex();

    TypeParameterDescriptor getOriginal();

    Variance getVariance();

    List getUpperBounds();

    boolean isCaptured();

    boolean isReified();

    StorageProvider getStorage();

    @Override // unnamed.DeclarationDescriptor
    TypeConstructor getTypeConstructor();
}
