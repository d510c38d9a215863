/*
 * No-argument callback bound to a composer. Kind 0 clears the cached value with
 * updateCachedValue(null, null) and returns unit. Any other kind returns the composer's remembered
 * value.
 */
package unnamed;

public final class DeferredCallLambda
implements NoArgLambda {
    public final int kind;
    public final UiComposer composer;

    public DeferredCallLambda(int n, UiComposer composer) {
        this.kind = n;
        this.composer = composer;
    }

    /**
     * Always builds the clearing variant, kind 0.
     */
    public DeferredCallLambda(UiComposer composer, ScopeMarker marker) {
        this.kind = 0;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        UiComposer composer = this.composer;
        switch (n) {
            case 0:
                composer.updateCachedValue(null, null);
                return UnitResult.INSTANCE;
            case 1:
                return composer.rememberedValue();
            default:
                return composer.rememberedValue();
        }
    }
}
