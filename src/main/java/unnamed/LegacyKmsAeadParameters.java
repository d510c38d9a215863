/*
 * Value object that pairs a key URI with an ha variant. Two instances are equal when their URIs
 * match by content and their variants are the same constant. The hash mixes in the class together
 * with both fields, so it agrees with that rule.
 */
package unnamed;

import java.util.Objects;

public final class LegacyKmsAeadParameters extends t8 {
   public final String keyUri;
   public final ha variant;

   public LegacyKmsAeadParameters(String keyUri, ha variant) {
      this.keyUri = keyUri;
      this.variant = variant;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isParameters = other instanceof LegacyKmsAeadParameters;
      boolean result = false;
      if (!isParameters) {
         return false;
      } else {
         LegacyKmsAeadParameters parameters = (LegacyKmsAeadParameters)other;
         boolean same = result;
         if (parameters.keyUri.equals(this.keyUri)) {
            same = result;
            if (parameters.variant == this.variant) {
               same = true;
            }
         }

         return same;
      }
   }

   @Override
   public final boolean a() {
      // True for any variant other than ha.i.
      return this.variant != ha.i;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(LegacyKmsAeadParameters.class, this.keyUri, this.variant);
   }

   @Override
   public final String toString() {
      // String.valueOf turns a null variant into the text null instead of throwing.
      String variantName = String.valueOf(this.variant);
      return StringFormat.concat("LegacyKmsAead Parameters (keyUri: ", this.keyUri, ", variant: ", variantName, ")");
   }
}
