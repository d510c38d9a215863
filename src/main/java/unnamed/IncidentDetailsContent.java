package unnamed;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Components;
import com.zoho.mestatusiq.data.Severity;
import com.zoho.mestatusiq.data.Timezones;
import com.zoho.mestatusiq.form.EditIncidentsForm;

import java.util.Locale;

/**
 * Holds two composable bodies chosen by caseIndex: index 0 draws the read-only incident summary,
 * and any other index draws the edit form. Both take a box scope, the composer and the changed
 * flags, and both return Unit.
 */
public final class IncidentDetailsContent implements Function3 {
    public final int caseIndex;
    public final IncidentActionsViewModel state;
    public final String status;

    public IncidentDetailsContent(IncidentActionsViewModel incidentActionsViewModel, String str, int i) {
        this.caseIndex = i;
        this.state = incidentActionsViewModel;
        this.status = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        FactoryLambda nodeFactory = LayoutNodes.NODE_FACTORY;
        VerticalArrangement top = Arrangements.TOP;
        String str = this.status;
        IncidentActionsViewModel incidentActionsViewModel = this.state;
        switch (this.caseIndex) {
            case 0: {
                BoxScope boxScope = (BoxScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int intValue = (Integer) obj3;
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                boxScope.getClass();
                // The body runs only when shouldExecute accepts the changed flags. A masked value
                // of exactly 16 is passed as false. A skipped call falls through to
                // skipToGroupEnd, so the earlier output is kept.
                if (composeScope.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                    Modifier2 columnModifier = Paddings.paddingAll(fillMaxWidth, 16.0F);
                    ColumnMeasurePolicy columnMeasurePolicy = Columns.columnMeasurePolicy(top, Alignments.START, composeScope, 0);
                    int compositeKeyHash = Long.hashCode(composeScope.compoundKeyHash);
                    Locals locals = composeScope.currentLocals();
                    Modifier2 materializeModifier = ModifierComposer.materialize(composeScope, columnModifier);
                    UiNodeDefaults.COMPANION.getClass();
                    // A layout node is created only while inserting and reused otherwise. The
                    // setters that follow must run on both paths. Every node opened here needs a
                    // matching end(true) once its children are emitted.
                    composeScope.startReusableNode();
                    if (composeScope.inserting) {
                        composeScope.createNode(nodeFactory);
                    } else {
                        composeScope.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeUpdates.SET_MEASURE_POLICY;
                    NodeUpdater.set(setMeasurePolicy, composeScope, columnMeasurePolicy);
                    NodeSetter setLocals = NodeUpdates.SET_LOCALS;
                    NodeUpdater.set(setLocals, composeScope, locals);
                    Integer keyHash = compositeKeyHash;
                    NodeSetter setKeyHash = NodeUpdates.SET_KEY_HASH;
                    NodeUpdater.set(setKeyHash, composeScope, keyHash);
                    KeyHashApplier applyKeyHash = NodeUpdates.APPLY_KEY_HASH;
                    NodeUpdater.apply(composeScope, applyKeyHash);
                    NodeSetter setModifier = NodeUpdates.SET_MODIFIER;
                    NodeUpdater.set(setModifier, composeScope, materializeModifier);
                    IncidentFilter incidentFilter = incidentActionsViewModel.incident;
                    String incidentTitle = incidentFilter.details.getIncidentTitle();
                    // Both branches open a group whose key differs by one and then close it. This
                    // keeps the group structure balanced whether or not a title exists.
                    if (incidentTitle == null) {
                        composeScope.startReplaceGroup(-111422180);
                        composeScope.end(false);
                    } else {
                        composeScope.startReplaceGroup(-111422179);
                        TextWeight titleWeight = TextWeight.TITLE;
                        long titleSize = TextUnits.sp(16);
                        Texts.text(incidentTitle, fillMaxWidth, ((ColorScheme) composeScope.consume(ThemeLocals.LOCAL_COLORS)).textColor, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composeScope, 1597488, 0, 262056);
                        composeScope.end(false);
                    }
                    // The row's height is fixed at 24, which gives the vertical divider inside it
                    // a bounded height to fill.
                    Modifier2 rowModifier = SizeModifiers.height(Paddings.paddingSides(fillMaxWidth, 0.0F, 16.0F, 16.0F, 16.0F, 1), 24.0F);
                    VerticalAlignment topAlignment = Alignments.TOP;
                    HorizontalArrangement start = Arrangements.START;
                    RowMeasurePolicy rowMeasurePolicy = Rows.rowMeasurePolicy(start, topAlignment, composeScope, 0);
                    int rowKeyHash = Long.hashCode(composeScope.compoundKeyHash);
                    Locals rowLocals = composeScope.currentLocals();
                    Modifier2 materializedRow = ModifierComposer.materialize(composeScope, rowModifier);
                    composeScope.startReusableNode();
                    if (composeScope.inserting) {
                        composeScope.createNode(nodeFactory);
                    } else {
                        composeScope.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composeScope, rowMeasurePolicy);
                    NodeUpdater.set(setLocals, composeScope, rowLocals);
                    ComposeHelpers.updateKeyHash(rowKeyHash, composeScope, setKeyHash, composeScope, applyKeyHash);
                    NodeUpdater.set(setModifier, composeScope, materializedRow);
                    // Locale.ROOT keeps the upper-casing the same on every device locale, for
                    // example under Turkish dotted-i rules.
                    String statusLabel = incidentFilter.status.toUpperCase(Locale.ROOT);
                    statusLabel.getClass();
                    long statusColor;
                    // The colour test uses the original status, not the upper-cased label. Only
                    // the exact value "active" is red; every other status, resolved included, is
                    // green.
                    if (incidentFilter.status.equals("active")) {
                        composeScope.startReplaceGroup(1171336606);
                        statusColor = UiResources.colorResource(!AppUtils.isDarkMode() ? R.color.red : R.color.red_dark, composeScope);
                        composeScope.end(false);
                    } else {
                        composeScope.startReplaceGroup(1171341804);
                        statusColor = UiResources.colorResource(!AppUtils.isDarkMode() ? R.color.green : R.color.green_dark, composeScope);
                        composeScope.end(false);
                    }
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Texts.text(statusLabel, Paddings.paddingSides(emptyModifier, 0.0F, 0.0F, 16.0F, 0.0F, 11), statusColor, 0L, TextWeight.TITLE, null, 0L, null, 0L, 0, false, 0,
                            0, null, composeScope, 1572912, 0, 262072);
                    ProvidableCompositionLocal localColors = ThemeLocals.LOCAL_COLORS;
                    // The divider uses the theme text colour at 12% alpha, so it follows light and
                    // dark themes.
                    long dividerColor = ColorUtils.withAlpha(0.12F, ((ColorScheme) composeScope.consume(localColors)).textColor);
                    Dividers.verticalDivider(Paddings.paddingSides(SizeModifiers.width(emptyModifier, 1.0F).then(SizeModifiers.FILL_MAX_HEIGHT), 0.0F, 4.0F, 0.0F, 2.0F, 5), 0.0F, dividerColor, composeScope, 6, 2);
                    String incidentSeverity = incidentFilter.details.getIncidentSeverity();
                    if (incidentSeverity == null) {
                        composeScope.startReplaceGroup(1952744932);
                        composeScope.end(false);
                    } else {
                        composeScope.startReplaceGroup(1952744933);
                        Modifier2 severityModifier = UiResources.adjustModifier(Paddings.paddingSides(emptyModifier, 16.0F, 0.0F, 0.0F, 0.0F, 14));
                        // This outer group wraps the whole colour chain and is closed right after
                        // it, separately from the severity group around it.
                        composeScope.startReplaceGroup(1171382131);
                        long severityColor;
                        // Severity is matched against localised string resources. A severity text
                        // in another language, or an unknown value, falls through to the plain
                        // text colour.
                        if (incidentSeverity.equals(StringResources.stringResource(R.string.major_outage, composeScope))) {
                            composeScope.startReplaceGroup(-1163073704);
                            severityColor = UiResources.colorResource(!AppUtils.isDarkMode() ? R.color.red : R.color.red_dark, composeScope);
                            composeScope.end(false);
                        } else if (incidentSeverity.equals(StringResources.stringResource(R.string.partial_outage, composeScope))) {
                            composeScope.startReplaceGroup(-1163064783);
                            severityColor = UiResources.colorResource(R.color.orange, composeScope);
                            composeScope.end(false);
                        } else if (incidentSeverity.equals(StringResources.stringResource(R.string.degraded_performance, composeScope))) {
                            composeScope.startReplaceGroup(-1163056879);
                            severityColor = UiResources.colorResource(R.color.yellow, composeScope);
                            composeScope.end(false);
                        } else if (incidentSeverity.equals(StringResources.stringResource(R.string.operational, composeScope))) {
                            composeScope.startReplaceGroup(-1163049220);
                            severityColor = UiResources.colorResource(!AppUtils.isDarkMode() ? R.color.green : R.color.green_dark, composeScope);
                            composeScope.end(false);
                        } else {
                            composeScope.startReplaceGroup(-1163040598);
                            severityColor = ((ColorScheme) composeScope.consume(localColors)).textColor;
                            composeScope.end(false);
                        }
                        composeScope.end(false);
                        Texts.text(incidentSeverity, severityModifier, severityColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composeScope, 48,
                                24960, 241656);
                        composeScope.end(false);
                    }
                    // Closes the status row node, so the type and date rows below it belong to the
                    // column.
                    composeScope.end(true);
                    composeScope.startReplaceGroup(966365971);
                    int typeGroupKey;
                    int typeLabelRes;
                    // String.valueOf turns a null type into "null". So a null type, or anything
                    // other than "1", is labelled scheduled maintenance.
                    if (String.valueOf(incidentFilter.details.getIncidentType()).equals("1")) {
                        typeGroupKey = -2086286425;
                        typeLabelRes = R.string.real_time_incident;
                    } else {
                        typeGroupKey = -2086284768;
                        typeLabelRes = R.string.scheduled_maintenance;
                    }
                    String typeLabel = ComposeGroups.groupedString(typeGroupKey, typeLabelRes, composeScope, composeScope, false);
                    Modifier2 typeModifier = Paddings.paddingSides(fillMaxWidth, 0.0F, 0.0F, 0.0F, 16.0F, 7);
                    long typeSize = TextUnits.sp(15);
                    Texts.text(typeLabel, typeModifier, ((ColorScheme) composeScope.consume(localColors)).textColor, typeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope,
                            24624, 0, 262120);
                    // Closes the group opened just before the type check.
                    composeScope.end(false);
                    String incidentBeganAt = incidentFilter.details.getIncidentBeganAt();
                    if (incidentBeganAt == null) {
                        composeScope.startReplaceGroup(-106598921);
                        composeScope.end(false);
                    } else {
                        composeScope.startReplaceGroup(-106598920);
                        // A null start and an empty start both hide the start row, but they take
                        // different groups.
                        if (!Equality.areEqual(incidentFilter.details.getIncidentBeganAt(), "")) {
                            composeScope.startReplaceGroup(-331573179);
                            Modifier2 startedModifier = Paddings.paddingSides(fillMaxWidth, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                            RowMeasurePolicy startedPolicy = Rows.rowMeasurePolicy(start, centerVertically, composeScope, 48);
                            int startedKeyHash = Long.hashCode(composeScope.compoundKeyHash);
                            Locals startedLocals = composeScope.currentLocals();
                            Modifier2 materializedStarted = ModifierComposer.materialize(composeScope, startedModifier);
                            composeScope.startReusableNode();
                            if (composeScope.inserting) {
                                composeScope.createNode(nodeFactory);
                            } else {
                                composeScope.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composeScope, startedPolicy);
                            NodeUpdater.set(setLocals, composeScope, startedLocals);
                            ComposeHelpers.updateKeyHash(startedKeyHash, composeScope, setKeyHash, composeScope, applyKeyHash);
                            NodeUpdater.set(setModifier, composeScope, materializedStarted);
                            Images.image(Painters.painterResource(!AppUtils.isDarkMode() ? R.drawable.ic_start_time : R.drawable.ic_start_time_dark, composeScope),
                                    StringResources.stringResource(R.string.started_on, composeScope), null, null, null, 0.0F, null, composeScope, 8, 124);
                            String startedText = String.valueOf(AppUtils.formatDate(incidentBeganAt));
                            Modifier2 startedTextModifier = Paddings.paddingSides(fillMaxWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                            long startedSize = TextUnits.sp(15);
                            Texts.text(startedText, startedTextModifier, ((ColorScheme) composeScope.consume(localColors)).textColor, startedSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composeScope, 24624, 0, 262120);
                            // The first end closes the row node and the second closes its replace
                            // group.
                            composeScope.end(true);
                            composeScope.end(false);
                        } else {
                            composeScope.startReplaceGroup(-330180690);
                            composeScope.end(false);
                        }
                        composeScope.end(false);
                    }
                    // Uses the status given to the constructor, not the incident's own status. The
                    // resolved row appears only when that status is exactly "resolved" and an end
                    // time exists.
                    if (str.equals("resolved")) {
                        composeScope.startReplaceGroup(966449317);
                        String incidentEndedAt = incidentFilter.details.getIncidentEndedAt();
                        if (incidentEndedAt == null) {
                            composeScope.startReplaceGroup(-104842244);
                            composeScope.end(false);
                        } else {
                            composeScope.startReplaceGroup(-104842243);
                            Modifier2 resolvedModifier = Paddings.paddingSides(fillMaxWidth, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                            RowMeasurePolicy resolvedPolicy = Rows.rowMeasurePolicy(start, centerVertically, composeScope, 48);
                            int resolvedKeyHash = Long.hashCode(composeScope.compoundKeyHash);
                            Locals resolvedLocals = composeScope.currentLocals();
                            Modifier2 materializedResolved = ModifierComposer.materialize(composeScope, resolvedModifier);
                            composeScope.startReusableNode();
                            if (composeScope.inserting) {
                                composeScope.createNode(nodeFactory);
                            } else {
                                composeScope.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composeScope, resolvedPolicy);
                            NodeUpdater.set(setLocals, composeScope, resolvedLocals);
                            ComposeHelpers.updateKeyHash(resolvedKeyHash, composeScope, setKeyHash, composeScope, applyKeyHash);
                            NodeUpdater.set(setModifier, composeScope, materializedResolved);
                            Images.image(Painters.painterResource(!AppUtils.isDarkMode() ? R.drawable.ic_end_time : R.drawable.ic_end_time_dark, composeScope),
                                    StringResources.stringResource(R.string.resolved_on, composeScope), null, null, null, 0.0F, null, composeScope, 8, 124);
                            String resolvedText = String.valueOf(AppUtils.formatDate(incidentEndedAt));
                            Modifier2 resolvedTextModifier = Paddings.paddingSides(fillMaxWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                            long resolvedSize = TextUnits.sp(15);
                            Texts.text(resolvedText, resolvedTextModifier, ((ColorScheme) composeScope.consume(localColors)).textColor, resolvedSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composeScope, 24624, 0, 262120);
                            composeScope.end(true);
                            composeScope.end(false);
                        }
                        composeScope.end(false);
                    } else {
                        composeScope.startReplaceGroup(-103415065);
                        composeScope.end(false);
                    }
                    // The duration row appears whenever a start value exists. An empty start still
                    // shows the icon, with empty text.
                    String incidentBeganAt2 = incidentFilter.details.getIncidentBeganAt();
                    if (incidentBeganAt2 == null) {
                        composeScope.startReplaceGroup(-103257648);
                        composeScope.end(false);
                    } else {
                        composeScope.startReplaceGroup(-103257647);
                        RowMeasurePolicy durationPolicy = Rows.rowMeasurePolicy(start, centerVertically, composeScope, 48);
                        int durationKeyHash = Long.hashCode(composeScope.compoundKeyHash);
                        Locals durationLocals = composeScope.currentLocals();
                        // Unlike the start and resolved rows, this row gets full width with no
                        // extra bottom padding.
                        Modifier2 materializedDuration = ModifierComposer.materialize(composeScope, fillMaxWidth);
                        composeScope.startReusableNode();
                        if (composeScope.inserting) {
                            composeScope.createNode(nodeFactory);
                        } else {
                            composeScope.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composeScope, durationPolicy);
                        NodeUpdater.set(setLocals, composeScope, durationLocals);
                        ComposeHelpers.updateKeyHash(durationKeyHash, composeScope, setKeyHash, composeScope, applyKeyHash);
                        NodeUpdater.set(setModifier, composeScope, materializedDuration);
                        Images.image(Painters.painterResource(!AppUtils.isDarkMode() ? R.drawable.ic_duration : R.drawable.ic_duration_dark, composeScope),
                                StringResources.stringResource(R.string.duration, composeScope), null, null, null, 0.0F, null, composeScope, 8, 124);
                        // The end time is passed as read, and the null check above shows it can be
                        // null.
                        String durationText = !incidentBeganAt2.equals("")
                                ? DateUtils.durationBetween(incidentBeganAt2, incidentFilter.details.getIncidentEndedAt()) : "";
                        Modifier2 durationTextModifier = Paddings.paddingSides(fillMaxWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                        long durationSize = TextUnits.sp(15);
                        Texts.text(durationText, durationTextModifier, ((ColorScheme) composeScope.consume(localColors)).textColor, durationSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope,
                                24624, 0, 262120);
                        composeScope.end(true);
                        composeScope.end(false);
                    }
                    // Closes the outer column node opened at the top of this case.
                    composeScope.end(true);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                BoxScope boxScope2 = (BoxScope) obj;
                ComposeScope composeScope2 = (ComposeScope) obj2;
                int intValue2 = (Integer) obj3;
                boxScope2.getClass();
                if (composeScope2.shouldExecute(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    // The scroll state is remembered, so the scroll offset survives recomposition.
                    // The column is padded 8 vertically.
                    Modifier2 columnModifier = Scrolling.verticalScroll(Paddings.paddingSymmetricWithDefaults(emptyModifier, 0.0F, 8.0F, 1), Scrolling.rememberScrollState(composeScope2), true);
                    ColumnMeasurePolicy columnMeasurePolicy = Columns.columnMeasurePolicy(top, Alignments.START, composeScope2, 0);
                    int compositeKeyHash = Long.hashCode(composeScope2.compoundKeyHash);
                    Locals locals = composeScope2.currentLocals();
                    Modifier2 materializeModifier = ModifierComposer.materialize(composeScope2, columnModifier);
                    UiNodeDefaults.COMPANION.getClass();
                    composeScope2.startReusableNode();
                    if (composeScope2.inserting) {
                        composeScope2.createNode(nodeFactory);
                    } else {
                        composeScope2.useNode();
                    }
                    NodeUpdater.set(NodeUpdates.SET_MEASURE_POLICY, composeScope2, columnMeasurePolicy);
                    NodeUpdater.set(NodeUpdates.SET_LOCALS, composeScope2, locals);
                    Integer keyHash = compositeKeyHash;
                    NodeUpdater.set(NodeUpdates.SET_KEY_HASH, composeScope2, keyHash);
                    NodeUpdater.apply(composeScope2, NodeUpdates.APPLY_KEY_HASH);
                    NodeUpdater.set(NodeUpdates.SET_MODIFIER, composeScope2, materializeModifier);
                    boolean darkTitle = AppUtils.isDarkMode();
                    Modifier2 titleModifier = Paddings.paddingSymmetric(emptyModifier, 16.0F, 8.0F);
                    String titleLabel = StringResources.stringResource(R.string.incident_title, composeScope2);
                    EditIncidentsForm titleForm = incidentActionsViewModel.getForm();
                    FormField title = incidentActionsViewModel.getForm().getTitle();
                    new TextInputField(darkTitle, titleLabel, titleForm, titleModifier, title, null, 16324).render(8, composeScope2);
                    boolean darkSeverity = AppUtils.isDarkMode();
                    Modifier2 severityModifier = Paddings.paddingSymmetric(emptyModifier, 16.0F, 8.0F);
                    String severityLabel = StringResources.stringResource(R.string.incident_severity, composeScope2);
                    EditIncidentsForm severityForm = incidentActionsViewModel.getForm();
                    FormField severity = incidentActionsViewModel.getForm().getSeverity();
                    new DropdownField(darkSeverity, severityLabel, severityForm, severityModifier, severity, false, null, 1504).render(Severity.$stable | 8, composeScope2);
                    boolean darkStartDate = AppUtils.isDarkMode();
                    String startDateLabel = StringResources.stringResource(R.string.incident_started_at, composeScope2);
                    EditIncidentsForm startDateForm = incidentActionsViewModel.getForm();
                    Modifier2 startDateModifier = Paddings.paddingSymmetric(emptyModifier, 16.0F, 8.0F);
                    FormField startDate = incidentActionsViewModel.getForm().getStartDate();
                    // The date picker dialog style follows dark mode each time this recomposes.
                    int datePickerStyle = AppUtils.isDarkMode() ? R.style.CustomDatePickerDialogDark : R.style.CustomDatePickerDialog;
                    // This callback is not keyed on anything. It is stored the first time the slot
                    // is empty and reused on every later composition.
                    Object dateCallback = composeScope2.rememberedValue();
                    NodeUpdates empty = ComposerDefaults.EMPTY;
                    if (dateCallback == empty) {
                        dateCallback = DefaultCallbacks.DATE_CALLBACK;
                        composeScope2.updateRememberedValue(dateCallback);
                    }
                    Function1 onDateChange = (Function1) (CallableFunction) dateCallback;
                    new DatePickerField(darkStartDate, startDateLabel, startDateForm, startDateModifier, startDate, false, false, onDateChange, datePickerStyle, 10180).render(8, composeScope2);
                    boolean darkTimezone = AppUtils.isDarkMode();
                    Modifier2 timezoneModifier = Paddings.paddingSymmetric(emptyModifier, 16.0F, 8.0F);
                    String timezoneLabel = StringResources.stringResource(R.string.timezone, composeScope2);
                    EditIncidentsForm timezoneForm = incidentActionsViewModel.getForm();
                    FormField timezone = incidentActionsViewModel.getForm().getTimezone();
                    // This callback is rebuilt whenever the view model instance changes, so it
                    // never acts on a view model that has been replaced.
                    boolean changed = composeScope2.changed(incidentActionsViewModel);
                    Object timezoneCallback = composeScope2.rememberedValue();
                    if (changed || timezoneCallback == empty) {
                        timezoneCallback = new ViewModelAction(incidentActionsViewModel, 0);
                        composeScope2.updateRememberedValue(timezoneCallback);
                    }
                    Function1 onTimezoneChange = (Function1) timezoneCallback;
                    new DropdownField(darkTimezone, timezoneLabel, timezoneForm, timezoneModifier, timezone, false, onTimezoneChange, 992).render(Timezones.$stable | 8, composeScope2);
                    boolean darkComponents = AppUtils.isDarkMode();
                    Modifier2 componentsModifier = Paddings.paddingSymmetric(emptyModifier, 16.0F, 8.0F);
                    String componentsLabel = StringResources.stringResource(R.string.affected_components, composeScope2);
                    EditIncidentsForm componentsForm = incidentActionsViewModel.getForm();
                    MultiSelectField components = incidentActionsViewModel.getForm().getComponents();
                    // Components can be edited only when the constructor status is exactly
                    // "active".
                    boolean equals2 = str.equals("active");
                    new ComponentSelector(darkComponents, componentsLabel, componentsForm, componentsModifier, components, equals2, 928).render(Components.$stable | 8, composeScope2);
                    composeScope2.end(true);
                } else {
                    composeScope2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
