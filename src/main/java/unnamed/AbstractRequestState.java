/*
 * Abstract base joining StateBase and StateContract, with DEFAULT_KIND fixed at zero.
 */
package unnamed;

public abstract class AbstractRequestState extends StateBase implements StateContract {
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
    }
}
