/*
 * Holds a named list of shapes and a hidden flag; a() builds an m01 from the drawable, the
 * composition layer, this group and the layer, and toString lists the shapes.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements v01 {

  public final String name;

  public final List shapes;

  public final boolean hidden;

  public ShapeGroup(String name, List shapes, boolean hidden) {
    this.name = name;
    this.shapes = shapes;
    this.hidden = hidden;
  }

  @Override
  public f01 a(n14 drawable, z04 layer, w60 compositionLayer) {
    return new m01(drawable, compositionLayer, this, layer);
  }

  @Override
  public String toString() {
    return "ShapeGroup{" + "name='" + name + "' Shapes: " + Arrays.toString(shapes.toArray()) + '}';
  }
}
