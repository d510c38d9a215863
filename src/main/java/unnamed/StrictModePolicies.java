/*
 * Returns the given VmPolicy builder after permitting unsafe intent launches on it.
 */
package unnamed;

public abstract class StrictModePolicies {
   public static android.os.StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(android.os.StrictMode.VmPolicy.Builder builder) {
      return builder.permitUnsafeIntentLaunch();
   }

}
