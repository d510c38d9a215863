/*
 * Runs one of two rich-text editor actions, picked by which constructor built it. Mode 0 inserts a
 * horizontal rule, either into a nested element found from the list in valueState or into the
 * top-level source, and passes the result to a callback. Mode 1 prepares editing instead: it loads
 * the text at the bounded selection into textState, records the list or null in itemsState, and
 * sets flagState true. Both modes return h77.a.
 */
package unnamed;

import java.util.List;

public final class TextEditAction implements se2 {
    /**
     * 0 for the ve2-callback constructor, 1 for the state-holder constructor; it also decides how
     * callbackA and callbackB are cast in invoke.
     */
    public final int mode;
    /**
     * Holds a ve2 in mode 0 and a qh4 in mode 1; callbackB follows the same rule.
     */
    public final Object callbackA;
    public final Object callbackB;
    public final qh4 cursorState;
    public final qh4 flagState;
    public final List items;
    public final qh4 itemsState;
    public final List options;
    public final RichTextValue source;
    public final qh4 textState;
    public final qh4 valueState;

    public TextEditAction(List items, RichTextValue source, qh4 valueState, qh4 cursorState, qh4 textState, qh4 itemsState, qh4 flagState, qh4 callbackA, List options, qh4 callbackB) {
        this.mode = 1;
        this.items = items;
        this.source = source;
        this.valueState = valueState;
        this.cursorState = cursorState;
        this.textState = textState;
        this.itemsState = itemsState;
        this.flagState = flagState;
        this.callbackA = callbackA;
        this.options = options;
        this.callbackB = callbackB;
    }

    public TextEditAction(List items, ve2 callbackA, ve2 callbackB, RichTextValue source, qh4 valueState, qh4 cursorState, qh4 textState, List options, qh4 itemsState, qh4 flagState) {
        this.mode = 0;
        this.items = items;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.source = source;
        this.valueState = valueState;
        this.cursorState = cursorState;
        this.textState = textState;
        this.options = options;
        this.itemsState = itemsState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        h77 unit = h77.a;
        RichTextValue richTextValue = null;
        String str = null;
        Object callback = this.callbackB;
        switch (this.mode) {
            case 0:
                ve2 itemsCallback = (ve2) this.callbackA;
                ve2 sourceCallback = (ve2) callback;
                // A non-null list selects a nested element of items; null means the action works
                // on the top-level source.
                List list = (List) this.valueState.getValue();
                if (list != null) {
                    NestedMatch nestedMatch = IncidentScreens.findNestedElement(this.items, list);
                    if (nestedMatch != null) {
                        richTextValue = nestedMatch.element;
                    }
                    // If no element matches, nothing is changed and neither callback runs.
                    if (richTextValue != null) {
                        // jf3.g bounds the selection value (field l) between 0 and the element
                        // text length, e.g. selection 12 in 8-character text gives 8, and the rule
                        // is inserted there.
                        RichTextValue withRule = HtmlUtils.insertHorizontalRule(richTextValue, jf3.g(((Number) RichTextEditorKt.selectionBounds(RichTextEditorKt.currentSelection(this.cursorState)).l).intValue(), 0, richTextValue.text.length()));
                        // Writes the edited element back into items via applyEdit and hands the
                        // new list to the first callback.
                        itemsCallback.invoke(IncidentScreens.applyEdit(this.items, list, new SelectionEdit(withRule, 0)));
                        int length = withRule.text.length();
                        // Places the cursor at the end of the edited text as a collapsed range
                        // from length to length.
                        this.cursorState.setValue(new ls6(nf3.d(length, length)));
                    }
                } else {
                    // Top-level case: inserts the rule at the position insertionBounds derives
                    // from the source, options and state holders, and passes the result to the
                    // second callback.
                    sourceCallback.invoke(HtmlUtils.insertHorizontalRule(this.source, ((Number) RichTextEditorKt.insertionBounds(this.source, this.textState, this.options, this.itemsState, this.flagState).l).intValue()));
                }
                break;
            default:
                qh4 selectionState = (qh4) this.callbackA;
                qh4 extraState = (qh4) callback;
                qh4 valueHolder = this.valueState;
                List list2 = (List) valueHolder.getValue();
                if (list2 != null) {
                    NestedMatch nestedMatch2 = IncidentScreens.findNestedElement(this.items, list2);
                    RichTextValue richTextValue2 = nestedMatch2 != null ? nestedMatch2.element : null;
                    // Bounds the selection value by the element's text length, using 0 when no
                    // element matched or its text is null, so a missing element gives offset 0.
                    int clamped = jf3.g(((Number) RichTextEditorKt.selectionBounds(RichTextEditorKt.currentSelection(this.cursorState)).l).intValue(), 0, richTextValue2 == null || (str = richTextValue2.text) == null ? 0 : str.length());
                    if (richTextValue2 != null) {
                        str = richTextValue2.text;
                    }
                    // An unmatched element or null text yields an empty string here.
                    this.textState.setValue(RichTextEditorKt.textValueAt(clamped, str == null ? "" : str));
                    this.itemsState.setValue(list2);
                    this.flagState.setValue(Boolean.TRUE);
                } else {
                    RichTextValue richTextValue3 = this.source;
                    // Top-level case resolves the selection from the two extra state holders and
                    // options, bounds it to the source text length, and clears itemsState to mark
                    // that there is no nested target.
                    this.textState.setValue(RichTextEditorKt.textValueAt(jf3.g(((Number) RichTextEditorKt.selectionBounds(RichTextEditorKt.resolveSelection(selectionState, this.options, extraState)).l).intValue(), 0, richTextValue3.text.length()), richTextValue3.text));
                    this.itemsState.setValue(null);
                    this.flagState.setValue(Boolean.TRUE);
                }
                break;
        }
        return unit;
    }
}
