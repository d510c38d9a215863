package unnamed;

/**
 * Immutable formatting snapshot. Equality and hashing cover all six fields, so two states match
 * only if every flag, the link and the mention agree.
 */
public final class HtmlFormatState {
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    public final boolean strikethrough;
    public final String linkUrl;
    public final String mentionZid;

    /**
     * No formatting, no link and no mention.
     */
    public HtmlFormatState() {
        this(false, false, false, false, null, null);
    }

    public HtmlFormatState(boolean z10, boolean z11, boolean z12, boolean z13, String str, String str2) {
        this.bold = z10;
        this.italic = z11;
        this.underline = z12;
        this.strikethrough = z13;
        this.linkUrl = str;
        this.mentionZid = str2;
    }

    // A set bit in the mask keeps the current value; a cleared flag bit turns that flag on.
    public static HtmlFormatState copy(HtmlFormatState htmlFormatState, String str, String str2, int i10) {
        // Example: mask 62 clears only bit 1, so bold becomes true and every other field, link and
        // mention included, is kept; the str and str2 arguments are ignored whenever bits 16 and
        // 32 are set.
        boolean z14 = (i10 & 1) != 0 ? htmlFormatState.bold : true;
        boolean z15 = (i10 & 2) != 0 ? htmlFormatState.italic : true;
        boolean z16 = (i10 & 4) != 0 ? htmlFormatState.underline : true;
        boolean z17 = (i10 & 8) != 0 ? htmlFormatState.strikethrough : true;
        String str3 = (i10 & 16) != 0 ? htmlFormatState.linkUrl : str;
        String str4 = (i10 & 32) != 0 ? htmlFormatState.mentionZid : str2;
        return new HtmlFormatState(z14, z15, z16, z17, str3, str4);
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
        return this.bold == htmlFormatState.bold && this.italic == htmlFormatState.italic && this.underline == htmlFormatState.underline && this.strikethrough == htmlFormatState.strikethrough && java.util.Objects.equals(this.linkUrl, htmlFormatState.linkUrl) && java.util.Objects.equals(this.mentionZid, htmlFormatState.mentionZid);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31. A null link or mention counts as 0, so
        // hashing never dereferences them.
        int iK = (((Boolean.hashCode(this.bold) * 31 + Boolean.hashCode(this.italic)) * 31 + Boolean.hashCode(this.underline)) * 31 + Boolean.hashCode(this.strikethrough)) * 31;
        String str = this.linkUrl;
        int iHashCode = (iK + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.mentionZid;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean z10 = this.bold;
        boolean z11 = this.italic;
        boolean z12 = this.underline;
        boolean z13 = this.strikethrough;
        String str = this.linkUrl;
        String str2 = this.mentionZid;
        StringBuilder sb2 = new StringBuilder("HtmlFormatState(bold=");
        sb2.append(z10);
        sb2.append(", italic=");
        sb2.append(z11);
        sb2.append(", underline=");
        sb2.append(z12);
        sb2.append(", strikethrough=");
        sb2.append(z13);
        sb2.append(", linkUrl=");
        return sb2.append(str).append(", mentionZid=").append(str2).append(")").toString();
    }
}
