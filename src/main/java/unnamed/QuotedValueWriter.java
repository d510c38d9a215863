/*
 * Adds a value as a query entry using its toString, passing null as the second argument and the
 * quoted flag unchanged; a null value adds nothing.
 */
package unnamed;

public final class QuotedValueWriter extends ParamHandler {
    public final boolean quoted;

    public QuotedValueWriter(boolean quoted) {
        this.quoted = quoted;
    }

    @Override
    public final void writeValue(RequestAssembler builder, Object obj) {
        if (obj == null) {
            return;
        }
        builder.addQuery(obj.toString(), null, this.quoted);
    }
}
