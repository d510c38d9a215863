/*
 * Holds a panel width of 200 and a height of 320, and calls SizeFactory.of(16, 8) once when the
 * class loads.
 */
package unnamed;

public abstract class PanelDimens {
    public static final float PANEL_WIDTH;
    public static final float PANEL_HEIGHT;

    static {
        SizeFactory.of(16.0f, 8.0f);
        PANEL_WIDTH = 200f;
        PANEL_HEIGHT = 320f;
    }
}
