/*
 * Wraps another BaseWrapper. A null delegate fails in the constructor through getClass.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {
    public final BaseWrapper delegate;

    public DelegatingWrapper(BaseWrapper baseWrapper) {
        super();
        baseWrapper.getClass();
        this.delegate = baseWrapper;
    }
}
