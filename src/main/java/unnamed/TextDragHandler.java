/*
 * Drag callbacks for one selection handle of a text editor, the start or end handle chosen by
 * fromStart. c begins a drag by recording the handle's layout offset, d accumulates movement and
 * asks the editor to update the selection, and a and b clear drag state and re-enable the editor.
 */
package unnamed;

public final class TextDragHandler implements kp6 {
    public final xq6 editor;
    public final boolean fromStart;

    public TextDragHandler(xq6 editor, boolean fromStart) {
        this.editor = editor;
        this.fromStart = fromStart;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void a() {
        xq6 manager = this.editor;
        manager.q(null);
        manager.p(null);
        manager.u(true);
    }

    @Override
    public final void d(long delta) {
        xq6 manager = this.editor;
        // Folds delta into the accumulated drag total held in the p field, then combines the start
        // point n with that total, so the position stays relative to where the drag began.
        long totalDistance = manager.p = sr4.e(manager.p, delta);
        long position = sr4.e(manager.n, totalDistance);
        manager.p(new sr4(position));
        ir6 value = manager.l();
        sr4 current = manager.g();
        long currentPosition = current.a;
        bw5 adjustment = wp1.T;
        hn2 callback = new hn2(9);
        manager.v(value, currentPosition, false, this.fromStart, adjustment, true, callback);
        manager.u(false);
    }

    @Override
    public final void c() {
        boolean isStart = this.fromStart;
        xm2 handle = isStart ? xm2.SelectionStart : xm2.SelectionEnd;
        xq6 manager = this.editor;
        manager.q(handle);
        // Converts the handle position via e06.a and maps it through the text layout into the
        // starting offset n.
        long handlePosition = e06.a(manager.j(isStart));
        nt3 state = manager.d;
        // Without a state or a layout, nothing is recorded and u is not called.
        if (state != null) {
            cs6 layout = state.d();
            if (layout != null) {
                long offset = manager.n = layout.e(handlePosition);
                manager.p(new sr4(offset));
                // Resets the accumulated total and s so a new drag starts from zero.
                manager.p = 0L;
                manager.s = -1;
                nt3 currentState = manager.d;
                if (currentState != null) {
                    currentState.q.setValue(Boolean.TRUE);
                }
                manager.u(false);
            }
        }
    }

    @Override
    public final void e(long position, bw5 adjustment) {
    }

    @Override
    public final void b() {
        xq6 manager = this.editor;
        manager.q(null);
        manager.p(null);
        manager.u(true);
    }
}
