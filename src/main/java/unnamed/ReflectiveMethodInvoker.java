/*
 * Binds a reflected Method to a fixed receiver so it can be called with just an argument array,
 * after passing the array length to checkArgCount.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectiveMethodInvoker extends ReflectedMember implements BoundInvoker {
    public final Object target;

    public ReflectiveMethodInvoker(Method method, Object target) {
        super(method, ut1.k);
        this.target = target;
    }

    @Override
    public final Object invokeWithArgs(Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Throws NullPointerException for a null array before the count check runs.
        args.getClass();
        checkArgCount(args.length);
        Method method = (Method) this.member;
        return method.invoke(this.target, Arrays.copyOf(args, args.length));
    }
}
