/*
 * Writes a field reflectively through a Void-returning callable built on mg0. When f is set, the
 * first argument is the receiver. When e is set, a null value is rejected before the write.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public abstract class FieldSetter extends mg0 {
    public final boolean e;
    public final boolean f;

    public FieldSetter(Field field, boolean e, boolean f) {
        // The parameter types are [declaring class, field type] when f is set, or just [field
        // type] otherwise; e.g. a List<String> field of Foo gives [Foo, List<String>].
        super(field, Void.TYPE, fieldTypes(field, f));
        this.e = e;
        this.f = f;
    }

    // With a receiver the declaring class comes first, followed by the field's type
    private static Type[] fieldTypes(Field field, boolean hasReceiver) {
        Type[] typeArr;
        if (hasReceiver) {
            typeArr = new Type[2];
            Class<?> declaringClass = field.getDeclaringClass();
            declaringClass.getClass();
            typeArr[0] = declaringClass;
            Type genericType = field.getGenericType();
            genericType.getClass();
            typeArr[1] = genericType;
        } else {
            typeArr = new Type[1];
            Type genericType = field.getGenericType();
            genericType.getClass();
            typeArr[0] = genericType;
        }
        return typeArr;
    }

    @Override
    public Object d(Object[] args) throws IllegalAccessException {
        args.getClass();
        f(args);
        ((Field) this.c).set(this.f ? dy.C0(args) : null, dy.L0(args));
        return Unit.INSTANCE;
    }

    @Override
    public void f(Object[] args) {
        args.getClass();
        e(args.length);
        // The null check runs after e(args.length), and with e false a null value goes on to
        // Field.set.
        if (this.e && dy.L0(args) == null) {
            jb.p("null is not allowed as a value for this property.");
        }
    }
}
