/*
 * Stores six values given at construction. When invoked with a composer, it passes all six to
 * ze3.c along with flags recomputed by nf3.C, then returns h77.a.
 */
package unnamed;

public final class ComposeBlock implements gf2 {
    public final se2 content;
    public final long tint;
    public final cd4 style;
    public final sk shape;
    public final cv0 footer;
    public final int flags;

    public ComposeBlock(se2 content, long tint, cd4 style, sk shape, cv0 footer, int flags) {
        this.content = content;
        this.tint = tint;
        this.style = style;
        this.shape = shape;
        this.footer = footer;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The stored flags get their lowest bit set before nf3.C transforms them. The changed
        // argument is unboxed above, but its value is never read.
        int updatedFlags = nf3.C(this.flags | 1);
        ze3.c(this.content, this.tint, this.style, this.shape, this.footer, (qg2) composer, updatedFlags);
        return h77.a;
    }
}
