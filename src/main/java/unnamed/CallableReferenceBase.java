/*
 * Base for a serializable reference to a callable: it keeps the receiver, owner class, name,
 * signature and a top-level flag. Reflective queries such as annotations, parameters, type and
 * callBy all go through requireReflected. requireReflected lazily obtains the reflected form from
 * the subclass's computeReflected and caches it. getContainer chooses the package or class view of
 * the owner from isTopLevel, and getOwner resolves the signature against that container.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class CallableReferenceBase implements ReflectedCallable, Serializable, DeclarationWithOwner {
    public final String name;
    public final Class ownerClass;
    /**
     * Transient, so it is not serialized; after deserialization it is recomputed on first use.
     */
    public transient ReflectedCallable reflected;
    public final Object receiver;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReferenceBase(Object receiver, Class ownerClass, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * There is no locking, so concurrent first calls may each run computeReflected; the last write
     * wins.
     */
    public ReflectedCallable getReflected() {
        ReflectedCallable reflected = this.reflected;
        if (reflected == null) {
            ReflectedCallable computed = computeReflected();
            this.reflected = computed;
            return computed;
        }
        return reflected;
    }

    public abstract ReflectedCallable computeReflected();

    public final DeclarationContainer getContainer() {
        Class clazz = this.ownerClass;
        if (isTopLevel) {
            return TypeRegistryHolder.INSTANCE.packageOf(clazz);
        }
        return TypeRegistryHolder.INSTANCE.classOf(clazz);
    }

    public ReflectedCallable requireReflected() {
        ReflectedCallable reflected = getReflected();
        // When computeReflected returns this reference itself, no reflected form exists, and every
        // reflective query fails with ReflectionNotSupportedError.
        if (reflected == this) {
            throw new ReflectionNotSupportedError();
        }
        return reflected;
    }

    @Override
    public final List getAnnotations() {
        return requireReflected().getAnnotations();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final GenericDeclaration getOwner() throws IOException {
        return SignatureResolver.resolve(getContainer(), this.signature);
    }

    @Override
    public final List getParameters() {
        return requireReflected().getParameters();
    }

    @Override
    public final TypeInfo getType() {
        return requireReflected().getType();
    }

    @Override
    public final Object callBy(LinkedHashMap linkedHashMap) throws CloneNotSupportedException, InstantiationException, InvocationTargetException, CallException {
        return requireReflected().callBy(linkedHashMap);
    }
}
