/*
 * Turns a reflective Field into a FieldWrapper through a one-argument function. The shared
 * INSTANCE carries reference metadata: arity 1, owner FieldWrapper and a signature naming its
 * Field constructor.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldToWrapperFunction extends ReferenceFunction implements SingleArgFunction {
    public static final FieldToWrapperFunction INSTANCE = new FieldToWrapperFunction(1, FieldWrapper.class, "<init>", "<init>(Ljava/lang/reflect/Field;)V", 0);

    public FieldToWrapperFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Field field = (Field) obj;
        // getClass() throws NullPointerException for a null field, so a wrapper is never built
        // around null; a non-Field argument already fails at the cast above.
        field.getClass();
        return new FieldWrapper(field);
    }
}
