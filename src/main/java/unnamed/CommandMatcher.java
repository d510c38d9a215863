/*
 * Maps free chat text to one of fourteen fixed command entries, either by a bare number that
 * indexes the list or by keyword overlap with each entry's label. stripMarkup removes leading
 * bullets, quote markers and emphasis, trailing emphasis, and surrounding quotes. normalizeInput
 * also drops a "2." list prefix and surrounding periods. extractKeywords turns text into
 * lowercase, stop-word-free, roughly singular words. matchCommand scores every entry, keeps the
 * best only if it reaches 0.6 and beats the best entry with a different id, and hands its label to
 * the provider; otherwise it returns null. tokenize separately splits text into lines and expands
 * lines made only of small numbers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class CommandMatcher {
    /**
     * Order matters: a bare number n selects the entry at index n-1, so "1" picks the first "list"
     * entry and "14" picks feedback. Several entries share the id "list", which the tie rule in
     * matchCommand allows for.
     */
    public static final List<CommandEntry> COMMANDS;
    public static final Regex LEADING_MARKUP;
    public static final Regex TRAILING_MARKUP;
    public static final Regex LIST_NUMBER_PREFIX;
    public static final Regex STEP_NUMBER;
    public static final Regex NUMBER_LIST;
    public static final Regex SEPARATOR;
    public static final Regex NON_WORD;
    public static final Set STOP_WORDS;

    static {
        CommandEntry[] commandEntryArr = new CommandEntry[14];
        commandEntryArr[0] = new CommandEntry("list", "Show ongoing maintenance");
        commandEntryArr[1] = new CommandEntry("list", "Show scheduled maintenance");
        commandEntryArr[2] = new CommandEntry("list", "Show active incidents");
        commandEntryArr[3] = new CommandEntry("list", "List incidents and maintenance from last month");
        commandEntryArr[4] = new CommandEntry("status", "What's the status of the incident?");
        commandEntryArr[5] = new CommandEntry("extend_maintenance", "Extend maintenance by 30 minutes");
        commandEntryArr[6] = new CommandEntry("create_maintenance", "Create a maintenance");
        commandEntryArr[7] = new CommandEntry("create_incident", "Create an incident");
        commandEntryArr[8] = new CommandEntry("mark_maintenance", "Mark an incident as maintenance");
        commandEntryArr[9] = new CommandEntry("resolve_incident", "Resolve an active incident");
        commandEntryArr[10] = new CommandEntry("postmortem", "Generate a postmortem report");
        commandEntryArr[11] = new CommandEntry("shortcut", "Add a shortcut for an incident");
        commandEntryArr[12] = new CommandEntry("theme", "Switch to dark mode");
        commandEntryArr[13] = new CommandEntry("feedback", "Send feedback about the app");
        COMMANDS = CollectionsKt.listOf(commandEntryArr);
        // Strips leading whitespace, quote markers, emphasis, heading signs, bullets and dashes,
        // e.g. "> * 3" becomes "3".
        LEADING_MARKUP = new Regex("^[\\s>*_`#\u2022+\\-\u2013\u2014]+");
        TRAILING_MARKUP = new Regex("[\\s*_`]+$");
        LIST_NUMBER_PREFIX = new Regex("^\\d+[.)]\\s*");
        // One or two digits with an optional ".", ")" or ":"; used with matchEntire, so "12)"
        // matches but "123" does not.
        STEP_NUMBER = new Regex("(\\d{1,2})[.):]?");
        // Matches a whole line of two or more one- or two-digit numbers separated by whitespace
        // with an optional comma or semicolon, e.g. "1, 2; 3".
        NUMBER_LIST = new Regex("\\d{1,2}[.)]?([,;]?\\s+\\d{1,2}[.)]?)+");
        // Splits such a line into its numbers, e.g. "1, 2; 3" into "1", "2" and "3".
        SEPARATOR = new Regex("[,;]?\\s+");
        NON_WORD = new Regex("\\W+");
        // Filler words dropped before scoring so they add no overlap; "i" is already removed by
        // the length check in extractKeywords.
        STOP_WORDS = ArraysKt.toSet(new String[]{"a", "an", "the", "to", "of", "for", "in", "on", "at", "is", "are", "am", "be", "it", "that", "this", "my", "me", "please", "and", "or", "with", "as", "by", "from", "reply", "can", "could", "would", "you", "i"});
    }

    /**
     * Unescapes the text and returns one token per line; a line that, once trimmed, is only a
     * number list becomes one token per number. Other lines are kept untrimmed, and empty input
     * yields one empty token.
     */
    public static ArrayList<String> tokenize(String text) {
        Iterable<String> iterableLines = StringsKt.lines(ChatTextSanitizer.unescape(text));
        ArrayList tokens = new ArrayList();
        for (String line : iterableLines) {
            String trimmed = StringsKt.trim((CharSequence) line).toString();
            CollectionsKt.addAll(tokens, NUMBER_LIST.matches(trimmed) ? SEPARATOR.split(trimmed, 0) : CollectionsKt.listOf(line));
        }
        return tokens;
    }

    /**
     * For example, "**2. Create an incident.**" loses its "**" in stripMarkup, then "2. " here,
     * then the final period, giving "Create an incident".
     */
    public static String normalizeInput(String text) {
        String stripped = stripMarkup(text);
        CharSequence trimmed = StringsKt.trim((CharSequence) StringsKt.trim(StringsKt.trim((CharSequence) LIST_NUMBER_PREFIX.replace(stripped, ""))
                        .toString(), new char[]{'\"', '\'', '.', '\u201c',
                '\u201d'}));
        return trimmed.toString();
    }

    public static CommandResult matchCommand(Function1<String, String> botNameProvider, String input) {
        // getClass throws NullPointerException for a null argument, so both parameters must be
        // non-null.
        input.getClass();
        botNameProvider.getClass();
        String stripped = stripMarkup(input);
        CommandEntry commandEntry;

        // Input that is only markup, e.g. "**", strips to empty and matches nothing.
        if (stripped.length() != 0) {
            // A number selects an entry only when it is the whole input; any other text, such as
            // "Extend by 30 minutes", goes to keyword matching.
            MatchResult matchResultStep = STEP_NUMBER.matchEntire(stripped);
            List list = COMMANDS;
            if (matchResultStep != null) {
                List<String> elements = matchResultStep.getGroupValues();
                String value = elements.get(1);
                // Out-of-range numbers such as "0" or "15" give index -1 or 14, where getOrNull
                // returns null, so nothing is chosen.
                commandEntry = (CommandEntry) CollectionsKt.getOrNull(list, Integer.parseInt(value) - 1);
            } else {
                // Keywords become a set, so repeating a word does not raise the score.
                Set keywords = CollectionsKt.toSet(extractKeywords(normalizeInput(input)));
                // Input made only of stop words or single letters, e.g. "Can you?", has no
                // keywords and matches nothing.
                if (!keywords.isEmpty()) {
                    // score each command by the share of keywords it has in common with the input
                    ArrayList scored = new ArrayList(list.size());
                    Iterator it = list.iterator();
                    double score;
                    while (true) {
                        boolean hasNext = it.hasNext();
                        score = 0.0d;
                        if (!hasNext) {
                            break;
                        }
                        CommandEntry candidate = (CommandEntry) it.next();
                        Set candidateKeywords = CollectionsKt.toSet(extractKeywords(candidate.label));
                        // A label with no keywords keeps the score of 0.0 set at the top of the
                        // loop.
                        if (!keywords.isEmpty() && !candidateKeywords.isEmpty()) {
                            Iterable iterable = (Iterable) keywords;
                            boolean isCollection = iterable instanceof Collection;
                            int sharedCount = 0;
                            if (!isCollection || !((Collection) iterable).isEmpty()) {
                                for (Object keyword : iterable) {
                                    if (candidateKeywords.contains((String) keyword) && ++sharedCount < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            double shared = sharedCount;
                            // The score is the smaller of the two coverage ratios, so both sides
                            // must overlap well. "Show maintenance" gives {show, maintenance}.
                            // Against "Show ongoing maintenance" it scores min(2/2, 2/3) = 0.667,
                            // and against "Create a maintenance" it scores min(1/2, 1/2) = 0.5.
                            score = Math.min(shared / keywords.size(), shared / candidateKeywords.size());
                        }
                        scored.add(new Pair(candidate, Double.valueOf(score)));
                    }
                                        // Highest score first; the sort is stable, so equal scores keep the list order.
                    List ranked = CollectionsKt.sortedWith(scored, (a, b) -> Double.compare(((Number) ((Pair) b).getSecond()).doubleValue(), ((Number) ((Pair) a).getSecond()).doubleValue()));
                    Pair best = (Pair) CollectionsKt.firstOrNull(ranked);
                    if (best != null) {
                        commandEntry = (CommandEntry) best.getFirst();
                        double bestScore = ((Number) best.getSecond()).doubleValue();
                        // A best score under 0.6 means no command.
                        if (!(bestScore < 0.6d)) {
                            // the best match must beat the best entry of any other action
                            Iterator rest = CollectionsKt.drop(ranked, 1).iterator();
                            Object next;
                            do {
                                if (!rest.hasNext()) {
                                    next = null;
                                    break;
                                }
                                next = rest.next();
                            } while (((CommandEntry) ((Pair) next).getFirst()).id.equals(commandEntry.id));
                            Pair runnerUp = (Pair) next;
                            // With no entry of another id, score still holds the 0.0 left by the
                            // final loop pass, so a best of at least 0.6 wins.
                            double runnerUpScore = runnerUp != null ? ((Number) runnerUp.getSecond()).doubleValue() : score;
                            // A tie with a different action yields no command rather than an
                            // arbitrary pick.
                            if (!(bestScore > runnerUpScore)) {
                                commandEntry = null;
                            }
                        } else {
                            commandEntry = null;
                        }
                    } else {
                        commandEntry = null;
                    }
                } else {
                    commandEntry = null;
                }
            }
        } else {
            commandEntry = null;
        }
        if (commandEntry != null) {
            String description = commandEntry.label;
            // The provider gets the entry's label; a null reply makes the whole match return null.
            String reply = botNameProvider.invoke(description);
            if (reply != null) {
                return new CommandResult(reply, description);
            }
        }
        return null;
    }

    public static String stripMarkup(String text) {
        String withoutLeading = LEADING_MARKUP.replace(text, "");
        // Quote characters are trimmed after whitespace, but periods are not; removing periods is
        // left to normalizeInput.
        CharSequence trimmed = StringsKt.trim((CharSequence) StringsKt.trim(StringsKt.trim((CharSequence) TRAILING_MARKUP.replace(withoutLeading, "")).toString(), new char[]{'\"', '\'', '\u201c', '\u201d'}));
        return trimmed.toString();
    }

    public static ArrayList<String> extractKeywords(String text) {
        // Locale.ROOT keeps lowercasing independent of the device language.
        String lowerCase = text.toLowerCase(Locale.ROOT);
        Iterable pieces = NON_WORD.split(lowerCase, 0);
        ArrayList words = new ArrayList();

        for (Object next : pieces) {
            String piece = (String) next;
            // Splitting on non-word runs can yield empty pieces, e.g. for leading punctuation; the
            // length check drops them along with single letters.
            if (piece.length() > 1 && !STOP_WORDS.contains(piece)) {
                words.add(next);
            }
        }

        // drop a plural "s", but not from words ending in "ss"
        ArrayList stems = new ArrayList(words.size());
        for (Object element : words) {
            String word = (String) element;
            // Both the input and the labels pass through here, so stems match even when odd:
            // "status" becomes "statu" on both sides, while "address" keeps its "ss" and
            // three-letter words like "bus" are kept.
            if (word.length() > 3 && StringsKt.endsWith(word, "s", false) && !StringsKt.endsWith(word, "ss", false)) {
                word = StringsKt.dropLast(word, 1);
            }
            stems.add(word);
        }
        return stems;
    }
}
