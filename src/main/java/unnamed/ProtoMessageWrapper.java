/*
 * Thin builder over a message: `getDefaultMessage` returns the inherited `defaultInstance`, and
 * `clone` delegates entirely to the inherited `cloneBuilder`.
 */
package unnamed;

public final class ProtoMessageWrapper extends ProtoBuilder implements ProtoMessageOrBuilder {
    public ProtoMessageWrapper(ProtoMessage message) {
        super(message);
    }

    @Override
    public final ProtoMessage getDefaultMessage() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
