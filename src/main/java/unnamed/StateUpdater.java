/*
 * A no-argument action that computes a selection range and publishes it into shared state holders.
 * When the first holder contains a list, the range comes from resolveCursorRange and the list
 * becomes the content. Otherwise resolveSelectionFallback supplies the range and the content is
 * cleared. Both paths then set the flag holder to true.
 */
package unnamed;

import java.util.List;

public final class StateUpdater implements Action {
    public final MutableStateHolder first;
    public final MutableStateHolder flag;
    public final MutableStateHolder output;
    public final MutableStateHolder outputValue;
    public final RichTextValue source;
    public final MutableStateHolder sourceFlag;
    public final List items;
    public final MutableStateHolder second;
    public final MutableStateHolder third;
    public final MutableStateHolder extra;
    public final MutableStateHolder extraFlag;

    /**
     * The parameter order differs from the field order (output, outputValue and flag come after
     * third), so callers must follow the constructor's own order.
     */
    public StateUpdater(MutableStateHolder first, MutableStateHolder second, MutableStateHolder third, MutableStateHolder output, MutableStateHolder outputValue, MutableStateHolder flag, RichTextValue source, MutableStateHolder sourceFlag, List items, MutableStateHolder extra, MutableStateHolder extraFlag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.output = output;
        this.outputValue = outputValue;
        this.flag = flag;
        this.source = source;
        this.sourceFlag = sourceFlag;
        this.items = items;
        this.extra = extra;
        this.extraFlag = extraFlag;
    }

    @Override
    public final Object invoke() {
        MutableStateHolder activeListState = this.first;
        // The holder's value is cast to List, so it must hold a List or null.
        List list = (List) activeListState.getValue();
        MutableStateHolder selectionState = this.output;
        MutableStateHolder contentState = this.outputValue;
        MutableStateHolder selectionFlag = this.flag;
        if (list != null) {
            // The second, third and first holders are passed to resolveCursorRange, which returns
            // the start and end as a pair of Numbers.
            ValuePair cursorRange = RichTextEditorKt.resolveCursorRange(this.second, this.third, activeListState);
            int iIntValue = ((Number) cursorRange.first).intValue();
            int iIntValue2 = ((Number) cursorRange.second).intValue();
            Integer selectionStart = iIntValue;
            Integer selectionEnd = iIntValue2;
            selectionState.setValue(new ValuePair(selectionStart, selectionEnd));
            contentState.setValue(list);
            // In both branches the flag is set last, after the selection and content holders are
            // written.
            selectionFlag.setValue(Boolean.TRUE);
        } else {
            // The fallback uses the rich text value, its flag, the item list and the two extra
            // holders in place of the stored list.
            ValuePair fallbackRange = RichTextEditorKt.resolveSelectionFallback(this.source, this.sourceFlag, this.items, this.extra, this.extraFlag);
            int iIntValue3 = ((Number) fallbackRange.first).intValue();
            int iIntValue4 = ((Number) fallbackRange.second).intValue();
            Integer selectionStart2 = iIntValue3;
            Integer selectionEnd2 = iIntValue4;
            selectionState.setValue(new ValuePair(selectionStart2, selectionEnd2));
            // A null content marks that no list was active.
            contentState.setValue(null);
            selectionFlag.setValue(Boolean.TRUE);
        }
        return UnitValue.INSTANCE;
    }
}
