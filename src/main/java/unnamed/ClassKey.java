/*
 * Wraps a Class so it can act as a key or container whose identity is the wrapped class alone; two
 * keys are equal exactly when their classes are equal, and the hash code follows the same rule.
 */
package unnamed;

public final class ClassKey implements JavaClassContainer {
    public final Class type;

    public ClassKey(Class type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof ClassKey) && this.type.equals(((ClassKey) other).type)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return this.type.toString() + " (Kotlin reflection is not available)";
    }

    @Override
    public final Class getType() {
        return this.type;
    }
}
