/*
 * Renders each entry of items by calling its content with the slice of text between that entry's
 * start and end offsets, after a fixed sequence of composer calls that prepares the item. EMPTY
 * pairs ut1.k with itself in an hy4. When the composer reports nothing to do, U() is called
 * instead and no item runs. On both paths an en built from the same arguments is stored on the
 * scope returned by t(), when there is one.
 */
package unnamed;

import java.util.List;

public abstract class ItemComposables {
    public static final hy4 EMPTY;

    static {
        ut1 empty;
        EMPTY = new hy4(empty = ut1.k, empty);
    }

    public static final void renderItems(cn text, List items, qg composer, int changed) {
        composer.d0(-1794596951);
        int dirty;
        // Bits 0x6 of changed hold the text state; when they are 0, the composer is asked about
        // text, giving 4 when f reports true and 2 otherwise. Bits 0x30 work the same way for
        // items, giving 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(items) ? 32 : 16;
        }
        // The second argument is false only when dirty & 0x13 is 18. For changed 0 with f and h
        // both false, dirty is 2|16 = 18. With f true, dirty is 20, and 20 & 0x13 = 16, so the
        // argument is true.
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            int size = items.size();
            for (int index = 0; index < size; index++) {
                bn range = (bn) items.get(index);
                hf2 content = (hf2) range.a;
                int start = range.b;
                int end = range.c;
                Object remembered = composer.O();
                // pg.d is stored through m0 only when O() returns the rw0.a marker; otherwise the
                // value O() returned is used as is.
                if (remembered == rw0.a) {
                    remembered = pg.d;
                    composer.m0(remembered);
                }
                l84 measurePolicy = (l84) remembered;
                int hashCode = Long.hashCode(composer.T);
                t15 locals = composer.l();
                sd4 modifier = mk7.D(composer, pd4.a);
                lw0.d.getClass();
                composer.f0();
                if (composer.S) {
                    composer.k(lm3.c0);
                } else {
                    composer.p0();
                }
                c74.F(pl5.q, composer, measurePolicy);
                c74.F(pl5.p, composer, locals);
                Integer key = hashCode;
                c74.F(pl5.r, composer, key);
                c74.C(composer, pl5.s);
                c74.F(pl5.o, composer, modifier);
                content.invoke(text.subSequence(start, end).l, composer, 0);
                composer.p(true);
            }
        } else {
            composer.U();
        }
        fh5 scope = composer.t();
        if (scope != null) {
            scope.d = new en(text, items, changed, 0);
        }
    }
}
