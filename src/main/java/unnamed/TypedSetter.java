/*
 * Sets the insets for one type on the wrapped platform builder, first converting both the type id
 * and the insets value to their platform forms.
 */
package unnamed;

public class TypedSetter extends InsetsBuilderBase {
   public TypedSetter(ji7 insets) {
      super(insets);
   }

   public TypedSetter() {
   }

   @Override
   public void applyInsets(int type, InsetsValue insets) {
      InsetsCompatApi.setTypeInsets(this.platformBuilder, InsetsTypes.toPlatformType(type), insets.toPlatform());
   }
}
