/*
 * Holds start, end and current brush slots; transform ignores both arguments and returns the
 * holder itself.
 */
package unnamed;

public final class BrushStateHolder extends ModifierNode implements BrushTransform
{
    public DispatcherType endBrush;
    public DispatcherType startBrush;
    public DispatcherType currentBrush;

    @Override
    public final Object transform(final de1 density, final Object o) {
        return this;
    }
}
