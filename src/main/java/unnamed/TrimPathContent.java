/*
 * Describes a trim-path step: the trim type, start, end and offset values, and whether the trim is
 * enabled. toContent wraps this model in a TrimPathContentsNode bound to the given content
 * context.
 */
package unnamed;

public final class TrimPathContent implements ContentModel {
    public final boolean enabled;
    public final AnimatableValue end;
    public final AnimatableValue offset;
    public final AnimatableValue start;
    public final int trimType;

    public TrimPathContent(String str, int i, AnimatableValue animatableValue, AnimatableValue animatableValue2, AnimatableValue animatableValue3, boolean z) {
        this.trimType = i;
        this.start = animatableValue;
        this.end = animatableValue2;
        this.offset = animatableValue3;
        this.enabled = z;
    }

    @Override // unnamed.ContentModel
    public final Content toContent(LottieDrawable lottieDrawable, ViewEvent viewEvent, ContentContext contentContext) {
        return new TrimPathContentsNode(contentContext, this);
    }

    @Override
    public final String toString() {
        // Prints start, end and offset, but not the trim type or the enabled flag.
        return "Trim Path: {start: " + this.start + ", end: " + this.end + ", offset: " + this.offset + "}";
    }
}
