/*
 * Holds a table as a list of rows, each a list of Cell, plus an anchor line, and renders it as an
 * HTML table. Editing methods return a new TableData through copy with flags 2, which keeps
 * anchorLine, and setCell and insertRow copy the lists they change rather than writing into the
 * receiver's. toHtml picks, per cell, between HtmlUtils annotation rendering, the rich value's own
 * toHtml, and a span-by-span path that builds styled, linked runs. equals, hashCode and toString
 * cover both fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class TableData {
    /**
     * The null argument binds to the more specific ArrayList overload, so 3 is read as flags: bit
     * 1 is set, so cells becomes EmptyList.INSTANCE and anchorLine is -1.
     */
    public static final TableData DEFAULT = new TableData(3, null);
    public final List cells;
    public final int anchorLine;

    /**
     * anchorLine is always -1 here; without bit 1 the given list is used, and a null list fails
     * the check in the other constructor.
     */
    public TableData(int flags, ArrayList list) {
        this(-1, (flags & 1) != 0 ? EmptyList.INSTANCE : list);
    }

    public TableData(int anchorLine, List cells) {
        // getClass() acts as a null check, so null cells throws NullPointerException.
        cells.getClass();
        this.cells = cells;
        this.anchorLine = anchorLine;
    }

    public static TableData copy(TableData table, ArrayList list, int anchorLine, int flags) {
        // Bit 1 of flags keeps table.cells in place of list and bit 2 keeps table.anchorLine in
        // place of anchorLine; e.g. flags 2 with list L gives cells L and the old anchor, ignoring
        // the anchorLine argument.
        List list1 = list;
        if ((flags & 1) != 0) {
            list1 = table.cells;
        }
        int newAnchor = (flags & 2) != 0 ? table.anchorLine : anchorLine;
        table.getClass();
        list1.getClass();
        return new TableData(newAnchor, list1);
    }

    public final int columnCount() {
        // Uses the first row's size as the column count and returns 0 when firstOrNull gives null.
        List list = (List) SortUtils.firstOrNull(this.cells);
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public final String toHtml() {
        List cells = this.cells;
        // A table with no rows renders as the empty string, not as an empty table element.
        if (cells.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder("<table border=\"1\" cellspacing=\"0\" cellpadding=\"6\" style=\"border-collapse:collapse;border:1px solid #cccccc\">");
        for (List row : (List<List>) cells) {
            builder.append("<tr>");
            for (Cell cell : (List<Cell>) row) {
                // The cell's alignment comes from the first of its value's line blocks; only
                // CENTER, RIGHT and JUSTIFY add a text-align rule, and any other value or no block
                // adds nothing.
                Block block = (Block) SortUtils.firstOrNull(cell.value.lineBlocks);
                Alignment alignment = block != null ? block.alignment : null;
                String alignmentStyle = "";
                if (alignment != null) {
                    switch (alignment) {
                        case CENTER:
                            alignmentStyle = ";text-align:center";
                            break;
                        case RIGHT:
                            alignmentStyle = ";text-align:right";
                            break;
                        case JUSTIFY:
                            alignmentStyle = ";text-align:justify";
                            break;
                        default:
                            break;
                    }
                }
                builder.append("<td style=\"border:1px solid #cccccc;padding:6px 10px;vertical-align:top" + alignmentStyle + "\">");
                // A cell with non-empty blocks is rendered by HtmlUtils.renderWithAnnotations; the
                // rest depend on the value's line blocks.
                List blocks = cell.blocks;
                boolean empty = blocks.isEmpty();
                RichTextValue value = cell.value;
                String s;
                if (empty) {
                    List lineBlocks = value.lineBlocks;
                    // Only plain paragraphs sharing one alignment are rendered span by span here.
                    outer: {
                        inner: {
                            // Empty lineBlocks also take the span path; any block that is not a
                            // paragraph with level at most 0 and the first block's alignment sends
                            // the cell to value.toHtml() instead.
                            if (!lineBlocks.isEmpty()) {
                                Alignment firstAlignment = ((Block) SortUtils.first(lineBlocks)).alignment;
                                Iterator iterator = lineBlocks.iterator();
                                Block block1;
                                do {
                                    if (!iterator.hasNext()) {
                                        break inner;
                                    }
                                    block1 = (Block) iterator.next();
                                } while (block1.kind == BlockKind.PARAGRAPH && HtmlUtils.effectiveBlockLevel(block1) <= 0 && block1.alignment == firstAlignment);
                                s = value.toHtml();
                                break outer;
                            }
                        }
                        String text = value.text;
                        if (text.length() == 0) {
                            s = "";
                        } else {
                            StringBuilder plainBuilder = new StringBuilder();
                            int length = text.length();
                            // For each character, sets holds the styles of every style span
                            // covering it and ss the url of the first link span covering it; a
                            // span covers start inclusive to end exclusive.
                            Set[] sets = new Set[length];
                            for (int index = 0; index < length; index++) {
                                sets[index] = new LinkedHashSet();
                            }
                            String[] ss = new String[text.length()];
                            int length1 = text.length();
                            for (int index = 0; index < length1; index++) {
                                for (StyleSpan styleSpan : (List<StyleSpan>) value.styleSpans) {
                                    if (index >= styleSpan.start && index < styleSpan.end) {
                                        sets[index].add(styleSpan.style);
                                    }
                                }
                                for (LinkSpan linkSpan : (List<LinkSpan>) value.linkSpans) {
                                    if (index >= linkSpan.start && index < linkSpan.end) {
                                        ss[index] = linkSpan.url;
                                        break;
                                    }
                                }
                            }
                            int end;
                            // Splits the text into maximal runs whose style set and url are equal,
                            // with set equality ignoring order; e.g. "abc" with bold from 0 to 2
                            // gives the runs "ab" and "c".
                            for (int start = 0; start < text.length(); start = end) {
                                Set styles = sets[start];
                                String url = ss[start];
                                for (end = start + 1; end < text.length() && Intrinsics.areEqual(sets[end], styles) && Intrinsics.areEqual(ss[end], url); end++) {
                                }
                                String segment = text.substring(start, end);
                                StringBuilder escaped = new StringBuilder(segment.length());
                                int length2 = segment.length();
                                for (int charIndex = 0; charIndex < length2; charIndex++) {
                                    char charAt = segment.charAt(charIndex);
                                    // Edges are per segment, so a space next to a style change
                                    // also becomes &nbsp;. Example: "a  b" gives "a &nbsp;b".
                                    if (charAt != ' ') {
                                        if (charAt != '&') {
                                            if (charAt != '<') {
                                                if (charAt != '>') {
                                                    escaped.append(charAt);
                                                } else {
                                                    escaped.append("&gt;");
                                                }
                                            } else {
                                                escaped.append("&lt;");
                                            }
                                        } else {
                                            escaped.append("&amp;");
                                        }
                                    } else {
                                        // Leading, trailing and repeated spaces become non-breaking.
                                        int atEdge = charIndex == 0 || charIndex == segment.length() - 1 ? 1 : 0;
                                        int afterSpace = charIndex > 0 && segment.charAt(charIndex - 1) == ' ' ? 1 : 0;
                                        escaped.append(atEdge != 0 || afterSpace != 0 ? "&nbsp;" : " ");
                                    }
                                }
                                String html = escaped.toString();
                                // The ampersand is replaced first; doing it later would turn the
                                // &lt; just produced into &amp;lt;.
                                if (url != null) {
                                    html = StringFormat.concat("<a href=\"",
                                            IntParser.replaceAll(IntParser.replaceAll(IntParser.replaceAll(IntParser.replaceAll(url, "&", "&amp;"), "<", "&lt;"), ">", "&gt;"), "\"", "&quot;"),
                                            "\">", html, "</a>");
                                }
                                // The strike tag ends up innermost and strong outermost, with u
                                // and em between and any link inside all of them.
                                if (styles.contains(Style.STRIKETHROUGH)) {
                                    html = StringBuilderUtil.wrap("<strike>", html, "</strike>");
                                }
                                if (styles.contains(Style.UNDERLINE)) {
                                    html = StringBuilderUtil.wrap("<u>", html, "</u>");
                                }
                                if (styles.contains(Style.ITALIC)) {
                                    html = StringBuilderUtil.wrap("<em>", html, "</em>");
                                }
                                if (styles.contains(Style.BOLD)) {
                                    html = StringBuilderUtil.wrap("<strong>", html, "</strong>");
                                }
                                plainBuilder.append(html);
                            }
                            // Newlines become line-break tags only after all wrapping, so a
                            // newline inside a styled run stays inside its tags.
                            s = IntParser.replaceAll(plainBuilder.toString(), "\n", "<br>");
                        }
                    }
                } else {
                    s = HtmlUtils.renderWithAnnotations(value, blocks);
                }
                builder.append(s);
                builder.append("</td>");
            }
            builder.append("</tr>");
        }
        return builder.append("</table>").toString();
    }

    public final TableData setCell(int row, int column, Cell cell) {
        // Returns this unchanged when row or column is out of range, though cell is still
        // null-checked first.
        TableData table = this;
        cell.getClass();
        if (row >= 0) {
            List cells = this.cells;
            if (row < cells.size()) {
                Collection collection = (List) cells.get(row);
                if (column >= 0 && column < collection.size()) {
                    // Both the row and the outer list are copied, so the receiver's lists are left
                    // untouched.
                    ArrayList list = new ArrayList(collection);
                    list.set(column, cell);
                    ArrayList list1 = new ArrayList(cells);
                    list1.set(row, list);
                    // Flags 2 keeps the current anchorLine, so the 0 passed here has no effect.
                    table = copy(this, list1, 0, 2);
                }
            }
        }
        return table;
    }

    public final TableData insertColumn(int index) {
        // The position is bounded by the first row's width through UrlBuilder.clamp, and every row
        // gets a new empty Cell at that same position; a table with no rows yields an empty list.
        int g = UrlBuilder.clamp(index, 0, columnCount());
        Iterable rows;
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rows = this.cells, 10));
        for (List row : (Iterable<List>) rows) {
            ArrayList list2 = SortUtils.toMutableList(row);
            list2.add(g, new Cell());
            list.add(list2);
        }
        return copy(this, list, 0, 2);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableData)) {
            return false;
        }
        TableData table = (TableData) o;
        if (!Intrinsics.areEqual(this.cells, table.cells)) {
            return false;
        }
        return this.anchorLine == table.anchorLine;
    }

    /**
     * Returns this when there are no rows or the first row is empty, so a row cannot be added to a
     * table without columns.
     */
    public final TableData insertRow(int index) {
        if (columnCount() == 0) {
            return this;
        }
        List cells = this.cells;
        // The new row holds one empty Cell per column of the first row and goes in at the index
        // bounded by the row count, which can be the end.
        int g = UrlBuilder.clamp(index, 0, cells.size());
        int columns = columnCount();
        ArrayList list = new ArrayList<>(columns);
        for (int i1 = 0; i1 < columns; i1++) {
            list.add(new Cell());
        }
        ArrayList list1 = new ArrayList(cells);
        list1.add(g, list);
        return copy(this, list1, 0, 2);
    }

    @Override
    public final int hashCode() {
        // 31 times the cells hash plus anchorLine, built from the same two fields equals compares.
        int i = this.cells.hashCode() * 31;
        return Integer.hashCode(this.anchorLine) + i;
    }

    @Override
    public final String toString() {
        return "TableData(cells=" + this.cells + ", anchorLine=" + this.anchorLine + ")";
    }
}
