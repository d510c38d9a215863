/*
 * Converts each incoming SidecarDisplayFeature through SidecarFeatureConverter and returns the
 * result.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class DisplayFeatureMapper implements ve2 {
   @Override
   public final Object invoke(Object feature) {
      return SidecarFeatureConverter.convert((SidecarDisplayFeature)feature);
   }
}
