/*
 * Builds one of two Compose screens from values captured when the object is created: the `kind`
 * set by the chosen constructor decides which layout `invoke` emits. Each constructor stores its
 * arguments in the shared `Object` fields, and `invoke` casts them back to the types that
 * constructor took. Kind 0 draws a rounded search panel: a heading, an optional search field, a
 * card of status content, and a row of two action buttons. Any other kind builds a scaffold whose
 * padding and shape come from the captured insets, layout direction and the current theme.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.R;

import java.util.ArrayList;

/**
 * Compose calls `invoke` with a scope and an int flag word, and it always returns `Unit.INSTANCE`,
 * so any effect comes through the scope rather than the return value.
 */
public final class SearchBarLambda implements Function2
{
    /**
     * The fields below hold different objects depending on `kind`, so a field read is only valid
     * after the cast that matches the constructor used; for example, `first` is a `String` title
     * for kind 0 but an `InsetValues` for kind 1.
     */
    public final Object first;
    public final Object second;
    public final Object leadingContent;
    public final Object items;
    public final Object results;
    public final Object onDismiss;
    public final Object callbacks;
    public final Object onSelect;
    public final Object onSearch;
    /**
     * Holds the text of the search query; both variants read it, and kind 0 also hands it to the
     * field's change callback and to the card content.
     */
    public final MutableStateHolder queryState;
    /**
     * Passed unchanged to child content in both variants; in kind 0 it also picks the card and
     * button colours and the card border.
     */
    public final boolean active;
    /**
     * Fixed by the constructor (0 or 1) and read by the switch in `invoke`, so it must agree with
     * the types stored in the other fields.
     */
    public final int kind;
    
    /**
     * Sets up the search-panel variant, where `first` becomes the heading text and `second`
     * becomes the label of the confirming button.
     */
    public SearchBarLambda(final boolean active, final String first, final Function2 leadingContent, final MutableStateHolder queryState, final ArrayList items, final ArrayList results, final Function1 onDismiss, final MutableStatusPages callbacks, final Action onSelect, final Function1 onSearch, final String second) {
        this.kind = 0;
        this.active = active;
        this.first = first;
        this.leadingContent = leadingContent;
        this.queryState = queryState;
        this.items = items;
        this.results = results;
        this.onDismiss = onDismiss;
        this.callbacks = callbacks;
        this.onSelect = onSelect;
        this.onSearch = onSearch;
        this.second = second;
    }
    
