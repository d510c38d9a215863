/*
 * Singleton function reference that turns a Date into a string through
 * IphoneUiModifier.twelveHourTimeFormat. The constructor arguments describe that target: arity 1,
 * owner class, method name and JVM signature.
 */
package unnamed;

import java.util.Date;

public final class TwelveHourTimeFormatter extends FunctionReferenceBase implements OneArgFunction {
    public static final TwelveHourTimeFormatter INSTANCE = new TwelveHourTimeFormatter(1, IphoneUiModifier.class, "twelveHourTimeFormat", "twelveHourTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Date throws ClassCastException before the formatter is called.
        return IphoneUiModifier.twelveHourTimeFormat((Date) obj);
    }

    public TwelveHourTimeFormatter(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
