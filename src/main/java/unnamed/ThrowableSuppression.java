/*
 * Looks up Throwable's addSuppressed and getSuppressed methods by reflection once, when the class
 * loads, and keeps them in static fields; either field stays null if no matching public method is
 * found.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method[] throwableMethods = Throwable.class.getMethods();
        Method method = null;
        int count = throwableMethods.length;
        int index = 0;
        Method candidate;
        // The first public method named addSuppressed whose single parameter is Throwable is
        // accepted; running past the end of the array leaves candidate null.
        while (true) {
            if (index >= count) {
                candidate = null;
                break;
            }
            candidate = throwableMethods[index];
            if (o43.u(candidate.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = candidate.getParameterTypes();
                // A method with zero parameters, or more than one, yields null here, so the
                // comparison with Throwable.class fails.
                Class<?> parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (o43.u(parameterType, Throwable.class)) break;
            }
            ++index;
        }
        addSuppressedMethod = candidate;
        // getSuppressed is matched by name only, and the first such method is taken.
        for (Method it : throwableMethods) {
            if (!o43.u(it.getName(), "getSuppressed")) continue;
            method = it;
            break;
        }
        getSuppressedMethod = method;
    }
}
