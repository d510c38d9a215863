/*
 * Shared single instance of SpecBase that adds no behaviour of its own.
 */
package unnamed;

public final class DefaultSpec extends SpecBase {
    public static final DefaultSpec INSTANCE = new DefaultSpec();
}
