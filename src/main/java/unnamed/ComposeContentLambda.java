/*
 * Holds one three-argument composable callback that serves many screens: each instance captures
 * four objects and a switch index, and invoke dispatches on that index to draw one piece of UI.
 * The pieces include incident and maintenance top bars, update forms, subscriber notification
 * options, a maintenance details card, postmortem sections, onboarding, a root-cause text sheet, a
 * logout row, a lazy layout host and a text cursor modifier. The four captured fields are typed
 * Object and each branch casts them back, so a constructor and the branch it feeds must agree on
 * which slot holds which value. Every branch gets a scope or padding, the composer and an integer
 * of change flags, asks the composer whether to render, and otherwise skips to its group end. All
 * branches but the default return Unit; the default returns the modifier it builds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Frequency;
import com.zoho.mestatusiq.data.MaintenanceFreqInfo;
import com.zoho.mestatusiq.data.MaintenanceIncident;
import com.zoho.mestatusiq.data.Postmortem;
import com.zoho.mestatusiq.form.NewMaintenanceUpdateForm;
import com.zoho.mestatusiq.form.NewUpdateForm;
import com.zoho.mestatusiq.form.NotifySubscribersForm;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Implements Function3 so the caller invokes it as (scope or padding, composer, flags). All five
 * fields are final and set only in the constructors, so an instance never changes branch or
 * captured values after it is built.
 */
public final class ComposeContentLambda implements Function3 {
    /**
     * First captured slot. Most branches keep a view model here, but the maintenance top bar keeps
     * a layout direction, case 2 a prefetch state, case 5 a load state, case 11 a label function
     * and the default branch a cursor brush.
     */
    public final Object capturedM;
    /**
     * Second captured slot, usually a state holder such as the edit state, the reminder list or
     * the load state. The two top bars disagree on it: case 12 reads a load state from here and
     * case 13 reads a layout direction, so check the branch before reusing a constructor.
     */
    public final Object capturedL;
    /**
     * Third captured slot. Its meaning depends on the branch, for example the expanded flag of the
     * postmortem sections, the activity of the action sheets or the cancel callback of the
     * root-cause sheet.
     */
    public final Object capturedN;
    /**
     * Fourth captured slot. It holds, among other things, the coroutine scope holder of the top
     * bars and forms, the context of the notify options, the incident id of the postmortem buttons
     * and the text layout state of the cursor branch.
     */
    public final Object capturedO;
    /**
     * Selects the branch that invoke runs. The typed constructors fix it to 13, 7, 9, 1, 6 and 11,
     * and the two generic constructors take it from the caller. Values 0 to 16 have their own
     * cases; any other value reaches the default cursor branch, which returns a modifier instead
     * of Unit.
     */
    public final int switchIndex;

    /**
     * Builds case 13, the incident top bar. renderIncidentTopBar reads the layout direction from
     * capturedL, the load state from capturedN, the view model from capturedM and the scope holder
     * from capturedO, so the slots here must keep exactly this placement.
     */
    public ComposeContentLambda(LayoutDirection layoutDirection, MutableStateHolder mutableStateHolder, IncidentViewModel incidentViewModel, ScopeHolder scopeHolder) {
        this.switchIndex = 13;
        this.capturedL = layoutDirection;
        this.capturedN = mutableStateHolder;
        this.capturedM = incidentViewModel;
        this.capturedO = scopeHolder;
    }

    /**
     * Builds case 7, the subscriber notification options. The first holder becomes the email
     * reminder list in capturedL and the second becomes the SMS reminder list in capturedN, which
     * renderNotifyOptions iterates separately.
     */
    public ComposeContentLambda(IncidentListViewModel incidentListViewModel, Context context, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2) {
        this.switchIndex = 7;
        this.capturedM = incidentListViewModel;
        this.capturedO = context;
        this.capturedL = mutableStateHolder;
        this.capturedN = mutableStateHolder2;
    }

    /**
     * Builds case 9, the root-cause sheet. The text state goes to capturedL, the focus holder to
     * capturedM, the cancel callback to capturedN and the generate callback to capturedO.
     */
    public ComposeContentLambda(MutableStateHolder mutableStateHolder, FormHolder formHolder, Function0 action, Function1 function1) {
        this.switchIndex = 9;
        this.capturedL = mutableStateHolder;
        this.capturedM = formHolder;
        this.capturedN = action;
        this.capturedO = function1;
    }

    /**
     * Builds case 1, the two dialog option buttons. The selection state goes to capturedL and the
     * second holder, used as the dialog state, to capturedN; both are passed into the click
     * callbacks of that case.
     */
    public ComposeContentLambda(MutableStateHolder mutableStateHolder, IncidentViewModel incidentViewModel, Context context, MutableStateHolder mutableStateHolder2) {
        this.switchIndex = 1;
        this.capturedL = mutableStateHolder;
        this.capturedM = incidentViewModel;
        this.capturedO = context;
        this.capturedN = mutableStateHolder2;
    }

    /**
     * Builds case 6, the incident update form. The first holder is stored in capturedN and read as
     * the load state; the second goes to capturedL and is read as the private-note flag. Swapping
     * them would make the form read a Boolean where it expects a load result.
     */
    public ComposeContentLambda(MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, IncidentViewModel incidentViewModel, ScopeHolder scopeHolder) {
        this.switchIndex = 6;
        this.capturedN = mutableStateHolder;
        this.capturedL = mutableStateHolder2;
        this.capturedM = incidentViewModel;
        this.capturedO = scopeHolder;
    }

    /**
     * Generic constructor that pins the state holder to capturedL and puts the other three
     * arguments into capturedM, capturedN and capturedO in that order. The caller picks the index
     * and must pass objects whose types match what that branch casts.
     */
    public ComposeContentLambda(Object first, Object second, Object third, MutableStateHolder mutableStateHolder, int i) {
        this.switchIndex = i;
        this.capturedM = first;
        this.capturedN = second;
        this.capturedO = third;
        this.capturedL = mutableStateHolder;
    }

    /**
     * Builds case 11, the labelled field decoration. The label function goes to capturedM, the
     * field state to capturedL, the content to capturedN and the click callback to capturedO.
     */
    public ComposeContentLambda(Function2 function2, FieldState fieldState, Function3 function3, Function0 function0) {
        this.switchIndex = 11;
        this.capturedM = function2;
        this.capturedL = fieldState;
        this.capturedN = function3;
        this.capturedO = function0;
    }

    /**
     * Generic constructor that keeps argument order M, L, N, O. The generic constructor above
     * places its second argument in capturedN instead. Choosing the wrong one swaps slots, and the
     * branch's casts then throw ClassCastException when it renders.
     */
    public ComposeContentLambda(Object o, Object o2, Object o3, Object o4, int i) {
        this.switchIndex = i;
        this.capturedM = o;
        this.capturedL = o2;
        this.capturedN = o3;
        this.capturedO = o4;
    }

