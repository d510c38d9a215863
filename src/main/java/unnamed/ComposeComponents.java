/*
 * Static composable helpers that draw buttons, bottom-sheet style cards, dialogs, a looping loader
 * animation, an offline panel and a footer, all by writing into the Composer passed in as an
 * argument. Every show method follows one protocol: open a restart group, fold per-argument change
 * flags into an int mask, ask composer.shouldExecute whether to emit, then either build content or
 * call skipToGroupEnd, and finally close the group and, if a RecomposeScope comes back, store a
 * restart object holding the same arguments and caller masks. The card-style methods share
 * isCompactLayout, which chooses both the clipped-corner modifier and the card state flag, and
 * they take a primary or outline color from the dark-theme check. Values kept through
 * rememberedValue/updateRememberedValue live in the composer's slots between calls, and since
 * rememberedValue takes no key, the order of those calls inside a method must stay stable.
 */
package unnamed;

import android.app.Activity;

import com.zoho.mestatusiq.R;

import java.util.Set;

public abstract class ComposeComponents {
    /**
     * Built once when the class loads and shared by showLabelButton and showActionButton as their
     * clip shape, and by showLabelButton and showBrandingFooter as their border shape, so changing
     * it restyles all three together.
     */
    public static final Shape defaultShape = ShapeFactory.createDefaultShape();

    /**
     * Appends a ClickableHandler carrying the enabled flag and callback to the given chain through
     * ModifierUtils.withElement and returns the result. The label button always passes true here,
     * while the action button passes its own enabled flag, so only the action button can become
     * non-clickable.
     */
    public static final Modifier2 selectable(Modifier2 modifier, boolean enabled, Function0 onClick) {
        // Calling getClass on a null reference throws NullPointerException, so a null modifier or
        // callback fails here before any handler is built.
        modifier.getClass();
        onClick.getClass();
        return ModifierUtils.withElement(modifier, new ClickableHandler(enabled, onClick));
    }

    /**
     * Shows a dialog hosted by BlockingRunner.ComposeViewHost, with action as the dismiss callback
     * and a content lambda built from title, message and callback. Parameter i carries the
     * caller's change bits, and i2 marks omitted arguments: bit 2 means title was left out and bit
     * 4 means message was left out. Each omitted one becomes null before the content is built.
     */
    public static final void showAlertDialog(Function0 action, String title, String message, Callback callback, Composer composer, int i, int i2) {
        action.getClass();
        // Every startRestartGroup here is paired with the endRestartGroup at the end of the
        // method, on both the execute and the skip path. A return between the two would leave the
        // group open.
        composer.startRestartGroup(35807646);
        int i3;
        // Slot 0 (bits 1-2, mask 6) holds the caller's knowledge about action. Only when the
        // caller left it zero does the method ask the composer and set 4 for changed or 2 for
        // unchanged; otherwise it keeps the caller's bits as they are.
        if ((i & 6) == 0) {
            i3 = (composer.changedInstance(action) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // For a defaulted title the slot is filled with 48 (both bits 16 and 32) without asking
        // the composer, because the real value will be the null default rather than whatever was
        // passed.
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composer.changed(title) ? 32 : 16;
        }
        int i5 = i2 & 4;
        if (i5 != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composer.changed(message) ? 256 : 128;
        }
        // Slot 3 (bits 10-12) covers callback and has no default bit in i2, so it is checked
        // whenever the caller left those bits clear.
        if ((i & 3072) == 0) {
            i3 |= composer.changedInstance(callback) ? 2048 : 1024;
        }
        // 1171 is 1 + 2 + 16 + 128 + 1024: the force bit plus the low bit of each of the four
        // slots. Example: action unchanged (2), title and message defaulted (48 and 384, which add
        // 16 and 128 under the mask) and callback unchanged (1024) give 1170, so the second
        // argument is false and the body may be skipped. Any slot reporting changed clears its low
        // bit and makes the argument true.
        if (composer.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            if (i4 != 0) {
                title = null;
            }
            if (i5 != 0) {
                message = null;
            }
            // The last argument forwards only action's slot (i3 & 14) and adds 432, which is 48 +
            // 384, the same both-bits pattern used above for defaulted slots. DialogProperties
            // gets true, true, false, and the content lambda captures the already-defaulted title
            // and message.
            BlockingRunner.ComposeViewHost(action, new DialogProperties(true, true, false), ComposableLambdas.composableLambda(-1618365145, new ComposableLambda(title, message, callback, 8), composer), composer, (i3 & 14) | 432);
        } else {
            composer.skipToGroupEnd();
        }
        // Copies are taken after the execute branch, so the restart object stores null for any
        // argument defaulted in this pass. Because it also stores the original i2, a rerun
        // defaults the same arguments again.
        String title2 = title;
        String message2 = message;
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object gets the original i and i2, not the computed i3, so a rerun
            // recomputes the change mask from scratch.
            endRestartGroup.block = new AlertDialogRestart(action, title2, message2, callback, i, i2);
        }
    }

    /**
     * Draws a text label inside a bordered, clickable box. The mask ORs in 3456 (384 + 3072),
     * filling the modifier and enabled slots with both bits, and the execute path reads neither
     * parameter: the box is built from ModifierCompanion.instance and selectable always gets true.
     */
    public static final void showLabelButton(String text, Function0 onClick, Modifier2 modifier, boolean enabled, Composer composer, int i) {
        Modifier2 modifier2;
        boolean z = enabled;
        text.getClass();
        onClick.getClass();
        composer.startRestartGroup(1700491264);
        // Slot 0 is text and slot 1 is onClick. Under the 1171 test below, the fixed slots add 128
        // and 1024, so skipping depends only on text, onClick and the force bit. Example: text
        // unchanged (2) and onClick unchanged (16) give 2 | 16 | 128 | 1024 = 1170, and the
        // argument is false.
        int changed2 = i | (composer.changed(text) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16) | 3456;
        if (composer.shouldExecute(changed2 & 1, (changed2 & 1171) != 1170)) {
            composer.startReplaceGroup(2084538921);
            // The theme color is read inside its own replace group, which is closed at once with
            // false. The same onPrimary value is used for the text, and a 0.35-alpha version of it
            // for the border.
            long onPrimary = ThemeProvider.currentColors(composer).onPrimary;
            composer.endReplaceGroup(false);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Shape shape = defaultShape;
            // The chain is applied in this order: clip to defaultShape, 1.0 border in the same
            // shape, click handler, then padding of 20 and 10. The padding is the outermost call,
            // so it wraps everything before it; moving selectable after the padding would change
            // which region the handler wraps.
            Modifier2 then = PolicyUtils.padding(selectable(IncidentTabletCompose.borderWithColor(BlockingRunner.clip(modifierCompanion, shape), 1.0f, ColorUtils.withAlpha(0.35f, ThemeProvider.currentColors(composer).onPrimary), shape), true, onClick), 20.0f, 10.0f);
            MeasurePolicy boxPolicy = BoxComposables.boxPolicy(Alignments.center, false);
            // The steps from here to the last CheckUtils.set emit one layout node. The compound
            // key hash, the current locals map and the materialized modifier are gathered first,
            // then the node is created when the composer is inserting or reused otherwise, and
            // finally the measure policy, locals, key hash, init hook and modifier are written in
            // that order.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier2 materialize = ModifierUtils.materialize(composer, then);
            NodeFactory.instance.getClass();
            composer.startReusableNode();
            // On first composition inserting is true and a new layout node is created; on later
            // passes the existing node is reused and only the following property writes are
            // applied.
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            CheckUtils.set(PrefsHelper.measurePolicyKey, composer, boxPolicy);
            CheckUtils.set(PrefsHelper.densityKey, composer, currentCompositionLocalMap);
            Integer valueOf = hashCode;
            CheckUtils.set(PrefsHelper.compositeKeyHashKey, composer, valueOf);
            CheckUtils.init(composer, PrefsHelper.initKey);
            CheckUtils.set(PrefsHelper.modifierKey, composer, materialize);
            FontWeight fontWeight = FontWeight.Medium;
            long sp = TextUnits.sp(14);
            modifier2 = modifierCompanion;
            // The last three int arguments follow the same flag convention: (changed2 & 14)
            // forwards text's slot, and the other bits mark the remaining Text arguments. The text
            // uses 14 sp, Medium weight and onPrimary.
            TextComposables.Text(text, null, onPrimary, sp, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, (changed2 & 14) | 1597440, 0, 262058);
            // Closes the reusable node opened above with true. Every startReusableNode in these
            // methods is closed by one such call, and in nested layouts the inner node closes
            // first.
            composer.endReplaceGroup(true);
            // z and modifier2 feed the restart object. After a real composition it receives
            // ModifierCompanion.instance and true; after a skip it receives the caller's own
            // modifier and enabled.
            z = true;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LabelButtonRestart(i, onClick, modifier2, text, z);
        }
    }

