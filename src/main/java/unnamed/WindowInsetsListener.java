/*
 * Callback that receives a view and its ji7 insets and returns ji7 insets.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
   ji7 onApplyWindowInsets(View view, ji7 insets);
}
