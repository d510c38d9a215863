/*
 * Holds up to three captured values and a kind code. When invoked with two arguments, it casts the
 * captures to the types that kind expects and runs the matching body. Most bodies are composable:
 * param1 is the Composer and param2 the int change flags, and they either emit UI or call
 * skipToGroupEnd when the flags and composer allow skipping. Kinds 4, 16, 22, 23 and 27 instead
 * take plain values: an id and text, a float, two strings, a float, or a measure scope with
 * constraints. Remembered callbacks live in the composer's slots, not in this object, whose fields
 * are final.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.zoho.mestatusiq.MainActivity;
import com.zoho.mestatusiq.data.UserSettings;
import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity;

import java.util.ArrayList;
import java.util.List;

/* One class for many small lambdas; kind selects the body that runs. */
public final class ScreenLambda implements Lambda2 {
    /**
     * Selects the case in invoke: 0 through 27 each have a body, and any other value falls to the
     * default effect-host body.
     */
    public final int kind;
    /**
     * The three captures are untyped and each case casts them, so pairing a kind with captures of
     * other types fails with ClassCastException when invoked.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The leading int is not stored; the captures keep their argument order.
     */
    public ScreenLambda(int ignored, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The state is stored as second although it is passed first, because second is the slot the
     * state-reading cases cast from.
     */
    public ScreenLambda(MutableState state, Object first, Object third, int kind) {
        this.kind = kind;
        this.second = state;
        this.first = first;
        this.third = third;
    }

    /**
     * Same slot layout as the previous overload, with the state passed last.
     */
    public ScreenLambda(Object first, Object third, MutableState state, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = state;
    }

    public ScreenLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always produces kind 7, whatever kind is passed, and places the captures where case 7 casts
     * them: view model first, state second, session third.
     */
    public ScreenLambda(MutableState state, IncidentActionsViewModel viewModel, ClientSession session, int kind) {
        this.kind = 7;
        this.second = state;
        this.first = viewModel;
        this.third = session;
    }

    /**
     * Reads kind and the captures into locals once, then dispatches. Every branch returns Unit
     * except case 27, which returns the result of scope.layout.
     */
    @Override
    public final Object invoke(Object param1, Object param2) {
        int kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Sentinel returned by rememberedValue for an empty slot. Comparing against it means each
        // callback is created and stored on first composition rather than on every pass.
        NodeLambda empty = ComposerMarkers.EMPTY;
        // i starts at 0. In cases 0 and 24 it is the force flag, so their run test reduces to
        // (flags & 3) != 2. Case 27 reuses it as the counter of its last loop.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    FocusRequester focusRequester = (FocusRequester) first;
                    MutableState textState = (MutableState) second;
                    MutableState otherState = (MutableState) third;
                    Composer composer = (Composer) param1;
                    int intValue = (Integer) param2;
                    // Builds a centered, full-width text field bound to textState and attached to
                    // focusRequester. When skipping is allowed, the whole group is skipped
                    // instead.
                    if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2 ? true : i != 0)) {
                        String value = (String) textState.getValue();
                        Modifier modifier = CommonKt.focusRequester(SizeModifiers.FILL_MAX_WIDTH, focusRequester);
                        HorizontalAlignment alignment = Alignments.CENTER_HORIZONTALLY;
                        Modifier alignedModifier = modifier.then(new HorizontalAlignElement(alignment));
                        CompositionLocal colorsLocal;
                        // The selection colors pair the palette accent with the same accent at 0.4
                        // alpha.
                        SelectionColors selectionColors = new SelectionColors(((ColorPalette) composer.consume(colorsLocal = ColorLocals.LOCAL_COLORS)).accent,
                                ColorValue.withAlpha(0.4F, ((ColorPalette) composer.consume(colorsLocal)).accent));
                        long transparent = ColorValue.TRANSPARENT;
                        FieldColors colors = TextFieldStyles.colors(0L, 0L, 0L, transparent, transparent, 0L, 0L,
                                ((ColorPalette) composer.consume(colorsLocal)).accent, selectionColors, transparent, transparent, 0L, 0L, 0L, 0L,
                                0L, composer, 2147476175);
                        TextStyleSpec defaultStyle = TextStyleSpec.DEFAULT;
                        // The text style is the default style copied with the palette text color
                        // and a 15 sp size.
                        long fontSize = TextUnits.sp(15);
                        TextStyleSpec textStyle = TextStyleSpec.copy(defaultStyle, ((ColorPalette) composer.consume(colorsLocal)).text, fontSize, null,
                                null, 0L, null, 0, 0L, null, null, 16777212);
                        // The value-change callback is remembered without any input check, so it
                        // keeps the textState captured on first composition.
                        Object onValueChange = composer.rememberedValue();
                        if (onValueChange == empty) {
                            onValueChange = new StateLambda(16, textState);
                            composer.updateRememberedValue(onValueChange);
                        }
                        // The composable lambda passed after the label closes over both states and
                        // is remembered under a fixed key.
                        TextFields.textField(value, (Lambda1) onValueChange, alignedModifier, false, textStyle, StaticContent.FIELD_LABEL,
                                ComposeFunctions.rememberLambda(1083436532, new StatesLambda(textState, otherState, 4), composer), null, null,
                                null, true, 0, 0, null, colors, composer, 817889328);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) first;
                    MutableState state = (MutableState) second;
                    ComposableBlock content = (ComposableBlock) third;
                    Composer composer = (Composer) param1;
                    int intValue = (Integer) param2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // The layout-change callback writes into state and is created only once
                        // for this slot.
                        Object callback = composer.rememberedValue();
                        if (callback == empty) {
                            callback = new StateLambda(1, state);
                            composer.updateRememberedValue(callback);
                        }
                        Modifier observedModifier = CoroutineUtils.onLayoutChanged(modifier, (Lambda1) callback);
                        // The box policy, compound key hash, current locals and materialized
                        // modifier are all computed before startReusableNode. They are then
                        // written into the node once it is created or reused.
                        MeasurePolicy policy = BoxPolicies.boxPolicy(Alignments.TOP_START, true);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, observedModifier);
                        // Emits a layout node by hand: create or reuse it, then set its properties.
                        composer.startReusableNode();
                        // inserting is true when this position has no node yet, so one is built
                        // from the factory; otherwise the existing node is reused and the same
                        // setters apply to it.
                        if (composer.inserting) {
                            composer.createNode(NodeFactory.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeLambda.SET_MEASURE_POLICY, composer, policy);
                        NodeUpdater.set(NodeLambda.SET_LOCALS, composer, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(NodeLambda.SET_KEY_HASH, composer, integer);
                        NodeUpdater.init(composer, NodeLambda.INIT_NODE);
                        NodeUpdater.set(NodeLambda.SET_MODIFIER, composer, materialized);
                        // The children compose after the node's properties are set and before
                        // end(true) closes the node.
                        content.invoke(composer, Integer.valueOf(0));
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) first;
                    ContainerStyle style = (ContainerStyle) second;
                    ComposableBlock content = (ComposableBlock) third;
                    Composer composer = (Composer) param1;
                    // Forwarding case: param2 is not read, and the callee receives a fixed
                    // ChangedFlags.update value instead of the caller's flags. Cases 5 to 7, 9 to
                    // 12, 15, 17, 19 to 21, 25 and 26 follow the same pattern.
                    Containers.container(modifier, style, content, composer, ChangedFlags.update(3073));
                    return unit;
                }
            case 3:
                {
                    State colorState = (MutableState) second;
                    PaddingValues padding = (PaddingValues) first;
                    ComposableBlock content = (ComposableBlock) third;
                    Composer composer = (Composer) param1;
                    int intValue = (Integer) param2;
                    if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                        // Reads colorState's current color and provides it as the content color
                        // around the padded content, which is remembered under a fixed key.
                        LocalProviders.provide(ContentColorLocal.LOCAL_CONTENT_COLOR.provides(ColorValue.box(((ColorValue) colorState.getValue()).value)),
                                ComposeFunctions.rememberLambda(-869936862, new PaddedContent(padding, content, 0), composer), composer, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Speaks the message, or stops if the same message is already speaking.
                    TextToSpeech speech = (TextToSpeech) first;
                    State enabledState = (MutableState) second;
                    MutableState speakingState = (MutableState) third;
                    Integer integer = (Integer) param1;
                    int intValue = integer;
                    String s = (String) param2;
                    // Nothing happens while enabledState is false. Example: if speakingState holds
                    // 5, invoking with 5 stops speech and sets it to null. Invoking with 7 instead
                    // stops the current speech, stores 7, and speaks the text with queue mode 0
                    // (QUEUE_FLUSH) and an utterance id ending in 7.
                    if ((Boolean) enabledState.getValue()) {
                        Integer value = (Integer) speakingState.getValue();
                        if (value == null || value.intValue() != intValue) {
                            speech.stop();
                            speakingState.setValue(integer);
                            speech.speak(s, 0, null, "zia_msg_" + intValue);
                        } else {
                            speech.stop();
                            speakingState.setValue(null);
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    SectionState sectionState = (SectionState) first;
                    SectionHeader header = (SectionHeader) second;
                    ComposableBlock content = (ComposableBlock) third;
                    Composer composer = (Composer) param1;
                    Sections.section(sectionState, header, content, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 6:
                {
                    Modifier modifier = (Modifier) first;
                    BoxStyle style = (BoxStyle) second;
                    ComposableBlock content = (ComposableBlock) third;
                    Composer composer = (Composer) param1;
                    Layouts.styledBox(modifier, style, content, composer, ChangedFlags.update(385));
                    return unit;
                }
            case 7:
                {
                    MutableState state = (MutableState) second;
                    IncidentActionsViewModel viewModel = (IncidentActionsViewModel) first;
                    ClientSession session = (ClientSession) third;
                    Composer composer = (Composer) param1;
                    // Every instance built by the view-model constructor lands here, because that
                    // constructor forces kind 7.
                    ComposeComponents.incidentActions(state, viewModel, session, composer, ChangedFlags.update(65));
                    return unit;
                }
            case 8:
                {
                    String s = (String) first;
                    String s1 = (String) second;
                    ComposableBlock content = (ComposableBlock) third;
                    Composer composer = (Composer) param1;
                    int intValue = (Integer) param2;
                    if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                        // Dialog surface whose width is held between 300 and 600, with corners
                        // rounded by 28.
                        Modifier modifier = IncidentUiKt.padding(SizeModifiers.widthIn(modifierCompanion, 300.0F, 600.0F), 30.0F, 0.0F, 2);
                        RoundedShape shape = Shapes.rounded(28.0F);
                        long surfaceColor;
                        // Each theme branch reads its surface color inside its own replace group
                        // with a distinct key, so switching theme replaces the group rather than
                        // reusing the other branch's slots. The chosen color is then passed
                        // through animateColor.
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(-470727787);
                            surfaceColor = ((ColorPalette) composer.consume(ColorLocals.LOCAL_COLORS)).darkSurface;
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-470725807);
                            surfaceColor = ((ColorPalette) composer.consume(ColorLocals.LOCAL_COLORS)).lightSurface;
                            composer.end(false);
                        }
                        // The surface content is a ScreenContentLambda over both strings and the
                        // content, remembered under a fixed key.
                        ComposeHelpers2.StyledSurface(modifier, shape, CoroutineLauncher.animateColor(surfaceColor, composer), null, null,
                                ComposeFunctions.rememberLambda(-1880955787, new ScreenContentLambda(s, s1, content, 3), composer), composer,
                                196614, 24);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    Integer integer = (Integer) first;
                    Lambda0 action = (Lambda0) second;
                    Lambda0 action2 = (Lambda0) third;
                    Composer composer = (Composer) param1;
                    ComposeComponents.showAccessDialog(integer, action, action2, composer, ChangedFlags.update(3073));
                    return unit;
                }
            case 10:
                {
                    List list = (List) first;
                    Lambda1 onItem = (Lambda1) second;
                    Lambda0 action = (Lambda0) third;
                    Composer composer = (Composer) param1;
                    IncidentUiKt.ItemsList(list, onItem, action, composer, ChangedFlags.update(385));
                    return unit;
                }
            case 11:
                {
                    ClientSession session = (ClientSession) first;
                    AccountRoute route = (AccountRoute) second;
                    AccountViewModel viewModel = (AccountViewModel) third;
                    Composer composer = (Composer) param1;
                    AccountScreens.accountScreen(session, route, viewModel, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 12:
                {
                    MainActivity activity = (MainActivity) first;
                    ClientSession session = (ClientSession) second;
                    String s = (String) third;
                    Composer composer = (Composer) param1;
                    // Calls back into the captured activity with the session and string; param2 is
                    // not read.
                    activity.showContent(session, s, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 13:
                {
                    NavigationLayout layout = (NavigationLayout) first;
                    ClientSession session = (ClientSession) second;
                    StatusPageViewModel viewModel = (StatusPageViewModel) third;
                    Composer composer = (Composer) param1;
                    int intValue = (Integer) param2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // The frame's boolean is true only for the bottom-navigation layout. Its
                        // content closes over the session and view model.
                        CoroutineLauncher.navigationFrame(layout == NavigationLayout.BOTTOM_NAVIGATION, null, null, null, null,
                                ComposeFunctions.rememberLambda(-1084226303, new StateUpdater2(session, viewModel, 3), composer), composer, 1572864);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    StatusPageViewModel viewModel = (StatusPageViewModel) first;
                    Context context = (Context) third;
                    MutableState state = (MutableState) second;
                    Composer composer = (Composer) param1;
                    int intValue = (Integer) param2;
                    if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                        // While the view model reports busy, an empty replace group is emitted so
                        // the group structure stays the same as when the button is shown.
                        if (!(Boolean) viewModel.isBusy.getValue()) {
                            composer.startReplaceGroup(1649816855);
                            // Uses | so both changed checks run on every pass. The click action is
                            // rebuilt when the context instance or the state differs from the last
                            // composition.
                            boolean z = composer.changedInstance(context) | composer.changed(state);
                            Object onClick = composer.rememberedValue();
                            if (z || onClick == empty) {
                                onClick = new ClickAction(context, state, 2);
                                composer.updateRememberedValue(onClick);
                            }
                            IncidentUiKt.IncidentButton((Lambda0) onClick, null, Shapes.DEFAULT, ColorValue.TRANSPARENT, ColorValue.UNSPECIFIED,
                                    new Elevation(0.0F, 0.0F, 0.0F, 0.0F), composer, 12610560);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1651219915);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    ClientSession session = (ClientSession) first;
                    StatusPageViewModel viewModel = (StatusPageViewModel) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) param1;
                    CoroutineUtils.statusScreen(session, viewModel, modifier, composer, ChangedFlags.update(65));
                    return unit;
                }
            case 16:
                {
                    CoroutineScope2 scope = (CoroutineScope2) first;
                    AnimationTarget target = (AnimationTarget) second;
                    MaintenanceItem item = (MaintenanceItem) third;
                    float floatValue = (Float) param1;
                    // param1 is the animation value. Each invocation launches a separate
                    // AnimateJob in scope, and param2 is not read.
                    CoroutineLauncher.launch(scope, null, null, new AnimateJob(floatValue, target, item, null), 3);
                    return unit;
                }
            case 17:
                {
                    ComposableBlock content = (ComposableBlock) first;
                    Modifier modifier = (Modifier) second;
                    ComposableBlock otherContent = (ComposableBlock) third;
                    Composer composer = (Composer) param1;
                    PaneLayouts.paneLayout(content, modifier, otherContent, composer, ChangedFlags.update(391));
                    return unit;
                }
            case 18:
                {
                    MutableState state = (MutableState) second;
                    Lambda0 action = (Lambda0) first;
                    Lambda1 onChange = (Lambda1) third;
                    Composer composer = (Composer) param1;
                    int intValue = (Integer) param2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Same surface as case 8, with a DialogBody built from the state and both
                        // callbacks as its content.
                        Modifier modifier = IncidentUiKt.padding(SizeModifiers.widthIn(modifierCompanion, 300.0F, 600.0F), 30.0F, 0.0F, 2);
                        RoundedShape shape = Shapes.rounded(28.0F);
                        long surfaceColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(-93806344);
                            surfaceColor = ((ColorPalette) composer.consume(ColorLocals.LOCAL_COLORS)).darkSurface;
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-93804364);
                            surfaceColor = ((ColorPalette) composer.consume(ColorLocals.LOCAL_COLORS)).lightSurface;
                            composer.end(false);
                        }
                        ComposeHelpers2.StyledSurface(modifier, shape, CoroutineLauncher.animateColor(surfaceColor, composer), null, null,
                                ComposeFunctions.rememberLambda(-1797973768, new DialogBody(state, action, onChange, 1), composer), composer,
                                196614, 24);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    String s = (String) first;
                    Lambda1 onChange = (Lambda1) second;
                    Lambda0 action = (Lambda0) third;
                    Composer composer = (Composer) param1;
                    ComposeFunctions.textPrompt(s, onChange, action, composer, ChangedFlags.update(385));
                    return unit;
                }
            case 20:
                {
                    ItemListState listState = (ItemListState) first;
                    Lambda1 onSelect = (Lambda1) second;
                    Lambda1 onOther = (Lambda1) third;
                    Composer composer = (Composer) param1;
                    CommonKt.itemList(listState, onSelect, onOther, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 21:
                {
                    Lambda0 action = (Lambda0) first;
                    Lambda0 action2 = (Lambda0) second;
                    Lambda0 action3 = (Lambda0) third;
                    Composer composer = (Composer) param1;
                    CommonKt.actionRow(action, action2, action3, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 22:
                {
                    // Replaces the pending mention range with the chosen text and records it as a span.
                    RichTextValue richText = (RichTextValue) first;
                    Lambda1 onValueChange = (Lambda1) third;
                    MutableState mentionState = (MutableState) second;
                    String mentionKey = (String) param1;
                    String mentionText = (String) param2;
                    MentionRange range = (MentionRange) mentionState.getValue();
                    // Nothing is inserted when no mention range is pending or the chosen text is
                    // empty. The pending range is cleared afterwards in every case.
                    if (range != null && mentionText.length() > 0) {
                        int rangeStart = range.start;
                        String text = richText.text;
                        // Clamping keeps a stale range inside the current text, with start in
                        // 0..length and end in start..length, so substring never throws.
                        int start = UrlBuilder.coerceIn(rangeStart, 0, text.length());
                        int end = UrlBuilder.coerceIn(range.end, start, text.length());
                        String before = text.substring(0, start);
                        String after = text.substring(end);
                        // Example: text "hi @jo there", range 3 to 6, mention "John". before is
                        // "hi " and after is " there", giving "hi John", a no-break space, then "
                        // there". The new span runs from 3 to 7, excluding the added space.
                        RichTextValue updated = HtmlUtils.withText(richText,
                                new StringBuilder(before).append(mentionText).append("\u00a0").append(after).toString());
                        int mentionEnd = mentionText.length() + start;
                        onValueChange.invoke(RichTextValue.copy(updated, null, null, null,
                                CollectionUtils.plus(updated.spans, new MentionSpan(start, mentionKey, mentionEnd)), 15));
                    }
                    mentionState.setValue(null);
                    return unit;
                }
            case 23:
                {
                    FloatRef consumed = (FloatRef) first;
                    ScrollLogic logic = (ScrollLogic) second;
                    ScrollNode node = (ScrollNode) third;
                    float floatValue = (Float) param1;
                    // param1 is the total scroll asked for so far and consumed.element is how much
                    // has been delivered, so only the difference is sent. Reversal is applied to
                    // the request and again to the result. Example without reversal: param1 30 and
                    // consumed 10 send 20; if the node takes 15, consumed becomes 25.
                    long offset = logic.toOffset(logic.reverseIfNeeded(floatValue - consumed.element));
                    ScrollLogic nodeLogic = node.logic;
                    float delta = logic.reverseIfNeeded(logic.toFloat(nodeLogic.performScroll(nodeLogic.scrollSource, offset, 1)));
                    consumed.element += delta;
                    return unit;
                }
            case 24:
                {
                    MutableState state = (MutableState) second;
                    ClientSession session = (ClientSession) first;
                    MutableState otherState = (MutableState) third;
                    Composer composer = (Composer) param1;
                    int intValue = (Integer) param2;
                    if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2 ? true : i != 0)) {
                        // The click dispatcher is rebuilt when the state or the session instance
                        // changes, and the button uses a fixed label composable.
                        boolean z = composer.changed(state) | composer.changedInstance(session);
                        Object onClick = composer.rememberedValue();
                        if (z || onClick == empty) {
                            onClick = new ActionDispatcher(session, state, otherState, 25);
                            composer.updateRememberedValue(onClick);
                        }
                        CoroutineLauncher.textButton((Lambda0) onClick, null, false, null, null, ComposeFunctions.BUTTON_LABEL, composer, 1572864, 62);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    PaddingValues padding = (PaddingValues) first;
                    UserSettings settings = (UserSettings) second;
                    Lambda1 onChange = (Lambda1) third;
                    Composer composer = (Composer) param1;
                    SettingsScreens.settingsScreen(padding, settings, onChange, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 26:
                {
                    StatusIqWidgetConfigActivity activity = (StatusIqWidgetConfigActivity) first;
                    String s = (String) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) param1;
                    // Renders the widget configuration title through the captured activity.
                    activity.renderTitle(s, modifier, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 27:
                {
                    // Measures tabs of equal width, all as tall as the tallest one.
                    ComposableBlock tabs = (ComposableBlock) first;
                    Lambda2 indicator = (Lambda2) second;
                    ComposableBlock divider = (ComposableBlock) third;
                    SlotMeasureScope scope = (SlotMeasureScope) param1;
                    Constraints constraints = (Constraints) param2;
                    // Example: a max width of 362 with 4 tabs gives tabWidth 90 and leaves 2 px
                    // unused. Every tab is measured exactly 90 wide and as tall as the largest max
                    // intrinsic height at width 90.
                    int width = Constraints.getMaxWidth(constraints.value);
                    List list = scope.subcompose(tabs, TabSlots.Tabs);
                    int size = list.size();
                    IntRef tabWidth = new IntRef();
                    // With no tabs, tabWidth stays 0, the height stays 0, both lists are empty,
                    // and the layout is width by 0.
                    if (size > 0) {
                        tabWidth.element = width / size;
                    }
                    Number number = 0;
                    int size1 = list.size();
                    for (int i1 = 0; i1 < size1; i1++) {
                        Measurable measurable = (Measurable) list.get(i1);
                        int intValue = number.intValue();
                        // Keeps the larger of this tab's max intrinsic height at tabWidth and the
                        // running maximum, which starts at 0.
                        number = Math.max(measurable.maxIntrinsicHeight(tabWidth.element), intValue);
                    }
                    int intValue = number.intValue();
                    ArrayList list1 = new ArrayList<>(list.size());
                    int size2 = list.size();
                    for (int i1 = 0; i1 < size2; i1++) {
                        Measurable measurable = (Measurable) list.get(i1);
                        int element = tabWidth.element;
                        if (element < 0 || intValue < 0) {
                            ErrorHelper.throwIllegalArgument("maxWidth must be >= than minWidth,\nmaxHeight must be >= than minHeight,\nminWidth and minHeight must be >= 0");
                        }
                        // Each tab gets fixed constraints: min and max width both tabWidth, and
                        // min and max height both the shared height.
                        list1.add(measurable.measure(ConstraintsKt.Constraints(element, element, intValue, intValue)));
                    }
                    ArrayList list2 = new ArrayList<>(size);
                    for (; i < size; i++) {
                        // Content width is the tab's intrinsic width at the shared height, capped
                        // at the tab width, converted to dp, minus the horizontal padding on both
                        // sides. It is then raised to at least 24 dp.
                        float contentWidth = scope.toDp(Math.min(((Measurable) list.get(i)).maxIntrinsicWidth(intValue), tabWidth.element))
                                - TabDefaults.HORIZONTAL_PADDING * 2.0F;
                        DpValue contentDp = new DpValue(contentWidth);
                        DpValue minDp = new DpValue(24.0F);
                        if (contentDp.compareTo(minDp) < 0) {
                            contentDp = minDp;
                        }
                        // Positions are in dp: tab i starts at i times the tab width, and each
                        // spans one tab width.
                        list2.add(new TabPosition(scope.toDp(tabWidth.element) * i, scope.toDp(tabWidth.element), contentDp.value));
                    }
                    // Placing the measured tabs, the indicator and the divider is left to
                    // TabPlacement, which receives everything measured above.
                    TabPlacement placement = new TabPlacement(list1, scope, indicator, tabWidth, constraints, intValue, divider, list2, width);
                    return scope.layout(width, intValue, EmptyMaps.INSTANCE, placement);
                }
            default:
                {
                    // Runs for any kind outside 0 to 27.
                    EffectHost host = (EffectHost) first;
                    ContentRenderer renderer = (ContentRenderer) second;
                    ComposableBlock content = (ComposableBlock) third;
                    Composer composer = (Composer) param1;
                    int intValue = (Integer) param2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Two effects, HostEffect variants 0 and 1, are keyed on host.target and
                        // rebuilt when the host instance changes. Both are registered before the
                        // renderer draws target with the content.
                        HostState target = host.target;
                        boolean changedFirst = composer.changedInstance(host);
                        Object firstEffect = composer.rememberedValue();
                        if (changedFirst || firstEffect == empty) {
                            firstEffect = new HostEffect(host, null, 0);
                            composer.updateRememberedValue(firstEffect);
                        }
                        ComposeHelpers2.launchedEffect((Lambda2) firstEffect, composer, target);
                        boolean changedSecond = composer.changedInstance(host);
                        Object secondEffect = composer.rememberedValue();
                        if (changedSecond || secondEffect == empty) {
                            secondEffect = new HostEffect(host, null, 1);
                            composer.updateRememberedValue(secondEffect);
                        }
                        ComposeHelpers2.launchedEffect((Lambda2) secondEffect, composer, target);
                        renderer.render(target, content, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
