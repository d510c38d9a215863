package unnamed;

/**
 * Graphics-layer update that reads a float from the provider on every call and turns it into a
 * layer scale and a transform origin chosen by mode.
 */
public final class FloatAnimationUpdater implements ValueFunction {

    public final int mode;
    public final FloatProvider provider;
    public final float scale;
    public final boolean reverse;

    public FloatAnimationUpdater(FloatProvider provider, float scale, boolean reverse, int mode) {
        this.mode = mode;
        this.provider = provider;
        this.scale = scale;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object o) {
        LayerScope layerScope = (LayerScope) o;
        float v = provider.invoke();
        // Mode 0 shrinks as v grows, so v equal to scale gives 1/(1+1) = 0.5. Other modes grow, so
        // the same v gives 2. A non-positive v keeps scale 1.
        if (mode == 0) {
            layerScope.setScale(v > 0 ? (1f / (v / scale + 1f)) : 1f);
            // Origin x fraction is 0 when reverse is set and 1 otherwise. The y fraction is 0 in
            // mode 0 and 0.5 in other modes.
            layerScope.setTransformOrigin(TransformOrigins.of(reverse ? 0f : 1f, 0f));
        } else {
            layerScope.setScale(v > 0 ? (v / scale + 1f) : 1f);
            layerScope.setTransformOrigin(TransformOrigins.of(reverse ? 0f : 1f, 0.5f));
        }
        return UnitValue.INSTANCE;
    }
}
