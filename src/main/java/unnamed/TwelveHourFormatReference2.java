/*
 * Exposes ScopeProvider.twelveHourDateTimeFormat as a one-argument function over a Date, through a
 * shared instance.
 */
package unnamed;

import java.util.Date;

public final class TwelveHourFormatReference2 extends MemberReference implements Action1 {
    /**
     * The descriptor strings name the referenced method and its Date-to-String signature for
     * MemberReference.
     */
    public static final TwelveHourFormatReference2 twelveHourFormat = new TwelveHourFormatReference2(1, ScopeProvider.class, "twelveHourDateTimeFormat", "twelveHourDateTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1);

    public TwelveHourFormatReference2(int i10, Class cls, String str, String str2, int i11) {
        super(i10, cls, str, str2, i11);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Date, so any other type throws ClassCastException.
        return ScopeProvider.twelveHourDateTimeFormat((Date) obj);
    }
}
