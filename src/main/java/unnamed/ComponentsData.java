/*
 * Holds two lists, components and grouped elements, and derives equality, hash code and string
 * form from both, so two instances whose lists are equal compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComponentsData {
   public final List components;
   public final List groupedElements;

   public ComponentsData(ArrayList components, ArrayList groupedElements) {
      super();
      // The lists are stored as given, not copied, so later changes to them alter equals and
      // hashCode.
      this.components = components;
      this.groupedElements = groupedElements;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         return o instanceof ComponentsData && this.components.equals(((ComponentsData) o).components) && this.groupedElements.equals(((ComponentsData) o).groupedElements);
      }
   }

   @Override
   public final int hashCode() {
      return this.components.hashCode() * 31 + this.groupedElements.hashCode();
   }

   @Override
   public final String toString() {
      return "ComponentsData(components=" + this.components + ", groupedElements=" + this.groupedElements + ")";
   }
}
