/*
 * Presents one element method of an annotation type as a value parameter of its owning
 * AnnotationCallable. The name, the default and whether the return type is an array are read from
 * the reflected Method. The parameter type is built lazily on the first getType call.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.List;

public final class AnnotationValueParameter extends ParameterBase {
    public final AnnotationCallable owner;
    public final Method javaMethod;
    public final LazyValue type;
    public final int index;

    public AnnotationValueParameter(AnnotationCallable owner, Method javaMethod, int index) {
        this.owner = owner;
        this.javaMethod = javaMethod;
        this.index = index;
        // Publication-mode lazy value whose initializer receives this parameter; getType casts
        // whatever it produces to ReflectedType.
        this.type = Preconditions3.lazyOf(LazyMode.PUBLICATION, new InitializerLambda(23, this));
    }

    @Override
    public final ParameterKind getKind() {
        return ParameterKind.VALUE;
    }

    @Override
    public final ReflectedType getType() {
        return (ReflectedType) this.type.getValue();
    }

    @Override
    public final List getAnnotations() {
        return EmptyListValue.INSTANCE;
    }

    @Override
    public final boolean isVararg() {
        // Only the element named value can be a vararg, and only when it returns an array: value()
        // returning String[] qualifies, but names() returning String[] does not.
        return this.getName().equals("value") && this.javaMethod.getReturnType().isArray();
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final String getName() {
        String name = this.javaMethod.getName();
        name.getClass();
        return name;
    }

    @Override
    public final boolean hasDefaultValue() {
        return this.javaMethod.getDefaultValue() != null;
    }

    @Override
    public final CallableBase getDeclaringClass() {
        return this.owner;
    }

    @Override
    public final boolean isOptional() {
        return this.hasDefaultValue();
    }
}
