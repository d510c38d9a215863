package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * IMMUTABLE value class представляющий обогащенный текст.
 *
 * @param text Основной текст контента
 * @param spans Список спанов (стилей) в виде индексов
 * @param links Список ссылок
 * @param lineBlocks Список блоков для каждой строки
 * @param mentions Список упоминаний
 */
public final class RichTextValue {
    /**
     * All four default bits 1, 2, 4 and 8 are set, and bit 16 is not read by that constructor. So
     * EMPTY has text "", no spans, no links and empty mentions. It holds exactly one default
     * LineBlock, not an empty lineBlocks list.
     */
    public static final RichTextValue EMPTY = new RichTextValue(null, null, null, null, 31);

    /**
     * The constructor stores the lists as given, without copying. The value stays immutable only
     * while no caller mutates a list after passing it in.
     */
    public final String text;
    public final List spans;
    public final List links;
    public final List lineBlocks;
    public final List mentions;

    /**
     * Стандартный конструктор
     * @param text текст
     * @param spans список стилей
     * @param links список ссылок
     * @param lineBlocks формат строк
     * @param mentions упоминания
     */
    public RichTextValue(@NotNull String text,
                         @NotNull List spans,
                         @NotNull List links,
                         @NotNull List lineBlocks,
                         @NotNull List mentions) {
        this.text = text;
        this.spans = spans;
        this.links = links;
        this.lineBlocks = lineBlocks;
        this.mentions = mentions;
    }
    /**
     * Конструктор со значениями по умолчанию. Установленный бит в defaults заменяет аргумент значением
     * по умолчанию: 1 — пустой текст, 2 — нет стилей, 4 — нет ссылок, 8 — один блок строки по умолчанию.
     * Упоминания всегда пустые.
     * @param text текст
     * @param spans список стилей
     * @param links список ссылок
     * @param lineBlocks формат строк
     * @param defaults биты аргументов, для которых берется значение по умолчанию
     */
    public RichTextValue(String text, ArrayList spans, ArrayList links, ArrayList lineBlocks, int defaults) {
        // Example: defaults = 3 gives text "" and no spans, while links and lineBlocks come from
        // the arguments. Mentions ignore defaults and are always empty.
        this((defaults & 1) != 0 ? "" : text,
                (defaults & 2) != 0 ? EmptyList.INSTANCE : spans,
                (defaults & 4) != 0 ? EmptyList.INSTANCE : links,
                (defaults & 8) != 0 ? ListUtils.listOf(new LineBlock(null, null, 7, 0)) : lineBlocks,
                EmptyList.INSTANCE);
    }

    /**
     * Функция, возвращающая блок строки по позиции символов. Если позиция не попала ни в одну строку,
     * берется блок первой строки; если блока нет, возвращается блок по умолчанию.
     * @param charIndex номер символа
     * @return блок строки
     */
    @NotNull
    public LineBlock lineBlockAt(int charIndex) {
        // Each range from splitLines ends at its '\n' index, or at the text length for the last
        // line. So a position on the newline or at the very end still belongs to its line.
        List<TextRange> lines = splitLines();
        int lineIndex = -1;
        for (int i = 0; i < lines.size(); i++) {
            TextRange line = lines.get(i);
            if (charIndex >= line.first && charIndex <= line.last) {
                lineIndex = i;
                break;
            }
        }
        if (lineIndex < 0) {
            lineIndex = 0;
        }
        // lineBlocks may hold fewer entries than there are lines, or none at all. Missing entries
        // read as a fresh default block.
        return (lineIndex >= 0 && lineIndex < lineBlocks.size())
                ? (LineBlock) lineBlocks.get(lineIndex)
                : new LineBlock(null, null, 7, 0);
    }

