/*
 * Renders one editable item card in Compose. It picks border and label colors from the selection,
 * expansion, highlight and checked flags, draws an optional small label, then emits a bordered,
 * clickable box. Inside the box come a top text field for row 0, one table cell per leading item,
 * and a cell per trailing item. Each leading cell is followed by a text field for the next row
 * while rows remain in options. Per-row data is read from itemsState and rowStates by index, with
 * default FrameData and RowState when a list is short. Each callback is remembered and rebuilt
 * only when its keys change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Two-argument composable body: invoke receives the Composer and the changed-flags integer and
 * returns Unit, and every value it reads is captured as a final field at construction.
 */
public final class ContentItemLayout implements Function2 {
    public final MutableState itemsState;
    public final ArrayList rowStates;
    /**
     * Iterable of Booleans; a single true entry makes the card count as checked.
     */
    public final MutableState checkedStates;
    public final boolean isSelected;
    public final boolean isExpanded;
    public final boolean isHighlighted;
    public final String label;
    /**
     * Picks the border shape through ShapeUtils.shapeFor.
     */
    public final int styleIndex;
    /**
     * One TargetItem per row: index 0 serves the top field and index i the field for row i, so it
     * needs an entry for each row that is drawn.
     */
    public final List icons;
    public final long scrollOffset;
    public final long startPadding;
    public final long topPadding;
    public final long accentColor;
    public final MutableState callbackState;
    public final MutableState isLastState;
    public final boolean isEnabled;
    public final MutableState contextState;
    /**
     * Its size bounds how many rows get a text field; the length of leadingItems decides where
     * those fields sit.
     */
    public final List options;
    public final MutableState dividerState;
    public final Function0 onItemClick;
    public final long width;
    public final RichTextValue textStyle;
    public final Function1 onTextChanged;
    /**
     * ItemIndex entries, each drawn as a table cell; the entry's position in this list decides
     * which row field follows it.
     */
    public final List leadingItems;
    public final List trailingItems;
    public final List endItems;
    public final Function1 onSelect;
    public final EventFlowHolder defaultKey;
    public final ShapeProvider shapeProvider;
    public final MutableState hoverState;
    public final MutableState focusState;
    public final MutableState pressedState;
    public final MutableState errorState;
    public final MutableState pendingState;
    public final MutableState successState;
    /**
     * One ActionItem per extra row, read at the same index as icons.
     */
    public final List actionItems;
    public final String title;
    public final long animationDuration;
    public final RichTextOptions animationSpec;
    public final MutableState visibleState;

