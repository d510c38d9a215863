/*
 * An IOException carrying a message together with its underlying cause.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIoException extends IOException {
   public WrappedIoException(String message, Throwable cause) {
      super(message, cause);
   }
}
