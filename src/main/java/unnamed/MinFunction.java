/*
 * Function reference for integer min; invoke unboxes both arguments through Number.intValue and
 * returns the smaller, so 2.9 and 5 give 2.
 */
package unnamed;

public final class MinFunction extends FunctionReference implements Function2 {
    public static final MinFunction MIN = new MinFunction(2, UtilityHelpers.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        return Math.min(((Number) p0).intValue(), ((Number) p1).intValue());
    }

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
