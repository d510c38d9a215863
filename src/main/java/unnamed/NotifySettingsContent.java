/*
 * Builds the subscriber-notification section of a maintenance edit form as a composable body that
 * takes a content scope, a composer and change flags. Kind 0 renders the email variant and any
 * other kind renders the SMS variant. Each variant emits a header row with a title and a select
 * all/none toggle, then five option rows bound to the form's notify fields. Unless the selected
 * frequency has id 1, it then emits a list of entry rows read from the incidents holder.
 * Remembered values live in the composer's slots, so the slot reads must happen in the same order
 * on every composition.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Frequency;
import com.zoho.mestatusiq.form.EditMaintenanceForm;

import java.util.Arrays;
import java.util.List;

/**
 * One instance serves as the content function, and the kind fixed at construction decides which
 * variant every later invoke call renders.
 */
public final class NotifySettingsContent implements ThreeArgFunction {
    /**
     * 0 selects the email layout and any other value selects SMS; the choice also sets the kind
     * numbers given to the callbacks built inside each method.
     */
    public final int kind;
    /**
     * Supplies the edit form whose notify fields back the option rows, and feeds the derived
     * select-all state and the toggle action.
     */
    public final IncidentWrapper viewModel;
    /**
     * Used only to resolve the frequency label shown in each entry row.
     */
    public final Context context;
    /**
     * Its value is iterated as FormField entries and cast to List for its size. Each row's icon
     * action receives this same holder together with that row's index.
     */
    public final MutableStateHolder incidents;

    /**
     * Callers pass the kind last, although it is assigned before the holder.
     */
    public NotifySettingsContent(IncidentWrapper incidentWrapper, Context context, MutableStateHolder mutableStateHolder, int i) {
        this.viewModel = incidentWrapper;
        this.context = context;
        this.kind = i;

        this.incidents = mutableStateHolder;
    }

