/*
 * Wraps a single Android Bundle of extras in a final field.
 */
package unnamed;

import android.os.Bundle;

public final class ExtrasHolder {
   public final Bundle extras;

   public ExtrasHolder(Bundle extras) {
      this.extras = extras;
   }
}
