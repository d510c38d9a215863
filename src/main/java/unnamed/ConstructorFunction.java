/*
 * Wraps a java.lang.reflect.Constructor in a ReflectedConstructor and exposes that as a
 * one-argument function through the shared INSTANCE.
 */
package unnamed;

import java.lang.reflect.Constructor;

@SuppressWarnings("ALL")
public final class ConstructorFunction extends ReflectiveFunction implements UnaryFunction {
	public static final ConstructorFunction INSTANCE = new ConstructorFunction(1, ReflectedConstructor.class, "<init>", "<init>(Ljava/lang/reflect/Constructor;)V", 0);

	public ConstructorFunction(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object constructorObject) {
		Constructor constructor = (Constructor) constructorObject;
		// getClass() makes a null argument fail with NullPointerException before any wrapper is
		// built.
		constructor.getClass();
		return new ReflectedConstructor(constructor);
	}
}
