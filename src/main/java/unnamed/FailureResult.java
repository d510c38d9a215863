/*
 * Carries a failure message for a maintenance action, with equality and hash based on the message
 * alone. A null message makes `equals` and `hashCode` throw `NullPointerException`.
 */
package unnamed;

public final class FailureResult implements MaintenanceActionResult {
   public final String message;

   public FailureResult(String message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FailureResult)) {
         return false;
      } else {
         return this.message.equals(((FailureResult) other).message);
      }
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return "Failure(message=" + this.message + ")";
   }
}
