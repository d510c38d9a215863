/*
 * Subclasses report, for a target, its flags, its spans and whether it has any effect.
 */
package unnamed;

public abstract class RangeAttributes extends qo7 {
    public RangeAttributes(int i) {
        super(i);
    }

    public abstract int getFlags(yn7 target);

    public abstract h22[] getSpans(yn7 target);

    public abstract boolean hasEffect(yn7 target);
}
