/*
 * Matches an element by its index in one of three modes fixed at construction. It prints itself as
 * the matching :eq, :gt or :lt pseudo-selector.
 */
package unnamed;

public final class IndexPseudoSelector extends ElementEvaluator {
    public final int mode;
    public final int index;

    /**
     * The index comes first in the argument list, then the mode.
     */
    public IndexPseudoSelector(int i, int i2) {
        this.mode = i2;
        this.index = i;
    }

    @Override
    public final boolean matches(ElementNode ur, ElementNode ur2) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                if (ur2.getIndex() == this.index) {
                    return true;
                }
                break;
            case 1:
                if (ur2.getIndex() > this.index) {
                    return true;
                }
                break;
            default:
                if (ur2 != ur && ur2.getIndex() < this.index) {
                    return true;
                }
                break;
        }
        return z;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return String.format(":eq(%d)", Integer.valueOf(this.index));
            case 1:
                return String.format(":gt(%d)", Integer.valueOf(this.index));
            default:
                return String.format(":lt(%d)", Integer.valueOf(this.index));
        }
    }
}
