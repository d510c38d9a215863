/*
 * A PseudoClassSelector that passes its three ints to the base class and prints as :first-of-type.
 */
package unnamed;

public final class FirstOfTypePseudoClass extends PseudoClassSelector {
    public FirstOfTypePseudoClass(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final String toString() {
        return ":first-of-type";
    }
}
