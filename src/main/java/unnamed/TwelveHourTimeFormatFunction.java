/*
 * Wraps CoroutineUtils.twelveHourTimeFormat as a one-argument function object. The shared instance
 * casts its argument to Date and returns that method's string, and passes the owner class, name
 * and JVM descriptor up to FunctionRef.
 */
package unnamed;

import java.util.Date;

public final class TwelveHourTimeFormatFunction extends FunctionRef implements Lambda1 {
    public static final TwelveHourTimeFormatFunction twelveHourTimeFormat = new TwelveHourTimeFormatFunction(1, CoroutineUtils.class,
            "twelveHourTimeFormat", "twelveHourTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object obj) {
        return CoroutineUtils.twelveHourTimeFormat((Date) obj);
    }

    public TwelveHourTimeFormatFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