    /**
     * Проверяет, покрыт ли каждый символ диапазона стилем такого типа. Для пустого диапазона возвращает false.
     * @param start диапазон с какой буквы
     * @param end диапазон по какую букву (не включая)
     * @param style какой тип стиля нужно искать
     * @return покрыт ли стилем каждый символ диапазона
     */
    public boolean isRangeStyled(int start, int end, @NotNull SpanStyle style) {
        // An empty or inverted range gives false, even though "every character" would hold
        // vacuously.
        if (start >= end) {
            return false;
        }
        Iterable range = UrlBuilder.until(start, end);
        if (range instanceof Collection && ((Collection) range).isEmpty()) {
            return true;
        }
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            // The iterator from UrlBuilder.until must be an IntIterator, otherwise this cast
            // fails.
            int i = ((IntIterator) iterator).nextInt();
            boolean covered = false;
            // Spans of other styles are ignored, and the span end is exclusive. Overlapping spans
            // of the same style can together cover a range. The cost is characters times spans.
            for (StyleSpan span : (List<StyleSpan>) this.spans) {
                if (span.style == style && i >= span.start && i < span.end) {
                    covered = true;
                    break;
                }
            }
            if (!covered) {
                return false;
            }
        }
        return true;
    }

    /**
     * Разбивает текст на диапазоны строк по символу '\n'
     * @return диапазоны строк
     */
    @NotNull
    public ArrayList<TextRange> splitLines() {
        // The result always has newlines + 1 ranges. For example, "" gives one range at 0, and
        // "a\n" gives a range ending at 1 plus an empty one at 2. This matches one line block per
        // line.
        ArrayList<TextRange> result = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < this.text.length(); i++) {
            if (this.text.charAt(i) == '\n') {
                result.add(new TextRange(start, i, 1));
                start = i + 1;
            }
        }
        result.add(new TextRange(start, this.text.length(), 1));
        return result;
    }

    /**
     * Возвращает диапазон номеров строк, которые затрагивает интервал символов
     * @param start начальный символ диапазона
     * @param end конечный символ диапазона
     * @return диапазон номеров строк
     */
    @NotNull
    public TextRange lineRangeFor(int start, int end) {
        List<TextRange> lines = splitLines();
        int safeStart = start >= 0 ? start : 0;
        int safeEnd = end <= this.text.length() ? end : this.text.length();
        int from = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).last >= safeStart) {
                from = i;
                break;
            }
        }
        int to = 0;
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).first <= safeEnd) {
                to = i;
                break;
            }
        }
        // When start lies past every line, from stays 0 and the backward scan can land before it.
        // to is raised so the result is never inverted.
        if (to < from) {
            to = from;
        }
        return new TextRange(from, to, 1);
    }

    /**
     * equals and hashCode both cover all five fields; keep them in step when adding a field.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RichTextValue)) {
            return false;
        }
        RichTextValue that = (RichTextValue) other;
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spans, that.spans)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.links, that.links)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineBlocks, that.lineBlocks)) {
            return false;
        }
        return Intrinsics.areEqual(this.mentions, that.mentions);
    }

    @Override
    public int hashCode() {
        int result = Formatter.hashCombine(Formatter.hashCombine(Formatter.hashCombine(this.text.hashCode() * 31, 31, this.spans), 31, this.links), 31, this.lineBlocks);
        return this.mentions.hashCode() + result;
    }

    @Override
    @NotNull
    public String toString() {
        return "RichTextValue(text=" + this.text + ", spans=" + this.spans + ", links=" + this.links + ", lineBlocks=" + this.lineBlocks + ", mentions=" + this.mentions + ")";
    }

    /**
     * Экспортирует данный обогащенный текст в HTML текст. Переводит стили в теги
     * @return HTML строка
     */
    @NotNull
    public String toHtml() {
        // Only an empty text whose sole block is a PARAGRAPH exports as "". With no blocks at all,
        // firstOrNull gives null, which is not PARAGRAPH, so markup is still produced.
        if (this.text.length() == 0 && this.lineBlocks.size() <= 1) {
            LineBlock singleBlock = (LineBlock) SortUtils.firstOrNull(this.lineBlocks);
            if ((singleBlock != null ? singleBlock.type : null) == BlockType.PARAGRAPH) {
                return "";
            }
        }
        StringBuilder out = new StringBuilder();
        List lines = StringUtils.split(this.text, new String[]{"\n"});
        // blocks is read by line index, so it must hold at least lines.size() entries.
        List blocks = HtmlUtils.resizeList(lines.size(), this.lineBlocks);
        int offset = 0;
        BlockType currentList = null;
        // offset skips each line plus its removed '\n', so it is the line's absolute index in
        // text. Spans, links and mentions use these absolute indices. Example: "ab\ncd" gives
        // offsets 0 and 3.
        for (int idx = 0; idx < lines.size(); offset += ((String) lines.get(idx)).length() + 1, idx++) {
            String line = (String) lines.get(idx);
            LineBlock block = (LineBlock) blocks.get(idx);
            int level = HtmlUtils.effectiveBlockLevel(block);
            BlockType type = block.type;
            Alignment alignment = block.alignment;
            String headTag = null;
            // Only levels 1 to 6 produce a heading tag h1..h6. Any other level renders as body
            // text.
            if (1 <= level && level < 7) {
                headTag = Formatter.concat(level, "h");
            }
            if (type == BlockType.ORDERED_LIST || type == BlockType.UNORDERED_LIST) {
                // Consecutive list lines of one type share a single <ol> or <ul>. A change of list
                // type closes the open list before the new one opens.
                if (currentList != type) {
                    if (currentList != null) {
                        out.append(currentList == BlockType.ORDERED_LIST ? "</ol>" : "</ul>");
                    }
                    currentList = type;
                    out.append(type == BlockType.ORDERED_LIST ? "<ol>" : "<ul>");
                }
                out.append("<li");
                out.append(HtmlUtils.alignmentToStyle(alignment));
                out.append(">");
                if (headTag != null) {
                    out.append("<");
                    out.append(headTag);
                    out.append(HtmlUtils.alignmentToStyle(alignment));
                    out.append(">");
                }
                HtmlUtils.appendStyledText(out, line, offset, this.spans, this.links, this.mentions);
                if (headTag != null) {
                    out.append("</");
                    out.append(headTag);
                    out.append(">");
                }
                out.append("</li>");
            } else {
                // Any non-list line closes an open list, so a list never wraps other blocks.
                if (currentList != null) {
                    out.append(currentList == BlockType.ORDERED_LIST ? "</ol>" : "</ul>");
                    currentList = null;
                }
                // A rule ignores the line's text, alignment and heading level.
                if (type == BlockType.HORIZONTAL_RULE) {
                    out.append("<hr>");
                } else if (type == BlockType.BLOCKQUOTE) {
                    out.append("<blockquote");
                    out.append(HtmlUtils.alignmentToStyle(alignment));
                    out.append(">");
                    // An empty quoted line gets <br> and skips the heading tag.
                    if (line.length() == 0) {
                        out.append("<br>");
                    } else if (headTag != null) {
                        out.append("<");
                        out.append(headTag);
                        out.append(HtmlUtils.alignmentToStyle(alignment));
                        out.append(">");
                        HtmlUtils.appendStyledText(out, line, offset, this.spans, this.links, this.mentions);
                        out.append("</");
                        out.append(headTag);
                        out.append(">");
                    } else {
                        HtmlUtils.appendStyledText(out, line, offset, this.spans, this.links, this.mentions);
                    }
                    out.append("</blockquote>");
                } else if (headTag != null) {
                    out.append("<");
                    out.append(headTag);
                    out.append(HtmlUtils.alignmentToStyle(alignment));
                    out.append(">");
                    HtmlUtils.appendStyledText(out, line, offset, this.spans, this.links, this.mentions);
                    out.append("</");
                    out.append(headTag);
                    out.append(">");
                } else {
                    out.append("<p");
                    out.append(HtmlUtils.alignmentToStyle(alignment));
                    out.append(">");
                    // An empty paragraph gets <br> instead of styled text, so the element is not
                    // empty.
                    if (line.length() == 0) {
                        out.append("<br>");
                    } else {
                        HtmlUtils.appendStyledText(out, line, offset, this.spans, this.links, this.mentions);
                    }
                    out.append("</p>");
                }
            }
        }
        // Closes a list still open when the text ends on a list line.
        if (currentList != null) {
            out.append(currentList == BlockType.ORDERED_LIST ? "</ol>" : "</ul>");
        }
        return out.toString();
    }

    /**
     * Создает копию с новыми значениями полей. Текст всегда берется из self. Установленный бит во flags
     * оставляет значение поля из self: 2 — стили, 4 — ссылки, 8 — блоки строк, 16 — упоминания.
     * @param self исходное значение
     * @param spans стили
     * @param links ссылки
     * @param lineBlocks форматирование строк
     * @param mentions упоминания
     * @param flags биты полей, которые берутся из self
     * @return новое значение
     */
    public static RichTextValue copy(RichTextValue self, ArrayList spans, ArrayList links,
                                     ArrayList lineBlocks, ArrayList mentions, int flags) {
        // Bit 1 has no effect, since text always comes from self. Example: flags = 6 keeps self's
        // spans and links and takes lineBlocks and mentions from the arguments.
        List list = spans;
        if ((flags & 2) != 0) {
            list = self.spans;
        }
        List list2 = links;
        if ((flags & 4) != 0) {
            list2 = self.links;
        }
        List list3 = lineBlocks;
        if ((flags & 8) != 0) {
            list3 = self.lineBlocks;
        }
        List mentionSpans = mentions;
        if ((flags & 16) != 0) {
            mentionSpans = self.mentions;
        }
        List spanStyles = list;
        List linkSpans = list2;
        List blocks = list3;
        return new RichTextValue(self.text, spanStyles, linkSpans, blocks, mentionSpans);
    }
}
