/*
 * An ImageButton that remembers the last visibility set through the ordinary setter, apart from
 * changes made with fromUser false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class UserVisibilityImageButton extends ImageButton {
  /**
   * Holds 0 (View.VISIBLE) until the first change marked as coming from the user.
   */
  public int userSetVisibility;

  public UserVisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public final void setVisibilityAndRecord(int visibility, boolean fromUser) {
    super.setVisibility(visibility);
    if (fromUser) {
      this.userSetVisibility = visibility;
    }

  }

  public final int getUserSetVisibility() {
    return this.userSetVisibility;
  }

  @Override
  public void setVisibility(int visibility) {
    // Every outside call to setVisibility counts as a user change.
    this.setVisibilityAndRecord(visibility, true);
  }
}
