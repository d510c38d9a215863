/*
 * Builds the settings area UI in Compose: a themed card, a shake-to-share switch row, a theme
 * picker, a label and value row, a clickable user-switch item, and the user management screen. The
 * composable functions share one pattern. Each opens a restart group with a fixed key and folds
 * argument change flags into a bitmask. It skips the body when nothing changed; otherwise it emits
 * layout nodes. Finally it registers an update block that can re-run the scope with the same
 * arguments. Colors come from the LocalColors composition local, with dark-theme checks choosing
 * palette entries. Navigation goes through ClientSession and account actions through
 * AccountViewModel.
 */
package unnamed;

import android.app.Activity;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.AppTheme;
import com.zoho.mestatusiq.data.UserSettings;

import java.util.List;
import java.util.WeakHashMap;

public abstract class SettingsScreens {

    /**
     * Draws a rounded surface, radius 28 with padding of 16 and 8, whose content lambda receives
     * the session and the flag.
     */
    public static final void SettingsCard(int consumed, Composer composer, ClientSession clientSession, boolean z) {
        composer.startRestartGroup(1988878962);
        // Each argument gets a pair of bits, with the higher bit meaning changed and the lower
        // meaning unchanged: 4 or 2 for the session, 32 or 16 for the flag. The caller's consumed
        // bits are ORed in.
        int changed = (composer.changedInstance(clientSession) ? 4 : 2) | consumed | (composer.changed(z) ? 32 : 16);
        // Mask 19 (16+2+1) equals 18 only when both arguments are unchanged and bit 0 is clear.
        // For example, a changed session sets 4 instead of 2, the masked value becomes 16, and
        // because 16 is not 18 the body runs.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            CornerShape roundedCorner = ShapeFactory.roundedCorner(28.0F);
            SurfaceElevation elevation = SurfaceStyles.elevation(62);
            Modifier2 paddingFourSides = PaddingHelpers.paddingFourSides(ModifierCompanion.instance, 16.0F, 8.0F, 16.0F, 8.0F);
            long color;
            // In the dark theme the card uses the background color, and in the light theme the
            // surface color. Each branch opens its own replaceable group, closed by the shared
            // endGroup, so the group layout stays consistent when the theme flips.
            if (AppUtils.isDarkTheme()) {
                composer.startReplaceableGroup(52250204);
                color = ((TextStyleState) composer.consume(ColorLocals.LocalColors)).backgroundColor;
            } else {
                composer.startReplaceableGroup(52251545);
                color = ((TextStyleState) composer.consume(ColorLocals.LocalColors)).surfaceColor;
            }
            composer.endGroup(false);
            SurfaceHelpers.StyledSurface(paddingFourSides, roundedCorner, SurfaceStyles.solidColor(color, composer), elevation, null,
                    ComposeHelpers.composableLambda(2048856548, new SettingsCardContent(2, clientSession, z), composer), composer, 196608, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores the session, flag and consumed bits so this scope can be re-run with the same
            // inputs.
            endRestartGroup.updateBlock = new SettingsCardUpdate(clientSession, z, consumed, 1);
        }
    }

    public static final void setCheckedState(MutableStateHolder mutableStateHolder,boolean z){
        mutableStateHolder.setValue(z);
    }
    /**
     * Navigates to str only when the current destination route differs from it. A null entry or
     * destination counts as a null route, so navigation happens unless str is also null. For
     * example, if the current route is "settings", a str of "settings" does nothing and a str of
     * "users" calls navigate.
     */
    public static final void navigateIfChanged(NavBackStackEntry navBackStackEntry,String str,ClientSession clientSession){
        String route;
        if (navBackStackEntry != null) {
            NavDestination destination = navBackStackEntry.destination;
            route = destination != null ? (String) destination.state.route : null;
        } else {
            route = null;
        }
        if (!Intrinsics.areEqual(route, str)) {
            ClientSession.navigate(clientSession, str, null, 6);
        }

    }