    /**
     * Renders case 12: a rounded surface laid out inside the scaffold padding and the system and
     * navigation bar insets, with a loading indicator drawn after it while the list is loading.
     * The captured slots hold layout direction, load state, list view model and scope holder, in
     * M, L, N, O order.
     */
    private final Object renderMaintenanceTopBar(Object paddingArg, Object composerArg, Object flagsArg) {
        LayoutDirection layoutDirection = (LayoutDirection) this.capturedM;
        StateHolder loadState = (StateHolder) this.capturedL;
        IncidentListViewModel viewModel = (IncidentListViewModel) this.capturedN;
        ScopeHolder scopeHolder = (ScopeHolder) this.capturedO;
        ContentPadding padding = (ContentPadding) paddingArg;
        ComposeScope composer = (ComposeScope) composerArg;
        int flags = (Integer) flagsArg;
        // Dereferences the padding so that a null argument fails here with NullPointerException
        // before any group is opened.
        padding.getClass();
        // When bits 2 and 4 of the incoming flags are both clear, the method asks the composer
        // whether the padding changed and records the answer: 4 for changed, 2 for unchanged. For
        // example, flags 0 with an unchanged padding becomes 2.
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        // Gives shouldRender bit 1 of the flags and whether the bits masked by 0x13 differ from
        // 18. With flags 18 (unchanged padding plus bit 16) the test is false, so the composer may
        // skip; with flags 20 (changed padding) it is true and the bar is redrawn.
        if (composer.shouldRender(flags & 1, (flags & 0x13) != 18)) {
            float top = padding.top();
            float bottom = padding.bottom();
            WeakHashMap insetsCache = InsetsHolder.cache;
            // Takes the start and end padding from the system bar and navigation bar insets,
            // resolved for the captured layout direction, so that in right-to-left layouts start
            // and end swap sides. Top and bottom come from the scaffold padding instead.
            float start = InsetPaddings.start(WindowInsetsProvider.current(composer).systemBars,
                    WindowInsetsProvider.current(composer).navigationBars, composer, layoutDirection);
            float end = InsetPaddings.end(WindowInsetsProvider.current(composer).systemBars,
                    WindowInsetsProvider.current(composer).navigationBars, composer, layoutDirection);
            // Wraps the inset padding in a second, masked padding of 16 on the sides and bottom,
            // so the bar keeps a margin from the screen edges on top of any insets.
            UiModifier modifier = Paddings.paddingMasked(Paddings.padding(BaseModifier.INSTANCE, start, top, end, bottom), 16.0F, 0.0F, 16.0F, 16.0F, 2);
            // A corner radius of 28 rounds the bar into a pill-like card.
            CornerShape shape = CornerShapes.rounded(28.0F);
            long surfaceColor;
            // Dark and light themes read different colour fields and open groups with different
            // keys, so switching theme swaps the group rather than updating it in place. Both
            // branches leave their group open for the shared endGroup below.
            if (AppUtils.isDarkTheme()) {
                composer.startGroup(256103119);
                surfaceColor = ((AppColors) composer.consume(AppColorLocals.current)).surfaceDark;
            } else {
                composer.startGroup(256104460);
                surfaceColor = ((AppColors) composer.consume(AppColorLocals.current)).surface;
            }
            // Closes whichever theme group was opened above. The colour lookup must stay between
            // this start and end pair.
            composer.endGroup(false);
            // Draws the surface with the themed colour. Its content is the mq1 lambda built from
            // the view model and scope holder and remembered under a fixed key, so recomposition
            // reuses the same lambda instance.
            Effects.surface(modifier, shape, Widgets.surfaceColor(surfaceColor, composer), null, null,
                    ComposeUtils.rememberLambda(771074551, new mq1(viewModel, scopeHolder, 0), composer), composer, 196608, 24);
            // The loading indicator is drawn only while the load state holds a LoadingResult. The
            // else branch opens and closes an empty group so the group sequence has a matching
            // entry in both states.
            if (loadState.getValue() instanceof LoadingResult) {
                ComposeHelpers.loadingIndicatorGroup(-646665059, 0, composer, composer, false);
            } else {
                composer.startGroup(-646603555);
                composer.endGroup(false);
            }
        } else {
            // When shouldRender declines, the composer skips everything up to the end of the
            // current group and keeps the previously emitted UI.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders case 13, the incident counterpart of renderMaintenanceTopBar, with its own group
     * keys and the mr1 content lambda. The slots differ from case 12: the layout direction is in
     * capturedL and the load state in capturedN, matching the constructor that sets index 13.
     */
    private final Object renderIncidentTopBar(Object paddingArg, Object composerArg, Object flagsArg) {
        LayoutDirection layoutDirection = (LayoutDirection) this.capturedL;
        StateHolder loadState = (StateHolder) this.capturedN;
        IncidentViewModel viewModel = (IncidentViewModel) this.capturedM;
        ScopeHolder scopeHolder = (ScopeHolder) this.capturedO;
        ContentPadding padding = (ContentPadding) paddingArg;
        ComposeScope composer = (ComposeScope) composerArg;
        int flags = (Integer) flagsArg;
        padding.getClass();
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        if (composer.shouldRender(flags & 1, (flags & 0x13) != 18)) {
            float top = padding.top();
            float bottom = padding.bottom();
            WeakHashMap insetsCache = InsetsHolder.cache;
            float start = InsetPaddings.start(WindowInsetsProvider.current(composer).systemBars,
                    WindowInsetsProvider.current(composer).navigationBars, composer, layoutDirection);
            float end = InsetPaddings.end(WindowInsetsProvider.current(composer).systemBars,
                    WindowInsetsProvider.current(composer).navigationBars, composer, layoutDirection);
            UiModifier modifier = Paddings.paddingMasked(Paddings.padding(BaseModifier.INSTANCE, start, top, end, bottom), 16.0F, 0.0F, 16.0F, 16.0F, 2);
            CornerShape shape = CornerShapes.rounded(28.0F);
            long surfaceColor;
            // Same theme split as the maintenance bar, with distinct group keys per theme so each
            // colour read lives in its own group.
            if (AppUtils.isDarkTheme()) {
                composer.startGroup(781740360);
                surfaceColor = ((AppColors) composer.consume(AppColorLocals.current)).surfaceDark;
            } else {
                composer.startGroup(781741701);
                surfaceColor = ((AppColors) composer.consume(AppColorLocals.current)).surface;
            }
            composer.endGroup(false);
            // The surface content is remembered under a key different from the maintenance bar's,
            // so both bars can exist in one composition without clashing remembered values.
            Effects.surface(modifier, shape, Widgets.surfaceColor(surfaceColor, composer), null, null,
                    ComposeUtils.rememberLambda(-778627956, new mr1(viewModel, scopeHolder, 0), composer), composer, 196608, 24);
            // A LoadingResult in the load state adds the indicator; any other value leaves an
            // empty group of its own.
            if (loadState.getValue() instanceof LoadingResult) {
                ComposeHelpers.loadingIndicatorGroup(-1532017852, 0, composer, composer, false);
            } else {
                composer.startGroup(-1531956348);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders case 15, the maintenance action sheet, by handing the list view model, sheet state,
     * activity and navigator to maintenanceActionSheet together with a remembered dismiss
     * callback.
     */
    private final Object renderMaintenanceActions(Object scopeArg, Object composerArg, Object flagsArg) {
        IncidentListViewModel viewModel = (IncidentListViewModel) this.capturedM;
        MutableStateHolder sheetState = (MutableStateHolder) this.capturedL;
        Activity activity = (Activity) this.capturedN;
        ScreenNavigator navigator = (ScreenNavigator) this.capturedO;
        ColumnLayoutScope columnScope = (ColumnLayoutScope) scopeArg;
        ComposeScope composer = (ComposeScope) composerArg;
        int flags = (Integer) flagsArg;
        columnScope.getClass();
        // In column scopes the flags test uses mask 0x11 against 16: flags of exactly 16 report no
        // change and let shouldRender skip, while any flags with bit 1 set force rendering.
        if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
            // The dismiss callback is rebuilt only when the sheet state instance changes or
            // nothing has been remembered yet. Otherwise the same hh2 instance is reused, so the
            // sheet does not see a new callback on every recomposition.
            boolean sheetChanged = composer.changed(sheetState);
            Object onDismiss = composer.rememberedValue();
            if (sheetChanged || onDismiss == Remembered.EMPTY) {
                onDismiss = new hh2(0, sheetState);
                composer.updateRememberedValue(onDismiss);
            }
            AppComposables.maintenanceActionSheet(viewModel, sheetState, activity, navigator, (Function0) onDismiss, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders case 3, the maintenance details card. Inside one padded column it draws, each only
     * when its data is present, the incident title, maintenance title, an action row, the
     * description, a status row, date rows, a duration row, a recurrence row and a frequency row.
     * It reads the list view model from capturedM, the status string from capturedL, the tooltip
     * state from capturedN and the launch scope from capturedO.
     */
    private final Object renderMaintenanceDetails(Object scopeArg, Object composerArg, Object flagsArg) {
        BaseIncidentListViewModel viewModel = (IncidentListViewModel) this.capturedM;
        String status = (String) this.capturedL;
        TooltipStateHolder tooltipState = (TooltipStateHolder) this.capturedN;
        LaunchScope launchScope = (LaunchScope) this.capturedO;
        ColumnLayoutScope columnScope = (ColumnLayoutScope) scopeArg;
        ComposeScope composer = (ComposeScope) composerArg;
        int flags = (Integer) flagsArg;
        VerticalAlign centerVertically = Alignments.centerVertically;
        columnScope.getClass();
        if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
            FillModifier fillWidth = Sizes.fillMaxWidth;
            // The whole card is a full-width column with 16 of padding on every side; the child
            // rows below reuse fillWidth and add their own masked padding.
            UiModifier columnModifier = Paddings.paddingAll(fillWidth, 16.0F);
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            // Opens the column's layout node. The key hash and the current locals are read before
            // the node starts. When the composer is inserting, a node is created; otherwise the
            // existing one is reused. The measure policy, locals, key hash and modifier are then
            // written in that order. The matching endGroup(true) at the end of the method closes
            // this node.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeNodes.materializeModifier(composer, columnModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = ComposeNodeOps.setLocals;
            NodeUpdates.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeOps.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            KeyHashInit initKeyHash = ComposeNodeOps.initKeyHash;
            NodeUpdates.init(composer, initKeyHash);
            NodeSetter setModifier = ComposeNodeOps.setModifier;
            NodeUpdates.set(setModifier, composer, materialized);
            // Both locals read the same details object. The first is used only for the title; the
            // second feeds the action row, status row and date rows below.
            IncidentDetails titleDetails = viewModel.details;
            IncidentDetails details = viewModel.details;
            String incidentTitle = titleDetails.incident.getIncidentTitle();
            // A null incident title leaves an empty group; otherwise the title is drawn bold at 16
            // sp in the theme's onSurface colour. The two branches use adjacent keys so each
            // outcome has its own group.
            if (incidentTitle == null) {
                composer.startGroup(240897303);
                composer.endGroup(false);
            } else {
                composer.startGroup(240897304);
                TextWeight bold = TextWeight.bold;
                long titleSize = TextUnits.sp(16);
                Texts.text(incidentTitle, fillWidth, ((AppColors) composer.consume(AppColorLocals.current)).onSurface, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597488, 0, 262056);
                composer.endGroup(false);
            }
            // The maintenance can be null, so each maintenance field below is read through a null
            // check and treated as absent when the maintenance is missing.
            MaintenanceIncident maintenance = viewModel.maintenance();
            Integer freqId = null;
            String maintenanceTitle;
            if (maintenance != null) {
                maintenanceTitle = maintenance.getMaintenanceTitle();
            } else {
                maintenanceTitle = null;
            }
            if (maintenanceTitle == null) {
                composer.startGroup(241497463);
                composer.endGroup(false);
            } else {
                composer.startGroup(241497464);
                TextWeight bold = TextWeight.bold;
                long titleSize = TextUnits.sp(16);
                Texts.text(maintenanceTitle, fillWidth, ((AppColors) composer.consume(AppColorLocals.current)).onSurface, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597488, 0, 262056);
                composer.endGroup(false);
            }
            LocalKey densityLocal = CompositionLocalsRegistry.density;
            DensityValue density = (DensityValue) composer.consume(densityLocal);
            MaintenanceIncident siteMaintenance = viewModel.maintenance();
            // Reads the maintenance's boolean flag, or null when there is no maintenance. It
            // decides, with the status and creator, whether the action row is shown.
            Boolean isSiteMaintenance = siteMaintenance != null ? siteMaintenance.isSite24x7Maintenance() : null;
            BaseModifier base = BaseModifier.INSTANCE;
            // The two labelled blocks choose whether the action row is drawn. A true flag breaks
            // out of renderRow and draws the row. A null or false flag falls through to the status
            // test, which either skips the whole row or also reaches the drawing code. For
            // example, flag false, status "resolved" and createdBy 1 draws the row, while status
            // "ongoing" skips it.
            actionRow: {
                renderRow: {
                    if (isSiteMaintenance != null) {
                        MaintenanceIncident siteMaintenanceAgain = viewModel.maintenance();
                        Boolean site24x7Maintenance;
                        if (siteMaintenanceAgain != null) {
                            site24x7Maintenance = siteMaintenanceAgain.isSite24x7Maintenance();
                        } else {
                            site24x7Maintenance = null;
                        }
                        // Dereferences the re-read flag. It was non-null a moment earlier, so this
                        // guards only against the maintenance changing between the two reads.
                        site24x7Maintenance.getClass();
                        if (site24x7Maintenance) {
                            break renderRow;
                        }
                    }
                    Integer createdBy;
                    // The row needs status "resolved" and a creator id that is present and equal
                    // to 1. Any other combination records an empty group and jumps past the row
                    // with break actionRow.
                    if (!status.equals("resolved") || (createdBy = details.incident.getCreatedBy()) == null || createdBy.intValue() != 1) {
                        composer.startGroup(247604898);
                        composer.endGroup(false);
                        break actionRow;
                    }
                }
                // The row spreads its children across the width with space between them and
                // centres them vertically: the status badge first and, when not resolved, a
                // tooltip box.
                composer.startGroup(242432796);
                RowPolicy actionRowPolicy = Rows.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54);
                int actionKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap actionLocals = composer.currentLocals();
                UiModifier actionMaterialized = ComposeNodes.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, actionRowPolicy);
                NodeUpdates.set(setLocals, composer, actionLocals);
                ComposeHelpers.applyKeyHash(actionKeyHash, composer, setKeyHash, composer, initKeyHash);
                NodeUpdates.set(setModifier, composer, actionMaterialized);
                StatusViews.statusBadge(0, composer);
                // The tooltip is shown only while the status is not "resolved"; a resolved item
                // gets an empty group instead.
                if (!status.equals("resolved")) {
                    composer.startGroup(-1925182025);
                    float tooltipSpacing = TooltipMetrics.spacing;
                    DefaultsValue tooltipDefaults = Tooltips.defaults;
                    // Converts 4 dp to whole pixels with the current density, for example 8 px at
                    // density 2.0. The tooltip position is rebuilt only when that pixel value
                    // changes.
                    int spacingPx = ((DensityValue) composer.consume(densityLocal)).roundToPx(4.0F);
                    boolean spacingChanged = composer.changedInt(spacingPx);
                    Object position = composer.rememberedValue();
                    if (spacingChanged || position == Remembered.EMPTY) {
                        position = new TooltipPosition(spacingPx);
                        composer.updateRememberedValue(position);
                    }
                    // The tooltip content lambda k34 captures the launch scope and tooltip state
                    // and is remembered under a fixed key; the tooltip state is also passed
                    // directly so the box can read whether it is visible.
                    Tooltips.tooltipBox((TooltipPosition) position, TooltipContents.content, tooltipState, null, false,
                            ComposeUtils.rememberLambda(1775499913, new k34(0, launchScope, tooltipState), composer), composer, 100663344);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1920344351);
                    composer.endGroup(false);
                }
                // endGroup(true) closes the row node opened above, then endGroup(false) closes the
                // group around it. This pairing must match the start calls exactly, or later
                // groups are attached to the wrong parent.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // The description is rendered as HTML with a 5 dp top margin when the maintenance has
            // one; a missing maintenance or description leaves an empty group.
            MaintenanceIncident descMaintenance = viewModel.maintenance();
            String maintenanceDesc;
            if (descMaintenance != null) {
                maintenanceDesc = descMaintenance.getMaintenanceDesc();
            } else {
                maintenanceDesc = null;
            }
            if (maintenanceDesc == null) {
                composer.startGroup(247734043);
                composer.endGroup(false);
            } else {
                composer.startGroup(247734044);
                HtmlTexts.htmlText(maintenanceDesc, Paddings.paddingMasked(fillWidth, 0.0F, 5.0F, 0.0F, 0.0F, 13),
                        ((AppColors) composer.consume(AppColorLocals.current)).onSurface, null, composer, 48, 24);
                composer.endGroup(false);
            }
            // The status row is fixed at 24 dp high with masked padding of 16 on top, right and
            // bottom. Its label, divider and "under maintenance" text all line up inside that
            // height.
            UiModifier statusRowModifier = Sizes.height(Paddings.paddingMasked(fillWidth, 0.0F, 16.0F, 16.0F, 16.0F, 1), 24.0F);
            VerticalAlign alignTop = Alignments.top;
            HorizontalArrangement startArrangement = Arrangements.start;
            RowPolicy statusRowPolicy = Rows.rowPolicy(startArrangement, alignTop, composer, 0);
            int statusKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap statusLocals = composer.currentLocals();
            UiModifier statusMaterialized = ComposeNodes.materializeModifier(composer, statusRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, statusRowPolicy);
            NodeUpdates.set(setLocals, composer, statusLocals);
            ComposeHelpers.applyKeyHash(statusKeyHash, composer, setKeyHash, composer, initKeyHash);
            NodeUpdates.set(setModifier, composer, statusMaterialized);
            String statusLabel;
            // A "resolved" status shows the localized completed string; any other status shows the
            // raw status. Both are upper-cased with Locale.ROOT, so "ongoing" always becomes
            // "ONGOING" whatever the device language, including Turkish dotted i rules.
            if (details.status.equals("resolved")) {
                composer.startGroup(-1421970393);
                statusLabel = StringResources.get(R.string.completed, composer).toUpperCase(Locale.ROOT);
                statusLabel.getClass();
                composer.endGroup(false);
            } else {
                composer.startGroup(-1421967385);
                composer.endGroup(false);
                statusLabel = details.status.toUpperCase(Locale.ROOT);
                statusLabel.getClass();
            }
            // Picks the label colour from the status: "ongoing" is blue, "scheduled" purple and
            // every other value, "resolved" included, green.
            long statusColor = ResourceUtils.color(details.status.equals("ongoing") ? R.color.blue
                    : details.status.equals("scheduled") ? R.color.purple : R.color.green, composer);
            Texts.text(statusLabel, Paddings.paddingMasked(base, 0.0F, 0.0F, 16.0F, 0.0F, 11), statusColor, 0L, TextWeight.bold, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 1572912, 0, 262072);
            // A 1 dp vertical divider at 12 percent alpha of the content colour separates the
            // status label from the maintenance text, filling the row height minus small top and
            // bottom margins.
            long dividerColor = Colors.alpha(0.12F, ThemeSupport.colors(composer).content);
            Dividers.vertical(Paddings.paddingMasked(Sizes.width(base, 1.0F).then(Sizes.fillMaxHeight), 0.0F, 4.0F, 0.0F, 2.0F, 5), 0.0F, dividerColor, composer, 6, 2);
            Texts.text(StringResources.get(R.string.under_maintenance, composer), ResourceUtils.fitContent(Paddings.paddingMasked(base, 16.0F, 0.0F, 0.0F, 0.0F, 14)),
                    ResourceUtils.color(R.color.blue, composer), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 48, 24960, 241656);
            composer.endGroup(true);
            // The scheduled-incident label is drawn for every item, whatever the incident type; it
            // sits in its own group at 15 sp.
            composer.startGroup(1393554294);
            details.incident.getIncidentType();
            String typeLabel = StringResources.get(R.string.scheduled_incident, composer);
            UiModifier typeModifier = Paddings.paddingMasked(fillWidth, 0.0F, 0.0F, 0.0F, 16.0F, 7);
            long typeSize = TextUnits.sp(15);
            Texts.text(typeLabel, typeModifier, ThemeSupport.colors(composer).content, typeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
            composer.endGroup(false);
            // The start row needs a non-null start time that is also not the empty string. Null
            // gives one empty group; an empty string gives the outer group plus an empty inner
            // group.
            String incidentBeganAt = details.incident.getIncidentBeganAt();
            if (incidentBeganAt == null) {
                composer.startGroup(251273778);
                composer.endGroup(false);
            } else {
                composer.startGroup(251273779);
                if (!AppComposables.areEqual(details.incident.getIncidentBeganAt(), "")) {
                    composer.startGroup(1991882132);
                    UiModifier rowModifier = Paddings.paddingMasked(fillWidth, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                    RowPolicy rowPolicy = Rows.rowPolicy(startArrangement, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap rowLocals = composer.currentLocals();
                    UiModifier rowMaterialized = ComposeNodes.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdates.set(setLocals, composer, rowLocals);
                    ComposeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initKeyHash);
                    NodeUpdates.set(setModifier, composer, rowMaterialized);
                    // The icon and its content description switch with the theme: the light icon
                    // when not dark, otherwise the dark one.
                    Widgets.image(Painters.painter(!AppUtils.isDarkTheme() ? R.drawable.ic_start_time : R.drawable.ic_start_time_dark, composer),
                            StringResources.get(R.string.started_on, composer), null, null, null, 0.0F, null, composer, 8, 124);
                    // The date text is the formatted start time passed through String.valueOf, so
                    // an object result is shown via its toString.
                    String dateText = String.valueOf(AppUtils.formatDate(incidentBeganAt));
                    UiModifier dateModifier = Paddings.paddingMasked(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                    long dateSize = TextUnits.sp(15);
                    Texts.text(dateText, dateModifier, ThemeSupport.colors(composer).content, dateSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0,
                            262120);
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(1993274621);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            // The planned begin time gets its own row with the start icon and "started on"
            // description. Like the start row, it is skipped when the value is null or the empty
            // string.
            MaintenanceIncident beginMaintenance = viewModel.maintenance();
            String maintenanceWillBeginAt;
            if (beginMaintenance != null) {
                maintenanceWillBeginAt = beginMaintenance.getMaintenanceWillBeginAt();
            } else {
                maintenanceWillBeginAt = null;
            }
            if (maintenanceWillBeginAt == null) {
                composer.startGroup(252921335);
                composer.endGroup(false);
            } else {
                composer.startGroup(252921336);
                MaintenanceIncident beginCheck = viewModel.maintenance();
                // The empty-string check reads the planned begin again through the maintenance, so
                // a maintenance that became null in between compares null to the empty string and
                // still draws the row.
                if (!AppComposables.areEqual(beginCheck != null ? beginCheck.getMaintenanceWillBeginAt() : null, "")) {
                    composer.startGroup(-1969813739);
                    UiModifier rowModifier = Paddings.paddingMasked(fillWidth, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                    RowPolicy rowPolicy = Rows.rowPolicy(startArrangement, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap rowLocals = composer.currentLocals();
                    UiModifier rowMaterialized = ComposeNodes.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdates.set(setLocals, composer, rowLocals);
                    ComposeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initKeyHash);
                    NodeUpdates.set(setModifier, composer, rowMaterialized);
                    Widgets.image(Painters.painter(!AppUtils.isDarkTheme() ? R.drawable.ic_start_time : R.drawable.ic_start_time_dark, composer),
                            StringResources.get(R.string.started_on, composer), null, null, null, 0.0F, null, composer, 8, 124);
                    String dateText = String.valueOf(AppUtils.formatDate(maintenanceWillBeginAt));
                    UiModifier dateModifier = Paddings.paddingMasked(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                    long dateSize = TextUnits.sp(15);
                    Texts.text(dateText, dateModifier, ThemeSupport.colors(composer).content, dateSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0,
                            262120);
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1968575010);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            // The planned end row uses the end-time icon and the resolved-on description, and
            // follows the same null and empty-string rules as the begin row.
            MaintenanceIncident endMaintenance = viewModel.maintenance();
            String maintenanceWillEndAt;
            if (endMaintenance != null) {
                maintenanceWillEndAt = endMaintenance.getMaintenanceWillEndAt();
            } else {
                maintenanceWillEndAt = null;
            }
            if (maintenanceWillEndAt == null) {
                composer.startGroup(254414636);
                composer.endGroup(false);
            } else {
                composer.startGroup(254414637);
                MaintenanceIncident endCheck = viewModel.maintenance();
                if (!AppComposables.areEqual(endCheck != null ? endCheck.getMaintenanceWillEndAt() : null, "")) {
                    composer.startGroup(-1636529511);
                    UiModifier rowModifier = Paddings.paddingMasked(fillWidth, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                    RowPolicy rowPolicy = Rows.rowPolicy(startArrangement, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap rowLocals = composer.currentLocals();
                    UiModifier rowMaterialized = ComposeNodes.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdates.set(setLocals, composer, rowLocals);
                    ComposeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initKeyHash);
                    NodeUpdates.set(setModifier, composer, rowMaterialized);
                    Widgets.image(Painters.painter(!AppUtils.isDarkTheme() ? R.drawable.ic_end_time : R.drawable.ic_end_time_dark, composer),
                            StringResources.get(R.string.resolved_on, composer), null, null, null, 0.0F, null, composer, 8, 124);
                    String dateText = String.valueOf(AppUtils.formatDate(maintenanceWillEndAt));
                    UiModifier dateModifier = Paddings.paddingMasked(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                    long dateSize = TextUnits.sp(15);
                    Texts.text(dateText, dateModifier, ThemeSupport.colors(composer).content, dateSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0,
                            262120);
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1635139905);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            // The actual end time is shown only when the captured status is "resolved" and the
            // incident has an end time. An unresolved item opens and closes a single empty group.
            if (status.equals("resolved")) {
                composer.startGroup(1393737098);
                String incidentEndedAt = details.incident.getIncidentEndedAt();
                if (incidentEndedAt == null) {
                    composer.startGroup(256177079);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(256177080);
                    UiModifier rowModifier = Paddings.paddingMasked(fillWidth, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                    RowPolicy rowPolicy = Rows.rowPolicy(startArrangement, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap rowLocals = composer.currentLocals();
                    UiModifier rowMaterialized = ComposeNodes.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdates.set(setLocals, composer, rowLocals);
                    ComposeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initKeyHash);
                    NodeUpdates.set(setModifier, composer, rowMaterialized);
                    Widgets.image(Painters.painter(!AppUtils.isDarkTheme() ? R.drawable.ic_end_time : R.drawable.ic_end_time_dark, composer),
                            StringResources.get(R.string.resolved_on, composer), null, null, null, 0.0F, null, composer, 8, 124);
                    String dateText = String.valueOf(AppUtils.formatDate(incidentEndedAt));
                    UiModifier dateModifier = Paddings.paddingMasked(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                    long dateSize = TextUnits.sp(15);
                    Texts.text(dateText, dateModifier, ThemeSupport.colors(composer).content, dateSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0,
                            262120);
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startGroup(257604258);
                composer.endGroup(false);
            }
            // The duration row appears whenever the incident has a start time, even an empty one;
            // only the text inside it depends on whether the start is empty.
            String durationStart = details.incident.getIncidentBeganAt();
            if (durationStart == null) {
                composer.startGroup(257781019);
                composer.endGroup(false);
            } else {
                composer.startGroup(257781020);
                RowPolicy rowPolicy = Rows.rowPolicy(startArrangement, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap rowLocals = composer.currentLocals();
                UiModifier rowMaterialized = ComposeNodes.materializeModifier(composer, fillWidth);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdates.set(setLocals, composer, rowLocals);
                ComposeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initKeyHash);
                NodeUpdates.set(setModifier, composer, rowMaterialized);
                Widgets.image(Painters.painter(!AppUtils.isDarkTheme() ? R.drawable.ic_duration : R.drawable.ic_duration_dark, composer),
                        StringResources.get(R.string.duration, composer), null, null, null, 0.0F, null, composer, 8, 124);
                String durationEnd = details.incident.getIncidentEndedAt();
                // The first non-blank end time wins: ended, scheduled end, maintenance ended, then planned end.
                resolveEnd: {
                    if (durationEnd != null) {
                        // A blank end time, for example only spaces, counts as missing, so the
                        // search moves on to the next candidate rather than measuring to a blank
                        // value.
                        if (Strings.isBlank(durationEnd)) {
                            durationEnd = null;
                        }
                        if (durationEnd != null) {
                            break resolveEnd;
                        }
                    }
                    durationEnd = details.incident.getScheduledEndTime();
                    // The scheduled end time is dropped when null or blank; only then are the
                    // maintenance end and the planned end consulted.
                    if (durationEnd == null || Strings.isBlank(durationEnd)) {
                        durationEnd = null;
                    }
                    if (durationEnd == null) {
                        String maintenanceEndedAt = details.incident.getMaintenanceEndedAt();
                        if (maintenanceEndedAt != null) {
                            durationEnd = Strings.isBlank(maintenanceEndedAt) ? null : maintenanceEndedAt;
                        } else {
                            durationEnd = null;
                        }
                        if (durationEnd == null) {
                            MaintenanceIncident plannedMaintenance = viewModel.maintenance();
                            if (plannedMaintenance != null && (durationEnd = plannedMaintenance.getMaintenanceWillEndAt()) != null) {
                                if (Strings.isBlank(durationEnd)) {
                                    durationEnd = null;
                                }
                            } else {
                                durationEnd = null;
                            }
                        }
                    }
                }
                // An empty start time yields empty duration text without calling
                // Durations.between. Otherwise the duration runs from the start to whichever end
                // was found above, which may still be null.
                String durationText = !durationStart.equals("") ? Durations.between(durationStart, durationEnd) : "";
                UiModifier durationModifier = Paddings.paddingMasked(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                long durationSize = TextUnits.sp(15);
                Texts.text(durationText, durationModifier, ThemeSupport.colors(composer).content, durationSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // The recurrence row is drawn only when the maintenance has frequency info with a
            // non-null start time; its text combines planned begin, planned end and the frequency
            // info.
            MaintenanceIncident freqMaintenance = viewModel.maintenance();
            MaintenanceFreqInfo maintenanceFreqInfo;
            String startTime;
            if (freqMaintenance != null && (maintenanceFreqInfo = freqMaintenance.getMaintenanceFreqInfo()) != null) {
                startTime = maintenanceFreqInfo.getStartTime();
            } else {
                startTime = null;
            }
            if (startTime == null) {
                composer.startGroup(260064634);
                composer.endGroup(false);
            } else {
                composer.startGroup(260064635);
                MaintenanceIncident beginSource = viewModel.maintenance();
                String plannedBegin = beginSource != null ? beginSource.getMaintenanceWillBeginAt() : null;
                MaintenanceIncident endSource = viewModel.maintenance();
                String plannedEnd = endSource != null ? endSource.getMaintenanceWillEndAt() : null;
                MaintenanceIncident freqSource = viewModel.maintenance();
                // Each of the three inputs is read again through viewModel.maintenance(), and any
                // of them may be null if no maintenance is present at that moment.
                String recurringText = Durations.recurring(plannedBegin, plannedEnd, freqSource != null ? freqSource.getMaintenanceFreqInfo() : null);
                UiModifier rowModifier = Paddings.paddingMasked(fillWidth, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                RowPolicy rowPolicy = Rows.rowPolicy(startArrangement, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap rowLocals = composer.currentLocals();
                UiModifier rowMaterialized = ComposeNodes.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdates.set(setLocals, composer, rowLocals);
                ComposeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initKeyHash);
                NodeUpdates.set(setModifier, composer, rowMaterialized);
                Widgets.image(Painters.painter(!AppUtils.isDarkTheme() ? R.drawable.ic_duration : R.drawable.ic_duration_dark, composer),
                        StringResources.get(R.string.duration, composer), null, null, null, 0.0F, null, composer, 8, 124);
                UiModifier recurringModifier = Paddings.paddingMasked(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                long recurringSize = TextUnits.sp(15);
                Texts.text(recurringText, recurringModifier, ThemeSupport.colors(composer).content, recurringSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // The frequency row appears only when the maintenance carries a frequency id. Its icon
            // is tinted with the theme's content colour, and its label comes from
            // AppUtils.frequencyLabel with the Android context read from the composition.
            MaintenanceIncident freqIdMaintenance = viewModel.maintenance();
            if ((freqIdMaintenance != null ? freqIdMaintenance.getMaintenanceFreqId() : null) == null) {
                composer.startGroup(261979814);
                composer.endGroup(false);
            } else {
                composer.startGroup(261979815);
                Context context = (Context) composer.consume(AndroidLocals.context);
                RowPolicy rowPolicy = Rows.rowPolicy(startArrangement, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap rowLocals = composer.currentLocals();
                UiModifier rowMaterialized = ComposeNodes.materializeModifier(composer, fillWidth);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdates.set(setLocals, composer, rowLocals);
                ComposeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initKeyHash);
                NodeUpdates.set(setModifier, composer, rowMaterialized);
                PainterRef frequencyIcon = Painters.painter(R.drawable.ic_frequency, composer);
                String frequencyDescription = StringResources.get(R.string.duration, composer);
                long tintColor = ThemeSupport.colors(composer).content;
                Widgets.image(frequencyIcon, frequencyDescription, null, null, null, 0.0F, new TintFilter(5, tintColor), composer, 8, 60);
                MaintenanceIncident idSource = viewModel.maintenance();
                if (idSource != null) {
                    freqId = idSource.getMaintenanceFreqId();
                }
                // freqId starts as null and is filled from the maintenance. It throws
                // NullPointerException here only if the maintenance disappeared after the check
                // above.
                freqId.getClass();
                String frequencyText = AppUtils.frequencyLabel(context, freqId);
                UiModifier frequencyModifier = Paddings.paddingMasked(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                long frequencySize = TextUnits.sp(15);
                Texts.text(frequencyText, frequencyModifier, ThemeSupport.colors(composer).content, frequencySize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // Closes the card's column node opened at the top of the method; every row above must
            // have been closed before this point.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders case 16, the postmortem publish and view buttons in a row. The publish button
     * appears only while the postmortem has no publish time; the view button is always drawn when
     * the row renders. Both callbacks are bn4 instances built from the same five values and told
     * apart by their last argument, 0 or 1.
     */
    private final Object renderPostmortemButtons(Object scopeArg, Object composerArg, Object flagsArg) {
        IncidentViewModel viewModel = (IncidentViewModel) this.capturedM;
        SubcomposeStateHolder unusedHolder = null;
        sa6 sheetState = (sa6) this.capturedN;
        String incidentId = (String) this.capturedO;
        MutableStateHolder visibleState = (MutableStateHolder) this.capturedL;
        RowScopeImpl rowScope = (RowScopeImpl) scopeArg;
        ComposeScope composer = (ComposeScope) composerArg;
        int flags = (Integer) flagsArg;
        rowScope.getClass();
        if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            Postmortem postmortem = viewModel.details.incident.getPostmortem();
            String fallback = null;
            String publishedAt = postmortem != null ? postmortem.getPublishedAt() : null;
            ComposeNodeOps empty = Remembered.EMPTY;
            // Tracing the branch: with no postmortem or no publish time, publishedAt is null. The
            // re-read then compares null with the empty string, which is unequal, so the publish
            // button is drawn. A non-null publish time skips straight to the empty group.
            if (publishedAt == null) {
                Postmortem postmortemAgain = viewModel.details.incident.getPostmortem();
                if (!AppComposables.areEqual(postmortemAgain != null ? postmortemAgain.getPublishedAt() : fallback, "")) {
                    composer.startGroup(-735851435);
                    // The publish callback is rebuilt when the context, sheet state, view model,
                    // incident id or visibility state changes, so the callback always acts on the
                    // current values.
                    boolean inputsChanged = composer.changedInstance(context) | composer.changed(sheetState) | composer.changedInstance(viewModel) | composer.changed(incidentId) | composer.changed(visibleState);
                    Object onPublish = composer.rememberedValue();
                    if (inputsChanged || onPublish == empty) {
                        bn4 publishAction = new bn4(context, sheetState, viewModel, incidentId, visibleState, 0);
                        composer.updateRememberedValue(publishAction);
                        onPublish = publishAction;
                    }
                    Widgets.textButton((Function0) onPublish, null, false, null, null, AppComposables.publishButtonContent, composer, 1572864, 62);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-734915421);
                    composer.endGroup(false);
                }
            } else {
                // Uses the same key as the other empty branch, so both ways of not showing the
                // publish button leave one identical group.
                composer.startGroup(-734915421);
                composer.endGroup(false);
            }
            // The view callback is keyed on the same five values as the publish callback but
            // remembered in its own slot. It is built after the publish branch, so the order of
            // remembered slots stays fixed.
            boolean inputsChanged = composer.changedInstance(context) | composer.changed(sheetState) | composer.changedInstance(viewModel) | composer.changed(incidentId) | composer.changed(visibleState);
            Object onView = composer.rememberedValue();
            if (inputsChanged || onView == empty) {
                onView = new bn4(context, sheetState, viewModel, incidentId, visibleState, 1);
                composer.updateRememberedValue(onView);
            }
            Widgets.textButton((Function0) onView, null, false, null, null, AppComposables.viewButtonContent, composer, 1572864, 62);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders case 6, the incident update form. A scrolling column holds a flat header surface, a
     * bordered card with the form body, and a group of checkboxes for private note, email
     * subscribers and SMS subscribers; a loading indicator follows while the load state holds a
     * LoadingResult. The remembered notifyEnabled state links the private-note callback to the
     * enabled flag of the two subscriber checkboxes.
     */
    private final Object renderIncidentUpdateForm(Object paddingArg, Object composerArg, Object flagsArg) {
        StateHolder loadState = (StateHolder) this.capturedN;
        MutableStateHolder showPrivateNote = (MutableStateHolder) this.capturedL;
        IncidentViewModel viewModel = (IncidentViewModel) this.capturedM;
        ScopeHolder scopeHolder = (ScopeHolder) this.capturedO;
        ContentPadding padding = (ContentPadding) paddingArg;
        ComposeScope composer = (ComposeScope) composerArg;
        int flags = (Integer) flagsArg;
        padding.getClass();
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        if (composer.shouldRender(flags & 1, (flags & 0x13) != 18)) {
            float top = padding.top();
            float bottom = padding.bottom();
            BaseModifier base = BaseModifier.INSTANCE;
            // The column takes only top and bottom from the scaffold padding and scrolls
            // vertically with a remembered scroll state, so the form stays reachable when the
            // keyboard or a small screen cuts the height.
            UiModifier columnModifier = Scrolls.verticalScroll(Paddings.paddingMasked(base, 0.0F, top, 0.0F, bottom, 5), Scrolls.rememberScrollState(composer), true);
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeNodes.materializeModifier(composer, columnModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeNodeOps.setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(ComposeNodeOps.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(ComposeNodeOps.setKeyHash, composer, keyHashValue);
            NodeUpdates.init(composer, ComposeNodeOps.initKeyHash);
            NodeUpdates.set(ComposeNodeOps.setModifier, composer, materialized);
            FillModifier fillWidth = Sizes.fillMaxWidth;
            CornerShape flatShape = CornerShapes.rounded(0.0F);
            LocalKey colorsLocal;
            long headerColor;
            if (AppUtils.isDarkTheme()) {
                composer.startGroup(1598215822);
                colorsLocal = AppColorLocals.current;
                headerColor = ((AppColors) composer.consume(colorsLocal)).surfaceDark;
            } else {
                composer.startGroup(1598217163);
                colorsLocal = AppColorLocals.current;
                headerColor = ((AppColors) composer.consume(colorsLocal)).surface;
            }
            composer.endGroup(false);
            // The header is a full-width surface with square corners, the theme surface colour and
            // the an4 content built from the view model.
            Effects.surface(fillWidth, flatShape, Widgets.surfaceColor(headerColor, composer), null, null, ComposeUtils.rememberLambda(-635704398, new an4(viewModel, 1), composer), composer, 196614, 24);
            CornerShape roundShape = CornerShapes.rounded(28.0F);
            // The card below the header gets 16 of padding on three sides and 4 at the bottom, a
            // 28 corner radius and an outline border. Its content lambda w00 also receives
            // showPrivateNote, the same state that decides below whether the private-note checkbox
            // appears.
            OutlineStroke border = Widgets.outlineBorder(62);
            UiModifier cardModifier = Paddings.padding(base, 16.0F, 16.0F, 16.0F, 4.0F);
            long cardColor;
            if (AppUtils.isDarkTheme()) {
                composer.startGroup(1598315342);
                cardColor = ((AppColors) composer.consume(colorsLocal)).surfaceDark;
            } else {
                composer.startGroup(1598316683);
                cardColor = ((AppColors) composer.consume(colorsLocal)).surface;
            }
            composer.endGroup(false);
            Effects.surface(cardModifier, roundShape, Widgets.surfaceColor(cardColor, composer), border, null, ComposeUtils.rememberLambda(-2122413541, new w00(viewModel, scopeHolder, showPrivateNote, 15), composer), composer, 196608, 16);
            // notifyEnabled is remembered with no key and starts true, so it survives
            // recompositions and is reset only when this part of the composition is recreated.
            Object notifyHolder = composer.rememberedValue();
            ComposeNodeOps empty = Remembered.EMPTY;
            if (notifyHolder == empty) {
                notifyHolder = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(notifyHolder);
            }
            MutableStateHolder notifyEnabled = (MutableStateHolder) notifyHolder;
            // The private-note checkbox is drawn only while showPrivateNote is true. Its callback
            // is keyed on the view model and also receives notifyEnabled.
            if ((Boolean) showPrivateNote.getValue()) {
                composer.startGroup(-1987326129);
                boolean dark = AppUtils.isDarkTheme();
                UiModifier optionModifier = Paddings.paddingSymmetric(base, 18.0F, 10.0F);
                String label = StringResources.get(R.string.post_as_private_note, composer);
                NewUpdateForm form = viewModel.updateForm;
                FormField toSendAsPrivateNote = form.getToSendAsPrivateNote();
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object onChange = composer.rememberedValue();
                if (viewModelChanged || onChange == empty) {
                    onChange = new dn4(viewModel, notifyEnabled, 0);
                    composer.updateRememberedValue(onChange);
                }
                Function1 onChecked = (Function1) onChange;
                new CheckboxOption(dark, label, form, optionModifier, toSendAsPrivateNote, false, false, onChecked, 352).render(8, composer);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1986204642);
                composer.endGroup(false);
            }
            boolean darkEmail = AppUtils.isDarkTheme();
            UiModifier emailModifier = Paddings.paddingSymmetric(base, 18.0F, 10.0F);
            String emailLabel = StringResources.get(R.string.notify_email_subscribers, composer);
            NewUpdateForm emailForm = viewModel.updateForm;
            FormField notifyEmailSubscribers = emailForm.getNotifyEmailSubscribers();
            // The email and SMS checkboxes read notifyEnabled at composition time and pass it as
            // their enabled flag; a change to that state triggers recomposition, so both
            // checkboxes follow it together.
            boolean emailEnabled = (Boolean) notifyEnabled.getValue();
            boolean emailViewModelChanged = composer.changedInstance(viewModel);
            Object emailChange = composer.rememberedValue();
            if (emailViewModelChanged || emailChange == empty) {
                emailChange = new dn4(notifyEnabled, viewModel, 1);
                composer.updateRememberedValue(emailChange);
            }
            Function1 onEmailChecked = (Function1) emailChange;
            new CheckboxOption(darkEmail, emailLabel, emailForm, emailModifier, notifyEmailSubscribers, false, emailEnabled, onEmailChecked, 288).render(8, composer);
            boolean darkSms = AppUtils.isDarkTheme();
            UiModifier smsBaseModifier = Paddings.paddingSymmetric(base, 18.0F, 10.0F);
            WeakHashMap insetsCache = InsetsHolder.cache;
            // The SMS checkbox adds the navigation bar's bottom inset as bottom padding, so the
            // last option sits above the navigation bar.
            UiModifier smsModifier = Paddings.paddingMasked(smsBaseModifier, 0.0F, 0.0F, 0.0F, ComposeUtils.insetsPadding(WindowInsetsProvider.current(composer).navigationBars, composer).bottom(), 7);
            String smsLabel = StringResources.get(R.string.notify_sms_subscribers, composer);
            NewUpdateForm smsForm = viewModel.updateForm;
            FormField notifySMSSubscribers = smsForm.getNotifySMSSubscribers();
            boolean smsEnabled = (Boolean) notifyEnabled.getValue();
            boolean smsViewModelChanged = composer.changedInstance(viewModel);
            Object smsChange = composer.rememberedValue();
            if (smsViewModelChanged || smsChange == empty) {
                smsChange = new dn4(notifyEnabled, viewModel, 2);
                composer.updateRememberedValue(smsChange);
            }
            Function1 onSmsChecked = (Function1) smsChange;
            new CheckboxOption(darkSms, smsLabel, smsForm, smsModifier, notifySMSSubscribers, false, smsEnabled, onSmsChecked, 288).render(8, composer);
            // Closes the scrolling column; the loading indicator that follows is drawn outside it
            // and does not scroll with the form.
            composer.endGroup(true);
            if (loadState.getValue() instanceof LoadingResult) {
                ComposeHelpers.loadingIndicatorGroup(1103260296, 0, composer, composer, false);
            } else {
                composer.startGroup(1103321800);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders case 7, the subscriber notification options of the maintenance list view model. It
     * draws an email section and an SMS section, each with a header and select-all link, five
     * notification checkboxes, and, when the chosen frequency is not daily, a list of reminder
     * rows taken from the captured reminder lists. A divider separates the two sections and a
     * spacer ends the block.
     */
    private final Object renderNotifyOptions(Object scopeArg, Object composerArg, Object flagsArg) {
        NodeSetter setModifier = ComposeNodeOps.setModifier;
        KeyHashInit initKeyHash = ComposeNodeOps.initKeyHash;
        NodeSetter setKeyHash = ComposeNodeOps.setKeyHash;
        NodeSetter setLocals = ComposeNodeOps.setLocals;
        NodeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
        HorizontalAlign alignStart = Alignments.start;
        IncidentListViewModel viewModel = (IncidentListViewModel) this.capturedM;
        Context context = (Context) this.capturedO;
        MutableStateHolder emailReminders = (MutableStateHolder) this.capturedL;
        MutableStateHolder smsReminders = (MutableStateHolder) this.capturedN;
        ColumnLayoutScope columnScope = (ColumnLayoutScope) scopeArg;
        ComposeScope composer = (ComposeScope) composerArg;
        int flags = (Integer) flagsArg;
        VerticalAlign alignTop = Alignments.top;
        columnScope.getClass();
        if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
            // The email header is a full-width row with 4 dp top padding that puts the title at
            // the start and the select link at the end.
            UiModifier emailHeaderModifier = Paddings.paddingMasked(Sizes.fillMaxWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            ThemeSupport spaceBetween = Arrangements.spaceBetween;
            RowPolicy emailHeaderPolicy = Rows.rowPolicy(spaceBetween, alignTop, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeNodes.materializeModifier(composer, emailHeaderModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, emailHeaderPolicy);
            NodeUpdates.set(setLocals, composer, locals);
            ComposeHelpers.applyKeyHash(keyHash, composer, setKeyHash, composer, initKeyHash);
            NodeUpdates.set(setModifier, composer, materialized);
            // The all-selected flag is a derived state around lq1 with the view model, remembered
            // once with no key. It is recomputed from the states it reads, not from this method's
            // inputs.
            Object emailSelection = composer.rememberedValue();
            ComposeNodeOps empty = Remembered.EMPTY;
            if (emailSelection == empty) {
                emailSelection = DerivedStates.derived(new lq1(viewModel, 8));
                composer.updateRememberedValue(emailSelection);
            }
            StateHolder allEmailSelected = (StateHolder) emailSelection;
            String emailTitle = StringResources.get(R.string.email_subscribers, composer);
            LocalKey colorsLocal = AppColorLocals.current;
            long emailTitleColor = ((AppColors) composer.consume(colorsLocal)).onSurface;
            TextWeight bold = TextWeight.bold;
            long headerSize = TextUnits.sp(14);
            BaseModifier base = BaseModifier.INSTANCE;
            Texts.text(emailTitle, Paddings.paddingSymmetric(base, 16.0F, 8.0F), emailTitleColor, headerSize, bold, null, 0L, new TextAlignment(5), 0L, 0, false, 0, 0, null, composer, 1597488, 0,
                    261032);
            // While every email option is selected, the link offers "select none"; otherwise it
            // offers "select all". Each label is read inside its own group key.
            String emailSelectLabel = ((Boolean) allEmailSelected.getValue()).booleanValue()
                    ? GroupHelpers.stringInGroup(-290434171, R.string.select_none, composer, composer, false)
                    : GroupHelpers.stringInGroup(-290432761, R.string.select_all, composer, composer, false);
            long emailLinkColor = ((AppColors) composer.consume(colorsLocal)).accent;
            long emailLinkSize = TextUnits.sp(14);
            UiModifier emailLinkModifier = Paddings.paddingSymmetric(base, 16.0F, 8.0F);
            Object emailSourceValue = composer.rememberedValue();
            InteractionSourceHolder emailInteraction = (InteractionSourceHolder) (emailSourceValue == empty ? ComposeHelpers.rememberInteractionSource(composer) : emailSourceValue);
            boolean emailViewModelChanged = composer.changedInstance(viewModel);
            Object emailToggle = composer.rememberedValue();
            // The toggle callback receives the derived flag and the view model and is rebuilt only
            // when the view model instance changes.
            if (emailViewModelChanged || emailToggle == empty) {
                emailToggle = new wq1(allEmailSelected, viewModel, 2);
                composer.updateRememberedValue(emailToggle);
            }
            Texts.text(emailSelectLabel, ComposeUtils.clickable(emailLinkModifier, emailInteraction, null, false, null, (Function0) emailToggle, 28), emailLinkColor, emailLinkSize, bold, null, 0L, new TextAlignment(6), 0L, 0, false,
                    0, 0, null, composer, 1597440, 0, 261032);
            // Closes the email header row before the checkboxes, which are direct children of the
            // caller's column.
            composer.endGroup(true);
            boolean darkEmailNow = AppUtils.isDarkTheme();
            UiModifier emailNowModifier = Paddings.paddingSymmetric(base, 4.0F, 6.0F);
            String emailNowLabel = StringResources.get(R.string.notify_subscribers_now, composer);
            NotifySubscribersForm emailNowForm = viewModel.notifySubscribersForm();
            FormField notifyEmailSubscribersNow = viewModel.notifySubscribersForm().getNotifyEmailSubscribersNow();
            new CheckboxOption(darkEmailNow, emailNowLabel, emailNowForm, emailNowModifier, notifyEmailSubscribersNow, false, false, null, 864).render(8, composer);
            boolean darkEmailHour = AppUtils.isDarkTheme();
            UiModifier emailHourModifier = Paddings.paddingSymmetric(base, 4.0F, 6.0F);
            String emailHourFormat = context.getString(R.string.notify_subscribers_starts);
            emailHourFormat.getClass();
            // The one-hour and 24-hour labels share the notify_subscribers_starts format string.
            // One argument, the localized one-hour or twenty-four-hours text, fills it, so
            // translators control word order.
            String emailHourLabel = String.format(emailHourFormat, Arrays.copyOf(new Object[]{context.getString(R.string.one_hour)}, 1));
            NotifySubscribersForm emailHourForm = viewModel.notifySubscribersForm();
            FormField notifyEmailSubscribers1Hour = viewModel.notifySubscribersForm().getNotifyEmailSubscribers1Hour();
            new CheckboxOption(darkEmailHour, emailHourLabel, emailHourForm, emailHourModifier, notifyEmailSubscribers1Hour, false, false, null, 864).render(8, composer);
            boolean darkEmailDay = AppUtils.isDarkTheme();
            UiModifier emailDayModifier = Paddings.paddingSymmetric(base, 4.0F, 6.0F);
            String emailDayFormat = context.getString(R.string.notify_subscribers_starts);
            emailDayFormat.getClass();
            String emailDayLabel = String.format(emailDayFormat, Arrays.copyOf(new Object[]{context.getString(R.string.twenty_four_hours)}, 1));
            NotifySubscribersForm emailDayForm = viewModel.notifySubscribersForm();
            FormField notifyEmailSubscribers24Hours = viewModel.notifySubscribersForm().getNotifyEmailSubscribers24Hours();
            Object emailDayFrequency = viewModel.notifySubscribersForm().getFrequency().state.getValue();
            String emailDailyName = context.getString(R.string.daily);
            emailDailyName.getClass();
            // The 24-hour checkbox is disabled unless the selected frequency equals a Frequency
            // built from id 1 and the localized daily name. A frequency whose name differs, for
            // example after a language change, counts as not daily.
            boolean emailDayDisabled = !AppComposables.areEqual(emailDayFrequency, new Frequency(1, emailDailyName));
            new CheckboxOption(darkEmailDay, emailDayLabel, emailDayForm, emailDayModifier, notifyEmailSubscribers24Hours, emailDayDisabled, false, null, 832).render(8, composer);
            boolean darkEmailStarts = AppUtils.isDarkTheme();
            UiModifier emailStartsModifier = Paddings.paddingSymmetric(base, 4.0F, 6.0F);
            String emailStartsLabel = StringResources.get(R.string.notify_subscribers_maintenance_starts, composer);
            NotifySubscribersForm emailStartsForm = viewModel.notifySubscribersForm();
            FormField notifyEmailSubscribersWhenMaintenanceStarts = viewModel.notifySubscribersForm().getNotifyEmailSubscribersWhenMaintenanceStarts();
            new CheckboxOption(darkEmailStarts, emailStartsLabel, emailStartsForm, emailStartsModifier, notifyEmailSubscribersWhenMaintenanceStarts, false, false, null, 864).render(8, composer);
            boolean darkEmailEnds = AppUtils.isDarkTheme();
            UiModifier emailEndsModifier = Paddings.paddingSymmetric(base, 4.0F, 6.0F);
            String emailEndsLabel = StringResources.get(R.string.notify_subscribers_maintenance_ends, composer);
            NotifySubscribersForm emailEndsForm = viewModel.notifySubscribersForm();
            FormField notifyEmailSubscribersWhenMaintenanceEnds = viewModel.notifySubscribersForm().getNotifyEmailSubscribersWhenMaintenanceEnds();
            new CheckboxOption(darkEmailEnds, emailEndsLabel, emailEndsForm, emailEndsModifier, notifyEmailSubscribersWhenMaintenanceEnds, false, false, null, 864).render(8, composer);
            Object emailFrequency = viewModel.notifySubscribersForm().getFrequency().state.getValue();
            String emailDaily = context.getString(R.string.daily);
            emailDaily.getClass();
            // The reminder list is shown only when the frequency is not daily, which is the
            // opposite test to the 24-hour checkbox above.
            boolean emailIsDaily = AppComposables.areEqual(emailFrequency, new Frequency(1, emailDaily));
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            HorizontalArrangement startArrangement = Arrangements.start;
            TopArrangement topArrangement = Arrangements.top;
            if (!emailIsDaily) {
                composer.startGroup(768530349);
                UiModifier beforeModifier = Paddings.paddingSymmetric(base, 16.0F, 8.0F);
                String beforeLabel = StringResources.get(R.string.notify_before_maintenance_starts, composer);
                long beforeSize = TextUnits.sp(14);
                long beforeColor = ((AppColors) composer.consume(colorsLocal)).onSurface;
                TextStyleSpec beforeStyle = ((Typography) composer.consume(TypographyLocals.current)).bodyStyle;
                Texts.text(beforeLabel, beforeModifier, beforeColor, beforeSize, null, null, 0L, null, TextUnits.sp(20), 0, false, 0, 0, beforeStyle, composer, 24624, 48, 129000);
                ColumnPolicy remindersPolicy = Columns.columnPolicy(topArrangement, alignStart, composer, 0);
                int remindersKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap remindersLocals = composer.currentLocals();
                UiModifier remindersMaterialized = ComposeNodes.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, remindersPolicy);
                NodeUpdates.set(setLocals, composer, remindersLocals);
                ComposeHelpers.applyKeyHash(remindersKeyHash, composer, setKeyHash, composer, initKeyHash);
                NodeUpdates.set(setModifier, composer, remindersMaterialized);
                Frequency emailSelectedFrequency = (Frequency) viewModel.notifySubscribersForm().getFrequency().state.getValue();
                // The reminder label and value come from AppUtils.reminderOptions with the
                // selected frequency id, or null when no frequency is chosen. Every reminder row
                // then uses the same label.
                ValuePair emailOptions = AppUtils.reminderOptions(emailSelectedFrequency != null ? Integer.valueOf(emailSelectedFrequency.getFrequencyId()) : null, context);
                String optionLabel = (String) emailOptions.first;
                int optionValue = ((Number) emailOptions.second).intValue();
                composer.startGroup(1747006595);
                // Walks the email reminder list with a hand-kept index. The next index is computed
                // before the body so the loop advances even though the body has no early exit.
                int index = 0;
                for (Object reminder : (Iterable) emailReminders.getValue()) {
                    int nextIndex = index + 1;
                    // An index below zero can only come from more than Integer.MAX_VALUE items
                    // wrapping the counter; the code then throws instead of drawing with a
                    // negative position.
                    if (index < 0) {
                        CommonUtils.throwIndexOverflow();
                        throw null;
                    }
                    FormField reminderField = (FormField) reminder;
                    RowPolicy reminderPolicy = Rows.rowPolicy(startArrangement, alignTop, composer, 0);
                    int reminderKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap reminderLocals = composer.currentLocals();
                    UiModifier reminderMaterialized = ComposeNodes.materializeModifier(composer, base);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, reminderPolicy);
                    NodeUpdates.set(setLocals, composer, reminderLocals);
                    ComposeHelpers.applyKeyHash(reminderKeyHash, composer, setKeyHash, composer, initKeyHash);
                    NodeUpdates.set(setModifier, composer, reminderMaterialized);
                    boolean darkReminder = AppUtils.isDarkTheme();
                    // The checkbox takes 70 percent of the row weight with 16 by 8 padding, and
                    // the icon fills what is left with 16 dp end padding.
                    UiModifier reminderModifier = Paddings.paddingSymmetric(RowScopeImpl.weight(rowScope, base, 0.7F), 16.0F, 8.0F);
                    NotifySubscribersForm reminderForm = viewModel.notifySubscribersForm();
                    new CheckboxOption(darkReminder, optionLabel, reminderForm, reminderModifier, reminderField, null, 13764).render(8, composer);
                    UiModifier iconModifier = Paddings.paddingMasked(rowScope.fillRemaining(base), 0.0F, 0.0F, 16.0F, 0.0F, 11);
                    // The click callback is remembered per row and rebuilt when the row index or
                    // the option value changes. The reminder list itself is not a key, because y41
                    // receives the list holder.
                    boolean indexChanged = composer.changedInt(index) | composer.changedInt(optionValue);
                    Object onIconClick = composer.rememberedValue();
                    if (indexChanged || onIconClick == empty) {
                        onIconClick = new y41(index, emailReminders, optionValue, 4);
                        composer.updateRememberedValue(onIconClick);
                    }
                    UiModifier clickableIcon = ComposeUtils.clickableSimple(15, (Function0) onIconClick, iconModifier, null, false);
                    // Row 0 shows the add icon while fewer than five reminders exist, and every
                    // other row shows the close icon. With three reminders, row 0 adds and rows 1
                    // and 2 close; with five, all five rows show close.
                    Icons.icon(Painters.painter(index == 0 && ((List) emailReminders.getValue()).size() < 5 ? R.drawable.ic_add
                            : R.drawable.ic_close_small, composer), StringResources.get(R.string.create_incidents, composer), clickableIcon,
                            ((AppColors) composer.consume(AppColorLocals.current)).accent, composer, 8, 0);
                    composer.endGroup(true);
                    index = nextIndex;
                }
                // Closes the loop group, then the reminder column node, adds an 8 dp spacer, and
                // closes the not-daily group, in that order.
                composer.endGroup(false);
                composer.endGroup(true);
                Spacers.spacer(composer, Sizes.height(base, 8.0F));
                composer.endGroup(false);
            } else {
                composer.startGroup(773227717);
                composer.endGroup(false);
            }
            // The divider uses the light divider colour in light theme and 20 percent alpha of the
            // dark divider colour in dark theme, with 10 dp above and 16 dp below.
            long dividerColor = !AppUtils.isDarkTheme() ? Colors.dividerLight : Colors.alpha(0.2F, ExtraColors.dividerDark);
            Dividers.horizontal(Paddings.paddingMasked(base, 0.0F, 10.0F, 0.0F, 16.0F, 5), 0.4F, dividerColor, composer, 54, 0);
            // The SMS half repeats the email layout with the SMS fields, the second derived flag
            // lq1 with 9, and the wq1 toggle with 3.
            UiModifier smsHeaderModifier = Paddings.paddingMasked(Sizes.fillMaxWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            RowPolicy smsHeaderPolicy = Rows.rowPolicy(spaceBetween, alignTop, composer, 6);
            int smsKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap smsLocals = composer.currentLocals();
            UiModifier smsMaterialized = ComposeNodes.materializeModifier(composer, smsHeaderModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, smsHeaderPolicy);
            NodeUpdates.set(setLocals, composer, smsLocals);
            ComposeHelpers.applyKeyHash(smsKeyHash, composer, setKeyHash, composer, initKeyHash);
            NodeUpdates.set(setModifier, composer, smsMaterialized);
            Object smsSelection = composer.rememberedValue();
            if (smsSelection == empty) {
                smsSelection = DerivedStates.derived(new lq1(viewModel, 9));
                composer.updateRememberedValue(smsSelection);
            }
            StateHolder allSmsSelected = (StateHolder) smsSelection;
            String smsTitle = StringResources.get(R.string.sms_subscribers, composer);
            LocalKey smsColorsLocal = AppColorLocals.current;
            long smsTitleColor = ((AppColors) composer.consume(smsColorsLocal)).onSurface;
            TextWeight smsBold = TextWeight.bold;
            long smsHeaderSize = TextUnits.sp(14);
            Texts.text(smsTitle, Paddings.paddingSymmetric(base, 16.0F, 8.0F), smsTitleColor, smsHeaderSize, smsBold, null, 0L, new TextAlignment(5), 0L, 0, false, 0, 0, null, composer, 1597488,
                    0, 261032);
            // The select label's group key and string resource are picked together, so the key
            // changes whenever the label switches between select none and select all.
            int selectGroupKey;
            int selectLabelRes;
            if ((Boolean) allSmsSelected.getValue()) {
                selectGroupKey = -2001867556;
                selectLabelRes = R.string.select_none;
            } else {
                selectGroupKey = -2001866146;
                selectLabelRes = R.string.select_all;
            }
            String smsSelectLabel = GroupHelpers.stringInGroup(selectGroupKey, selectLabelRes, composer, composer, false);
            long smsLinkColor = ((AppColors) composer.consume(smsColorsLocal)).accent;
            long smsLinkSize = TextUnits.sp(14);
            UiModifier smsLinkModifier = Paddings.paddingSymmetric(base, 16.0F, 8.0F);
            Object smsSourceValue = composer.rememberedValue();
            InteractionSourceHolder smsInteraction = (InteractionSourceHolder) (smsSourceValue == empty ? ComposeHelpers.rememberInteractionSource(composer) : smsSourceValue);
            boolean smsViewModelChanged = composer.changedInstance(viewModel);
            Object smsToggle = composer.rememberedValue();
            if (smsViewModelChanged || smsToggle == empty) {
                smsToggle = new wq1(allSmsSelected, viewModel, 3);
                composer.updateRememberedValue(smsToggle);
            }
            Texts.text(smsSelectLabel, ComposeUtils.clickable(smsLinkModifier, smsInteraction, null, false, null, (Function0) smsToggle, 28), smsLinkColor, smsLinkSize, smsBold, null, 0L, new TextAlignment(6), 0L, 0,
                    false, 0, 0, null, composer, 1597440, 0, 261032);
            composer.endGroup(true);
            boolean darkSmsNow = AppUtils.isDarkTheme();
            UiModifier smsNowModifier = Paddings.paddingSymmetric(base, 4.0F, 6.0F);
            String smsNowLabel = StringResources.get(R.string.notify_subscribers_now, composer);
            NotifySubscribersForm smsNowForm = viewModel.notifySubscribersForm();
            FormField notifySMSSubscribersNow = viewModel.notifySubscribersForm().getNotifySMSSubscribersNow();
            new CheckboxOption(darkSmsNow, smsNowLabel, smsNowForm, smsNowModifier, notifySMSSubscribersNow, false, false, null, 864).render(8, composer);
            boolean darkSmsHour = AppUtils.isDarkTheme();
            UiModifier smsHourModifier = Paddings.paddingSymmetric(base, 4.0F, 6.0F);
            // Each label gets its own one-element argument array; the hour array is filled just
            // before its format call and the day array before the 24-hour label.
            Object[] dayArgs = new Object[1];
            Object[] hourArgs = new Object[1];
            String smsHourFormat = context.getString(R.string.notify_subscribers_starts);
            smsHourFormat.getClass();
            hourArgs[0] = context.getString(R.string.one_hour);
            String smsHourLabel = String.format(smsHourFormat, Arrays.copyOf(hourArgs, 1));
            NotifySubscribersForm smsHourForm = viewModel.notifySubscribersForm();
            FormField notifySMSSubscribers1Hour = viewModel.notifySubscribersForm().getNotifySMSSubscribers1Hour();
            new CheckboxOption(darkSmsHour, smsHourLabel, smsHourForm, smsHourModifier, notifySMSSubscribers1Hour, false, false, null, 864).render(8, composer);
            boolean darkSmsDay = AppUtils.isDarkTheme();
            UiModifier smsDayModifier = Paddings.paddingSymmetric(base, 4.0F, 6.0F);
            String smsDayFormat = context.getString(R.string.notify_subscribers_starts);
            smsDayFormat.getClass();
            dayArgs[0] = context.getString(R.string.twenty_four_hours);
            String smsDayLabel = String.format(smsDayFormat, Arrays.copyOf(dayArgs, 1));
            NotifySubscribersForm smsDayForm = viewModel.notifySubscribersForm();
            FormField notifySMSSubscribers24Hours = viewModel.notifySubscribersForm().getNotifySMSSubscribers24Hours();
            Object smsDayFrequency = viewModel.notifySubscribersForm().getFrequency().state.getValue();
            String smsDailyName = context.getString(R.string.daily);
            smsDailyName.getClass();
            boolean smsDayDisabled = !AppComposables.areEqual(smsDayFrequency, new Frequency(1, smsDailyName));
            new CheckboxOption(darkSmsDay, smsDayLabel, smsDayForm, smsDayModifier, notifySMSSubscribers24Hours, smsDayDisabled, false, null, 832).render(8, composer);
            boolean darkSmsStarts = AppUtils.isDarkTheme();
            UiModifier smsStartsModifier = Paddings.paddingSymmetric(base, 4.0F, 6.0F);
            String smsStartsLabel = StringResources.get(R.string.notify_subscribers_maintenance_starts, composer);
            NotifySubscribersForm smsStartsForm = viewModel.notifySubscribersForm();
            FormField notifySMSSubscribersWhenMaintenanceStarts = viewModel.notifySubscribersForm().getNotifySMSSubscribersWhenMaintenanceStarts();
            new CheckboxOption(darkSmsStarts, smsStartsLabel, smsStartsForm, smsStartsModifier, notifySMSSubscribersWhenMaintenanceStarts, false, false, null, 864).render(8, composer);
            boolean darkSmsEnds = AppUtils.isDarkTheme();
            UiModifier smsEndsModifier = Paddings.paddingSymmetric(base, 4.0F, 6.0F);
            String smsEndsLabel = StringResources.get(R.string.notify_subscribers_maintenance_ends, composer);
            NotifySubscribersForm smsEndsForm = viewModel.notifySubscribersForm();
            FormField notifySMSSubscribersWhenMaintenanceEnds = viewModel.notifySubscribersForm().getNotifySMSSubscribersWhenMaintenanceEnds();
            new CheckboxOption(darkSmsEnds, smsEndsLabel, smsEndsForm, smsEndsModifier, notifySMSSubscribersWhenMaintenanceEnds, false, false, null, 864).render(8, composer);
            Object smsFrequency = viewModel.notifySubscribersForm().getFrequency().state.getValue();
            String smsDaily = context.getString(R.string.daily);
            smsDaily.getClass();
            // Recomputes the daily comparison for the SMS section. The result matches the email
            // section when the form's frequency has not changed in between.
            if (!AppComposables.areEqual(smsFrequency, new Frequency(1, smsDaily))) {
                composer.startGroup(781311122);
                UiModifier smsBeforeModifier = Paddings.paddingSymmetric(base, 16.0F, 8.0F);
                String smsBeforeLabel = StringResources.get(R.string.notify_before_maintenance_starts, composer);
                long smsBeforeSize = TextUnits.sp(14);
                long smsBeforeColor = ((AppColors) composer.consume(smsColorsLocal)).onSurface;
                TextStyleSpec smsBeforeStyle = ((Typography) composer.consume(TypographyLocals.current)).bodyStyle;
                Texts.text(smsBeforeLabel, smsBeforeModifier, smsBeforeColor, smsBeforeSize, null, null, 0L, null, TextUnits.sp(20), 0, false, 0, 0, smsBeforeStyle, composer, 24624, 48, 129000);
                ColumnPolicy smsRemindersPolicy = Columns.columnPolicy(topArrangement, alignStart, composer, 0);
                int smsRemindersKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap smsRemindersLocals = composer.currentLocals();
                UiModifier smsRemindersMaterialized = ComposeNodes.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, smsRemindersPolicy);
                NodeUpdates.set(setLocals, composer, smsRemindersLocals);
                ComposeHelpers.applyKeyHash(smsRemindersKeyHash, composer, setKeyHash, composer, initKeyHash);
                NodeUpdates.set(setModifier, composer, smsRemindersMaterialized);
                Frequency smsSelectedFrequency = (Frequency) viewModel.notifySubscribersForm().getFrequency().state.getValue();
                ValuePair smsOptions = AppUtils.reminderOptions(smsSelectedFrequency != null ? Integer.valueOf(smsSelectedFrequency.getFrequencyId()) : null, context);
                String smsOptionLabel = (String) smsOptions.first;
                int smsOptionValue = ((Number) smsOptions.second).intValue();
                composer.startGroup(1802487821);
                int smsIndex = 0;
                for (Object reminder : (Iterable) smsReminders.getValue()) {
                    int nextSmsIndex = smsIndex + 1;
                    if (smsIndex < 0) {
                        CommonUtils.throwIndexOverflow();
                        throw null;
                    }
                    FormField reminderField = (FormField) reminder;
                    RowPolicy reminderPolicy = Rows.rowPolicy(startArrangement, alignTop, composer, 0);
                    int reminderKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap reminderLocals = composer.currentLocals();
                    UiModifier reminderMaterialized = ComposeNodes.materializeModifier(composer, base);
                    UiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, reminderPolicy);
                    NodeUpdates.set(setLocals, composer, reminderLocals);
                    ComposeHelpers.applyKeyHash(reminderKeyHash, composer, setKeyHash, composer, initKeyHash);
                    NodeUpdates.set(setModifier, composer, reminderMaterialized);
                    boolean darkReminder = AppUtils.isDarkTheme();
                    // SMS reminder rows use masked symmetric padding with 16 horizontally and 0
                    // vertically, unlike the email rows' 16 by 8, so SMS rows sit tighter.
                    UiModifier reminderModifier = Paddings.paddingSymmetricMasked(RowScopeImpl.weight(rowScope, base, 0.7F), 16.0F, 0.0F, 2);
                    NotifySubscribersForm reminderForm = viewModel.notifySubscribersForm();
                    new CheckboxOption(darkReminder, smsOptionLabel, reminderForm, reminderModifier, reminderField, null, 13764).render(8, composer);
                    UiModifier iconModifier = Paddings.paddingMasked(rowScope.fillRemaining(base), 0.0F, 0.0F, 16.0F, 0.0F, 11);
                    boolean indexChanged = composer.changedInt(smsIndex) | composer.changedInt(smsOptionValue);
                    Object onIconClick = composer.rememberedValue();
                    if (indexChanged || onIconClick == empty) {
                        // The SMS callback is a y41 with mode 5 over the SMS reminder list; the
                        // email rows use mode 4 over the email list.
                        onIconClick = new y41(smsIndex, smsReminders, smsOptionValue, 5);
                        composer.updateRememberedValue(onIconClick);
                    }
                    UiModifier clickableIcon = ComposeUtils.clickableSimple(15, (Function0) onIconClick, iconModifier, null, false);
                    Icons.icon(Painters.painter(smsIndex == 0 && ((List) smsReminders.getValue()).size() < 5 ? R.drawable.ic_add
                            : R.drawable.ic_close_small, composer), StringResources.get(R.string.create_incidents, composer), clickableIcon,
                            ((AppColors) composer.consume(AppColorLocals.current)).accent, composer, 8, 0);
                    composer.endGroup(true);
                    smsIndex = nextSmsIndex;
                }
                // Passes false, true, false, the same sequence of flags the email section uses to
                // close its loop group, its column node and its outer group.
                GroupHelpers.endGroups(composer, false, true, false);
            } else {
                composer.startGroup(785911429);
                composer.endGroup(false);
            }
            // The trailing spacer is drawn whether or not the SMS reminder list was shown.
            Spacers.spacer(composer, Sizes.height(base, 8.0F));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders case 8, the onboarding screen. A full-size box holds a cropped background image and
     * a scrolling content column with title, description and graphic. While the captured login
     * state is idle, the column also shows the two onboarding buttons; otherwise it shows a
     * progress row. A launched effect runs the tt start action. When the view model's debug menu
     * flow is true, a hidden tap area can open a dialog for editing the endpoint.
     */
    private final Object renderOnboardingScreen(Object paddingArg, Object composerArg, Object flagsArg) {
        OnboardingViewModel viewModel = (OnboardingViewModel) this.capturedM;
        StateHolder loginState = (MutableStateHolder) this.capturedL;
        Context context = (Context) this.capturedN;
        AppCompatActivity activity = (AppCompatActivity) this.capturedO;
        ContentPadding padding = (ContentPadding) paddingArg;
        ComposeScope composer = (ComposeScope) composerArg;
        int flags = (Integer) flagsArg;
        padding.getClass();
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        // Same padding bit handling as the top bars: shouldRender gets bit 1 and whether the 0x13
        // bits differ from 18.
        boolean render = composer.shouldRender(flags & 1, (flags & 0x13) != 18);
        Unit unit = Unit.INSTANCE;
        if (render) {
            FillModifier fillSize = Sizes.fillMaxSize;
            BoxPolicy boxPolicy = Boxes.boxPolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeNodes.materializeModifier(composer, fillSize);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = ComposeNodeOps.setLocals;
            NodeUpdates.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeOps.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            KeyHashInit initKeyHash = ComposeNodeOps.initKeyHash;
            NodeUpdates.init(composer, initKeyHash);
            NodeSetter setModifier = ComposeNodeOps.setModifier;
            NodeUpdates.set(setModifier, composer, materialized);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            boolean dark = AppUtils.isDarkTheme();
            boolean light = !dark;
            // The background image picks bg in light theme and bg_dark in dark theme and is
            // cropped to fill the whole box.
            Widgets.image(Painters.painter(!dark ? R.drawable.bg : R.drawable.bg_dark, composer), StringResources.get(R.string.app_name, composer), fillSize, null, Scaling.crop,
                    0.0F, null, composer, 24968, 104);
            float top = padding.top();
            WeakHashMap insetsCache = InsetsHolder.cache;
            InsetPaddingValues insetPadding = InsetPaddings.paddingValues(WindowInsetsProvider.current(composer).systemBars, WindowInsetsProvider.current(composer).navigationBars, composer);
            LocalKey layoutDirectionLocal = CompositionLocalsRegistry.layoutDirection;
            // The content column's start and end padding come from the system and navigation bar
            // insets in the current layout direction, and its top and bottom come from the
            // scaffold padding. It scrolls vertically, aligns to the top centre of the box and
            // adds 20 dp all around.
            UiModifier contentModifier = Paddings.paddingAll(boxScope.align(Scrolls.verticalScroll(Paddings.padding(fillSize, Paddings.startOf(insetPadding, (LayoutDirection) composer.consume(layoutDirectionLocal)), top,
                    Paddings.endOf(InsetPaddings.paddingValues(WindowInsetsProvider.current(composer).systemBars, WindowInsetsProvider.current(composer).navigationBars, composer), (LayoutDirection) composer.consume(layoutDirectionLocal)), padding.bottom()), Scrolls.rememberScrollState(composer), true), Alignments.topCenter), 20.0F);
            HorizontalAlign alignStart = Alignments.start;
            // spaceBetween pushes the text block to the top and the button or progress area to the
            // bottom when the content is shorter than the screen.
            ColumnPolicy contentPolicy = Columns.columnPolicy(Arrangements.spaceBetween, alignStart, composer, 6);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap contentLocals = composer.currentLocals();
            UiModifier contentMaterialized = ComposeNodes.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, contentPolicy);
            NodeUpdates.set(setLocals, composer, contentLocals);
            ComposeHelpers.applyKeyHash(contentKeyHash, composer, setKeyHash, composer, initKeyHash);
            NodeUpdates.set(setModifier, composer, contentMaterialized);
            BaseModifier base = BaseModifier.INSTANCE;
            UiModifier textBlockModifier = Paddings.paddingAll(base, 10.0F);
            // The title and description are spaced 20 dp apart, inside 10 dp padding.
            ColumnPolicy textBlockPolicy = Columns.columnPolicy(new SpacedBy(20.0F, true, new jb(8)), alignStart, composer, 6);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap textLocals = composer.currentLocals();
            UiModifier textMaterialized = ComposeNodes.materializeModifier(composer, textBlockModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, textBlockPolicy);
            NodeUpdates.set(setLocals, composer, textLocals);
            ComposeHelpers.applyKeyHash(textKeyHash, composer, setKeyHash, composer, initKeyHash);
            NodeUpdates.set(setModifier, composer, textMaterialized);
            String title = StringResources.get(R.string.onboarding_title, composer);
            LocalKey colorsLocal = AppColorLocals.current;
            long titleColor = ((AppColors) composer.consume(colorsLocal)).onSurface;
            long titleSize = TextUnits.sp(20);
            TextWeight bold = TextWeight.bold;
            UiModifier fillWidth = Sizes.fillMaxWidth;
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            // Both texts fill the width, are centred horizontally and use text alignment 3; the
            // title is bold at 20 sp and the description normal at 16 sp.
            Texts.text(title, fillWidth.then(new AlignModifier(centerHorizontally)), titleColor, titleSize, bold, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                    261032);
            String description = StringResources.get(R.string.onboarding_description, composer);
            long descriptionColor = ((AppColors) composer.consume(colorsLocal)).onSurface;
            long descriptionSize = TextUnits.sp(16);
            TextWeight normal = TextWeight.normal;
            Texts.text(description, fillWidth.then(new AlignModifier(centerHorizontally)), descriptionColor, descriptionSize, normal, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                    261032);
            composer.endGroup(true);
            UiModifier graphicModifier = Paddings.paddingAll(fillWidth, 10.0F);
            PainterRef graphic;
            // The graphic follows the same theme rule as the background, each variant in its own
            // group, and is scaled to fit with 10 dp padding.
            if (!dark) {
                composer.startGroup(-1531716202);
                graphic = Painters.painter(R.drawable.onboarding_graphics, composer);
            } else {
                composer.startGroup(-1531714295);
                graphic = Painters.painter(R.drawable.onboarding_graphics_dark, composer);
            }
            composer.endGroup(false);
            Widgets.image(graphic, StringResources.get(R.string.onboarding_title, composer), graphicModifier, null, Scaling.fit, 0.0F, null, composer, 24968, 104);
            // Only an IdleResult counts as idle; any other result, such as loading, shows the
            // progress row instead of the buttons.
            boolean idle = (UiResult) loginState.getValue() instanceof IdleResult;
            ComposeNodeOps empty = Remembered.EMPTY;
            if (idle) {
                composer.startGroup(-238027006);
                UiModifier buttonsModifier = Paddings.paddingMasked(fillWidth, 0.0F, 0.0F, 0.0F, 10.0F, 7);
                ColumnPolicy buttonsPolicy = Columns.columnPolicy(new SpacedBy(8.0F, true, new jb(8)), centerHorizontally, composer, 54);
                int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap buttonsLocals = composer.currentLocals();
                UiModifier buttonsMaterialized = ComposeNodes.materializeModifier(composer, buttonsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, buttonsPolicy);
                NodeUpdates.set(setLocals, composer, buttonsLocals);
                ComposeHelpers.applyKeyHash(buttonsKeyHash, composer, setKeyHash, composer, initKeyHash);
                NodeUpdates.set(setModifier, composer, buttonsMaterialized);
                // Even when idle, the buttons are hidden while viewModel.busy is true, leaving an
                // empty group in their place.
                if (!viewModel.busy) {
                    composer.startGroup(-1576994326);
                    UiModifier primaryModifier = Paddings.paddingMasked(Sizes.widthIn(base, 200.0F, 300.0F), 0.0F, 3.0F, 0.0F, 3.0F, 5);
                    CornerShape primaryShape = CornerShapes.rounded(12.0F);
                    DefaultsValue buttonDefaults = ButtonDefaultsHolder.defaults;
                    long lightColor = Colors.lightColor;
                    long darkColor = Colors.darkColor;
                    // Both buttons are 200 to 300 dp wide with 12 dp corners. The primary button
                    // passes darkColor then lightColor to ButtonDefaultsHolder.colors and the
                    // secondary the reverse, so the two read as opposite colour schemes.
                    ButtonColorSet primaryColors = ButtonDefaultsHolder.colors(darkColor, lightColor, 0L, 0L, composer, 12);
                    // The primary callback nc4 is rebuilt when the context, view model, activity
                    // or theme flag changes. The secondary callback fm3 depends only on the
                    // context and view model.
                    boolean primaryChanged = composer.changedInstance(context) | composer.changedInstance(viewModel) | composer.changedInstance(activity) | composer.changedBoolean(light);
                    Object onPrimary = composer.rememberedValue();
                    if (primaryChanged || onPrimary == empty) {
                        onPrimary = new nc4(context, viewModel, activity, light);
                        composer.updateRememberedValue(onPrimary);
                    }
                    FilledButtons.button((Function0) onPrimary, primaryModifier, false, primaryShape, primaryColors, null, null, null, OnboardingContents.primaryLabel, composer, 805306416, 484);
                    UiModifier secondaryModifier = Paddings.paddingMasked(Sizes.widthIn(base, 200.0F, 300.0F), 0.0F, 3.0F, 0.0F, 3.0F, 5);
                    CornerShape secondaryShape = CornerShapes.rounded(12.0F);
                    ButtonColorSet secondaryColors = ButtonDefaultsHolder.colors(lightColor, darkColor, 0L, 0L, composer, 12);
                    boolean secondaryChanged = composer.changedInstance(context) | composer.changedInstance(viewModel);
                    Object onSecondary = composer.rememberedValue();
                    if (secondaryChanged || onSecondary == empty) {
                        onSecondary = new fm3(18, context, viewModel);
                        composer.updateRememberedValue(onSecondary);
                    }
                    FilledButtons.button((Function0) onSecondary, secondaryModifier, false, secondaryShape, secondaryColors, null, null, null, OnboardingContents.secondaryLabel, composer, 805306416, 484);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1573849934);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // The non-idle branch lays out a row aligned to the end. If the view model is not
                // busy, it draws a transparent-backed button with the progress label, using
                // onSurface as its content colour.
                composer.startGroup(-234338998);
                Object sourceValue = composer.rememberedValue();
                InteractionSourceHolder interactionSource = (InteractionSourceHolder) (sourceValue == empty ? ComposeHelpers.rememberInteractionSource(composer) : sourceValue);
                UiModifier progressRowModifier = Paddings.paddingMasked(fillWidth, 0.0F, 0.0F, 0.0F, 10.0F, 7);
                RowPolicy progressRowPolicy = Rows.rowPolicy(Arrangements.end, Alignments.top, composer, 6);
                int progressKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap progressLocals = composer.currentLocals();
                UiModifier progressMaterialized = ComposeNodes.materializeModifier(composer, progressRowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, progressRowPolicy);
                NodeUpdates.set(setLocals, composer, progressLocals);
                ComposeHelpers.applyKeyHash(progressKeyHash, composer, setKeyHash, composer, initKeyHash);
                NodeUpdates.set(setModifier, composer, progressMaterialized);
                if (!viewModel.busy) {
                    composer.startGroup(1345526046);
                    VerticalAlign centerVertically = Alignments.centerVertically;
                    UiModifier progressButtonBase = Paddings.padding(new VerticalAlignModifier(centerVertically).then(fillWidth), 20.0F, 3.0F, 20.0F, 3.0F);
                    Object noClick = composer.rememberedValue();
                    if (noClick == empty) {
                        // Both zj4 callbacks are remembered with no key, so each keeps its first
                        // instance for as long as this group stays in the composition.
                        noClick = new zj4(5);
                        composer.updateRememberedValue(noClick);
                    }
                    UiModifier progressButtonModifier = ComposeUtils.clickable(progressButtonBase, interactionSource, null, false, null, (Function0) noClick, 28);
                    CornerShape progressShape = CornerShapes.rounded(12.0F);
                    DefaultsValue buttonDefaults = ButtonDefaultsHolder.defaults;
                    long contentColor = ((AppColors) composer.consume(colorsLocal)).onSurface;
                    long clearColor = Colors.clearColor;
                    ButtonColorSet progressColors = ButtonDefaultsHolder.colors(clearColor, contentColor, clearColor, ((AppColors) composer.consume(colorsLocal)).onSurface, composer, 0);
                    Object onProgressClick = composer.rememberedValue();
                    if (onProgressClick == empty) {
                        onProgressClick = new zj4(6);
                        composer.updateRememberedValue(onProgressClick);
                    }
                    FilledButtons.button((Function0) onProgressClick, progressButtonModifier, false, progressShape, progressColors, null, null, null, OnboardingContents.progressLabel, composer, 805306758, 480);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(1347182779);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // The start effect tt is keyed on the view model instance, and launchedEffect receives
            // the constant Unit as its key, so recomposition alone does not restart it.
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object startEffect = composer.rememberedValue();
            if (viewModelChanged || startEffect == empty) {
                startEffect = new tt(viewModel, null, 9);
                composer.updateRememberedValue(startEffect);
            }
            Effects.launchedEffect((Function2) startEffect, composer, unit);
            // The debug tap area is drawn only while the collected debugMenuEnabled flow emits
            // true. Its counter, timer and dialog flag are remembered without keys and start at 0,
            // 0 and false.
            if ((Boolean) Flows.collectAsState(viewModel.debugMenuEnabled, composer).getValue()) {
                composer.startGroup(-1289491913);
                Object counterValue = composer.rememberedValue();
                if (counterValue == empty) {
                    counterValue = new TapCounter(0);
                    composer.updateRememberedValue(counterValue);
                }
                TapCounter tapCounter = (TapCounter) counterValue;
                Object timerValue = composer.rememberedValue();
                if (timerValue == empty) {
                    timerValue = new TapTimer(0L);
                    composer.updateRememberedValue(timerValue);
                }
                TapTimer tapTimer = (TapTimer) timerValue;
                Object dialogValue = composer.rememberedValue();
                if (dialogValue == empty) {
                    dialogValue = States.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(dialogValue);
                }
                MutableStateHolder dialogVisible = (MutableStateHolder) dialogValue;
                // The tap area is an invisible 96 dp box aligned to the bottom centre of the
                // screen. The j50 callback receives the timer, counter and dialog flag.
                UiModifier tapAreaModifier = Sizes.size(boxScope.align(base, Alignments.bottomCenter), 96.0F);
                Object tapSourceValue = composer.rememberedValue();
                InteractionSourceHolder tapSource = (InteractionSourceHolder) (tapSourceValue == empty ? ComposeHelpers.rememberInteractionSource(composer) : tapSourceValue);
                Object onTap = composer.rememberedValue();
                if (onTap == empty) {
                    onTap = new j50(tapTimer, tapCounter, dialogVisible, 21);
                    composer.updateRememberedValue(onTap);
                }
                Boxes.box(ComposeUtils.clickable(tapAreaModifier, tapSource, null, false, null, (Function0) onTap, 28), composer, 0);
                // The input dialog shows while the dialog flag is true, prefilled with the stored
                // endpoint. Confirm uses en2 with the view model and flag; dismiss uses l34 with
                // the flag alone.
                if ((Boolean) dialogVisible.getValue()) {
                    composer.startGroup(-1288384314);
                    String endpoint = viewModel.preferences.endpoint();
                    boolean dialogViewModelChanged = composer.changedInstance(viewModel);
                    Object onSave = composer.rememberedValue();
                    if (dialogViewModelChanged || onSave == empty) {
                        onSave = new en2(15, viewModel, dialogVisible);
                        composer.updateRememberedValue(onSave);
                    }
                    Function1 onConfirm = (Function1) onSave;
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == empty) {
                        onDismiss = new l34(24, dialogVisible);
                        composer.updateRememberedValue(onDismiss);
                    }
                    ComposeUtils.inputDialog(endpoint, onConfirm, (Function0) onDismiss, composer, 384);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1287969162);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startGroup(-1287955274);
                composer.endGroup(false);
            }
            // Closes the outer box node. Both the debug and non-debug paths reach this line.
            composer.endGroup(true);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }

    /**
     * Renders case 9, the root-cause sheet. A scrolling column holds a header row with Cancel, a
     * centred title and a Generate button, then a text field of at least 220 dp bound to the
     * captured text state. Generate is enabled only while that text is not blank.
     */
    private final Object renderRcaSheet(Object scopeArg, Object composerArg, Object flagsArg) {
        MutableStateHolder rcaText = (MutableStateHolder) this.capturedL;
        FormHolder focusHolder = (FormHolder) this.capturedM;
        Function0 onCancel = (Function0) this.capturedN;
        Function1 onGenerate = (Function1) this.capturedO;
        ColumnLayoutScope columnScope = (ColumnLayoutScope) scopeArg;
        ComposeScope composer = (ComposeScope) composerArg;
        int flags = (Integer) flagsArg;
        columnScope.getClass();
        if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
            FillModifier fillWidth = Sizes.fillMaxWidth;
            // The sheet scrolls vertically, has 20 dp horizontal padding and adds 28 dp at the
            // bottom so the text field clears the sheet's bottom edge.
            UiModifier sheetModifier = Paddings.paddingMasked(Paddings.paddingSymmetricMasked(Scrolls.verticalScroll(fillWidth, Scrolls.rememberScrollState(composer), true), 20.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 28.0F, 7);
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeNodes.materializeModifier(composer, sheetModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = ComposeNodeOps.setLocals;
            NodeUpdates.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeOps.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            KeyHashInit initKeyHash = ComposeNodeOps.initKeyHash;
            NodeUpdates.init(composer, initKeyHash);
            NodeSetter setModifier = ComposeNodeOps.setModifier;
            NodeUpdates.set(setModifier, composer, materialized);
            VerticalAlign centerVertically = Alignments.centerVertically;
            RowPolicy headerPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap headerLocals = composer.currentLocals();
            UiModifier headerMaterialized = ComposeNodes.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, headerPolicy);
            NodeUpdates.set(setLocals, composer, headerLocals);
            ComposeHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, initKeyHash);
            NodeUpdates.set(setModifier, composer, headerMaterialized);
            // Cancel calls the captured onCancel directly, with a pill shape and 18 by 12 padding.
            AppComposables.headerTextButton(StringResources.get(R.string.cancel, composer), onCancel, null, false, CornerShapes.pill(), 18.0F, 12.0F, 0L, composer, 1769472, 140);
            String sheetTitle = StringResources.get(R.string.pm_rca_sheet_title, composer);
            long titleSize = TextUnits.sp(17);
            TextWeight semiBold = TextWeight.semiBold;
            LocalKey colorsLocal = AppColorLocals.current;
            long titleColor = ((AppColors) composer.consume(colorsLocal)).onSurface;
            // The title takes all the free width between the two buttons through a weight of 1 and
            // is centred.
            Texts.text(sheetTitle, Paddings.paddingSymmetricMasked(new WeightModifier(1.0F, true), 8.0F, 0.0F, 2), titleColor, titleSize, semiBold, null, 0L, new TextAlignment(3), 0L, 2, false, 1, 0,
                    null, composer, 1597440, 24960, 240552);
            String generateLabel = StringResources.get(R.string.pm_ai_generate_short, composer);
            // The generate click is rebuilt when the generate function or the text state changes;
            // jk0 receives both so it can read the current text when clicked.
            boolean generateChanged = composer.changed(onGenerate) | composer.changed(rcaText);
            Object onGenerateClick = composer.rememberedValue();
            ComposeNodeOps empty = Remembered.EMPTY;
            if (generateChanged || onGenerateClick == empty) {
                onGenerateClick = new jk0(onGenerate, rcaText, 3);
                composer.updateRememberedValue(onGenerateClick);
            }
            // The button is disabled for blank text. For example, "   " disables it, while " a "
            // enables it.
            AppComposables.headerTextButton(generateLabel, (Function0) onGenerateClick, null, !Strings.isBlank((String) rcaText.getValue()), CornerShapes.pill(), 18.0F, 12.0F, 0L, composer, 1769472, 132);
            composer.endGroup(true);
            Spacers.spacer(composer, Sizes.size(BaseModifier.INSTANCE, 16.0F));
            String value = (String) rcaText.getValue();
            // The change callback vc wraps the text state and is rebuilt only when the state
            // instance changes, not on every keystroke.
            boolean textChanged = composer.changed(rcaText);
            Object onValueChange = composer.rememberedValue();
            if (textChanged || onValueChange == empty) {
                onValueChange = new vc(23, rcaText);
                composer.updateRememberedValue(onValueChange);
            }
            // The field uses the captured focus holder through focusRequesterModifier, draws text
            // in onSurface at 16 sp with 22 sp line height, paints the cursor with an accent
            // SolidBrush and decorates the field through the yc lambda.
            TextFields.textField(value, (Function1) onValueChange, AppComposables.focusRequesterModifier(Sizes.heightInMin(fillWidth, 220.0F, 0.0F, 2), focusHolder), false, false,
                    new TextStyleSpec(((AppColors) composer.consume(colorsLocal)).onSurface, TextUnits.sp(16), null, null, null, 0L, null, 0, TextUnits.sp(22), null, null,
                    16646140), null, null, false, 0, 0, null, null, null, new SolidBrush(((AppColors) composer.consume(colorsLocal)).accent),
                    ComposeUtils.rememberLambda(1131212397, new yc(1, rcaText), composer), composer, 0, 196608, 16344);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders case 10, the logout row. A padded column holds one clickable row with a
     * danger-coloured icon and label, whose strings switch between exit demo and logout depending
     * on DemoMode. The click callback a36 receives the view model, activity, context and dialog
     * state.
     */
    private final Object renderLogoutRow(Object scopeArg, Object composerArg, Object flagsArg) {
        AccountViewModel viewModel = (AccountViewModel) this.capturedM;
        Activity activity = (Activity) this.capturedN;
        Context context = (Context) this.capturedO;
        MutableStateHolder dialogState = (MutableStateHolder) this.capturedL;
        ColumnLayoutScope columnScope = (ColumnLayoutScope) scopeArg;
        ComposeScope composer = (ComposeScope) composerArg;
        int flags = (Integer) flagsArg;
        columnScope.getClass();
        if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
            FillModifier fillWidth = Sizes.fillMaxWidth;
            UiModifier columnModifier = Paddings.paddingMasked(fillWidth, 0.0F, 16.0F, 0.0F, 16.0F, 5);
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeNodes.materializeModifier(composer, columnModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = ComposeNodeOps.setLocals;
            NodeUpdates.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeOps.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            KeyHashInit initKeyHash = ComposeNodeOps.initKeyHash;
            NodeUpdates.init(composer, initKeyHash);
            NodeSetter setModifier = ComposeNodeOps.setModifier;
            NodeUpdates.set(setModifier, composer, materialized);
            Object sourceValue = composer.rememberedValue();
            ComposeNodeOps empty = Remembered.EMPTY;
            InteractionSourceHolder interactionSource = (InteractionSourceHolder) (sourceValue == empty ? ComposeHelpers.rememberInteractionSource(composer) : sourceValue);
            // The logout callback is rebuilt when the view model, activity or context instance
            // changes; the dialog state is passed in but is not one of the keys.
            boolean inputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(activity) | composer.changedInstance(context);
            Object onLogout = composer.rememberedValue();
            if (inputsChanged || onLogout == empty) {
                onLogout = new a36(viewModel, activity, context, dialogState);
                composer.updateRememberedValue(onLogout);
            }
            Function0 logoutAction = (Function0) onLogout;
            BaseModifier base = BaseModifier.INSTANCE;
            // The clickable modifier wraps the whole row, so tapping the icon or the label
            // triggers the same callback.
            UiModifier rowModifier = ComposeUtils.clickable(base, interactionSource, null, false, null, logoutAction, 28);
            VerticalAlign centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ComposeNodes.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.set(setLocals, composer, rowLocals);
            ComposeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initKeyHash);
            NodeUpdates.set(setModifier, composer, rowMaterialized);
            // The icon is 24 by 24 dp with 16 dp start padding and uses the theme's danger colour.
            UiModifier iconModifier = Sizes.height(Sizes.width(Paddings.paddingMasked(base, 16.0F, 0.0F, 0.0F, 0.0F, 14), 24.0F), 24.0F);
            PainterRef logoutIcon = Painters.painter(R.drawable.ic_logout, composer);
            LocalKey colorsLocal = AppColorLocals.current;
            long dangerColor = ((AppColors) composer.consume(colorsLocal)).danger;
            DemoMode demoMode = DemoMode.INSTANCE;
            // In demo mode the icon description is the exit-demo string; otherwise it is the
            // logout string, each read in its own group.
            boolean demoActive = DemoMode.isActive();
            int labelRes = R.string.exit_demo;
            Icons.icon(logoutIcon,
                    demoActive ? GroupHelpers.stringInGroup(1945284067, R.string.exit_demo, composer, composer, false)
                    : GroupHelpers.stringInGroup(1945285344, R.string.logout, composer, composer, false), iconModifier, dangerColor, composer, 392, 0);
            UiModifier labelModifier = Paddings.paddingSymmetricMasked(fillWidth, 10.0F, 0.0F, 2);
            int groupKey;
            // The label uses exit_demo in demo mode and logout_alert_title otherwise. labelRes
            // starts as exit_demo and is overwritten only in the non-demo branch.
            if (DemoMode.isActive()) {
                groupKey = 1945296931;
            } else {
                groupKey = 1945298220;
                labelRes = R.string.logout_alert_title;
            }
            String label = GroupHelpers.stringInGroup(groupKey, labelRes, composer, composer, false);
            long labelSize = TextUnits.sp(16);
            TextWeight bold = TextWeight.bold;
            Texts.text(label, labelModifier, ((AppColors) composer.consume(colorsLocal)).danger, labelSize, bold, null, 0L, new TextAlignment(5), 0L, 0, false, 0, 0, null, composer, 1597488, 0,
                    261032);
            // The first endGroup(true) closes the row node and the second closes the column node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on switchIndex to one of the branches. Cases 3, 6 to 10, 12, 13, 15 and 16
     * delegate to the private render methods; the others are drawn inline here. The captured
     * fields are copied to locals once, so every case reads the same four values.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int index = this.switchIndex;
        // The node factory, top arrangement, Unit and empty marker are hoisted for the inline
        // cases; the delegated render methods look them up themselves.
        NodeFactory nodeFactory = LayoutNodes.nodeFactory;
        TopArrangement topArrangement = Arrangements.top;
        Unit unit = Unit.INSTANCE;
        ComposeNodeOps empty = Remembered.EMPTY;
        Object capturedO = this.capturedO;
        Object capturedN = this.capturedN;
        Object capturedL = this.capturedL;
        Object capturedM = this.capturedM;
        switch (index) {
            case 0:
                {
                    // Case 0 draws the incident postmortem section: a clickable header with title,
                    // edit and delete icons and an expand arrow, then the postmortem body when
                    // expanded. It reads view model, edit state, expanded flag and delete state
                    // from M, L, N and O.
                    IncidentViewModel viewModel = (IncidentViewModel) capturedM;
                    MutableStateHolder editState = (MutableStateHolder) capturedL;
                    MutableStateHolder expanded = (MutableStateHolder) capturedN;
                    MutableStateHolder deleteState = (MutableStateHolder) capturedO;
                    ColumnLayoutScope columnScope = (ColumnLayoutScope) scopeArg;
                    ComposeScope composer = (ComposeScope) composerArg;
                    int flags = (Integer) flagsArg;
                    columnScope.getClass();
                    if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                        UiModifier fillWidth = Sizes.fillMaxWidth;
                        // The section column fills both width and height of its parent.
                        UiModifier columnModifier = fillWidth.then(Sizes.fillMaxHeight);
                        ColumnPolicy columnPolicy = Columns.columnPolicy(topArrangement, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ComposeNodes.materializeModifier(composer, columnModifier);
                        UiNodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
                        NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = ComposeNodeOps.setLocals;
                        NodeUpdates.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = ComposeNodeOps.setKeyHash;
                        NodeUpdates.set(setKeyHash, composer, keyHashValue);
                        KeyHashInit initKeyHash = ComposeNodeOps.initKeyHash;
                        NodeUpdates.init(composer, initKeyHash);
                        NodeSetter setModifier = ComposeNodeOps.setModifier;
                        NodeUpdates.set(setModifier, composer, materialized);
                        Object headerSourceValue = composer.rememberedValue();
                        InteractionSourceHolder headerSource = (InteractionSourceHolder) (headerSourceValue == empty ? ComposeHelpers.rememberInteractionSource(composer) : headerSourceValue);
                        Object onHeaderClick = composer.rememberedValue();
                        // The header callback hh2 with the expanded state is remembered with no
                        // key, so it keeps the first expanded holder it captured.
                        if (onHeaderClick == empty) {
                            onHeaderClick = new hh2(3, expanded);
                            composer.updateRememberedValue(onHeaderClick);
                        }
                        // Clicks are applied before the 16 dp padding, so the padded area is part
                        // of the touch target.
                        UiModifier headerModifier = Paddings.padding(ComposeUtils.clickable(fillWidth, headerSource, null, false, null, (Function0) onHeaderClick, 28), 16.0F, 16.0F, 16.0F, 16.0F);
                        VerticalAlign centerVertically = Alignments.centerVertically;
                        RowPolicy headerPolicy = Rows.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54);
                        int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap headerLocals = composer.currentLocals();
                        UiModifier headerMaterialized = ComposeNodes.materializeModifier(composer, headerModifier);
                        composer.startReusableNode();
                        StateHolder expandedState = expanded;
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, headerPolicy);
                        NodeUpdates.set(setLocals, composer, headerLocals);
                        ComposeHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, initKeyHash);
                        NodeUpdates.set(setModifier, composer, headerMaterialized);
                        // The title takes weight 3.5 so it gets most of the header width and
                        // pushes the icon row to the end.
                        WeightModifier titleWeight = new WeightModifier(3.5F, true);
                        String title = StringResources.get(R.string.postmortem, composer);
                        TextWeight bold = TextWeight.bold;
                        long titleSize = TextUnits.sp(16);
                        LocalKey colorsLocal = AppColorLocals.current;
                        Texts.text(title, titleWeight, ((AppColors) composer.consume(colorsLocal)).onSurface, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                                0, 262056);
                        Object actionSourceValue = composer.rememberedValue();
                        InteractionSourceHolder actionSource = (InteractionSourceHolder) (actionSourceValue == empty ? ComposeHelpers.rememberInteractionSource(composer) : actionSourceValue);
                        RowPolicy actionsPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                        int actionsKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap actionsLocals = composer.currentLocals();
                        BaseModifier base = BaseModifier.INSTANCE;
                        UiModifier actionsMaterialized = ComposeNodes.materializeModifier(composer, base);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, actionsPolicy);
                        NodeUpdates.set(setLocals, composer, actionsLocals);
                        ComposeHelpers.applyKeyHash(actionsKeyHash, composer, setKeyHash, composer, initKeyHash);
                        NodeUpdates.set(setModifier, composer, actionsMaterialized);
                        // The edit and delete icons appear only for sessions that are not
                        // restricted; restricted sessions see just the title and arrow.
                        if (!AppUtils.session.isRestricted()) {
                            composer.startGroup(-1083624041);
                            boolean editChanged = composer.changedInstance(viewModel) | composer.changed(editState);
                            Object onEdit = composer.rememberedValue();
                            if (editChanged || onEdit == empty) {
                                onEdit = new iw2(viewModel, editState, 0);
                                composer.updateRememberedValue(onEdit);
                            }
                            UiModifier editModifier = ComposeUtils.clickable(base, actionSource, null, false, null, (Function0) onEdit, 28);
                            IncidentState details = viewModel.details;
                            PainterRef editIcon;
                            // Icon choice: a postmortem whose body is null shows the add icon. A
                            // postmortem with a body, or no postmortem at all, shows the edit
                            // icon. Both edit cases share one group key.
                            if (details.incident.getPostmortem() != null) {
                                Postmortem postmortem = details.incident.getPostmortem();
                                if ((postmortem != null ? postmortem.getBody() : null) == null) {
                                    composer.startGroup(-1081333451);
                                    editIcon = Painters.painter(R.drawable.ic_add_round, composer);
                                    composer.endGroup(false);
                                } else {
                                    composer.startGroup(-1081176870);
                                    editIcon = Painters.painter(R.drawable.ic_edit, composer);
                                    composer.endGroup(false);
                                }
                            } else {
                                composer.startGroup(-1081176870);
                                editIcon = Painters.painter(R.drawable.ic_edit, composer);
                                composer.endGroup(false);
                            }
                            long editTint = ((AppColors) composer.consume(colorsLocal)).accent;
                            TintFilter editFilter = new TintFilter(5, editTint);
                            Widgets.image(editIcon, StringResources.get(R.string.postmortem, composer), editModifier, null, null, 0.0F, editFilter, composer, 8, 56);
                            Spacers.spacer(composer, Sizes.width(base, 15.0F));
                            // The delete icon appears only when a postmortem exists and has a
                            // publish time. Its callback iw2 with mode 1 is keyed on the view
                            // model and delete state.
                            if (details.incident.getPostmortem() != null) {
                                Postmortem postmortem = details.incident.getPostmortem();
                                if ((postmortem != null ? postmortem.getPublishedAt() : null) != null) {
                                    composer.startGroup(-1080394585);
                                    boolean deleteChanged = composer.changedInstance(viewModel) | composer.changed(deleteState);
                                    Object onDelete = composer.rememberedValue();
                                    if (deleteChanged || onDelete == empty) {
                                        onDelete = new iw2(viewModel, deleteState, 1);
                                        composer.updateRememberedValue(onDelete);
                                    }
                                    UiModifier deleteModifier = ComposeUtils.clickable(base, actionSource, null, false, null, (Function0) onDelete, 28);
                                    PainterRef deleteIcon = Painters.painter(R.drawable.ic_delete, composer);
                                    long deleteTint = ((AppColors) composer.consume(colorsLocal)).accent;
                                    TintFilter deleteFilter = new TintFilter(5, deleteTint);
                                    Widgets.image(deleteIcon, StringResources.get(R.string.postmortem, composer), deleteModifier, null, null, 0.0F, deleteFilter, composer, 8, 56);
                                    Spacers.spacer(composer, Sizes.width(base, 15.0F));
                                    composer.endGroup(false);
                                } else {
                                    composer.startGroup(-1078297683);
                                    composer.endGroup(false);
                                }
                            } else {
                                composer.startGroup(-1078297683);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1078252051);
                            composer.endGroup(false);
                        }
                        PainterRef arrowIcon;
                        // The arrow points up while expanded and down while collapsed, each
                        // painter read in its own group.
                        if ((Boolean) expandedState.getValue()) {
                            composer.startGroup(-1078105948);
                            arrowIcon = Painters.painter(R.drawable.ic_up_arrow_rounded, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1077837054);
                            arrowIcon = Painters.painter(R.drawable.ic_down_arrow_rounded, composer);
                            composer.endGroup(false);
                        }
                        long arrowTint = ((AppColors) composer.consume(colorsLocal)).accent;
                        TintFilter arrowFilter = new TintFilter(5, arrowTint);
                        Widgets.image(arrowIcon, StringResources.get(R.string.postmortem, composer), null, null, null, 0.0F, arrowFilter, composer, 8, 60);
                        // Closes the icon row node, then the header row node.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        // When expanded, a thin divider and the incidentPostmortem body follow the
                        // header. The body receives the view model, edit state and current
                        // postmortem.
                        if ((Boolean) expandedState.getValue()) {
                            composer.startGroup(-966055719);
                            Dividers.horizontal(null, 0.4F, !AppUtils.isDarkTheme() ? Colors.dividerLight : Colors.alpha(0.2F, ExtraColors.dividerDark), composer, 48, 1);
                            ComposeNodes.incidentPostmortem(viewModel, editState, viewModel.details.incident.getPostmortem(), composer, 8 | Postmortem.$stable << 6);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-965536779);
                            composer.endGroup(false);
                        }
                        // Closes the section's column node.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Case 1 draws two full-width dialog buttons with 16 dp horizontal padding.
                    // The first callback j50 is keyed on the selection and view model; the second,
                    // mg, on the view model, context and selection. Both receive the dialog state.
                    MutableStateHolder selection = (MutableStateHolder) capturedL;
                    IncidentViewModel viewModel = (IncidentViewModel) capturedM;
                    Context context = (Context) capturedO;
                    MutableStateHolder dialogState = (MutableStateHolder) capturedN;
                    ColumnLayoutScope columnScope = (ColumnLayoutScope) scopeArg;
                    ComposeScope composer = (ComposeScope) composerArg;
                    int flags = (Integer) flagsArg;
                    columnScope.getClass();
                    if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                        UiModifier buttonModifier = Paddings.paddingSymmetricMasked(Sizes.fillMaxWidth, 16.0F, 0.0F, 2);
                        ComposableContent firstContent = ComposeNodes.firstOptionContent;
                        boolean firstChanged = composer.changed(selection) | composer.changedInstance(viewModel);
                        Object onFirst = composer.rememberedValue();
                        if (firstChanged || onFirst == empty) {
                            onFirst = new j50(selection, viewModel, dialogState, 8);
                            composer.updateRememberedValue(onFirst);
                        }
                        DialogButtons.button(firstContent, (Function0) onFirst, buttonModifier, false, null, null, composer, 390, 504);
                        ComposableContent secondContent = ComposeNodes.secondOptionContent;
                        boolean secondChanged = composer.changedInstance(viewModel) | composer.changedInstance(context) | composer.changed(selection);
                        Object onSecond = composer.rememberedValue();
                        if (secondChanged || onSecond == empty) {
                            mg secondAction = new mg(viewModel, context, selection, dialogState, 2);
                            composer.updateRememberedValue(secondAction);
                            onSecond = secondAction;
                        }
                        DialogButtons.button(secondContent, (Function0) onSecond, buttonModifier, false, null, null, composer, 390, 504);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Case 2 hosts a lazy subcompose layout. It takes a prefetch state, modifier,
                    // item provider and items state from the slots and the saveable holder from
                    // the scope argument, and uses no change flags.
                    PrefetchStateHolder prefetchState = (PrefetchStateHolder) capturedM;
                    UiModifier modifier = (UiModifier) capturedN;
                    ItemProviderHolder itemProvider = (ItemProviderHolder) capturedO;
                    MutableStateHolder itemsState = (MutableStateHolder) capturedL;
                    SaveableHolder saveableHolder = (SaveableHolder) scopeArg;
                    ComposeScope composer = (ComposeScope) composerArg;
                    ((Integer) flagsArg).getClass();
                    // The item factory and the subcompose state are each created once and then
                    // reused. The subcompose state's reuse policy is built around the same
                    // factory, so both must be remembered together.
                    Object factoryValue = composer.rememberedValue();
                    if (factoryValue == empty) {
                        factoryValue = new LazyItemFactory(saveableHolder, new hh2(23, itemsState));
                        composer.updateRememberedValue(factoryValue);
                    }
                    LazyItemFactory itemFactory = (LazyItemFactory) factoryValue;
                    Object subcomposeValue = composer.rememberedValue();
                    if (subcomposeValue == empty) {
                        subcomposeValue = new SubcomposeStateHolder(new ReusePolicy(itemFactory));
                        composer.updateRememberedValue(subcomposeValue);
                    }
                    SubcomposeStateHolder subcomposeState = (SubcomposeStateHolder) subcomposeValue;
                    // Prefetch wiring runs only when a prefetch state is supplied; without one,
                    // only an empty group is recorded and no scheduler or effect is created.
                    if (prefetchState != null) {
                        composer.startGroup(1743490539);
                        composer.startGroup(887527095);
                        String fingerprint = Build.FINGERPRINT;
                        PrefetchScheduler scheduler;
                        // When the build fingerprint equals "robolectric", as under that test
                        // runner, a remembered no-op scheduler is used, so tests never schedule
                        // work on a real view.
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            composer.startGroup(1345548711);
                            Object schedulerValue = composer.rememberedValue();
                            if (schedulerValue == empty) {
                                schedulerValue = new NoOpPrefetchScheduler();
                                composer.updateRememberedValue(schedulerValue);
                            }
                            scheduler = (NoOpPrefetchScheduler) schedulerValue;
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1345729441);
                            View view = (View) composer.consume(AndroidLocals.view);
                            boolean viewChanged = composer.changed(view);
                            Object schedulerValue = composer.rememberedValue();
                            if (viewChanged || schedulerValue == empty) {
                                // Otherwise the scheduler is cached as a tag on the host view, so
                                // every lazy layout in the same view shares one
                                // ViewPrefetchScheduler. It is looked up again only when the view
                                // instance changes.
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                PrefetchScheduler taggedScheduler;
                                if (tag instanceof PrefetchScheduler) {
                                    taggedScheduler = (PrefetchScheduler) tag;
                                } else {
                                    taggedScheduler = null;
                                }
                                if (taggedScheduler == null) {
                                    schedulerValue = new ViewPrefetchScheduler(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, schedulerValue);
                                } else {
                                    schedulerValue = taggedScheduler;
                                }
                                composer.updateRememberedValue(schedulerValue);
                            }
                            scheduler = (PrefetchScheduler) schedulerValue;
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                        // The disposable effect is keyed on all four objects, so replacing any of
                        // them disposes the old pk effect and starts a new one.
                        Object[] effectKeys = {prefetchState, itemFactory, subcomposeState, scheduler};
                        boolean keysChanged = composer.changed(prefetchState) | composer.changedInstance(itemFactory) | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
                        Object effect = composer.rememberedValue();
                        if (keysChanged || effect == empty) {
                            pk prefetchEffect = new pk(prefetchState, itemFactory, subcomposeState, scheduler, 3);
                            composer.updateRememberedValue(prefetchEffect);
                            effect = prefetchEffect;
                        }
                        Effects.disposableEffect(effectKeys, (Function1) effect, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1744076749);
                        composer.endGroup(false);
                    }
                    int layoutDefault = LazyLayoutConstants.DEFAULT;
                    // The prefetch modifier is appended to the captured modifier only when a
                    // prefetch state exists; otherwise the modifier passes through unchanged.
                    if (prefetchState != null) {
                        UiModifier prefetchModifier = modifier.then(new PrefetchModifier(prefetchState));
                        if (prefetchModifier != null) {
                            modifier = prefetchModifier;
                        }
                    }
                    // The measure policy gd is rebuilt when the item factory or the item provider
                    // changes, and is then handed to the subcompose layout with the state and
                    // modifier.
                    boolean measureChanged = composer.changed(itemFactory) | composer.changed(itemProvider);
                    Object measurePolicy = composer.rememberedValue();
                    if (measureChanged || measurePolicy == empty) {
                        measurePolicy = new gd(24, itemFactory, itemProvider);
                        composer.updateRememberedValue(measurePolicy);
                    }
                    Subcompose.layout(subcomposeState, modifier, (Function2) measurePolicy, composer, 8);
                    return unit;
                }
            case 3:
                return renderMaintenanceDetails(scopeArg, composerArg, flagsArg);
            case 4:
                {
                    // Case 4 is the maintenance counterpart of case 0: the same header, icons and
                    // expand behaviour, driven by the list view model, with vy2 callbacks, its own
                    // group keys and maintenancePostmortem as the body.
                    IncidentListViewModel viewModel = (IncidentListViewModel) capturedM;
                    MutableStateHolder editState = (MutableStateHolder) capturedL;
                    MutableStateHolder expanded = (MutableStateHolder) capturedN;
                    MutableStateHolder deleteState = (MutableStateHolder) capturedO;
                    ColumnLayoutScope columnScope = (ColumnLayoutScope) scopeArg;
                    ComposeScope composer = (ComposeScope) composerArg;
                    int flags = (Integer) flagsArg;
                    columnScope.getClass();
                    if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                        FillModifier fillWidth = Sizes.fillMaxWidth;
                        ColumnPolicy columnPolicy = Columns.columnPolicy(topArrangement, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ComposeNodes.materializeModifier(composer, fillWidth);
                        UiNodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
                        NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = ComposeNodeOps.setLocals;
                        NodeUpdates.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = ComposeNodeOps.setKeyHash;
                        NodeUpdates.set(setKeyHash, composer, keyHashValue);
                        KeyHashInit initKeyHash = ComposeNodeOps.initKeyHash;
                        NodeUpdates.init(composer, initKeyHash);
                        NodeSetter setModifier = ComposeNodeOps.setModifier;
                        NodeUpdates.set(setModifier, composer, materialized);
                        Object headerSourceValue = composer.rememberedValue();
                        InteractionSourceHolder headerSource = (InteractionSourceHolder) (headerSourceValue == empty ? ComposeHelpers.rememberInteractionSource(composer) : headerSourceValue);
                        Object onHeaderClick = composer.rememberedValue();
                        if (onHeaderClick == empty) {
                            // Like case 0, the header toggle l34 is remembered once without keys.
                            onHeaderClick = new l34(1, expanded);
                            composer.updateRememberedValue(onHeaderClick);
                        }
                        UiModifier headerModifier = Paddings.padding(ComposeUtils.clickable(fillWidth, headerSource, null, false, null, (Function0) onHeaderClick, 28), 16.0F, 16.0F, 16.0F, 16.0F);
                        VerticalAlign centerVertically = Alignments.centerVertically;
                        RowPolicy headerPolicy = Rows.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54);
                        int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap headerLocals = composer.currentLocals();
                        UiModifier headerMaterialized = ComposeNodes.materializeModifier(composer, headerModifier);
                        composer.startReusableNode();
                        StateHolder expandedState = expanded;
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, headerPolicy);
                        NodeUpdates.set(setLocals, composer, headerLocals);
                        ComposeHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, initKeyHash);
                        NodeUpdates.set(setModifier, composer, headerMaterialized);
                        WeightModifier titleWeight = new WeightModifier(3.5F, true);
                        String title = StringResources.get(R.string.postmortem, composer);
                        TextWeight bold = TextWeight.bold;
                        long titleSize = TextUnits.sp(16);
                        LocalKey colorsLocal = AppColorLocals.current;
                        Texts.text(title, titleWeight, ((AppColors) composer.consume(colorsLocal)).onSurface, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                                0, 262056);
                        Object actionSourceValue = composer.rememberedValue();
                        InteractionSourceHolder actionSource = (InteractionSourceHolder) (actionSourceValue == empty ? ComposeHelpers.rememberInteractionSource(composer) : actionSourceValue);
                        RowPolicy actionsPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                        int actionsKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap actionsLocals = composer.currentLocals();
                        BaseModifier base = BaseModifier.INSTANCE;
                        UiModifier actionsMaterialized = ComposeNodes.materializeModifier(composer, base);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, actionsPolicy);
                        NodeUpdates.set(setLocals, composer, actionsLocals);
                        ComposeHelpers.applyKeyHash(actionsKeyHash, composer, setKeyHash, composer, initKeyHash);
                        NodeUpdates.set(setModifier, composer, actionsMaterialized);
                        // Same rule as the incident section: edit and delete controls need a
                        // session that is not restricted.
                        if (!AppUtils.session.isRestricted()) {
                            composer.startGroup(1561851549);
                            boolean editChanged = composer.changedInstance(viewModel) | composer.changed(editState);
                            Object onEdit = composer.rememberedValue();
                            if (editChanged || onEdit == empty) {
                                onEdit = new vy2(viewModel, editState, 3);
                                composer.updateRememberedValue(onEdit);
                            }
                            UiModifier editModifier = ComposeUtils.clickable(base, actionSource, null, false, null, (Function0) onEdit, 28);
                            IncidentDetails details = viewModel.details;
                            PainterRef editIcon;
                            if (details.incident.getPostmortem() != null) {
                                Postmortem postmortem = details.incident.getPostmortem();
                                if ((postmortem != null ? postmortem.getBody() : null) == null) {
                                    composer.startGroup(1564147812);
                                    editIcon = Painters.painter(R.drawable.ic_add_round, composer);
                                    composer.endGroup(false);
                                } else {
                                    composer.startGroup(1564304393);
                                    editIcon = Painters.painter(R.drawable.ic_edit, composer);
                                    composer.endGroup(false);
                                }
                            } else {
                                composer.startGroup(1564304393);
                                editIcon = Painters.painter(R.drawable.ic_edit, composer);
                                composer.endGroup(false);
                            }
                            long editTint = ((AppColors) composer.consume(colorsLocal)).accent;
                            TintFilter editFilter = new TintFilter(5, editTint);
                            Widgets.image(editIcon, StringResources.get(R.string.postmortem, composer), editModifier, null, null, 0.0F, editFilter, composer, 8, 56);
                            Spacers.spacer(composer, Sizes.width(base, 15.0F));
                            // Delete again requires a postmortem with a publish time; its callback
                            // vy2 with mode 4 is keyed on the view model and delete state.
                            if (details.incident.getPostmortem() != null) {
                                Postmortem postmortem = details.incident.getPostmortem();
                                if ((postmortem != null ? postmortem.getPublishedAt() : null) != null) {
                                    composer.startGroup(1565086771);
                                    boolean deleteChanged = composer.changedInstance(viewModel) | composer.changed(deleteState);
                                    Object onDelete = composer.rememberedValue();
                                    if (deleteChanged || onDelete == empty) {
                                        onDelete = new vy2(viewModel, deleteState, 4);
                                        composer.updateRememberedValue(onDelete);
                                    }
                                    UiModifier deleteModifier = ComposeUtils.clickable(base, actionSource, null, false, null, (Function0) onDelete, 28);
                                    PainterRef deleteIcon = Painters.painter(R.drawable.ic_delete, composer);
                                    long deleteTint = ((AppColors) composer.consume(colorsLocal)).accent;
                                    TintFilter deleteFilter = new TintFilter(5, deleteTint);
                                    Widgets.image(deleteIcon, StringResources.get(R.string.postmortem, composer), deleteModifier, null, null, 0.0F, deleteFilter, composer, 8, 56);
                                    Spacers.spacer(composer, Sizes.width(base, 15.0F));
                                    composer.endGroup(false);
                                } else {
                                    composer.startGroup(1567186556);
                                    composer.endGroup(false);
                                }
                            } else {
                                composer.startGroup(1567186556);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1567232188);
                            composer.endGroup(false);
                        }
                        PainterRef arrowIcon;
                        if ((Boolean) expandedState.getValue()) {
                            composer.startGroup(1567378322);
                            arrowIcon = Painters.painter(R.drawable.ic_up_arrow_rounded, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1567648239);
                            arrowIcon = Painters.painter(R.drawable.ic_down_arrow_rounded, composer);
                            composer.endGroup(false);
                        }
                        long arrowTint = ((AppColors) composer.consume(colorsLocal)).accent;
                        TintFilter arrowFilter = new TintFilter(5, arrowTint);
                        Widgets.image(arrowIcon, StringResources.get(R.string.postmortem, composer), null, null, null, 0.0F, arrowFilter, composer, 8, 60);
                        composer.endGroup(true);
                        composer.endGroup(true);
                        // Expanded sections append a divider and maintenancePostmortem with the
                        // view model, edit state and current postmortem.
                        if ((Boolean) expandedState.getValue()) {
                            composer.startGroup(-512342824);
                            Dividers.horizontal(null, 0.4F, !AppUtils.isDarkTheme() ? Colors.dividerLight : Colors.alpha(0.2F, ExtraColors.dividerDark), composer, 48, 1);
                            ExtraComposables.maintenancePostmortem(viewModel, editState, viewModel.details.incident.getPostmortem(), composer, 8 | Postmortem.$stable << 6);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-511823884);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Case 5 is the maintenance update form. It reads the load state from
                    // capturedM, the private-note flag from capturedL, the list view model from
                    // capturedN and the scope holder from capturedO, and it fills the maintenance
                    // update form instead of the incident one.
                    StateHolder loadState = (StateHolder) capturedM;
                    MutableStateHolder showPrivateNote = (MutableStateHolder) capturedL;
                    IncidentListViewModel viewModel = (IncidentListViewModel) capturedN;
                    ScopeHolder scopeHolder = (ScopeHolder) capturedO;
                    ContentPadding padding = (ContentPadding) scopeArg;
                    ComposeScope composer = (ComposeScope) composerArg;
                    int flags = (Integer) flagsArg;
                    padding.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldRender(flags & 1, (flags & 0x13) != 18)) {
                        float top = padding.top();
                        float bottom = padding.bottom();
                        BaseModifier base = BaseModifier.INSTANCE;
                        UiModifier paddedModifier = Paddings.paddingMasked(base, 0.0F, top, 0.0F, bottom, 5);
                        LocalKey colorsLocal;
                        long backgroundColor;
                        // The outer column's background colour comes from a theme branch whose
                        // group opens and closes inside each side, before the background modifier
                        // is built.
                        if (AppUtils.isDarkTheme()) {
                            composer.startGroup(-155826228);
                            colorsLocal = AppColorLocals.current;
                            backgroundColor = ((AppColors) composer.consume(colorsLocal)).surface;
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-155739831);
                            colorsLocal = AppColorLocals.current;
                            backgroundColor = ((AppColors) composer.consume(colorsLocal)).surfaceDark;
                            composer.endGroup(false);
                        }
                        // The background is a plain rectangle behind the padded column, applied
                        // before the column node is created.
                        UiModifier backgroundModifier = CommonUtils.background(paddedModifier, backgroundColor, BasicShapes.rectangle);
                        HorizontalAlign alignStart = Alignments.start;
                        ColumnPolicy columnPolicy = Columns.columnPolicy(topArrangement, alignStart, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ComposeNodes.materializeModifier(composer, backgroundModifier);
                        UiNodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
                        NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = ComposeNodeOps.setLocals;
                        NodeUpdates.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = ComposeNodeOps.setKeyHash;
                        NodeUpdates.set(setKeyHash, composer, keyHashValue);
                        KeyHashInit initKeyHash = ComposeNodeOps.initKeyHash;
                        NodeUpdates.init(composer, initKeyHash);
                        NodeSetter setModifier = ComposeNodeOps.setModifier;
                        NodeUpdates.set(setModifier, composer, materialized);
                        // An inner column fills the size and scrolls vertically, so the header,
                        // card and checkboxes scroll together inside the coloured background.
                        UiModifier scrollModifier = Scrolls.verticalScroll(Sizes.fillMaxSize, Scrolls.rememberScrollState(composer), true);
                        ColumnPolicy scrollPolicy = Columns.columnPolicy(topArrangement, alignStart, composer, 0);
                        int scrollKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap scrollLocals = composer.currentLocals();
                        UiModifier scrollMaterialized = ComposeNodes.materializeModifier(composer, scrollModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, scrollPolicy);
                        NodeUpdates.set(setLocals, composer, scrollLocals);
                        ComposeHelpers.applyKeyHash(scrollKeyHash, composer, setKeyHash, composer, initKeyHash);
                        NodeUpdates.set(setModifier, composer, scrollMaterialized);
                        FillModifier fillWidth = Sizes.fillMaxWidth;
                        CornerShape flatShape = CornerShapes.rounded(0.0F);
                        long headerColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.startGroup(1136522427);
                            headerColor = ((AppColors) composer.consume(colorsLocal)).surfaceDark;
                        } else {
                            composer.startGroup(1136523768);
                            headerColor = ((AppColors) composer.consume(colorsLocal)).surface;
                        }
                        composer.endGroup(false);
                        Effects.surface(fillWidth, flatShape, Widgets.surfaceColor(headerColor, composer), null, null, ComposeUtils.rememberLambda(-800415325, new vm4(viewModel, 1), composer), composer, 196614, 24);
                        CornerShape roundShape = CornerShapes.rounded(28.0F);
                        OutlineStroke border = Widgets.outlineBorder(62);
                        UiModifier cardModifier = Paddings.padding(base, 16.0F, 16.0F, 16.0F, 4.0F);
                        long cardColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.startGroup(1136629083);
                            cardColor = ((AppColors) composer.consume(colorsLocal)).surfaceDark;
                        } else {
                            composer.startGroup(1136630424);
                            cardColor = ((AppColors) composer.consume(colorsLocal)).surface;
                        }
                        composer.endGroup(false);
                        MutableStateHolder privateNoteState;
                        // The card content w00 with mode 14 receives the private-note flag, which
                        // is also stored in privateNoteState for the checkbox test just below.
                        Effects.surface(cardModifier, roundShape, Widgets.surfaceColor(cardColor, composer), border, null, ComposeUtils.rememberLambda(-636273190, new w00(viewModel, scopeHolder, privateNoteState = showPrivateNote, 14), composer),
                                composer, 196608, 16);
                        // As in the incident form, notifyEnabled is remembered without keys,
                        // starts true and controls whether the email and SMS checkboxes are
                        // enabled.
                        Object notifyHolder = composer.rememberedValue();
                        if (notifyHolder == empty) {
                            notifyHolder = States.mutableStateOf(Boolean.TRUE);
                            composer.updateRememberedValue(notifyHolder);
                        }
                        MutableStateHolder notifyEnabled = (MutableStateHolder) notifyHolder;
                        if ((Boolean) privateNoteState.getValue()) {
                            composer.startGroup(880783130);
                            boolean dark = AppUtils.isDarkTheme();
                            UiModifier optionModifier = Paddings.paddingSymmetric(base, 18.0F, 10.0F);
                            String label = StringResources.get(R.string.post_as_private_note, composer);
                            NewMaintenanceUpdateForm form = viewModel.maintenanceUpdateForm;
                            FormField toSendAsPrivateNote = form.getToSendAsPrivateNote();
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            Object onChange = composer.rememberedValue();
                            if (viewModelChanged || onChange == empty) {
                                onChange = new xm4(viewModel, notifyEnabled, 1);
                                composer.updateRememberedValue(onChange);
                            }
                            Function1 onChecked = (Function1) onChange;
                            new CheckboxOption(dark, label, form, optionModifier, toSendAsPrivateNote, false, false, onChecked, 352).render(8, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(882035313);
                            composer.endGroup(false);
                        }
                        boolean darkEmail = AppUtils.isDarkTheme();
                        UiModifier emailModifier = Paddings.paddingSymmetric(base, 18.0F, 10.0F);
                        String emailLabel = StringResources.get(R.string.notify_email_subscribers, composer);
                        NewMaintenanceUpdateForm emailForm = viewModel.maintenanceUpdateForm;
                        FormField notifyEmailSubscribers = emailForm.getNotifyEmailSubscribers();
                        boolean emailEnabled = (Boolean) notifyEnabled.getValue();
                        boolean emailViewModelChanged = composer.changedInstance(viewModel);
                        Object emailChange = composer.rememberedValue();
                        if (emailViewModelChanged || emailChange == empty) {
                            emailChange = new xm4(notifyEnabled, viewModel, 2);
                            composer.updateRememberedValue(emailChange);
                        }
                        Function1 onEmailChecked = (Function1) emailChange;
                        new CheckboxOption(darkEmail, emailLabel, emailForm, emailModifier, notifyEmailSubscribers, false, emailEnabled, onEmailChecked, 288).render(8, composer);
                        boolean darkSms = AppUtils.isDarkTheme();
                        UiModifier smsBaseModifier = Paddings.paddingSymmetric(base, 18.0F, 10.0F);
                        WeakHashMap insetsCache = InsetsHolder.cache;
                        // The SMS checkbox adds the navigation bar's bottom inset so it sits above
                        // the navigation bar.
                        UiModifier smsModifier = Paddings.paddingMasked(smsBaseModifier, 0.0F, 0.0F, 0.0F, ComposeUtils.insetsPadding(WindowInsetsProvider.current(composer).navigationBars, composer).bottom(), 7);
                        String smsLabel = StringResources.get(R.string.notify_sms_subscribers, composer);
                        NewMaintenanceUpdateForm smsForm = viewModel.maintenanceUpdateForm;
                        FormField notifySMSSubscribers = smsForm.getNotifySMSSubscribers();
                        boolean smsEnabled = (Boolean) notifyEnabled.getValue();
                        boolean smsViewModelChanged = composer.changedInstance(viewModel);
                        Object smsChange = composer.rememberedValue();
                        if (smsViewModelChanged || smsChange == empty) {
                            smsChange = new xm4(notifyEnabled, viewModel, 3);
                            composer.updateRememberedValue(smsChange);
                        }
                        Function1 onSmsChecked = (Function1) smsChange;
                        new CheckboxOption(darkSms, smsLabel, smsForm, smsModifier, notifySMSSubscribers, false, smsEnabled, onSmsChecked, 288).render(8, composer);
                        // The first endGroup(true) closes the scrolling column and the second the
                        // background column, before the loading indicator is drawn on top.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        if (loadState.getValue() instanceof LoadingResult) {
                            ComposeHelpers.loadingIndicatorGroup(-143329539, 0, composer, composer, false);
                        } else {
                            composer.startGroup(-143268035);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                return renderIncidentUpdateForm(scopeArg, composerArg, flagsArg);
            case 7:
                return renderNotifyOptions(scopeArg, composerArg, flagsArg);
            case 8:
                return renderOnboardingScreen(scopeArg, composerArg, flagsArg);
            case 9:
                return renderRcaSheet(scopeArg, composerArg, flagsArg);
            case 10:
                return renderLogoutRow(scopeArg, composerArg, flagsArg);
            case 11:
                {
                    // Case 11 decorates a labelled field. It reads a label function, field state,
                    // content and click callback from the slots and a label scope from the scope
                    // argument.
                    Function2 labelProvider = (Function2) capturedM;
                    FieldState fieldState = (FieldState) capturedL;
                    Function3 content = (Function3) capturedN;
                    Function0 onClick = (Function0) capturedO;
                    LabelScope labelScope = (LabelScope) scopeArg;
                    ComposeScope composer = (ComposeScope) composerArg;
                    int flags = (Integer) flagsArg;
                    // Same change-bit handling as the padding branches, but for the label scope.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(labelScope) ? 4 : 2;
                    }
                    if (composer.shouldRender(flags & 1, (flags & 0x13) != 18)) {
                        // The label function is called with the composer and 0; a blank result,
                        // for example "" or "  ", triggers Checks.illegalArgument with the message
                        // shown.
                        String label = (String) labelProvider.invoke(composer, 0);
                        if (Strings.isBlank(label)) {
                            Checks.illegalArgument("Label must not be blank");
                        }
                        fieldState.getClass();
                        // Shifts the flags left by 9 and keeps bits 0x1c00. For example, flags 4
                        // becomes 2048, which passes the mask unchanged.
                        CommonUtils.labels.decorate(label, Boolean.TRUE, labelScope, content, onClick, composer, flags << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                return renderMaintenanceTopBar(scopeArg, composerArg, flagsArg);
            case 13:
                return renderIncidentTopBar(scopeArg, composerArg, flagsArg);
            case 14:
                {
                    // Case 14 is the incident counterpart of renderMaintenanceActions. It passes
                    // the incident view model, sheet state, activity and navigator to
                    // IncidentSheets.actionSheet, with a qj dismiss callback keyed on the sheet
                    // state.
                    IncidentViewModel viewModel = (IncidentViewModel) capturedM;
                    MutableStateHolder sheetState = (MutableStateHolder) capturedL;
                    Activity activity = (Activity) capturedN;
                    ScreenNavigator navigator = (ScreenNavigator) capturedO;
                    ColumnLayoutScope columnScope = (ColumnLayoutScope) scopeArg;
                    ComposeScope composer = (ComposeScope) composerArg;
                    int flags = (Integer) flagsArg;
                    columnScope.getClass();
                    if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                        boolean sheetChanged = composer.changed(sheetState);
                        Object onDismiss = composer.rememberedValue();
                        if (sheetChanged || onDismiss == empty) {
                            onDismiss = new qj(28, sheetState);
                            composer.updateRememberedValue(onDismiss);
                        }
                        IncidentSheets.actionSheet(viewModel, sheetState, activity, navigator, (Function0) onDismiss, composer, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                return renderMaintenanceActions(scopeArg, composerArg, flagsArg);
            case 16:
                return renderPostmortemButtons(scopeArg, composerArg, flagsArg);
            default:
                {
                    // The default branch builds a cursor modifier for a text field from the brush,
                    // focus holder, text value and layout state. It receives a modifier as its
                    // first argument and returns a modifier rather than Unit.
                    BrushValue cursorBrush = (BrushValue) capturedM;
                    FocusHolder focusHolder = (FocusHolder) capturedL;
                    TextFieldValueHolder textValue = (TextFieldValueHolder) capturedN;
                    TextLayoutState layoutState = (TextLayoutState) capturedO;
                    UiModifier modifier = (UiModifier) scopeArg;
                    ComposeScope composer = (ComposeScope) composerArg;
                    ((Integer) flagsArg).getClass();
                    composer.startGroup(-84507373);
                    // The blink helper is rebuilt when the cursor-animation setting from the
                    // composition changes; otherwise the same CursorBlink is kept.
                    boolean animationEnabled = (Boolean) composer.consume(CompositionLocalsRegistry.cursorAnimationEnabled);
                    boolean animationChanged = composer.changedBoolean(animationEnabled);
                    Object blinkValue = composer.rememberedValue();
                    if (animationChanged || blinkValue == empty) {
                        blinkValue = new CursorBlink(animationEnabled);
                        composer.updateRememberedValue(blinkValue);
                    }
                    CursorBlink cursorBlink = (CursorBlink) blinkValue;
                    // 16L marks an unspecified brush colour, which draws no cursor.
                    int visibleBrush = cursorBrush instanceof SolidBrush && ((SolidBrush) cursorBrush).color == 16L ? 0 : 1;
                    UiModifier result;
                    // The cursor is drawn only when the window is focused, the field is focused,
                    // the selection is collapsed to one position and the brush is visible. A range
                    // selection or an unfocused field returns the plain base modifier.
                    if (((WindowInfoImpl) (WindowInfoApi) composer.consume(CompositionLocalsRegistry.windowInfo)).isWindowFocused() && focusHolder.isFocused() && TextSelection.isCollapsed(textValue.selection) && visibleBrush != 0) {
                        composer.startGroup(-707487962);
                        AnnotatedText text = textValue.text;
                        long selection = textValue.selection;
                        TextSelection selectionKey = new TextSelection(selection);
                        boolean blinkChanged = composer.changedInstance(cursorBlink);
                        Object restartBlink = composer.rememberedValue();
                        if (blinkChanged || restartBlink == empty) {
                            restartBlink = new nn5(cursorBlink, null, 8);
                            composer.updateRememberedValue(restartBlink);
                        }
                        // The blink effect nn5 is keyed on the text and the selection, so typing
                        // or moving the caret restarts it.
                        Effects.launchedEffectWithKeys(text, selectionKey, (Function2) restartBlink, composer);
                        // The draw callback z7 is rebuilt when the blink helper, layout state,
                        // text value, focus holder or brush changes. drawWithContent then adds it
                        // to the incoming modifier.
                        boolean drawChanged = composer.changedInstance(cursorBlink) | composer.changedInstance(layoutState) | composer.changed(textValue) | composer.changedInstance(focusHolder) | composer.changed(cursorBrush);
                        Object drawCursor = composer.rememberedValue();
                        if (drawChanged || drawCursor == empty) {
                            drawCursor = new z7(cursorBlink, layoutState, textValue, focusHolder, cursorBrush, 10);
                            composer.updateRememberedValue(drawCursor);
                        }
                        result = ExtraComposables.drawWithContent(modifier, (Function1) drawCursor);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-705473241);
                        composer.endGroup(false);
                        // Outside the drawing conditions the result is BaseModifier.INSTANCE, not
                        // the incoming modifier, and the inner group is left empty.
                        result = BaseModifier.INSTANCE;
                    }
                    // Closes the outer cursor group opened at the start of this branch, whichever
                    // inner branch ran.
                    composer.endGroup(false);
                    return result;
                }
        }
    }
}
