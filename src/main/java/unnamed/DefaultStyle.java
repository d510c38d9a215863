/*
 * Adds nothing to lc; it only passes its content to the parent constructor.
 */
package unnamed;

public final class DefaultStyle extends lc {
    public DefaultStyle(gf2 content) {
        super(content);
    }
}
