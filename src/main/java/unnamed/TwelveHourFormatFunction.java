/*
 * Function reference to ScopeProvider.twelveHourDateTimeFormat with arity 1; invoke casts its
 * argument to Date and returns the formatted string, and INSTANCE is the shared object.
 */
package unnamed;

import java.util.Date;

public final class TwelveHourFormatFunction extends FunctionReference implements Function1 {
   public static final TwelveHourFormatFunction INSTANCE = new TwelveHourFormatFunction(1, ScopeProvider.class, "twelveHourDateTimeFormat",
         "twelveHourDateTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1);

   @Override
   public final Object invoke(Object date) {
      return ScopeProvider.twelveHourDateTimeFormat((Date) date);
   }

   public TwelveHourFormatFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
