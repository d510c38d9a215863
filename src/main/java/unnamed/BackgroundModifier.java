/*
 * Wraps one color source as a modifier element, set once at construction and shown by its string
 * form.
 */
package unnamed;

public final class BackgroundModifier implements ModifierElement {
    public final ColorSource colorProvider;

    public BackgroundModifier(ColorSource colorProvider) {
        this.colorProvider = colorProvider;
    }

    @Override
    public final String toString() {
        return "BackgroundModifier(colorProvider=" + this.colorProvider + ')';
    }
}
