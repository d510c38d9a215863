/*
 * An immutable set of inline text formats: four style flags plus an optional link and mention id.
 * The static copy builds variants from a bit mask, and equals, hashCode and toString cover all six
 * fields.
 */
package unnamed;

public final class HtmlFormatState {
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    public final boolean strikethrough;
    public final String linkUrl;
    public final String mentionZid;

    /**
     * The default state has every flag false and both link and mention null.
     */
    public HtmlFormatState() {
        this(false, false, false, false, null, null);
    }

    public HtmlFormatState(boolean bold, boolean italic, boolean underline, boolean strikethrough, String linkUrl, String mentionZid) {
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strikethrough = strikethrough;
        this.linkUrl = linkUrl;
        this.mentionZid = mentionZid;
    }

    // A set bit in the mask keeps the current value; a cleared flag bit turns that flag on.
    public static HtmlFormatState copy(HtmlFormatState htmlFormatState, String linkUrl, String mentionZid, int mask) {
        // Example: mask 62 clears only bit 1, so bold becomes true and every other field, link and
        // mention included, is kept; the linkUrl and mentionZid arguments are ignored whenever bits 16 and
        // 32 are set.
        boolean bold = (mask & 1) != 0 ? htmlFormatState.bold : true;
        boolean italic = (mask & 2) != 0 ? htmlFormatState.italic : true;
        boolean underline = (mask & 4) != 0 ? htmlFormatState.underline : true;
        boolean strikethrough = (mask & 8) != 0 ? htmlFormatState.strikethrough : true;
        // The caller's linkUrl is used only when bit 16 is clear, and the caller's mentionZid only
        // when bit 32 is clear. Either may be null, which removes the link or mention in the
        // result.
        String link = (mask & 16) != 0 ? htmlFormatState.linkUrl : linkUrl;
        String mention = (mask & 32) != 0 ? htmlFormatState.mentionZid : mentionZid;
        return new HtmlFormatState(bold, italic, underline, strikethrough, link, mention);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HtmlFormatState)) {
            return false;
        }
        HtmlFormatState htmlFormatState = (HtmlFormatState) other;
        // Objects.equals compares the link and mention with null handled, so two states that both
        // lack a link are equal.
        return this.bold == htmlFormatState.bold && this.italic == htmlFormatState.italic && this.underline == htmlFormatState.underline && this.strikethrough == htmlFormatState.strikethrough && java.util.Objects.equals(this.linkUrl, htmlFormatState.linkUrl) && java.util.Objects.equals(this.mentionZid, htmlFormatState.mentionZid);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with the usual multiply-by-31 step. The null
        // checks below make a missing link or mention add 0, so states that are equal under equals
        // always hash alike.
        int hash = (((Boolean.hashCode(this.bold) * 31 + Boolean.hashCode(this.italic)) * 31 + Boolean.hashCode(this.underline)) * 31 + Boolean.hashCode(this.strikethrough)) * 31;
        String link = this.linkUrl;
        int hashWithLink = (hash + (link == null ? 0 : link.hashCode())) * 31;
        String mention = this.mentionZid;
        return hashWithLink + (mention != null ? mention.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HtmlFormatState(bold=");
        sb.append(this.bold);
        sb.append(", italic=");
        sb.append(this.italic);
        sb.append(", underline=");
        sb.append(this.underline);
        sb.append(", strikethrough=");
        sb.append(this.strikethrough);
        sb.append(", linkUrl=");
        // Nulls print as "null", for example HtmlFormatState(bold=true, ..., linkUrl=null,
        // mentionZid=null).
        return sb.append(this.linkUrl).append(", mentionZid=").append(this.mentionZid).append(")").toString();
    }
}
