/*
 * Vertical alignment constants, each holding a fixed number; UNRECOGNIZED holds -1.
 */
package unnamed;

public enum VerticalAlignment implements ProtoEnum {
    UNSPECIFIED_VERTICAL_ALIGNMENT(0),
    TOP(1),
    CENTER_VERTICALLY(2),
    BOTTOM(3),
    UNRECOGNIZED(-1);

    public final int number;

    VerticalAlignment(int number) {
        this.number = number;
    }
}
