/*
 * Corner size that scales with the rectangle's height instead of holding a fixed value.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize
  implements RectMeasurer
{
  public final float fraction;
  
  public RelativeCornerSize(float fraction)
  {
    this.fraction = fraction;
  }
  
  @Override
  public final float measureRect(RectF bounds)
  {
    // For example, fraction 0.5 on a rectangle 40 tall gives 20; the width is ignored.
    return this.fraction * bounds.height();
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RelativeCornerSize)) {
      return false;
    }
    RelativeCornerSize size = (RelativeCornerSize)other;
    // Uses float ==, so two fractions must match exactly to count as equal.
    return this.fraction == size.fraction;
  }
  
  @Override
  public final int hashCode()
  {
    return Arrays.hashCode(new Object[] { Float.valueOf(this.fraction) });
  }
}
