/*
 * Names a class for display: only the ClassReference is kept, and getName wraps the name found
 * through ClassInfoHolder as Class 'name'.
 */
package unnamed;

public final class ClassDescriptor implements NamedSource {

    public final ClassReference classRef;

    public ClassDescriptor(ClassReference classRef, ClassOrigin classOrigin, SizeManifest manifest) {
        this.classRef = classRef;
    }

    @Override
    public final String getName() {
        return "Class '" + ClassInfoHolder.of(this.classRef.clazz).describe().info.name + '\'';
    }

    @Override
    public final String toString() {
        return ClassDescriptor.class.getSimpleName() + ": " + this.classRef;
    }
}
