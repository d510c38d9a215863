/*
 * Immutable failure result carrying a message, whose equality and hash come from the message
 * alone, so two instances with equal text are equal.
 */
package unnamed;

public final class FailureResult2 implements ResultType {
  public final String message;

  public FailureResult2(String message) {
    super();
    this.message = message;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof FailureResult2) {
      FailureResult2 derived = (FailureResult2) other;
      if (this.message.equals(derived.message)) {
        return true;
      }
    }

    return false;
  }

  /**
   * message must be non-null, since both equals and hashCode call methods on it.
   */
  @Override
  public final int hashCode() {
    return this.message.hashCode();
  }

  @Override
  public final String toString() {
    return TextJoiner.join("Failure(message=", this.message, ")");
  }
}
