package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.MatchResult;

/**
 * MarkdownRenderer.rewriteHeadingTags' replacement: the first heading tag is kept as it is, and
 * each later one gets the heading margin that toHtml gives headings after the first block.
 */
public final class TagLambdas implements Function1<MatchResult, CharSequence> {
    public final Ref.BooleanRef first;
    public final int kind;

    public TagLambdas(Ref.BooleanRef first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(MatchResult match) {
        String tag = match.getValue();
        if (this.first.element) {
            this.first.element = false;
            return tag;
        }
        return tag.substring(0, 3) + " style=\"margin: 18px 0px\"" + tag.substring(3);
    }
}
