package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TimeExpressionParser {
    public static final List<String> dateFormats;
    public static final ll5 durationPattern;
    public static final ll5 halfHourPattern;
    public static final ll5 hourAndHalfPattern;
    public static final ll5 hoursAndHalfPattern;
    public static final ll5 quarterHourPattern;
    public static final ll5 compoundNumberPattern = new ll5("\\b(twenty|thirty|forty|fifty|sixty|seventy|eighty|ninety) (one|two|three|four|five|six|seven|eight|nine)\\b");

    /**
     * "a", "an", "couple", "few" and "dozen" count as amounts, so "a few hours" becomes "3 hours".
     */
    public static final Map<String, Integer> numberWords = c74.y(new hy4[]{new hy4("zero", 0), new hy4("one", 1), new hy4("two", 2), new hy4("three", 3), new hy4("four", 4), new hy4("five", 5), new hy4("six", 6), new hy4("seven", 7), new hy4("eight", 8), new hy4("nine", 9), new hy4("ten", 10), new hy4("eleven", 11), new hy4("twelve", 12), new hy4("thirteen", 13), new hy4("fourteen", 14), new hy4("fifteen", 15), new hy4("sixteen", 16), new hy4("seventeen", 17), new hy4("eighteen", 18), new hy4("nineteen", 19), new hy4("twenty", 20), new hy4("thirty", 30), new hy4("forty", 40), new hy4("fifty", 50), new hy4("sixty", 60), new hy4("seventy", 70), new hy4("eighty", 80), new hy4("ninety", 90), new hy4("a", 1), new hy4("an", 1), new hy4("couple", 2), new hy4("few", 3), new hy4("dozen", 12)});

    /**
     * Replaces a number word only when whitespace and a unit follow. The lookahead leaves the unit
     * in the text.
     */
    public static final ll5 numberWordPattern = new ll5(StringBuilderUtil.concat("\\b(", mr0.z0(numberWords.keySet(), "|", null, null, null, 62), ")\\s+(?=(?:minute|min|hour|hr|day))"));

    static {
        hourAndHalfPattern = new ll5("\\b(?:an?\\s+)?hour\\s+and\\s+(?:a\\s+)?half\\b");
        halfHourPattern = new ll5("\\bhalf\\s+(?:an?\\s+)?hour\\b");
        quarterHourPattern = new ll5("\\bquarter\\s+(?:of\\s+)?(?:an?\\s+)?hour\\b");
        hoursAndHalfPattern = new ll5("\\b(\\d{1,3})\\s+and\\s+(?:a\\s+)?half\\s+hours?\\b");
        // Takes the first match anywhere in the text. Up to four digits; the unit may follow with
        // no space, as in "90min".
        durationPattern = new ll5("(\\d{1,4})\\s*(minutes?|mins?|hours?|hrs?|days?)");
        dateFormats = q71.L(new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "dd-MM-yyyy HH:mm"});
    }

    // Lower-cases the text and rewrites spoken durations into numeric "<n> <unit>" form
    public static final String normalize(String str) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        // Hyphens turn into spaces first so that "twenty-one" reaches compoundNumberPattern.
        String replace = lowerCase.replace('-', ' ');
        replace.getClass();
        Pattern compile = Pattern.compile("\\s+");
        compile.getClass();
        String replaceAll = compile.matcher(replace).replaceAll(" ");
        replaceAll.getClass();
        String trimmed = th6.A0(replaceAll).toString();
        EnumLabelFunction enumLabelFunction = new EnumLabelFunction(19);
        String hoursAndHalfReplaced = hoursAndHalfPattern.f(enumLabelFunction, trimmed);
        // The half and quarter phrases are rewritten before number words. Otherwise the "an" in
        // "half an hour" would become 1.
        String hourAndHalfReplaced = hourAndHalfPattern.g(hoursAndHalfReplaced, "90 minutes");
        String halfHourReplaced = halfHourPattern.g(hourAndHalfReplaced, "30 minutes");
        // Dropping "of" lets "couple hours" satisfy the unit lookahead.
        String coupleReplaced = ai6.P(quarterHourPattern.g(halfHourReplaced, "15 minutes"), "couple of", "couple");
        EnumLabelFunction enumLabelFunction2 = new EnumLabelFunction(20);
        // Compounds go first. Otherwise "twenty one minutes" would turn "one" into 1 and leave
        // "twenty" behind.
        String compoundReplaced = compoundNumberPattern.f(enumLabelFunction2, coupleReplaced);
        EnumLabelFunction enumLabelFunction3 = new EnumLabelFunction(21);
        return numberWordPattern.f(enumLabelFunction3, compoundReplaced);
    }

    public static final Date parseDate(String str, Date date) {
        Object parsed;
        Date result;
        String normalized = normalize(str);
        // "now" returns the current time and ignores the base date.
        if (o43.u(normalized, "now")) {
            return new Date();
        }
        s74 match = ll5.b(durationPattern, normalized);
        if (match != null) {
            Integer amount = ai6.S((String) ((q74) match.a()).get(1));
            if (amount != null) {
                int intValue = amount.intValue();
                String unit = (String) ((q74) match.a()).get(2);
                // Calendar.DATE, Calendar.HOUR_OF_DAY or Calendar.MINUTE
                int field = ai6.R(unit, "day", false) ? 5 : ai6.R(unit, "h", false) ? 11 : 12;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(field, intValue);
                return calendar.getTime();
            }
        }
        // If there is no usable duration, absolute formats are tried in order. Each format parses
        // strictly in the default locale.
        Iterator<String> it = dateFormats.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            result = null;
            if (!hasNext) {
                return null;
            }
            String next = it.next();
            try {
                DateFormat simpleDateFormat = new SimpleDateFormat(next, Locale.getDefault());
                simpleDateFormat.setLenient(false);
                // Uses the raw trimmed input, not the normalized text. Parsing needs only a
                // leading match, so input with seconds is taken by the first format and the
                // seconds are dropped.
                parsed = simpleDateFormat.parse(th6.A0(str).toString());
            } catch (Throwable error) {
                parsed = new ro5(error);
            }
            Date candidate = (Date) (parsed instanceof ro5 ? null : parsed);
            if (candidate != null) {
                result = candidate;
                break;
            }
        }
        return result;
    }

    /**
     * Returns minutes from 1 to 1440 inclusive, otherwise null. Example: "3 hours" gives 180,
     * while "2 days" gives 2880 and so null.
     */
    public static final Integer parseMinutes(String str) {
        String normalized = normalize(str);
        s74 match = ll5.b(durationPattern, normalized);
        if (match != null) {
            Integer amount = ai6.S((String) ((q74) match.a()).get(1));
            if (amount != null) {
                int intValue = amount.intValue();
                String unit = (String) ((q74) match.a()).get(2);
                if (ai6.R(unit, "day", false)) {
                    intValue *= 1440;
                } else if (ai6.R(unit, "h", false)) {
                    intValue *= 60;
                }
                if (1 <= intValue && intValue < 1441) {
                    return Integer.valueOf(intValue);
                }
                // A duration out of range returns null without trying the fallbacks.
                return null;
            }
        }
        // Fallback: the first run of one to four digits counts as minutes. Failing that, the whole
        // normalized text is looked up as a number word.
        Pattern compile = Pattern.compile("\\d{1,4}");
        compile.getClass();
        Matcher matcher = compile.matcher(normalized);
        matcher.getClass();
        s74 numberMatch = ze3.v(matcher, 0, normalized);
        Integer minutes = numberMatch != null ? ai6.S(numberMatch.c()) : null;
        if (minutes == null) {
            minutes = numberWords.get(normalized);
        }
        if (minutes == null || 1 > minutes.intValue() || minutes.intValue() >= 1441) {
            return null;
        }
        return minutes;
    }
}
