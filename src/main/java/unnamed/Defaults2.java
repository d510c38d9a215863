/*
 * Holds a shared DialogHolder built with 21 as DEFAULT_LIMIT.
 */
package unnamed;

public abstract class Defaults2 {
  public static final DialogHolder DEFAULT_LIMIT = new DialogHolder(21);
}
