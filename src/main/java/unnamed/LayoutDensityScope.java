package unnamed;

/**
 * Density scope that also reports the layout direction.
 */
public interface LayoutDensityScope extends Density {
    LayoutDirection getLayoutDirection();

    /**
     * Adds a readiness query alongside the layout direction.
     */
    boolean isReady();
}
