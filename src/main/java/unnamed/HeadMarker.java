package unnamed;

/**
 * Elemento de referencia de cabecera
 * */
public final class HeadMarker extends ModifierNode {
  /**
   * Holds no state, so every instance prints the same text.
   */
  @Override public final String toString() { return "<Head>"; }
}
