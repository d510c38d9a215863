/*
 * Handles an edited value for the item at $index. Changed plain text goes to applyTextChange,
 * while unchanged text with a non-empty selection publishes that selection, shifted by the item's
 * offset, to focusState. It then counts a newly made select-all in $changeCount and stores the
 * entry at $index in a copy of the items list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TextFieldSelectionUpdater implements Function1 {
    public final ClipboardEntry $initialState;
    public final int $index;
    public final List $items;
    public final MutableStateHolder $itemsState;
    public final RichTextValue $scope;
    public final Function1 $onChange;
    public final List $keys;
    public final List $indices;
    public final Function1 $onEdit;
    public final MutableStateHolder $selectionState;
    public final List $rules;
    public final MutableStateHolder $focusState;
    public final MutableStateHolder $hoverState;
    public final MutableStateHolder $changeCount;

    public TextFieldSelectionUpdater(ClipboardEntry $initialState, int $index, List $items, MutableStateHolder $itemsState, RichTextValue $scope, Function1 $onChange, List $keys, List $indices, Function1 $onEdit, MutableStateHolder $selectionState, List $rules, MutableStateHolder $focusState, MutableStateHolder $hoverState, MutableStateHolder $changeCount) {
        this.$initialState = $initialState;
        this.$index = $index;
        this.$items = $items;
        this.$itemsState = $itemsState;
        this.$scope = $scope;
        this.$onChange = $onChange;
        this.$keys = $keys;
        this.$indices = $indices;
        this.$onEdit = $onEdit;
        this.$selectionState = $selectionState;
        this.$rules = $rules;
        this.$focusState = $focusState;
        this.$hoverState = $hoverState;
        this.$changeCount = $changeCount;
    }

    @Override
    public final Object invoke(Object p0) {
        ClipboardEntry entry = (ClipboardEntry) p0;
        entry.getClass();
        // Selections are packed longs with the start in the high 32 bits and the end in the low 32
        // bits.
        long selection = entry.selection;
        AnnotatedText text = entry.text;
        String newText = text.plainText;
        ClipboardEntry initialState = this.$initialState;
        AnnotatedText initialText = initialState.text;
        long initialSelection = initialState.selection;
        String previousText = initialText.plainText;
        // Only plain text is compared, so a change of selection alone does not count as a text
        // change.
        boolean equal = Equality.areEqual(newText, previousText);
        int index = this.$index;
        List items = this.$items;
        MutableStateHolder itemsState = this.$itemsState;
        MutableStateHolder focusState = this.$focusState;

        if (!equal) {
            RichTextEditorKt.applyTextChange(itemsState, this.$scope, items, this.$onChange, this.$keys, this.$indices, this.$onEdit, this.$selectionState, this.$rules, focusState, this.$hoverState, text.plainText, index);
        } else if (!CodePointConfig.isCollapsed(selection)) {
            // Shift the selection by the offset of the edited item
            int offset = ((TextSegment) items.get(index)).offset;
            // Selection 2 to 5 in an item with offset 10 becomes 12 to 15.
            long shifted = ApiClientProvider.packTextRange((int) (selection >> 32) + offset, offset + (int) (selection & 0xffffffffL));
            focusState.setValue(new CodePointConfig(shifted));
        }

        // Whether the previous selection already covered the whole text
        int previousAllSelected;
        if (previousText.length() > 0) {
            int rangeMarker = CodePointConfig.ZERO;
            // For "hello" this holds only for selection 0 to 5.
            if ((int) (initialSelection >> 32) == 0 && (int) (initialSelection & 0xffffffffL) == previousText.length()) {
                previousAllSelected = 1;
            } else {
                previousAllSelected = 0;
            }
        } else {
            previousAllSelected = 0;
        }

        // Count a newly made select-all
        if (newText.length() > 0) {
            int rangeMarker = CodePointConfig.ZERO;
            // The count rises only when the new selection spans the whole non-empty text, the old
            // one did not, and the old one was collapsed: a cursor at 3 in "hello" followed by 0
            // to 5 adds 1.
            if ((int) (selection >> 32) == 0 && (int) (selection & 0xffffffffL) == newText.length() && previousAllSelected == 0 && CodePointConfig.isCollapsed(initialSelection)) {
                MutableStateHolder changeCount = this.$changeCount;
                changeCount.setValue(((Number) changeCount.getValue()).intValue() + 1);
            }
        }

        // Copying gives the state a new list instance; an index past the end leaves the items
        // unchanged.
        ArrayList list = CollectionConversions.toMutableList((Collection) itemsState.getValue());
        if (list.size() > index) {
            list.set(index, entry);
            itemsState.setValue(list);
        }

        return Unit.INSTANCE;
    }

}
