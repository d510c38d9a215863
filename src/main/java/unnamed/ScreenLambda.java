/*
 * Runs one of many small callback bodies picked by the kind number set at construction. This lets
 * one class stand in for many composable content blocks and one layout measure block. Most kinds
 * take a scope object, a composition scope and a boxed int of change flags. They test those flags,
 * then either emit UI (text, icons, a box, a button, a node) or skip to the end of the current
 * group. Kind 6 instead measures a child and returns a layout result, and kind 12 emits nothing.
 * Colors, labels and sizes are read through the composition scope each time a branch runs, so an
 * instance keeps no state beyond its kind.
 */
package unnamed;

import com.zoho.mestatusiq.R;

import java.util.List;

public final class ScreenLambda implements Function3 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each have a case, and every other value,
     * negatives included, falls to the default branch, which draws the link-insert label.
     */
    public final int kind;

    public ScreenLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope composeScope;
        LayoutScope layoutScope;
        switch (this.kind) {
            case 0:
                PickerLayoutScopeAdapter pickerLayoutScopeAdapter = (PickerLayoutScopeAdapter) obj;
                composeScope = (ComposeScope) obj2;
                // The third argument is the change-flags int. A null here throws
                // NullPointerException on unboxing.
                int intValue = ((Integer) obj3).intValue();
                // getClass() only forces a NullPointerException when the scope argument is null.
                // Its result is discarded and the scope is not used further.
                pickerLayoutScopeAdapter.getClass();
                // Passes the low bit and whether the bits under mask 17 differ from 16. With flags
                // 16 the mask yields 16, so the call gets 0 and false and may skip. With flags 0
                // it gets 0 and true, and with 17 it gets 1 and true, so the body runs.
                if (composeScope.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Fills the available size and scrolls vertically with a remembered scroll
                    // state, so the logo and the long text below it stay reachable on short
                    // screens.
                    Modifier scrollModifier = ScrollModifiers.verticalScroll(ModifierUtils.FILL_MAX_SIZE, ScrollModifiers.rememberScrollState(composeScope), true);
                    // Items are arranged from the top and centered horizontally. The 48 is a flags
                    // argument for the factory call and is passed through as given.
                    CompositionLocalProvider provider = LocalsFactory.create(Arrangements.Top, Alignments.CenterHorizontally, composeScope, 48);
                    // The compound key hash and the current locals are captured before the node
                    // starts, so they can be stored on it by the setters below.
                    int hashCode = Long.hashCode(composeScope.compoundKeyHash);
                    awaitNextRun localMap = composeScope.currentCompositionLocalMap();
                    Modifier resolveModifier = IncidentScreens.resolveModifier(composeScope, scrollModifier);
                    ComposeDebug.INSTANCE.getClass();
                    // Starts a reusable node and creates a new one only while the scope is
                    // inserting; otherwise the existing node is reused. The setters that follow
                    // must come after this and before endReplaceableGroup(true), so the policy,
                    // locals, hash, init step and modifier are applied to this node and not to a
                    // sibling.
                    composeScope.startReusableNode();
                    if (composeScope.inserting) {
                        composeScope.createNode(ComposeFactories.NODE_FACTORY);
                    } else {
                        composeScope.useNode();
                    }
                    CheckUtils.set(EmptyMarker.SET_NODE, composeScope, provider);
                    CheckUtils.set(EmptyMarker.SET_LOCALS, composeScope, localMap);
                    // The int hash is autoboxed so it can go through the same generic setter as
                    // the other properties.
                    Integer num = hashCode;
                    CheckUtils.set(EmptyMarker.SET_HASH, composeScope, num);
                    CheckUtils.init(composeScope, EmptyMarker.INIT);
                    CheckUtils.set(EmptyMarker.SET_MODIFIER, composeScope, resolveModifier);
                    // Picks the dark or light frame drawable from the theme check each time this
                    // runs, so a theme switch changes the logo on the next run.
                    PainterHolder painterResource = PrefsHelper.painterResource(AppUtils.isDarkTheme() ? R.drawable.ic_statusiq_dark_frame : R.drawable.ic_statusiq_frame, composeScope);
                    // The logo gets padding values 16 and 36 on its four sides, giving it more
                    // room in one direction than the other around the text.
                    Modifier logoModifier = PaddingUtils.paddingFourSides(EmptyModifier.INSTANCE, 16.0f, 36.0f, 16.0f, 36.0f);
                    CoroutineLauncher.Icon(painterResource, ErrorUtils.stringResource(R.string.app_name, composeScope), logoModifier, null, null, 0.0f, null, composeScope, 8, 120);
                    Modifier contentModifier = PaddingUtils.paddingFourSidesWithDefaults(ModifierUtils.FILL_MAX_WIDTH, 16.0f, 0.0f, 16.0f, 16.0f, 2);
                    // The about text uses the scheme's colorB, normal weight and a 25 sp line
                    // height. Its size is 16 sp on large screens and 14 sp otherwise.
                    TextUtils.Text(ErrorUtils.stringResource(R.string.about_us_content, composeScope), contentModifier, ((ColorScheme) composeScope.consume(ColorSchemeKt.LocalColorScheme)).colorB, AppUtils.isLargeScreen(composeScope) ? ResultKt.sp(16) : ResultKt.sp(14), FontWeight.NORMAL, null, 0L, new FontSpec(3), ResultKt.sp(25), 0, false, 0, 0, null, composeScope, 1572912, 48, 258984);
                    // Closes the node started above, after the logo and text have been emitted
                    // between its start and end.
                    composeScope.endReplaceableGroup(true);
                } else {
                    // When the flags allow skipping, the previous output of this group is kept and
                    // nothing is rebuilt.
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                SectionScope templateSectionScope = (SectionScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // Only when neither bit 2 nor bit 4 is already set does it ask the scope whether
                // the section scope changed, recording 4 for changed and 2 for unchanged. Incoming
                // flags of 16 with an unchanged scope become 18, and 18 & 19 is 18, so the body is
                // skipped. A changed scope gives 20, and 20 & 19 is 16, so the body runs.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composeScope.changed(templateSectionScope) ? 4 : 2;
                }
                if (composeScope.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    // Draws one full-width box with symmetric padding and a fixed height from
                    // SectionDimens, filled with the section scope's own color. Nothing is drawn
                    // inside it.
                    ComposeUtils.Box(ListUtils.background(ModifierUtils.height(PaddingUtils.paddingSymmetricWithDefaults(EmptyModifier.INSTANCE, 0.0f, SectionDimens.PADDING, 1).then(ModifierUtils.FILL_MAX_WIDTH), SectionDimens.HEIGHT), templateSectionScope.color, WidgetTextScaleProvider.DEFAULT), composeScope, 0);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                PickerLayoutScopeAdapter pickerLayoutScopeAdapter2 = (PickerLayoutScopeAdapter) obj;
                composeScope = (ComposeScope) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                pickerLayoutScopeAdapter2.getClass();
                if (composeScope.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Shows the no-search-result message across the full width in colorB at 16 sp,
                    // with symmetric padding value 24.
                    String stringResource = ErrorUtils.stringResource(R.string.no_search_result, composeScope);
                    long textColor = ((ColorScheme) composeScope.consume(ColorSchemeKt.LocalColorScheme)).colorB;
                    long sp = ResultKt.sp(16);
                    Modifier paddingSymmetricWithDefaults = PaddingUtils.paddingSymmetricWithDefaults(ModifierUtils.FILL_MAX_WIDTH, 0.0f, 24.0f, 1);
                    FontSpec fontSpec = new FontSpec(3);
                    TextUtils.Text(stringResource, paddingSymmetricWithDefaults, textColor, sp, null, null, 0L, fontSpec, 0L, 0, false, 0, 0, null, composeScope, 24624, 0, 261096);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                PickerLayoutScopeAdapter pickerLayoutScopeAdapter3 = (PickerLayoutScopeAdapter) obj;
                composeScope = (ComposeScope) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                pickerLayoutScopeAdapter3.getClass();
                if (composeScope.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // Produces the same output as kind 2: the centered no-search-result text with
                    // identical padding, color and size.
                    String stringResource2 = ErrorUtils.stringResource(R.string.no_search_result, composeScope);
                    long textColor2 = ((ColorScheme) composeScope.consume(ColorSchemeKt.LocalColorScheme)).colorB;
                    long sp2 = ResultKt.sp(16);
                    Modifier paddingSymmetricWithDefaults2 = PaddingUtils.paddingSymmetricWithDefaults(ModifierUtils.FILL_MAX_WIDTH, 0.0f, 24.0f, 1);
                    FontSpec fontSpec2 = new FontSpec(3);
                    TextUtils.Text(stringResource2, paddingSymmetricWithDefaults2, textColor2, sp2, null, null, 0L, fontSpec2, 0L, 0, false, 0, 0, null, composeScope, 24624, 0, 261096);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ButtonScope buttonScope = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                buttonScope.getClass();
                if (composeScope.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // The add-account label has symmetric padding value 4 and fills the width. It
                    // is drawn at 16 sp, medium weight, in the scheme's colorF.
                    Modifier textModifier = PaddingUtils.paddingSymmetricWithDefaults(EmptyModifier.INSTANCE, 0.0f, 4.0f, 1).then(ModifierUtils.FILL_MAX_WIDTH);
                    String stringResource3 = ErrorUtils.stringResource(R.string.s247_common_add_account, composeScope);
                    long sp3 = ResultKt.sp(16);
                    FontSpec fontSpec3 = new FontSpec(3);
                    TextUtils.Text(stringResource3, textModifier, ((ColorScheme) composeScope.consume(ColorSchemeKt.LocalColorScheme)).colorF, sp3, FontWeight.MEDIUM, null, 0L, fontSpec3, 0L, 0, false, 0, 0, null, composeScope, 1597488, 0, 261032);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                ButtonScope buttonScope3 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                buttonScope3.getClass();
                if (composeScope.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Same label, padding, color and weight as kind 4.
                    Modifier textModifier2 = PaddingUtils.paddingSymmetricWithDefaults(EmptyModifier.INSTANCE, 0.0f, 4.0f, 1).then(ModifierUtils.FILL_MAX_WIDTH);
                    String stringResource4 = ErrorUtils.stringResource(R.string.s247_common_add_account, composeScope);
                    long sp4 = ResultKt.sp(16);
                    FontSpec fontSpec4 = new FontSpec(3);
                    TextUtils.Text(stringResource4, textModifier2, ((ColorScheme) composeScope.consume(ColorSchemeKt.LocalColorScheme)).colorF, sp4, FontWeight.MEDIUM, null, 0L, fontSpec4, 0L, 0, false, 0, 0, null, composeScope, 1597488, 0, 261032);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                LayoutScope layoutScope2 = (LayoutScope) obj;
                // Measures the single child with the raw constraints value taken from the third
                // argument.
                Placeable placeable = ((Measurable) obj2).measure(((Constraints) obj3).value);
                layoutScope = layoutScope2;
                // Reports exactly the child's measured width and height as this layout's size, so
                // the wrapper adds no space of its own. The placement block holds the measured
                // placeable for placing.
                return layoutScope.layout(placeable.width, placeable.height, EmptyValues.EMPTY, new TextRuleFunction(19), new PlacementBlock(placeable, 1));
            case 7:
                Function2 function2 = (Function2) obj;
                composeScope = (ComposeScope) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                // Uses changedInstance, which compares the lambda itself, and records 4 when it
                // differs and 2 when not. This runs only when the caller left both bits unset.
                if ((intValue7 & 6) == 0) {
                    intValue7 |= composeScope.changedInstance(function2) ? 4 : 2;
                }
                if (composeScope.shouldExecute(intValue7 & 1, (intValue7 & 19) != 18)) {
                    // Forwards only the flag bits under mask 14. Flags 23 become 6, dropping the
                    // low bit and the 16 bit before the content lambda sees them.
                    function2.invoke(composeScope, Integer.valueOf(intValue7 & 14));
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Function2 function22 = (Function2) obj;
                composeScope = (ComposeScope) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                if ((intValue8 & 6) == 0) {
                    // Same flag handling as kind 7: an instance check on the lambda when bits 2
                    // and 4 are unset.
                    intValue8 |= composeScope.changedInstance(function22) ? 4 : 2;
                }
                if (composeScope.shouldExecute(intValue8 & 1, (intValue8 & 19) != 18)) {
                    // Same masking as kind 7. Flags 18 become 2 here, though a skip would already
                    // have happened for 18 since 18 & 19 is 18.
                    function22.invoke(composeScope, Integer.valueOf(intValue8 & 14));
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                AssistantUi assistantUi = (AssistantUi) obj;
                composeScope = (ComposeScope) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                assistantUi.getClass();
                if (composeScope.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // Emits the header section with zero flags, so the header does its own change
                    // checks.
                    AssistantHeader.HeaderSection(0, composeScope);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                List list = (List) obj;
                composeScope = (ComposeScope) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                // The list is only checked for null; its contents do not affect what is drawn.
                list.getClass();
                if (composeScope.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16)) {
                    // Uses a top-start box policy without propagating minimum constraints, then
                    // emits an empty node with the same set-up sequence as kind 0.
                    BoxMeasurePolicy boxPolicy = ComposeUtils.rememberBoxMeasurePolicy(Alignments.TopStart, false);
                    int hashCode2 = Long.hashCode(composeScope.compoundKeyHash);
                    awaitNextRun localMap2 = composeScope.currentCompositionLocalMap();
                    Modifier resolveModifier2 = IncidentScreens.resolveModifier(composeScope, EmptyModifier.INSTANCE);
                    ComposeDebug.INSTANCE.getClass();
                    composeScope.startReusableNode();
                    if (composeScope.inserting) {
                        composeScope.createNode(ComposeFactories.NODE_FACTORY);
                    } else {
                        composeScope.useNode();
                    }
                    CheckUtils.set(EmptyMarker.SET_NODE, composeScope, boxPolicy);
                    CheckUtils.set(EmptyMarker.SET_LOCALS, composeScope, localMap2);
                    Integer num2 = hashCode2;
                    CheckUtils.set(EmptyMarker.SET_HASH, composeScope, num2);
                    CheckUtils.init(composeScope, EmptyMarker.INIT);
                    CheckUtils.set(EmptyMarker.SET_MODIFIER, composeScope, resolveModifier2);
                    // The node is closed with no children, so this branch only produces an empty
                    // box.
                    composeScope.endReplaceableGroup(true);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                ButtonScope buttonScope4 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                buttonScope4.getClass();
                if (composeScope.shouldExecute(intValue11 & 1, (intValue11 & 17) != 16)) {
                    String stringResource5 = ErrorUtils.stringResource(R.string.exit_demo, composeScope);
                    // The exit-demo label is drawn at 14 sp with weight W700, passing no modifier
                    // and a 0 color, so color and layout come from Text's own handling of those
                    // arguments.
                    TextUtils.Text(stringResource5, null, 0L, ResultKt.sp(14), FontWeight.W700, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597440, 0, 262062);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                SlotScope slotScope = (SlotScope) obj;
                composeScope = (ComposeScope) obj2;
                ((Integer) obj3).intValue();
                return Unit.INSTANCE;
            case 13:
                PickerLayoutScopeAdapter pickerLayoutScopeAdapter4 = (PickerLayoutScopeAdapter) obj;
                composeScope = (ComposeScope) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                pickerLayoutScopeAdapter4.getClass();
                if (composeScope.shouldExecute(intValue12 & 1, (intValue12 & 17) != 16)) {
                    // Only large screens get the launcher icon. Smaller screens open and close an
                    // empty group with a different key, so the two outcomes are kept as distinct
                    // groups.
                    if (AppUtils.isLargeScreen(composeScope)) {
                        composeScope.startReplaceableGroup(710827406);
                        Modifier sizeModifier = ModifierUtils.size(EmptyModifier.INSTANCE, 100.0f);
                        // The icon is 100 in size, with padding value 16 applied on one side and
                        // the rest left at defaults.
                        Modifier paddingFourSidesWithDefaults = PaddingUtils.paddingFourSidesWithDefaults(sizeModifier, 0.0f, 0.0f, 0.0f, 16.0f, 7);
                        PainterHolder painterResource2 = PrefsHelper.painterResource(R.drawable.ic_launcher_foreground, composeScope);
                        CoroutineLauncher.Icon(painterResource2, ErrorUtils.stringResource(R.string.app_name, composeScope), paddingFourSidesWithDefaults, null, null, 0.0f, null, composeScope, 392, 120);
                        composeScope.endReplaceableGroup(false);
                    } else {
                        composeScope.startReplaceableGroup(711144009);
                        composeScope.endReplaceableGroup(false);
                    }
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                ButtonHostScope buttonHostScope = (ButtonHostScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                buttonHostScope.getClass();
                if ((intValue13 & 6) == 0) {
                    // Bit 8 picks the comparison: when it is clear the scope is compared with
                    // changed, and when it is set with changedInstance. Either result records 4
                    // for changed and 2 for unchanged.
                    intValue13 |= ((intValue13 & 8) == 0 ? composeScope.changed(buttonHostScope) : composeScope.changedInstance(buttonHostScope)) ? 4 : 2;
                }
                if (composeScope.shouldExecute(intValue13 & 1, (intValue13 & 19) != 18)) {
                    // The button gets corners of radius 12 and, by default, the container color
                    // Colors.colorR.
                    CornerShape shape = RoundedShapes.of(12.0f);
                    long containerColor = Colors.colorR;
                    // The dark theme keeps colorR and opens an empty group. The light theme
                    // replaces it with the scheme's colorA inside its own group, so each branch
                    // always closes the group it opened.
                    if (AppUtils.isDarkTheme()) {
                        composeScope.startReplaceableGroup(-1146727428);
                        composeScope.endReplaceableGroup(false);
                    } else {
                        composeScope.startReplaceableGroup(-1146726056);
                        containerColor = ((ColorScheme) composeScope.consume(ColorSchemeKt.LocalColorScheme)).colorA;
                        composeScope.endReplaceableGroup(false);
                    }
                    // Content color is the scheme's colorB, with unspecified disabled colors. The
                    // caller's low flag bits under mask 14 are merged into the fixed flag set
                    // passed on to Button.
                    ButtonKt.Button(buttonHostScope, 0.0f, shape, new ButtonColorsImpl(containerColor, ((ColorScheme) composeScope.consume(ColorSchemeKt.LocalColorScheme)).colorB, Color.Unspecified, Color.Unspecified), 6.0f, 0.0f, composeScope, (intValue13 & 14) | 100663344);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                ButtonScope buttonScope5 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                buttonScope5.getClass();
                if (composeScope.shouldExecute(intValue14 & 1, (intValue14 & 17) != 16)) {
                    String stringResource6 = ErrorUtils.stringResource(R.string.cancel, composeScope);
                    long textColor4 = ((ColorScheme) composeScope.consume(ColorSchemeKt.LocalColorScheme)).colorB;
                    long sp5 = ResultKt.sp(16);
                    // The plain cancel label is drawn in colorB at 16 sp, normal weight, with no
                    // padding modifier.
                    TextUtils.Text(stringResource6, null, textColor4, sp5, FontWeight.NORMAL, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597440, 0, 262058);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                ButtonScope buttonScope6 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                buttonScope6.getClass();
                if (composeScope.shouldExecute(intValue15 & 1, (intValue15 & 17) != 16)) {
                    Modifier paddingSymmetric = PaddingUtils.paddingSymmetric(EmptyModifier.INSTANCE, 10.0f, 4.0f);
                    String stringResource7 = ErrorUtils.stringResource(R.string.cancel, composeScope);
                    long textColor5 = ((ColorScheme) composeScope.consume(ColorSchemeKt.LocalColorScheme)).colorB;
                    // This cancel variant fades colorB to 0.6 alpha and adds symmetric padding
                    // values 10 and 4, giving it less emphasis than kind 17 beside it.
                    TextUtils.Text(stringResource7, paddingSymmetric, Color.withAlpha(0.6f, textColor5), ResultKt.sp(16), FontWeight.NORMAL, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597488, 0, 262056);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                ButtonScope buttonScope7 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                buttonScope7.getClass();
                if (composeScope.shouldExecute(intValue16 & 1, (intValue16 & 17) != 16)) {
                    Modifier paddingSymmetric2 = PaddingUtils.paddingSymmetric(EmptyModifier.INSTANCE, 10.0f, 4.0f);
                    String stringResource8 = ErrorUtils.stringResource(R.string.notify_subscribers, composeScope);
                    long textColor6 = ((ColorScheme) composeScope.consume(ColorSchemeKt.LocalColorScheme)).colorA;
                    FontWeight fontWeight = FontWeight.MEDIUM;
                    // The notify-subscribers label uses the same 10 and 4 padding but takes colorA
                    // and medium weight.
                    TextUtils.Text(stringResource8, paddingSymmetric2, textColor6, ResultKt.sp(16), fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597488, 0, 262056);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                ButtonScope buttonScope8 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                buttonScope8.getClass();
                if (composeScope.shouldExecute(intValue17 & 1, (intValue17 & 17) != 16)) {
                    String stringResource9 = ErrorUtils.stringResource(R.string.login, composeScope);
                    // The login label is drawn at 16 sp with no modifier, color or weight given.
                    TextUtils.Text(stringResource9, null, 0L, ResultKt.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24576, 0, 262126);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                ButtonScope buttonScope9 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                buttonScope9.getClass();
                if (composeScope.shouldExecute(intValue18 & 1, (intValue18 & 17) != 16)) {
                    String stringResource10 = ErrorUtils.stringResource(R.string.try_demo, composeScope);
                    // Same bare 16 sp styling as kind 18, for the try-demo label.
                    TextUtils.Text(stringResource10, null, 0L, ResultKt.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24576, 0, 262126);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                ButtonScope buttonScope10 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                buttonScope10.getClass();
                if (composeScope.shouldExecute(intValue19 & 1, (intValue19 & 17) != 16)) {
                    String stringResource11 = ErrorUtils.stringResource(R.string.validating_user, composeScope);
                    // Same bare styling, showing the validating-user text.
                    TextUtils.Text(stringResource11, null, 0L, ResultKt.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24576, 0, 262126);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                ButtonScope buttonScope11 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                buttonScope11.getClass();
                if (composeScope.shouldExecute(intValue20 & 1, (intValue20 & 17) != 16)) {
                    String stringResource12 = ErrorUtils.stringResource(R.string.cancel, composeScope);
                    long textColor7 = ((ColorScheme) composeScope.consume(ColorSchemeKt.LocalColorScheme)).colorB;
                    Modifier paddingSymmetric3 = PaddingUtils.paddingSymmetric(EmptyModifier.INSTANCE, 3.0f, 2.0f);
                    // This cancel variant uses colorB with small symmetric padding values 3 and 2.
                    TextUtils.Text(stringResource12, paddingSymmetric3, textColor7, ResultKt.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24624, 0, 262120);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                ButtonScope buttonScope12 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                buttonScope12.getClass();
                if (composeScope.shouldExecute(intValue21 & 1, (intValue21 & 17) != 16)) {
                    String stringResource13 = ErrorUtils.stringResource(R.string.ok, composeScope);
                    // The white color comes from a resource, not the scheme, so it stays white in
                    // both themes. The label is semi-bold with the same 3 and 2 padding as kind
                    // 21.
                    long colorResource = ColorUtils.colorResource(R.color.white, composeScope);
                    Modifier paddingSymmetric4 = PaddingUtils.paddingSymmetric(EmptyModifier.INSTANCE, 3.0f, 2.0f);
                    FontWeight fontWeight2 = FontWeight.SEMI_BOLD;
                    TextUtils.Text(stringResource13, paddingSymmetric4, colorResource, ResultKt.sp(16), fontWeight2, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597488, 0, 262056);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                ButtonScope buttonScope2 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                buttonScope2.getClass();
                if (composeScope.shouldExecute(intValue22 & 1, (intValue22 & 17) != 16)) {
                    Modifier iconModifier = ModifierUtils.size(EmptyModifier.INSTANCE, 20.0f);
                    // The icon is 20 in size and uses an unspecified solid color, with no content
                    // description.
                    CoroutineLauncher.Icon(PrefsHelper.painterResource(R.drawable.ic_ai_generate, composeScope), null, iconModifier, null, null, 0.0f, new SolidColorLambda(5, Color.Unspecified), composeScope, 1573304, 56);
                    // A spacer 10 wide separates the icon from the bold label that follows in the
                    // same row.
                    MenuCompose.Spacer(composeScope, ModifierUtils.width(EmptyModifier.INSTANCE, 10.0f));
                    String stringResource14 = ErrorUtils.stringResource(R.string.pm_ai_generate_with_ai, composeScope);
                    TextUtils.Text(stringResource14, null, 0L, ResultKt.sp(16), FontWeight.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597440, 0, 262062);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                ButtonScope buttonScope13 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                buttonScope13.getClass();
                if (composeScope.shouldExecute(intValue23 & 1, (intValue23 & 17) != 16)) {
                    String stringResource15 = ErrorUtils.stringResource(R.string.pm_ai_generate_button, composeScope);
                    // The generate label is bold at 16 sp, without the icon used in kind 23.
                    TextUtils.Text(stringResource15, null, 0L, ResultKt.sp(16), FontWeight.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597440, 0, 262062);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                ButtonScope buttonScope14 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                buttonScope14.getClass();
                if (composeScope.shouldExecute(intValue24 & 1, (intValue24 & 17) != 16)) {
                    String stringResource16 = ErrorUtils.stringResource(R.string.cancel, composeScope);
                    // Cancel at 15 sp with no other styling, matching the 15 sp save-draft label
                    // in kind 26.
                    TextUtils.Text(stringResource16, null, 0L, ResultKt.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24576, 0, 262126);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                ButtonScope buttonScope15 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                buttonScope15.getClass();
                if (composeScope.shouldExecute(intValue25 & 1, (intValue25 & 17) != 16)) {
                    String stringResource17 = ErrorUtils.stringResource(R.string.pm_ai_save_draft, composeScope);
                    // The save-draft label at 15 sp with default styling.
                    TextUtils.Text(stringResource17, null, 0L, ResultKt.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24576, 0, 262126);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                ButtonScope buttonScope16 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                buttonScope16.getClass();
                if (composeScope.shouldExecute(intValue26 & 1, (intValue26 & 17) != 16)) {
                    String stringResource18 = ErrorUtils.stringResource(R.string.rich_text_table_insert, composeScope);
                    // The table-insert label uses the app's font family from AppFonts at 16 sp.
                    TextUtils.Text(stringResource18, null, 0L, ResultKt.sp(16), null, AppFonts.fonts, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24576, 0, 261998);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                ButtonScope buttonScope17 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                buttonScope17.getClass();
                if (composeScope.shouldExecute(intValue27 & 1, (intValue27 & 17) != 16)) {
                    String stringResource19 = ErrorUtils.stringResource(R.string.cancel, composeScope);
                    // Cancel with the same AppFonts family and size as kind 27, so both labels
                    // match.
                    TextUtils.Text(stringResource19, null, 0L, ResultKt.sp(16), null, AppFonts.fonts, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24576, 0, 261998);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Every kind not handled above lands here and draws the link-insert label in the
                // AppFonts family at 16 sp.
                ButtonScope buttonScope18 = (ButtonScope) obj;
                composeScope = (ComposeScope) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                buttonScope18.getClass();
                if (composeScope.shouldExecute(intValue28 & 1, (intValue28 & 17) != 16)) {
                    String stringResource20 = ErrorUtils.stringResource(R.string.rich_text_link_insert, composeScope);
                    TextUtils.Text(stringResource20, null, 0L, ResultKt.sp(16), null, AppFonts.fonts, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24576, 0, 261998);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