    /**
     * Builds a full-width row with the shake icon, a bold label that fills the free width, and a
     * switch. The switch's checked state comes from state, and its toggle handler is bound to the
     * view model and z.
     */
    public static final void ShakeToShareToggle(StateFlow2 state,AccountViewModel accountViewModel,boolean z,Composer composer,int consumed){
        {
            VerticalAlignment verticalCenter = WindowHelpers.verticalCenter;
            composer.startRestartGroup(-612369853);
            // Bit pairs are 4 or 2 for state, 32 or 16 for the view model, and 256 or 128 for z.
            // Mask 147 (128+16+2+1) equals 146 only when all three are unchanged and bit 0 is
            // clear, which is the case that skips.
            int changed = consumed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(accountViewModel) ? 32 : 16) | (composer.changed(z) ? 256 : 128);
            if (!composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
                composer.skipToGroupEnd();
            } else {
                FillModifier fillMaxWidth = Sizes.fillMaxWidth;
                // The outer row is start-arranged, vertically centred and fills the width.
                MeasurePolicy measurePolicy = RowHelpers.rowMeasurePolicy(Arrangements.start, verticalCenter, composer, 48);
                int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
                CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                Modifier2 c = MaterializeHelpers.materialize(composer, fillMaxWidth);
                UiNodeHelpers.instance.getClass();
                // The row node is created on the first composition (inserting) and reused
                // afterwards. The setters that follow then push the measure policy, composition
                // locals, key hash and modifier into that node.
                composer.startReusableNode();
                boolean inserting = composer.inserting;
                NodeConstructor constructor = LayoutNodeFactory.constructor;
                if (inserting) {
                    composer.createNode(constructor);

                } else {
                    composer.useNode();

                }
                NodeSetter setMeasurePolicy = ComposeSingletons.setMeasurePolicy;
                CheckUtils.set(setMeasurePolicy, composer, measurePolicy);
                NodeSetter setLocalMap = ComposeSingletons.setLocalMap;
                CheckUtils.set(setLocalMap, composer, currentCompositionLocalMap);
                Integer integer = hashCode;
                NodeSetter setCompositeKeyHash = ComposeSingletons.setCompositeKeyHash;
                CheckUtils.set(setCompositeKeyHash, composer, integer);
                NodeAction applyHash = ComposeSingletons.applyHash;
                CheckUtils.applyUpdate(composer, applyHash);
                NodeSetter setModifier = ComposeSingletons.setModifier;
                CheckUtils.set(setModifier, composer, c);
                ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                Modifier2 paddingFourSidesWithDefaults = PaddingHelpers.paddingFourSidesWithDefaults(modifierCompanion, 19.0f, 0.0f, 0.0f, 0.0f, 14);
                // The same string resource serves as the icon's content description and as the
                // visible label text.
                ComposeIcon drawable = ResHelpers.drawable(R.drawable.ic_settings_shake_to_feedback, composer);
                String str = StringResources.get(R.string.shake_to_share_feedback, composer);
                StaticLocal localColors = ColorLocals.LocalColors;
                IconHelpers.icon(drawable, str, paddingFourSidesWithDefaults, ((TextStyleState) composer.consume(localColors)).contentColor, composer, 392, 0);
                SpacerHelpers.spacer(composer, Sizes.width(modifierCompanion, 10.0f));
                // The inner row has 16 of end padding and end arrangement, and holds the label and
                // the switch.
                Modifier2 paddingFourSidesWithDefaults2 = PaddingHelpers.paddingFourSidesWithDefaults(fillMaxWidth, 0.0f, 0.0f, 16.0f, 0.0f, 11);
                MeasurePolicy resolve = RowHelpers.rowMeasurePolicy(Arrangements.end, verticalCenter, composer, 54);
                int hashCode2 = Long.hashCode(composer.currentCompositeKeyHash);
                CompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
                Modifier2 c2 = MaterializeHelpers.materialize(composer, paddingFourSidesWithDefaults2);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);

                } else {
                    composer.useNode();

                }
                CheckUtils.set(setMeasurePolicy, composer, resolve);
                CheckUtils.set(setLocalMap, composer, currentCompositionLocalMap2);
                StringBuilderUtil.setCompositeKeyHash(hashCode2, composer, setCompositeKeyHash, composer, applyHash);
                CheckUtils.set(setModifier, composer, c2);
                long contentColor = ((TextStyleState) composer.consume(localColors)).contentColor;
                // The label is vertically centred and given weight 1, so it takes the inner row's
                // leftover width and leaves the switch at its own width. Because the weight is the
                // literal 1.0, the positive check and the clamp to Float.MAX_VALUE always pass it
                // through unchanged.
                Modifier2 aligned = ResourceHelpers.modifierOf(new VerticalAlignElement(verticalCenter));
                float f = 1.0F;
                if (!(1.0F > 0.0)) {
                    Checks.fail("invalid weight; must be greater than zero");
                }
                Modifier2 weighted = aligned.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : f, true));
                TextHelpers.text(StringResources.get(R.string.shake_to_share_feedback, composer), weighted, contentColor, IntegerHelpers.of(16), FontWeight.bold, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241576);
                // Precondition: the state must hold a non-null Boolean, because the cast unboxes
                // it on every recomposition.
                boolean isChecked = (Boolean) state.getValue();
                long j2 = ((TextStyleState) composer.consume(localColors)).accentColor;
                long copyAlpha;
                int unchangedFlag;
                // In the light theme, the second and fourth switch colors are the grey line color
                // at 60% alpha; in the dark theme both stay unspecified. Each branch opens and
                // closes its own replaceable group.
                if (!AppUtils.isDarkTheme()) {
                    composer.startReplaceableGroup(1439613621);
                    copyAlpha = ColorUtils.copyAlpha(0.6F, ResourceHelpers.color(R.color.grey_line_color, composer));
                    unchangedFlag = 0;
                    composer.endGroup(false);
                } else {
                    unchangedFlag = 0;
                    composer.startReplaceableGroup(1439614320);
                    composer.endGroup(false);
                    copyAlpha = ColorUtils.unspecified;
                }
                long color = ResourceHelpers.color(R.color.grey, composer);
                long uncheckedTrack;
                if (!AppUtils.isDarkTheme()) {
                    composer.startReplaceableGroup(1439621845);
                    uncheckedTrack = ColorUtils.copyAlpha(0.6F, ResourceHelpers.color(R.color.grey_line_color, composer));
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(1439622544);
                    composer.endGroup(false);
                    uncheckedTrack = ColorUtils.unspecified;
                }
                SwitchColors colors = ResHelpers.switchColors(j2, copyAlpha, color, uncheckedTrack, ColorUtils.transparent, composer);
                // The toggle handler is rebuilt when the view model or the flag changes
                int invalid = ((changed & 112) != 32 && !composer.changedInstance(accountViewModel) ? 0 : 1) | ((changed & 896) == 256 ? 1 : unchangedFlag);
                Object rememberedValue2 = composer.rememberedValue();
                // The handler is also built on the first composition, when the slot still holds
                // the EMPTY marker.
                if (invalid != 0 || rememberedValue2 == RememberMarkers.EMPTY) {
                    rememberedValue2 = new FragmentOnClickStateMutation(3, accountViewModel, z);
                    composer.updateRememberedValue(rememberedValue2);
                }
                SwitchHelpers.switchOf(isChecked, (Function1) rememberedValue2, null, false, colors, composer, 0, 92);
                // These two calls close the inner row node and then the outer row node, matching
                // the two startReusableNode calls in reverse order.
                composer.endGroup(true);
                composer.endGroup(true);
            }
            RecomposeScope endRestartGroup = composer.endRestartGroup();
            if (endRestartGroup != null) {
                // Stores state, the view model, z and consumed so the toggle can be recomposed
                // with the same inputs.
                endRestartGroup.updateBlock = new FragmentPostInitContent(state, accountViewModel, z, consumed);
            }

        }
    }

    /**
     * Shows a titled theme picker. It collects the current theme from userSettings and builds
     * three options (auto, day, night) keyed by AppTheme ordinals. The options, function1 and the
     * collected theme state all go to the content lambda drawn inside a rounded surface.
     */
    public static final void ThemeSelector(Content content, UserSettings userSettings,Function1 function1,Composer composer, int consumed){
        {
            // Calling getClass on function1 throws a NullPointerException for a null callback
            // before any composition work starts.
            function1.getClass();
            composer.startRestartGroup(-2033550061);
            // Bit pairs are 4 or 2 for content, 32 or 16 for userSettings, and 256 or 128 for
            // function1. Masked with 147, the value is 146 only when all three are unchanged, and
            // then the body is skipped.
            int changed = consumed | (composer.changed(content) ? 4 : 2) | (composer.changed(userSettings) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128);
            if (!composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
                composer.skipToGroupEnd();
            } else {
                MutableStateHolder themeState = CollectStateFlowHelpersKt.collectAsState(userSettings.getThemeStream(), composer);
                // Option ids are enum ordinals, so reordering the AppTheme constants changes which
                // id each labelled option carries.
                List listOf = ListUtils.listOf(new ThemeOption[]{new ThemeOption(AppTheme.MODE_AUTO.ordinal(), StringResources.get(R.string.system_default, composer)), new ThemeOption(AppTheme.MODE_DAY.ordinal(), StringResources.get(R.string.light_theme, composer)), new ThemeOption(AppTheme.MODE_NIGHT.ordinal(), StringResources.get(R.string.dark_theme, composer))});
                StaticLocal localColors = ColorLocals.LocalColors;
                long backgroundColor = ((TextStyleState) composer.consume(localColors)).backgroundColor;
                ShapeSpec rectangle = ShapeConstants.rectangle;
                ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                // The background is applied first, then the rounded clip, then a bottom padding
                // taken from content.bottom(). This order keeps the padding inside the clipped
                // background.
                Modifier2 background = ListUtils.background(modifierCompanion, backgroundColor, rectangle);
                Modifier2 clipped = WrapHelpers.clipped(background, WrapHelpers.rounded(composer), true);
                Modifier2 paddingFourSides = PaddingHelpers.paddingFourSidesWithDefaults(clipped, 0.0f, 0.0f, 0.0f, content.bottom(), 7);
                ColumnMeasurePolicy resolve = ColumnHelpers.columnMeasurePolicy(Arrangements.top, WindowHelpers.horizontalStart, composer, 0);
                int hashCode = Long.hashCode(composer.currentCompositeKeyHash);
                CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                Modifier2 c = MaterializeHelpers.materialize(composer, paddingFourSides);
                UiNodeHelpers.instance.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNodeFactory.constructor);

                } else {
                    composer.useNode();

                }
                CheckUtils.set(ComposeSingletons.setMeasurePolicy, composer, resolve);
                CheckUtils.set(ComposeSingletons.setLocalMap, composer, currentCompositionLocalMap);
                Integer integer = hashCode;
                CheckUtils.set(ComposeSingletons.setCompositeKeyHash, composer, integer);
                CheckUtils.applyUpdate(composer, ComposeSingletons.applyHash);
                CheckUtils.set(ComposeSingletons.setModifier, composer, c);
                TextHelpers.text(StringResources.get(R.string.select_theme, composer), PaddingHelpers.paddingFourSidesWithDefaults(Sizes.fillMaxWidth, 16.0f, 16.0f, 16.0f, 0.0f, 8), ((TextStyleState) composer.consume(localColors)).contentColor, IntegerHelpers.of(20), FontWeight.bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
                Modifier2 paddingSymmetric = PaddingHelpers.paddingSymmetric(modifierCompanion, 16.0f, 16.0f);
                CornerShape roundedCorner = ShapeFactory.roundedCorner(20.0f);
                long j;
                // In the dark theme the options surface is filled with transparent, and in the
                // light theme with the surface color. Both branches still open and close a
                // replaceable group so the group layout matches across theme changes.
                if (AppUtils.isDarkTheme()) {
                    composer.startReplaceableGroup(1434833908);
                    composer.endGroup(false);
                    j = ColorUtils.transparent;
                } else {
                    composer.startReplaceableGroup(1434835280);
                    j = ((TextStyleState) composer.consume(localColors)).surfaceColor;
                    composer.endGroup(false);
                }

                Brush solidColor = SurfaceStyles.solidColor(j, composer);
                // Only the dark theme draws a border around the options
                float f = AppUtils.isDarkTheme()
                        ? 1.0f
                        : 0.0f;

                long j2;
                // The dark theme pairs the outline color with the 1.0 border width, while the
                // light theme gets a transparent color to go with its 0 width.
                if (AppUtils.isDarkTheme()) {
                    composer.startReplaceableGroup(1434840497);
                    j2 = ((TextStyleState) composer.consume(localColors)).outlineColor;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(1434841140);
                    composer.endGroup(false);
                    j2 = ColorUtils.transparent;
                }

                // The option list, the selection callback and the collected theme state go to this
                // lambda, which draws the choices inside the surface.
                ComposableLambdaImpl composableLambda = ComposeHelpers.composableLambda(-1825077509, new FragmentToDesktop(listOf, function1, themeState, 7), composer);
                SurfaceHelpers.StyledSurface(paddingSymmetric, roundedCorner, solidColor, null, ComposeFactories.borderStroke(f, j2), composableLambda, composer, 196614, 8);
                composer.endGroup(true);
            }
            RecomposeScope endRestartGroup = composer.endRestartGroup();
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = new OnPostInitContent(consumed, 25, content, userSettings, function1);
            }
        }

    }

    /**
     * Renders label, colon and value as three texts weighted 2, 0.3 and 2.3. Out of a total weight
     * of 4.6, the label gets about 43% of the row, the colon about 7% and the value 50%.
     */
    public static final void LabelValueRow(String str, String str2, long j, long j2, Composer composer, int consumed){
        String label = str;
        composer.startRestartGroup(1824797436);
        // Color and font size are always resolved from their defaults
        int changed = consumed | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16) | 0x1b2d80;
        // 599186 is 0x92492, which is the mask 0x92493 with bit 0 cleared. The body is skipped
        // only when the masked bits equal it.
        if (composer.shouldExecute(changed & 1, (changed & 0x92493) != 599186)) {
            composer.startDefaults();
            // When the caller sets bit 0 and defaults are still valid, the default block is
            // skipped and j and j2 keep their passed values. Otherwise j becomes the label color
            // from LocalColors and j2 a size of 15.
            if ((consumed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                j = ((TextStyleState) composer.consume(ColorLocals.LocalColors)).labelColor;
                j2 = IntegerHelpers.of(15);
            }
            composer.endDefaults();
            VerticalAlignment verticalTop = WindowHelpers.verticalTop;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 paddingSymmetricWithDefaults = PaddingHelpers.paddingSymmetricWithDefaults(modifierCompanion, 0.0f, 0.0f, 2);
            MeasurePolicy measurePolicy = RowHelpers.rowMeasurePolicy(Arrangements.start, verticalTop, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier2 c = MaterializeHelpers.materialize(composer, paddingSymmetricWithDefaults);
            UiNodeHelpers.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.constructor);

            } else {
                composer.useNode();

            }
            CheckUtils.set(ComposeSingletons.setMeasurePolicy, composer, measurePolicy);
            CheckUtils.set(ComposeSingletons.setLocalMap, composer, currentCompositionLocalMap);
            Integer integer = currentCompositeKeyHash;
            CheckUtils.set(ComposeSingletons.setCompositeKeyHash, composer, integer);
            CheckUtils.applyUpdate(composer, ComposeSingletons.applyHash);
            CheckUtils.set(ComposeSingletons.setModifier, composer, c);
            Modifier2 paddingSymmetricWithDefaults2 = PaddingHelpers.paddingSymmetricWithDefaults(modifierCompanion, 0.0f, 0.0f, 1);
            ColumnScope columnScope = ColumnScope.instance;
            Modifier2 labelModifier = ColumnScope.weight(columnScope, paddingSymmetricWithDefaults2, 2.0f);
            // A null label or value is drawn as an empty string, so the row always keeps its three
            // columns.
            String labelText = str == null ? "" : label;
            TextHelpers.text(labelText, labelModifier, j, j2, FontWeight.bold, null, 0L, new TextFunction(5), 0L, 0, false, 5, 0, null, composer, 24576, 24576, 244648);
            TextHelpers.text(":", ColumnScope.weight(columnScope, PaddingHelpers.paddingSymmetricWithDefaults(modifierCompanion, 0.0f, 0.0f, 1), 0.3f), j, j2, null, null, 0L, new TextFunction(5), 0L, 0, false, 0, 0, null, composer, 24582, 0, 261096);
            TextHelpers.text(str2 == null ? "" : str2, ColumnScope.weight(columnScope, PaddingHelpers.paddingSymmetricWithDefaults(modifierCompanion, 0.0f, 0.0f, 1), 2.3f), j, j2, null, null, 0L, new TextFunction(6), 0L, 0, false, 0, 0, null, composer, 24576, 0, 261096);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The update block receives j and j2 after the defaults step, so a re-run reuses the
            // resolved color and size.
            endRestartGroup.updateBlock = new LabelValueRowUpdate(str, str2, j, j2, consumed);
        }

    }

    /**
     * Draws a clickable row with a 24 by 24 icon and a bold label whose string comes from resource
     * id i. Tapping runs a remembered handler built from the activity, i, the session, the current
     * back stack entry and z.
     */
    public static final  void UserSwitchItem(ComposeIcon composeIcon,int i,ClientSession clientSession,boolean z,boolean z2,Composer composer,int consumed,int defaults){

        // Calling getClass rejects a null icon or session with a NullPointerException before any
        // group is opened.
        composeIcon.getClass();
        clientSession.getClass();
        composer.startRestartGroup(188747661);
        int changed = (composer.changedInstance(composeIcon) ? 4 : 2) | consumed | (composer.changed(i) ? 32 : 16) | (composer.changedInstance(clientSession) ? 256 : 128) | (composer.changed(z) ? 2048 : 1024);
        // Bit 16 of defaults marks z2 as omitted. Its pair is then forced to 24576 (16384 plus
        // 8192) and z2 is reset to false inside the body. Otherwise z2's change bits are computed
        // only when the caller has not already supplied them.
        int defaultCompact = defaults & 16;
        if (defaultCompact != 0) {
            changed |= 24576;
        } else if ((consumed & 24576) == 0) {
            changed |= composer.changed(z2) ? 16384 : 8192;
        }
        boolean unchangedFlag = false;
        // Mask 9363 is 8192+1024+128+16+2+1. It equals 9362 only when every argument reports
        // unchanged and bit 0 is clear.
        if (!composer.shouldExecute(changed & 1, (changed & 9363) != 9362)) {
            composer.skipToGroupEnd()
            ;
        } else {
            if (defaultCompact != 0) {
                z2 = false;
            }
            // The current Activity must be provided through LocalActivity; a missing value throws
            // a NullPointerException with an explicit message instead of a failed cast.
            Object consume = composer.consume(ActivityHelpers.LocalActivity);
            if (consume == null) {
                throw new NullPointerException("null cannot be cast to non-null type android.app.Activity");
            }
            Activity activity = (Activity) consume;
            NavBackStackEntry currentEntry = (NavBackStackEntry) NavStateHelpers.currentBackStackEntryAsState(clientSession, composer).getValue();
            Object rememberedValue = composer.rememberedValue();
            ComposeSingletons empty = RememberMarkers.EMPTY;
            // The interaction source is created only on the first composition, when the slot holds
            // EMPTY; later passes reuse the stored one.
            InteractionSource interactionSource = (InteractionSource) (rememberedValue == empty ? StringBuilderUtil.remember(composer) : rememberedValue);
            // The click handler is rebuilt when i (pair value 32), z (pair value 2048), or the
            // activity, session or current entry instance changes, so it captures the latest back
            // stack entry.
            boolean changed2 = (changed & 112) == 32 | composer.changedInstance(activity) | composer.changedInstance(clientSession) | composer.changedInstance(currentEntry)
                    | ((changed & 7168) == 2048 ? true : unchangedFlag);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new UserSwitchItemClick(activity, i, clientSession, currentEntry, z);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onClick = (Function0) rememberedValue2;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // The clickable area is padded afterwards, so the padding is part of the tap target.
            // When z2 is true, the second padding value is 0 instead of 5.
            Modifier2 paddingSymmetricWithDefaults = PaddingHelpers.paddingSymmetricWithDefaults(ComposeHelpers.clickable(modifierCompanion, interactionSource, null, false, null, onClick, 28), 0.0f, z2 ? 0.0f : 5.0f, 1);
            VerticalAlignment verticalCenter = WindowHelpers.verticalCenter;
            MeasurePolicy rowMeasurePolicy = RowHelpers.rowMeasurePolicy(Arrangements.start, verticalCenter, composer, 48);
            int currentCompositeKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier2 materialize = MaterializeHelpers.materialize(composer, paddingSymmetricWithDefaults);
            UiNodeHelpers.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.constructor);

            } else {
                composer.useNode();

            }
            CheckUtils.set(ComposeSingletons.setMeasurePolicy, composer, rowMeasurePolicy);
            CheckUtils.set(ComposeSingletons.setLocalMap, composer, currentCompositionLocalMap);
            Integer integer = currentCompositeKeyHash;
            CheckUtils.set(ComposeSingletons.setCompositeKeyHash, composer, integer);
            CheckUtils.applyUpdate(composer, ComposeSingletons.applyHash);
            CheckUtils.set(ComposeSingletons.setModifier, composer, materialize);
            Modifier2 iconModifier = Sizes.height(Sizes.width(PaddingHelpers.paddingFourSidesWithDefaults(modifierCompanion, 16.0f, 0.0f, 0.0f, 0.0f, 14), 24.0f), 24.0f);
            String str = StringResources.get(i, composer);
            StaticLocal localColors = ColorLocals.LocalColors;
            // The term changed & 14 forwards the icon argument's own change bits to the icon call,
            // alongside the fixed 392.
            IconHelpers.icon(composeIcon, str, iconModifier, ((TextStyleState) composer.consume(localColors)).contentColor, composer, 392 | changed & 14, 0);
            Modifier2 paddingSymmetric = PaddingHelpers.paddingSymmetricWithDefaults(Sizes.fillMaxWidth, 10.0f, 0.0f, 2);
            String label = StringResources.get(i, composer);
            long fontSize = IntegerHelpers.of(16);
            FontWeight bold = FontWeight.bold;
            TextHelpers.text(label, paddingSymmetric, ((TextStyleState) composer.consume(localColors)).contentColor, fontSize, bold, null, 0L, new TextFunction(5), 0L, 0, false, 0, 0, null, composer, 1597488, 0, 261032);
            composer.endGroup(true)
            ;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores every argument, including the defaults mask, so a re-run applies the same z2
            // default rule.
            endRestartGroup.updateBlock = new UserSwitchItemUpdate(composeIcon, i, clientSession, z, z2, consumed, defaults);
        }

    }


    /**
     * Builds the user management screen. It obtains or reuses the AccountViewModel and remembers
     * local UI state, then collects the view model's switch, refresh, sign-out and UI-state flows.
     * It computes inset padding and renders the scaffold with a top bar and a body. Finally it
     * shows a loader for each of the three operations that is loading.
     */
    public static final void UserManagementScreen(ClientSession clientSession,UserSettings userSettings,boolean z,AccountViewModel accountViewModel,PreferenceStore preferenceStore,Composer composer,int consumed){
        clientSession.getClass();
        composer.startRestartGroup(1168397638);
        // The view model's pair is fixed at 1024 and z adds no bits of its own, so any z bits come
        // only from consumed. The 9363 and 9362 test therefore skips only when session, settings
        // and store are unchanged and consumed supplies the rest.
        int changed = consumed | (composer.changedInstance(clientSession) ? 4 : 2) | (composer.changed(userSettings) ? 32 : 16) | 1024 | (composer.changedInstance(preferenceStore) ? 16384 : 8192);
        if (!composer.shouldExecute(changed & 1, (changed & 9363) != 9362)) {
            composer.skipToGroupEnd()
            ;
        } else {
            composer.startDefaults();
            AccountViewModel viewModel;
            // When the caller sets bit 0 and defaults are valid, the passed view model is kept.
            // Otherwise one is resolved from the current ViewModelStoreOwner, using that owner's
            // factory and creation extras.
            if ((consumed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd()
                ;
                viewModel = accountViewModel;
            } else {
                ViewModelOwner owner = LocalOwners.current(composer);
                // Without a ViewModelStoreOwner, illegalState reports the error and the function
                // returns without building any UI.
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = ComposeFactories.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                CreationExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                viewModel = (AccountViewModel) CollectStateFlowHelpersKt.viewModel(ReflectionFactory.instance.getKotlinClass(AccountViewModel.class), owner, factory, extras, composer);
            }
            composer.endDefaults();
            Object rememberedValue = composer.rememberedValue();
            ComposeSingletons empty = RememberMarkers.EMPTY;
            // Each remembered slot is filled only on the first composition, when it holds EMPTY,
            // and later passes read the stored holder back. The sequence of these remember calls
            // must therefore stay fixed.
            if (rememberedValue == empty) {
                rememberedValue = new SyncCallbacks(25);
                composer.updateRememberedValue(rememberedValue);
            }
            // Both currentCardState and id are remembered with an empty key array, so no argument
            // change resets them.
            MutableStateHolder currentCardState = (MutableStateHolder) RememberHelpers.remember(new Object[0], (Function0) rememberedValue, composer, 48);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new SyncCallbacks(23);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableStateHolder id = (MutableStateHolder) RememberHelpers.remember(new Object[0], (Function0) rememberedValue2, composer, 48);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                // menuVisible and confirmVisible start as false, mutableStateHolder starts as
                // null, and mutableStateHolder2 starts as true.
                rememberedValue3 = HtmlUtils.createState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableStateHolder menuVisible = (MutableStateHolder) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = HtmlUtils.createState(null);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableStateHolder mutableStateHolder = (MutableStateHolder) rememberedValue4;
            ObservableFlow switchFlow = viewModel.switchFlow;
            Empty context = Empty.INSTANCE;
            // The switch, refresh and sign-out flows are collected with lifecycle awareness; their
            // current values choose which loaders appear below.
            StateFlow2 collectAsStateWithLifecycle = CollectStateFlowHelpersKt.collectAsStateWithLifecycle(switchFlow, context, composer, 48, 2);
            StateFlow2 collectAsStateWithLifecycle2 = CollectStateFlowHelpersKt.collectAsStateWithLifecycle(viewModel.refreshFlow, context, composer, 48, 2);
            StateFlow2 stateFlow22 = CollectStateFlowHelpersKt.collectAsStateWithLifecycle(viewModel.signOutFlow, context, composer, 48, 2);
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = HtmlUtils.createState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableStateHolder confirmVisible = (MutableStateHolder) rememberedValue5;
            MutableStateHolder uiState = CollectStateFlowHelpersKt.collectAsStateWithLifecycle(viewModel.uiStateFlow, context, composer, 48, 2);
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                rememberedValue6 = HtmlUtils.createState(Boolean.TRUE);
                composer.updateRememberedValue(rememberedValue6);
            }
            MutableStateHolder mutableStateHolder2 = (MutableStateHolder) rememberedValue6;
            boolean isDark = AppUtils.isDarkTheme();
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LocalLayoutDirection);
            WeakHashMap viewMap = InsetsHolder.viewMap;
            // The four padding values are start, top, end and bottom. The first and third combine
            // cutout and system bar insets for the current layout direction, while top and bottom
            // come from the system bars.
            float f = MaterialHelpers.spaceAbove(RememberHelpers.windowInsets(composer).cutoutInsets, RememberHelpers.windowInsets(composer).systemBarInsets, composer, layoutDirection)
                    ;
            float d = ComposeHelpers.typography(RememberHelpers.windowInsets(composer).systemBarInsets, composer).top();
            float f2 = MaterialHelpers.spaceBelow(RememberHelpers.windowInsets(composer).cutoutInsets, RememberHelpers.windowInsets(composer).systemBarInsets, composer, layoutDirection)
                    ;
            float a = ComposeHelpers.typography(RememberHelpers.windowInsets(composer).systemBarInsets, composer).bottom();
            PaddingValues paddingValue = new PaddingValues(f, d, f2, a);
            long a2;
            // In the dark theme the scaffold uses the surface color, and in the light theme the
            // background color, the reverse of SettingsCard's choice.
            if (AppUtils.isDarkTheme()) {
                composer.startReplaceableGroup(1843719085);
                a2 = ((TextStyleState) composer.consume(ColorLocals.LocalColors)).surfaceColor;
            } else {
                composer.startReplaceableGroup(1843720336);
                a2 = ((TextStyleState) composer.consume(ColorLocals.LocalColors)).backgroundColor;
            }
            composer.endGroup(false);

            // The top bar gets the padding, layout direction, card state, session and menu flag.
            // The body lambda gets the view model, the collected UI state, every remembered
            // holder, z, the settings, the store and the dark-theme flag.
            ComposableLambdaImpl topBar = ComposeHelpers.composableLambda(-512188406, new SettingsMainContent(paddingValue, layoutDirection, currentCardState, clientSession, menuVisible, 1), composer);
            ComposableLambdaImpl composableLambda = ComposeHelpers.composableLambda(-550294699, new FragmentExitAnim6(viewModel, uiState, confirmVisible, currentCardState, clientSession, id, z, mutableStateHolder2, mutableStateHolder, userSettings, preferenceStore, isDark), composer);
            // Reassigned so that the update block, registered after both branches, re-runs with
            // the resolved view model instead of the original argument.
            accountViewModel = viewModel;
            HtmlUtils.renderLinkedRing(null, topBar, null, null, null, 0, a2, 0L, null, composableLambda, composer, 805306416, 445);
            // The three loading checks are independent, so more than one loader can show at once.
            // Each else branch opens an empty replaceable group so the group structure keeps the
            // same shape whether or not a loader is drawn.
            if (collectAsStateWithLifecycle.getValue() instanceof LoadingState) {
                composer.startReplaceableGroup(1372400423);
                ComposeComponents.showLoader(StringResources.get(R.string.add_user_loading, composer), composer, 0);
                composer.endGroup(false)
                ;
            } else {
                composer.startReplaceableGroup(1372482108);
                composer.endGroup(false)
                ;

            }
            if (collectAsStateWithLifecycle2.getValue() instanceof LoadingState) {
                composer.startReplaceableGroup(1372533444);
                ComposeComponents.showLoader(StringResources.get(R.string.switch_user_loading, composer), composer, 0);
                composer.endGroup(false)
                ;
            } else {
                composer.startReplaceableGroup(1372618012);
                composer.endGroup(false)
                ;

            }
            if (stateFlow22.getValue() instanceof LoadingState) {
                composer.startReplaceableGroup(1372669348);
                ComposeComponents.showLoader(StringResources.get(R.string.remove_user_loading, composer), composer, 0);
                composer.endGroup(false)
                ;
            } else {
                composer.startReplaceableGroup(1372753916);
                composer.endGroup(false);

            }
        }
        AccountViewModel updatedViewModel = accountViewModel;
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new UserManagementScreenUpdate(clientSession, userSettings, z, updatedViewModel, preferenceStore, consumed);
        }
    }
}
