/*
 * Abstract random-access int list base that exposes its backing array and leaves capacity growth
 * and indexed reads to subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class IntArrayBase extends PrimitiveListBase implements RandomAccess {
  public int[] elements;

  public abstract void ensureCapacity(int length);

  public abstract int getAt(int position);
}
