/*
 * Gives a delegated callable a fixed name. The function lookup and the invocation are both
 * forwarded to the delegate.
 */
package unnamed;

public class NamedCallable extends CallableDelegate implements CallableSource {

    public final String name;

    public NamedCallable(String str, Action action) {
        super(action);
        this.name = str;
    }

    @Override
    public final FunctionRef getFunction() {
        // The delegate is cast to CallableSource, so a delegate that does not implement it fails
        // here with ClassCastException, and the same holds in invoke.
        return ((CallableSource) delegate()).getFunction();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Object invoke() {
        return ((CallableSource) delegate()).invoke();
    }
}
