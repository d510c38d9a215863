/*
 * Menu click listener whose kind chooses between two actions on two untyped payloads. Kind 0
 * treats first as a MenuState and second as a MenuOption and passes the option's value to the
 * state's onSelect callback. Any other kind treats first as a Context and second as a
 * TextClassification and sends a PendingIntent for the classification's intent. Both branches
 * return true, so the click is always reported as handled.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MenuClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                ((MenuState) this.first).onSelect.invoke(((MenuOption) this.second).value);
                return true;
            default:
                String text = ((TextClassification) this.second).getText();
                // The request code is the classified text's hash, or 0 when getText() is null, so
                // different texts tend to produce separate pending intents rather than reuse one.
                TextUtils2.send(PendingIntent.getActivity((Context) this.first, text != null ? text.hashCode() : 0, ((TextClassification) this.second).getIntent(), 201326592));
                return true;
        }
    }
}
