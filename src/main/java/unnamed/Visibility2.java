/*
 * Enum of three visibility states; the constructor takes no data.
 */
package unnamed;

public enum Visibility2 {
    Visible,
    Invisible,
    Gone;

    private Visibility2() {
    }
}
