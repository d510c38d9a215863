/*
 * Holds a byte constant whose type comes from the context's e().t(BYTE), and which prints with a
 * .toByte() suffix.
 */
package unnamed;

public final class ByteLiteralExpr extends a33 {

    public ByteLiteralExpr(byte value) {
        super(value);
    }

    @Override
    public final pk3 a(ae4 context) {
        qi3 qi3 = context.e();
        return qi3.t(w85.BYTE);
    }

    @Override
    public final String toString() {
        return a + ".toByte()";
    }
}
