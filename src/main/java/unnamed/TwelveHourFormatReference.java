/*
 * Function1 wrapper around CoroutineUtils.twelveHourTimeFormat, exposed as the shared
 * TWELVE_HOUR_FORMAT instance so the formatter can be passed around as a value.
 */
package unnamed;

import java.util.Date;

public final class TwelveHourFormatReference
extends FunctionReference
implements Function1 {
    public static final TwelveHourFormatReference TWELVE_HOUR_FORMAT = new TwelveHourFormatReference(1, CoroutineUtils.class, "twelveHourTimeFormat", "twelveHourTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1);

    public TwelveHourFormatReference(int n, Class class_, String string, String string2, int n2) {
        super(n, class_, string, string2, n2);
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast to Date, so any other type throws ClassCastException.
        return CoroutineUtils.twelveHourTimeFormat((Date)object);
    }
}
