/*
 * Shared TextStyle constants built from FontStyle values. The TITLE_MEDIUM and LABEL_MEDIUM styles
 * are constructed in static blocks but kept in no field.
 */
package unnamed;

public abstract class TextStyles {
    public static final TextStyle bodyLarge = new TextStyle(FontStyle.BODY_LARGE);
    public static final TextStyle bodyMedium = new TextStyle(FontStyle.BODY_MEDIUM);
    public static final TextStyle titleLarge = new TextStyle(FontStyle.TITLE_LARGE);

    static {
        new TextStyle(FontStyle.TITLE_MEDIUM);
    }

    public static final TextStyle labelLarge = new TextStyle(FontStyle.LABEL_LARGE);
    public static final TextStyle labelSmall = new TextStyle(FontStyle.LABEL_SMALL);

    static {
        new TextStyle(FontStyle.LABEL_MEDIUM);
    }
}
