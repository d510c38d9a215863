/*
 * Opens a link chosen by character offset. The offset is looked up for "URL" annotations in the
 * annotated text, and the first match, if any, is passed to the URL handler. Every kind runs the
 * same steps, so kind does not change behaviour.
 */
package unnamed;

public final class UrlSelectionHandler implements OneArgFunction {
    public final int kind;
    public final AnnotatedText urlSource;
    public final UrlHandler urlHandler;

    public UrlSelectionHandler(AnnotatedText annotatedText, UrlHandler urlHandler, int i) {
        this.urlSource = annotatedText;
        this.kind = i;

        this.urlHandler = urlHandler;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // Queries only annotations tagged "URL". The first item is taken, so when several
                // spans cover the offset only one of them is opened.
                SpanRange spanRange = (SpanRange) SortUtils.firstItem(this.urlSource.annotationsAt((Integer) p0, "URL", (Integer) p0));
                // An offset with no URL annotation opens nothing and still returns the unit
                // result.
                if (spanRange != null) {
                    // The span's url must be a String, otherwise ClassCastException.
                    this.urlHandler.openUrl((String) spanRange.url);
                }
                return VoidResult.INSTANCE;
            case 1:
                SpanRange spanRange2 = (SpanRange) SortUtils.firstItem(this.urlSource.annotationsAt((Integer) p0, "URL", (Integer) p0));
                if (spanRange2 != null) {
                    this.urlHandler.openUrl((String) spanRange2.url);
                }
                return VoidResult.INSTANCE;
            case 2:
                SpanRange spanRange3 = (SpanRange) SortUtils.firstItem(this.urlSource.annotationsAt((Integer) p0, "URL", (Integer) p0));
                if (spanRange3 != null) {
                    this.urlHandler.openUrl((String) spanRange3.url);
                }
                return VoidResult.INSTANCE;
            default:
                SpanRange spanRange4 = (SpanRange) SortUtils.firstItem(this.urlSource.annotationsAt((Integer) p0, "URL", (Integer) p0));
                if (spanRange4 != null) {
                    this.urlHandler.openUrl((String) spanRange4.url);
                }
                return VoidResult.INSTANCE;
        }
    }
}
