package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MarkdownRenderer {

    public static final ll5 bulletPattern;

    public static final ll5 boldStarPattern;

    public static final ll5 boldUnderscorePattern;

    public static final ll5 escapedWhitespacePattern;

    public static final ll5 fencedCodePattern;

    public static final ll5 headingPattern;

    public static final ll5 horizontalRulePattern;

    public static final ll5 htmlTagPattern;

    public static final ll5 inlineCodePattern;

    public static final ll5 italicStarPattern;

    public static final ll5 italicUnderscorePattern;

    public static final ll5 linkPattern;

    public static final ll5 orderedPattern;

    public static final ll5 quotePattern;

    public static final ll5 tableSeparatorPattern;

    public static final String escapeHtml(String str) {
        StringBuilder sb = new StringBuilder(str.length());
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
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
        String string = sb.toString();
        String withLinks = linkPattern.f(new TextLambdas(14), string);
        String withBoldStar = boldStarPattern.f(new TextLambdas(15), withLinks);
        String withBoldUnderscore = boldUnderscorePattern.f(new TextLambdas(16), withBoldStar);
        String withItalicStar = italicStarPattern.f(new TextLambdas(17), withBoldUnderscore);
        String withItalicUnderscore = italicUnderscorePattern.f(new TextLambdas(18), withItalicStar);
        return inlineCodePattern.f(new TextLambdas(19), withItalicUnderscore);
    }

    public static final boolean isTableRow(String str) {
        if (ai6.R(str, "|", false) && ai6.K(str, "|", false)) {
            int i = 0;
            for (int i2 = 0; i2 < str.length(); i2++) {
                if (str.charAt(i2) == '|') {
                    i++;
                }
            }
            if (i >= 2) {
                return true;
            }
        }
        return false;
    }

    public static final String toHtml(String str) {
        String string = str != null ? th6.A0(str).toString() : null;
        if (string == null) {
            string = "";
        }
        if (string.length() == 0) {
            return "";
        }
        // Input that already contains HTML tags is passed through unchanged
        if (htmlTagPattern.a(string)) {
            return string;
        }
        if (th6.W(string, '\\')) {
            string = ai6.P(ai6.P(escapedWhitespacePattern.f(new TextLambdas(13), string), "\\\"", "\""), "\\'", "'");
        }
        String string2 = th6.A0(string).toString();
        s74 fencedMatch = ll5.b(fencedCodePattern, string2);
        if (fencedMatch != null) {
            String fencedBody = (String) ((q74) fencedMatch.a()).get(1);
            if (fencedBody != null) {
                string = fencedBody;
            }
        }
        String string3 = th6.A0(string).toString();
        if (string3.length() == 0) {
            return "";
        }
        List lines = th6.q0(ai6.P(ai6.P(string3, "\r\n", "\n"), "\r", "\n"), new String[]{"\n"});
        StringBuilder sb = new StringBuilder();
        ArrayList<String> paragraph = new ArrayList<>();
        int i = 0;
        while (i < lines.size()) {
            String line = th6.A0((String) lines.get(i)).toString();
            String tableStyle = spacingStyle(10, sb);
            String trimmed = th6.A0((String) lines.get(i)).toString();
            hy4 table;
            tableBlock: {
                if (!th6.W(trimmed, '|')) {
                    table = null;
                } else {
                    String nextLine = (String) mr0.u0(i + 1, lines);
                    String nextTrimmed;
                    if (nextLine != null) {
                        nextTrimmed = th6.A0(nextLine).toString();
                    } else {
                        nextTrimmed = null;
                    }
                    if (nextTrimmed == null) {
                        nextTrimmed = "";
                    }
                    boolean nextHasPipe = th6.W(nextTrimmed, '|');
                    boolean hasHeader = nextHasPipe && tableSeparatorPattern.e(nextTrimmed);
                    if (hasHeader || isTableRow(trimmed) && isTableRow(nextTrimmed)) {
                        ArrayList rows = q71.P(new List[]{splitTableRow(trimmed)});
                        int end;
                        for (end = (hasHeader ? 2 : 1) + i; end < lines.size(); end++) {
                            String row = th6.A0((String) lines.get(end)).toString();
                            if (row.length() == 0 || !th6.W(row, '|')) {
                                break;
                            }
                            if (!th6.W(row, '|') || !tableSeparatorPattern.e(row)) {
                                rows.add(splitTableRow(row));
                            }
                        }
                        List bodyRows;
                        if (hasHeader) {
                            bodyRows = mr0.m0(1, rows);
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
                                } while (th6.g0((String) cellIterator.next()));
                                // At least one row has a non-blank cell, so the table is rendered
                                Iterator rowIterator = rows.iterator();
                                if (rowIterator.hasNext()) {
                                    int columns = ((List) rowIterator.next()).size();
                                    while (rowIterator.hasNext()) {
                                        int rowSize = ((List) rowIterator.next()).size();
                                        if (columns < rowSize) {
                                            columns = rowSize;
                                        }
                                    }
                                    StringBuilder tableHtml = RegexHelper.builderOf("<table", tableStyle, ">\n<tbody>\n");
                                    int rowIndex = 0;
                                    for (Object rowObject : rows) {
                                        int nextRowIndex = rowIndex + 1;
                                        if (rowIndex < 0) {
                                            q71.W();
                                            throw null;
                                        }
                                        List rowCells = (List) rowObject;
                                        tableHtml.append("<tr>");
                                        for (int column = 0; column < columns; column++) {
                                            String cell = (String) mr0.u0(column, rowCells);
                                            String cellText;
                                            if (cell != null) {
                                                cellText = th6.A0(cell).toString();
                                            } else {
                                                cellText = null;
                                            }
                                            if (cellText == null) {
                                                cellText = "";
                                            }
                                            String cellHtml = escapeHtml(cellText);
                                            if (th6.g0(cellHtml)) {
                                                cellHtml = "&nbsp;";
                                            }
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
                                    table = new hy4(html, Integer.valueOf(end));
                                    break tableBlock;
                                }
                                Failures.noSuchElement();
                                return null;
                            }
                        }
                        table = new hy4("", Integer.valueOf(end));
                    } else {
                        table = null;
                    }
                }
            }
            if (line.length() == 0) {
                flushParagraph(paragraph, sb);
            } else {
                if (table != null) {
                    flushParagraph(paragraph, sb);
                    sb.append((String) table.k);
                    i = ((Number) table.l).intValue();
                    continue;
                }
                if (horizontalRulePattern.e(line)) {
                    flushParagraph(paragraph, sb);
                    sb.append("<hr>\n");
                } else {
                    if (!headingPattern.e(line)) {
                        if (bulletPattern.e(line)) {
                            flushParagraph(paragraph, sb);
                            String listStyle = spacingStyle(8, sb);
                            sb.append("<ul");
                            sb.append(listStyle);
                            sb.append(">\n");
                            for (; i < lines.size(); i++) {
                                s74 itemMatch = ll5.b(bulletPattern, th6.A0((String) lines.get(i)).toString());
                                if (itemMatch == null) {
                                    break;
                                }
                                sb.append("<li>");
                                sb.append(escapeHtml(th6.A0((String) ((q74) itemMatch.a()).get(1)).toString()));
                                sb.append("</li>\n");
                            }
                            sb.append("</ul>\n");
                            continue;
                        }
                        if (orderedPattern.e(line)) {
                            flushParagraph(paragraph, sb);
                            String listStyle = spacingStyle(8, sb);
                            sb.append("<ol");
                            sb.append(listStyle);
                            sb.append(">\n");
                            for (; i < lines.size(); i++) {
                                s74 itemMatch = ll5.b(orderedPattern, th6.A0((String) lines.get(i)).toString());
                                if (itemMatch == null) {
                                    break;
                                }
                                sb.append("<li>");
                                sb.append(escapeHtml(th6.A0((String) ((q74) itemMatch.a()).get(2)).toString()));
                                sb.append("</li>\n");
                            }
                            sb.append("</ol>\n");
                            continue;
                        }
                        if (quotePattern.e(line)) {
                            flushParagraph(paragraph, sb);
                            ArrayList quoteLines = new ArrayList<>();
                            for (; i < lines.size(); i++) {
                                s74 quoteMatch = ll5.b(quotePattern, th6.A0((String) lines.get(i)).toString());
                                if (quoteMatch == null) {
                                    break;
                                }
                                quoteLines.add(escapeHtml(th6.A0((String) ((q74) quoteMatch.a()).get(1)).toString()));
                            }
                            String quoteStyle = spacingStyle(10, sb);
                            sb.append("<blockquote");
                            sb.append(quoteStyle);
                            sb.append("><p>");
                            sb.append(mr0.z0(quoteLines, "<br>", null, null, null, 62));
                            sb.append("</p></blockquote>\n");
                            continue;
                        }
                        paragraph.add(line);
                        i++;
                        continue;
                    }
                    flushParagraph(paragraph, sb);
                    s74 headingMatch = ll5.b(headingPattern, line);
                    String hashes = (String) ((q74) headingMatch.a()).get(1);
                    String headingText = (String) ((q74) headingMatch.a()).get(2);
                    int level = hashes.length() + 1;
                    if (level > 6) {
                        level = 6;
                    }
                    String headingStyle = spacingStyle(18, sb);
                    sb.append("<h");
                    sb.append(level);
                    sb.append(headingStyle);
                    sb.append('>');
                    sb.append(escapeHtml(th6.A0(headingText).toString()));
                    sb.append("</h");
                    sb.append(level);
                    sb.append(">\n");
                }
            }
            i++;
        }
        flushParagraph(paragraph, sb);
        return th6.A0(sb.toString()).toString();
    }

    public static final void flushParagraph(ArrayList<String> arrayList, StringBuilder sb) {
        if (arrayList.isEmpty()) {
            return;
        }
        String strSpacingStyle = spacingStyle(8, sb);
        sb.append("<p");
        sb.append(strSpacingStyle);
        sb.append('>');
        sb.append(mr0.z0(arrayList, "<br>", null, null, new TextLambdas(20), 30));
        sb.append("</p>\n");
        arrayList.clear();
    }

    public static final String spacingStyle(int i, StringBuilder sb) {
        if (sb.length() == 0) {
            return "";
        }
        return StringFormat.withNumber(" style=\"margin: ", i, "px 0px\"");
    }

    public static final String rewriteHeadingTags(String str) {
        ll5 headingTagPattern = new ll5("<h[1-6][^>]*>", 0);
        vi5 flag = new vi5();
        flag.k = true;
        return headingTagPattern.f(new TagLambdas(flag, 2), str);
    }

    public static final ArrayList<String> splitTableRow(String str) {
        Iterable cells = th6.r0(th6.o0(th6.n0("|", th6.A0(str).toString()), "|"), new char[]{'|'});
        ArrayList arrayList = new ArrayList<>(nr0.b0(cells, 10));
        for (String cell : (Iterable<String>) cells) {
            arrayList.add(th6.A0(cell).toString());
        }
        return arrayList;
    }

    static {
        htmlTagPattern = new ll5("<\\s*/?\\s*(p|div|br|h[1-6]|ul|ol|li|table|thead|tbody|tr|td|blockquote|strong|em|span|a|hr|b|i|u|img)\\b[^>]*>", 0);
        headingPattern = new ll5("^(#{1,6})\\s+(.*)$");
        bulletPattern = new ll5("^[-*+]\\s+(.*)$");
        orderedPattern = new ll5("^(\\d+)[.)]\\s+(.*)$");
        quotePattern = new ll5("^>\\s?(.*)$");
        horizontalRulePattern = new ll5("^([-*_])\\1{2,}$");
        tableSeparatorPattern = new ll5("^\\|?\\s*:?-{1,}:?\\s*(\\|\\s*:?-{1,}:?\\s*)*\\|?$");
        linkPattern = new ll5("\\[([^\\]]+)]\\(([^)\\s]+)[^)]*\\)");
        boldStarPattern = new ll5("\\*\\*(.+?)\\*\\*");
        boldUnderscorePattern = new ll5("__(.+?)__");
        italicStarPattern = new ll5("(?<![\\w*])\\*(?!\\s)(.+?)(?<!\\s)\\*(?![\\w*])");
        italicUnderscorePattern = new ll5("(?<![\\w_])_(?!\\s)(.+?)(?<!\\s)_(?![\\w_])");
        inlineCodePattern = new ll5("`([^`]+)`");
        escapedWhitespacePattern = new ll5("\\\\+([nrt])");
        fencedCodePattern = new ll5("^```[a-zA-Z]*[ \\t]*\\r?\\n([\\s\\S]*?)\\r?\\n?```$");
    }
}
