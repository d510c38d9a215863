/*
 * ScrollConnection that hides the keyboard on every pre-scroll and never consumes any scroll,
 * returning 0 for each delta.
 */
package unnamed;

public final class CloseableLongReader
implements ScrollConnection {
    public final KeyboardController source;

    public CloseableLongReader(KeyboardController controller) {
        this.source = controller;
    }

    @Override
    public final long preScroll(int n, long l) {
        KeyboardController controller = this.source;
        // A null source skips hiding.
        if (controller == null) return 0L;
        ((DelegatingKeyboardController) controller).hide();
        return 0L;
    }
}