    /**
     * Renders the email variant. The untyped arguments from invoke are cast to scope, composer and
     * flag int, and a wrong type raises ClassCastException. The method returns the unit result
     * whether it composes or skips.
     */
    private final Object emailSubscribersContent(Object obj, Object obj2, Object obj3) {
        LayoutAlignment topMiddle = AlignmentConstants.headerRow;
        HorizontalBias startBias = PolicyUtils.rowAlignment;
        MutableStateHolder incidents = this.incidents;

        // Every node emitted below is refreshed with these setters in one fixed order: measure
        // policy, composition locals, key hash with density and layout direction, then modifier.
        ComposeLambdaDispatcher setModifier = EmptyMarker.setModifier;
        SwitchFunction setLayoutDirection = EmptyMarker.setLayoutDirection;
        ComposeLambdaDispatcher setDensity = EmptyMarker.setDensity;
        ComposeLambdaDispatcher setCompositionLocals = EmptyMarker.setCompositionLocals;
        ComposeLambdaDispatcher setMeasurePolicy = EmptyMarker.setMeasurePolicy;
        // Marker the composer returns for a slot that holds nothing yet; every remember step below
        // compares against it.
        EmptyMarker emptyMarker = ComposerConstants.empty;

        ContentScope columnScope = (ContentScope) obj;
        ComposeScope composer = (ComposeScope) obj2;
        int i = (Integer) obj3;

        // Throws NullPointerException when the scope is null; the scope is not used otherwise.
        columnScope.getClass();
        int changed = i;
        // Passes bit 0 of the flags and whether the masked bits differ from 16. When the composer
        // declines, the else branch skips the whole body.
        if (composer.shouldCompose(i & 1, (changed & 0x11) != 16)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // Header row gets top padding 4 and zero on the other edges.
            Modifier2 modifier2 = IncidentUiKt.paddingEdges(ModifierHolder.baseModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);

            RowPolicy measurePolicy = RowLayouts.measurePolicy(topMiddle, startBias, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.keyHash);
            LocalValues compositionLocalMap = composer.localValues();
            Modifier2 modifier2_composed = IncidentScreens.resolveModifier(composer, modifier2);
            NodeFactory composecompanion = ComposeUi.nodeFactory;

            NodeCompanion.instance.getClass();
            // Opens the header row node: it is inserted from the factory while the composer is
            // inserting and reused otherwise, and in both cases the setter calls below then
            // refresh it.
            composer.startNode();
            if (composer.isInserting) {
                composer.insertNode(composecompanion);
            } else {
                composer.reuseNode();
            }
            CheckUtils.update(setMeasurePolicy, composer, measurePolicy);
            CheckUtils.update(setCompositionLocals, composer, compositionLocalMap);
            StringBuilderUtil.updateKeyHash(compositeKeyHash, composer, setDensity, composer, setLayoutDirection);
            CheckUtils.update(setModifier, composer, modifier2_composed);

            // If the slot holds a stored value, that value is reused. If it still holds the empty
            // marker, the derived state is built from the view model with kind 1 and stored, so it
            // is created once for this position.
            Object remembered = composer.nextSlot();
            if (remembered == emptyMarker) {
                remembered = SnapshotState.derivedOf(new ReloadCallback(viewModel, 1));
                composer.updateSlot(remembered);
            }
            ItemListState selectAllState = (ItemListState) remembered;

            String title = ErrorUtils.stringOf(R.string.email_subscribers, composer);
            LocalKey localColorScheme = ThemeColors.local;
            TextDecorations none = TextDecorations.none;
            long fontSize = TextUnits.sp(14);

            long textColor = ((ColorPalette) composer.current(localColorScheme)).textColor;
            TextComponents.text(title, IncidentUiKt.paddingSymmetric(modifierCompanion, 16.0F, 8.0F), textColor, fontSize, none, null, 0L, new TextParams(5), 0L, 0,
                    false, 0, 0, null, composer, 1597488, 0, 261032);

            // The derived value picks both the label and the group key. For example, true gives
            // select_none with key 635537883, and false gives select_all with key 635539309.
            boolean allSelected = (Boolean) selectAllState.getValue();
            int selectTextRes = allSelected ? R.string.select_none : R.string.select_all;
            int selectKey = allSelected ? 635537883 : 635539309;
            String selectText = StringFormat.groupedString(selectKey, selectTextRes, composer, composer, false);

            long selectTextColor = ((ColorPalette) composer.current(localColorScheme)).accentColor;
            long selectFontSize = TextUnits.sp(14);
            IncidentWrapper viewModelRef = viewModel;

            // Reads the next slot for the click interaction holder and creates a new one only when
            // the slot is empty.
            Object onClickLambda = composer.nextSlot();
            if (onClickLambda == emptyMarker) {
                onClickLambda = StringBuilderUtil.createEventFlow(composer);
            }
            EventFlowHolder viewEventFlow = (EventFlowHolder) onClickLambda;

            // The toggle action is rebuilt when the composer reports a different view model, or on
            // first composition. It captures the derived state, the view model and kind 0.
            boolean shouldUpdate = composer.hasChanged(viewModelRef);
            Object actionHolder = composer.nextSlot();
            if (shouldUpdate || actionHolder == emptyMarker) {
                actionHolder = new ToggleAllAction(selectAllState, viewModelRef, 0);
                composer.updateSlot(actionHolder);
            }
            // Makes the select text clickable with the cached interaction holder and the cached
            // toggle action.
            TextComponents.text(selectText, Clickable.withClick(IncidentUiKt.paddingSymmetric(modifierCompanion, 16.0F, 8.0F), viewEventFlow, null, false, null, (Action) actionHolder, 28), selectTextColor, selectFontSize, none, null, 0L, new TextParams(6), 0L, 0,
                    false, 0, 0, null, composer, 1597440, 0, 261032);
            // Closes the header row node, so the option rows that follow are emitted outside it.
            composer.endGroup(true);

            // Each option row is built from the dark-mode flag, a label, the form, 4 by 6 padding
            // and the form field it edits, and is then rendered with flag 8.
            boolean isDarkMode = AppUtils.isDarkMode();
            Modifier2 mod1 = IncidentUiKt.paddingSymmetric(modifierCompanion, 4.0F, 6.0F);
            AsyncImageComposable content1 = new AsyncImageComposable(isDarkMode, ErrorUtils.stringOf(R.string.notify_subscribers_now, composer),
                    viewModel.getForm(), mod1, viewModel.getForm().getNotifyEmailSubscribersNow(), false, false, null, 864);
            content1.render(8, composer);

            boolean isDarkMode2 = AppUtils.isDarkMode();
            Modifier2 mod2 = IncidentUiKt.paddingSymmetric(modifierCompanion, 4.0F, 6.0F);
            String displayName2 = ErrorUtils.stringOf(R.string.one_hour, composer);
            // Formats the shared "starts" template with the one-hour text as its only argument;
            // the 24-hour row reuses the same template with its own text.
            AsyncImageComposable content2 = new AsyncImageComposable(isDarkMode2, String.format(ErrorUtils.stringOf(R.string.notify_subscribers_starts, composer),
                    Arrays.copyOf(new Object[]{displayName2}, 1)), viewModel.getForm(), mod2, viewModel.getForm().getNotifyEmailSubscribers1Hour(), false, false, null, 864);
            content2.render(8, composer);

            boolean isDarkMode3 = AppUtils.isDarkMode();
            Modifier2 mod3 = IncidentUiKt.paddingSymmetric(modifierCompanion, 4.0F, 6.0F);
            String displayName3 = ErrorUtils.stringOf(R.string.twenty_four_hours, composer);
            Frequency frequency3 = (Frequency) viewModel.getForm().getFrequency().state.getValue();
            // A null frequency counts as not id 1. The 24-hour row therefore gets true as its flag
            // argument unless the id is exactly 1, and it also passes 832 where the other rows
            // pass 864.
            boolean isRecurring = frequency3 != null && frequency3.getFrequencyId() == 1;

            AsyncImageComposable content3 = new AsyncImageComposable(isDarkMode3, String.format(ErrorUtils.stringOf(R.string.notify_subscribers_starts, composer),
                    Arrays.copyOf(new Object[]{displayName3}, 1)), viewModel.getForm(), mod3, viewModel.getForm().getNotifyEmailSubscribers24Hours(), !isRecurring, false, null, 832);
            content3.render(8, composer);

            boolean isDarkMode4 = AppUtils.isDarkMode();
            Modifier2 mod4 = IncidentUiKt.paddingSymmetric(modifierCompanion, 4.0F, 6.0F);

            AsyncImageComposable content4 = new AsyncImageComposable(isDarkMode4, ErrorUtils.stringOf(R.string.notify_subscribers_maintenance_starts, composer),
                    viewModel.getForm(), mod4, viewModel.getForm().getNotifyEmailSubscribersWhenMaintenanceStarts(), false, false, null, 864);
            content4.render(8, composer);

            boolean isDarkMode5 = AppUtils.isDarkMode();
            Modifier2 mod5 = IncidentUiKt.paddingSymmetric(modifierCompanion, 4.0F, 6.0F);

            AsyncImageComposable content5 = new AsyncImageComposable(isDarkMode5, ErrorUtils.stringOf(R.string.notify_subscribers_maintenance_ends, composer),
                    viewModel.getForm(), mod5, viewModel.getForm().getNotifyEmailSubscribersWhenMaintenanceEnds(), false, false, null, 864);
            content5.render(8, composer);
            // The frequency is read again after the option rows, and this read decides the branch:
            // null or any id other than 1 shows the section.
            Frequency frequency5 = (Frequency) viewModel.getForm().getFrequency().state.getValue();
            boolean isRecurring1 = frequency5 != null && frequency5.getFrequencyId() == 1;

            // The "before maintenance starts" rows are only shown when the frequency id is not 1
            if (isRecurring1) {
                // Emits an empty group under a key different from the other branch, so the two
                // outcomes occupy differently keyed groups at this position.
                composer.startGroup(-2012744017);
                composer.endGroup(false);
            } else {
                // Opens the section group. It stays open through the column and the loop, and
                // endGroups is only called once the loop ends.
                composer.startGroup(-2018976102);
                Modifier2 mod6 = IncidentUiKt.paddingSymmetric(modifierCompanion, 16.0F, 8.0F);
                String text6 = ErrorUtils.stringOf(R.string.notify_before_maintenance_starts, composer);
                long fontSize6 = TextUnits.sp(14);
                long textColor6 = ((ColorPalette) composer.current(localColorScheme)).textColor;

                TextStyleValue textStyle6 = ((TypographyValues) composer.current(TypographyLocals.local)).bodyStyle;
                // Heading uses the theme body style. Unlike the header texts, it passes no
                // decoration and a sp(20) value.
                TextComponents.text(text6, mod6, textColor6, fontSize6, null, null, 0L, null, TextUnits.sp(20), 0, false, 0, 0, textStyle6, composer, 24624, 48, 129000);

                // Column node that holds one row per entry. It is opened the same way as the
                // header row but with a column policy.
                ColumnPolicy boxMeasurePolicy = RowMeasurer.measurePolicy(AlignmentConstants.formColumn, PolicyUtils.columnAlignment, composer, 0);
                int compositeKeyHash27 = Long.hashCode(composer.keyHash);
                LocalValues compositionLocalMap27 = composer.localValues();
                Modifier2 modifier2_composed27 = IncidentScreens.resolveModifier(composer, modifierCompanion);

                composer.startNode();
                if (composer.isInserting) {
                    composer.insertNode(composecompanion);
                } else {
                    composer.reuseNode();
                }
                CheckUtils.update(setMeasurePolicy, composer, boxMeasurePolicy);
                CheckUtils.update(setCompositionLocals, composer, compositionLocalMap27);
                StringBuilderUtil.updateKeyHash(compositeKeyHash27, composer, setDensity, composer, setLayoutDirection);
                CheckUtils.update(setModifier, composer, modifier2_composed27);
                // The id is null when no frequency is set, and frequencyLabel receives that null
                // as is.
                Frequency frequency27 = (Frequency) viewModel.getForm().getFrequency().state.getValue();

                Integer frequencyId27 = frequency27 != null ? frequency27.getFrequencyId() : null;

                // The pair's name becomes the label of every entry row. Its value, converted to
                // int, is handed to every icon action. Both stay fixed for the whole loop.
                NameValuePair nameValuePair = AppUtils.frequencyLabel(frequencyId27, context);
                String type = (String) nameValuePair.name;
                int formulaId = ((Number) nameValuePair.value).intValue();

                // Group that encloses all entry rows.
                composer.startGroup(-756779396);
                int index = 0;
                // Iterates the holder's current list. An empty list emits no rows, which leaves
                // the heading and an empty column.
                Iterable iterable = (Iterable) incidents.getValue();
                for (Object event : iterable) {
                    // The index is captured before the increment, so the rows get 0, 1, 2 and so
                    // on.
                    int groupIndex = index;
                    index++;
                    // Reachable only if the counter wraps past Integer.MAX_VALUE. If indexOverflow
                    // returns, throw null raises NullPointerException.
                    if (groupIndex < 0) {
                        ListUtils.indexOverflow();
                        throw null;
                    }
                    // Each element must be a FormField, and any other type raises
                    // ClassCastException.
                    FormField field = (FormField) event;

                    // Each entry becomes its own row node holding the field first and the icon
                    // after it.
                    RowPolicy measurePolicy76 = RowLayouts.measurePolicy(AlignmentConstants.itemRow, startBias, composer, 0);
                    int compositeKeyHash76 = Long.hashCode(composer.keyHash);
                    LocalValues compositionLocalMap76 = composer.localValues();
                    Modifier2 modifier2_composed76 = IncidentScreens.resolveModifier(composer, modifierCompanion);
                    NodeCompanion.instance.getClass();
                    composer.startNode();
                    if (composer.isInserting) {
                        composer.insertNode(composecompanion);
                    } else {
                        composer.reuseNode();
                    }
                    CheckUtils.update(setMeasurePolicy, composer, measurePolicy76);
                    CheckUtils.update(setCompositionLocals, composer, compositionLocalMap76);
                    StringBuilderUtil.updateKeyHash(compositeKeyHash76, composer, setDensity, composer, setLayoutDirection);
                    CheckUtils.update(setModifier, composer, modifier2_composed76);

                    boolean isDarkMode85 = AppUtils.isDarkMode();
                    // Gives the field weight 0.7, clamped to Float.MAX_VALUE, with 16 by 8 padding
                    // around it.
                    float weight = 0.7F;
                    if (!(0.7F > 0.0)) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero");
                    }
                    Modifier2 weightRow = IncidentUiKt.paddingSymmetric(new WeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 16.0F, 8.0F);
                    EditMaintenanceForm editMaintenanceForm = viewModel.getForm();

                    FormField addressForm = field;

                    // The field handler is rebuilt when the composer reports this FormField
                    // changed, or on first composition; kind 2 marks the email variant.
                    boolean shouldUpdate85_2 = composer.hasChanged(addressForm);
                    Object handlerLambda85 = composer.nextSlot();
                    if (shouldUpdate85_2 || handlerLambda85 == emptyMarker) {
                        handlerLambda85 = new SearchFilterCallback(addressForm, 2);
                        composer.updateSlot(handlerLambda85);
                    }
                    OneArgFunction handler = (OneArgFunction) handlerLambda85;

                    // The entry row shows the frequency label and is bound to this FormField
                    // through the cached handler.
                    AsyncImageComposable content85 = new AsyncImageComposable(isDarkMode85, type, editMaintenanceForm,
                            weightRow, addressForm, (OneArgFunction) handler, 5572);
                    content85.render(8, composer);
                    HorizontalBias paddingRowAlignment = PolicyUtils.iconAlignment;

                    // Icon is placed with the icon alignment and an end padding of 16.
                    Modifier2 addressField = IncidentUiKt.paddingEdges(new FloatValueElement(paddingRowAlignment), 0.0F, 0.0F, 16.0F, 0.0F, 11);
                    MutableStateHolder finalIncidents = incidents;

                    // Uses | rather than ||, so both change checks run on every pass. The action
                    // is rebuilt if either the index or the formula id changed.
                    boolean shouldUpdate87 = composer.hasChangedInt(groupIndex) | composer.hasChangedInt(formulaId);
                    Object nextState87 = composer.nextSlot();
                    if (shouldUpdate87 || nextState87 == emptyMarker) {
                        // Captures the row index, the list holder, the formula id and kind 2.
                        nextState87 = new IndexedAction(groupIndex, finalIncidents, formulaId, 2);
                        composer.updateSlot(nextState87);
                    }
                    // Row 0 shows the add icon while the list has fewer than 5 entries; every
                    // other row shows close. Example: 3 entries give add, close, close. With 5
                    // entries every row shows close, row 0 included. All icons use the
                    // create_incidents description.
                    IconViews.icon(PrefsHelper.painterOf(groupIndex == 0 && ((List) finalIncidents.getValue()).size() < 5 ? R.drawable.ic_add : R.drawable.ic_close_small, composer),
                            ErrorUtils.stringOf(R.string.create_incidents, composer),
                            Clickable.withSimpleClick(15, (Action) nextState87, addressField, null, false),
                            ((ColorPalette) composer.current(ThemeColors.local)).accentColor, composer, 8, 0);
                    // Closes this entry's row node before the next iteration opens another.
                    composer.endGroup(true);
                    incidents = finalIncidents;
                }
                // Called once the loop ends, when the loop group, the column node and the section
                // group opened above have not yet been closed in this method.
                StringFormat.endGroups(composer, false, true, false);
            }
            // An 8-unit spacer follows in both branches, so it appears whether or not the section
            // is shown.
            MenuCompose.spacer(composer, ModifierHolder.sized(modifierCompanion, 8.0F));
        } else {
            // Reached when the composer reports nothing to do; the rest of the body is skipped.
            composer.skipRemaining();
        }
        // Same unit result for both paths.
        return VoidResult.INSTANCE;
    }

    /**
     * SMS counterpart of the email method. It has the same layout, slot order and frequency rule,
     * but uses the SMS title, the form's SMS notify fields and different group keys. It passes
     * kinds 2, 1, 3 and 3 to the derived state, toggle action, field handler and icon action. The
     * two methods only stay consistent if layout changes are made in both.
     */
    private final Object smsSubscribersContent(Object obj, Object obj2, Object obj3) {
        LayoutAlignment topMiddle = AlignmentConstants.headerRow;
        HorizontalBias startBias = PolicyUtils.rowAlignment;
        MutableStateHolder incidents = this.incidents;

        ComposeLambdaDispatcher setModifier = EmptyMarker.setModifier;
        SwitchFunction setLayoutDirection = EmptyMarker.setLayoutDirection;
        ComposeLambdaDispatcher setDensity = EmptyMarker.setDensity;
        ComposeLambdaDispatcher setCompositionLocals = EmptyMarker.setCompositionLocals;
        ComposeLambdaDispatcher setMeasurePolicy = EmptyMarker.setMeasurePolicy;
        EmptyMarker emptyMarker = ComposerConstants.empty;

        ContentScope columnScope = (ContentScope) obj;
        ComposeScope composer = (ComposeScope) obj2;
        int i = (Integer) obj3;

        columnScope.getClass();
        int changed = i;
        if (composer.shouldCompose(i & 1, (changed & 0x11) != 16)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 modifier2 = IncidentUiKt.paddingEdges(ModifierHolder.baseModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);

            RowPolicy measurePolicy = RowLayouts.measurePolicy(topMiddle, startBias, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.keyHash);
            LocalValues compositionLocalMap = composer.localValues();
            Modifier2 modifier2_composed = IncidentScreens.resolveModifier(composer, modifier2);
            NodeFactory composecompanion = ComposeUi.nodeFactory;

            NodeCompanion.instance.getClass();
            composer.startNode();
            if (composer.isInserting) {
                composer.insertNode(composecompanion);
            } else {
                composer.reuseNode();
            }
            CheckUtils.update(setMeasurePolicy, composer, measurePolicy);
            CheckUtils.update(setCompositionLocals, composer, compositionLocalMap);
            StringBuilderUtil.updateKeyHash(compositeKeyHash, composer, setDensity, composer, setLayoutDirection);
            CheckUtils.update(setModifier, composer, modifier2_composed);

            Object remembered = composer.nextSlot();
            if (remembered == emptyMarker) {
                // Kind 2 here, against 1 in the email variant, selects the SMS form of the derived
                // select-all state.
                remembered = SnapshotState.derivedOf(new ReloadCallback(viewModel, 2));
                composer.updateSlot(remembered);
            }
            ItemListState selectAllState = (ItemListState) remembered;

            String title = ErrorUtils.stringOf(R.string.sms_subscribers, composer);
            LocalKey localColorScheme = ThemeColors.local;
            TextDecorations none = TextDecorations.none;
            long fontSize = TextUnits.sp(14);

            long textColor = ((ColorPalette) composer.current(localColorScheme)).textColor;
            TextComponents.text(title, IncidentUiKt.paddingSymmetric(modifierCompanion, 16.0F, 8.0F), textColor, fontSize, none, null, 0L, new TextParams(5), 0L, 0,
                    false, 0, 0, null, composer, 1597488, 0, 261032);

            boolean allSelected = (Boolean) selectAllState.getValue();
            int selectTextRes = allSelected ? R.string.select_none : R.string.select_all;
            // SMS-specific group keys for the two label variants: 48075132 when all are selected,
            // 48076558 otherwise.
            int selectKey = allSelected ? 48075132 : 48076558;
            String selectText = StringFormat.groupedString(selectKey, selectTextRes, composer, composer, false);

            long selectTextColor = ((ColorPalette) composer.current(localColorScheme)).accentColor;
            long selectFontSize = TextUnits.sp(14);
            IncidentWrapper viewModelRef = viewModel;

            Object onClickLambda = composer.nextSlot();
            if (onClickLambda == emptyMarker) {
                onClickLambda = StringBuilderUtil.createEventFlow(composer);
            }
            EventFlowHolder viewEventFlow = (EventFlowHolder) onClickLambda;

            boolean shouldUpdate = composer.hasChanged(viewModelRef);
            Object actionHolder = composer.nextSlot();
            if (shouldUpdate || actionHolder == emptyMarker) {
                // Kind 1 marks the SMS toggle; the action is rebuilt under the same rule as in the
                // email method.
                actionHolder = new ToggleAllAction(selectAllState, viewModelRef, 1);
                composer.updateSlot(actionHolder);
            }
            TextComponents.text(selectText, Clickable.withClick(IncidentUiKt.paddingSymmetric(modifierCompanion, 16.0F, 8.0F), viewEventFlow, null, false, null, (Action) actionHolder, 28), selectTextColor, selectFontSize, none, null, 0L, new TextParams(6), 0L, 0,
                    false, 0, 0, null, composer, 1597440, 0, 261032);
            composer.endGroup(true);

            boolean isDarkMode = AppUtils.isDarkMode();
            Modifier2 mod1 = IncidentUiKt.paddingSymmetric(modifierCompanion, 4.0F, 6.0F);
            AsyncImageComposable content1 = new AsyncImageComposable(isDarkMode, ErrorUtils.stringOf(R.string.notify_subscribers_now, composer),
                    viewModel.getForm(), mod1, viewModel.getForm().getNotifySMSSubscribersNow(), false, false, null, 864);
            content1.render(8, composer);

            boolean isDarkMode2 = AppUtils.isDarkMode();
            Modifier2 mod2 = IncidentUiKt.paddingSymmetric(modifierCompanion, 4.0F, 6.0F);
            String displayName2 = ErrorUtils.stringOf(R.string.one_hour, composer);
            AsyncImageComposable content2 = new AsyncImageComposable(isDarkMode2, String.format(ErrorUtils.stringOf(R.string.notify_subscribers_starts, composer),
                    Arrays.copyOf(new Object[]{displayName2}, 1)), viewModel.getForm(), mod2, viewModel.getForm().getNotifySMSSubscribers1Hour(), false, false, null, 864);
            content2.render(8, composer);

            boolean isDarkMode3 = AppUtils.isDarkMode();
            Modifier2 mod3 = IncidentUiKt.paddingSymmetric(modifierCompanion, 4.0F, 6.0F);
            String displayName3 = ErrorUtils.stringOf(R.string.twenty_four_hours, composer);
            Frequency frequency3 = (Frequency) viewModel.getForm().getFrequency().state.getValue();
            // Same null-safe check as the email variant: only frequency id 1 sets the 24-hour
            // row's flag argument to false.
            boolean isRecurring = frequency3 != null && frequency3.getFrequencyId() == 1;

            AsyncImageComposable content3 = new AsyncImageComposable(isDarkMode3, String.format(ErrorUtils.stringOf(R.string.notify_subscribers_starts, composer),
                    Arrays.copyOf(new Object[]{displayName3}, 1)), viewModel.getForm(), mod3, viewModel.getForm().getNotifySMSSubscribers24Hours(), !isRecurring, false, null, 832);
            content3.render(8, composer);

            boolean isDarkMode4 = AppUtils.isDarkMode();
            Modifier2 mod4 = IncidentUiKt.paddingSymmetric(modifierCompanion, 4.0F, 6.0F);

            AsyncImageComposable content4 = new AsyncImageComposable(isDarkMode4, ErrorUtils.stringOf(R.string.notify_subscribers_maintenance_starts, composer),
                    viewModel.getForm(), mod4, viewModel.getForm().getNotifySMSSubscribersWhenMaintenanceStarts(), false, false, null, 864);
            content4.render(8, composer);

            boolean isDarkMode5 = AppUtils.isDarkMode();
            Modifier2 mod5 = IncidentUiKt.paddingSymmetric(modifierCompanion, 4.0F, 6.0F);

            AsyncImageComposable content5 = new AsyncImageComposable(isDarkMode5, ErrorUtils.stringOf(R.string.notify_subscribers_maintenance_ends, composer),
                    viewModel.getForm(), mod5, viewModel.getForm().getNotifySMSSubscribersWhenMaintenanceEnds(), false, false, null, 864);
            content5.render(8, composer);
            Frequency frequency5 = (Frequency) viewModel.getForm().getFrequency().state.getValue();
            boolean isRecurring1 = frequency5 != null && frequency5.getFrequencyId() == 1;

            // The "before maintenance starts" rows are only shown when the frequency id is not 1
            if (isRecurring1) {
                // Empty group for the hidden case, keyed apart from the shown case.
                composer.startGroup(1250727342);
                composer.endGroup(false);
            } else {
                composer.startGroup(1244503906);
                Modifier2 mod6 = IncidentUiKt.paddingSymmetric(modifierCompanion, 16.0F, 8.0F);
                String text6 = ErrorUtils.stringOf(R.string.notify_before_maintenance_starts, composer);
                long fontSize6 = TextUnits.sp(14);
                long textColor6 = ((ColorPalette) composer.current(localColorScheme)).textColor;

                TextStyleValue textStyle6 = ((TypographyValues) composer.current(TypographyLocals.local)).bodyStyle;
                TextComponents.text(text6, mod6, textColor6, fontSize6, null, null, 0L, null, TextUnits.sp(20), 0, false, 0, 0, textStyle6, composer, 24624, 48, 129000);

                ColumnPolicy boxMeasurePolicy = RowMeasurer.measurePolicy(AlignmentConstants.formColumn, PolicyUtils.columnAlignment, composer, 0);
                int compositeKeyHash27 = Long.hashCode(composer.keyHash);
                LocalValues compositionLocalMap27 = composer.localValues();
                Modifier2 modifier2_composed27 = IncidentScreens.resolveModifier(composer, modifierCompanion);

                composer.startNode();
                if (composer.isInserting) {
                    composer.insertNode(composecompanion);
                } else {
                    composer.reuseNode();
                }
                CheckUtils.update(setMeasurePolicy, composer, boxMeasurePolicy);
                CheckUtils.update(setCompositionLocals, composer, compositionLocalMap27);
                StringBuilderUtil.updateKeyHash(compositeKeyHash27, composer, setDensity, composer, setLayoutDirection);
                CheckUtils.update(setModifier, composer, modifier2_composed27);
                Frequency frequency27 = (Frequency) viewModel.getForm().getFrequency().state.getValue();

                Integer frequencyId27 = frequency27 != null ? frequency27.getFrequencyId() : null;

                // Same label pair as the email variant: the name is the row label and the int
                // value goes to every icon action.
                NameValuePair nameValuePair = AppUtils.frequencyLabel(frequencyId27, context);
                String type = (String) nameValuePair.name;
                int formulaId = ((Number) nameValuePair.value).intValue();

                composer.startGroup(-1344241615);
                int index = 0;
                Iterable iterable = (Iterable) incidents.getValue();
                // One row per FormField in the holder's current list; the loop is identical to the
                // email one apart from the kinds.
                for (Object event : iterable) {
                    int groupIndex = index;
                    index++;
                    if (groupIndex < 0) {
                        ListUtils.indexOverflow();
                        throw null;
                    }
                    FormField field = (FormField) event;

                    RowPolicy measurePolicy76 = RowLayouts.measurePolicy(AlignmentConstants.itemRow, startBias, composer, 0);
                    int compositeKeyHash76 = Long.hashCode(composer.keyHash);
                    LocalValues compositionLocalMap76 = composer.localValues();
                    Modifier2 modifier2_composed76 = IncidentScreens.resolveModifier(composer, modifierCompanion);
                    NodeCompanion.instance.getClass();
                    composer.startNode();
                    if (composer.isInserting) {
                        composer.insertNode(composecompanion);
                    } else {
                        composer.reuseNode();
                    }
                    CheckUtils.update(setMeasurePolicy, composer, measurePolicy76);
                    CheckUtils.update(setCompositionLocals, composer, compositionLocalMap76);
                    StringBuilderUtil.updateKeyHash(compositeKeyHash76, composer, setDensity, composer, setLayoutDirection);
                    CheckUtils.update(setModifier, composer, modifier2_composed76);

                    boolean isDarkMode85 = AppUtils.isDarkMode();
                    float weight = 0.7F;
                    if (!(0.7F > 0.0)) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero");
                    }
                    Modifier2 weightRow = IncidentUiKt.paddingSymmetric(new WeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 16.0F, 8.0F);
                    EditMaintenanceForm editMaintenanceForm = viewModel.getForm();

                    FormField addressForm = field;

                    boolean shouldUpdate85_2 = composer.hasChanged(addressForm);
                    Object handlerLambda85 = composer.nextSlot();
                    if (shouldUpdate85_2 || handlerLambda85 == emptyMarker) {
                        // Kind 3 marks the SMS field handler.
                        handlerLambda85 = new SearchFilterCallback(addressForm, 3);
                        composer.updateSlot(handlerLambda85);
                    }
                    OneArgFunction handler = (OneArgFunction) handlerLambda85;

                    AsyncImageComposable content85 = new AsyncImageComposable(isDarkMode85, type, editMaintenanceForm,
                            weightRow, addressForm, (OneArgFunction) handler, 5572);
                    content85.render(8, composer);
                    HorizontalBias paddingRowAlignment = PolicyUtils.iconAlignment;

                    Modifier2 addressField = IncidentUiKt.paddingEdges(new FloatValueElement(paddingRowAlignment), 0.0F, 0.0F, 16.0F, 0.0F, 11);
                    MutableStateHolder finalIncidents = incidents;

                    boolean shouldUpdate87 = composer.hasChangedInt(groupIndex) | composer.hasChangedInt(formulaId);
                    Object nextState87 = composer.nextSlot();
                    if (shouldUpdate87 || nextState87 == emptyMarker) {
                        // Kind 3 marks the SMS icon action; it still captures the row index, the
                        // holder and the formula id.
                        nextState87 = new IndexedAction(groupIndex, finalIncidents, formulaId, 3);
                        composer.updateSlot(nextState87);
                    }
                    // Same icon rule as the email rows: add only on row 0 while fewer than 5
                    // entries exist, close everywhere else.
                    IconViews.icon(PrefsHelper.painterOf(groupIndex == 0 && ((List) finalIncidents.getValue()).size() < 5 ? R.drawable.ic_add : R.drawable.ic_close_small, composer),
                            ErrorUtils.stringOf(R.string.create_incidents, composer),
                            Clickable.withSimpleClick(15, (Action) nextState87, addressField, null, false),
                            ((ColorPalette) composer.current(ThemeColors.local)).accentColor, composer, 8, 0);
                    composer.endGroup(true);
                    incidents = finalIncidents;
                }
                // Runs after the loop with all section groups and the column still open at this
                // point.
                StringFormat.endGroups(composer, false, true, false);
            }
            MenuCompose.spacer(composer, ModifierHolder.sized(modifierCompanion, 8.0F));
        } else {
            composer.skipRemaining();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Dispatches on kind: 0 runs the email method, and every other value, negatives included, runs
     * the SMS method. The three arguments are forwarded unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return emailSubscribersContent(obj, obj2, obj3);
            default:
                return smsSubscribersContent(obj, obj2, obj3);
        }
    }
}
