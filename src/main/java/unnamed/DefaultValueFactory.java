/*
 * Supplies a default value chosen by kind each time invoke runs. Many kinds return the shared
 * h77.a instance, and others return a state from HtmlUtils.createState that starts at false or an
 * empty string. A few return a fixed value or a newly built object, and unknown kinds fall back to
 * h77.a.
 */
package unnamed;

import java.util.UUID;

public final class DefaultValueFactory implements se2 {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        h77 unit = h77.a;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return unit;
            case 4:
                return HtmlUtils.createState(Boolean.FALSE);
            case 5:
                return unit;
            case 6:
                return HtmlUtils.createState(Boolean.FALSE);
            case 7:
                return HtmlUtils.createState("");
            case 8:
                // Returned as a boxed Integer 3; this is the only numeric default.
                return 3;
            case 9:
                return HtmlUtils.createState(Boolean.FALSE);
            case 10:
                return HtmlUtils.createState("");
            case 11:
                return HtmlUtils.createState(Boolean.FALSE);
            case 12:
                return HtmlUtils.createState(Boolean.FALSE);
            case 13:
                return HtmlUtils.createState(Boolean.FALSE);
            case 14:
                return HtmlUtils.createState(Boolean.FALSE);
            case 15:
                return HtmlUtils.createState(Boolean.FALSE);
            case 16:
                return HtmlUtils.createState(Boolean.FALSE);
            case 17:
                return HtmlUtils.createState(Boolean.FALSE);
            case 18:
            case 19:
            case 20:
                return unit;
            case 21:
                return Boolean.FALSE;
            case 22:
                return CanvasFlags.a;
            case 23:
                // Kinds 23 and 26 build a new object on every call, so two invocations never share
                // the same UUID or aw5.
                return UUID.randomUUID();
            case 24:
                return HtmlUtils.createState(Boolean.FALSE);
            case 25:
                return unit;
            case 26:
                return new aw5();
            case 27: {
                // Registers AnalyticsEvent(17) under the key that TypeRegistryHolder.a.b gives for
                // zv5, then returns the registry converted to an array. A new registry is built on
                // each call.
                InitializerRegistry initializerRegistry = new InitializerRegistry(1);
                AnalyticsEvent initializer = new AnalyticsEvent(17);
                initializerRegistry.register(TypeRegistryHolder.a.b(zv5.class), initializer);
                return initializerRegistry.toInitializerArray();
            }
            default:
                return unit;
        }
    }
}
