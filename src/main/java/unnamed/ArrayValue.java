/*
 * ValueNode wrapping a list of elements; equality and hashing both delegate to that list, so two
 * ArrayValue objects holding equal lists count as equal.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayValue extends ValueNode {
    public final ArrayList elements;

    public ArrayValue(ArrayList arrayList) {
        this.elements = arrayList;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any other type, including null, fails the instanceof test and returns false.
        if (object instanceof ArrayValue && this.elements.equals(((ArrayValue)object).elements)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.elements.hashCode();
    }

    public final String toString() {
        return "ArrayValue(" + this.elements + ")";
    }
}
