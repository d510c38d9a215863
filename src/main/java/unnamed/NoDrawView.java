/*
 * A DrawGroup whose dispatchDraw and dispatchGetDisplayList are overridden with empty bodies, so
 * neither call does any work.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class NoDrawView extends DrawGroup {
    @Override
    public final void dispatchDraw(Canvas canvas) {}

    @Override
    public final void dispatchGetDisplayList() {}

    public NoDrawView(Context context) {
        super(context);
    }
}
