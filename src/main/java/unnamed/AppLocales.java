/*
 * Holds a locale list behind a qy3 wrapper. fromLanguageTags turns a comma-separated tag string
 * into a LocaleList, and returns the shared EMPTY instance for null or empty input. Equality
 * defers to the wrapper, while hashCode, toString and isEmpty read its field a.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocales {

    /**
     * Built once in the static block from a zero-length LocaleList, so every null or empty tag
     * string yields this same instance.
     */
    public static final AppLocales EMPTY;
    public final qy3 wrapper;

    static {
        Locale[] locales = new Locale[0];
        LocaleList list = new LocaleList(locales);
        EMPTY = new AppLocales(new qy3(list));
    }

    public AppLocales(qy3 wrapper) {
        this.wrapper = wrapper;
    }

    public static AppLocales fromLanguageTags(String languageTags) {
        if (languageTags == null || languageTags.isEmpty()) {
            return EMPTY;
        } else {
            // Limit -1 keeps trailing empty pieces, so "en,fr," gives three tags and three
            // locales; nothing is dropped or trimmed.
            String[] tags = languageTags.split(",", -1);
            Locale[] localeArray = new Locale[tags.length];

            for(int i = 0; i < localeArray.length; ++i) {
                localeArray[i] = Locale.forLanguageTag(tags[i]);
            }

            return new AppLocales(new qy3(new LocaleList(localeArray)));
        }
    }

    public final boolean isEmpty() {
        return this.wrapper.a.isEmpty();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AppLocales locales) {
            return this.wrapper.equals(locales.wrapper);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.wrapper.a.hashCode();
    }

    @Override
    public final String toString() {
        return this.wrapper.a.toString();
    }
}
