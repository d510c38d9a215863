/*
 * Lazily resolves one process-wide ExtensionRegistry using double-checked locking on the class.
 * The first caller reflectively invokes a static getEmptyRegistry on the class held in
 * ExtensionLoader.registryClass. A missing class, any reflection failure or a null result falls
 * back to the shared EMPTY instance. The choice is cached in the volatile globalInstance, so every
 * later call returns that same object.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
    public static volatile ExtensionRegistry globalInstance;

    /**
     * Always the immutable empty map, since it is final and assigned Collections.EMPTY_MAP.
     */
    public final Map entries = Collections.EMPTY_MAP;

    /**
     * Returns the shared registry, taken from the loader class's getEmptyRegistry method when
     * available and otherwise the empty one.
     */
    public static ExtensionRegistry getInstance() {
        Globals globals = Globals.INSTANCE;

        ExtensionRegistry registry;
        // The fast path reads the volatile field without locking; the second read inside the
        // synchronized block stops two threads from both resolving the registry.
        if (globalInstance == null) {
            synchronized (ExtensionRegistry.class) {
                registry = globalInstance;
                if (registry == null) {
                    Class emptyRegistry = ExtensionLoader.registryClass;
                    registry = null;
                    ExtensionRegistry invoke;
                    if (emptyRegistry != null) {
                        try {
                            Method method = emptyRegistry.getDeclaredMethod("getEmptyRegistry");
                            invoke = (ExtensionRegistry) method.invoke(null);
                        } catch (Exception e) {
                            invoke = null;
                        }

                        if (invoke != null) {
                            registry = invoke;
                        }
                    }

                    if (registry == null) {
                        registry = EMPTY;
                    }

                    globalInstance = registry;
                }
            }
        } else {
            registry = globalInstance;
        }

        return registry;
    }
}
