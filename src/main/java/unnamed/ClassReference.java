/*
 * Pairs a Class with a loader holder; equality, hashing and the resource path depend only on the
 * Class.
 */
package unnamed;

public final class ClassReference {
	public final Class clazz;
	public final ClassLoaderHolder loader;

	public ClassReference(Class clazz, ClassLoaderHolder loader) {
		this.clazz = clazz;
		this.loader = loader;
	}

	/**
	 * Maps the binary class name to a class-file path, e.g. a.b.Outer$Inner becomes
	 * a/b/Outer$Inner.class.
	 */
	public final String resourcePath() {
		Class classs = this.clazz;
		String replace = classs.getName().replace('.', '/');
		replace.getClass();
		return replace.concat(".class");
	}

	@Override
	public final boolean equals(Object obj) {
		// The loader is ignored, so references that differ only in loader are equal, which matches
		// hashCode.
		return obj instanceof ClassReference && this.clazz.equals(((ClassReference) obj).clazz);
	}

	@Override
	public final int hashCode() {
		Class classs = this.clazz;
		int hashCode = classs.hashCode();
		return hashCode;
	}

	@Override
	public final String toString() {
		return ClassReference.class.getName() + ": " + this.clazz;
	}
}
