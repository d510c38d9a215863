/*
 * Bundles many small composable content bodies behind one three-argument TriFunction, and
 * switching_field picks which body runs on each call. A caller builds an instance with up to three
 * captured values and a variant number; the UI runtime later calls invoke with a scope or content
 * padding, a UiComposer and a boxed int of change flags. invoke casts the captures to the types
 * that variant expects. It then either emits layout nodes, text, cards and remembered callbacks
 * through the composer, or skips the group. Each body returns UnitResult.instance, except the
 * postmortem sheet, which returns null for a state of unknown kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.AppTheme;
import com.zoho.mestatusiq.data.Incidents;
import com.zoho.mestatusiq.data.Status;
import com.zoho.mestatusiq.data.Timezones;
import com.zoho.mestatusiq.form.CreateIncidentsForm;
import com.zoho.mestatusiq.form.NewMaintenanceUpdateForm;
import com.zoho.mestatusiq.form.NewUpdateForm;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * All four fields are final and set once by a constructor, so one instance can be invoked on every
 * recomposition with the same captures. Only the variant fixes what type each capture must have. A
 * mismatch surfaces as a ClassCastException at the cast inside invoke, while a null capture passes
 * the cast and fails only where it is dereferenced.
 */
public final class ScreenContentLambda implements TriFunction {
    /**
     * Chooses the body that invoke runs: 0 to 6 are inline cases, 7 to 17 go to the private
     * methods, and any other value, negative ones included, falls into the default header-and-flow
     * body.
     */
    public final int switching_field;
    /**
     * First capture, whose type depends on the variant: for example a PostmortemDraft for 0, a
     * Context for 4, a List of theme options for 7 and a ScreenHost for 17 and the default body.
     */
    public final Object first;
    /**
     * Second capture: for example the PostmortemDraftViewModel for 0, the back action for 1, the
     * incident list for 5 and a NewUpdateViewModel for 11.
     */
    public final Object second;
    /**
     * Third capture: for example the RichTextEditorState for 0 and 14, an Activity for 4, the
     * selection callback for 5 and an Intent for 17.
     */
    public final Object third;

