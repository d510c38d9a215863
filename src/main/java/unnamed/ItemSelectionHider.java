/*
 * Listens for item selection on an AdapterView. When a real position is picked, it tells the
 * owner's popup to stop hiding its list selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectionHider implements AdapterView.OnItemSelectedListener {
    public final nw3 owner;

    public ItemSelectionHider(nw3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // -1 is the AdapterView invalid position, so it is skipped. A null popup in owner.m is
        // also skipped.
        if (position != -1) {
            qo1 popup = this.owner.m;
            if (popup != null) {
                popup.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
