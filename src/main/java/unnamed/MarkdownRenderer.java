/*
 * Converts a subset of Markdown to HTML. toHtml splits the input into lines and walks them once,
 * recognising tables, rules, headings, bullet and ordered lists and block quotes. Any other line
 * collects into a paragraph that flushParagraph emits. Inline text goes through escapeHtml, which
 * escapes &, < and > and then rewrites links, bold, italic and code spans with the precompiled
 * patterns. spacingStyle gives every block except the first a vertical margin. rewriteHeadingTags
 * separately rewrites opening heading tags in finished HTML.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class MarkdownRenderer {

    public static final Regex bulletPattern;

    public static final Regex boldStarPattern;

    public static final Regex boldUnderscorePattern;

    public static final Regex escapedWhitespacePattern;

    public static final Regex fencedCodePattern;

    public static final Regex headingPattern;

    public static final Regex horizontalRulePattern;

    public static final Regex htmlTagPattern;

    public static final Regex inlineCodePattern;

    public static final Regex italicStarPattern;

    public static final Regex italicUnderscorePattern;

    public static final Regex linkPattern;

    public static final Regex orderedPattern;

    public static final Regex quotePattern;

    public static final Regex tableSeparatorPattern;

    /**
     * The three characters are escaped first, so markup inserted by the later replacements is not
     * escaped again; for example a < b becomes a &lt; b. The replacements then run in a fixed
     * order: links, double-star bold, double-underscore bold, single-marker italics, and backtick
     * code last.
     */
    public static final String escapeHtml(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            if (ch == '&') {
                sb.append("&amp;");
            } else if (ch == '<') {
                sb.append("&lt;");
            } else if (ch != '>') {
                sb.append(ch);
            } else {
                sb.append("&gt;");
            }
        }
        String escaped = sb.toString();
        String withLinks = linkPattern.replace(escaped, new TextLambdas(14));
        String withBoldStar = boldStarPattern.replace(withLinks, new TextLambdas(15));
        String withBoldUnderscore = boldUnderscorePattern.replace(withBoldStar, new TextLambdas(16));
        String withItalicStar = italicStarPattern.replace(withBoldUnderscore, new TextLambdas(17));
        String withItalicUnderscore = italicUnderscorePattern.replace(withItalicStar, new TextLambdas(18));
        return inlineCodePattern.replace(withItalicUnderscore, new TextLambdas(19));
    }

    /**
     * True only for a line that starts and ends with a pipe and holds at least two pipes. A lone |
     * fails, while |a| passes.
     */
    public static final boolean isTableRow(String line) {
        if (StringsKt.startsWith(line, "|", false) && StringsKt.endsWith(line, "|", false)) {
            int pipeCount = 0;
            for (int index = 0; index < line.length(); index++) {
                if (line.charAt(index) == '|') {
                    pipeCount++;
                }
            }
            if (pipeCount >= 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null or blank input returns an empty string. Otherwise the blocks are emitted in line order
     * and the final result is trimmed.
     */
    public static final String toHtml(String markdown) {
        String text = markdown != null ? StringsKt.trim((CharSequence) markdown).toString() : null;
        if (text == null) {
            text = "";
        }
        if (text.length() == 0) {
            return "";
        }
        // Input that already contains HTML tags is passed through unchanged
        if (htmlTagPattern.containsMatchIn(text)) {
            return text;
        }
        // Runs of backslashes before n, r or t are replaced through TextLambdas(13). Escaped
        // double and single quotes then lose their backslash, so \" becomes ".
        if (StringsKt.contains(text, '\\', false)) {
            text = StringsKt.replace(StringsKt.replace(escapedWhitespacePattern.replace(text, new TextLambdas(13)), "\\\"", "\"", false), "\\'", "'", false);
        }
        String trimmedText = StringsKt.trim((CharSequence) text).toString();
        // The pattern is anchored to the whole trimmed text, so only input that is entirely one
        // fenced block is unwrapped to its inner lines. The fence may carry an optional language
        // word. A fence in the middle of other text stays as it is.
        MatchResult fencedMatch = fencedCodePattern.find(trimmedText, 0);
        if (fencedMatch != null) {
            String fencedBody = fencedMatch.getGroupValues().get(1);
            if (fencedBody != null) {
                text = fencedBody;
            }
        }
        String body = StringsKt.trim((CharSequence) text).toString();
        // Unwrapping an empty fence can leave nothing, and that case returns an empty string here.
        if (body.length() == 0) {
            return "";
        }
        // CRLF and lone CR are both normalised to LF before splitting, so every line-ending style
        // yields the same lines.
        List lines = StringsKt.split(StringsKt.replace(StringsKt.replace(body, "\r\n", "\n", false), "\r", "\n", false), new String[]{"\n"}, false, 0);
        StringBuilder sb = new StringBuilder();
        ArrayList<String> paragraph = new ArrayList<>();
        int i = 0;
        while (i < lines.size()) {
            String line = StringsKt.trim((CharSequence) (String) lines.get(i)).toString();
            // Taken from the output written so far; it stays empty while nothing has been emitted
            // yet.
            String tableStyle = spacingStyle(10, sb);
            String trimmed = StringsKt.trim((CharSequence) (String) lines.get(i)).toString();
            Pair table;
            tableBlock: {
                // Table detection runs on every line and produces one of three results. It is null
                // when the line does not start a table. It is an HTML and end-index pair when the
                // table renders. It is an empty string with the end index when no body cell has
                // text.
                if (!StringsKt.contains(trimmed, '|', false)) {
                    table = null;
                } else {
                    String nextLine = (String) CollectionsKt.getOrNull(lines, i + 1);
                    String nextTrimmed;
                    if (nextLine != null) {
                        nextTrimmed = StringsKt.trim((CharSequence) nextLine).toString();
                    } else {
                        nextTrimmed = null;
                    }
                    if (nextTrimmed == null) {
                        nextTrimmed = "";
                    }
                    boolean nextHasPipe = StringsKt.contains(nextTrimmed, '|', false);
                    // A header needs the next line to be a separator such as |---|:--:|. Without
                    // one, both this line and the next must be full pipe-bounded rows.
                    boolean hasHeader = nextHasPipe && tableSeparatorPattern.matches(nextTrimmed);
                    if (hasHeader || isTableRow(trimmed) && isTableRow(nextTrimmed)) {
                        ArrayList rows = CollectionsKt.arrayListOf(new List[]{splitTableRow(trimmed)});
                        int end;
                        // With a header, scanning starts after the separator. It stops at the
                        // first blank line or line without a pipe, leaving end at that line. Later
                        // separator lines are dropped rather than rendered.
                        for (end = (hasHeader ? 2 : 1) + i; end < lines.size(); end++) {
                            String row = StringsKt.trim((CharSequence) (String) lines.get(end)).toString();
                            if (row.length() == 0 || !StringsKt.contains(row, '|', false)) {
                                break;
                            }
                            if (!StringsKt.contains(row, '|', false) || !tableSeparatorPattern.matches(row)) {
                                rows.add(splitTableRow(row));
                            }
                        }
                        List bodyRows;
                        // The header row is left out only of the non-blank check below; it is
                        // still rendered.
                        if (hasHeader) {
                            bodyRows = CollectionsKt.drop(rows, 1);
                        } else {
                            bodyRows = rows;
                        }
                        if (!bodyRows.isEmpty()) {
                            rowLoop: for (List cells : (List<List>) bodyRows) {
                                if (cells != null && cells.isEmpty()) {
                                    continue;
                                }
                                Iterator cellIterator = cells.iterator();
                                do {
                                    if (!cellIterator.hasNext()) {
                                        continue rowLoop;
                                    }
                                } while (StringsKt.isBlank((String) cellIterator.next()));
                                // At least one row has a non-blank cell, so the table is rendered
                                Iterator rowIterator = rows.iterator();
                                if (rowIterator.hasNext()) {
                                    // The column count is the length of the longest row, and
                                    // shorter rows are padded. For example, rows of 2 and 3 cells
                                    // give 3 columns, and the short row's third cell renders as
                                    // &nbsp;.
                                    int columns = ((List) rowIterator.next()).size();
                                    while (rowIterator.hasNext()) {
                                        int rowSize = ((List) rowIterator.next()).size();
                                        if (columns < rowSize) {
                                            columns = rowSize;
                                        }
                                    }
                                    StringBuilder tableHtml = new StringBuilder("<table").append(tableStyle).append(">\n<tbody>\n");
                                    int rowIndex = 0;
                                    for (Object rowObject : rows) {
                                        int nextRowIndex = rowIndex + 1;
                                        if (rowIndex < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        List rowCells = (List) rowObject;
                                        tableHtml.append("<tr>");
                                        for (int column = 0; column < columns; column++) {
                                            String cell = (String) CollectionsKt.getOrNull(rowCells, column);
                                            String cellText;
                                            if (cell != null) {
                                                cellText = StringsKt.trim((CharSequence) cell).toString();
                                            } else {
                                                cellText = null;
                                            }
                                            if (cellText == null) {
                                                cellText = "";
                                            }
                                            String cellHtml = escapeHtml(cellText);
                                            // Cells get the same escaping and inline markup as
                                            // other text, and a blank cell becomes &nbsp;.
                                            if (StringsKt.isBlank(cellHtml)) {
                                                cellHtml = "&nbsp;";
                                            }
                                            // Only row 0, and only when there is a header, is
                                            // bolded. Header cells stay td elements wrapped in
                                            // strong.
                                            if (rowIndex == 0 && hasHeader) {
                                                tableHtml.append("<td><strong>");
                                                tableHtml.append(cellHtml);
                                                tableHtml.append("</strong></td>");
                                            } else {
                                                tableHtml.append("<td>");
                                                tableHtml.append(cellHtml);
                                                tableHtml.append("</td>");
                                            }
                                        }
                                        tableHtml.append("</tr>\n");
                                        rowIndex = nextRowIndex;
                                    }
                                    String html = tableHtml.append("</tbody>\n</table>\n").toString();
                                    table = new Pair(html, Integer.valueOf(end));
                                    break tableBlock;
                                }
                                throw new NoSuchElementException();
                            }
                        }
                        // A header-only table, or one whose body cells are all blank, consumes its
                        // lines and emits nothing. For example, | a | followed by |---| produces
                        // no output.
                        table = new Pair("", Integer.valueOf(end));
                    } else {
                        table = null;
                    }
                }
            }
            // A blank line ends the current paragraph. The table result is always null for such a
            // line, since it has no pipe.
            if (line.length() == 0) {
                flushParagraph(paragraph, sb);
            } else {
                if (table != null) {
                    flushParagraph(paragraph, sb);
                    sb.append((String) table.getFirst());
                    // Jumping to end skips the table lines, and continue avoids the increment at
                    // the bottom of the loop.
                    i = ((Number) table.getSecond()).intValue();
                    continue;
                }
                if (horizontalRulePattern.matches(line)) {
                    // Every block type flushes the pending paragraph first, so paragraph text
                    // stays ahead of the block in the output.
                    flushParagraph(paragraph, sb);
                    sb.append("<hr>\n");
                } else {
                    if (!headingPattern.matches(line)) {
                        if (bulletPattern.matches(line)) {
                            flushParagraph(paragraph, sb);
                            String listStyle = spacingStyle(8, sb);
                            sb.append("<ul");
                            sb.append(listStyle);
                            sb.append(">\n");
                            // The list consumes consecutive item lines and stops at the first line
                            // that is not an item, including a blank one. i is left on that line,
                            // and continue skips the bottom increment so the line is examined
                            // next.
                            for (; i < lines.size(); i++) {
                                MatchResult itemMatch = bulletPattern.find(StringsKt.trim((CharSequence) (String) lines.get(i)).toString(), 0);
                                if (itemMatch == null) {
                                    break;
                                }
                                sb.append("<li>");
                                sb.append(escapeHtml(StringsKt.trim((CharSequence) (String) itemMatch.getGroupValues().get(1)).toString()));
                                sb.append("</li>\n");
                            }
                            sb.append("</ul>\n");
                            continue;
                        }
                        if (orderedPattern.matches(line)) {
                            flushParagraph(paragraph, sb);
                            String listStyle = spacingStyle(8, sb);
                            sb.append("<ol");
                            sb.append(listStyle);
                            sb.append(">\n");
                            // Only the item text in group 2 is kept and the source numbers are
                            // dropped, so 3. and 7. render as the first and second items.
                            for (; i < lines.size(); i++) {
                                MatchResult itemMatch = orderedPattern.find(StringsKt.trim((CharSequence) (String) lines.get(i)).toString(), 0);
                                if (itemMatch == null) {
                                    break;
                                }
                                sb.append("<li>");
                                sb.append(escapeHtml(StringsKt.trim((CharSequence) (String) itemMatch.getGroupValues().get(2)).toString()));
                                sb.append("</li>\n");
                            }
                            sb.append("</ol>\n");
                            continue;
                        }
                        if (quotePattern.matches(line)) {
                            flushParagraph(paragraph, sb);
                            ArrayList quoteLines = new ArrayList<>();
                            // Consecutive quote lines become one blockquote, their text joined by
                            // <br>. The margin is computed after the flush, so a paragraph written
                            // just before counts as earlier output.
                            for (; i < lines.size(); i++) {
                                MatchResult quoteMatch = quotePattern.find(StringsKt.trim((CharSequence) (String) lines.get(i)).toString(), 0);
                                if (quoteMatch == null) {
                                    break;
                                }
                                quoteLines.add(escapeHtml(StringsKt.trim((CharSequence) (String) quoteMatch.getGroupValues().get(1)).toString()));
                            }
                            String quoteStyle = spacingStyle(10, sb);
                            sb.append("<blockquote");
                            sb.append(quoteStyle);
                            sb.append("><p>");
                            sb.append(CollectionsKt.joinToString(quoteLines, "<br>", "", "", -1, "...", null));
                            sb.append("</p></blockquote>\n");
                            continue;
                        }
                        // Ordinary text joins the pending paragraph. i is advanced here because
                        // continue skips the bottom increment.
                        paragraph.add(line);
                        i++;
                        continue;
                    }
                    flushParagraph(paragraph, sb);
                    MatchResult headingMatch = headingPattern.find(line, 0);
                    String hashes = headingMatch.getGroupValues().get(1);
                    String headingText = headingMatch.getGroupValues().get(2);
                    // The level is one more than the number of hashes, capped at 6: # Title gives
                    // h2 and ###### Title gives h6.
                    int level = hashes.length() + 1;
                    if (level > 6) {
                        level = 6;
                    }
                    String headingStyle = spacingStyle(18, sb);
                    sb.append("<h");
                    sb.append(level);
                    sb.append(headingStyle);
                    sb.append('>');
                    sb.append(escapeHtml(StringsKt.trim((CharSequence) headingText).toString()));
                    sb.append("</h");
                    sb.append(level);
                    sb.append(">\n");
                }
            }
            i++;
        }
        // Paragraph lines still pending at the end are emitted before the output is trimmed.
        flushParagraph(paragraph, sb);
        return StringsKt.trim((CharSequence) sb.toString()).toString();
    }

    /**
     * Writes the pending lines as one paragraph, joined by <br>, with each line passed through
     * TextLambdas(20). The list is then cleared so its lines are not written twice. An empty list
     * writes nothing.
     */
    public static final void flushParagraph(ArrayList<String> paragraph, StringBuilder sb) {
        if (paragraph.isEmpty()) {
            return;
        }
        String style = spacingStyle(8, sb);
        sb.append("<p");
        sb.append(style);
        sb.append('>');
        sb.append(CollectionsKt.joinToString(paragraph, "<br>", "", "", -1, "...", new TextLambdas(20)));
        sb.append("</p>\n");
        paragraph.clear();
    }

    /**
     * The first block gets no style because sb is still empty. Later blocks get a vertical margin;
     * for example, 8 gives style="margin: 8px 0px".
     */
    public static final String spacingStyle(int marginPx, StringBuilder sb) {
        if (sb.length() == 0) {
            return "";
        }
        return " style=\"margin: " + marginPx + "px 0px\"";
    }

    /**
     * Each opening h1 to h6 tag, with any attributes, goes to the TagLambdas callback along with a
     * flag that starts true. A new flag is made on every call, so separate calls never share it.
     */
    public static final String rewriteHeadingTags(String html) {
        Regex headingTagPattern = new Regex("<h[1-6][^>]*>");
        Ref.BooleanRef flag = new Ref.BooleanRef();
        flag.element = true;
        return headingTagPattern.replace(html, new TagLambdas(flag, 2));
    }

    /**
     * Strips one leading and one trailing pipe, splits on the remaining pipes and trims each cell.
     * For example, | a || b | gives a, an empty cell, and b.
     */
    public static final ArrayList<String> splitTableRow(String row) {
        Iterable cells = StringsKt.split(StringsKt.removeSuffix(StringsKt.removePrefix(StringsKt.trim((CharSequence) row).toString(), "|"), "|"), new char[]{'|'}, false, 0);
        ArrayList trimmedCells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
        for (String cell : (Iterable<String>) cells) {
            trimmedCells.add(StringsKt.trim((CharSequence) cell).toString());
        }
        return trimmedCells;
    }

    static {
        // Matches opening or closing tags of the listed names, allowing attributes or inner
        // spacing such as <br/> or </ p>.
        htmlTagPattern = new Regex("<\\s*/?\\s*(p|div|br|h[1-6]|ul|ol|li|table|thead|tbody|tr|td|blockquote|strong|em|span|a|hr|b|i|u|img)\\b[^>]*>");
        // Whitespace must follow the hashes, so #tag is not a heading.
        headingPattern = new Regex("^(#{1,6})\\s+(.*)$");
        bulletPattern = new Regex("^[-*+]\\s+(.*)$");
        // Accepts a number followed by . or ), then whitespace.
        orderedPattern = new Regex("^(\\d+)[.)]\\s+(.*)$");
        // The single space after > is optional and is not part of the captured text.
        quotePattern = new Regex("^>\\s?(.*)$");
        // The back-reference requires one repeated character, so --- and *** match but -*- does
        // not.
        horizontalRulePattern = new Regex("^([-*_])\\1{2,}$");
        // Matches separator rows of dashes with optional colons, with or without outer pipes, such
        // as |:--|--:| or --- | ---.
        tableSeparatorPattern = new Regex("^\\|?\\s*:?-{1,}:?\\s*(\\|\\s*:?-{1,}:?\\s*)*\\|?$");
        // Captures the label and the URL up to its first whitespace. Anything after that, such as
        // a quoted title, is matched but dropped.
        linkPattern = new Regex("\\[([^\\]]+)]\\(([^)\\s]+)[^)]*\\)");
        boldStarPattern = new Regex("\\*\\*(.+?)\\*\\*");
        boldUnderscorePattern = new Regex("__(.+?)__");
        // The lookarounds stop markers that touch word characters or another marker, so 2*3*4 and
        // snake_case stay unchanged. The enclosed text may not start or end with whitespace.
        italicStarPattern = new Regex("(?<![\\w*])\\*(?!\\s)(.+?)(?<!\\s)\\*(?![\\w*])");
        italicUnderscorePattern = new Regex("(?<![\\w_])_(?!\\s)(.+?)(?<!\\s)_(?![\\w_])");
        inlineCodePattern = new Regex("`([^`]+)`");
        // Matches backslash sequences such as \n written as plain characters, including runs of
        // several backslashes.
        escapedWhitespacePattern = new Regex("\\\\+([nrt])");
        fencedCodePattern = new Regex("^```[a-zA-Z]*[ \\t]*\\r?\\n([\\s\\S]*?)\\r?\\n?```$");
    }
}
