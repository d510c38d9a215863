/*
 * Layout parameters that extend LinearLayoutParams with six public flags and indices, which
 * callers set directly. Each constructor only forwards to the matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtraLayoutParams extends LinearLayoutParams {
   public boolean isExpanded;
   public int spanIndex;
   public int gravityIndex;
   public boolean isFooter;
   public boolean isSticky;
   public boolean isHeader;

   public ExtraLayoutParams(int width, int height) {
      super(width, height);
   }

   public ExtraLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ExtraLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }
}
