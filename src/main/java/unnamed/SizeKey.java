/*
 * Immutable holder of a namespace, a height and a key function; it does not override equals, so
 * instances compare by identity.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SizeKey
{
  public final int height;
  public final Function1 key;
  public final int namespace;
  
  public SizeKey(int namespace, int height, Function1 key)
  {
    this.namespace = namespace;
    this.height = height;
    this.key = key;
  }
}
