/*
 * Packs three callbacks into one Function1, chosen by the type field. Type 0 places each layout
 * item at an aligned offset. Type 1 runs a focus search from a focus target, and any other type
 * runs a search from a rectangle. Each constructor fills only its own group of fields and nulls
 * the rest, and invoke dispatches on type and casts its argument to match.
 */
package unnamed;

public final class PlacementAndFocusFunction implements Function1 {
    // Для размещения элементов (type == 0)
    private final LayoutItem[] layoutItems;
    private final SpacingPolicy spacingPolicy;
    /**
     * This is the available space that the alignment functions use to compute each item's offset.
     */
    private final int totalSpacing;
    private final LayoutScopeImpl layoutScope;
    /**
     * This array is read in parallel with layoutItems, one entry per item by index.
     */
    private final int[] minimumColumnSpacings;

    // Для поиска фокуса (остальные значения type)
    private final FocusTarget currentItem;
    private final FocusTarget owner;
    // FocusTarget при type == 1, иначе RectBounds
    private final Object searchTarget;
    private final FocusOptions focusOptions;
    private final int searchDirection;

    // Тип функции: 0 — размещение, 1 — поиск от цели фокуса, иное — поиск от прямоугольника
    private final int type;

    // Конструктор для размещения
    public PlacementAndFocusFunction(LayoutItem[] layoutItems, SpacingPolicy spacingPolicy,
                                     int totalSpacing, LayoutScopeImpl layoutScope, int[] minimumColumnSpacings) {
        this.type = 0;
        this.layoutItems = layoutItems;
        this.spacingPolicy = spacingPolicy;
        this.totalSpacing = totalSpacing;
        this.layoutScope = layoutScope;
        this.minimumColumnSpacings = minimumColumnSpacings;

        this.currentItem = null;
        this.owner = null;
        this.searchTarget = null;
        this.focusOptions = null;
        this.searchDirection = 0;
    }

    // Конструктор для поиска фокуса
    public PlacementAndFocusFunction(FocusTarget currentItem, FocusTarget owner,
                                     Object searchTarget, int searchDirection, FocusOptions focusOptions, int type) {
        this.type = type;
        this.currentItem = currentItem;
        this.owner = owner;
        this.searchTarget = searchTarget;
        this.focusOptions = focusOptions;
        this.searchDirection = searchDirection;

        this.layoutItems = null;
        this.spacingPolicy = null;
        this.totalSpacing = 0;
        this.layoutScope = null;
        this.minimumColumnSpacings = null;
    }

    @Override
    public Object invoke(Object p) {
        // The argument is cast to match the type, so a wrong argument kind fails with
        // ClassCastException.
        if (this.type == 0) {
            return this.invoke0((ValueHolder) p);
        } else if (this.type == 1) {
            return this.invoke1((FocusPolicy) p);
        } else {
            return this.invoke2((FocusPolicy) p);
        }
    }

    private Unit invoke0(ValueHolder positionBuilder) {
        int i = 0;
        int size = layoutItems.length;

        while (i < size) {
            // The post-increment keeps index at the current item, and that index is used for both
            // arrays.
            int index = i++;
            LayoutItem item = layoutItems[index];

            Object parentData = item.parentData();

            LayoutModifierData measurementData;
            // Items with no LayoutModifierData, or whose positioning is null, fall back to the
            // shared spacingPolicy alignment.
            if (parentData instanceof LayoutModifierData) {
                measurementData = (LayoutModifierData) parentData;
            } else {
                measurementData = null;
            }

            LayoutDirection rowsLayoutDirection = this.layoutScope.getLayoutDirection();

            int columnSpacingPxInt;
            if (measurementData != null) {
                CellPositioning rowVerticalAlignment = measurementData.positioning;

                if (rowVerticalAlignment != null) {
                    // Note the argument order: alignCell takes the total space first, while align
                    // takes the item size first.
                    columnSpacingPxInt = rowVerticalAlignment.alignCell(this.totalSpacing, item.size, rowsLayoutDirection);
                } else {
                    columnSpacingPxInt = this.spacingPolicy.alignment.align(item.size, this.totalSpacing, rowsLayoutDirection);
                }
            } else {
                columnSpacingPxInt = this.spacingPolicy.alignment.align(item.size, this.totalSpacing, rowsLayoutDirection);
            }
            // Despite its name, this is the per-item value from the array, passed as the fourth
            // argument to place.
            int columnSpacingPx = minimumColumnSpacings[index];
            ValueHolder.place(positionBuilder, item, columnSpacingPxInt, columnSpacingPx);
        }

        return Unit.INSTANCE;
    }

    // TRUE, если фокус уже у другого элемента или поиск успешен; FALSE, если войти нельзя; иначе null
    private Boolean invoke1(FocusPolicy enterMode) {
        // The search runs only while currentItem is still the owner's active focus target. If
        // focus has moved elsewhere, the result is TRUE.
        if (currentItem == ((FocusOwnerImpl) ((ElementSource) IncidentUiKt.getOwner(owner))
                .getFocusOwner()).getActiveFocusTarget()) {
            boolean found = FocusSearch.search(owner, (FocusTarget) searchTarget, searchDirection, focusOptions);
            // With found true the result is TRUE. With found false and canEnter false it is FALSE.
            // With found false and canEnter true it is null.
            if (found || !enterMode.canEnter()) {
                return found;
            }
            return null;
        } else {
            return Boolean.TRUE;
        }
    }

    private Boolean invoke2(FocusPolicy enterMode) {
        if (currentItem == ((FocusOwnerImpl) ((ElementSource) IncidentUiKt.getOwner(owner))
                .getFocusOwner()).getActiveFocusTarget()) {
            // This mirrors invoke1 but searches from the RectBounds target, and the search call
            // takes its arguments in a different order.
            boolean found = RectFocusSearch.search(searchDirection, focusOptions, owner, (RectBounds) searchTarget);
            if (found || !enterMode.canEnter()) {
                return found;
            }
            return null;
        } else {
            return Boolean.TRUE;
        }
    }
}
