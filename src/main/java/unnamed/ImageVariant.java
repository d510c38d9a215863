/*
 * Lists five image variants, STAMP through MEDIUM, in declaration order.
 */
package unnamed;

public enum ImageVariant {
  STAMP, THUMB, ORIGINAL, NORMAL, MEDIUM;
}
