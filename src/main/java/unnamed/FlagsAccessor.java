/*
 * Gives get and set access to the int flags field of FlagsHolder through the PropertyAccessor
 * interface; INSTANCE is the shared accessor.
 */
package unnamed;

public final class FlagsAccessor extends PropertyAccessor {
   public static final FlagsAccessor INSTANCE = new FlagsAccessor(FlagsHolder.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

   /**
    * Any Number is accepted and narrowed with intValue, so 3.9 is stored as 3.
    */
   @Override
   public final void set(Object receiver, Object value) {
      ((FlagsHolder) receiver).flags = ((Number) value).intValue();
   }

   @Override
   public final Object get(Object receiver) {
      return ((FlagsHolder) receiver).flags;
   }

   public FlagsAccessor(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
