/*
 * Accepts a PropertyInfo only when its backing field is non-null.
 */
package unnamed;

import java.util.function.Predicate;

public final class HasBackingFieldPredicate implements Predicate {
  @Override public final boolean test(final Object o) { return ((PropertyInfo)o).backingField!=null; }
}
