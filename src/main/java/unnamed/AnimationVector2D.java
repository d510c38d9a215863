/*
 * Holds a mutable pair of floats addressed by index 0 and 1, so generic animation code can read,
 * write, zero and copy a two-component value through the base type's index-based methods.
 */
package unnamed;

public final class AnimationVector2D
  extends AnimationVectorBase
{
  public float first;
  public float second;
  
  public AnimationVector2D(float first, float second)
  {
    this.first = first;
    this.second = second;
  }
  
  @Override
  public final float get(int index)
  {
    // Index 0 maps to first and 1 to second; any other index reads as 0 rather than throwing.
    if (index != 0)
    {
      if (index != 1) {
        return 0.0F;
      }
      return this.second;
    }
    return this.first;
  }
  
  @Override
  public final int getSize()
  {
    return 2;
  }
  
  @Override
  public final AnimationVectorBase newZeroVector()
  {
    return new AnimationVector2D(0.0F, 0.0F);
  }
  
  @Override
  public final void reset()
  {
    this.first = 0.0F;
    this.second = 0.0F;
  }
  
  @Override
  public final void set(int index, float value)
  {
    // A write to an index other than 0 or 1 is ignored, matching get.
    if (index != 0)
    {
      if (index != 1) {
        return;
      }
      this.second = value;
      return;
    }
    this.first = value;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if ((other instanceof AnimationVector2D))
    {
      AnimationVector2D vector = (AnimationVector2D)other;
      if ((vector.first == this.first) && (vector.second == this.second)) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Combines both components as 31 * hash(first) + hash(second), so swapping the two values
    // usually changes the hash.
    return Float.hashCode(this.second) + Float.hashCode(this.first) * 31;
  }
  
  @Override
  public final String toString()
  {
    float v1 = this.first;
    float v2 = this.second;
    
    StringBuilder builder = new StringBuilder("AnimationVector2D: v1 = ");
    builder.append(v1);
    builder.append(", v2 = ");
    builder.append(v2);
    return builder.toString();
  }
}
