/*
 * Puts one of two render calls behind a two-argument invoke. The constructor used sets kind and
 * decides what target and extra hold. Kind 0 renders a list item from a block node and a number.
 * Kind 1 builds a signal around nested content. Both paths pass on the stored value and flags, and
 * both return unit.
 */
package unnamed;

public final class LambdaWrapper implements gf2 {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final int flags;
    public final long value;

    public LambdaWrapper(BlockNode blockNode, Integer num, long value, int flags) {
        this.kind = 0;
        this.target = blockNode;
        this.extra = num;
        this.value = value;
        this.flags = flags;
    }

    public LambdaWrapper(int flags, long value, gf2 content, Signal signal) {
        this.kind = 1;
        this.value = value;
        this.target = signal;
        this.extra = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object receiver, Object changed) {
        int kind = this.kind;
        h77 unit = h77.a;
        long value = this.value;
        Object target = this.target;
        int flags = this.flags;
        Object extra = this.extra;
        // Only kind 0 takes the list-item path. Every other kind is treated as a signal.
        switch (kind) {
            case 0:
                BlockNode blockNode = (BlockNode) target;
                Integer num = (Integer) extra;
                qg2 host = (qg2) receiver;
                ((Integer) changed).intValue();
                // flags | 1 sets bit 0 before normalizing. For example, flags 4 becomes 5.
                HtmlBlockRenderer.renderListItem(blockNode, num, value, host, RangeUtils.normalize(flags | 1));
                return unit;
            default:
                Signal signal = (Signal) target;
                gf2 content = (gf2) extra;
                qg2 signalHost = (qg2) receiver;
                ((Integer) changed).intValue();
                SignalFactory.build(RangeUtils.normalize(flags | 1), value, content, signalHost, signal);
                return unit;
        }
    }
}
