/*
 * Exposes `DateFormatting.twelveHourTimeFormat` as a one-argument function object, shared through
 * the static `twelveHourFunction` instance.
 */
package unnamed;

import java.util.Date;

// Function reference to DateFormatting.twelveHourTimeFormat(Date).
public final class TwelveHourTimeFunction extends FunctionReferenceImpl implements Function1 {
   /**
    * Arity 1, owner class, method name and JVM descriptor describe the referenced method to the
    * reflection base class.
    */
   public static final TwelveHourTimeFunction twelveHourFunction = new TwelveHourTimeFunction(1, DateFormatting.class, "twelveHourTimeFormat", "twelveHourTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1);

   @Override
   public final Object invoke(Object date) {
      // A non-`Date` argument throws `ClassCastException`.
      return DateFormatting.twelveHourTimeFormat((Date) date);
   }

   public TwelveHourTimeFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
