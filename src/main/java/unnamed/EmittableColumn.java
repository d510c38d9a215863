/*
 * Column node in an emittable tree. It stores a modifier, vertical and horizontal alignment ints,
 * and the children list inherited from EmittableContainer. copy produces an independent tree, and
 * toString prints the alignments through their describe helpers.
 */
package unnamed;

import java.util.ArrayList;

public final class EmittableColumn extends EmittableContainer {
    @Override
    public final WidgetModifier getModifier() {
        return this.modifier;
    }

    public WidgetModifier modifier = EmptyWidgetModifier.INSTANCE;

    public int verticalAlignment;

    public int horizontalAlignment;


    {
        verticalAlignment = 0;
        horizontalAlignment = 0;
    }

    public EmittableColumn() {
        super(3);
    }

    @Override
    public final void setModifier(WidgetModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public final Emittable copy() {
        EmittableColumn result = new EmittableColumn();
        result.modifier = this.modifier;
        result.verticalAlignment = this.verticalAlignment;
        result.horizontalAlignment = this.horizontalAlignment;
        ArrayList children = this.children;
        // Presized from the child count, with 10 passed as the fallback size.
        ArrayList copies = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(children, 10));
        // Each child is copied through its own copy, so the new column holds fresh child nodes
        // while the modifier reference is shared with the original.
        for (final Emittable child : (ArrayList<Emittable>) children) {
            copies.add(child.copy());
        }
        result.children.addAll(copies);
        return result;
    }

    @Override
    public final String toString() {
        int vertical = this.verticalAlignment;
        String vString = VerticalAlignment.describe(vertical);
        // Children are printed through childrenToString between line breaks inside the brackets.
        return "EmittableColumn(modifier=" + this.modifier + ", verticalAlignment=" + vString + ", horizontalAlignment=" + HorizontalAlignment.describe(this.horizontalAlignment) + ", children=[\n" + this.childrenToString() + "\n])";
    }
}
