/*
 * Singleton NamedSource whose name is its own simple class name, read from the class literal on
 * each call.
 */
package unnamed;

public final class ClassNameProvider implements NamedSource {
    public static final ClassNameProvider INSTANCE = new ClassNameProvider();

    @Override
    public final String getName() {
        return ClassNameProvider.class.getSimpleName();
    }
}
