/*
 * Static view helpers: a shared no-op factory and a factory built by reflection from
 * SupportHelperFactory's no-argument constructor, which stays null if that construction throws.
 * setAllVisibility applies one visibility value to every view in a list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewUtils {

    public static final NoOpFactory NO_OP = new NoOpFactory();
    public static final HelperFactory factory;

    static {
        HelperFactory helperFactory = null;
        try {
            helperFactory = (HelperFactory) SupportHelperFactory.class.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception e) {
            // Support implementation not available; factory stays null
        }
        factory = helperFactory;
    }

    public static void setAllVisibility(int visibility, ArrayList inputViewList) {
        // The loop walks the list from last to first; an empty list changes nothing, and every
        // element must be a View.
        for (int i = inputViewList.size() - 1; i >= 0; i--) {
            ((View) inputViewList.get(i)).setVisibility(visibility);
        }
    }
}
