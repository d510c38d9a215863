/*
 * Converts Locale values to and from JSON strings: reading splits the string on underscores into
 * language, country and variant, and writing emits Locale.toString() or a JSON null.
 */
package unnamed;

import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends TypeAdapterBase {

    @Override
    public final Object read(JsonReader2 input) {
        // token 9 marks a JSON null
        if (input.peek() == 9) {
            input.nextNull();
            return null;
        }
        String localeStr = input.nextString();
        // For example en_US gives language en and country US with no variant, so the two-argument
        // Locale constructor is used; tokens past the third are ignored.
        StringTokenizer st = new StringTokenizer(localeStr, "_");
        String language = st.hasMoreElements() ? st.nextToken() : null;
        String country = st.hasMoreElements() ? st.nextToken() : null;
        String variant = st.hasMoreElements() ? st.nextToken() : null;
        if (country == null && variant == null) {
            return new Locale(language);
        }
        if (variant == null) {
            return new Locale(language, country);
        }
        return new Locale(language, country, variant);
    }

    @Override
    public final void write(j93 out, Object value) {
        Locale locale = (Locale) value;
        out.T(locale == null ? null : locale.toString());
    }
}
