/*
 * Three direction constants whose toString returns their stored label, not the constant name.
 */
package unnamed;

public enum FlowDirection {
    IN("in"), OUT("out"), INV("");
    public final String label;

    FlowDirection(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
