/*
 * A one-argument function object that refers to ScopeProvider.twelveHourDateTimeFormat; invoking
 * it casts the argument to Date and returns that method's string. TWELVE_HOUR_REFERENCE is the
 * shared instance carrying the method's name and signature.
 */
package unnamed;

import java.util.Date;

public final class TwelveHourFormatRef extends ag2 implements ve2 {
    public static final TwelveHourFormatRef TWELVE_HOUR_REFERENCE = new TwelveHourFormatRef(1, ScopeProvider.class, "twelveHourDateTimeFormat", "twelveHourDateTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1);

    public TwelveHourFormatRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object date) {
        return ScopeProvider.twelveHourDateTimeFormat((Date) date);
    }
}
