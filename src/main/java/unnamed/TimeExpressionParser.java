/*
 * Turns short English time phrases into target dates or minute counts. normalize lower-cases the
 * text, turns hyphens and whitespace runs into single spaces, and rewrites half- and quarter-hour
 * phrases and number words into digits, so the parsers need only the numeric durationPattern.
 * parseDate adds the first duration found to a base date, or else tries fixed formats on the raw
 * text. parseMinutes converts the duration to minutes and keeps it only within 1 to 1440. All
 * patterns and the word table are static and built once at class load.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TimeExpressionParser {
    public static final List<String> dateFormats;
    public static final Regex durationPattern;
    public static final Regex halfHourPattern;
    public static final Regex hourAndHalfPattern;
    public static final Regex hoursAndHalfPattern;
    public static final Regex quarterHourPattern;
    /**
     * Needs exactly one space between tens and units, which normalize provides after hyphens
     * become spaces: "twenty-one" becomes "twenty one" and then "21".
     */
    public static final Regex compoundNumberPattern = new Regex("\\b(twenty|thirty|forty|fifty|sixty|seventy|eighty|ninety) (one|two|three|four|five|six|seven|eight|nine)\\b");

    /**
     * Besides plain numbers, "a", "an", "couple", "few" and "dozen" map to counts; e.g. "a few
     * minutes" ends up as "a 3 minutes", which durationPattern reads as 3.
     */
    public static final Map<String, Integer> numberWords = MapsKt.mapOf(new Pair[]{new Pair("zero", 0), new Pair("one", 1), new Pair("two", 2), new Pair("three", 3), new Pair("four", 4), new Pair("five", 5), new Pair("six", 6), new Pair("seven", 7), new Pair("eight", 8), new Pair("nine", 9), new Pair("ten", 10), new Pair("eleven", 11), new Pair("twelve", 12), new Pair("thirteen", 13), new Pair("fourteen", 14), new Pair("fifteen", 15), new Pair("sixteen", 16), new Pair("seventeen", 17), new Pair("eighteen", 18), new Pair("nineteen", 19), new Pair("twenty", 20), new Pair("thirty", 30), new Pair("forty", 40), new Pair("fifty", 50), new Pair("sixty", 60), new Pair("seventy", 70), new Pair("eighty", 80), new Pair("ninety", 90), new Pair("a", 1), new Pair("an", 1), new Pair("couple", 2), new Pair("few", 3), new Pair("dozen", 12)});

    /**
     * Built from numberWords, so it must stay below that field to see it initialized. The
     * lookahead requires a unit right after the spaces, so "five minutes" becomes "5 minutes"
     * while "five and" is left alone.
     */
    public static final Regex numberWordPattern = new Regex("\\b(" + CollectionsKt.joinToString(numberWords.keySet(), "|", "", "", -1, "...", null) + ")\\s+(?=(?:minute|min|hour|hr|day))");

    static {
        hourAndHalfPattern = new Regex("\\b(?:an?\\s+)?hour\\s+and\\s+(?:a\\s+)?half\\b");
        halfHourPattern = new Regex("\\bhalf\\s+(?:an?\\s+)?hour\\b");
        quarterHourPattern = new Regex("\\bquarter\\s+(?:of\\s+)?(?:an?\\s+)?hour\\b");
        hoursAndHalfPattern = new Regex("\\b(\\d{1,3})\\s+and\\s+(?:a\\s+)?half\\s+hours?\\b");
        // Unanchored and with no word boundary, so find returns the first 1 to 4 digit run
        // followed by a unit anywhere; e.g. "in 45 mins" yields 45 and "mins".
        durationPattern = new Regex("(\\d{1,4})\\s*(minutes?|mins?|hours?|hrs?|days?)");
        dateFormats = CollectionsKt.listOf(new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm", "dd-MM-yyyy HH:mm"});
    }

    // Lower-cases the text and rewrites spoken durations into numeric "<n> <unit>" form
    public static final String normalize(String text) {
        String lowerCase = text.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String dehyphenated = lowerCase.replace('-', ' ');
        dehyphenated.getClass();
        // The patterns below use literal single spaces, so whitespace runs are collapsed first.
        Pattern whitespace = Pattern.compile("\\s+");
        whitespace.getClass();
        String collapsed = whitespace.matcher(dehyphenated).replaceAll(" ");
        collapsed.getClass();
        String trimmed = StringsKt.trim((CharSequence) collapsed).toString();
        // Turns the hour count into minutes plus thirty, e.g. "2 and a half hours" gives 2 * 60 +
        // 30 = "150 minutes".
        Function1<MatchResult, CharSequence> hoursAndHalfMinutes = match -> {
            int min = 1;
            Integer m = StringsKt.toIntOrNull(match.getGroupValues().get(1));
            if (m != null) {
                min = m.intValue();
            }
            return ((min * 60) + 30) + " minutes";
        };
        String hoursAndHalfReplaced = hoursAndHalfPattern.replace(trimmed, hoursAndHalfMinutes);
        // E.g. "An hour-and-a-half" is "an hour and a half" by now and is replaced whole by "90
        // minutes".
        String hourAndHalfReplaced = hourAndHalfPattern.replace(hoursAndHalfReplaced, "90 minutes");
        String halfHourReplaced = halfHourPattern.replace(hourAndHalfReplaced, "30 minutes");
        // Dropping "of" turns "couple of hours" into "couple hours". The number-word step can then
        // make it "2 hours", since it needs the unit right after the word.
        String coupleReplaced = StringsKt.replace(quarterHourPattern.replace(halfHourReplaced, "15 minutes"), "couple of", "couple", false);
        // Words missing from numberWords count as 0. The two values are added, e.g. 20 and 1 give
        // "21".
        Function1<MatchResult, CharSequence> compoundValue = match -> {
            Integer tens = numberWords.get(match.getGroupValues().get(1));
            Integer units = numberWords.get(match.getGroupValues().get(2));
            return String.valueOf((tens != null ? tens.intValue() : 0) + (units != null ? units.intValue() : 0));
        };
        // Compounds go first; otherwise "twenty one minutes" would become "twenty 1 minutes" and
        // read as 1.
        String compoundReplaced = compoundNumberPattern.replace(coupleReplaced, compoundValue);
        // The pattern matches only table keys, so this lookup always finds a value; e.g. "five
        // hours" becomes "5 hours".
        Function1<MatchResult, CharSequence> numberValue = match -> numberWords.get(match.getGroupValues().get(1)) + " ";
        return numberWordPattern.replace(compoundReplaced, numberValue);
    }

    /**
     * Returns the current time for the exact phrase "now". Otherwise it returns the base date
     * moved by the first duration found, else the first fixed-format parse of the trimmed raw
     * text, else null.
     */
    public static final Date parseDate(String text, Date date) {
        Object parsed;
        Date result;
        String normalized = normalize(text);
        if (normalized.equals("now")) {
            return new Date();
        }
        MatchResult match = durationPattern.find(normalized, 0);
        if (match != null) {
            Integer amount = StringsKt.toIntOrNull(match.getGroupValues().get(1));
            if (amount != null) {
                int count = amount.intValue();
                String unit = match.getGroupValues().get(2);
                // A "day" unit adds days, any unit starting with "h" adds hours, and the rest add
                // minutes; e.g. "in 2 hrs" from a 10:00 base gives 12:00.
                int field = StringsKt.startsWith(unit, "day", false) ? Calendar.DATE : StringsKt.startsWith(unit, "h", false) ? Calendar.HOUR_OF_DAY : Calendar.MINUTE;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(field, count);
                return calendar.getTime();
            }
        }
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
                // leading match, so the format with seconds is tried before the one without.
                parsed = simpleDateFormat.parse(StringsKt.trim((CharSequence) text).toString());
            } catch (Throwable error) {
                // A parse failure becomes a failure result, which counts as no match, and the next
                // format is tried.
                parsed = ResultKt.createFailure(error);
            }
            Date candidate = (Date) (parsed instanceof Result.Failure ? null : parsed);
            if (candidate != null) {
                result = candidate;
                break;
            }
        }
        return result;
    }

    /**
     * Returns minutes for the first duration found, else for a bare number or a lone number word,
     * accepting only 1 to 1440; anything else gives null.
     */
    public static final Integer parseMinutes(String text) {
        String normalized = normalize(text);
        MatchResult match = durationPattern.find(normalized, 0);
        if (match != null) {
            Integer amount = StringsKt.toIntOrNull(match.getGroupValues().get(1));
            if (amount != null) {
                int durationMinutes = amount.intValue();
                String unit = match.getGroupValues().get(2);
                // E.g. "3 hours" gives 180, "1 day" gives exactly 1440, and "2 days" gives 2880,
                // which is rejected without trying the fallback.
                if (StringsKt.startsWith(unit, "day", false)) {
                    durationMinutes *= 1440;
                } else if (StringsKt.startsWith(unit, "h", false)) {
                    durationMinutes *= 60;
                }
                if (1 <= durationMinutes && durationMinutes < 1441) {
                    return Integer.valueOf(durationMinutes);
                }
                return null;
            }
        }
        MatchResult numberMatch = new Regex("\\d{1,4}").find(normalized, 0);
        Integer minutes = numberMatch != null ? StringsKt.toIntOrNull(numberMatch.getValue()) : null;
        if (minutes == null) {
            minutes = numberWords.get(normalized);
        }
        if (minutes == null || 1 > minutes.intValue() || minutes.intValue() >= 1441) {
            return null;
        }
        return minutes;
    }
}
