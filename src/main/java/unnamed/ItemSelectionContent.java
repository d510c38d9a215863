/*
 * Composable row callback that draws one MaintenanceItem or nothing. When fallback is off and the
 * captured item is not the selected one, the element passed in is replaced by the last equal entry
 * in the current item list, and nothing is drawn if none remains. Otherwise the row is rendered by
 * ItemRowComposables.renderItem with the stored style and a composable lambda wrapping the item
 * and content scope.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ItemSelectionContent implements Callback {
    public final SelectionState selectionState;
    public final MaintenanceItem item;
    public final boolean useFallback;
    public final EventSink style;
    public final ItemListState items;

    public ItemSelectionContent(SelectionState selectionState, MaintenanceItem item, boolean useFallback, DefaultEventSink style, ItemListState items) {
        this.selectionState = selectionState;
        this.item = item;
        this.useFallback = useFallback;
        this.style = style;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object element, Object composer, Object changed) {
        ContentScope contentScope = (ContentScope) scope;
        MaintenanceItem shownItem = (MaintenanceItem) element;
        ComposeScope composeScope = (ComposeScope) composer;
        ((Integer) changed).getClass();

        // Selection compares the flow's current value with the item captured at construction, not
        // with the element passed in.
        boolean isSelected = Checks.areEqual(this.selectionState.flow.getValue(), this.item);
        if (!this.useFallback && !isSelected) {
            // look for the newest matching entry in the current list
            List value = (List) this.items.getValue();
            // Walks from the end, so among several equal entries the last one is used.
            ListIterator iterator = value.listIterator(value.size());
            MaintenanceItem found = null;
            while (iterator.hasPrevious()) {
                Object previous = iterator.previous();
                if (Checks.areEqual(shownItem, (MaintenanceItem) previous)) {
                    found = (MaintenanceItem) previous;
                    break;
                }
            }
            // Becomes null when the element is no longer in the list, which leads to the empty
            // group below.
            shownItem = found;
        }
        if (shownItem == null) {
            // Each branch opens a replace group with its own key, so the composer can tell empty
            // content from a drawn row.
            composeScope.startReplaceGroup(872360807);
            composeScope.endReplaceGroup(false);
            return UnitValue.INSTANCE;
        }

        composeScope.startReplaceGroup(-1218785318);
        AnimatedConditions animatedConditionsComposableLambda = ComposableLambdas.composableLambda(-1138044367, new ItemContentLambda(5, shownItem, contentScope), composeScope);
        ItemRowComposables.renderItem(shownItem, this.style, animatedConditionsComposableLambda, composeScope, 384);
        composeScope.endReplaceGroup(false);
        return UnitValue.INSTANCE;
    }
}
