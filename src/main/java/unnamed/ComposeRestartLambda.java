/*
 * Captures every argument of one dj3.a call so that the call can be made later with a supplied
 * qg2. The stored values are passed through unchanged, except that changed is adjusted on the way.
 */
package unnamed;

public final class ComposeRestartLambda implements gf2 {
    public final int changed;
    public final long duration;
    public final long delay;
    public final int width;
    public final sd4 scope;
    public final gf2 leading;
    public final gf2 title;
    public final gf2 trailing;
    public final gf2 body;
    public final gh7 shape;
    public final cv0 colors;
    public final int changedFlags;

    public ComposeRestartLambda(sd4 scope, gf2 leading, gf2 title, gf2 trailing, gf2 body, int width, long duration, long delay, gh7 shape, cv0 colors, int changed, int changedFlags) {
        this.scope = scope;
        this.leading = leading;
        this.title = title;
        this.trailing = trailing;
        this.body = body;
        this.width = width;
        this.duration = duration;
        this.delay = delay;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to qg2. The Integer argument is only checked for null, which
        // throws if it is missing, and its value is never used.
        qg2 composer = (qg2) obj;
        ((Integer) obj2).getClass();
        // Before the call, the lowest bit of changed is set and the result goes through nf3.C, so
        // a stored 4 is passed in as 5. changedFlags is passed as it is.
        dj3.a(this.scope, this.leading, this.title, this.trailing, this.body, this.width, this.duration, this.delay, this.shape, this.colors, composer, nf3.C(this.changed | 1), this.changedFlags);
        return h77.a;
    }
}