    /**
     * Sets up the scaffold variant; it stores nothing meaningful for a heading, and `invoke` reads
     * `first` as insets and `second` as a layout direction instead.
     */
    public SearchBarLambda(final InsetValues first, final LayoutDirection second, final MutableStateHolder queryState, final boolean active, final IncidentsViewModel leadingContent, final ClientSession items, final ListState results, final CoroutineScope2 onDismiss, final Context onSearch, final MutableStateHolder callbacks, final MutableStateHolder onSelect) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.queryState = queryState;
        this.active = active;
        this.leadingContent = leadingContent;
        this.items = items;
        this.results = results;
        this.onDismiss = onDismiss;
        this.onSearch = onSearch;
        this.callbacks = callbacks;
        this.onSelect = onSelect;
    }
    
    /**
     * Dispatches on `kind`; the cast of `o2` to `int` unboxes an `Integer`, so a null second
     * argument would throw before any drawing happens.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Handles every kind other than 0, which from the constructors means kind 1.
            default: {
                final InsetValues insetValues = (InsetValues)this.first;
                final LayoutDirection layoutDirection = (LayoutDirection)this.second;
                final IncidentsViewModel incidentsViewModel = (IncidentsViewModel)this.leadingContent;
                final ClientSession clientSession = (ClientSession)this.items;
                final ListState listState = (ListState)this.results;
                final CoroutineScope2 coroutineScope = (CoroutineScope2)this.onDismiss;
                final Context context = (Context)this.onSearch;
                final MutableStateHolder callbacks = (MutableStateHolder)this.callbacks;
                final MutableStateHolder onSelect = (MutableStateHolder)this.onSelect;
                final ComposeScope composeScope = (ComposeScope)o;
                final int intValue = (int)o2;
                // The low bits of the flag word decide whether this content runs again; when
                // `shouldExecute` returns false, the whole group is skipped and the earlier output
                // is kept. For example, with a flag word of 2, `(2 & 3) != 2` is false and the
                // first argument is 0.
                if (!composeScope.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    composeScope.skipToGroupEnd();
                }
                else {
                    long color2;
                    // Each branch opens its own replaceable group with a distinct key, and the one
                    // `endReplaceableGroup` below closes whichever group opened, keeping the group
                    // structure the same length on both paths.
                    if (AppUtils.isDarkTheme()) {
                        composeScope.startReplaceableGroup(64498727);
                        color2 = ((ColorScheme)composeScope.consume(ColorSchemeKt.LocalColorScheme)).primary;
                    }
                    else {
                        composeScope.startReplaceableGroup(64499978);
                        color2 = ((ColorScheme)composeScope.consume(ColorSchemeKt.LocalColorScheme)).surface;
                    }
                    composeScope.endReplaceableGroup(false);
                    // The shape passed to the scaffold is derived from the colour chosen above, so
                    // switching theme changes it: primary in dark theme, surface otherwise.
                    final Shape rememberShape = ShapeUtils.rememberShape(color2, composeScope);
                    // Start and end are resolved against the layout direction, so in a
                    // right-to-left layout the start value comes from the right-hand inset; only
                    // start, top and end go into the new `Insets`.
                    final float resolveStart = PaddingUtils.resolveStart(insetValues, layoutDirection);
                    final float resolveEnd = PaddingUtils.resolveEnd(insetValues, layoutDirection);
                    final float top = insetValues.top;
                    final Insets f = new Insets(resolveStart, top, resolveEnd);
                    final boolean active = this.active;
                    // The scaffold gets three composable lambdas: one built from the query state,
                    // one from the active flag, view model, session, list state and coroutine
                    // scope, and one from the active flag, view model, context and the two state
                    // holders.
                    Scaffolds.scaffold(ComposableLambdas.composableLambda(919287004, new StateLambda(2, this.queryState), composeScope), null, ComposableLambdas.composableLambda(-1855411814, new ExpandableLambda(active, incidentsViewModel, clientSession, listState, coroutineScope), composeScope), ComposableLambdas.composableLambda(-550135983, new IncidentSectionContent(active, incidentsViewModel, context, callbacks, onSelect), composeScope), 0.0f, f, rememberShape, composeScope, 3462, 146);
                }
                return Unit.INSTANCE;
            }
            // Draws nested layout nodes, and each node opened must be closed, in reverse order, by
            // an `endReplaceableGroup(true)` further down.
            case 0: {
                final String s = (String)this.first;
                final Function2 function2 = (Function2)this.leadingContent;
                final ArrayList list = (ArrayList)this.items;
                final ArrayList list2 = (ArrayList)this.results;
                final Function1 function3 = (Function1)this.onDismiss;
                final MutableStatusPages mutableStatusPages = (MutableStatusPages)this.callbacks;
                final Action action = (Action)this.onSelect;
                final Function1 function4 = (Function1)this.onSearch;
                final String s2 = (String)this.second;
                final ComposeScope composeScope2 = (ComposeScope)o;
                final int intValue2 = (int)o2;
                if (!composeScope2.shouldExecute(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    composeScope2.skipToGroupEnd();
                }
                else {
                    final FillModifier modifier = FillDefaults.Fill;
                    final CompositionLocalKey localColorScheme = ColorSchemeKt.LocalColorScheme;
                    // The outer column fills the available space and is painted with the theme
                    // surface colour, using corners rounded by 28.
                    final Modifier withSize = BackgroundModifiers.background(modifier, ((ColorScheme)composeScope2.consume(localColorScheme)).surface, RoundedShapes.rounded(28.0f));
                    final AlignmentValue alignment = PolicyUtils.VerticalTop;
                    final ArrangementValue arrangement = AlignmentUtils.center;
                    final MeasurePolicy measure = ColumnPolicies.measure(arrangement, alignment, composeScope2, 48);
                    // The hash of the composition key is written into the node below as its key,
                    // together with the measure policy and composition context captured here.
                    final int n = Long.hashCode(composeScope2.compositionKey);
                    final CompositionContext currentCompositionContext = composeScope2.currentCompositionContext();
                    final Modifier fillMod = ListUtils.applyModifier(composeScope2, withSize);
                    ComposeNodes.companion.getClass();
                    composeScope2.startNode();
                    final boolean inserting = composeScope2.inserting;
                    final NodeConstructor constructor = NodeConstructors.constructor;
                    // Creates a fresh node on first composition (while inserting), and reuses the
                    // existing one on later passes, so the setters after it update in place.
                    if (inserting) {
                        composeScope2.createNode(constructor);
                    }
                    else {
                        composeScope2.useNode();
                    }
                    // These setters are applied in the same order for every node in this branch:
                    // measure policy, composition context, key (with its update), then modifier.
                    final SwitchFunction setPolicy = EmptyMarker.setPolicy;
                    CheckUtils.set(setPolicy, composeScope2, measure);
                    final SwitchFunction setDensity = EmptyMarker.setDensity;
                    CheckUtils.set(setDensity, composeScope2, currentCompositionContext);
                    final Integer value = n;
                    final SwitchFunction setKey = EmptyMarker.setKey;
                    CheckUtils.set(setKey, composeScope2, value);
                    final UpdateFunction setUpdate = EmptyMarker.setUpdate;
                    CheckUtils.update(composeScope2, setUpdate);
                    final SwitchFunction setModifier = EmptyMarker.setModifier;
                    CheckUtils.set(setModifier, composeScope2, fillMod);
                    // A weight of 1 makes this inner column take the space left after the button
                    // row that is added later in the outer column.
                    final FillWeight fillWeight = new FillWeight(1.0f, false);
                    final MeasurePolicy measure2 = ColumnPolicies.measure(arrangement, alignment, composeScope2, 0);
                    final int n2 = Long.hashCode(composeScope2.compositionKey);
                    final CompositionContext currentCompositionContext2 = composeScope2.currentCompositionContext();
                    final Modifier fillMod2 = ListUtils.applyModifier(composeScope2, fillWeight);
                    composeScope2.startNode();
                    if (composeScope2.inserting) {
                        composeScope2.createNode(constructor);
                    }
                    else {
                        composeScope2.useNode();
                    }
                    CheckUtils.set(setPolicy, composeScope2, measure2);
                    CheckUtils.set(setDensity, composeScope2, currentCompositionContext2);
                    KeyHashUtils.applyKeyHash(n2, composeScope2, setKey, composeScope2, setUpdate);
                    CheckUtils.set(setModifier, composeScope2, fillMod2);
                    final ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // Third level of nesting: a column padded by 16 on both axes that holds the
                    // heading and the optional search field.
                    final Modifier paddingSymmetric = PaddingUtils.paddingSymmetric(companion, 16.0f, 16.0f);
                    final MeasurePolicy measure3 = ColumnPolicies.measure(arrangement, alignment, composeScope2, 0);
                    final int n3 = Long.hashCode(composeScope2.compositionKey);
                    final CompositionContext currentCompositionContext3 = composeScope2.currentCompositionContext();
                    final Modifier fillMod3 = ListUtils.applyModifier(composeScope2, paddingSymmetric);
                    composeScope2.startNode();
                    if (composeScope2.inserting) {
                        composeScope2.createNode(constructor);
                    }
                    else {
                        composeScope2.useNode();
                    }
                    CheckUtils.set(setPolicy, composeScope2, measure3);
                    CheckUtils.set(setDensity, composeScope2, currentCompositionContext3);
                    KeyHashUtils.applyKeyHash(n3, composeScope2, setKey, composeScope2, setUpdate);
                    CheckUtils.set(setModifier, composeScope2, fillMod3);
                    final long fontSize = TextUnits.sp(20);
                    // The heading is drawn at 20 sp in the heading style and the theme `onSurface`
                    // colour.
                    TextComposables.text(s, null, ((ColorScheme)composeScope2.consume(localColorScheme)).onSurface, fontSize, TextStyles.heading, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope2, 1597440, 0, 262058);
                    final boolean active = this.active;
                    final MutableStateHolder queryState = this.queryState;
                    final EmptyMarker empty = ComposerConstants.empty;
                    // The search field appears only when leading content was supplied; otherwise
                    // an empty group with its own key keeps the slot table layout consistent
                    // across recompositions.
                    if (function2 != null) {
                        composeScope2.startReplaceableGroup(-1754105510);
                        final Modifier withPadding = PaddingUtils.withPadding(companion, 0.0f, 10.0f, 0.0f, 0.0f, 13);
                        final String s3 = (String)queryState.getValue();
                        final String stringResource = ErrorUtils.stringResource(android.R.string.search_go, composeScope2);
                        final ComposableContent searchCallback = ScopeProvider.searchCallback;
                        // The query-change callback is created only while the remembered slot is
                        // still empty, so one instance survives recomposition; it captures the
                        // query state, not the current text.
                        Object rememberedValue = composeScope2.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new QueryChangeLambda(18, queryState);
                            composeScope2.updateRememberedValue(rememberedValue);
                        }
                        // The field shows the current query text and uses the platform `search_go`
                        // string resource as its text, with the active flag passed as its first
                        // argument.
                        SearchFields.SearchField(active, withPadding, s3, stringResource, null, searchCallback, null, (Function1)rememberedValue, 0, 0, null, true, false, null, false, false, null, null, null, 0, null, composeScope2, 12779568, 48, 4192080);
                        composeScope2.endReplaceableGroup(false);
                    }
                    else {
                        composeScope2.startReplaceableGroup(-1753419759);
                        composeScope2.endReplaceableGroup(false);
                    }
                    // Closes the padded column node opened for the heading block.
                    composeScope2.endReplaceableGroup(true);
                    // The card spans the full width with 16 units of padding on its horizontal
                    // sides.
                    final Modifier modifier2 = PaddingUtils.withPadding(modifier, 16.0f, 0.0f, 16.0f, 0.0f, 10);
                    long color;
                    // When active, the card background is transparent and outlined; when inactive,
                    // it is filled with primary and the border is transparent.
                    if (active) {
                        composeScope2.startReplaceableGroup(-1582882350);
                        composeScope2.endReplaceableGroup(false);
                        color = Colors.transparent;
                    }
                    else {
                        composeScope2.startReplaceableGroup(-1582880978);
                        color = ((ColorScheme)composeScope2.consume(localColorScheme)).primary;
                        composeScope2.endReplaceableGroup(false);
                    }
                    final ColorBrush brush = BrushUtils.createBrush(color, composeScope2);
                    // Border width follows the active flag: 1 when active and 0 when inactive, so
                    // an inactive card shows no visible border.
                    float n4;
                    if (active) {
                        n4 = 1.0f;
                    }
                    else {
                        n4 = 0.0f;
                    }
                    long color2;
                    if (active) {
                        composeScope2.startReplaceableGroup(-1582875057);
                        color2 = ((ColorScheme)composeScope2.consume(localColorScheme)).outline;
                        composeScope2.endReplaceableGroup(false);
                    }
                    else {
                        composeScope2.startReplaceableGroup(-1582874414);
                        composeScope2.endReplaceableGroup(false);
                        color2 = Colors.transparent;
                    }
                    final Border border = BorderUtils.border(n4, color2);
                    // The card content receives the dismiss callback, the leading content, the
                    // query state, the status pages, both lists and the active flag.
                    Cards.card(modifier2, RoundedShapes.rounded(20.0f), brush, null, border, ComposableLambdas.composableLambda(531585941, new StatusComposable(function3, function2, queryState, mutableStatusPages, list, list2, active), composeScope2), composeScope2, 196614, 8);
                    // Closes the weighted column, so the row that follows sits below it inside the
                    // outer column.
                    composeScope2.endReplaceableGroup(true);
                    // A row aligned to the start and centred vertically holds the two action
                    // buttons.
                    final RowMeasurePolicy rowPolicy = RowPolicies.measure(AlignmentUtils.start, PolicyUtils.VerticalCenter, composeScope2, 6);
                    final int n5 = Long.hashCode(composeScope2.compositionKey);
                    final CompositionContext currentCompositionContext4 = composeScope2.currentCompositionContext();
                    final Modifier fillMod4 = ListUtils.applyModifier(composeScope2, modifier);
                    composeScope2.startNode();
                    if (composeScope2.inserting) {
                        composeScope2.createNode(constructor);
                    }
                    else {
                        composeScope2.useNode();
                    }
                    CheckUtils.set(setPolicy, composeScope2, rowPolicy);
                    CheckUtils.set(setDensity, composeScope2, currentCompositionContext4);
                    KeyHashUtils.applyKeyHash(n5, composeScope2, setKey, composeScope2, setUpdate);
                    CheckUtils.set(setModifier, composeScope2, fillMod4);
                    final RoundedShape shape = RoundedShapes.rounded(12.0f);
                    final InsetValues insetValues = ButtonStyles.insetValues;
                    long n6;
                    // The first button's background is transparent when active and surface when
                    // inactive; its text colour is always `onSurface`.
                    if (active) {
                        composeScope2.startReplaceableGroup(194091620);
                        composeScope2.endReplaceableGroup(false);
                        n6 = Colors.transparent;
                    }
                    else {
                        composeScope2.startReplaceableGroup(194092995);
                        n6 = ((ColorScheme)composeScope2.consume(localColorScheme)).surface;
                        composeScope2.endReplaceableGroup(false);
                    }
                    final TextFieldColors textColors = ButtonStyles.textColors(n6, ((ColorScheme)composeScope2.consume(localColorScheme)).onSurface, 0L, 0L, composeScope2, 12);
                    final Modifier withPaddingRange = PaddingUtils.withPaddingRange(companion, 0.0f, 16.0f, 0.0f, 16.0f);
                    // The first button's outline is the dark gray colour resource at half opacity,
                    // 1 unit wide.
                    final Border border2 = BorderUtils.border(1.0f, Colors.withAlpha(0.5f, ColorResources.colorResource(R.color.dark_gray, composeScope2)));
                    final IconSpec iconSpec = ButtonStyles.iconSpec(28);
                    // The click handler is rebuilt only when `action` changes or the slot is
                    // empty, so a new `action` instance is not lost behind a stale handler.
                    final boolean changed = composeScope2.changed(action);
                    Object rememberedValue2 = composeScope2.rememberedValue();
                    if (changed || rememberedValue2 == empty) {
                        rememberedValue2 = new ActionRunner(22, action);
                        composeScope2.updateRememberedValue(rememberedValue2);
                    }
                    Buttons.button((Action)rememberedValue2, withPaddingRange, false, shape, textColors, iconSpec, border2, null, ScopeProvider.searchCallbackAlt, composeScope2, 805306416, 388);
                    final RoundedShape shape2 = RoundedShapes.rounded(12.0f);
                    // The confirming button uses the accent colour with white text, and its label
                    // is the `second` string given to the constructor.
                    final TextFieldColors textColors2 = ButtonStyles.textColors(((ColorScheme)composeScope2.consume(localColorScheme)).accent, ColorResources.colorResource(R.color.white, composeScope2), 0L, 0L, composeScope2, 12);
                    final Modifier withPaddingRange2 = PaddingUtils.withPaddingRange(companion, 16.0f, 16.0f, 10.0f, 16.0f);
                    final IconSpec iconSpec2 = ButtonStyles.iconSpec(28);
                    // The handler is rebuilt when either `onSearch` or `action` changes; it
                    // combines both of them with the status pages.
                    final boolean changed2 = composeScope2.changed(function4) | composeScope2.changed(action);
                    Object rememberedValue3 = composeScope2.rememberedValue();
                    if (changed2 || rememberedValue3 == empty) {
                        rememberedValue3 = new ActionDispatcher(function4, mutableStatusPages, action, 18);
                        composeScope2.updateRememberedValue(rememberedValue3);
                    }
                    Buttons.button((Action)rememberedValue3, withPaddingRange2, false, shape2, textColors2, iconSpec2, null, null, ComposableLambdas.composableLambda(446715602, new TextLambda(s2, 2), composeScope2), composeScope2, 805306416, 452);
                    // These two calls close the button row and then the outer column, which
                    // balances the first two nodes opened in this branch.
                    composeScope2.endReplaceableGroup(true);
                    composeScope2.endReplaceableGroup(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
