/*
 * Value object wrapping a product id; equality and hashing use only productId, which must be
 * non-null because both call methods on it.
 */
package unnamed;

public final class ProductData {
  public final Integer productId;

  public ProductData(Integer productId) {
    this.productId = productId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductData) {
      ProductData that = (ProductData) o;
      return productId.equals(that.productId);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Example: productId 0 hashes to 0xf4243, since 0 XOR the constant is the constant itself.
    return productId.hashCode() ^ 0xf4243;
  }

  @Override
  public final String toString() {
    return "ProductData{productId=" + productId + "}";
  }
}
