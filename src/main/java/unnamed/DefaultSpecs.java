/*
 * Two shared ResultSpec constants built at class load; requireNonNull fails loading if either
 * provider value is null.
 */
package unnamed;

import java.util.Objects;

public abstract class DefaultSpecs {
    public static final ResultSpec FIRST = new ResultSpec(2, Objects.requireNonNull(SpecProvider.q));
    public static final ResultSpec SECOND = new ResultSpec(2, Objects.requireNonNull(SpecProvider.r));
}
