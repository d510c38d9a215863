package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * MarkdownRenderer's replacement lambdas; kind picks the body. Kinds 13 to 19 get a regex match,
 * kind 20 a paragraph line.
 */
public final class TextLambdas implements Function1<Object, CharSequence> {
    public final int kind;

    public TextLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object value) {
        if (this.kind == 20) {
            // Paragraph lines get the same inline formatting as list items and headings.
            return MarkdownRenderer.escapeHtml((String) value);
        }
        MatchResult match = (MatchResult) value;
        String group = match.getGroupValues().get(1);
        switch (this.kind) {
            case 13:
                // A literal \n, \r or \t (one or more backslashes) becomes the character itself.
                return group.equals("n") ? "\n" : group.equals("r") ? "\r" : "\t";
            case 14:
                return "<a href=\"" + match.getGroupValues().get(2) + "\">" + group + "</a>";
            case 15:
            case 16:
                return "<strong>" + group + "</strong>";
            case 17:
            case 18:
                return "<em>" + group + "</em>";
            default:
                return "<code>" + group + "</code>";
        }
    }
}
