/*
 * Holds a parameter's descriptor data in the superclass and adds a DeferredValue built from a
 * supplier. copy builds a new instance under a new owner, name and index.
 */
package unnamed;

import java.util.Objects;

public final class DeferredValueParameter extends BaseParameter {
    public final DeferredValue deferredValue;

    public DeferredValueParameter(Container containingDeclaration, BaseParameter original, int index, ViewModelFactory annotations, Dispatcher dispatcher, ValueType outType, boolean declaresDefaultValue, boolean isCrossinline, boolean isNoinline, ValueType varargElementType, bb6 source, se2 deferredValueSupplier) {
        super(containingDeclaration, original, index, annotations, dispatcher, outType, declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source);
        this.deferredValue = new DeferredValue(deferredValueSupplier);
    }

    @Override
    public final BaseParameter copy(NewContainer newOwner, Dispatcher newName, int newIndex) {
        // requireNonNull makes copy throw right away if this parameter has no annotations or type.
        ViewModelFactory annotations = Objects.requireNonNull(this.getAnnotations());
        ValueType type = Objects.requireNonNull(this.getType());
        boolean declaresDefault = this.declaresDefaultValue();
        Thunk outType = new Thunk(18, this);
        return new DeferredValueParameter(newOwner, (BaseParameter) null, newIndex, annotations, newName, type, declaresDefault, this.isCrossinline, this.isNoinline, this.varargElementType, bb6.h, outType);
    }
}
