/*
 * Records a side effect: apply casts the first object argument to Action and appends it to the
 * state's side-effect list, leaving context, builder and result untouched; the shared DEFAULT
 * instance is built with counts 0, 1 and 1.
 */
package unnamed;

public final class DefaultBinaryOp extends NodeOperation {
    @Override
    public final void apply(NodeArgs args, NodeContext context, NodeBuilder builder,
                      NodeState reflection, NodeResult result) {
        Action effect = (Action) args.getArgument(0);
        reflection.sideEffects.add(effect);
    }

    // --------------------------------------------------------
    // ---------------- static members ------------------------
    // --------------------------------------------------------

    public static final DefaultBinaryOp DEFAULT = new DefaultBinaryOp(0, 1, 1);

    public DefaultBinaryOp(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