    /**
     * Stores the captures in the order given and the variant unchanged. Nothing is checked here,
     * so a wrong type or an unexpected null only shows up later, inside invoke, when the chosen
     * body casts or dereferences it.
     */
    public ScreenContentLambda(Object first, Object second, Object third, int variant) {
        switching_field = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Typed constructor for the form-field bodies. The editor state goes to third and the toggle
     * state to second, the reverse of the parameter order. maintenanceUpdateFields and
     * newUpdateFields read them back in that same layout, so swapping these two assignments would
     * make their casts fail.
     */
    public ScreenContentLambda(BaseViewModel viewModel, RichTextEditorState editorState, MutableStateHolder toggleState, int variant) {
        switching_field = variant;
        first = viewModel;
        third = editorState;
        second = toggleState;
    }

    /**
     * Variant 9: a row with two action buttons, change file and download, separated by a short
     * vertical divider between 12-wide spacers. first is a shared action handler, and second and
     * third are each button's own callback. Each click lambda pairs the shared handler with one
     * callback, using tag 2 for change file and 3 for download.
     */
    private final Object engineActionsRow(Object scopeArg, Object composerArg, Object flagsArg) {
        Action onAction = (Action) this.first;
        Action onChangeFile = (Action) this.second;
        Action onDownload = (Action) this.third;
        RowContentScope scope = (RowContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        // Dereferences the scope so that a null scope fails at once, before any group work; the
        // scope is not used after this.
        scope.getClass();
        // The body runs only when shouldExecute returns true. Its second argument is false exactly
        // when bit 4 is set and bit 0 is clear: flags 16 gives 16 & 0x11 = 16, so false, while
        // flags 17 gives 17, so true. On the skip path, skipToGroupEnd moves the composer past
        // everything this group emitted last time.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            String changeFileLabel = ComposeUtils.stringResource(R.string.zia_engine_action_change_file, composer);
            // Both the shared handler and this button's callback feed the change check, so a new
            // instance of either rebuilds the click lambda. Otherwise the remembered one is
            // reused, and the button keeps the same callback object across recompositions.
            boolean changeFileChanged = composer.changed(onAction) | composer.changed(onChangeFile);
            Object changeFileClick = composer.rememberedValue();
            ComposeConstant empty = ComposerMarkers.empty;
            // empty is the marker rememberedValue returns for a slot that has never been written,
            // so the first pass always builds and stores the lambda.
            if (changeFileChanged || changeFileClick == empty) {
                changeFileClick = new EngineActionLambda(onAction, onChangeFile, 2);
                composer.updateRememberedValue(changeFileClick);
            }
            EngineActionButtons.actionButton(changeFileLabel, (Action) changeFileClick, composer, 0);
            ModifierCompanion modifier = ModifierCompanion.instance;
            Spacers.spacer(composer, SizeModifiers.width(modifier, 12.0F));
            // The divider is 1 wide and 14 high. Its color is the current scheme's onSurface, read
            // from the color-scheme composition local and passed through withAlpha with 0.2.
            Dividers.verticalDivider(SizeModifiers.height(modifier, 14.0F), 1.0F, ColorUtils.withAlpha(0.2F, ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).onSurface), composer, 54, 0);
            Spacers.spacer(composer, SizeModifiers.width(modifier, 12.0F));
            String downloadLabel = ComposeUtils.stringResource(R.string.zia_engine_action_download, composer);
            // The download button repeats the change-file pattern with its own callback. Its
            // remembered slot comes second, so the two buttons must keep this order to keep their
            // slots.
            boolean downloadChanged = composer.changed(onAction) | composer.changed(onDownload);
            Object downloadClick = composer.rememberedValue();
            if (downloadChanged || downloadClick == empty) {
                downloadClick = new EngineActionLambda(onAction, onDownload, 3);
                composer.updateRememberedValue(downloadClick);
            }
            EngineActionButtons.actionButton(downloadLabel, (Action) downloadClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.instance;
    }

    /**
     * Variant 10: a padded column of three fields from the create-incident form: a resolved
     * status-update text field, the status dropdown and a second status-update text field. first
     * is the CreateIncidentViewModel, second a pager state and third the editor state shared by
     * both text fields. The pager's current page sets each field's page flag: page 1 for the
     * resolved field and page 0 for the other two.
     */
    private final Object createIncidentStatusFields(Object scopeArg, Object composerArg, Object flagsArg) {
        CreateIncidentViewModel viewModel = (CreateIncidentViewModel) this.first;
        RichTextEditorState editorState = (RichTextEditorState) this.third;
        PagerStateHolder pagerState = (PagerStateHolder) this.second;
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            ModifierCompanion modifier = ModifierCompanion.instance;
            UiModifier columnModifier = PaddingModifiers.paddingSymmetricDefault(modifier, 0.0F, 8.0F, 1);
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            // Folds the 64-bit compound key into an int as (int)(v ^ (v >>> 32)). For example, v =
            // 0x1_00000002 gives 2 ^ 1 = 3. The result is stored on the node through setKeyHash.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposeSupport.materializeModifier(composer, columnModifier);
            UiNodeFactory.companion.getClass();
            // Opens a reusable layout node. On first composition, when inserting is true, a new
            // node is made with LayoutNodes.constructor; on later passes the existing node is
            // reused. The four setters that follow push the measure policy, composition locals,
            // key hash and modifier onto it, and the matching composer.end(true) closes it after
            // the children.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeConstant.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(ComposeConstant.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(ComposeConstant.setKeyHash, composer, keyHashValue);
            NodeUpdater.initKeyHash(composer, ComposeConstant.applyKeyHash);
            NodeUpdater.set(ComposeConstant.setModifier, composer, materialized);
            // Remembered slots are matched by position, so the statusUpdate flag must be read
            // before the resolved flag on every pass. Reordering these reads, or making one of
            // them conditional, would hand each read the other's stored state.
            Object statusUpdateRemembered = composer.rememberedValue();
            ComposeConstant empty = ComposerMarkers.empty;
            if (statusUpdateRemembered == empty) {
                // Both expansion flags start as a mutable state holding TRUE, and the state object
                // is created only once. Later passes get the same holder back and read its current
                // value.
                statusUpdateRemembered = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(statusUpdateRemembered);
            }
            MutableStateHolder statusUpdateExpanded = (MutableStateHolder) statusUpdateRemembered;
            Object resolvedRemembered = composer.rememberedValue();
            if (resolvedRemembered == empty) {
                resolvedRemembered = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(resolvedRemembered);
            }
            MutableStateHolder resolvedExpanded = (MutableStateHolder) resolvedRemembered;
            boolean resolvedDark = AppUtils.isDarkTheme();
            UiModifier resolvedModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 8.0F);
            String resolvedLabel = ComposeUtils.stringResource(R.string.status_update, composer);
            CreateIncidentsForm form = viewModel.form();
            FormField resolvedStatusUpdate = viewModel.form().getResolvedStatusUpdate();
            boolean onResolvedPage;
            // True only when the pager is on page 1; page 0 and any other page give false.
            if (pagerState.currentPage() == 1) {
                onResolvedPage = true;
            } else {
                onResolvedPage = false;
            }
            // The current value is read here and passed to the field, while the holder itself goes
            // to the toggle and action lambdas so they can change it.
            boolean resolvedExpandedValue = (Boolean) resolvedExpanded.getValue();
            Object resolvedToggleRemembered = composer.rememberedValue();
            if (resolvedToggleRemembered == empty) {
                // The toggle lambda captures only the remembered holder, which stays the same
                // object, so it is built once with no change check. ToggleLambda receives 10 as
                // its tag here.
                resolvedToggleRemembered = new ToggleLambda(10, resolvedExpanded);
                composer.updateRememberedValue(resolvedToggleRemembered);
            }
            ValueCallback resolvedToggle = (ValueCallback) resolvedToggleRemembered;
            // The action lambda holds the view model, so a different view model instance rebuilds
            // it. The expansion holder stays the same object and adds nothing to the check.
            boolean resolvedViewModelChanged = composer.changedInstance(viewModel);
            Object resolvedActionRemembered = composer.rememberedValue();
            if (resolvedViewModelChanged || resolvedActionRemembered == empty) {
                resolvedActionRemembered = new StatusTextLambda(resolvedExpanded, viewModel, 0);
                composer.updateRememberedValue(resolvedActionRemembered);
            }
            Action resolvedAction = (Action) resolvedActionRemembered;
            // The resolved field gets null for its third argument, the whole form, the resolved
            // status-update FormField and the shared editor state.
            new TextFieldNode(resolvedDark, resolvedLabel, null, form, resolvedModifier, resolvedStatusUpdate, onResolvedPage, resolvedToggle, resolvedExpandedValue, resolvedAction, editorState, 8580).render(8, composer);
            boolean statusDark = AppUtils.isDarkTheme();
            UiModifier statusModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 8.0F);
            String statusLabel = ComposeUtils.stringResource(R.string.incident_status, composer);
            CreateIncidentsForm statusForm = viewModel.form();
            FormField status = viewModel.form().getStatus();
            // Page 0 drives the status dropdown and the lower text field, so on page 1 only the
            // resolved field carries the page flag.
            boolean onStatusPage = pagerState.currentPage() == 0;
            boolean statusViewModelChanged = composer.changedInstance(viewModel);
            Object statusChangeRemembered = composer.rememberedValue();
            MutableStateHolder statusState;
            // Both branches leave statusState pointing at the statusUpdate flag. The else branch
            // also rebuilds the status-change lambda when the view model changes or the slot is
            // new. This way the status callback and the lower text field share one flag.
            if (!statusViewModelChanged && statusChangeRemembered != empty) {
                statusState = statusUpdateExpanded;
            } else {
                statusChangeRemembered = new StatusChangeLambda(23, viewModel, statusState = statusUpdateExpanded);
                composer.updateRememberedValue(statusChangeRemembered);
            }
            ValueCallback statusChange = (ValueCallback) statusChangeRemembered;
            new DropdownField(statusDark, statusLabel, statusForm, statusModifier, status, onStatusPage, statusChange, 320).render(8 | Status.$stable, composer);
            boolean updateDark = AppUtils.isDarkTheme();
            UiModifier updateModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 8.0F);
            String updateLabel = ComposeUtils.stringResource(R.string.status_update, composer);
            CreateIncidentsForm updateForm = viewModel.form();
            FormField statusUpdate = viewModel.form().getStatusUpdate();
            boolean onUpdatePage = pagerState.currentPage() == 0;
            // The lower text field reads the same flag the status callback captured, so a status
            // change that writes it also shows up in this field's expansion.
            boolean updateExpandedValue = (Boolean) statusState.getValue();
            Object updateToggleRemembered = composer.rememberedValue();
            if (updateToggleRemembered == empty) {
                updateToggleRemembered = new ToggleLambda(11, statusState);
                composer.updateRememberedValue(updateToggleRemembered);
            }
            ValueCallback updateToggle = (ValueCallback) updateToggleRemembered;
            boolean updateViewModelChanged = composer.changedInstance(viewModel);
            Object updateActionRemembered = composer.rememberedValue();
            if (updateViewModelChanged || updateActionRemembered == empty) {
                updateActionRemembered = new StatusTextLambda(statusState, viewModel, 1);
                composer.updateRememberedValue(updateActionRemembered);
            }
            Action updateAction = (Action) updateActionRemembered;
            new TextFieldNode(updateDark, updateLabel, null, updateForm, updateModifier, statusUpdate, onUpdatePage, updateToggle, updateExpandedValue, updateAction, editorState, 8580).render(8, composer);
            // Closes the column node opened above. Without it, every later group in the parent
            // would be nested one level too deep.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.instance;
    }

    /**
     * Variant 11: a card for a new update, padded from the content padding's top and bottom and
     * then by a fixed 16-based padding step. It is filled by UpdateNoteCardLambda with the view
     * model and note, and a loading group follows while loadingState holds a LoadingState. first
     * is the loading state, second the NewUpdateViewModel and third the note.
     */
    private final Object newUpdateCard(Object scopeArg, Object composerArg, Object flagsArg) {
        ValueState loadingState = (ValueState) this.first;
        NewUpdateViewModel viewModel = (NewUpdateViewModel) this.second;
        String note = (String) this.third;
        ContentPadding padding = (ContentPadding) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        padding.getClass();
        // When the caller left bits 1 and 2 clear, this folds in the padding's own change status:
        // 4 if it changed, 2 if not. For example, incoming 16 with unchanged padding becomes 18,
        // 18 & 0x13 = 18, and the body may be skipped. With changed padding it becomes 20, 20 &
        // 0x13 = 16, and the body runs.
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            float topPadding = padding.top();
            float bottomPadding = padding.bottom();
            // The inner call uses only the top and bottom of the content padding. The outer call
            // adds 16, 0, 16 and 16 on top of that through paddingEachDefault.
            UiModifier cardModifier = PaddingModifiers.paddingEachDefault(PaddingModifiers.paddingEachDefault(ModifierCompanion.instance, 0.0F, topPadding, 0.0F, bottomPadding, 5), 16.0F, 0.0F, 16.0F, 16.0F, 2);
            RoundedShape shape = Shapes.rounded(28.0F);
            long containerColor;
            // Dark theme uses surfaceVariant and light theme uses surface for the card. Each
            // branch opens a replace group under its own key, so a theme switch replaces the group
            // instead of reusing the other branch's slots. The single end below closes whichever
            // group was opened.
            if (AppUtils.isDarkTheme()) {
                composer.startReplaceGroup(311132232);
                containerColor = ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).surfaceVariant;
            } else {
                composer.startReplaceGroup(311133573);
                containerColor = ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).surface;
            }
            composer.end(false);
            Surfaces.card(cardModifier, shape, MaterialParts.cardColors(containerColor, composer), null, null, ComposeBuilders.composableLambda(-1358002452, new UpdateNoteCardLambda(viewModel, note, 1), composer), composer, 196608, 24);
            // While loading, the loading group is emitted after the card as a sibling. The else
            // path opens and closes an empty group, so the parent has one group in this position
            // in both states.
            if (loadingState.getValue() instanceof LoadingState) {
                ComposerShortcuts.loadingGroup(1059507268, 0, composer, composer, false);
            } else {
                composer.startReplaceGroup(1059568772);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.instance;
    }

    /**
     * Variant 12: the same card and loading layout as newUpdateCard, filled by
     * MaintenanceCardLambda with tag 4. Start and end padding come from the system-bar and
     * display-cutout insets, resolved for the captured layout direction. first is the layout
     * direction, second the loading state and third the MaintenanceUpdateViewModel.
     */
    private final Object maintenanceCard(Object scopeArg, Object composerArg, Object flagsArg) {
        LayoutDirectionValue layoutDirection = (LayoutDirectionValue) this.first;
        ValueState loadingState = (ValueState) this.second;
        MaintenanceUpdateViewModel viewModel = (MaintenanceUpdateViewModel) this.third;
        ContentPadding padding = (ContentPadding) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        padding.getClass();
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            float topPadding = padding.top();
            float bottomPadding = padding.bottom();
            WeakHashMap insetViews = InsetsRegistry.views;
            // Start and end are computed separately from the same two inset sources. The layout
            // direction decides which physical side counts as start, so in a right-to-left layout
            // start is the right edge.
            float startPadding = InsetPadding.start(Insets.current(composer).systemBars, Insets.current(composer).displayCutout, composer, layoutDirection);
            float endPadding = InsetPadding.end(Insets.current(composer).systemBars, Insets.current(composer).displayCutout, composer, layoutDirection);
            // All four sides come from real values here: start and end from the insets, top and
            // bottom from the content padding. The fixed 16-based step is then added on top.
            UiModifier cardModifier = PaddingModifiers.paddingEachDefault(PaddingModifiers.paddingEach(ModifierCompanion.instance, startPadding, topPadding, endPadding, bottomPadding), 16.0F, 0.0F, 16.0F, 16.0F, 2);
            RoundedShape shape = Shapes.rounded(28.0F);
            long containerColor;
            if (AppUtils.isDarkTheme()) {
                composer.startReplaceGroup(-1474115006);
                containerColor = ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).surfaceVariant;
            } else {
                composer.startReplaceGroup(-1474113665);
                containerColor = ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).surface;
            }
            composer.end(false);
            Surfaces.card(cardModifier, shape, MaterialParts.cardColors(containerColor, composer), null, null, ComposeBuilders.composableLambda(2141075590, new MaintenanceCardLambda(viewModel, 4), composer), composer, 196608, 24);
            if (loadingState.getValue() instanceof LoadingState) {
                ComposerShortcuts.loadingGroup(1551919690, 0, composer, composer, false);
            } else {
                composer.startReplaceGroup(1551981194);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.instance;
    }

    /**
     * Variant 13: a maintenance note card with the same shape, colors and loading group as the two
     * cards above. Unlike them, it applies all four sides of the content padding through
     * paddingValues instead of only the top and bottom. first is the loading state, second the
     * MaintenanceUpdateViewModel and third the note.
     */
    private final Object maintenanceNoteCard(Object scopeArg, Object composerArg, Object flagsArg) {
        ValueState loadingState = (ValueState) this.first;
        MaintenanceUpdateViewModel viewModel = (MaintenanceUpdateViewModel) this.second;
        String note = (String) this.third;
        ContentPadding padding = (ContentPadding) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        padding.getClass();
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            UiModifier cardModifier = PaddingModifiers.paddingEachDefault(PaddingModifiers.paddingValues(ModifierCompanion.instance, padding), 16.0F, 0.0F, 16.0F, 16.0F, 2);
            RoundedShape shape = Shapes.rounded(28.0F);
            long containerColor;
            if (AppUtils.isDarkTheme()) {
                composer.startReplaceGroup(-897972671);
                containerColor = ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).surfaceVariant;
            } else {
                composer.startReplaceGroup(-897971330);
                containerColor = ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).surface;
            }
            composer.end(false);
            // The card body receives both the view model and the note, with tag 1 for
            // MaintenanceNoteCardLambda.
            Surfaces.card(cardModifier, shape, MaterialParts.cardColors(containerColor, composer), null, null, ComposeBuilders.composableLambda(100877001, new MaintenanceNoteCardLambda(viewModel, note, 1), composer), composer, 196608, 24);
            if (loadingState.getValue() instanceof LoadingState) {
                ComposerShortcuts.loadingGroup(-2062684949, 0, composer, composer, false);
            } else {
                composer.startReplaceGroup(-2062623445);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.instance;
    }

    /**
     * Variant 14, built through the typed constructor: an 8-high spacer, then the maintenance
     * form's updated-at date picker, timezone dropdown, status dropdown and status-update text
     * field, then another 8-high spacer. toggleState is given only to the status-change lambda.
     * The text field's expansion uses its own remembered flag, which starts at true.
     */
    private final Object maintenanceUpdateFields(Object scopeArg, Object composerArg, Object flagsArg) {
        MaintenanceUpdateViewModel viewModel = (MaintenanceUpdateViewModel) this.first;
        RichTextEditorState editorState = (RichTextEditorState) this.third;
        MutableStateHolder toggleState = (MutableStateHolder) this.second;
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            ModifierCompanion modifier = ModifierCompanion.instance;
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
            boolean dateDark = AppUtils.isDarkTheme();
            String dateLabel = ComposeUtils.stringResource(R.string.updated_at, composer);
            NewMaintenanceUpdateForm dateForm = viewModel.form;
            UiModifier dateModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 8.0F);
            FormField date = viewModel.form.getDate();
            // Dark theme selects the dark date-picker dialog style and light theme the plain one.
            // The style is recomputed on each pass, not remembered, so it takes no slot.
            int pickerStyle = AppUtils.isDarkTheme() ? R.style.CustomDatePickerDialogDark : R.style.CustomDatePickerDialog;
            Object dateRemembered = composer.rememberedValue();
            ComposeConstant empty = ComposerMarkers.empty;
            // The date callback is the shared MaintenanceDateLambda.instance and captures no view
            // model, so it is stored once and never rebuilt.
            if (dateRemembered == empty) {
                dateRemembered = MaintenanceDateLambda.instance;
                composer.updateRememberedValue(dateRemembered);
            }
            ValueCallback dateChange = (ValueCallback) (LambdaBase) dateRemembered;
            new DatePickerField(dateDark, dateLabel, dateForm, dateModifier, date, dateChange, pickerStyle, null, 9156).render(8, composer);
            boolean timezoneDark = AppUtils.isDarkTheme();
            UiModifier timezoneModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 8.0F);
            String timezoneLabel = ComposeUtils.stringResource(R.string.timezone, composer);
            NewMaintenanceUpdateForm timezoneForm = viewModel.form;
            FormField timezone = timezoneForm.getTimezone();
            // The timezone lambda holds the view model, so a new view model instance replaces it.
            // MaintenanceTimezoneLambda receives 10 as its tag.
            boolean timezoneChanged = composer.changedInstance(viewModel);
            Object timezoneRemembered = composer.rememberedValue();
            if (timezoneChanged || timezoneRemembered == empty) {
                timezoneRemembered = new MaintenanceTimezoneLambda(viewModel, 10);
                composer.updateRememberedValue(timezoneRemembered);
            }
            ValueCallback timezoneChange = (ValueCallback) timezoneRemembered;
            // Both dropdowns here get false for the page flag, unlike the create-incident form,
            // where the pager decides it.
            new DropdownField(timezoneDark, timezoneLabel, timezoneForm, timezoneModifier, timezone, false, timezoneChange, 864).render(Timezones.$stable | 8, composer);
            // This expansion flag is remembered after the timezone slot and before the status
            // slot. The read order must stay fixed for positional slots to line up between passes.
            Object expandedRemembered = composer.rememberedValue();
            if (expandedRemembered == empty) {
                expandedRemembered = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(expandedRemembered);
            }
            MutableStateHolder expanded = (MutableStateHolder) expandedRemembered;
            boolean statusDark = AppUtils.isDarkTheme();
            UiModifier statusModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 8.0F);
            String statusLabel = ComposeUtils.stringResource(R.string.incident_status, composer);
            NewMaintenanceUpdateForm statusForm = viewModel.form;
            FormField status = statusForm.getStatus();
            boolean statusChanged = composer.changedInstance(viewModel);
            Object statusRemembered = composer.rememberedValue();
            if (statusChanged || statusRemembered == empty) {
                // The status-change lambda captures both the view model and the caller-owned
                // toggleState. It is rebuilt only when the view model changes, so a new
                // toggleState object passed with the same view model is not picked up here.
                statusRemembered = new MaintenanceStatusLambda(viewModel, toggleState, 0);
                composer.updateRememberedValue(statusRemembered);
            }
            ValueCallback statusChange = (ValueCallback) statusRemembered;
            new DropdownField(statusDark, statusLabel, statusForm, statusModifier, status, false, statusChange, 352).render(Status.$stable | 8, composer);
            boolean updateDark = AppUtils.isDarkTheme();
            UiModifier updateModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 8.0F);
            String updateLabel = ComposeUtils.stringResource(R.string.status_update, composer);
            NewMaintenanceUpdateForm updateForm = viewModel.form;
            FormField statusUpdate = updateForm.getStatusUpdate();
            // The text field gets the current expansion value, plus a toggle and an action built
            // on the same holder. MaintenanceStatusUpdateLambda therefore sees the same flag that
            // the toggle flips.
            boolean expandedValue = (Boolean) expanded.getValue();
            Object toggleRemembered = composer.rememberedValue();
            if (toggleRemembered == empty) {
                toggleRemembered = new ToggleLambda(19, expanded);
                composer.updateRememberedValue(toggleRemembered);
            }
            ValueCallback toggle = (ValueCallback) toggleRemembered;
            boolean updateChanged = composer.changedInstance(viewModel);
            Object updateRemembered = composer.rememberedValue();
            if (updateChanged || updateRemembered == empty) {
                updateRemembered = new MaintenanceStatusUpdateLambda(expanded, viewModel, 10);
                composer.updateRememberedValue(updateRemembered);
            }
            Action updateAction = (Action) updateRemembered;
            new TextFieldNode(updateDark, updateLabel, null, updateForm, updateModifier, statusUpdate, false, toggle, expandedValue, updateAction, editorState, 8644).render(8, composer);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.instance;
    }

    /**
     * Variant 15: the same field sequence as maintenanceUpdateFields, bound to the
     * NewUpdateViewModel's form and its own lambda classes. Here the date callback is remembered
     * before the picker style is resolved. The slot order does not change, because the style takes
     * no slot.
     */
    private final Object newUpdateFields(Object scopeArg, Object composerArg, Object flagsArg) {
        NewUpdateViewModel viewModel = (NewUpdateViewModel) this.first;
        RichTextEditorState editorState = (RichTextEditorState) this.third;
        MutableStateHolder toggleState = (MutableStateHolder) this.second;
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            ModifierCompanion modifier = ModifierCompanion.instance;
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
            boolean dateDark = AppUtils.isDarkTheme();
            String dateLabel = ComposeUtils.stringResource(R.string.updated_at, composer);
            NewUpdateForm dateForm = viewModel.form;
            UiModifier dateModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 8.0F);
            FormField date = viewModel.form.getDate();
            Object dateRemembered = composer.rememberedValue();
            ComposeConstant empty = ComposerMarkers.empty;
            if (dateRemembered == empty) {
                dateRemembered = UpdateDateLambda.instance;
                composer.updateRememberedValue(dateRemembered);
            }
            ValueCallback dateChange = (ValueCallback) (LambdaBase) dateRemembered;
            int pickerStyle = AppUtils.isDarkTheme() ? R.style.CustomDatePickerDialogDark : R.style.CustomDatePickerDialog;
            new DatePickerField(dateDark, dateLabel, dateForm, dateModifier, date, dateChange, pickerStyle, null, 9156).render(8, composer);
            boolean timezoneDark = AppUtils.isDarkTheme();
            UiModifier timezoneModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 8.0F);
            String timezoneLabel = ComposeUtils.stringResource(R.string.timezone, composer);
            NewUpdateForm timezoneForm = viewModel.form;
            FormField timezone = timezoneForm.getTimezone();
            boolean timezoneChanged = composer.changedInstance(viewModel);
            Object timezoneRemembered = composer.rememberedValue();
            if (timezoneChanged || timezoneRemembered == empty) {
                // UpdateTimezoneLambda receives tag 4; it is rebuilt when the view model instance
                // changes, as in the maintenance form.
                timezoneRemembered = new UpdateTimezoneLambda(viewModel, 4);
                composer.updateRememberedValue(timezoneRemembered);
            }
            ValueCallback timezoneChange = (ValueCallback) timezoneRemembered;
            new DropdownField(timezoneDark, timezoneLabel, timezoneForm, timezoneModifier, timezone, false, timezoneChange, 864).render(Timezones.$stable | 8, composer);
            Object expandedRemembered = composer.rememberedValue();
            if (expandedRemembered == empty) {
                expandedRemembered = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(expandedRemembered);
            }
            MutableStateHolder expanded = (MutableStateHolder) expandedRemembered;
            boolean statusDark = AppUtils.isDarkTheme();
            UiModifier statusModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 8.0F);
            String statusLabel = ComposeUtils.stringResource(R.string.incident_status, composer);
            NewUpdateForm statusForm = viewModel.form;
            FormField status = statusForm.getStatus();
            boolean statusChanged = composer.changedInstance(viewModel);
            Object statusRemembered = composer.rememberedValue();
            if (statusChanged || statusRemembered == empty) {
                // The status-change lambda pairs the view model with toggleState under tag 3, so a
                // status choice can reach state owned by whoever built this instance.
                statusRemembered = new UpdateStatusLambda(viewModel, toggleState, 3);
                composer.updateRememberedValue(statusRemembered);
            }
            ValueCallback statusChange = (ValueCallback) statusRemembered;
            new DropdownField(statusDark, statusLabel, statusForm, statusModifier, status, false, statusChange, 352).render(Status.$stable | 8, composer);
            boolean updateDark = AppUtils.isDarkTheme();
            UiModifier updateModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 8.0F);
            String updateLabel = ComposeUtils.stringResource(R.string.status_update, composer);
            NewUpdateForm updateForm = viewModel.form;
            FormField statusUpdate = updateForm.getStatusUpdate();
            boolean expandedValue = (Boolean) expanded.getValue();
            Object toggleRemembered = composer.rememberedValue();
            if (toggleRemembered == empty) {
                toggleRemembered = new ToggleLambda(20, expanded);
                composer.updateRememberedValue(toggleRemembered);
            }
            ValueCallback toggle = (ValueCallback) toggleRemembered;
            boolean updateChanged = composer.changedInstance(viewModel);
            Object updateRemembered = composer.rememberedValue();
            if (updateChanged || updateRemembered == empty) {
                // The status-update action holds both the remembered expansion flag and the view
                // model, and is rebuilt only on a view model change.
                updateRemembered = new UpdateStatusUpdateLambda(expanded, viewModel, 8);
                composer.updateRememberedValue(updateRemembered);
            }
            Action updateAction = (Action) updateRemembered;
            new TextFieldNode(updateDark, updateLabel, null, updateForm, updateModifier, statusUpdate, false, toggle, expandedValue, updateAction, editorState, 8644).render(8, composer);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.instance;
    }

    /**
     * Variant 16: a decoration box for a search field. The first entry of the captured slot list
     * sizes the box, and the captured placeholder is drawn in onSurface at alpha 0.4 when it
     * applies. Then the inner field content, passed in as the scope argument, is called, so the
     * placeholder is emitted before the input inside the same box.
     */
    private final Object placeholderBox(Object scopeArg, Object composerArg, Object flagsArg) {
        List slots = (List) this.first;
        String placeholder = (String) this.second;
        SearchFieldState fieldState = (SearchFieldState) this.third;
        BiCallback innerContent = (BiCallback) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        innerContent.getClass();
        // Same flag folding as the card bodies, but checked on the inner content lambda's
        // instance. The folded value is also the source of the flags passed on to that lambda.
        int dirtyFlags = (flags & 6) == 0 ? flags | (composer.changedInstance(innerContent) ? 4 : 2) : flags;
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x13) != 18)) {
            // Only the first slot is used. An empty list makes this get call throw
            // IndexOutOfBoundsException before any node is opened.
            LayoutSlot slot = (LayoutSlot) slots.get(0);
            UiModifier boxModifier = ScreenParts.slotModifier(ModifierCompanion.instance, slot);
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposeSupport.materializeModifier(composer, boxModifier);
            UiNodeFactory.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeConstant.setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(ComposeConstant.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(ComposeConstant.setKeyHash, composer, keyHashValue);
            NodeUpdater.initKeyHash(composer, ComposeConstant.applyKeyHash);
            NodeUpdater.set(ComposeConstant.setModifier, composer, materialized);
            // The placeholder is shown only while the field is still empty
            if (placeholder != null && placeholder.length() != 0 && fieldState.value.text.length() == 0) {
                composer.startReplaceGroup(-1192069706);
                FontFamilyRef fontFamily = Fonts.defaultFamily;
                Texts.text(placeholder, null, ColorUtils.withAlpha(0.4F, ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).onSurface), 0L, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 262010);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1191815196);
                composer.end(false);
            }
            // dirtyFlags & 0xe keeps bits 1 to 3 and drops bit 0 and everything from bit 4 up. For
            // example, 0x13 becomes 0x2, so the inner content gets the padding-style change bits
            // but not the skip bits.
            innerContent.invoke(composer, dirtyFlags & 0xe);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.instance;
    }

    /**
     * Variant 7: a column with one clickable full-width row per theme option. Each row shows an
     * icon chosen by the option's mode and the current dark setting, the label in semibold 16sp, a
     * weighted spacer, and a tick when the option's mode equals the selected theme's ordinal.
     * first is the option list, second the selection callback and third the state holding the
     * selected AppTheme.
     */
    private final Object themeOptions(Object scopeArg, Object composerArg, Object flagsArg) {
        NodeSetter setModifier = ComposeConstant.setModifier;
        NodeApplier applyKeyHash = ComposeConstant.applyKeyHash;
        NodeSetter setKeyHash = ComposeConstant.setKeyHash;
        NodeSetter setLocalMap = ComposeConstant.setLocalMap;
        NodeSetter setMeasurePolicy = ComposeConstant.setMeasurePolicy;
        VerticalAlign centerVertically = Alignments.centerVertically;
        Iterable options = (List) this.first;
        ValueCallback onSelect = (ValueCallback) this.second;
        ValueState selectedTheme = (ValueState) this.third;
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            ModifierCompanion modifier = ModifierCompanion.instance;
            UiModifier materialized = ComposeSupport.materializeModifier(composer, modifier);
            UiNodeFactory.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, localMap);
            ComposerShortcuts.setKeyHash(keyHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdater.set(setModifier, composer, materialized);
            // The whole loop sits in one replace group, and each row reads its remembered slots in
            // the same order, so slots follow list positions. If the list is reordered, the change
            // check on the option instance rebuilds each row's click lambda for its new option.
            composer.startReplaceGroup(-325463474);
            for (ThemeOption option : (Iterable<ThemeOption>) options) {
                Object interactionRemembered = composer.rememberedValue();
                ComposeConstant empty = ComposerMarkers.empty;
                if (interactionRemembered == empty) {
                    // The interaction state comes from the slot when one is stored; otherwise it
                    // is produced by rememberInteraction with this composer.
                    interactionRemembered = ComposerShortcuts.rememberInteraction(composer);
                }
                InteractionState interaction = (InteractionState) interactionRemembered;
                // A row's click lambda is rebuilt when either the callback or this option instance
                // changes, for example after the list is replaced with new ThemeOption objects.
                // ThemeSelectLambda receives tag 25 and both values.
                boolean clickChanged = composer.changed(onSelect) | composer.changedInstance(option);
                Object clickRemembered = composer.rememberedValue();
                if (clickChanged || clickRemembered == empty) {
                    clickRemembered = new ThemeSelectLambda(25, onSelect, option);
                    composer.updateRememberedValue(clickRemembered);
                }
                // Clickable is applied before fillMaxWidth and the 16 padding, so the whole padded
                // full-width row reacts to taps.
                UiModifier rowModifier = PaddingModifiers.paddingSymmetric(ComposeBuilders.clickable(modifier, interaction, null, false, null, (Action) clickRemembered, 28).then(SizeModifiers.fillMaxWidth), 16.0F, 16.0F);
                RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocalMap = composer.currentCompositionLocalMap();
                UiModifier rowMaterialized = ComposeSupport.materializeModifier(composer, rowModifier);
                UiNodeFactory.companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                ComposerShortcuts.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                NodeUpdater.set(setModifier, composer, rowMaterialized);
                IconPainter themeIcon;
                if (!AppUtils.isDarkTheme()) {
                    composer.startReplaceGroup(-947510271);
                    // The mode is matched against AppTheme ordinals: MODE_AUTO gives the default
                    // icon, MODE_DAY the light icon, and any other value the dark icon. The dark
                    // theme uses a parallel set of for-dark icons.
                    themeIcon = Painters.painterResource(option.mode == AppTheme.MODE_AUTO.ordinal() ? R.drawable.ic_theme_default
                            : option.mode == AppTheme.MODE_DAY.ordinal() ? R.drawable.ic_theme_light : R.drawable.ic_theme_dark,
                            composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-947136907);
                    themeIcon = Painters.painterResource(option.mode == AppTheme.MODE_AUTO.ordinal() ? R.drawable.ic_theme_default_for_dark
                            : option.mode == AppTheme.MODE_DAY.ordinal() ? R.drawable.ic_theme_light_for_dark
                            : R.drawable.ic_theme_dark_for_dark, composer);
                    composer.end(false);
                }
                MaterialParts.icon(themeIcon, ComposeUtils.stringResource(R.string.select_theme, composer), SizeModifiers.size(modifier, 24.0F), null, null, 0.0F, null, composer, 392, 120);
                Spacers.spacer(composer, SizeModifiers.width(modifier, 10.0F));
                Texts.text(option.label, new VerticalAlignModifier(centerVertically), ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).onSurface, TextUnits.sp(16), FontWeights.semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1597440, 0, 262056);
                // The weight is a fixed 1.0. It passes the positivity check and the clamp to
                // Float.MAX_VALUE unchanged, so the spacer takes the row's leftover width and
                // pushes the tick to the end.
                float weight = 1.0F;
                if (!(1.0F > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                Spacers.spacer(composer, new LayoutWeight(weight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
                // Compares the selected theme's ordinal with the option's int mode; a null
                // selected value would throw a NullPointerException here.
                if (((AppTheme) selectedTheme.getValue()).ordinal() == option.mode) {
                    composer.startReplaceGroup(-945871890);
                    MaterialParts.icon(Painters.painterResource(R.drawable.ic_tick_mark, composer), ComposeUtils.stringResource(R.string.select_theme, composer),
                            SizeModifiers.size(modifier, 24.0F).then(new VerticalAlignModifier(centerVertically)), null, null, 0.0F, null, composer, 8, 120);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-945438479);
                    composer.end(false);
                }
                composer.end(true);
            }
            // The first end closes the loop's replace group and the second closes the column node,
            // in reverse of the order they were opened.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.instance;
    }

    /**
     * Variant 8: a list item that shows a vertically centered 300-high message when there is
     * nothing to list. It shows no data found when the captured list is empty, or no results found
     * when a non-null filter, applied to the list and the lower-cased query, returns an empty
     * list. In any other case it emits only an empty replace group.
     */
    private final Object emptyListMessage(Object scopeArg, Object composerArg, Object flagsArg) {
        NodeSetter setModifier = ComposeConstant.setModifier;
        NodeApplier applyKeyHash = ComposeConstant.applyKeyHash;
        NodeSetter setKeyHash = ComposeConstant.setKeyHash;
        NodeSetter setLocalMap = ComposeConstant.setLocalMap;
        NodeSetter setMeasurePolicy = ComposeConstant.setMeasurePolicy;
        List items = (List) this.first;
        BiCallback filter = (BiCallback) this.second;
        ValueState query = (MutableStateHolder) this.third;
        ListItemScope scope = (ListItemScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        HorizontalAlign start = Alignments.start;
        scope.getClass();
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            boolean empty = items.isEmpty();
            ModifierCompanion modifier = ModifierCompanion.instance;
            NodeConstructor nodeConstructor = LayoutNodes.constructor;
            ComposeConstant center = Arrangements.center;
            // The empty-list check comes first, so with no items the filter and the query are
            // never consulted.
            if (empty) {
                composer.startReplaceGroup(1678782370);
                UiModifier columnModifier = SizeModifiers.height(modifier, 300.0F);
                ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(center, start, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentCompositionLocalMap();
                UiModifier materialized = ComposeSupport.materializeModifier(composer, columnModifier);
                UiNodeFactory.companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                NodeUpdater.set(setKeyHash, composer, keyHash);
                NodeUpdater.initKeyHash(composer, applyKeyHash);
                NodeUpdater.set(setModifier, composer, materialized);
                String message = ComposeUtils.stringResource(R.string.no_data_found, composer);
                long textColor = ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).onSurface;
                Texts.text(message, PaddingModifiers.paddingSymmetricDefault(SizeModifiers.fillMaxWidth, 8.0F, 0.0F, 2), textColor, TextUnits.sp(16), null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0,
                        null, composer, 24624, 0, 261096);
                composer.end(true);
                composer.end(false);
            } else if (filter != null) {
                // The query is lower-cased with Locale.ROOT, so the key the filter gets does not
                // depend on the device locale. A null query value would throw here. The filter
                // runs again on every pass that executes this body.
                String lowerQuery = ((String) query.getValue()).toLowerCase(Locale.ROOT);
                lowerQuery.getClass();
                // Only the emptiness of the filter result matters here; the filtered items
                // themselves are not drawn by this item.
                if (((List) filter.invoke(items, lowerQuery)).isEmpty()) {
                    composer.startReplaceGroup(1679790583);
                    UiModifier columnModifier = SizeModifiers.height(modifier, 300.0F);
                    ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(center, start, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentCompositionLocalMap();
                    UiModifier materialized = ComposeSupport.materializeModifier(composer, columnModifier);
                    UiNodeFactory.companion.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocalMap, composer, localMap);
                    NodeUpdater.set(setKeyHash, composer, keyHash);
                    NodeUpdater.initKeyHash(composer, applyKeyHash);
                    NodeUpdater.set(setModifier, composer, materialized);
                    String message = ComposeUtils.stringResource(R.string.no_results_found, composer);
                    long textColor = ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).onSurface;
                    Texts.text(message, PaddingModifiers.paddingEachDefault(SizeModifiers.fillMaxWidth, 8.0F, 0.0F, 8.0F, 0.0F, 10), textColor, TextUnits.sp(16), null, null, 0L, new TextAlignValue(3), 0L, 0,
                            false, 0, 0, null, composer, 24624, 0, 261096);
                    composer.end(true);
                    composer.end(false);
                } else {
                    // Both paths without a message use the same group key, so moving between a
                    // null filter and a non-empty result reuses one empty group.
                    composer.startReplaceGroup(1680576681);
                    composer.end(false);
                }
            } else {
                composer.startReplaceGroup(1680576681);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.instance;
    }

    /**
     * Variant 17: forwards to the host's screenContent with the captured navigation state and
     * intent. The transition scope is only null-checked.
     */
    private final Object screenContent(Object scopeArg, Object composerArg, Object flagsArg) {
        ScreenHost host = (ScreenHost) this.first;
        NavigationState navigation = (NavigationState) this.second;
        Intent intent = (Intent) this.third;
        TransitionScope scope = (TransitionScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            host.screenContent(navigation, intent, composer, 520);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.instance;
    }

    /**
     * Dispatches on switching_field after reading all three captures into locals. Variants 0 to 6
     * are written inline, 7 to 17 delegate to the private methods with the raw arguments, and any
     * other value runs the default body. Per variant, the first argument is a ContentPadding, a
     * column, row or list scope, a transition or flow scope, or the inner content lambda.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int variant = this.switching_field;
        UiModifier modifier = ModifierCompanion.instance;
        NodeConstructor nodeConstructor = LayoutNodes.constructor;
        VerticalArrangement top = Arrangements.top;
        UnitResult unit = UnitResult.instance;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (variant) {
            // Variant 0, the postmortem draft screen: first is the draft, which may be null,
            // second its view model and third the editor state. A scrolling column padded by the
            // content padding plus 16 shows either a draft-gone message, or the title, a subtitle,
            // a card holding the editor, an optional error line and bottom spacing.
            case 0:
                {
                    PostmortemDraft draft = (PostmortemDraft) firstValue;
                    PostmortemDraftViewModel viewModel = (PostmortemDraftViewModel) secondValue;
                    RichTextEditorState editorState = (RichTextEditorState) thirdValue;
                    ContentPadding padding = (ContentPadding) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    padding.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // The content padding is applied before verticalScroll and the 16 padding
                        // after it, so the 16 scrolls with the content while the scaffold padding
                        // stays fixed.
                        UiModifier columnModifier = PaddingModifiers.padding(Scrolling.verticalScroll(PaddingModifiers.paddingValues(SizeModifiers.fillMaxSize, padding), Scrolling.rememberScrollState(composer), true), 16.0F);
                        ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        UiModifier materialized = ComposeSupport.materializeModifier(composer, columnModifier);
                        UiNodeFactory.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(ComposeConstant.setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(ComposeConstant.setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(ComposeConstant.setKeyHash, composer, keyHashValue);
                        NodeUpdater.initKeyHash(composer, ComposeConstant.applyKeyHash);
                        NodeUpdater.set(ComposeConstant.setModifier, composer, materialized);
                        // An outer replace group wraps both draft branches, and each branch has
                        // its own keyed group. A draft appearing or disappearing therefore swaps
                        // groups instead of reusing the wrong slots.
                        composer.startReplaceGroup(1791011352);
                        if (draft == null) {
                            composer.startReplaceGroup(1790979638);
                            Texts.text(ComposeUtils.stringResource(R.string.zia_pm_screen_draft_gone, composer), null, ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).onSurface, TextUnits.sp(14),
                                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                            composer.end(false);
                        } else {
                            // The non-null branch opens and at once closes its group. The title,
                            // card and error are then emitted straight into the outer group, which
                            // the end before the column's end closes.
                            composer.startReplaceGroup(1791227576);
                            composer.end(false);
                            String title = draft.title;
                            long titleSize = TextUnits.sp(16);
                            FontWeights titleWeight = FontWeights.bold;
                            LocalKey colorsKey = ColorSchemeLocals.localColorScheme;
                            Texts.text(title, null, ((AppColorScheme) composer.consume(colorsKey)).onSurface, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    1597440, 0, 262058);
                            Spacers.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                            String subtitle = ComposeUtils.stringResource(R.string.zia_pm_screen_subtitle, composer);
                            long subtitleSize = TextUnits.sp(13);
                            Texts.text(subtitle, null, ColorUtils.withAlpha(0.7F, ((AppColorScheme) composer.consume(colorsKey)).onSurface), subtitleSize, null, null, 0L, null, 0L, 0, false, 0,
                                    0, null, composer, 24576, 0, 262122);
                            Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
                            RoundedShape shape = Shapes.rounded(28.0F);
                            long containerColor;
                            if (AppUtils.isDarkTheme()) {
                                composer.startReplaceGroup(-634930924);
                                containerColor = ((AppColorScheme) composer.consume(colorsKey)).surfaceVariant;
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-634928943);
                                containerColor = ((AppColorScheme) composer.consume(colorsKey)).surface;
                                composer.end(false);
                            }
                            // The card takes the full width with radius 28, and its body is
                            // CardContentLambda with tag 6, built from the view model and the
                            // editor state.
                            Surfaces.card(fillWidth, shape, MaterialParts.cardColors(containerColor, composer), null, null, ComposeBuilders.composableLambda(662529016, new CardContentLambda(6, viewModel, editorState), composer), composer,
                                    196614, 24);
                            // The error is read from the view model's state on each pass. Null
                            // emits an empty group; a message adds a 12 spacer and the text in the
                            // scheme's error color at 13sp.
                            String error = (String) viewModel.errorState.getValue();
                            if (error == null) {
                                composer.startReplaceGroup(1792542812);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1792542813);
                                Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                                Texts.text(error, null, ((AppColorScheme) composer.consume(colorsKey)).error, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0,
                                        0, null, composer, 24576, 0, 262122);
                                composer.end(false);
                            }
                            Spacers.spacer(composer, SizeModifiers.height(modifier, 24.0F));
                        }
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 1, the maintenance update screen: first the loading state, second the back
            // action, third the view model. A full-width card with radius 20 holds the maintenance
            // content under tag 3. A loading group follows while loading, and a back handler
            // routes back presses to onBack.
            case 1:
                {
                    ValueState loadingState = (ValueState) firstValue;
                    Action onBack = (Action) secondValue;
                    MaintenanceUpdateViewModel viewModel = (MaintenanceUpdateViewModel) thirdValue;
                    ContentPadding padding = (ContentPadding) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    padding.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        float topPadding = padding.top();
                        float bottomPadding = padding.bottom();
                        // Only the content padding's top and bottom are used, plus a fixed
                        // 16-based step from paddingSymmetricDefault; the start and end of the
                        // padding are ignored.
                        UiModifier columnModifier = PaddingModifiers.paddingSymmetricDefault(PaddingModifiers.paddingEachDefault(ModifierCompanion.instance, 0.0F, topPadding, 0.0F, bottomPadding, 5), 16.0F, 0.0F, 2);
                        ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        UiModifier materialized = ComposeSupport.materializeModifier(composer, columnModifier);
                        UiNodeFactory.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(ComposeConstant.setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(ComposeConstant.setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(ComposeConstant.setKeyHash, composer, keyHashValue);
                        NodeUpdater.initKeyHash(composer, ComposeConstant.applyKeyHash);
                        NodeUpdater.set(ComposeConstant.setModifier, composer, materialized);
                        FillModifier fillWidth = SizeModifiers.fillMaxWidth;
                        long containerColor;
                        // Dark theme makes the card transparent and light theme uses surface. The
                        // dark branch closes its group before picking the color, because the
                        // constant needs no composition-local read.
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(1868225855);
                            composer.end(false);
                            containerColor = ColorUtils.transparent;
                        } else {
                            composer.startReplaceGroup(1868227227);
                            containerColor = ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).surface;
                            composer.end(false);
                        }
                        CardColors cardColors = MaterialParts.cardColors(containerColor, composer);
                        // Width and color are chosen from the same theme flag: 1 and outline in
                        // dark, 0 and transparent in light. This gives a visible border only in
                        // the dark theme.
                        float borderWidth = AppUtils.isDarkTheme() ? 1.0F : 0.0F;
                        long borderColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(1868233276);
                            borderColor = ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).outline;
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1868233919);
                            composer.end(false);
                            borderColor = ColorUtils.transparent;
                        }
                        BorderStyle border = BorderStyles.border(borderWidth, borderColor);
                        Surfaces.card(fillWidth, Shapes.rounded(20.0F), cardColors, null, border, ComposeBuilders.composableLambda(-695451614, new MaintenanceCardLambda(viewModel, 3), composer), composer, 196614, 8);
                        // Closes the column before the loading group and the back handler, so
                        // those two become siblings of the column rather than children.
                        composer.end(true);
                        if (loadingState.getValue() instanceof LoadingState) {
                            ComposerShortcuts.loadingGroup(-17288680, 0, composer, composer, false);
                        } else {
                            composer.startReplaceGroup(-17227176);
                            composer.end(false);
                        }
                        // The back lambda, tag 3, is rebuilt only when onBack changes. The handler
                        // is registered on every pass that runs this body.
                        boolean backChanged = composer.changed(onBack);
                        Object backRemembered = composer.rememberedValue();
                        if (backChanged || backRemembered == ComposerMarkers.empty) {
                            backRemembered = new BackPressLambda(3, onBack);
                            composer.updateRememberedValue(backRemembered);
                        }
                        ComposeSupport.backHandler(false, (Action) backRemembered, composer, 0, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 2, the new update screen: first the layout direction, second the loading
            // state, third the view model. An outer column with inset and content padding has a
            // surface background in dark theme and surfaceVariant in light. The card inside uses
            // the opposite pairing, so the two contrast in both themes. An inner full-size
            // scrolling column holds the card.
            case 2:
                {
                    LayoutDirectionValue layoutDirection = (LayoutDirectionValue) firstValue;
                    ValueState loadingState = (ValueState) secondValue;
                    NewUpdateViewModel viewModel = (NewUpdateViewModel) thirdValue;
                    ContentPadding padding = (ContentPadding) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    padding.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        float topPadding = padding.top();
                        float bottomPadding = padding.bottom();
                        WeakHashMap insetViews = InsetsRegistry.views;
                        float startPadding = InsetPadding.start(Insets.current(composer).systemBars, Insets.current(composer).displayCutout, composer, layoutDirection);
                        float endPadding = InsetPadding.end(Insets.current(composer).systemBars, Insets.current(composer).displayCutout, composer, layoutDirection);
                        ModifierCompanion baseModifier = ModifierCompanion.instance;
                        // Start and end come from the system-bar and cutout insets for the
                        // captured direction, and top and bottom come from the content padding, as
                        // in maintenanceCard.
                        UiModifier paddedModifier = PaddingModifiers.paddingEach(baseModifier, startPadding, topPadding, endPadding, bottomPadding);
                        LocalKey colorsKey;
                        long background;
                        // colorsKey is assigned in both branches and reused below for the card
                        // color, so both reads go through the same color-scheme local.
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(-790766046);
                            colorsKey = ColorSchemeLocals.localColorScheme;
                            background = ((AppColorScheme) composer.consume(colorsKey)).surface;
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-790671713);
                            colorsKey = ColorSchemeLocals.localColorScheme;
                            background = ((AppColorScheme) composer.consume(colorsKey)).surfaceVariant;
                            composer.end(false);
                        }
                        UiModifier outerModifier = Backgrounds.background(paddedModifier, background, BasicShapes.rectangle);
                        HorizontalAlign start = Alignments.start;
                        ColumnPolicy outerPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
                        int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap outerLocalMap = composer.currentCompositionLocalMap();
                        UiModifier outerMaterialized = ComposeSupport.materializeModifier(composer, outerModifier);
                        UiNodeFactory.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeConstant.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, composer, outerPolicy);
                        NodeSetter setLocalMap = ComposeConstant.setLocalMap;
                        NodeUpdater.set(setLocalMap, composer, outerLocalMap);
                        Integer outerKeyHashValue = outerKeyHash;
                        NodeSetter setKeyHash = ComposeConstant.setKeyHash;
                        NodeUpdater.set(setKeyHash, composer, outerKeyHashValue);
                        NodeApplier applyKeyHash = ComposeConstant.applyKeyHash;
                        NodeUpdater.initKeyHash(composer, applyKeyHash);
                        NodeSetter setModifier = ComposeConstant.setModifier;
                        NodeUpdater.set(setModifier, composer, outerMaterialized);
                        // The scrolling column fills the outer column, so the card scrolls inside
                        // the padded, colored background instead of moving it.
                        UiModifier scrollModifier = Scrolling.verticalScroll(SizeModifiers.fillMaxSize, Scrolling.rememberScrollState(composer), true);
                        ColumnPolicy scrollPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
                        int scrollKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap scrollLocalMap = composer.currentCompositionLocalMap();
                        UiModifier scrollMaterialized = ComposeSupport.materializeModifier(composer, scrollModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, scrollPolicy);
                        NodeUpdater.set(setLocalMap, composer, scrollLocalMap);
                        ComposerShortcuts.setKeyHash(scrollKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdater.set(setModifier, composer, scrollMaterialized);
                        UiModifier cardModifier = PaddingModifiers.paddingEachDefault(baseModifier, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                        RoundedShape shape = Shapes.rounded(28.0F);
                        long containerColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(67125117);
                            containerColor = ((AppColorScheme) composer.consume(colorsKey)).surfaceVariant;
                        } else {
                            composer.startReplaceGroup(67126458);
                            containerColor = ((AppColorScheme) composer.consume(colorsKey)).surface;
                        }
                        composer.end(false);
                        // UpdateCardLambda receives the view model with tag 2 as the card's body.
                        Surfaces.card(cardModifier, shape, MaterialParts.cardColors(containerColor, composer), null, null, ComposeBuilders.composableLambda(97370085, new UpdateCardLambda(viewModel, 2), composer), composer, 196614, 24);
                        // The two ends close the scroll column and then the outer column; the
                        // loading group then comes after both as a sibling.
                        composer.end(true);
                        composer.end(true);
                        if (loadingState.getValue() instanceof LoadingState) {
                            ComposerShortcuts.loadingGroup(-784915013, 0, composer, composer, false);
                        } else {
                            composer.startReplaceGroup(-784853509);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 3, a dialog-style body: first an optional title, second an optional message,
            // third the content called with the column scope. The title is semibold 20sp and the
            // message 16sp with 22sp line height, both in onSurface. An 8 spacer separates them
            // from the content only when at least one was shown.
            case 3:
                {
                    String title = (String) firstValue;
                    String message = (String) secondValue;
                    ScopedContent content = (ScopedContent) thirdValue;
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        UiModifier columnModifier = PaddingModifiers.padding(modifier, 16.0F);
                        ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        UiModifier materialized = ComposeSupport.materializeModifier(composer, columnModifier);
                        UiNodeFactory.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(ComposeConstant.setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(ComposeConstant.setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(ComposeConstant.setKeyHash, composer, keyHashValue);
                        NodeUpdater.initKeyHash(composer, ComposeConstant.applyKeyHash);
                        NodeUpdater.set(ComposeConstant.setModifier, composer, materialized);
                        if (title != null) {
                            composer.startReplaceGroup(1157424610);
                            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
                            HorizontalAlignModifier alignModifier = new HorizontalAlignModifier(centerHorizontally);
                            modifier.then(alignModifier);
                            UiModifier titleModifier = PaddingModifiers.paddingSymmetricDefault(alignModifier, 0.0F, 2.0F, 1);
                            long textColor = ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).onSurface;
                            FontWeights titleWeight = FontWeights.semiBold;
                            Texts.text(title, titleModifier, textColor, TextUnits.sp(20), titleWeight, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 1597440,
                                    0, 261032);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1157873955);
                            composer.end(false);
                        }
                        if (message != null) {
                            composer.startReplaceGroup(1157947487);
                            UiModifier messageModifier = PaddingModifiers.paddingSymmetricDefault(SizeModifiers.fillMaxWidth, 0.0F, 10.0F, 1);
                            long textColor = ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).onSurface;
                            long messageSize = TextUnits.sp(16);
                            long lineHeight = TextUnits.sp(22);
                            Texts.text(message, messageModifier, textColor, messageSize, null, null, 0L, new TextAlignValue(3), lineHeight, 0, false, 0, 0, null, composer, 24624, 48,
                                    259048);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1158368963);
                            composer.end(false);
                        }
                        // Worked cases: title and message both null gives an empty group and no
                        // spacer, while a title alone, a message alone, or both gives the 8 spacer
                        // before the content.
                        if (title == null && message == null) {
                            composer.startReplaceGroup(1158453283);
                        } else {
                            composer.startReplaceGroup(-1763746756);
                            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                        }
                        composer.end(false);
                        Integer contentFlags = 6;
                        // The content receives the shared ColumnContentScope.instance, not the
                        // scope this body was given, together with the same composer.
                        content.invoke(ColumnContentScope.instance, composer, contentFlags);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 4, a view-in-browser button: first a Context, second the NewUpdateViewModel,
            // third an Activity. A column holds a full-width box, padded for the navigation bars
            // and by 10 above and below, that centers a rounded pill. Clicking runs
            // OpenInBrowserLambda with all three captures.
            case 4:
                {
                    Context context = (Context) firstValue;
                    NewUpdateViewModel viewModel = (NewUpdateViewModel) secondValue;
                    Activity activity = (Activity) thirdValue;
                    ContainerScope scope = (ContainerScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(top, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        UiModifier materialized = ComposeSupport.materializeModifier(composer, modifier);
                        UiNodeFactory.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeConstant.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocalMap = ComposeConstant.setLocalMap;
                        NodeUpdater.set(setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = ComposeConstant.setKeyHash;
                        NodeUpdater.set(setKeyHash, composer, keyHashValue);
                        NodeApplier applyKeyHash = ComposeConstant.applyKeyHash;
                        NodeUpdater.initKeyHash(composer, applyKeyHash);
                        NodeSetter setModifier = ComposeConstant.setModifier;
                        NodeUpdater.set(setModifier, composer, materialized);
                        UiModifier outerBoxModifier = PaddingModifiers.paddingEach(InsetModifiers.navigationBarsPadding(modifier).then(SizeModifiers.fillMaxWidth), 0.0F, 10.0F, 0.0F, 10.0F);
                        BoxPolicy outerBoxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false);
                        int outerBoxKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap outerBoxLocalMap = composer.currentCompositionLocalMap();
                        UiModifier outerBoxMaterialized = ComposeSupport.materializeModifier(composer, outerBoxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, outerBoxPolicy);
                        NodeUpdater.set(setLocalMap, composer, outerBoxLocalMap);
                        ComposerShortcuts.setKeyHash(outerBoxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdater.set(setModifier, composer, outerBoxMaterialized);
                        LocalKey colorsKey = ColorSchemeLocals.localColorScheme;
                        // The border, onSurface-free and tinted with primary at alpha 0.2, is
                        // applied before the primaryContainer background; both use radius 28.
                        UiModifier buttonBackground = Backgrounds.background(BorderModifiers.border(modifier, 1.0F, ColorUtils.withAlpha(0.2F, ((AppColorScheme) composer.consume(colorsKey)).primary), Shapes.rounded(28.0F)),
                                ((AppColorScheme) composer.consume(colorsKey)).primaryContainer, Shapes.rounded(28.0F));
                        Object interactionRemembered = composer.rememberedValue();
                        ComposeConstant empty = ComposerMarkers.empty;
                        InteractionState interaction = (InteractionState) (interactionRemembered == empty ? ComposerShortcuts.rememberInteraction(composer) : interactionRemembered);
                        // Any of the three captures changing instance rebuilds the click lambda.
                        // Otherwise the remembered one is kept, so the clickable modifier keeps
                        // the same action between passes.
                        boolean clickChanged = composer.changedInstance(context) | composer.changedInstance(viewModel) | composer.changedInstance(activity);
                        Object clickRemembered = composer.rememberedValue();
                        if (clickChanged || clickRemembered == empty) {
                            clickRemembered = new OpenInBrowserLambda(context, viewModel, activity, 7);
                            composer.updateRememberedValue(clickRemembered);
                        }
                        // Clickable comes before the 32 and 12 padding, so the padded area inside
                        // the pill is the touch target, with a tag of 7 for the lambda.
                        UiModifier buttonModifier = PaddingModifiers.paddingSymmetric(ComposeBuilders.clickable(buttonBackground, interaction, null, false, null, (Action) clickRemembered, 28), 32.0F, 12.0F);
                        BoxPolicy buttonPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
                        int buttonKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap buttonLocalMap = composer.currentCompositionLocalMap();
                        UiModifier buttonMaterialized = ComposeSupport.materializeModifier(composer, buttonModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, buttonPolicy);
                        NodeUpdater.set(setLocalMap, composer, buttonLocalMap);
                        ComposerShortcuts.setKeyHash(buttonKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdater.set(setModifier, composer, buttonMaterialized);
                        String label = ComposeUtils.stringResource(R.string.view_in_browser, composer);
                        FontWeights labelWeight = FontWeights.normal;
                        long labelSize = TextUnits.sp(14);
                        Texts.text(label, null, ((AppColorScheme) composer.consume(colorsKey)).primary, labelSize, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                1597440, 0, 262058);
                        // Closes, in a single call, the three nodes opened above: the button box,
                        // the outer box and the column.
                        ComposerGroups.endNodes(composer, true, true, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 5, an incident chooser: first the cancel action, second the incident list,
            // third the selection callback. It shows a header column with title and subtitle, a
            // bordered, rounded, scrolling list capped at 360 high with one clickable entry per
            // incident, and a full-width cancel button.
            case 5:
                {
                    NodeSetter setModifier = ComposeConstant.setModifier;
                    NodeApplier applyKeyHash = ComposeConstant.applyKeyHash;
                    NodeSetter setKeyHash = ComposeConstant.setKeyHash;
                    NodeSetter setLocalMap = ComposeConstant.setLocalMap;
                    NodeSetter setMeasurePolicy = ComposeConstant.setMeasurePolicy;
                    Action onCancel = (Action) firstValue;
                    Iterable incidentsList = (List) secondValue;
                    ValueCallback onSelect = (ValueCallback) thirdValue;
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    HorizontalAlign start = Alignments.start;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        UiModifier headerModifier = PaddingModifiers.paddingSymmetric(modifier, 8.0F, 4.0F);
                        ColumnPolicy headerPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
                        int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap headerLocalMap = composer.currentCompositionLocalMap();
                        UiModifier headerMaterialized = ComposeSupport.materializeModifier(composer, headerModifier);
                        UiNodeFactory.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, headerPolicy);
                        NodeUpdater.set(setLocalMap, composer, headerLocalMap);
                        ComposerShortcuts.setKeyHash(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdater.set(setModifier, composer, headerMaterialized);
                        String chooserTitle = ComposeUtils.stringResource(R.string.post_update_chooser_title, composer);
                        long titleSize = TextUnits.sp(24);
                        long titleLineHeight = TextUnits.sp(30);
                        LocalKey colorsKey = ColorSchemeLocals.localColorScheme;
                        Texts.text(chooserTitle, null, ((AppColorScheme) composer.consume(colorsKey)).onSurface, titleSize, null, null, 0L, null, titleLineHeight, 0, false, 0, 0, null, composer,
                                24576, 48, 260074);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                        String chooserSubtitle = ComposeUtils.stringResource(R.string.post_update_chooser_subtitle, composer);
                        long subtitleSize = TextUnits.sp(16);
                        long subtitleLineHeight = TextUnits.sp(22);
                        Texts.text(chooserSubtitle, null, ColorUtils.withAlpha(0.85F, ((AppColorScheme) composer.consume(colorsKey)).onSurface), subtitleSize, null, null, 0L, null, subtitleLineHeight, 0, false, 0, 0,
                                null, composer, 24576, 48, 260074);
                        // Closes the header column before the 20 spacer, so the spacer and the
                        // list are siblings of the header in the caller's column.
                        composer.end(true);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 20.0F));
                        // Read inside out: full width, a 1-wide border at onSurface alpha 0.12
                        // with radius 18, clipped to the same shape, a surface background, height
                        // held between 0 and 360, vertical scroll, then 8 and 10 padding inside
                        // the scroll.
                        UiModifier listModifier = PaddingModifiers.paddingSymmetric(Scrolling.verticalScroll(SizeModifiers.heightIn(Backgrounds.background(Surfaces.clip(BorderModifiers.border(SizeModifiers.fillMaxWidth, 1.0F, ColorUtils.withAlpha(0.12F, ((AppColorScheme) composer.consume(colorsKey)).onSurface),
                                Shapes.rounded(18.0F)), Shapes.rounded(18.0F)), ((AppColorScheme) composer.consume(colorsKey)).surface, BasicShapes.rectangle), 0.0F, 360.0F, 1), Scrolling.rememberScrollState(composer),
                                true), 8.0F, 10.0F);
                        ColumnPolicy listPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
                        int listKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap listLocalMap = composer.currentCompositionLocalMap();
                        UiModifier listMaterialized = ComposeSupport.materializeModifier(composer, listModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, listPolicy);
                        NodeUpdater.set(setLocalMap, composer, listLocalMap);
                        ComposerShortcuts.setKeyHash(listKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdater.set(setModifier, composer, listMaterialized);
                        composer.startReplaceGroup(-2006653488);
                        // Each incident adds one remembered click slot in list order. The lambda,
                        // tag 28, is rebuilt when the callback or the incident instance changes.
                        for (Incidents incident : (Iterable<Incidents>) incidentsList) {
                            UiModifier itemClip = Surfaces.clip(SizeModifiers.fillMaxWidth, Shapes.rounded(12.0F));
                            boolean clickChanged = composer.changed(onSelect) | composer.changedInstance(incident);
                            Object clickRemembered = composer.rememberedValue();
                            if (clickChanged || clickRemembered == ComposerMarkers.empty) {
                                clickRemembered = new IncidentPickLambda(28, onSelect, incident);
                                composer.updateRememberedValue(clickRemembered);
                            }
                            // The clip comes before clickable, so the tap area matches the rounded
                            // 12 shape, and the 12 and 10 padding sit inside it.
                            UiModifier itemModifier = PaddingModifiers.paddingSymmetric(ClickModifiers.clickable(itemClip, true, (Action) clickRemembered), 12.0F, 10.0F);
                            ColumnPolicy itemPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
                            int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap itemLocalMap = composer.currentCompositionLocalMap();
                            UiModifier itemMaterialized = ComposeSupport.materializeModifier(composer, itemModifier);
                            UiNodeFactory.companion.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, itemPolicy);
                            NodeUpdater.set(setLocalMap, composer, itemLocalMap);
                            ComposerShortcuts.setKeyHash(itemKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            NodeUpdater.set(setModifier, composer, itemMaterialized);
                            String incidentTitle = incident.getIncidentTitle();
                            String beganAtText = null;
                            // A null title, or one StringChecks.isBlank accepts, is turned into
                            // null, so the untitled string is shown in its place.
                            if (incidentTitle == null || StringChecks.isBlank(incidentTitle)) {
                                incidentTitle = null;
                            }
                            if (incidentTitle == null) {
                                incidentTitle = ComposerGroups.stringResourceGroup(347669363, R.string.post_update_chooser_untitled, composer, composer, false);
                            } else {
                                composer.startReplaceGroup(347666821);
                                composer.end(false);
                            }
                            long incidentTitleSize = TextUnits.sp(17);
                            long incidentTitleLineHeight = TextUnits.sp(22);
                            LocalKey itemColorsKey = ColorSchemeLocals.localColorScheme;
                            Texts.text(incidentTitle, null, ((AppColorScheme) composer.consume(itemColorsKey)).onSurface, incidentTitleSize, null, null, 0L, null, incidentTitleLineHeight, 2, false, 2,
                                    0, null, composer, 24576, 25008, 239594);
                            // The start time is formatted only when it is non-null and not blank.
                            // Otherwise beganAtText stays null and neither the 2 spacer nor the
                            // second line is emitted.
                            String incidentBeganAt = incident.getIncidentBeganAt();
                            if (incidentBeganAt != null) {
                                if (StringChecks.isBlank(incidentBeganAt)) {
                                    incidentBeganAt = null;
                                }
                                if (incidentBeganAt != null) {
                                    beganAtText = AppUtils.formatDate(incidentBeganAt);
                                }
                            }
                            if (beganAtText == null) {
                                composer.startReplaceGroup(-2106652286);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-2106652285);
                                Spacers.spacer(composer, SizeModifiers.height(modifier, 2.0F));
                                long beganAtSize = TextUnits.sp(14);
                                long beganAtLineHeight = TextUnits.sp(18);
                                Texts.text(beganAtText, null, ColorUtils.withAlpha(0.55F, ((AppColorScheme) composer.consume(itemColorsKey)).onSurface), beganAtSize, null, null, 0L, null, beganAtLineHeight, 2,
                                        false, 1, 0, null, composer, 24576, 25008, 239594);
                                composer.end(false);
                            }
                            // Closes this incident's entry column. The end(false) after the loop
                            // then closes the loop's replace group, and end(true) closes the list
                            // column.
                            composer.end(true);
                        }
                        composer.end(false);
                        composer.end(true);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 20.0F));
                        UiModifier cancelClip = Surfaces.clip(SizeModifiers.fillMaxWidth, Shapes.rounded(16.0F));
                        LocalKey cancelColorsKey = ColorSchemeLocals.localColorScheme;
                        // onCancel goes to clickable directly, without a remembered wrapper. The
                        // border at onSurface alpha 0.2 and the clip share radius 16, so the tap
                        // area and the outline match.
                        UiModifier cancelModifier = PaddingModifiers.paddingSymmetricDefault(ClickModifiers.clickable(BorderModifiers.border(cancelClip, 1.0F, ColorUtils.withAlpha(0.2F, ((AppColorScheme) composer.consume(cancelColorsKey)).onSurface), Shapes.rounded(16.0F)), true, onCancel),
                                0.0F, 16.0F, 1);
                        BoxPolicy cancelPolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false);
                        int cancelKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap cancelLocalMap = composer.currentCompositionLocalMap();
                        UiModifier cancelMaterialized = ComposeSupport.materializeModifier(composer, cancelModifier);
                        UiNodeFactory.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, cancelPolicy);
                        NodeUpdater.set(setLocalMap, composer, cancelLocalMap);
                        ComposerShortcuts.setKeyHash(cancelKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdater.set(setModifier, composer, cancelMaterialized);
                        String cancelLabel = ComposeUtils.stringResource(R.string.cancel, composer);
                        long cancelSize = TextUnits.sp(16);
                        FontWeights cancelWeight = FontWeights.medium;
                        Texts.text(cancelLabel, null, ((AppColorScheme) composer.consume(cancelColorsKey)).primary, cancelSize, cancelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                1597440, 0, 262058);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 6, the postmortem sheet: first the state, second the view model, third the
            // incident. The editor state is remembered inside this body. The header strings follow
            // the state: ready strings for ready, drafting strings for drafting, and the sheet
            // defaults for any other state. The body picks idle, drafting, ready or failed
            // content, and a toolbar follows the scrolling content only when it may be shown.
            case 6:
                {
                    PostmortemState state = (PostmortemState) firstValue;
                    PostmortemViewModel viewModel = (PostmortemViewModel) secondValue;
                    Incidents incident = (Incidents) thirdValue;
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        RichTextEditorState editorState = RichEditorSupport.rememberEditorState(composer);
                        boolean ready = state instanceof PostmortemReady;
                        // 1 only when the state is ready and the view model can submit; for
                        // example, a ready state whose view model cannot submit gets 0, no toolbar
                        // and the larger bottom padding.
                        int showToolbar = ready && viewModel.canSubmit() ? 1 : 0;
                        UiModifier fillWidth = SizeModifiers.fillMaxWidth;
                        HorizontalAlign start = Alignments.start;
                        ColumnPolicy outerPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
                        int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap outerLocalMap = composer.currentCompositionLocalMap();
                        UiModifier outerMaterialized = ComposeSupport.materializeModifier(composer, fillWidth);
                        UiNodeFactory.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeConstant.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, composer, outerPolicy);
                        NodeSetter setLocalMap = ComposeConstant.setLocalMap;
                        NodeUpdater.set(setLocalMap, composer, outerLocalMap);
                        Integer outerKeyHashValue = outerKeyHash;
                        NodeSetter setKeyHash = ComposeConstant.setKeyHash;
                        NodeUpdater.set(setKeyHash, composer, outerKeyHashValue);
                        NodeApplier applyKeyHash = ComposeConstant.applyKeyHash;
                        NodeUpdater.initKeyHash(composer, applyKeyHash);
                        NodeSetter setModifier = ComposeConstant.setModifier;
                        NodeUpdater.set(setModifier, composer, outerMaterialized);
                        // The content column takes weight 1 inside the outer column and scrolls.
                        // Its bottom padding is 12 with the toolbar and 28 without, and
                        // animateContentSize smooths size changes between states.
                        UiModifier contentModifier = Surfaces.animateContentSize(PaddingModifiers.paddingEachDefault(PaddingModifiers.paddingSymmetricDefault(Scrolling.verticalScroll(fillWidth.then(new LayoutWeight(1.0F, false)), Scrolling.rememberScrollState(composer), true), 20.0F, 0.0F, 2),
                                0.0F, 0.0F, 0.0F, showToolbar != 0 ? 12.0F : 28.0F, 7), null, 3);
                        ColumnPolicy contentPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
                        int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap contentLocalMap = composer.currentCompositionLocalMap();
                        UiModifier contentMaterialized = ComposeSupport.materializeModifier(composer, contentModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, contentPolicy);
                        NodeUpdater.set(setLocalMap, composer, contentLocalMap);
                        ComposerShortcuts.setKeyHash(contentKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdater.set(setModifier, composer, contentMaterialized);
                        ScreenParts.sheetHeader(ComposeUtils.stringResource(ready ? R.string.pm_ai_ready_title
                                : state instanceof PostmortemDrafting ? R.string.pm_ai_drafting_title : R.string.pm_ai_sheet_title, composer),
                                ComposeUtils.stringResource(ready ? R.string.pm_ai_ready_subtitle
                                : state instanceof PostmortemDrafting ? R.string.pm_ai_drafting_message : R.string.pm_ai_sheet_subtitle,
                                composer), composer, 0);
                        Spacers.spacer(composer, SizeModifiers.size(modifier, 20.0F));
                        // Idle is matched by equality with its singleton, the other states by
                        // type. A failed state emits only an empty group, so the sheet shows just
                        // the header with the default strings.
                        if (ScreenParts.areEqual(state, PostmortemIdle.instance)) {
                            composer.startReplaceGroup(1545947630);
                            ScreenParts.idleContent(incident, viewModel, composer, Incidents.$stable | 0x40);
                            composer.end(false);
                        } else if (state instanceof PostmortemDrafting) {
                            composer.startReplaceGroup(1545950489);
                            ScreenParts.draftingContent(((PostmortemDrafting) state).content, viewModel, composer, 64);
                            composer.end(false);
                        } else if (ready) {
                            composer.startReplaceGroup(1545954254);
                            // Only the ready content gets the editor state, and it is the same
                            // holder the toolbar below edits.
                            ScreenParts.readyContent(((PostmortemReady) state).content, incident, viewModel, editorState, composer, Incidents.$stable << 3 | 0x1200);
                            composer.end(false);
                        } else {
                            // A state of none of the four kinds closes its group, calls
                            // Unreachable.fail and returns null instead of unit.
                            if (!(state instanceof PostmortemFailed)) {
                                composer.startReplaceGroup(1545945968);
                                composer.end(false);
                                Unreachable.fail();
                                return null;
                            }
                            composer.startReplaceGroup(1545960276);
                            composer.end(false);
                        }
                        composer.end(true);
                        // The toolbar is placed after the content column closes, so it stays below
                        // the scroll area while the content scrolls.
                        if (showToolbar != 0) {
                            composer.startReplaceGroup(-2103158840);
                            RichEditorSupport.editorToolbar(editorState, null, composer, 8);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-2103097336);
                            composer.end(false);
                        }
                        // Closes the outer full-width column that holds both the content column
                        // and the optional toolbar.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variants 7 to 17 pass the raw arguments straight on; each method reads the captures
            // and casts its own flags.
            case 7:
                return themeOptions(scopeArg, composerArg, flagsArg);
            case 8:
                return emptyListMessage(scopeArg, composerArg, flagsArg);
            case 9:
                return engineActionsRow(scopeArg, composerArg, flagsArg);
            case 10:
                return createIncidentStatusFields(scopeArg, composerArg, flagsArg);
            case 11:
                return newUpdateCard(scopeArg, composerArg, flagsArg);
            case 12:
                return maintenanceCard(scopeArg, composerArg, flagsArg);
            case 13:
                return maintenanceNoteCard(scopeArg, composerArg, flagsArg);
            case 14:
                return maintenanceUpdateFields(scopeArg, composerArg, flagsArg);
            case 15:
                return newUpdateFields(scopeArg, composerArg, flagsArg);
            case 16:
                return placeholderBox(scopeArg, composerArg, flagsArg);
            case 17:
                return screenContent(scopeArg, composerArg, flagsArg);
            // Any other variant: first a ScreenHost, second a sheet entry, third the navigation
            // state, with a FlowScope as the scope. It draws a header with HeaderContentLambda,
            // tag 15, then an 8-wide spacer and the flow content.
            default:
                {
                    ScreenHost host = (ScreenHost) firstValue;
                    SheetHost.Entry entry = (SheetHost.Entry) secondValue;
                    NavigationState navigation = (NavigationState) thirdValue;
                    FlowScope scope = (FlowScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if ((flags & 6) == 0) {
                        // Bit 3 chooses the comparison: when it is set, the scope is checked with
                        // changedInstance, otherwise with changed. Either way 4 is folded in on a
                        // change and 2 when there is none, as in the padding bodies.
                        flags |= ((flags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                    }
                    if (composer.shouldExecute(1 & flags, (flags & 0x13) != 18)) {
                        Headers.header(ComposeUtils.padding(RootModifier.instance, 6.0F, 0.0F, 13), null, ComposeBuilders.composableLambda(-727729432, new HeaderContentLambda(15, host, entry), composer), composer, 384, 2);
                        ComposeUtils.spacer(SpacingSizes.width(8.0F), composer, 0);
                        // FlowScope.instance() is passed here rather than the scope argument. The
                        // flow content's lambda captures the entry, the host and the navigation
                        // state.
                        ScreenParts.flowContent(FlowScope.instance(), 0, 0, ComposeBuilders.composableLambda(-918693936, new CardContentLambda(entry, host, navigation), composer), composer, 3072, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
