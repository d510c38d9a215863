/*
 * Graphics-layer function that sets the layer's factor to the fixed scale it was built with and
 * returns the unit value.
 */
package unnamed;

public final class ScaleSetter implements ValueFunction {

    public final float scale;

    public ScaleSetter(float scale) {
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object o) {
        LayerScope graphicsLayer = (LayerScope) o;
        graphicsLayer.setFactor(scale);
        return UnitValue.INSTANCE;
    }
}
