/*
 * Describes a value parameter tied to an owner, and most of its properties are fixed. It reports
 * index 0, kind VALUE, no name, no default, and neither crossinline nor vararg. Its type is the
 * owner's return type, and its original is the owner's descriptor.
 */
package unnamed;

import java.util.List;

public final class ReflectiveValueParameter extends AbstractParameter {
    public final Owner owner;

    @Override
    public final boolean declaresDefaultValue() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return ut1.k;
    }

    @Override
    public final int getIndex() {
        return 0;
    }

    /**
     * The owner must be a ReflectDescriptor, or the cast throws. The descriptor must be non-null.
     */
    @Override
    public final dk5 getOriginal() {
        Owner owner = this.owner;
        owner.getClass();
        DescriptorRef descriptor = ((ReflectDescriptor) owner).getDescriptor();
        descriptor.getClass();
        return (dk5) descriptor;
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final TypeRef getType() {
        return this.owner.getReturnType();
    }

    @Override
    public final boolean isCrossinline() {
        return false;
    }

    @Override
    public final boolean isVararg() {
        return false;
    }

    /**
     * The owner must be non-null, because getType and getOriginal both read it.
     */
    public ReflectiveValueParameter(Owner owner) {
        super();
        owner.getClass();
        this.owner = owner;
    }

    @Override
    public final ParameterKind getKind() {
        return ParameterKind.VALUE;
    }
}