    /**
     * Draws a filled, clickable box with a single line of text. Bit 8 of i2 marks enabled as
     * omitted, and then it defaults to true. The modifier slot is always filled with 384 and the
     * modifier argument is not read on the execute path.
     */
    public static final void showActionButton(String text, Function0 onClick, Modifier2 modifier, boolean enabled, Composer composer, int i, int i2) {
        int i3;
        long j;
        Modifier2 modifier2;
        text.getClass();
        onClick.getClass();
        composer.startRestartGroup(261800822);
        if ((i & 6) == 0) {
            i3 = (composer.changed(text) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // 384 fills slot 2 (modifier) before enabled is considered. In the defaulted case, 3456
        // also fills slot 3 with both bits, so that slot's low bit adds 1024 under the 1171 test
        // whatever the flag was.
        int i6 = i3 | 384;
        int i7 = i2 & 8;
        if (i7 != 0) {
            i6 = i3 | 3456;
        } else if ((i & 3072) == 0) {
            i6 |= composer.changed(enabled) ? 2048 : 1024;
        }
        if (composer.shouldExecute(i6 & 1, (i6 & 1171) != 1170)) {
            if (i7 != 0) {
                enabled = true;
            }
            Shape shape = defaultShape;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 withBackground = BlockingRunner.clip(modifierCompanion, shape);
            // The background is surface when enabled and onPrimary at 0.12 alpha when disabled,
            // each read in its own replace group so that the two branches keep separate group
            // keys.
            if (enabled) {
                composer.startReplaceGroup(-1812471425);
                j = ThemeProvider.currentColors(composer).surface;
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1812465175);
                j = ColorUtils.withAlpha(0.12f, ThemeProvider.currentColors(composer).onPrimary);
                composer.endReplaceGroup(false);
            }
            // The background is painted inside the clip with a rectangle shape. selectable
            // receives enabled, so a disabled button gets a non-clickable handler but keeps the
            // same padding of 24 and 12.
            Modifier2 padded = PolicyUtils.padding(selectable(BottomSheetCompose.backgroundWithShape(withBackground, j, ContextSwitcher.rectangleShape), enabled, onClick), 24.0f, 12.0f);
            MeasurePolicy boxPolicy = BoxComposables.boxPolicy(Alignments.center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier2 materialize = ModifierUtils.materialize(composer, padded);
            NodeFactory.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            CheckUtils.set(PrefsHelper.measurePolicyKey, composer, boxPolicy);
            CheckUtils.set(PrefsHelper.densityKey, composer, currentCompositionLocalMap);
            Integer valueOf = hashCode;
            CheckUtils.set(PrefsHelper.compositeKeyHashKey, composer, valueOf);
            CheckUtils.init(composer, PrefsHelper.initKey);
            CheckUtils.set(PrefsHelper.modifierKey, composer, materialize);
            long j2;
            // When enabled, an empty replace group is still opened and closed before the color is
            // taken, so the group structure mirrors the disabled branch. The enabled text color is
            // ColorUtils.transparentColor; the disabled one is onPrimary at 0.4 alpha.
            if (enabled) {
                composer.startReplaceGroup(-1204769535);
                composer.endReplaceGroup(false);
                j2 = ColorUtils.transparentColor;
            } else {
                composer.startReplaceGroup(-1204767634);
                j2 = ColorUtils.withAlpha(0.4f, ThemeProvider.currentColors(composer).onPrimary);
                composer.endReplaceGroup(false);
            }
            FontWeight fontWeight = FontWeight.Medium;
            long sp = TextUnits.sp(15);
            modifier2 = modifierCompanion;
            // 15 sp Medium text. Compared with the label button, this call passes 1 where that one
            // passes 0 in the same position, and uses different trailing flag values (27648 and
            // 237482).
            TextComposables.Text(text, null, j2, sp, fontWeight, null, 0L, null, 0L, 0, false, 1, 0, null, composer, (i6 & 14) | 1597440, 27648, 237482);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // enabled holds its defaulted value here. Since i2 is stored unchanged, a rerun still
            // sees bit 8 and defaults it to true again.
            endRestartGroup.block = new ActionButtonRestart(text, onClick, modifier2, enabled, i, i2, 0);
        }
    }

    /**
     * Shows a card through CardComposables.Card whose content lambda captures pageState,
     * sheetVisible, the current Activity and email. Slots used: sheetVisible at bits 1-3,
     * pageState at 4-6 and email at 10-12. The boolean gridSizeComputer is never turned into slot
     * bits and is only passed to the restart object.
     */
    public static final void showActionSheet(int changed, Composer _composer, IncidentViewModel pageState, MutableState sheetVisible, ClientSession email, boolean gridSizeComputer) {
        sheetVisible.getClass();
        pageState.getClass();
        email.getClass();
        _composer.startRestartGroup(-1218769733);
        int changed2 = changed | (_composer.changed(sheetVisible) ? 4 : 2) | (_composer.changedInstance(pageState) ? 32 : 16) | (_composer.changedInstance(email) ? 2048 : 1024);
        // 1043 is 1 + 2 + 16 + 1024: the force bit and the low bits of slots 0, 1 and 3. Slot 2 is
        // not tested, so skipping depends only on sheetVisible, pageState, email and the force
        // bit.
        if (_composer.shouldExecute(changed2 & 1, (changed2 & 1043) != 1042)) {
            // The Activity comes from a composition local. getClass makes a null value fail fast,
            // and the cast throws ClassCastException if a non-Activity is provided.
            Object consume = _composer.consume(LocalActivity.provider);
            consume.getClass();
            Activity activity = (Activity) consume;
            long withAlpha = ColorUtils.withAlpha(0.6f, ColorUtils.baseColor);
            // isCompactLayout decides two things: compact layouts clip the card's corners, and
            // non-compact layouts pass true as the last argument of rememberCardState. It is
            // called twice here, once for each use.
            boolean isCompactLayout = isCompactLayout(_composer);
            Modifier2 modifier = ModifierCompanion.instance;
            if (isCompactLayout) {
                modifier = ModifierExtensions.clipCorners(modifier);
            }
            ValidationState rememberCardState = CardComposables.rememberCardState(0, 2, _composer, !isCompactLayout(_composer));
            Shape circleShape = ShapeFactory.circleShape();
            BorderConfig borderConfig = new BorderConfig(0);
            long color;
            // In dark theme the card color is the scheme's primary; in light theme it is outline.
            // Each branch uses its own replace group.
            if (SessionUtils.isDarkTheme()) {
                _composer.startReplaceGroup(1285290222);
                color = ((TextStyleState) _composer.consume(ColorSchemes.localColorScheme)).primary;
                _composer.endReplaceGroup(false);
            } else {
                _composer.startReplaceGroup(1285352749);
                color = ((TextStyleState) _composer.consume(ColorSchemes.localColorScheme)).outline;
                _composer.endReplaceGroup(false);
            }
            // (changed2 & 14) == 4 holds only when slot 0 reports sheetVisible as changed. The
            // StateLambda that wraps sheetVisible is then rebuilt; otherwise the stored one is
            // reused, and it is created only on the first pass when the slot is still EmptyValue.
            boolean invalid = (changed2 & 14) == 4;
            Object rememberedValue = _composer.rememberedValue();
            if (invalid || rememberedValue == ComposerConstants.EmptyValue) {
                rememberedValue = new StateLambda(15, sheetVisible);
                _composer.updateRememberedValue(rememberedValue);
            }
            // The remembered lambda is passed as the Card's first argument. Scrim-like color:
            // baseColor at 0.6 alpha. The trailing 805306368, 3462 and 2456 are flag masks for
            // Card's own parameters, and the same values appear in most sheet methods below.
            CardComposables.Card((Function0) rememberedValue, modifier, rememberCardState, 0.0f, false, circleShape, color, 0L, withAlpha, null, null, borderConfig, ComposableLambdas.composableLambda(823072665, new ComposeContentLambda(pageState, sheetVisible, activity, email, 14), _composer), _composer, 805306368, 3462, 2456);
        } else {
            _composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = _composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object gets the original changed value and gridSizeComputer, so a rerun
            // rebuilds the mask and passes the boolean on unchanged.
            endRestartGroup.block = new ActionSheetRestart(sheetVisible, pageState, gridSizeComputer, email, changed);
        }
    }

    /**
     * Works like showActionSheet but takes an IncidentWrapper. The remembered callback uses
     * StateLambda tag 20 and the content uses ComposeContentLambda tag 15, so the sheet content
     * differs while layout, colors and masks match.
     */
    public static final void showSecondarySheet(int i, Composer composer, IncidentWrapper incidentListState, MutableState sheetVisible, ClientSession email, boolean z) {
        long j;
        sheetVisible.getClass();
        incidentListState.getClass();
        email.getClass();
        composer.startRestartGroup(435687616);
        int changed = i | (composer.changed(sheetVisible) ? 4 : 2) | (composer.changedInstance(incidentListState) ? 32 : 16) | (composer.changedInstance(email) ? 2048 : 1024);
        // Same 1043/1042 test as the action sheet: the force bit plus slots 0, 1 and 3; z never
        // enters the mask.
        if (composer.shouldExecute(changed & 1, (changed & 1043) != 1042)) {
            Object consume = composer.consume(LocalActivity.provider);
            consume.getClass();
            Activity activity = (Activity) consume;
            long withAlpha = ColorUtils.withAlpha(0.6f, ColorUtils.baseColor);
            boolean isCompactLayout = isCompactLayout(composer);
            Modifier2 modifier = ModifierCompanion.instance;
            if (isCompactLayout) {
                modifier = ModifierExtensions.clipCorners(modifier);
            }
            ValidationState rememberCardState = CardComposables.rememberCardState(0, 2, composer, !isCompactLayout(composer));
            Shape circleShape = ShapeFactory.circleShape();
            BorderConfig borderConfig = new BorderConfig(0);
            if (SessionUtils.isDarkTheme()) {
                composer.startReplaceGroup(179489353);
                j = ((TextStyleState) composer.consume(ColorSchemes.localColorScheme)).primary;
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(179551880);
                j = ((TextStyleState) composer.consume(ColorSchemes.localColorScheme)).outline;
                composer.endReplaceGroup(false);
            }
            boolean invalid = (changed & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            // The callback is rebuilt only when sheetVisible's slot reads 4 (changed), or on first
            // composition when the slot is still EmptyValue.
            if (invalid || rememberedValue == ComposerConstants.EmptyValue) {
                rememberedValue = new StateLambda(20, sheetVisible);
                composer.updateRememberedValue(rememberedValue);
            }
            CardComposables.Card((Function0) rememberedValue, modifier, rememberCardState, 0.0f, false, circleShape, j, 0L, withAlpha, null, null, borderConfig, ComposableLambdas.composableLambda(-659246814, new ComposeContentLambda(incidentListState, sheetVisible, activity, email, 15), composer), composer, 805306368, 3462, 2456);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // SecondarySheetRestart is also used by showTertiarySheet; the final 0 here and 1
            // there are the only difference between the two calls.
            endRestartGroup.block = new SecondarySheetRestart(sheetVisible, incidentListState, z, email, i, 0);
        }
    }

    /**
     * Card variant with three tracked arguments in slots 0, 1 and 2 (4/2, 32/16, 256/128). 147 is
     * 1 + 2 + 16 + 128 and 146 is 2 + 16 + 128, so the body may be skipped only when none of the
     * three reports changed and the force bit is clear.
     */
    public static final void showDialogContent(MutableState dialogState, IncidentViewModel incidentViewModel, ClientSession incidentWithActions, Composer incidentTabletDialog, int incidentTabletCompose) {
        dialogState.getClass();
        incidentViewModel.getClass();
        incidentWithActions.getClass();
        Modifier2 modifier;
        incidentTabletDialog.startRestartGroup(917463896);
        int i2 = incidentTabletCompose | (incidentTabletDialog.changed(dialogState) ? 4 : 2) | (incidentTabletDialog.changedInstance(incidentViewModel) ? 32 : 16) | (incidentTabletDialog.changedInstance(incidentWithActions) ? 256 : 128);
        if (incidentTabletDialog.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            long withAlpha = ColorUtils.withAlpha(0.6f, ColorUtils.baseColor);
            boolean isCompactLayout = isCompactLayout(incidentTabletDialog);
            Modifier2 modifier2 = ModifierCompanion.instance;
            // This method builds the compact or plain modifier through an explicit else branch, so
            // modifier always ends up as either the clipped chain or ModifierCompanion.instance.
            if (isCompactLayout) {
                modifier = ModifierExtensions.clipCorners(modifier2);
            } else {
                modifier = modifier2;
            }
            ValidationState rememberCardState = CardComposables.rememberCardState(0, 2, incidentTabletDialog, !isCompactLayout(incidentTabletDialog));
            Shape shape = ShapeFactory.circleShape();
            BorderConfig borderConfig = new BorderConfig(0);
            long colorOf;
            if (SessionUtils.isDarkTheme()) {
                incidentTabletDialog.startReplaceGroup(-1004146671);
                colorOf = ((TextStyleState) incidentTabletDialog.consume(ColorSchemes.localColorScheme)).primary;
                incidentTabletDialog.endReplaceGroup(false);
            } else {
                incidentTabletDialog.startReplaceGroup(-1004084144);
                colorOf = ((TextStyleState) incidentTabletDialog.consume(ColorSchemes.localColorScheme)).outline;
                incidentTabletDialog.endReplaceGroup(false);
            }
            boolean invalid = (i2 & 14) == 4;
            Object rememberedValue = incidentTabletDialog.rememberedValue();
            if (invalid || rememberedValue == ComposerConstants.EmptyValue) {
                // The dismiss callback here is a ClickLambda tag 2 wrapping dialogState rather
                // than a StateLambda, and it follows the same rebuild-on-changed rule for slot 0.
                rememberedValue = new ClickLambda(2, dialogState);
                incidentTabletDialog.updateRememberedValue(rememberedValue);
            }
            CardComposables.Card((Function0) rememberedValue, modifier, rememberCardState, 0.0f, false, shape, colorOf, 0L, withAlpha, null, null, borderConfig, ComposableLambdas.composableLambda(-1794963146, new InfoLambda(dialogState, incidentViewModel, incidentWithActions), incidentTabletDialog), incidentTabletDialog, 805306368, 3462, 2456);
        } else {
            incidentTabletDialog.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = incidentTabletDialog.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object is a ComposableLambda built with the three arguments and the
            // original mask incidentTabletCompose.
            endRestartGroup.block = new ComposableLambda(dialogState, incidentViewModel, incidentWithActions, incidentTabletCompose);
        }
    }

    /**
     * Same card scaffold as the secondary sheet, with StateLambda tag 18 as dismiss callback and a
     * ToggleLambda content built from showRetry, icons and showLoader. toggleButtons reaches only
     * the restart object.
     */
    public static final void showTertiarySheet(int buttons, Composer device, IncidentWrapper icons, MutableState showRetry, ClientSession showLoader, boolean toggleButtons) {
        long j;
        showRetry.getClass();
        icons.getClass();
        showLoader.getClass();
        device.startRestartGroup(600558176);
        // As in the other sheets, this mask ignores caller bits for slots 0, 1 and 3 being
        // non-zero and always asks the composer for them.
        int i = buttons | (device.changed(showRetry) ? 4 : 2) | (device.changedInstance(icons) ? 32 : 16) | (device.changedInstance(showLoader) ? 2048 : 1024);
        if (device.shouldExecute(i & 1, (i & 1043) != 1042)) {
            long withAlpha = ColorUtils.withAlpha(0.6f, ColorUtils.baseColor);
            boolean isCompactLayout = isCompactLayout(device);
            Modifier2 modifier = ModifierCompanion.instance;
            if (isCompactLayout) {
                modifier = ModifierExtensions.clipCorners(modifier);
            }
            ValidationState rememberCardState = CardComposables.rememberCardState(0, 2, device, !isCompactLayout(device));
            Shape circleShape = ShapeFactory.circleShape();
            BorderConfig borderConfig = new BorderConfig(0);
            if (SessionUtils.isDarkTheme()) {
                device.startReplaceGroup(-1604293911);
                j = ((TextStyleState) device.consume(ColorSchemes.localColorScheme)).primary;
                device.endReplaceGroup(false);
            } else {
                device.startReplaceGroup(-1604231384);
                j = ((TextStyleState) device.consume(ColorSchemes.localColorScheme)).outline;
                device.endReplaceGroup(false);
            }
            boolean invalid = (i & 14) == 4;
            Object rememberedValue = device.rememberedValue();
            if (invalid || rememberedValue == ComposerConstants.EmptyValue) {
                rememberedValue = new StateLambda(18, showRetry);
                device.updateRememberedValue(rememberedValue);
            }
            CardComposables.Card((Function0) rememberedValue, modifier, rememberCardState, 0.0f, false, circleShape, j, 0L, withAlpha, null, null, borderConfig, ComposableLambdas.composableLambda(11048382, new ToggleLambda(showRetry, icons, showLoader), device), device, 805306368, 3462, 2456);
        } else {
            device.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = device.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SecondarySheetRestart(showRetry, icons, toggleButtons, showLoader, buttons, 1);
        }
    }

    /**
     * Draws a rounded box of minimum height 100 across the full width and plays a looping
     * animation from R.raw.loader inside it. The caller mask is the only input: a mask of 0 makes
     * the second argument false, and any non-zero mask makes it true.
     */
    public static final void showLoader(int incidentListError, Composer incidentListHeader) {
        incidentListHeader.startRestartGroup(1213960271);
        if (incidentListHeader.shouldExecute(incidentListError & 1, incidentListError != 0)) {
            Alignment alignment = Alignments.center;
            // 28-radius rounded shape filled with ColorUtils.backgroundColor, applied after the
            // minimum-height fill-width modifier.
            Modifier2 backgroundWithShape = BottomSheetCompose.backgroundWithShape(SizeModifiers.minHeight(ModifierExtensions.fillWidth, 100.0f), ColorUtils.backgroundColor, ShapeFactory.roundedShape(28.0f));
            MeasurePolicy boxPolicy = BoxComposables.boxPolicy(alignment, false);
            int hashCode = Long.hashCode(incidentListHeader.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = incidentListHeader.currentCompositionLocalMap();
            Modifier2 materialize = ModifierUtils.materialize(incidentListHeader, backgroundWithShape);
            NodeFactory.instance.getClass();
            incidentListHeader.startReusableNode();
            if (incidentListHeader.inserting) {
                incidentListHeader.createNode(NodeConstructors.layoutNode);
            } else {
                incidentListHeader.useNode();
            }
            CheckUtils.set(PrefsHelper.measurePolicyKey, incidentListHeader, boxPolicy);
            CheckUtils.set(PrefsHelper.densityKey, incidentListHeader, currentCompositionLocalMap);
            Integer valueOf = hashCode;
            CheckUtils.set(PrefsHelper.compositeKeyHashKey, incidentListHeader, valueOf);
            CheckUtils.init(incidentListHeader, PrefsHelper.initKey);
            CheckUtils.set(PrefsHelper.modifierKey, incidentListHeader, materialize);
            BoxLayoutScope boxScope = BoxLayoutScope.instance;
            // The first remembered slot inside the box holds a Boolean state created as TRUE on
            // first composition and never reset here; its value is passed as the play flag to
            // animateRepeatedSpeed.
            Object rememberedValue = incidentListHeader.rememberedValue();
            PrefsHelper empty = ComposerConstants.EmptyValue;
            if (rememberedValue == empty) {
                rememberedValue = StoreOwnerAccessors.createState(Boolean.TRUE);
                incidentListHeader.updateRememberedValue(rememberedValue);
            }
            ReadableState mutableState = (MutableState) rememberedValue;
            // The asset state comes from rememberAnimationAsset. Its value is read twice: once for
            // the repeat driver and once as the frame source for renderAnimation.
            LottieState lottieState = UrlBuilder.rememberAnimationAsset(new FontAssetProvider(R.raw.loader), incidentListHeader);
            // The driver repeats Integer.MAX_VALUE times, the largest int, so in practice it loops
            // for as long as it stays in composition. 956 is the flag mask passed to it.
            LongSetter longSetter = ComposeHelpers.animateRepeatedSpeed((ViewEvent) lottieState.getValue(), (Boolean) mutableState.getValue(), 0.0f, Integer.MAX_VALUE, incidentListHeader, 956);
            ViewEvent viewEvent = (ViewEvent) lottieState.getValue();
            // The LazyFloatProvider is recreated whenever composer.changed reports a different
            // driver object, so renderAnimation always reads progress from the current driver.
            boolean changedInstance = incidentListHeader.changed(longSetter);
            Object rememberedValue2 = incidentListHeader.rememberedValue();
            if (changedInstance || rememberedValue2 == empty) {
                rememberedValue2 = new LazyFloatProvider(longSetter, 3);
                incidentListHeader.updateRememberedValue(rememberedValue2);
            }
            // The animation gets a 200-high modifier aligned to center through the box scope;
            // align only works inside the box node emitted above, which is why this call comes
            // before the endReplaceGroup that closes it.
            ErrorUtils.renderAnimation(viewEvent, (Function0) rememberedValue2, boxScope.align(ModifierExtensions.height(ModifierCompanion.instance, 200.0f), alignment), incidentListHeader, 0);
            incidentListHeader.endReplaceGroup(true);
        } else {
            incidentListHeader.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = incidentListHeader.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambdaDispatcher(incidentListError, 21);
        }
    }

    /**
     * Hosts a dialog with a DismissLambda tag 13 as dismiss callback, remembered once and never
     * rebuilt, and BlockingRunner.errorColorToken as content. As in showLoader, only the caller
     * mask decides whether to emit.
     */
    public static final void showRetryDialog(int incidentListError, Composer incidentListHeader) {
        incidentListHeader.startRestartGroup(1602685062);
        if (incidentListHeader.shouldExecute(incidentListError & 1, incidentListError != 0)) {
            Object rememberedValue = incidentListHeader.rememberedValue();
            if (rememberedValue == ComposerConstants.EmptyValue) {
                rememberedValue = new DismissLambda(13);
                incidentListHeader.updateRememberedValue(rememberedValue);
            }
            // DialogProperties(4) uses a different constructor from the three-boolean form used
            // elsewhere; 438 is the flag mask for ComposeViewHost's arguments.
            BlockingRunner.ComposeViewHost((Function0) rememberedValue, new DialogProperties(4), BlockingRunner.errorColorToken, incidentListHeader, 438);
        } else {
            incidentListHeader.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = incidentListHeader.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambdaDispatcher(incidentListError, 24);
        }
    }

    /**
     * Returns a CloseableLongReader built from the ActionState in LocalIncidentActionState. It is
     * created only when the slot is empty, so later calls return the first instance even if the
     * provided ActionState changes. The composition local is still read on every call.
     */
    public static final CloseableLongReader rememberNavigator(Composer composer) {
        ActionState actionState = (ActionState) composer.consume(LocalIncidentActionState.provider);
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == ComposerConstants.EmptyValue) {
            rememberedValue = new CloseableLongReader(actionState);
            composer.updateRememberedValue(rememberedValue);
        }
        return (CloseableLongReader) rememberedValue;
    }

    /**
     * Card showing an IncidentSectionContent built from dropdownVisible, str, menuVisible,
     * onMenuItemClick and z. Unlike the other cards, no compact-corner modifier is built: null
     * goes in the modifier position and the last Card flag is 2458 rather than 2456.
     */
    public static final void showErrorText(MutableState menuVisible, IncidentViewModel dropdownVisible, String str, ClientSession onMenuItemClick, boolean z, Composer composer, int i) {
        menuVisible.getClass();
        dropdownVisible.getClass();
        onMenuItemClick.getClass();
        composer.startRestartGroup(-1704308058);
        int i1;
        if ((i & 6) == 0) {
            i1 = i | (composer.changed(menuVisible) ? 4 : 2);
        } else {
            i1 = i;
        }
        // Slot 1 is asked only when the caller left bits 4-6 clear, while str (slot 2) and
        // onMenuItemClick (slot 3) are always asked. z's slot (bits 13-15) is never filled here,
        // so only caller bits decide it.
        int changed = ((i & 48) == 0 ? i1 | (composer.changedInstance(dropdownVisible) ? 32 : 16) : i1) | (composer.changed(str) ? 256 : 128) | (composer.changedInstance(onMenuItemClick) ? 2048 : 1024);
        // 9363 is 8192 + 1024 + 128 + 16 + 2 + 1, which adds slot 4's low bit to the usual set.
        // With all five slots unchanged the masked value is 9362 and the argument is false.
        if (composer.shouldExecute(changed & 1, (changed & 9363) != 9362)) {
            // isCompactLayout is still used here, but only for the card state flag, since no
            // corner modifier is applied in this method.
            ValidationState rememberCardState = CardComposables.rememberCardState(0, 2, composer, !isCompactLayout(composer));
            long withAlpha = ColorUtils.withAlpha(0.6f, ColorUtils.baseColor);
            Shape shape = ShapeFactory.circleShape();
            BorderConfig borderConfig = new BorderConfig(0);
            long color;
            if (SessionUtils.isDarkTheme()) {
                composer.startReplaceGroup(2062702691);
                color = ((TextStyleState) composer.consume(ColorSchemes.localColorScheme)).primary;
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(2062765218);
                color = ((TextStyleState) composer.consume(ColorSchemes.localColorScheme)).outline;
                composer.endReplaceGroup(false);
            }
            boolean invalid = (changed & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerConstants.EmptyValue) {
                rememberedValue = new StateLambda(16, menuVisible);
                composer.updateRememberedValue(rememberedValue);
            }
            CardComposables.Card((Function0) rememberedValue, null, rememberCardState, 0.0f, false, shape, color, 0L, withAlpha, null, null, borderConfig, ComposableLambdas.composableLambda(1561205636, new IncidentSectionContent(dropdownVisible, str, menuVisible, onMenuItemClick, z), composer), composer, 805306368, 3462, 2458);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ErrorTextLambda(menuVisible, dropdownVisible, str, onMenuItemClick, z, i);
        }
    }

    /**
     * Card scaffold with StateLambda tag 17 as dismiss callback and an InfoLambda content built
     * from icons, showRetry and showLoader. toggleButtons is passed only to the restart object.
     */
    public static final void showToggleSheet(int buttons, Composer device, IncidentViewModel icons, MutableState showRetry, ClientSession showLoader, boolean toggleButtons) {
        long j;
        showRetry.getClass();
        icons.getClass();
        showLoader.getClass();
        device.startRestartGroup(717094190);
        int i1 = buttons | (device.changed(showRetry) ? 4 : 2);
        // Slot 1 is asked only if the caller's bits 4-6 are zero; slot 0 and slot 3 are always
        // asked, even when the caller already set them.
        int changed = ((buttons & 48) == 0 ? i1 | (device.changedInstance(icons) ? 32 : 16) : i1) | (device.changedInstance(showLoader) ? 2048 : 1024);
        if (device.shouldExecute(changed & 1, (changed & 1043) != 1042)) {
            long withAlpha = ColorUtils.withAlpha(0.6f, ColorUtils.baseColor);
            boolean isCompactLayout = isCompactLayout(device);
            Modifier2 modifier = ModifierCompanion.instance;
            if (isCompactLayout) {
                modifier = ModifierExtensions.clipCorners(modifier);
            }
            ValidationState rememberCardState = CardComposables.rememberCardState(0, 2, device, !isCompactLayout(device));
            Shape circleShape = ShapeFactory.circleShape();
            BorderConfig borderConfig = new BorderConfig(0);
            if (SessionUtils.isDarkTheme()) {
                device.startReplaceGroup(-213498821);
                j = ((TextStyleState) device.consume(ColorSchemes.localColorScheme)).primary;
                device.endReplaceGroup(false);
            } else {
                device.startReplaceGroup(-213436294);
                j = ((TextStyleState) device.consume(ColorSchemes.localColorScheme)).outline;
                device.endReplaceGroup(false);
            }
            boolean invalid = (changed & 14) == 4;
            Object rememberedValue = device.rememberedValue();
            if (invalid || rememberedValue == ComposerConstants.EmptyValue) {
                rememberedValue = new StateLambda(17, showRetry);
                device.updateRememberedValue(rememberedValue);
            }
            CardComposables.Card((Function0) rememberedValue, modifier, rememberCardState, 0.0f, false, circleShape, j, 0L, withAlpha, null, null, borderConfig, ComposableLambdas.composableLambda(317792912, new InfoLambda(icons, showRetry, showLoader), device), device, 805306368, 3462, 2456);
        } else {
            device.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = device.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToggleSheetRestart(showRetry, icons, toggleButtons, showLoader, buttons, 0);
        }
    }

    /**
     * Same structure as showToggleSheet for an IncidentWrapper, with StateLambda tag 19 and a
     * ToggleLambda content built from pageState, sheetVisible and stableRef. retry2 is only stored
     * in the restart object.
     */
    public static final void showToggleCard(int changed, Composer _composer, IncidentWrapper pageState, MutableState sheetVisible, ClientSession stableRef, boolean retry2) {
        sheetVisible.getClass();
        pageState.getClass();
        stableRef.getClass();
        _composer.startRestartGroup(-1063032979);
        int i1 = changed | (_composer.changed(sheetVisible) ? 4 : 2);
        int changed2 = ((changed & 48) == 0 ? i1 | (_composer.changedInstance(pageState) ? 32 : 16) : i1) | (_composer.changedInstance(stableRef) ? 2048 : 1024);
        if (_composer.shouldExecute(changed2 & 1, (changed2 & 1043) != 1042)) {
            long withAlpha = ColorUtils.withAlpha(0.6f, ColorUtils.baseColor);
            boolean isCompactLayout = isCompactLayout(_composer);
            Modifier2 modifier = ModifierCompanion.instance;
            if (isCompactLayout) {
                modifier = ModifierExtensions.clipCorners(modifier);
            }
            ValidationState rememberCardState = CardComposables.rememberCardState(0, 2, _composer, !isCompactLayout(_composer));
            Shape circleShape = ShapeFactory.circleShape();
            BorderConfig borderConfig = new BorderConfig(0);
            long color;
            if (SessionUtils.isDarkTheme()) {
                _composer.startReplaceGroup(-2020783812);
                color = ((TextStyleState) _composer.consume(ColorSchemes.localColorScheme)).primary;
                _composer.endReplaceGroup(false);
            } else {
                _composer.startReplaceGroup(-2020721285);
                color = ((TextStyleState) _composer.consume(ColorSchemes.localColorScheme)).outline;
                _composer.endReplaceGroup(false);
            }
            boolean invalid = (changed2 & 14) == 4;
            Object rememberedValue2 = _composer.rememberedValue();
            if (invalid || rememberedValue2 == ComposerConstants.EmptyValue) {
                rememberedValue2 = new StateLambda(19, sheetVisible);
                _composer.updateRememberedValue(rememberedValue2);
            }
            CardComposables.Card((Function0) rememberedValue2, modifier, rememberCardState, 0.0f, false, circleShape, color, 0L, withAlpha, null, null, borderConfig, ComposableLambdas.composableLambda(412004043, new ToggleLambda(pageState, sheetVisible, stableRef), _composer), _composer, 805306368, 3462, 2456);
        } else {
            _composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = _composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToggleCardRestart(sheetVisible, pageState, retry2, stableRef, changed);
        }
    }

    /**
     * Card whose content SwitchCardContent takes both booleans, stableRef and toggleButtons.
     * stableRef is tracked in slot 2 through composer.changed; toggleButtons has no slot bits set
     * here and takes part only through the caller's mask under the 9363 test.
     */
    public static final void showSwitchCard(MutableState showRetry, IncidentViewModel showLoader, boolean stableRef, ClientSession retry, boolean toggleButtons, Composer device, int changed) {
        long j;
        showRetry.getClass();
        showLoader.getClass();
        retry.getClass();
        device.startRestartGroup(-324494362);
        int i1 = (device.changed(showRetry) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            i1 |= device.changedInstance(showLoader) ? 32 : 16;
        }
        // Slot 2 is asked only if the caller's bits 7-9 are clear; otherwise the caller's value
        // for stableRef is kept.
        int changed2 = ((changed & 384) == 0 ? i1 | (device.changed(stableRef) ? 256 : 128) : i1) | (device.changedInstance(retry) ? 2048 : 1024);
        if (device.shouldExecute(changed2 & 1, (changed2 & 9363) != 9362)) {
            long withAlpha = ColorUtils.withAlpha(0.6f, ColorUtils.baseColor);
            boolean isCompactLayout = isCompactLayout(device);
            Modifier2 modifier = ModifierCompanion.instance;
            if (isCompactLayout) {
                modifier = ModifierExtensions.clipCorners(modifier);
            }
            ValidationState rememberCardState = CardComposables.rememberCardState(0, 2, device, !isCompactLayout(device));
            Shape circleShape = ShapeFactory.circleShape();
            BorderConfig borderConfig = new BorderConfig(0);
            if (SessionUtils.isDarkTheme()) {
                device.startReplaceGroup(960684963);
                j = ((TextStyleState) device.consume(ColorSchemes.localColorScheme)).primary;
                device.endReplaceGroup(false);
            } else {
                device.startReplaceGroup(960747490);
                j = ((TextStyleState) device.consume(ColorSchemes.localColorScheme)).outline;
                device.endReplaceGroup(false);
            }
            boolean invalid = (changed2 & 14) == 4;
            Object rememberedValue = device.rememberedValue();
            if (invalid || rememberedValue == ComposerConstants.EmptyValue) {
                rememberedValue = new StateLambda(14, showRetry);
                device.updateRememberedValue(rememberedValue);
            }
            // Unlike the sheets above, this Card call passes a ComposeLambdaDispatcher tag 18 in
            // the eleventh position and 408 as the last flag.
            CardComposables.Card((Function0) rememberedValue, modifier, rememberCardState, 0.0f, false, circleShape, j, 0L, withAlpha, null, new ComposeLambdaDispatcher(18), borderConfig, ComposableLambdas.composableLambda(1584709192, new SwitchCardContent(showLoader, showRetry, stableRef, retry, toggleButtons), device), device, 805306368, 3462, 408);
        } else {
            device.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = device.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SwitchCardRestart(showRetry, showLoader, stableRef, retry, toggleButtons, changed, 0);
        }
    }

    /**
     * Like showSwitchCard, but bit 16 of icons marks toggleButtons as omitted, and it then
     * defaults to false. Dismiss uses ClickLambda tag 1 and the content is SwitchRowContent.
     */
    public static final void showSwitchRow(MutableState showRetry, IncidentWrapper showLoader, boolean stableRef, ClientSession retry, boolean toggleButtons, Composer device, int changed, int icons) {
        long j;
        showRetry.getClass();
        showLoader.getClass();
        retry.getClass();
        device.startRestartGroup(-38875267);
        int i2 = (device.changed(showRetry) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            i2 |= device.changedInstance(showLoader) ? 32 : 16;
        }
        int changed2 = ((changed & 384) == 0 ? i2 | (device.changed(stableRef) ? 256 : 128) : i2) | (device.changedInstance(retry) ? 2048 : 1024);
        // A defaulted toggleButtons fills slot 4 with 24576 (16384 + 8192). Otherwise the composer
        // is asked only when the caller's bits 13-15 are clear, setting 16384 for changed or 8192
        // for unchanged.
        int i = icons & 16;
        if (i != 0) {
            changed2 |= 24576;
        } else if ((changed & 24576) == 0) {
            changed2 |= device.changed(toggleButtons) ? 16384 : 8192;
        }
        if (device.shouldExecute(changed2 & 1, (changed2 & 9363) != 9362)) {
            // The default is applied only on the execute path, so the restart object sees false
            // only after a real composition. icons still carries bit 16, so a rerun defaults again
            // anyway.
            if (i != 0) {
                toggleButtons = false;
            }
            long withAlpha = ColorUtils.withAlpha(0.6f, ColorUtils.baseColor);
            boolean isCompactLayout = isCompactLayout(device);
            Modifier2 modifier = ModifierCompanion.instance;
            if (isCompactLayout) {
                modifier = ModifierExtensions.clipCorners(modifier);
            }
            ValidationState rememberCardState = CardComposables.rememberCardState(0, 2, device, !isCompactLayout(device));
            Shape circleShape = ShapeFactory.circleShape();
            BorderConfig borderConfig = new BorderConfig(0);
            if (SessionUtils.isDarkTheme()) {
                device.startReplaceGroup(1508961484);
                j = ((TextStyleState) device.consume(ColorSchemes.localColorScheme)).primary;
                device.endReplaceGroup(false);
            } else {
                device.startReplaceGroup(1509024011);
                j = ((TextStyleState) device.consume(ColorSchemes.localColorScheme)).outline;
                device.endReplaceGroup(false);
            }
            boolean invalid = (changed2 & 14) == 4;
            Object rememberedValue = device.rememberedValue();
            if (invalid || rememberedValue == ComposerConstants.EmptyValue) {
                rememberedValue = new ClickLambda(1, showRetry);
                device.updateRememberedValue(rememberedValue);
            }
            CardComposables.Card((Function0) rememberedValue, modifier, rememberCardState, 0.0f, false, circleShape, j, 0L, withAlpha, null, new ComposeLambdaDispatcher(22), borderConfig, ComposableLambdas.composableLambda(-1207698981, new SwitchRowContent(showLoader, showRetry, stableRef, retry, toggleButtons), device), device, 805306368, 3462, 408);
        } else {
            device.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = device.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SwitchRowRestart(showRetry, showLoader, stableRef, retry, toggleButtons, changed, icons);
        }
    }

    /**
     * Card that tracks four arguments: sheetVisible in slot 0, stableRef in slot 1, retry2 in slot
     * 2 and pageState in slot 3, each asked unconditionally. The test uses 1171/1170, so slot 2's
     * low bit counts, which it does not in the 1043-based sheets.
     */
    public static final void showInfoSheet(int changed, Composer _composer, IncidentViewModel pageState, MutableState sheetVisible, ClientSession stableRef, boolean retry2) {
        sheetVisible.getClass();
        stableRef.getClass();
        pageState.getClass();
        _composer.startRestartGroup(1981956447);
        int changed2 = changed | (_composer.changed(sheetVisible) ? 4 : 2) | (_composer.changedInstance(stableRef) ? 32 : 16) | (_composer.changed(retry2) ? 256 : 128) | (_composer.changedInstance(pageState) ? 2048 : 1024);
        if (_composer.shouldExecute(changed2 & 1, (changed2 & 1171) != 1170)) {
            long withAlpha = ColorUtils.withAlpha(0.6f, ColorUtils.baseColor);
            boolean isCompactLayout = isCompactLayout(_composer);
            Modifier2 modifier = ModifierCompanion.instance;
            if (isCompactLayout) {
                modifier = ModifierExtensions.clipCorners(modifier);
            }
            ValidationState rememberCardState = CardComposables.rememberCardState(0, 2, _composer, !isCompactLayout(_composer));
            Shape circleShape = ShapeFactory.circleShape();
            BorderConfig borderConfig = new BorderConfig(0);
            long color;
            if (SessionUtils.isDarkTheme()) {
                _composer.startReplaceGroup(1549925546);
                color = ((TextStyleState) _composer.consume(ColorSchemes.localColorScheme)).primary;
                _composer.endReplaceGroup(false);
            } else {
                _composer.startReplaceGroup(1549988073);
                color = ((TextStyleState) _composer.consume(ColorSchemes.localColorScheme)).outline;
                _composer.endReplaceGroup(false);
            }
            boolean invalid = (changed2 & 14) == 4;
            Object rememberedValue2 = _composer.rememberedValue();
            if (invalid || rememberedValue2 == ComposerConstants.EmptyValue) {
                rememberedValue2 = new StateLambda(13, sheetVisible);
                _composer.updateRememberedValue(rememberedValue2);
            }
            // InfoSheetContent gets stableRef, pageState, retry2 and sheetVisible with tag 2. The
            // remembered dismiss callback is StateLambda tag 13.
            CardComposables.Card((Function0) rememberedValue2, modifier, rememberCardState, 0.0f, false, circleShape, color, 0L, withAlpha, null, null, borderConfig, ComposableLambdas.composableLambda(-1295493823, new InfoSheetContent(stableRef, pageState, retry2, sheetVisible, 2), _composer), _composer, 805306368, 3462, 2456);
        } else {
            _composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = _composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ActionSheetRestart is the same restart type used by showActionSheet. Here its
            // arguments are sheetVisible, stableRef, retry2, pageState and the original changed
            // value.
            endRestartGroup.block = new ActionSheetRestart(sheetVisible, stableRef, retry2, pageState, changed);
        }
    }

    /**
     * Draws a rounded surface whose content shows the label and an optional color string. Bit 2 of
     * onSaveNote marks currentStatusColor as omitted; it then becomes null and its slot is filled
     * with 48 without asking the composer.
     */
    public static final void showStatusIcon(String currentStatusLabel, String currentStatusColor, Composer picker, int onStatusClick, int onSaveNote) {
        String str;
        currentStatusLabel.getClass();
        picker.startRestartGroup(-1204806529);
        int i2 = (picker.changed(currentStatusLabel) ? 4 : 2) | onStatusClick;
        int i3 = onSaveNote & 2;
        int changed;
        if (i3 != 0) {
            changed = i2 | 48;
            str = currentStatusColor;
        } else {
            str = currentStatusColor;
            changed = i2 | (picker.changed(currentStatusColor) ? 32 : 16);
        }
        // 19 is 16 + 2 + 1. Example: label unchanged (2) and color defaulted (48, which adds 16
        // under the mask) give 18, so the argument is false.
        if (picker.shouldExecute(changed & 1, (changed & 19) != 18)) {
            if (i3 != 0) {
                str = null;
            }
            Shape roundedShape = ShapeFactory.roundedShape(28.0f);
            CornerShape roundedCorners = CoroutineLauncher.roundedCorners(62);
            // Full-width padding with values 16, 0, 16 and 8; the trailing 2 is the defaults mask
            // of paddingWithDefaults and decides which of these values are replaced by that
            // helper's defaults.
            Modifier2 padded = PolicyUtils.paddingWithDefaults(ModifierExtensions.fillWidth, 16.0f, 0.0f, 16.0f, 8.0f, 2);
            long j;
            // Dark theme uses the scheme's error color and light theme uses primary; the result
            // goes through CoroutineLauncher.colorOf before reaching StyledSurface.
            if (SessionUtils.isDarkTheme()) {
                picker.startReplaceGroup(650827807);
                j = ((TextStyleState) picker.consume(ColorSchemes.localColorScheme)).error;
                picker.endReplaceGroup(false);
            } else {
                picker.startReplaceGroup(1822112902);
                j = ((TextStyleState) picker.consume(ColorSchemes.localColorScheme)).primary;
                picker.endReplaceGroup(false);
            }
            BlockingRunner.StyledSurface(padded, roundedShape, CoroutineLauncher.colorOf(j, picker), roundedCorners, null, ComposableLambdas.composableLambda(587818737, new ComposableSectionLambda(1, currentStatusLabel, str), picker), picker, 196614, 16);
        } else {
            picker.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = picker.endRestartGroup();
        if (endRestartGroup != null) {
            // str holds the color after defaulting, so the restart object gets null when bit 2 was
            // set. The stored onSaveNote makes a rerun apply the same default.
            endRestartGroup.block = new StatusIconRestart(currentStatusLabel, str, onStatusClick, onSaveNote);
        }
    }

    /**
     * Draws an offline panel: a full-width rounded box on onSurface with padding 16 that contains
     * a row with an image, a looping animation driver, and title and description texts. Only the
     * caller mask decides whether anything is emitted.
     */
    public static final void showNoInternet(int i, Composer composer) {
        composer.startRestartGroup(1014621487);
        if (composer.shouldExecute(i & 1, i != 0)) {
            Alignment alignment = Alignments.center;
            FillModifier fillWidth = ModifierExtensions.fillWidth;
            ColorLocal colorScheme = ColorSchemes.localColorScheme;
            Modifier2 padded = PolicyUtils.paddingAll(BottomSheetCompose.backgroundWithShape(fillWidth, ((TextStyleState) composer.consume(colorScheme)).onSurface, ShapeFactory.roundedShape(28.0f)), 16.0f);
            MeasurePolicy boxPolicy = BoxComposables.boxPolicy(alignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier2 materialize = ModifierUtils.materialize(composer, padded);
            NodeFactory.instance.getClass();
            composer.startReusableNode();
            // inserting and the layout-node constructor are read once into locals and reused for
            // both nodes below; the outer box is the first node and the inner row the second.
            boolean inserting = composer.inserting;
            NodeConstructor layoutNode = NodeConstructors.layoutNode;
            if (inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            ComposeLambdaDispatcher measurePolicyKey = PrefsHelper.measurePolicyKey;
            CheckUtils.set(measurePolicyKey, composer, boxPolicy);
            ComposeLambdaDispatcher densityKey = PrefsHelper.densityKey;
            CheckUtils.set(densityKey, composer, currentCompositionLocalMap);
            Integer valueOf = hashCode;
            ComposeLambdaDispatcher compositeKeyHashKey = PrefsHelper.compositeKeyHashKey;
            CheckUtils.set(compositeKeyHashKey, composer, valueOf);
            NodeInitializer initKey = PrefsHelper.initKey;
            CheckUtils.init(composer, initKey);
            ComposeLambdaDispatcher modifierKey = PrefsHelper.modifierKey;
            CheckUtils.set(modifierKey, composer, materialize);
            VerticalAlignment verticalAlignment = Alignments.centerVertically;
            // The row places its children from the start and centers them vertically; 48 is the
            // flag mask for rowPolicy.
            RowMeasurePolicy rowPolicy = LayoutComposables.rowPolicy(CompositionLocals.arrangementStart, verticalAlignment, composer, 48);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier2 materialize2 = ModifierUtils.materialize(composer, ModifierCompanion.instance);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            CheckUtils.set(measurePolicyKey, composer, rowPolicy);
            CheckUtils.set(densityKey, composer, currentCompositionLocalMap2);
            // For the inner row, the key hash and init hook are written by one NodeUpdates call
            // instead of separate CheckUtils.set and CheckUtils.init calls; the order of writes is
            // the same as for the outer node.
            NodeUpdates.setKeyHashAndInit(hashCode2, composer, compositeKeyHashKey, composer, initKey);
            CheckUtils.set(modifierKey, composer, materialize2);
            // Two remembered slots are read in order: a Boolean state created as TRUE and a
            // FloatValue of 1.0. Both are created only on first composition and then reused, so
            // the speed passed below stays 1.0 unless something else changes the stored
            // FloatValue.
            Object rememberedValue = composer.rememberedValue();
            PrefsHelper empty = ComposerConstants.EmptyValue;
            if (rememberedValue == empty) {
                rememberedValue = StoreOwnerAccessors.createState(Boolean.TRUE);
                composer.updateRememberedValue(rememberedValue);
            }
            ReadableState mutableState = (MutableState) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new FloatValue(1.0f);
                composer.updateRememberedValue(rememberedValue2);
            }
            FloatValue speed = (FloatValue) rememberedValue2;
            // The driver is called for its effect on the composition; its return value is not kept
            // here, unlike in showLoader where it feeds the frame provider.
            ComposeHelpers.animateRepeatedSpeed((ViewEvent) UrlBuilder.rememberAnimationAsset(new FontAssetProvider(R.raw.no_internet), composer).getValue(), (Boolean) mutableState.getValue(), speed.getFloat(), Integer.MAX_VALUE, composer, 920);
            // The painter resource is chosen by theme: the dark variant in dark theme, the plain
            // one otherwise. The cd_no_data string is passed as the image's content description.
            CoroutineLauncher.image(PainterResources.painterResource(SessionUtils.isDarkTheme() ? R.drawable.ic_no_internet_dark : R.drawable.ic_no_internet, composer), ErrorUtils.stringResource(R.string.cd_no_data, composer), null, null, null, 0.0f, null, composer, 8, 124);
            FillModifier fillSize = ModifierExtensions.fillSize;
            // Title: 20 sp, bold, onPrimary, with 5 of padding from paddingWithDefaults and its
            // mask 13. Description: 18 sp, normal weight, padded 20, 5, 20, 0 with mask 8. Both
            // use TextFieldConfig(3) and fill the available size.
            Modifier2 titleModifier = PolicyUtils.paddingWithDefaults(fillSize, 0.0f, 5.0f, 0.0f, 0.0f, 13);
            String stringResource = ErrorUtils.stringResource(R.string.no_internet, composer);
            long sp = TextUnits.sp(20);
            FontWeight fontWeight = FontWeight.Bold;
            TextComposables.Text(stringResource, titleModifier, ((TextStyleState) composer.consume(colorScheme)).onPrimary, sp, fontWeight, null, 0L, new TextFieldConfig(3), 0L, 0, false, 0, 0, null, composer, 1597488, 0, 261032);
            Modifier2 descriptionModifier = PolicyUtils.paddingWithDefaults(fillSize, 20.0f, 5.0f, 20.0f, 0.0f, 8);
            String description = ErrorUtils.stringResource(R.string.no_internet_description, composer);
            long sp2 = TextUnits.sp(18);
            FontWeight fontWeight2 = FontWeight.Normal;
            TextComposables.Text(description, descriptionModifier, ((TextStyleState) composer.consume(colorScheme)).onPrimary, sp2, fontWeight2, null, 0L, new TextFieldConfig(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261032);
            // Two closes for two nodes: the first ends the inner row and the second ends the outer
            // box. Dropping either would leave a node open and misalign the groups that follow.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambdaDispatcher(i, 23);
        }
    }

    /**
     * Access dialog. The dismiss wrapper around onEnterTime is created on first composition and
     * rebuilt when onEnterTime's slot reports changed.
     */
    public static final void showAccessDialog(Integer ownerName, Function0 onEnterTime, Function0 onMenuExpandToggle, Composer onFilterClick, int headerText) {
        // Slots 1 and 2 are filled from composer.changed on two fixed string resource ids rather
        // than from ownerName, so ownerName never affects skipping and reaches only the restart
        // object. onEnterTime is in slot 3 and onMenuExpandToggle in slot 4.
        onEnterTime.getClass();
        onMenuExpandToggle.getClass();
        onFilterClick.startRestartGroup(4453592);
        int i2 = (onFilterClick.changed(R.string.no_access) ? 32 : 16) | headerText | (onFilterClick.changed(R.string.ok) ? 256 : 128) | (onFilterClick.changedInstance(onEnterTime) ? 2048 : 1024) | (onFilterClick.changedInstance(onMenuExpandToggle) ? 16384 : 8192);
        // 9361 is 8192 + 1024 + 128 + 16 + 1, with no slot 0 bit. Example: both resource ids
        // unchanged (16, 128) and both callbacks unchanged (1024, 8192) give 9360, so the argument
        // is false.
        if (onFilterClick.shouldExecute(i2 & 1, (i2 & 9361) != 9360)) {
            boolean invalid = (i2 & 7168) == 2048;
            Object rememberedValue = onFilterClick.rememberedValue();
            if (invalid || rememberedValue == ComposerConstants.EmptyValue) {
                rememberedValue = new ActionRunner(16, onEnterTime);
                onFilterClick.updateRememberedValue(rememberedValue);
            }
            // DialogProperties(false, false, false) differs from the true, true, false used by
            // showAlertDialog and showCancelDialog. The content is ActionDialogLambda tag 11
            // around onMenuExpandToggle, while dismissal goes through the remembered ActionRunner
            // tag 16.
            BlockingRunner.ComposeViewHost((Function0) rememberedValue, new DialogProperties(false, false, false), ComposableLambdas.composableLambda(-817385631, new ActionDialogLambda(11, onMenuExpandToggle), onFilterClick), onFilterClick, 432);
        } else {
            onFilterClick.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = onFilterClick.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object receives the original mask first, then tag 9, then all three
            // arguments including ownerName.
            endRestartGroup.block = new ComposableLambda(headerText, 9, ownerName, onEnterTime, onMenuExpandToggle);
        }
    }

    /**
     * Dialog with a DismissLambda tag 11, created once, and BlockingRunner.surfaceColorToken as
     * content. Like showRetryDialog it has no arguments to track, so only the caller mask decides
     * whether to emit.
     */
    public static final void showPlainDialog(int i, Composer composer) {
        composer.startRestartGroup(-1742576066);
        if (composer.shouldExecute(i & 1, i != 0)) {
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerConstants.EmptyValue) {
                rememberedValue = new DismissLambda(11);
                composer.updateRememberedValue(rememberedValue);
            }
            BlockingRunner.ComposeViewHost((Function0) rememberedValue, new DialogProperties(4), BlockingRunner.surfaceColorToken, composer, 438);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambdaDispatcher(i, 19);
        }
    }

    /**
     * Dialog whose dismiss callback is startEditing itself, passed without a remembered wrapper.
     * Its content is ScreenContent tag 2 showing the given text.
     */
    public static final void showConfirmDialog(String pickERScreen, Function0 startEditing, Composer pickTimeAndSave, int startTimer) {
        pickERScreen.getClass();
        startEditing.getClass();
        pickTimeAndSave.startRestartGroup(489879303);
        int i1 = (pickTimeAndSave.changed(pickERScreen) ? 4 : 2) | startTimer;
        // Only text's slot is asked here. The 19 mask also tests bit 4 of slot 1, which this
        // method never sets, so for startEditing only the caller's bits count.
        if (pickTimeAndSave.shouldExecute(i1 & 1, (i1 & 19) != 18)) {
            BlockingRunner.ComposeViewHost(startEditing, new DialogProperties(4), ComposableLambdas.composableLambda(-366110896, new ScreenContent(pickERScreen, 2), pickTimeAndSave), pickTimeAndSave, 438);
        } else {
            pickTimeAndSave.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = pickTimeAndSave.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DialogRestart(pickERScreen, startEditing, startTimer, 1);
        }
    }

    /**
     * Dialog whose dismiss callback wraps clickType, and whose content ExtendMaintenanceContent
     * also receives message, duration, device, currentDevice and the button text. In
     * startEditInDiscoverState, bit 1 marks message as omitted (it becomes null) and bit 8 marks
     * buttonText as omitted (it becomes the cancel string resource).
     */
    public static final void showCancelDialog(String message, String duration, String device, String buttonText, Function0 currentDevice, Function0 clickType, Composer browser, int startForIECEditing, int startEditInDiscoverState) {
        String str;
        String str2;
        duration.getClass();
        currentDevice.getClass();
        clickType.getClass();
        browser.startRestartGroup(2106230066);
        int i2 = startEditInDiscoverState & 1;
        // Example: defaults mask 9 and caller mask 0, with every tracked argument unchanged, give
        // 6 | 16 | 128 | 1024 | 8192 | 65536 = 74902. Masked with 74899 this is 74898, so the
        // argument is false. The defaulted message's 6 adds only bit 2 under the mask.
        int i = (i2 != 0 ? startForIECEditing | 6 : startForIECEditing | (browser.changed(message) ? 4 : 2)) | (browser.changed(duration) ? 32 : 16) | (browser.changed(device) ? 256 : 128)
                | ((startEditInDiscoverState & 8) == 0 && browser.changed(buttonText) ? 2048 : 1024) | (browser.changedInstance(currentDevice) ? 16384 : 8192);
        // clickType's slot (bits 16-18) is asked only when the caller left 196608 (bits 16 and 17)
        // clear; the other slots are always asked or filled.
        if ((startForIECEditing & 196608) == 0) {
            i |= browser.changedInstance(clickType) ? 131072 : 65536;
        }
        if (browser.shouldExecute(i & 1, (74899 & i) != 74898)) {
            // Defaults are resolved between startDefaults and endDefaults. If the caller set the
            // force bit and the composer reports defaults still valid, the defaults block is
            // skipped and the passed values are kept; otherwise the omitted ones are filled in.
            browser.startDefaults();
            if ((startForIECEditing & 1) != 0 && !browser.defaultsInvalid()) {
                browser.skipToGroupEnd();
                if ((startEditInDiscoverState & 8) != 0) {
                    // When buttonText was defaulted, the bits of slot 3 (7168 = bits 10-12) are
                    // cleared, so the 1024 placed there earlier no longer reports that slot as
                    // unchanged once a computed default stands in.
                    i &= ~7168;
                }
                str = message;
                str2 = buttonText;
            } else {
                if (i2 != 0) {
                    message = null;
                }
                if ((startEditInDiscoverState & 8) != 0) {
                    str2 = ErrorUtils.stringResource(R.string.cancel, browser);
                    str = message;
                    i &= ~7168;
                } else {
                    str = message;
                    str2 = buttonText;
                }
            }
            browser.endDefaults();
            // 458752 covers bits 16-18. Only when that slot equals 131072, meaning clickType was
            // reported changed, is the ActionRunner tag 17 rebuilt; otherwise the stored one is
            // reused after the first pass.
            boolean invalid = (i & 458752) == 131072;
            Object rememberedValue = browser.rememberedValue();
            if (invalid || rememberedValue == ComposerConstants.EmptyValue) {
                rememberedValue = new ActionRunner(17, clickType);
                browser.updateRememberedValue(rememberedValue);
            }
            BlockingRunner.ComposeViewHost((Function0) rememberedValue, new DialogProperties(true, true, false), ComposableLambdas.composableLambda(-1929244805, new ExtendMaintenanceContent(str, duration, clickType, device, currentDevice, str2), browser), browser, 432);
        } else {
            browser.skipToGroupEnd();
            str = message;
            str2 = buttonText;
        }
        RecomposeScope endRestartGroup = browser.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object gets the resolved message and button text, including a looked-up
            // cancel string, together with both original masks, so a rerun resolves defaults the
            // same way.
            endRestartGroup.block = new DialogWithDefaultsRestart(str, duration, device, str2, currentDevice, clickType, startForIECEditing, startEditInDiscoverState, 1);
        }
    }

    /**
     * Full-width box with 3 of padding from paddingWithDefaults (mask 13), a 1.0 border in
     * defaultShape colored green or green_dark at 0.5 alpha by theme, and one line of 12 sp text
     * in the same theme color with horizontal padding of 7.
     */
    public static final void showBrandingFooter(int startForIEStartEditing, Composer startForIECTimerPick) {
        startForIECTimerPick.startRestartGroup(-650592926);
        if (startForIECTimerPick.shouldExecute(startForIEStartEditing & 1, startForIEStartEditing != 0)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 fillWidth = ModifierExtensions.fillMaxWidth(PolicyUtils.paddingWithDefaults(modifierCompanion, 0.0f, 3.0f, 0.0f, 0.0f, 13));
            boolean isDarkTheme = SessionUtils.isDarkTheme();
            int greenDark = R.color.green_dark;
            // The theme check runs twice, here for the border and again for the text color, so
            // both switch together whenever SessionUtils.isDarkTheme changes.
            Modifier2 borderWithColor = IncidentTabletCompose.borderWithColor(fillWidth, 1.0f, ColorUtils.withAlpha(0.5f, ThrowableUtils.colorResource(isDarkTheme ? R.color.green : R.color.green_dark, startForIECTimerPick)), defaultShape);
            MeasurePolicy boxPolicy = BoxComposables.boxPolicy(Alignments.topStart, false);
            int hashCode = Long.hashCode(startForIECTimerPick.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = startForIECTimerPick.currentCompositionLocalMap();
            Modifier2 materialize = ModifierUtils.materialize(startForIECTimerPick, borderWithColor);
            NodeFactory.instance.getClass();
            startForIECTimerPick.startReusableNode();
            if (startForIECTimerPick.inserting) {
                startForIECTimerPick.createNode(NodeConstructors.layoutNode);
            } else {
                startForIECTimerPick.useNode();
            }
            CheckUtils.set(PrefsHelper.measurePolicyKey, startForIECTimerPick, boxPolicy);
            CheckUtils.set(PrefsHelper.densityKey, startForIECTimerPick, currentCompositionLocalMap);
            Integer valueOf = hashCode;
            CheckUtils.set(PrefsHelper.compositeKeyHashKey, startForIECTimerPick, valueOf);
            CheckUtils.init(startForIECTimerPick, PrefsHelper.initKey);
            CheckUtils.set(PrefsHelper.modifierKey, startForIECTimerPick, materialize);
            TextComposables.Text("Site24x7", PolicyUtils.paddingSymmetricWithDefaults(modifierCompanion, 7.0f, 0.0f, 2), ThrowableUtils.colorResource(SessionUtils.isDarkTheme() ? R.color.green : greenDark, startForIECTimerPick), TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 1, 0, null, startForIECTimerPick, 24630, 24576, 245736);
            startForIECTimerPick.endReplaceGroup(true);
        } else {
            startForIECTimerPick.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = startForIECTimerPick.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambdaDispatcher(startForIEStartEditing, 20);
        }
    }

    /**
     * Dialog with a DismissLambda tag 12, created once, and a ScreenContent tag 3 showing the
     * text. Mask 3 tests only the force bit and slot 0's low bit, so the body may be skipped only
     * when the text is unchanged and the force bit is clear.
     */
    public static final void showMessageDialog(String pickerTriggerText, Composer pickerIsOpen, int startDeletePrimaryButtonState) {
        pickerTriggerText.getClass();
        pickerIsOpen.startRestartGroup(-611243267);
        int i1 = (pickerIsOpen.changed(pickerTriggerText) ? 4 : 2) | startDeletePrimaryButtonState;
        if (pickerIsOpen.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
            Object rememberedValue = pickerIsOpen.rememberedValue();
            if (rememberedValue == ComposerConstants.EmptyValue) {
                rememberedValue = new DismissLambda(12);
                pickerIsOpen.updateRememberedValue(rememberedValue);
            }
            BlockingRunner.ComposeViewHost((Function0) rememberedValue, new DialogProperties(4), ComposableLambdas.composableLambda(1415896326, new ScreenContent(pickerTriggerText, 3), pickerIsOpen), pickerIsOpen, 438);
        } else {
            pickerIsOpen.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = pickerIsOpen.endRestartGroup();
        if (endRestartGroup != null) {
            // ScreenContent is also used as the restart object here, built with the text, the
            // original mask and tag 4 instead of the content tag 3.
            endRestartGroup.block = new ScreenContent(pickerTriggerText, startDeletePrimaryButtonState, 4);
        }
    }

    /**
     * Rounded surface whose content, ComposableSectionLambda tag 2, gets mutable and function0.
     * function0 is null-checked but mutable is not, and mutable is compared with changedInstance
     * in slot 0.
     */
    public static final void showIconButton(SignOutController mutable, Function0 function0, Composer state, int composer) {
        function0.getClass();
        state.startRestartGroup(886503211);
        int i = (state.changedInstance(mutable) ? 4 : 2) | composer | (state.changedInstance(function0) ? 32 : 16);
        if (state.shouldExecute(i & 1, (i & 19) != 18)) {
            CornerShape roundedCorners = CoroutineLauncher.roundedCorners(62);
            Shape roundedShape = ShapeFactory.roundedShape(28.0f);
            Modifier2 padded = PolicyUtils.paddingWithDefaults(ModifierCompanion.instance, 20.0f, 0.0f, 20.0f, 8.0f, 2);
            long color;
            // Both theme branches open a replace group, and a single endReplaceGroup after the
            // if/else closes whichever one was opened. This keeps open and close paired just like
            // the per-branch closes in the other methods.
            if (SessionUtils.isDarkTheme()) {
                state.startReplaceGroup(1526075221);
                color = ((TextStyleState) state.consume(ColorSchemes.localColorScheme)).error;
            } else {
                state.startReplaceGroup(1526076562);
                color = ((TextStyleState) state.consume(ColorSchemes.localColorScheme)).primary;
            }
            state.endReplaceGroup(false);
            BlockingRunner.StyledSurface(padded, roundedShape, CoroutineLauncher.colorOf(color, state), roundedCorners, null, ComposableLambdas.composableLambda(-1549158919, new ComposableSectionLambda(2, mutable, function0), state), state, 196614, 16);
        } else {
            state.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = state.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new IconButtonRestart(mutable, function0, composer, 20);
        }
    }

    /**
     * Returns true only when the width class computed from the current Activity equals 2. The
     * sheet methods use it twice per composition: once for the clipped-corner modifier and once
     * for the card state flag. A missing Activity fails at the getClass check.
     */
    public static final boolean isCompactLayout(Composer composer) {
        Object consume = composer.consume(LocalActivity.provider);
        consume.getClass();
        int widthClass = WindowSizes.calculateWindowSizeClass((Activity) consume, composer).widthClass;
        Set sizeClasses = WindowSizeClasses.defaultSizeClasses;
        return widthClass == 2;
    }
}
