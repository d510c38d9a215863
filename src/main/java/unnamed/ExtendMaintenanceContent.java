/*
 * Holds six values and, when the composer calls invoke with a change mask, renders the screen body
 * that id selects. Id 0 is a view-in-browser button for an incident list. Ids 1 and 4 hand off to
 * the incident and alert screens, 2 builds a sheet top bar and 3 a postmortem card. Any other id
 * gives a plain button. Each constructor decides which slot gets which value, and invoke casts the
 * slots back by id, so a slot's type must match what its case expects or the cast throws
 * ClassCastException. Click handlers are kept in remembered state and rebuilt only when their
 * inputs change.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zoho.mestatusiq.R;

// Composable bodies for several screens; the id picks which one runs.
public final class ExtendMaintenanceContent implements Function2 {
    /**
     * The six slots are untyped. Each case of invoke gives them their real types, so their meaning
     * depends on id.
     */
    public final Object first;
    public final Object fifth;
    public final Object fourth;
    public final int id;
    public final Object second;
    public final Object sixth;
    public final Object third;

    /**
     * Suits ids 1 and 4, both of which cast first and second to ScreenModel. The id comes from the
     * caller.
     */
    public ExtendMaintenanceContent(ScreenModel first, ScreenModel second, Object third, Object fourth, Object fifth, Object sixth, int flags, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Suits the default case, which reads first as Function2, second as ButtonContent and the last
     * four as state holders for the click handler. Case 2 also reads this layout, casting third,
     * fifth and sixth to MutableStateHolder.
     */
    public ExtendMaintenanceContent(Object first, Object second, MutableStateHolder third, MutableStateHolder fourth, MutableStateHolder fifth, MutableStateHolder sixth, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Fixes id 3. The parameters are stored out of order, and case 3 passes third, fourth, first,
     * second, fifth, sixth to PostmortemFormContent, which gives back exactly the order taken
     * here.
     */
    public ExtendMaintenanceContent(String third, String fourth, Function0 first, String second, Function0 fifth, String sixth) {
        this.id = 3;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Fixes id 0. The Activity goes into fifth and the incident id into fourth, matching the casts
     * in case 0.
     */
    public ExtendMaintenanceContent(IncidentListViewModel first, MutableStateHolder second, String third, Activity fifth, Context sixth, String fourth) {
        this.id = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each remember check below compares rememberedValue against this marker to detect that
        // nothing has been stored yet.
        EmptyMarker emptyMarker = ComposerConstants.EMPTY;
        ModifierObject modifierCompanion = ModifierObject.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                IncidentListViewModel incidentListViewModel = (IncidentListViewModel) this.first;
                ValueState availability = (ValueState) this.second;
                String pageId = (String) this.third;
                Activity activity = (Activity) this.fifth;
                Context context = (Context) this.sixth;
                String incidentId = (String) this.fourth;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // shouldExecute gets bit 0 of the mask and a flag that is false only when the low
                // two bits are exactly 2 (a mask of 2 or 6, for example). When it returns false,
                // skipToGroupEnd skips the whole body.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The button appears only when availability is Available and the details type
                    // is anything but "scheduled". Otherwise an empty group is emitted.
                    if ((AvailabilityState) availability.getValue() == AvailabilityState.Available && !incidentListViewModel.details.type.equals("scheduled")) {
                        composer.startGroup(-355926464);
                        EventChannel eventChannel = incidentListViewModel.details.loadState;
                        // Collects the load state on each composition. Only a LoadedState value
                        // shows the button, and any other value gives an empty group.
                        if (SessionCoordinator.collectAsState(eventChannel, eventChannel.getValue(), composer, 0, 0).getValue() instanceof LoadedState) {
                            composer.startGroup(-355799085);
                            // Opens a column node. On this node and the two below, the measure
                            // policy, locals, key hash and modifier are set in that order.
                            // createNode runs while inserting and useNode runs when recomposing.
                            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, PolicyUtils.COLUMN_ALIGNMENT, composer, 0);
                            int hashCode = Long.hashCode(composer.compoundKeyHash);
                            LocalMap localMap = composer.currentLocalMap();
                            ModifierChain columnModifier = ModifierMaterializer.materialize(composer, modifierCompanion);
                            UiNodeFactory.INSTANCE.getClass();
                            composer.startNode();
                            boolean inserting = composer.inserting;
                            NodeConstructor constructor = LayoutNodes.CONSTRUCTOR;
                            if (inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setMeasurePolicy = EmptyMarker.SET_MEASURE_POLICY;
                            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                            NodeSetter setLocals = EmptyMarker.SET_LOCALS;
                            NodeUpdates.set(setLocals, composer, localMap);
                            Integer keyHash = hashCode;
                            NodeSetter setKeyHash = EmptyMarker.SET_KEY_HASH;
                            NodeUpdates.set(setKeyHash, composer, keyHash);
                            NodeCallback keyHashUpdate = EmptyMarker.KEY_HASH_UPDATE;
                            NodeUpdates.update(composer, keyHashUpdate);
                            NodeSetter setModifier = EmptyMarker.SET_MODIFIER;
                            NodeUpdates.set(setModifier, composer, columnModifier);
                            // The outer box fills the width, wraps its content and gets 10 of
                            // padding above and below.
                            ModifierChain boxModifier = Paddings.padding(SharedHelpers.fillWidth(modifierCompanion).then(Sizing.WRAP_CONTENT), 0.0F, 10.0F, 0.0F, 10.0F);
                            BoxPolicy boxPolicy = BoxLayout.measurePolicy(PolicyUtils.OUTER_ALIGNMENT, false);
                            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                            LocalMap localMap2 = composer.currentLocalMap();
                            ModifierChain boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                            NodeUpdates.set(setLocals, composer, localMap2);
                            StringBuilderUtil.setKeyHash(hashCode2, composer, setKeyHash, composer, keyHashUpdate);
                            NodeUpdates.set(setModifier, composer, boxMaterialized);
                            LocalKey colorsKey = ColorSchemeKt.LOCAL_COLORS;
                            // Builds the pill: a 1-wide border in the accent color at 20% alpha
                            // and a container-colored background, both with 28 rounded corners.
                            ModifierChain buttonModifier = ListUtils.background(QualifierSet.border(modifierCompanion, 1.0F, TextUnit.withAlpha(0.2F, ((TextStyleState) composer.consume(colorsKey)).accent), Shapes.rounded(28.0F)),
                                    ((TextStyleState) composer.consume(colorsKey)).container, Shapes.rounded(28.0F));
                            Object objO = composer.rememberedValue();
                            // Reuses the stored interaction source, or creates one through
                            // newInteractionSource when nothing is stored yet.
                            InteractionSource interactionSource = (InteractionSource) (objO == emptyMarker ? StringBuilderUtil.newInteractionSource(composer) : objO);
                            // Uses bitwise | rather than || so every changed check runs even after
                            // one has returned true.
                            boolean zF = composer.changed(pageId) | composer.changedInstance(incidentListViewModel) | composer.changedInstance(activity) | composer.changedInstance(context) | composer.changed(incidentId);
                            Object objO2 = composer.rememberedValue();
                            // Builds and stores a new click handler when any of the five inputs
                            // changed or none is stored yet. Otherwise the stored handler is
                            // reused.
                            if (zF || objO2 == emptyMarker) {
                                ClickHandler clickHandler = new ClickHandler(pageId, incidentListViewModel, activity, context, incidentId);
                                composer.updateRememberedValue(clickHandler);
                                objO2 = clickHandler;
                            }
                            // Makes the pill clickable with the remembered handler, then adds
                            // symmetric padding of 32 and 12 inside it.
                            ModifierChain clickableModifier = Paddings.paddingSymmetric(CornerTreatmentBase.clickable(buttonModifier, interactionSource, null, false, null, (Function0) objO2, 28), 32.0F, 12.0F);
                            BoxPolicy innerPolicy = BoxLayout.measurePolicy(PolicyUtils.INNER_ALIGNMENT, false);
                            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                            LocalMap localMap3 = composer.currentLocalMap();
                            ModifierChain innerMaterialized = ModifierMaterializer.materialize(composer, clickableModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(setMeasurePolicy, composer, innerPolicy);
                            NodeUpdates.set(setLocals, composer, localMap3);
                            StringBuilderUtil.setKeyHash(hashCode3, composer, setKeyHash, composer, keyHashUpdate);
                            NodeUpdates.set(setModifier, composer, innerMaterialized);
                            // The label comes from R.string.view_in_browser and is drawn bold, at
                            // 14 sp, in the accent color.
                            String label = ErrorUtils.stringResource(R.string.view_in_browser, composer);
                            FontWeights bold = FontWeights.BOLD;
                            long fontSize = CoreUtils.sp(14);
                            TextComposable.text(label, null, ((TextStyleState) composer.consume(colorsKey)).accent, fontSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer, 1597440, 0, 262058);
                            // The three true ends close the inner box, the outer box and the
                            // column, in reverse order of opening. The false end then closes the
                            // loaded-state group.
                            composer.endGroup(true);
                            composer.endGroup(true);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            // An empty group under its own key keeps the not-loaded branch
                            // distinct from the loaded one.
                            composer.startGroup(-352828634);
                            composer.endGroup(false);
                        }
                        // Closes the group opened for the available, non-scheduled branch.
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-352814746);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1:
                // Passes the six slots to IncidentScreens.show in slot order, together with the
                // composer and the flags computed by updateFlags.
                IncidentScreens.show((ScreenModel) this.first, (ScreenModel) this.second, (String) this.third, (ScreenHost) this.fourth, (AppServices) this.fifth, (HomeState) this.sixth, (Composer) obj, RangeUtils.updateFlags(262529));
                return unit;
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The keyboard controller is read from the locals once and shared by the
                    // header and the body.
                    KeyboardController keyboard = (KeyboardController) composer.consume(UiLocals.KEYBOARD);
                    LocalKey colorsKey;
                    long barColor;
                    // The bar color is primary in dark mode and background otherwise, and it is
                    // animated before it reaches the bar.
                    if (SessionUtils.isDarkMode()) {
                        composer.startGroup(-1796426872);
                        // colorsKey is assigned on both branches so it is defined for the second
                        // color lookup below.
                        colorsKey = ColorSchemeKt.LOCAL_COLORS;
                        barColor = ((TextStyleState) composer.consume(colorsKey)).primary;
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1796332539);
                        colorsKey = ColorSchemeKt.LOCAL_COLORS;
                        barColor = ((TextStyleState) composer.consume(colorsKey)).background;
                        composer.endGroup(false);
                    }
                    AnimatedColor animatedColor = ColorAnimations.animate(barColor, composer);
                    long backgroundColor;
                    // The static background takes the same two colors, while the animated value
                    // goes to the bar's color argument.
                    if (SessionUtils.isDarkMode()) {
                        composer.startGroup(-1796110424);
                        backgroundColor = ((TextStyleState) composer.consume(colorsKey)).primary;
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1796016091);
                        backgroundColor = ((TextStyleState) composer.consume(colorsKey)).background;
                        composer.endGroup(false);
                    }
                    ModifierChain barModifier = ListUtils.background(modifierCompanion, backgroundColor, ContextSwitcher.SHEET_SHAPE);
                    SheetController controller = (SheetController) this.first;
                    // The header gets the controller, the keyboard, second as its callback and
                    // third. The body gets the controller, the keyboard, fourth as SheetState,
                    // fifth and sixth.
                    SheetBars.topBar(ComposeColorConverter.TITLE_CONTENT, barModifier, CornerTreatmentBase.composableLambda(104600487, new SheetHeaderContent(controller, keyboard, (Function0) this.second, (MutableStateHolder) this.third, 0), composer),
                            CornerTreatmentBase.composableLambda(-1593910512, new SheetBodyContent(controller, keyboard, (SheetState) this.fourth, (MutableStateHolder) this.fifth, (MutableStateHolder) this.sixth), composer), 0.0F, null, animatedColor, composer, 3462, 176);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Limits the card's height to between 300 and 600 and pads it by 30.
                    ModifierChain cardModifier = Paddings.paddingDefault(Sizing.heightIn(modifierCompanion, 300.0F, 600.0F), 30.0F, 0.0F, 2);
                    RoundedShape shape = Shapes.rounded(28.0F);
                    long cardColor;
                    // The card uses the surface color in dark mode and the background color
                    // otherwise.
                    if (SessionUtils.isDarkMode()) {
                        composer.startGroup(1421623881);
                        cardColor = ((TextStyleState) composer.consume(ColorSchemeKt.LOCAL_COLORS)).surface;
                    } else {
                        composer.startGroup(1421625349);
                        cardColor = ((TextStyleState) composer.consume(ColorSchemeKt.LOCAL_COLORS)).background;
                    }
                    // A single end closes whichever of the two groups the branch opened.
                    composer.endGroup(false);
                    Cards.card(cardModifier, shape, CardColors.of(cardColor, composer), null, null, CornerTreatmentBase.composableLambda(-1461610167, new PostmortemFormContent((String) this.third, (String) this.fourth, (Function0) this.first, (String) this.second, (Function0) this.fifth, (String) this.sixth), composer),
                            composer, 196614, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4:
                // Passes the six slots to AlertScreens.show in slot order, with the third and
                // fourth cast to the alert and incident view models.
                AlertScreens.show((ScreenModel) this.first, (ScreenModel) this.second, (AlertViewModel) this.third, (IncidentViewModel) this.fourth, (HomeState) this.fifth, (ScreenHost) this.sixth, (Composer) obj, RangeUtils.updateFlags(37377));
                return unit;
            // Handles any id outside 0 to 4, for example 5 or -1. It draws a button whose content
            // is second and whose action is the remembered click handler.
            default: {
                Function2 content = (Function2) this.first;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Only content is checked for change. The four state holders are captured when
                    // the handler is built and are kept until content changes.
                    boolean changed = composer.changed(content);
                    Object objO = composer.rememberedValue();
                    if (changed || objO == emptyMarker) {
                        ClickHandler clickHandler = new ClickHandler(content, (MutableStateHolder) this.third, (MutableStateHolder) this.fourth, (MutableStateHolder) this.fifth, (MutableStateHolder) this.sixth, 3);
                        composer.updateRememberedValue(clickHandler);
                        objO = clickHandler;
                    }
                    Buttons.button((Function0) objO, null, false, null, (ButtonContent) this.second, null, ButtonStyles.DEFAULT, composer, 805306368, 494);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
