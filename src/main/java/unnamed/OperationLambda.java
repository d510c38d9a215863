/*
 * A composable lambda that calls one of several HtmlBlockRenderer methods on a stored node and
 * long value. The method is chosen by the op code fixed at construction.
 */
package unnamed;

public final class OperationLambda implements Action2 {
    public final int opCode;
    public final HtmlNode target;
    public final long delay;

    /**
     * opCode comes from the last int parameter.
     */
    public OperationLambda(HtmlNode htmlnode, long timestamp, int i10, int op) {
        this.opCode = op;
        this.target = htmlnode;
        this.delay = timestamp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        // Op codes 0 to 2 each map to their own renderer method, 3 and 4 both call displayNode,
        // and any other value falls to renderNode.
        switch (this.opCode) {
            case 0:
                // Each branch passes updateFlags(1) as the final argument and ignores the second
                // invoke argument.
                HtmlBlockRenderer.drawNode(this.target, this.delay, composer, ApiClientProvider.updateFlags(1));
                return UnitValue.INSTANCE;
            case 1:
                HtmlBlockRenderer.paintNode(this.target, this.delay, composer, ApiClientProvider.updateFlags(1));
                return UnitValue.INSTANCE;
            case 2:
                HtmlBlockRenderer.showNode(this.target, this.delay, composer, ApiClientProvider.updateFlags(1));
                return UnitValue.INSTANCE;
            case 3:
                HtmlBlockRenderer.displayNode(this.target, this.delay, composer, ApiClientProvider.updateFlags(1));
                return UnitValue.INSTANCE;
            case 4:
                HtmlBlockRenderer.displayNode(this.target, this.delay, composer, ApiClientProvider.updateFlags(1));
                return UnitValue.INSTANCE;
            default:
                HtmlBlockRenderer.renderNode(this.target, this.delay, composer, ApiClientProvider.updateFlags(1));
                return UnitValue.INSTANCE;
        }
    }
}
