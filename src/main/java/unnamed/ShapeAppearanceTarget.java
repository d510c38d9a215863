package unnamed;

/**
 * Implemented by components that accept a shape appearance model.
 */
public interface ShapeAppearanceTarget {
  /**
   * Sets a shape appearance model to this component.
   *
   * @param shapeAppearance the shape appearance model to apply to this component.
   */
  void setShapeAppearanceModel(ShapeAppearanceSpec shapeAppearance);
}