    /**
     * Keeps each argument by reference with no checks or copies, so changes the caller makes to
     * these lists show up at the next composition.
     */
    public ContentItemLayout(MutableState itemsState, ArrayList rowStates, MutableState checkedStates, boolean isSelected, boolean isExpanded, boolean isHighlighted, String label, int styleIndex, List icons, long scrollOffset, long startPadding, long topPadding, long accentColor, MutableState callbackState, MutableState isLastState, boolean isEnabled, MutableState contextState, List options, MutableState dividerState, Function0 onItemClick, long width, RichTextValue textStyle, Function1 onTextChanged, List leadingItems, List trailingItems, List endItems, Function1 onSelect, EventFlowHolder defaultKey, ShapeProvider shapeProvider, MutableState hoverState, MutableState focusState, MutableState pressedState, MutableState errorState, MutableState pendingState, MutableState successState, List actionItems, String title, long animationDuration, RichTextOptions animationSpec, MutableState visibleState) {
        this.itemsState = itemsState;
        this.rowStates = rowStates;
        this.checkedStates = checkedStates;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.isHighlighted = isHighlighted;
        this.label = label;
        this.styleIndex = styleIndex;
        this.icons = icons;
        this.scrollOffset = scrollOffset;
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.accentColor = accentColor;
        this.callbackState = callbackState;
        this.isLastState = isLastState;
        this.isEnabled = isEnabled;
        this.contextState = contextState;
        this.options = options;
        this.dividerState = dividerState;
        this.onItemClick = onItemClick;
        this.width = width;
        this.textStyle = textStyle;
        this.onTextChanged = onTextChanged;
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.endItems = endItems;
        this.onSelect = onSelect;
        this.defaultKey = defaultKey;
        this.shapeProvider = shapeProvider;
        this.hoverState = hoverState;
        this.focusState = focusState;
        this.pressedState = pressedState;
        this.errorState = errorState;
        this.pendingState = pendingState;
        this.successState = successState;
        this.actionItems = actionItems;
        this.title = title;
        this.animationDuration = animationDuration;
        this.animationSpec = animationSpec;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int parameter = (Integer) obj2;
        // When shouldExecute returns false the whole body is skipped through skipToGroupEnd and
        // the previous output stays in place.
        if (composer.shouldExecute(parameter & 1, (parameter & 3) != 2)) {
            MutableState itemsState = this.itemsState;
            List list = (List) itemsState.getValue();
            // Row 0 data: the first FrameData of itemsState, or a fresh default when the list is
            // empty, so an empty list still draws a top field.
            FrameData frameData = (FrameData) (list.size() > 0 ? list.get(0) : new FrameData(7, null, 0L));
            ArrayList arrayList = this.rowStates;
            int rowCount = arrayList.size();
            long startPadding = this.startPadding;
            long topPadding = this.topPadding;
            long accentColor = this.accentColor;
            Object firstRow;
            // Same fallback for the row state: an empty RowState built from this card's paddings
            // and accent color stands in when rowStates has no entry.
            if (rowCount > 0) {
                firstRow = arrayList.get(0);
            } else {
                firstRow = new RowState(RichTextValue.EMPTY, startPadding, topPadding, accentColor);
            }
            RowState rowState = (RowState) firstRow;
            MutableState checkedStates = this.checkedStates;
            Iterable iterable = (Iterable) checkedStates.getValue();
            boolean isCollection = iterable instanceof Collection;
            MutableState callbackState = this.callbackState;

            // true when any checked state is set, otherwise taken from callbackState
            boolean anyChecked = false;
            // A non-Collection iterable is always walked, a Collection only when non-empty; the
            // scan stops at the first true, so [false, true, false] sets anyChecked after two
            // reads, while [] or [false] leaves the answer to callbackState.
            if (!isCollection || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    if ((Boolean) iterator.next()) {
                        anyChecked = true;
                        break;
                    }
                }
            }
            if (!anyChecked) {
                anyChecked = (Boolean) callbackState.getValue();
            }

            boolean z = this.isSelected;
            boolean y = this.isExpanded;
            boolean z2 = this.isHighlighted;

            ProvidableCompositionLocal colorScheme;
            long borderColor;
            long labelColor;
            // Border color: isSelected wins and uses surface; otherwise onSurface at alpha 0.15
            // when not expanded, 0.2 when expanded and highlighted, 0.4 when expanded but not
            // highlighted. Each branch has its own group key so the composer can tell which branch
            // ran on each pass.
            if (z) {
                composer.startGroup(-571529302);
                // Assigned in all four branches because the label-color block below reads it.
                colorScheme = ColorSchemeKt.LocalColorScheme;
                borderColor = ((TextStyleState) composer.consume(colorScheme)).surface;
                composer.endGroup(false);
            } else if (!y) {
                composer.startGroup(-571526888);
                colorScheme = ColorSchemeKt.LocalColorScheme;
                borderColor = TextUnit.withAlpha(0.15f, ((TextStyleState) composer.consume(colorScheme)).onSurface);
                composer.endGroup(false);
            } else if (z2) {
                composer.startGroup(-571524009);
                colorScheme = ColorSchemeKt.LocalColorScheme;
                borderColor = TextUnit.withAlpha(0.2f, ((TextStyleState) composer.consume(colorScheme)).onSurface);
                composer.endGroup(false);
            } else {
                composer.startGroup(-571521385);
                colorScheme = ColorSchemeKt.LocalColorScheme;
                borderColor = TextUnit.withAlpha(0.4f, ((TextStyleState) composer.consume(colorScheme)).onSurface);
                composer.endGroup(false);
            }
            // Label color follows its own order: selected gives surface, else a checked card gives
            // primary, else secondary at alpha 0.6; a selected card therefore uses surface for
            // both border and label.
            if (z) {
                composer.startGroup(-571517462);
                labelColor = ((TextStyleState) composer.consume(colorScheme)).surface;
                composer.endGroup(false);
            } else if (anyChecked) {
                composer.startGroup(-571515314);
                labelColor = ((TextStyleState) composer.consume(colorScheme)).primary;
                composer.endGroup(false);
            } else {
                composer.startGroup(-571513065);
                labelColor = TextUnit.withAlpha(0.6f, ((TextStyleState) composer.consume(colorScheme)).secondary);
                composer.endGroup(false);
            }
            String str2 = this.label;
            int length = str2.length();
            BaseModifier normal = BaseModifier.INSTANCE;
            // The label is drawn only for a non-empty string, in AppFonts at 12 sp with 4 dp
            // padding.
            if (length > 0) {
                composer.startGroup(-536929251);
                FontFamily fontFamily = AppFonts.fonts;
                long fontSize = ResultKt.packSp(12);
                TextKt.Text(str2, PaddingKt.paddingFourSidesWithDefaults(normal, 4.0f, 0.0f, 0.0f, 4.0f, 6), labelColor, fontSize, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 261992);
                composer.endGroup(false);
            } else {
                // An empty group makes both branches emit exactly one group, so the group layout
                // stays aligned whichever branch ran on the previous pass.
                composer.startGroup(-536669347);
                composer.endGroup(false);
            }

            Modifier borderView = ModifierFactory.BASE_ELEMENT;
            // A 1 dp border in the chosen color with the shape from styleIndex, followed by
            // padding, forms the base of the box modifier.
            Modifier modifier = PaddingKt.paddingFourSides(BorderKt.border(borderView, 1.0f, borderColor, ShapeUtils.shapeFor(this.styleIndex)), 16.0f, 14.0f, 16.0f, 16.0f);

            // Remembered slots are read in call order, so the sequence of rememberedValue calls
            // below must stay the same on every pass; the EMPTY marker means a slot has never been
            // filled.
            Object obj3 = composer.rememberedValue();
            EmptyMarker obj4 = ComposerConstants.EMPTY;
            EventFlowHolder eventFlowHolder = (EventFlowHolder) (obj3 == obj4 ? StringBuilders.create(composer) : obj3);
            boolean localChanged = composer.changed(LocalsHolder.CURRENT);
            List icons = this.icons;
            boolean changed = localChanged | composer.changedInstance(icons);
            Object obj5 = composer.rememberedValue();
            MutableState isLastState = this.isLastState;
            // The click action is rebuilt when the LocalsHolder.CURRENT local or the icons list
            // instance changes, or on first composition; otherwise the stored one is reused.
            if (changed || obj5 == obj4) {
                obj5 = new SwitchTask(23, isLastState, icons);
                composer.updateRememberedValue(obj5);
            }
            Modifier clickableModifier = modifier.then(MenuCompose.clickable(normal, eventFlowHolder, null, false, null, (Function0) obj5, 28));
            // Box layout aligned to the top; the node is created when the composer is inserting
            // and reused on later passes.
            MeasurePolicy boxMeasurePolicy = PolicyUtils.boxMeasurePolicy(AlignmentHolder.Default, AlignmentValues.VerticalTop, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap local = composer.currentCompositionLocalMap();
            Modifier modifierC = ComposeHelpers.layoutNodeModifier(composer, clickableModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.Constructor);
            } else {
                composer.useNode();
            }
            // The node's measure policy, locals, key hash and modifier are written after startNode
            // and before any child is emitted.
            CheckUtils.set(EmptyMarker.SetMeasurePolicy, composer, boxMeasurePolicy);
            CheckUtils.set(EmptyMarker.SetCompositionLocalMap, composer, local);
            Integer integer = hashCode;
            CheckUtils.set(EmptyMarker.SetCompositeKeyHash, composer, integer);
            CheckUtils.update(composer, EmptyMarker.InitNode);
            CheckUtils.set(EmptyMarker.SetModifier, composer, modifierC);

            boolean z3 = this.isEnabled;
            // When isEnabled is false the top field gets withSize with 160; when enabled it adds
            // only the neutral modifier.
            Modifier sizedModifier = borderView.then(!z3 ? ModifierFactory.withSize(normal, 160.0f, 0.0f, 2) : normal);
            MutableState contextState = this.contextState;
            boolean contextChanged = composer.changed(contextState);
            List options = this.options;
            boolean optionsChanged = contextChanged | composer.changedInstance(options) | composer.changed(accentColor);
            Object obj6 = composer.rememberedValue();
            // Keyed on the contextState instance, the options list instance and the accentColor
            // value; a change in any of them rebuilds AxisDrawer.
            if (optionsChanged || obj6 == obj4) {
                obj6 = new AxisDrawer(contextState, options, accentColor);
                composer.updateRememberedValue(obj6);
            }
            // Reads icons.get(0) unconditionally, so icons must hold at least one entry or this
            // throws IndexOutOfBoundsException.
            Modifier modifier1 = IncidentDialogCompose.withModifier(IncidentDetailScreenCompose.withHandler(sizedModifier, (Function1) obj6), (TargetItem) icons.get(0));
            boolean checkedChanged = composer.changed(checkedStates);
            MutableState dividerState = this.dividerState;
            boolean changed2 = composer.changed(dividerState) | checkedChanged;
            Function0 onItemClick = this.onItemClick;
            changed2 = changed2 | composer.changed(onItemClick) | composer.changed(itemsState);
            Object obj7 = composer.rememberedValue();
            MutableState hoverState = this.hoverState;
            MutableState focusState = this.focusState;
            // Rebuilt when checkedStates, dividerState, onItemClick or itemsState changes.
            // isLastState, hoverState and focusState are captured but are not keys, so swapping
            // only those instances keeps the old ItemClickLambda.
            if (changed2 || obj7 == obj4) {
                obj7 = new ItemClickLambda(checkedStates, onItemClick, itemsState, dividerState, isLastState, hoverState, focusState);
                composer.updateRememberedValue(obj7);
            }

            Modifier pointerModifier = ThrowableUtils.withPointerInput(modifier1, (Function1) obj7);
            // 4 when isEnabled is false and 1 otherwise; the extra row fields in the loop always
            // pass 1 in this position.
            int floor = !z3 ? 4 : 1;
            TextStyle defaultValue = (TextStyle) composer.consume(TextKt.LocalTextStyle);
            long packedValue = ResultKt.packSp(20);
            FontFamily aVar = AppFonts.fonts;
            ParagraphStyle2 paragraphStyle2 = new ParagraphStyle2();
            LineHeightStyle lineHeightBehavior = new LineHeightStyle(17, 0, LineHeightAlignment.Proportional);
            long width = this.width;
            // Derived from the ambient LocalTextStyle with width, AppFonts, 20 sp and a
            // proportional line-height style; the loop builds the same style again for each row
            // field.
            TextStyle style = TextStyle.copy(defaultValue, width, 0L, null, aVar, 0L, null, 0, packedValue, paragraphStyle2, lineHeightBehavior, 15073246);
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, 1, 119);
            boolean changed3 = composer.changed(frameData) | composer.changed(itemsState);
            RichTextValue textStyle = this.textStyle;
            changed3 = changed3 | composer.changedInstance(textStyle) | composer.changedInstance(options);
            Function1 onTextChanged = this.onTextChanged;
            changed3 |= composer.changed(onTextChanged);
            List leadingItems = this.leadingItems;
            changed3 |= composer.changedInstance(leadingItems);
            List trailingItems = this.trailingItems;
            changed3 |= composer.changedInstance(trailingItems);
            List endItems = this.endItems;
            changed3 |= composer.changedInstance(endItems);
            Function1 onSelect = this.onSelect;
            changed3 = changed3 | composer.changed(onSelect) | composer.changed((Object) null);
            Object rememberedValue2 = composer.rememberedValue();
            MutableState pressedState = this.pressedState;
            MutableState errorState = this.errorState;
            MutableState pendingState = this.pendingState;
            MutableState successState = this.successState;
            // TextFieldUpdater captures the full set of lists, callbacks and status states.
            // pressedState, errorState, pendingState and successState are not among its keys, so
            // replacing only them keeps the stored updater.
            if (changed3 || rememberedValue2 == obj4) {
                rememberedValue2 = new TextFieldUpdater(frameData, itemsState, textStyle, options, onTextChanged, leadingItems, endItems, onSelect, pressedState, trailingItems, errorState, pendingState, successState);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 ve = (Function1) rememberedValue2;

            boolean changed4 = composer.changed(contextState);
            Object rememberedValue3 = composer.rememberedValue();
            // Rebuilt only when contextState changes.
            if (changed4 || rememberedValue3 == obj4) {
                rememberedValue3 = new DismissLambda(25, contextState);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 ve4 = (Function1) rememberedValue3;
            List actionItems = this.actionItems;
            // Content slot for the top field only; the row fields below pass null in this
            // position.
            ComposableLambda cv = MenuCompose.rememberLambda(-849642376, new ScreenContentLambda(actionItems, this.title, frameData, 16), composer);
            EventFlowHolder defaultKey = this.defaultKey;
            ShapeProvider shapeProvider = this.shapeProvider;
            // The top field gets frameData and rowState for row 0, defaultKey as its holder,
            // floor, and isExpanded as its flag.
            TextFieldItem.render(frameData, ve, pointerModifier, y, style, keyboardOptions, null, 0, floor, rowState, ve4, defaultKey, shapeProvider, cv, composer, 102236160, 199680, 656);

            // Interleaves cells and row fields: after the cell for leadingItems[i] the counter
            // becomes i+1, and while that is below options.size() a field for that row follows.
            // E.g. 3 leading items and 2 options give cell, field row 1, cell, cell; extra fields
            // never exceed options.size() - 1.
            composer.startGroup(-1883206766);
            int size = leadingItems.size();
            long scrollOffset = this.scrollOffset;
            long animationDuration = this.animationDuration;
            RichTextOptions animationSpec = this.animationSpec;
            MutableState visibleState = this.visibleState;
            int i = 0;
            while (i < size) {
                // The cell is told the item's stored index, not its position in leadingItems.
                int groupOrdinal = ((ItemIndex) leadingItems.get(i)).index;
                VerticalSpacer.render(composer, ModifierFactory.withHeight(normal, 8.0f));
                TableCellEditor.render(endItems, onSelect, y, z2, animationDuration, scrollOffset, startPadding, topPadding, animationSpec, successState, isLastState, visibleState, pressedState, hoverState, callbackState, groupOrdinal, composer);
                VerticalSpacer.render(composer, ModifierFactory.withHeight(normal, 8.0f));
                // Incremented before the options check, so the field drawn after a cell is for the
                // next row and never for row 0.
                i++;

                if (i < options.size()) {
                    composer.startGroup(1750465433);
                    List list3 = (List) itemsState.getValue();
                    // i is at least 1 here; a missing itemsState or rowStates entry falls back to
                    // the same defaults as row 0.
                    FrameData frameData2 = (FrameData) (i >= 0 && i < list3.size() ? list3.get(i) : new FrameData(7, null, 0L));
                    Object row;
                    if (i >= 0 && i < arrayList.size()) {
                        row = arrayList.get(i);
                    } else {
                        row = new RowState(RichTextValue.EMPTY, startPadding, topPadding, accentColor);
                    }
                    RowState rowState2 = (RowState) row;

                    // Each row field gets its own remembered EventFlowHolder, while the top field
                    // uses defaultKey.
                    Object rememberedValue6 = composer.rememberedValue();
                    if (rememberedValue6 == obj4) {
                        rememberedValue6 = StringBuilders.create(composer);
                    }
                    EventFlowHolder eventFlowHolder2 = (EventFlowHolder) rememberedValue6;
                    TargetNodeElement ctx = ModifierFactory.BASE_ELEMENT;
                    // i is among the keys of each lambda in this block, so a lambda built for one
                    // row position is not reused for another.
                    boolean changed5 = composer.changed(contextState) | composer.changed(i) | composer.changedInstance(options) | composer.changed(accentColor);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changed5 || rememberedValue7 == obj4) {
                        rememberedValue7 = new RowLambda(contextState, i, options, accentColor);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    Modifier ctx2 = IncidentDialogCompose.withModifier(IncidentDetailScreenCompose.withHandler(ctx, (Function1) rememberedValue7), (TargetItem) icons.get(i));

                    boolean changed6 = composer.changed(checkedStates) | composer.changed(i) | composer.changed(dividerState) | composer.changed(onItemClick) | composer.changed(itemsState);
                    Object rememberedValue8 = composer.rememberedValue();
                    if (changed6 || rememberedValue8 == obj4) {
                        rememberedValue8 = new RowActionLambda(checkedStates, i, onItemClick, itemsState, dividerState, isLastState, hoverState, focusState);
                        composer.updateRememberedValue(rememberedValue8);
                    }

                    // icons and actionItems are both read at i for each row field drawn, so each
                    // needs an entry at every index up to min(leadingItems.size(), options.size()
                    // - 1).
                    Modifier r4 = IncidentDialogCompose.withAction(ThrowableUtils.withPointerInput(ctx2, (Function1) rememberedValue8), (ActionItem) actionItems.get(i));
                    TextStyle style2 = (TextStyle) composer.consume(TextKt.LocalTextStyle);
                    long packedValue6 = ResultKt.packSp(20);
                    TextStyle style22 = TextStyle.copy(style2, width, 0L, null, AppFonts.fonts, 0L, null, 0, packedValue6, new ParagraphStyle2(), new LineHeightStyle(17, 0, LineHeightAlignment.Proportional), 15073246);
                    KeyboardOptions keyboardOptions2 = new KeyboardOptions(0, 1, 119);

                    boolean changed7 = composer.changed(frameData2) | composer.changed(itemsState) | composer.changedInstance(textStyle) | composer.changedInstance(options) | composer.changed(onTextChanged)
                            | composer.changedInstance(leadingItems) | composer.changedInstance(trailingItems) | composer.changedInstance(endItems) | composer.changed(onSelect)
                            | composer.changed((Object) null) | composer.changed(i);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed7 || rememberedValue4 == obj4) {
                        // Unlike TextFieldUpdater this one also receives the row index and is
                        // keyed on i.
                        rememberedValue4 = new TextFieldSelectionUpdater(frameData2, i, options, itemsState, textStyle, onTextChanged, leadingItems, endItems, onSelect, pressedState, trailingItems, errorState, pendingState, successState);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function1 ve2 = (Function1) rememberedValue4;

                    boolean changed8 = composer.changed(contextState) | composer.changed(i);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed8 || rememberedValue5 == obj4) {
                        rememberedValue5 = new IndexedClickLambda(i, 1, contextState);
                        composer.updateRememberedValue(rememberedValue5);
                    }

                    // Row fields differ from the top one: their own holder, the row's RowState, 1
                    // in place of floor, and no content slot.
                    TextFieldItem.render(frameData2, ve2, r4, y, style22, keyboardOptions2, null, 0, 1, rowState2, (Function1) rememberedValue5, eventFlowHolder2, shapeProvider, null, composer, 102236160, 3078, 33424);
                    composer.endGroup(false);
                } else {
                    // Empty group keeps each loop pass emitting one group whether or not a row
                    // field was drawn.
                    composer.startGroup(1750540391);
                    composer.endGroup(false);
                }
            }
            composer.endGroup(false);

            composer.startGroup(-1883192587);
            // Trailing cells each get a spacer above but none below, and no row fields follow
            // them.
            for (ItemIndex v : (List<ItemIndex>) trailingItems) {
                int c = v.index;
                VerticalSpacer.render(composer, ModifierFactory.withHeight(normal, 8.0f));
                TableCellEditor.render(endItems, onSelect, y, z2, animationDuration, scrollOffset, startPadding, topPadding, animationSpec, successState, isLastState, visibleState, pressedState, hoverState, callbackState, c, composer);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
