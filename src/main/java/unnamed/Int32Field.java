/*
 * Registers one Integer-typed INT32 extension, number 18000, on FieldTag.DEFAULT_INSTANCE.
 */
package unnamed;

public abstract class Int32Field {

    public static final FieldDescriptor int32Field;


    static {
        int32Field = FieldFactory.newExtension(FieldTag.DEFAULT_INSTANCE, null, 18000, FieldKind.INT32, Integer.class);
    }
}
