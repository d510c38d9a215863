/*
 * A singleton function reference of arity 1 to TimeFormats.twelveHourTimeFormat. It lets that
 * formatter be passed wherever a Function1 is expected.
 */
package unnamed;

import java.util.Date;

public final class TwelveHourTimeFormatRef extends FunctionReference implements Function1 {
    public static final TwelveHourTimeFormatRef INSTANCE;

    static {
        INSTANCE = new TwelveHourTimeFormatRef(1, TimeFormats.class, "twelveHourTimeFormat", "twelveHourTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1);
    }

    public TwelveHourTimeFormatRef(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument is cast to Date, so any other type throws ClassCastException; the
        // formatter's string is returned.
        return TimeFormats.twelveHourTimeFormat((Date)o);
    }
}
