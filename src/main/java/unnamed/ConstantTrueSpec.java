/*
 * Node spec whose evaluate always returns true, handing its constructor arguments to BaseNodeSpec.
 */
package unnamed;

public final class ConstantTrueSpec extends BaseNodeSpec {
    @Override
    public final boolean evaluate() {
        return true;
    }

    public ConstantTrueSpec(LiveData liveData, ViewHost viewHost) {
        super(liveData, viewHost);
    }
}
