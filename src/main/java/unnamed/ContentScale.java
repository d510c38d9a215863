/*
 * Scaling modes with fixed numbers; UNRECOGNIZED carries -1, outside the others' range.
 */
package unnamed;

public enum ContentScale implements ProtoEnum {
  UNSPECIFIED_CONTENT_SCALE(0),
  FIT(1),
  CROP(2),
  FILL_BOUNDS(3),
  UNRECOGNIZED(-1);

  public final int number;

  ContentScale(int value) {
    this.number = value;
  }
}
