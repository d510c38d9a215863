/*
 * Holds a message text that is formatted once, at construction, from the pattern in format.k and
 * the given string arguments. It also keeps the tag, style, item list and a flag, which the i76
 * overrides expose. Most overrides return this same instance; only v0_2 builds a new one, and that
 * re-runs the formatting with a different flag.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class FormattedMessage extends i76 {
    public final kx1 format;
    public final boolean enabled;
    public final String[] args;
    public final String message;
    public final List items;
    public final gx1 style;
    public final w37 source;

    public FormattedMessage(w37 tag, gx1 style, kx1 format, List items, boolean attachToParent, String... args) {
        this.source = tag;
        this.style = style;
        this.format = format;
        this.items = items;
        this.enabled = attachToParent;
        this.args = args;
        String pattern = format.k;
        Object[] formatArgs = new Object[args.length];
        System.arraycopy(args, 0, formatArgs, 0, args.length);
        // Formats eagerly, so a pattern "%s of %s" with the arguments "2" and "5" stores "2 of 5".
        // Too few arguments make String.format throw inside the constructor.
        this.message = String.format(pattern, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    @Override
    public final c94 L() {
        return this.style;
    }

    @Override
    public final List m0() {
        return this.items;
    }

    @Override
    public final r37 n0() {
        return r37.m;
    }

    @Override
    public final w37 o0() {
        return this.source;
    }

    @Override
    public final boolean p0() {
        return this.enabled;
    }

    @Override
    public final pk3 q0(uk3 keyHasher) {
        return this;
    }

    @Override
    public final q87 t0(uk3 keyHasher) {
        return this;
    }

    @Override
    public final q87 u0(r37 keyHashMap) {
        return this;
    }

    @Override
    public final i76 v0_2(boolean enabled) {
        String[] args = this.args;
        // Copies the arguments so that the new instance does not share its array with this one.
        String[] argsCopy = Arrays.copyOf(args, args.length);
        return new FormattedMessage(this.source, this.style, this.format, this.items, enabled, argsCopy);
    }

    @Override
    public final i76 w0_2(r37 keyHashMap) {
        return this;
    }
}
