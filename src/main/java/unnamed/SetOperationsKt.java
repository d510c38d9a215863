/*
 * Set helpers that build a new LinkedHashSet instead of changing the input, keeping the input's
 * iteration order with any added elements after it.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetOperationsKt extends HtmlUtils {
   /**
    * Drops at most one element equal to the argument, compared with Intrinsics.areEqual so null
    * works; the removed flag stops later matches from being dropped.
    */
   public static LinkedHashSet minusElement(Set x, Object element) {
      LinkedHashSet result = new LinkedHashSet<>(CheckUtils.mapCapacity(x.size()));
      boolean removed = false;

      for (Object item : x) {
         boolean keep = true;
         if (!removed && Intrinsics.areEqual(item, element)) {
            removed = true;
            keep = false;
         }

         if (keep) {
            result.add(item);
         }
      }

      return result;
   }

   public static Set minusAll(Set x, Iterable elements) {
      Collection other;
      // A non-collection Iterable is materialized once so it can be tested for emptiness and
      // membership.
      if (elements instanceof Collection) {
         other = (Collection) elements;
      } else {
         other = SortUtils.toCollection(elements);
      }

      if (other.isEmpty()) {
         return SortUtils.toSet((Iterable) x);
      } else {
         // A Set argument serves contains lookups while copying; any other collection goes through
         // removeAll on a copy of x.
         if (other instanceof Set) {
            Iterable source = (Iterable) x;
            LinkedHashSet result = new LinkedHashSet<>();

            for (Object item : source) {
               if (!((Set) other).contains(item)) {
                  result.add(item);
               }
            }

            return result;
         } else {
            LinkedHashSet result = new LinkedHashSet<>((Collection) x);
            result.removeAll(other);
            return result;
         }
      }
   }

   public static LinkedHashSet plusAll(Set x, Iterable elements) {
      int capacity;
      Number otherSize;
      if (elements instanceof Collection) {
         otherSize = ((Collection) elements).size();
      } else {
         otherSize = null;
      }

      // Capacity is the sum of both sizes when known, e.g. 3 plus 4 gives 7, and otherwise twice
      // the size of x.
      if (otherSize != null) {
         capacity = x.size() + otherSize.intValue();
      } else {
         capacity = x.size() * 2;
      }

      LinkedHashSet result = new LinkedHashSet<>(CheckUtils.mapCapacity(capacity));
      result.addAll((Collection) x);
      MutableListUtils.addAll(result, elements);
      return result;
   }

   /**
    * If element is already present the copy is unchanged and keeps its position from x.
    */
   public static LinkedHashSet plusElement(Set x, Object element) {
      LinkedHashSet result = new LinkedHashSet<>(CheckUtils.mapCapacity(x.size() + 1));
      result.addAll((Collection) x);
      result.add(element);
      return result;
   }
}
