/*
 * Contract for a node in a parent chain that converts positions and offsets to and from other
 * sources, reports its size, bounds and attachment, and applies or reads float transformation
 * matrices.
 */
package unnamed;

public abstract interface StreamSource
{
  public abstract long positionFrom(StreamSource source, long position);
  
  public abstract RectBounds boundsOf(StreamSource source, boolean clip);
  
  public abstract long limit(long value);
  
  public abstract long transferFrom(StreamSource source, long position);
  
  public abstract StreamSource parent();
  
  public abstract long mapPosition(long value);
  
  public abstract long mapOffset(long value);
  
  public abstract void applyMatrix(float[] matrix);
  
  public abstract void matrixFrom(StreamSource source, float[] matrix);
  
  public abstract long size();
  
  public abstract boolean isAttached();
  
  public abstract long unmapPosition(long value);
  
  public abstract long unmapOffset(long value);
}
