/*
 * Key type whose instances all compare equal and share one hash code; INSTANCE is the shared one.
 */
package unnamed;

public final class UnitKey {
  @Override
  public final boolean equals(Object obj) {
    return obj instanceof UnitKey;
  }
  @Override
  public final int hashCode() {return UnitKey.class.hashCode();}
  public static final UnitKey INSTANCE = new UnitKey();
}
