/*
 * Pairs a SharedPreferences instance with a set of keys; getClass() null-checks only the prefs
 * argument.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsSnapshot {
   public final SharedPreferences prefs;
   public final Set keys;

   public PrefsSnapshot(SharedPreferences prefs, Set keys) {
      prefs.getClass();
      this.prefs = prefs;
      this.keys = keys;
   }
}
