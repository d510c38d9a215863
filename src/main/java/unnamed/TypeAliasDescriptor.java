/*
 * Presents a type alias as a type constructor backed by a TypeAliasDescriptorImpl. It is always
 * denotable, expands through TypeUtils, and reports the underlying type constructor's supertypes
 * along with the descriptor's own parameters.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class TypeAliasDescriptor implements TypeAliasSupertype {

    public final TypeAliasDescriptorImpl descriptor;

    public TypeAliasDescriptor(TypeAliasDescriptorImpl typeAliasDescriptor) { descriptor = typeAliasDescriptor; }

    @Override
    public final DeclarationDescriptor getDeclarationDescriptor() { return descriptor; }

    @Override
    public final boolean isDenotable() { return true; }

    @Override
    public final SimpleType getExpandedType() { return TypeUtils.getExpandedType(descriptor); }

    @Override
    public final Collection getSupertypes() {
        Collection supertypes = descriptor.getUnderlyingType().getConstructor().getSupertypes();
        supertypes.getClass();
        return supertypes;
    }

    @Override
    public final List getParameters() {
        List parameters = descriptor.typeConstructorParameters;

        // typeConstructorParameters must be assigned before this is called; otherwise an
        // uninitialized-property exception is thrown.
        if (parameters == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typeConstructorParameters");
            throw null;
        }
        return parameters;
    }

    @Override
    public final String toString() {
        return "[typealias " + descriptor.getName().asString() + "]";
    }

}
