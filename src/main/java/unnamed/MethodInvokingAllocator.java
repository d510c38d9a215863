/*
 * Creates instances by reflectively calling a stored Method on a stored receiver, passing the
 * requested Class, after rejecting types that cannot be instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvokingAllocator extends InstanceAllocator {
	public final Method method;
	public final Object instance;

	public MethodInvokingAllocator(Method method, Object instance) {
		this.method = method;
		this.instance = instance;
	}

	@Override
	public final Object newInstance(Class clazz) throws IllegalAccessException, InvocationTargetException {
		// A non-null name from checkInstantiable marks the class as non-instantiable and aborts
		// with an AssertionError.
		String typeName = InstantiationChecks.checkInstantiable(clazz);
		if (typeName != null) {
			throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(typeName));
		}
		Object obj = this.instance;
		// Exceptions thrown by the method arrive wrapped in InvocationTargetException.
		return this.method.invoke(obj, clazz);
	}
}
