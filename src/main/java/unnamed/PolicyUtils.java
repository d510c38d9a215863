/*
 * Gathers many unrelated behaviours behind one class whose int kind picks the branch in
 * equivalent, convert and toString, while the other interface methods ignore it. The static block
 * builds shared singletons: nine two-axis alignment pairs, six single-axis biases, several
 * kind-tagged instances, a default layout direction and a unit scale. Static helpers resolve a
 * cached text style from composition locals and format millisecond spans as at most two human
 * units. The composable methods AnimatedSurface and SurfaceCard follow one protocol: open a
 * restart group, compute dirty bits, run or skip the body, then register an update block so a
 * restart can recompose with the same arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;

import androidx.work.WorkerParameters;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

/**
 * kind is fixed at construction, so one instance keeps one behaviour; the same object can serve as
 * an equivalence policy, a body converter and a named value depending on its kind.
 */
public class PolicyUtils implements WindowBoundsProvider, ExecutorProvider, ContextKey, EquivalencePolicy, DensityProvider, SupportChecker, IterableAdapter, LayoutDirectionProvider, TypeProvider, RangeCopier, FloatPairOperator, UnspecifiedSource
{
    /**
     * Each pair's first component follows Start, Center, End as -1, 0, 1 and its second follows
     * Top, Center, Bottom as -1, 0, 1, as set in the static block.
     */
    public static final s80 TopStart;
    public static final s80 TopCenter;
    public static final s80 TopEnd;
    public static final s80 CenterStart;
    public static final s80 Center;
    public static final s80 CenterEnd;
    public static final s80 BottomStart;
    public static final s80 BottomCenter;
    public static final s80 BottomEnd;
    /**
     * Single-axis variants of the same -1, 0, 1 scale, one set for each axis.
     */
    public static final HorizontalBias HorizontalStart;
    public static final HorizontalBias HorizontalCenter;
    public static final HorizontalBias HorizontalEnd;
    public static final VerticalBias VerticalTop;
    public static final VerticalBias VerticalCenter;
    public static final VerticalBias VerticalBottom;

    /**
     * These differ only by kind; kind 14 and kind 18 are the two that get special handling in
     * equivalent and toString.
     */
    public static final PolicyUtils SnapshotPolicyKind2;
    public static final PolicyUtils SnapshotPolicyKind3;
    public static final PolicyUtils SnapshotPolicyKind4;
    public static final PolicyUtils SnapshotPolicyKind5;
    public static final PolicyUtils SnapshotPolicyKind6;

    public static final tl3 DefaultLayoutDirection;
    public static final Scale DefaultScale;
    public static final PolicyUtils SnapshotPolicyKind7;
    public static final PolicyUtils SnapshotPolicyKind8;
    public static final PolicyUtils SnapshotPolicyKind10;
    public static final PolicyUtils SnapshotPolicyKind11;
    public static final PolicyUtils SnapshotPolicyKind12;
    public static final PolicyUtils SnapshotPolicyKind13;

    public static final PolicyUtils ReferentialEqualityPolicy;
    public static final PolicyUtils SnapshotPolicyKind15;
    public static final PolicyUtils SnapshotPolicyKind16;

    /**
     * MultiKeyHandler instances receive their numbers through their own constructor, not through
     * the switches in this class.
     */
    public static final MultiKeyHandler PolicyKindA;
    public static final MultiKeyHandler PolicyKindB;
    public static final MultiKeyHandler PolicyKindC;
    public static final MultiKeyHandler PolicyKindD;
    public static final PolicyUtils StructuralEqualityPolicy;
    public static final MultiKeyHandler PolicyKindE;

    /**
     * Read by the switches: for example kind 3 makes convert close the body and return null, kind
     * 15 makes it parse a Byte, and kind 14 makes equivalent compare references.
     */
    public final int kind;

    public PolicyUtils(final int kind) {
        this.kind = kind;
    }

    // Cached default colors, each override replaced by the unspecified value when its default bit is set.
    public static mp6 resolveDefaultTextStyle(long color0, long color1, long color2, long color3, long color4, long color5, long color6, long color7, final long color8, long color9, final long color10, final long color11, long color12, long color13, long color14, long color15, long color16, long color17, long color18, long color19, long color20, long color21, final ComposeScope composeScope, final int defaults, final int defaults1) {
        // Each set bit of defaults marks a color the caller left at default and replaces it with
        // the unspecified value; 0x4 maps to color2, 0x8 to color3 and so on, while color0,
        // color1, color8, color10 and color11 have no bit and are always used as passed.
        if ((defaults & 0x4) != 0x0) {
            color2 = sr0.Unspecified;
        }
        if ((defaults & 0x8) != 0x0) {
            color3 = sr0.Unspecified;
        }
        if ((defaults & 0x10) != 0x0) {
            color4 = sr0.Unspecified;
        }
        if ((defaults & 0x20) != 0x0) {
            color5 = sr0.Unspecified;
        }
        if ((defaults & 0x40) != 0x0) {
            color6 = sr0.Unspecified;
        }
        if ((defaults & 0x80) != 0x0) {
            color7 = sr0.Unspecified;
        }
        if ((defaults & 0x200) != 0x0) {
            color9 = sr0.Unspecified;
        }
        if ((defaults & 0x2000) != 0x0) {
            color12 = sr0.Unspecified;
        }
        if ((defaults & 0x4000) != 0x0) {
            color13 = sr0.Unspecified;
        }
        // Cached in a local because it is reused for the remaining overrides and for every merge
        // slot that has no caller argument.
        final long unspecified = sr0.Unspecified;
        if ((0x800000 & defaults) != 0x0) {
            color14 = unspecified;
        }
        if ((0x1000000 & defaults) != 0x0) {
            color15 = unspecified;
        }
        if ((0x2000000 & defaults) != 0x0) {
            color16 = unspecified;
        }
        if ((0x4000000 & defaults) != 0x0) {
            color17 = unspecified;
        }
        if ((0x8000000 & defaults) != 0x0) {
            color18 = unspecified;
        }
        if ((defaults & 0x10000000) != 0x0) {
            color19 = unspecified;
        }
        // The second mask carries the last two overridable colors: bit 0x1 for color20 and bit 0x2
        // for color21.
        if ((defaults1 & 0x1) != 0x0) {
            color20 = unspecified;
        }
        if ((defaults1 & 0x2) != 0x0) {
            color21 = unspecified;
        }
        // The style cached on the consumed object is reused; if its locale list differs from the
        // composition's current one, a copy with the new locales replaces the cached style, so the
        // next call with the same locales skips the copy.
        final bs0 colorScheme = (bs0)composeScope.consume(ds0.localTextStyle);
        mp6 textStyle = colorScheme.textStyle;
        if (textStyle == null) {
            // Each branch opens and closes its own replace group with a distinct key, which keeps
            // the group structure consistent whichever branch runs.
            composeScope.startReplaceGroup(390452338);
            composeScope.endReplaceGroup(false);
            textStyle = null;
        } else {
            composeScope.startReplaceGroup(390452339);
            final Locale2 locale2 = (Locale2)composeScope.consume(LocaleLocals.localLocaleList);
            if (!o43.areEqual(textStyle.localeList, locale2)) {
                textStyle = mp6.withLocales(textStyle, locale2);
                colorScheme.textStyle = textStyle;
            }
            composeScope.endReplaceGroup(false);
        }
        // With no cached style, one is built from the scheme's colors, several with alpha 0.38 or
        // 0.12, and stored back on the object so later calls take the else branch.
        if (textStyle == null) {
            composeScope.startReplaceGroup(-1788321191);
            textStyle = new mp6(ds0.colorOf(colorScheme, IncidentScreens.onSurface), ds0.colorOf(colorScheme, IncidentScreens.onSurfaceVariant), sr0.withAlpha(0.38f, ds0.colorOf(colorScheme, IncidentScreens.primary)), ds0.colorOf(colorScheme, IncidentScreens.secondary), sr0.Unset, sr0.Unset, sr0.Unset, sr0.Unset, ds0.colorOf(colorScheme, IncidentScreens.outline), ds0.colorOf(colorScheme, IncidentScreens.secondaryContainer), (Locale2)composeScope.consume(LocaleLocals.localLocaleList), ds0.colorOf(colorScheme, IncidentScreens.tertiary), ds0.colorOf(colorScheme, IncidentScreens.surfaceContainerHigh), sr0.withAlpha(0.12f, ds0.colorOf(colorScheme, IncidentScreens.error)), ds0.colorOf(colorScheme, IncidentScreens.onError), ds0.colorOf(colorScheme, IncidentScreens.errorContainer), ds0.colorOf(colorScheme, IncidentScreens.inverseSurface), sr0.withAlpha(0.38f, ds0.colorOf(colorScheme, IncidentScreens.onSecondary)), ds0.colorOf(colorScheme, IncidentScreens.onTertiary), ds0.colorOf(colorScheme, IncidentScreens.surfaceVariant), ds0.colorOf(colorScheme, IncidentScreens.outlineVariant), sr0.withAlpha(0.38f, ds0.colorOf(colorScheme, IncidentScreens.primaryContainer)), ds0.colorOf(colorScheme, IncidentScreens.onPrimaryContainer), ds0.colorOf(colorScheme, IncidentScreens.onSecondaryContainer), ds0.colorOf(colorScheme, IncidentScreens.onTertiaryContainer), sr0.withAlpha(0.38f, ds0.colorOf(colorScheme, IncidentScreens.background)), ds0.colorOf(colorScheme, IncidentScreens.onBackground), ds0.colorOf(colorScheme, IncidentScreens.surface), ds0.colorOf(colorScheme, IncidentScreens.surface), sr0.withAlpha(0.38f, ds0.colorOf(colorScheme, IncidentScreens.primary)), ds0.colorOf(colorScheme, IncidentScreens.surface), ds0.colorOf(colorScheme, IncidentScreens.surfaceContainer), ds0.colorOf(colorScheme, IncidentScreens.surfaceBright), sr0.withAlpha(0.38f, ds0.colorOf(colorScheme, IncidentScreens.onErrorContainer)), ds0.colorOf(colorScheme, IncidentScreens.inversePrimary), ds0.colorOf(colorScheme, IncidentScreens.scrim), ds0.colorOf(colorScheme, IncidentScreens.scrim), sr0.withAlpha(0.38f, ds0.colorOf(colorScheme, IncidentScreens.scrim)), ds0.colorOf(colorScheme, IncidentScreens.scrim), ds0.colorOf(colorScheme, IncidentScreens.shadow), ds0.colorOf(colorScheme, IncidentScreens.shadow), sr0.withAlpha(0.38f, ds0.colorOf(colorScheme, IncidentScreens.shadow)), ds0.colorOf(colorScheme, IncidentScreens.shadow));
            colorScheme.textStyle = textStyle;
            composeScope.endReplaceGroup(false);
        } else {
            composeScope.startReplaceGroup(-1788515437);
            composeScope.endReplaceGroup(false);
        }
        // Arguments must line up with merge's parameter order exactly: null sits between color9
        // and color10, and every position without a caller color receives the unspecified value.
        return textStyle.merge(color0, color1, color2, color3, color4, color5, color6, color7, color8, color9, null, color10, color11, color12, color13, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, color14, color15, color16, color17, color18, color19, unspecified, unspecified, color20, color21, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified);
    }

    public static CollectionType asReadOnlyCollection(final CollectionType collectionType) {
        // A mapping exists only for classes known to KotlinClassMaps; with one, the type is
        // converted to its mutable counterpart, otherwise failWithMessage is called with the
        // read-only message and null is returned if that call returns.
        final QualifiedClassName className = ClassMapping.toKClass(collectionType);
        final String prefix = KotlinClassMaps.prefix;
        final MappedClassName mapping = KotlinClassMaps.findMapping(className);
        if (mapping != null) {
            return TypeUtils.typeOf(collectionType).toMutable(mapping);
        }
        Checks.failWithMessage(collectionType, " is not a read-only collection", "Given class ");
        return null;
    }

    /**
     * Formats the magnitude of delta, in milliseconds, as up to two units, largest first; for
     * example delta 93784000 gives 93784 s, so 1 day, then 7384 s left gives 2 hrs, joined as "1
     * day, 2 hrs". timestamp only acts as a zero guard that returns an empty string.
     */
    public static String formatDuration(final long timestamp, final long delta) {
        if (timestamp == 0L) {
            return "";
        }
        // The sign of delta is dropped and the integer division truncates any sub-second
        // remainder.
        long remaining = Math.abs(delta) / 1000L;
        // Units in descending seconds, each with a singular and plural label; a month counts as 30
        // days (2592000 s) and a year as 365 days (31536000 s).
        final List units = ListUtils.listOf(new NameValuePair[] { new NameValuePair(31536000L, new NameValuePair("yr", "yrs")), new NameValuePair(2592000L, new NameValuePair("mth", "mths")), new NameValuePair(86400L, new NameValuePair("day", "days")), new NameValuePair(3600L, new NameValuePair("hr", "hrs")), new NameValuePair(60L, new NameValuePair("min", "mins")), new NameValuePair(1L, new NameValuePair("sec", "secs")) });
        final ArrayList parts = new ArrayList();
        final Iterator iterator = units.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final int nextIndex = index + 1;
            final NameValuePair unit = (NameValuePair)iterator.next();
            final long unitSeconds = ((Number)unit.key).longValue();
            final NameValuePair labels = (NameValuePair)unit.value;
            final long count = remaining / unitSeconds;
            // Leading zero units are skipped until the first nonzero one; because continue
            // bypasses the stop test, the loop then simply runs out of units.
            if (count == 0L && parts.isEmpty()) {
                index = nextIndex;
                continue;
            }
            // Once a unit has been shown, the next one is shown even with a zero count, so 3600 s
            // gives "1 hr, 0 mins" rather than "1 hr".
            if (count > 0L || !parts.isEmpty()) {
                final StringBuilder sb = new StringBuilder();
                String label;
                // Exactly 1 takes the singular label; 0 and any larger count take the plural.
                if (count == 1L) {
                    label = (String)labels.key;
                }
                else {
                    label = (String)labels.value;
                }
                parts.add(sb.append(count).append(' ').append(label).toString());
                remaining %= unitSeconds;
            }
            // At most two units are shown
            if (parts.size() == 2 || index == units.size() - 1) {
                break;
            }
            index = nextIndex;
        }
        final String joined = SortUtils.joinToString$default(parts, ", ", null, null, null, 62);
        // Empty only when every count was zero, that is a delta under one second in magnitude; for
        // example 999 ms yields "0 secs".
        if (joined.length() == 0) {
            return "0 secs";
        }
        return joined;
    }

    /**
     * Returns an empty string for timestamp 0 and "now" for any time at or before the current
     * clock; otherwise the time left goes to formatDuration, so a timestamp 90000 ms ahead gives
     * "1 min, 30 secs".
     */
    public static String formatTimeUntil(final long timestamp) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (timestamp == 0L) {
            return "";
        }
        final long remaining = timestamp - currentTimeMillis;
        if (remaining <= 0L) {
            return "now";
        }
        return formatDuration(timestamp, remaining);
    }

    @Override
    public Object provideTaskExecutor(final DependencyLookup dependencyLookup) {
        // The Executor registered under the ExecutorTag key is wrapped with serialExecutor; the
        // getClass call makes a null lookup result throw NullPointerException before the cast.
        final Object executor = dependencyLookup.get(new ServiceKey(ExecutorTag.class, Executor.class));
        executor.getClass();
        return IncidentFormCompose.serialExecutor((Executor)executor);
    }

    @Override
    public boolean isSupported(final CollectionType collectionType, final TypeVersion typeVersion) {
        collectionType.getClass();
        return true;
    }

    @Override
    public byte[] copyRange(final byte[] original, final int from, final int length) {
        return Arrays.copyOfRange(original, from, length + from);
    }

    @Override
    public de1 getDefaultValue() {
        return PolicyUtils.DefaultScale;
    }

    /**
     * Draws shape over the modifier with a color from textStyle and a width chosen by the active
     * flag collected from outlineProvider; while enabled both animate, while disabled they are
     * remembered fixed values.
     */
    public void AnimatedSurface(final boolean enabled, final boolean pressed, final OutlineProvider outlineProvider, final Modifier2 modifier, final mp6 textStyle, final o36 shape, float activeWidth, float inactiveWidth, final ComposeScope composeScope, final int changed, final int defaults) {
        composeScope.startRestartGroup(1035477640);
        // Each parameter owns a 3-bit slot in dirty where 4 means changed and 2 unchanged, filled
        // by comparison only when the caller has not already supplied that slot in changed;
        // enabled uses bits 1-2, pressed bits 4-5.
        int dirty = (((changed & 0x6) == 0x0) ? (changed | (composeScope.changed(enabled) ? 4 : 2)) : changed) | (composeScope.changed(pressed) ? 32 : 16);
        if ((changed & 0x180) == 0x0) {
            dirty |= composeScope.changed(outlineProvider) ? 256 : 128;
        }
        // Bit 0x8 of defaults means modifier was omitted; its slot is then filled with 0xC00,
        // which includes the unchanged bit that the skip test looks for.
        final int modifierDefault = defaults & 0x8;
        Modifier2 resolvedModifier = modifier;
        if (modifierDefault != 0x0) {
            dirty |= 0xC00;
        }
        else if ((changed & 0xC00) == 0x0) {
            dirty |= composeScope.changed(modifier) ? 2048 : 1024;
        }
        dirty = dirty | (composeScope.changed(textStyle) ? 16384 : 8192) | (composeScope.changed(shape) ? 131072 : 65536);
        // A defaulted width is never compared and always gets the unchanged code, so supplying or
        // omitting it only matters through the defaults branch below.
        if ((0x180000 & changed) == 0x0) {
            if ((defaults & 0x40) == 0x0 && composeScope.changed(activeWidth)) {
                dirty |= 1048576;
            }
            else {
                dirty |= 524288;
            }
        }
        if ((0xC00000 & changed) == 0x0) {
            if ((defaults & 0x80) == 0x0 && composeScope.changed(inactiveWidth)) {
                dirty |= 8388608;
            }
            else {
                dirty |= 4194304;
            }
        }
        // The second argument is true when any slot lacks its unchanged bit, tested by masking bit
        // 1 of every slot with 0x2492493 against 0x2492492.
        if (composeScope.shouldExecute(dirty & 0x1, (0x2492493 & dirty) != 0x2492492)) {
            composeScope.startDefaults();
            // When bit 0 of changed is set and the composer is not skipping, the group is skipped
            // and no defaults are substituted; otherwise an omitted modifier becomes
            // DefaultModifier.INSTANCE and omitted widths become 2.0 and 1.0. Both paths clear the
            // width slots for defaulted widths.
            if ((changed & 0x1) != 0x0 && !composeScope.skipping()) {
                composeScope.skipToGroupEnd();
                if ((defaults & 0x40) != 0x0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0x0) {
                    dirty &= 0xFE3FFFFF;
                }
            }
            else {
                if (modifierDefault != 0x0) {
                    resolvedModifier = DefaultModifier.INSTANCE;
                }
                if ((defaults & 0x40) != 0x0) {
                    dirty &= ~0x380000;
                    activeWidth = 2.0f;
                }
                if ((defaults & 0x80) != 0x0) {
                    dirty &= 0xFE3FFFFF;
                    inactiveWidth = 1.0f;
                }
            }
            composeScope.endDefaults();
            // dirty >> 6 & 0xE moves outlineProvider's slot from bits 7-8 into the first parameter
            // slot expected by collectAsState.
            final boolean active = (Boolean)o43.collectAsState(outlineProvider, composeScope, dirty >> 6 & 0xE).getValue();
            final long color = textStyle.colorFor(enabled, pressed, active);
            final ve4 effectsScheme = ve4.FastEffects;
            final DispatcherType colorSpec = LifecycleScope.rememberMotionSpec(effectsScheme, composeScope);
            ItemListState colorState;
            // Enabled surfaces animate toward the new color; disabled ones wrap the color in an
            // sr0 and pass it to rememberState instead.
            if (enabled) {
                composeScope.startReplaceGroup(-1674507999);
                colorState = ColorAnimations.animateColorAsState(color, colorSpec, composeScope);
                composeScope.endReplaceGroup(false);
            }
            else {
                composeScope.startReplaceGroup(-1674427244);
                colorState = HtmlUtils.rememberState(new sr0(color), composeScope);
                composeScope.endReplaceGroup(false);
            }
            final DispatcherType widthSpec = LifecycleScope.rememberMotionSpec(ve4.FastSpatial, composeScope);
            ItemListState widthState;
            // The width target is activeWidth when active and inactiveWidth otherwise; disabled
            // surfaces always use inactiveWidth.
            if (enabled) {
                composeScope.startReplaceGroup(-1674245832);
                widthState = DpAnimations.animateDpAsState(active ? activeWidth : inactiveWidth, widthSpec, composeScope);
                composeScope.endReplaceGroup(false);
            }
            else {
                composeScope.startReplaceGroup(-1674063769);
                widthState = HtmlUtils.rememberState(new zl1(inactiveWidth), composeScope);
                composeScope.endReplaceGroup(false);
            }
            // The current animated width and packed color feed createShadowParams, whose result
            // supplies the x and y offsets read below.
            final ItemListState shadowState = HtmlUtils.rememberState(UtilityHelpers.createShadowParams(((zl1)widthState.getValue()).value, ((sr0)colorState.getValue()).packedValue), composeScope);
            long targetColor;
            // Precedence is disabled, then pressed, then active, then inactive, so an enabled and
            // pressed surface uses pressedColor even when active.
            if (!enabled) {
                targetColor = textStyle.disabledColor;
            }
            else if (pressed) {
                targetColor = textStyle.pressedColor;
            }
            else if (active) {
                targetColor = textStyle.activeColor;
            }
            else {
                targetColor = textStyle.inactiveColor;
            }
            // This second color animation gets its own motion spec from the same FastEffects
            // scheme.
            final ItemListState outlineColorState = ColorAnimations.animateColorAsState(targetColor, LifecycleScope.rememberMotionSpec(effectsScheme, composeScope), composeScope);
            final y90 offset = (y90)shadowState.getValue();
            final Modifier2 shadowModifier = IncidentTabletCompose.applyShadowOffset(resolvedModifier, offset.x, offset.y, shape);
            // The outline color state's getValue is wrapped as a property reference so
            // SwitchFunction2 receives a lambda rather than a color.
            final StateValueReference valueReference = new StateValueReference(0, 3, ItemListState.class, outlineColorState, "value", "getValue()Ljava/lang/Object;");
            final ValueLambda valueLambda = new ValueLambda(valueReference);
            SurfaceRenderer.render(FlowUtils.drawFlow(shadowModifier, new SwitchFunction2(0, shape, valueLambda)), composeScope, 0);
        }
        else {
            composeScope.skipToGroupEnd();
        }
        // A non-null key means the group can restart; the update block captures resolvedModifier
        // and the resolved widths along with the original changed and defaults.
        final NodeKey nodeKey = composeScope.endRestartGroup();
        if (nodeKey != null) {
            nodeKey.updateBlock = new AnimatedSurfaceUpdate(this, enabled, pressed, outlineProvider, resolvedModifier, textStyle, shape, activeWidth, inactiveWidth, changed, defaults);
        }
    }

    // Unscaled when the source fits the destination, otherwise a uniform scale factor
    @Override
    public long maxOf(final long srcSize, final long dstSize) {
        // Each long packs two floats, the first in the high 32 bits and the second in the low 32;
        // both must fit, so src (100, 50) in dst (200, 100) returns (1.0, 1.0) packed.
        if (Float.intBitsToFloat((int)(srcSize >> 32)) <= Float.intBitsToFloat((int)(dstSize >> 32))
                && Float.intBitsToFloat((int)(srcSize & 0xFFFFFFFFL)) <= Float.intBitsToFloat((int)(dstSize & 0xFFFFFFFFL))) {
            final long packed = (long)Float.floatToRawIntBits(1.0f) << 32 | (Float.floatToRawIntBits(1.0f) & 0xFFFFFFFFL);
            final int stable = ScaleFactors.stable;
            return packed;
        }
        // The single factor from pickValue is written into both halves, which keeps the scale
        // uniform on both axes.
        final float scale = ListUtils.pickValue(srcSize, dstSize);
        final long packed = (long)Float.floatToRawIntBits(scale) << 32 | (Float.floatToRawIntBits(scale) & 0xFFFFFFFFL);
        final int stable = ScaleFactors.stable;
        return packed;
    }

    // Both packed float halves are NaN
    @Override
    public long getUnspecified() {
        return 9205357640488583168L;
    }

    /**
     * Renders an outlined text field whose displayed string comes from a remembered textFactory
     * result; the callbacks, slots, flags, padding and style pass through to
     * TextFieldRenderer.render.
     */
    public void SurfaceCard(final String text, final gf2 onValueChange, final boolean enabled, final boolean readOnly, final TextFactory textFactory, final OutlineProvider outlineProvider, final boolean singleLine, final gf2 leadingIcon, gf2 firstSlot, gf2 secondSlot, gf2 thirdSlot, final mp6 textStyle, Content padding, final Callback callback, final ComposeScope composeScope, final int changed, final int defaults) {
        composeScope.startRestartGroup(-1732281618);
        // Same slot scheme as AnimatedSurface, with changedInstance used for the lambda parameters
        // onValueChange, leadingIcon and the three slots.
        int dirty = ((changed & 0x6) == 0x0) ? (changed | (composeScope.changed(text) ? 4 : 2)) : changed;
        if ((changed & 0x30) == 0x0) {
            dirty |= composeScope.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= composeScope.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0x0) {
            dirty |= composeScope.changed(readOnly) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0x0) {
            dirty |= composeScope.changed(textFactory) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0x0) {
            dirty |= composeScope.changed(outlineProvider) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0x0) {
            dirty |= composeScope.changed(singleLine) ? 1048576 : 524288;
        }
        if ((changed & 0xC00000) == 0x0) {
            dirty |= composeScope.changedInstance(leadingIcon) ? 8388608 : 4194304;
        }
        // Bits 0x100, 0x200 and 0x400 of defaults mark the three slots as omitted; omitted slots
        // are forced to the unchanged code here and set to null in the defaults branch.
        final int firstSlotDefault = defaults & 0x100;
        if (firstSlotDefault != 0x0) {
            dirty |= 0x6000000;
        }
        else if ((changed & 0x6000000) == 0x0) {
            dirty |= composeScope.changedInstance(firstSlot) ? 67108864 : 33554432;
        }
        final int secondSlotDefault = defaults & 0x200;
        if (secondSlotDefault != 0x0) {
            dirty |= 0x30000000;
        }
        else if ((changed & 0x30000000) == 0x0) {
            dirty |= composeScope.changedInstance(secondSlot) ? 536870912 : 268435456;
        }
        final int thirdSlotDefault = defaults & 0x400;
        int dirty1;
        // Parameters past the tenth go into a second word, dirty1, which always starts with
        // 0xD80000 set and later gains 0x10000 for the padding slot.
        if (thirdSlotDefault != 0x0) {
            dirty1 = 0xD80006;
        }
        else {
            dirty1 = 0xD80000 | (composeScope.changedInstance(thirdSlot) ? 4 : 2);
        }
        if ((defaults & 0x800) != 0x0) {
            dirty1 |= 0x30;
        }
        else {
            dirty1 |= composeScope.changedInstance(null) ? 32 : 16;
        }
        if ((defaults & 0x1000) != 0x0) {
            dirty1 |= 0x180;
        }
        else {
            dirty1 |= composeScope.changedInstance(null) ? 256 : 128;
        }
        if ((defaults & 0x2000) != 0x0) {
            dirty1 |= 0xC00;
        }
        else {
            dirty1 |= composeScope.changedInstance(null) ? 2048 : 1024;
        }
        dirty1 = dirty1 | (composeScope.changed(textStyle) ? 16384 : 8192) | 0x10000;
        // The second argument is true when either word holds a slot without its unchanged bit.
        if (composeScope.shouldExecute(dirty & 0x1, (dirty & 0x12492493) != 0x12492492 || (dirty1 & 0x492493) != 0x492492)) {
            composeScope.startDefaults();
            int dirty2;
            // In both branches the padding slot, bits 0x70000 of dirty1, is cleared; in the
            // non-skipping branch padding is replaced by 16 on each side whatever the caller
            // passed.
            if ((changed & 0x1) != 0x0 && !composeScope.skipping()) {
                composeScope.skipToGroupEnd();
                dirty2 = dirty1 & ~0x70000;
            }
            else {
                if (firstSlotDefault != 0x0) {
                    firstSlot = null;
                }
                if (secondSlotDefault != 0x0) {
                    secondSlot = null;
                }
                if (thirdSlotDefault != 0x0) {
                    thirdSlot = null;
                }
                padding = new fx4(16.0f, 16.0f, 16.0f, 16.0f);
                dirty2 = dirty1 & ~0x70000;
            }
            composeScope.endDefaults();
            // The remembered value is rebuilt when textFactory's slot reads changed (16384) or
            // text's slot reads changed (4), or when nothing has been remembered yet; otherwise
            // the earlier result is reused.
            final boolean invalid = (dirty & 0xE000) == 16384 | (dirty & 0xE) == 4;
            Object remembered = composeScope.rememberedValue();
            if (invalid || remembered == ComposerConstants.Empty) {
                remembered = textFactory.create(new AnnotatedText(text));
                composeScope.updateRememberedValue(remembered);
            }
            // The displayed string is read from the holder inside the remembered value, not from
            // text directly.
            final String displayText = ((StateHolderWrapper)remembered).holder.text;
            final ValueHolder valueHolder = new ValueHolder();
            Callback leadingContent;
            // A null leadingIcon yields no leading content; otherwise it is wrapped in a
            // composable lambda created in its own replace group.
            if (leadingIcon == null) {
                composeScope.startReplaceGroup(1927058812);
                composeScope.endReplaceGroup(false);
                leadingContent = null;
            }
            else {
                composeScope.startReplaceGroup(1927058813);
                leadingContent = ComposableLambdas.composableLambda(-1459717586, new LeadingIconLambda(0, leadingIcon), composeScope);
                composeScope.endReplaceGroup(false);
            }
            // renderFlags and renderFlags1 move dirty slots into the positions render expects for
            // its own parameter order; for example dirty << 3 & 0x380 shifts onValueChange from
            // bits 4-6 to bits 7-9, its third position there, and the constant 6 fills the first
            // slot.
            final int dirtyShr9 = dirty >> 9;
            final int dirty2Shl21 = dirty2 << 21;
            final int renderFlags = dirty << 3 & 0x380 | 6 | 0x70000 & dirtyShr9 | dirtyShr9 & 0x380000 | dirty2Shl21 & 0x1C00000 | dirty2Shl21 & 0xE000000 | dirty2Shl21 & 0x70000000;
            final int renderFlags1 = dirty2 << 6 & 0x380000 | (dirty >> 3 & 0xE000 | (dirty2 >> 9 & 0xE | dirty >> 6 & 0x70 | dirty & 0x380 | dirtyShr9 & 0x1C00)) | 0xC00000;
            TextFieldRenderer.render(FieldStyle.Outlined, displayText, onValueChange, valueHolder, leadingContent, firstSlot, secondSlot, thirdSlot, readOnly, enabled, singleLine, outlineProvider, padding, textStyle, callback, composeScope, renderFlags, renderFlags1);
        }
        else {
            composeScope.skipToGroupEnd();
        }
        // A non-null key means the group can restart; the update block captures the slot values
        // and padding as resolved above.
        final NodeKey nodeKey = composeScope.endRestartGroup();
        if (nodeKey != null) {
            nodeKey.updateBlock = new SurfaceCardUpdate(this, text, onValueChange, enabled, readOnly, textFactory, outlineProvider, singleLine, leadingIcon, firstSlot, secondSlot, thirdSlot, textStyle, padding, callback, changed, defaults);
        }
    }

    // Reads the bounds of the hidden window configuration, falling back when reflection fails
    @Override
    public Rect getWindowBounds(final Activity activity) {
        try {
            final Configuration configuration = activity.getResources().getConfiguration();
            try {
                // The Configuration's windowConfiguration field is read by reflection and its
                // getBounds method invoked; the result is copied into a new Rect before returning.
                final Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
                windowConfigurationField.setAccessible(true);
                final Object windowConfiguration = windowConfigurationField.get(configuration);
                final Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", (Class<?>[])null).invoke(windowConfiguration, (Object[])null);
                bounds.getClass();
                final Rect rect = (Rect)bounds;
                return new Rect(rect);
            }
            catch (Exception ex) {
                // Only the four reflection failures log a warning and fall back to the visible
                // window bounds from DeviceCompat; any other exception is rethrown.
                if (!(ex instanceof NoSuchFieldException) && !(ex instanceof NoSuchMethodException)
                        && !(ex instanceof IllegalAccessException) && !(ex instanceof InvocationTargetException)) {
                    throw ex;
                }
                WindowBoundsProvider.DEFAULT.getClass();
                Log.w(WindowLogTags.TAG, ex);
                return DeviceCompat.DEFAULT.getVisibleWindowBounds(activity);
            }
        }
        catch (Throwable thrown) {
            // Exceptions rethrown from the inner block arrive here and leave unchanged through
            // sneakyThrow, although this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public tl3 getLayoutDirection() {
        return PolicyUtils.DefaultLayoutDirection;
    }

    @Override
    public TypeDescriptor getType() {
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public boolean equivalent(final Object first, final Object second) {
        switch (this.kind) {
            default: {
                return o43.areEqual(first, second);
            }
            case 14: {
                return first == second;
            }
        }
    }

    public yw3 createWorker2(final Context context, final String className, final WorkerParameters workerParameters) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // A null className throws here, before any class loading or logging.
        className.getClass();
        Class<? extends yw3> workerClass;
        try {
            // Loading fails with an exception when the class is missing or is not a subclass of
            // yw3; each failure here and in construction is logged with the class name and
            // rethrown unchanged.
            workerClass = Class.forName(className).asSubclass(yw3.class);
            workerClass.getClass();
        }
        catch (Throwable e) {
            pz3.get().error(WorkerLogTags.TAG, "Invalid class: ".concat(className), e);
            throw e;
        }
        yw3 worker;
        try {
            // The class must declare a (Context, WorkerParameters) constructor; it is located with
            // getDeclaredConstructor and invoked with the caller's arguments.
            final Object instance = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, workerParameters);
            instance.getClass();
            worker = (yw3)instance;
        }
        catch (Throwable e) {
            pz3.get().error(WorkerLogTags.TAG, "Could not instantiate ".concat(className), e);
            throw e;
        }
        // A worker whose used flag is already set is refused with IllegalStateException, so each
        // call must yield a fresh instance.
        if (worker.used) {
            final String message = new StringBuilder("WorkerFactory (").append(this.getClass().getName()).append(") returned an instance of a ListenableWorker (").append(className).append(") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.").toString();
            throw new IllegalStateException(message);
        }
        return worker;
    }

    @Override
    public Iterable asIterable(final Object o) {
        // o must be a CollectionType; its token's values are filtered through NullFilters.NON_NULL
        // and wrapped as an IterableWrapper of kind 2, and a null values collection throws at
        // getClass.
        final CollectionType collectionType = (CollectionType)o;
        final int flags = ReflectionFlags.flags;
        final Collection values = collectionType.getToken().getValues();
        values.getClass();
        final Iterable iterable = (Iterable)values;
        return new IterableWrapper(2, SequenceUtils.filter(new ReaderSource(1, iterable), NullFilters.NON_NULL));
    }

    public Signature[] getSigningSignatures(final PackageManager packageManager, final String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, without which signatures is not filled; an
        // unknown package throws NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public Object convert(final Object o) {
        switch (this.kind) {
            default: {
                return Short.valueOf(((ResponseBody)o).string());
            }
            case 3: {
                ((ResponseBody)o).close();
                return null;
            }
            case 15: {
                return Byte.valueOf(((ResponseBody)o).string());
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 18: {
                return "StructuralEqualityPolicy";
            }
            case 14: {
                return "ReferentialEqualityPolicy";
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and no
        // RuntimeException is ever returned.
        throw (T)thrown;
    }

    static {
        // Corners and edges span -1 to 1 on each axis, so BottomEnd is (1, 1) and Center is (0,
        // 0).
        TopStart = new s80(-1.0f, -1.0f);
        TopCenter = new s80(0.0f, -1.0f);
        TopEnd = new s80(1.0f, -1.0f);
        CenterStart = new s80(-1.0f, 0.0f);
        Center = new s80(0.0f, 0.0f);
        CenterEnd = new s80(1.0f, 0.0f);
        BottomStart = new s80(-1.0f, 1.0f);
        BottomCenter = new s80(0.0f, 1.0f);
        BottomEnd = new s80(1.0f, 1.0f);
        HorizontalStart = new HorizontalBias(-1.0f);
        HorizontalCenter = new HorizontalBias(0.0f);
        HorizontalEnd = new HorizontalBias(1.0f);
        VerticalTop = new VerticalBias(-1.0f);
        VerticalCenter = new VerticalBias(0.0f);
        VerticalBottom = new VerticalBias(1.0f);
        // The kind numbers given here must match the switches: 14 becomes
        // ReferentialEqualityPolicy and 18 becomes StructuralEqualityPolicy.
        SnapshotPolicyKind2 = new PolicyUtils(2);
        SnapshotPolicyKind3 = new PolicyUtils(3);
        SnapshotPolicyKind4 = new PolicyUtils(4);
        SnapshotPolicyKind5 = new PolicyUtils(5);
        SnapshotPolicyKind6 = new PolicyUtils(6);
        DefaultLayoutDirection = tl3.Ltr;
        DefaultScale = new Scale(1.0f, 1.0f);
        SnapshotPolicyKind7 = new PolicyUtils(7);
        SnapshotPolicyKind8 = new PolicyUtils(8);
        SnapshotPolicyKind10 = new PolicyUtils(10);
        SnapshotPolicyKind11 = new PolicyUtils(11);
        SnapshotPolicyKind12 = new PolicyUtils(12);
        SnapshotPolicyKind13 = new PolicyUtils(13);
        ReferentialEqualityPolicy = new PolicyUtils(14);
        SnapshotPolicyKind15 = new PolicyUtils(15);
        SnapshotPolicyKind16 = new PolicyUtils(16);
        PolicyKindA = new MultiKeyHandler(2);
        PolicyKindB = new MultiKeyHandler(3);
        PolicyKindC = new MultiKeyHandler(4);
        PolicyKindD = new MultiKeyHandler(5);
        StructuralEqualityPolicy = new PolicyUtils(18);
        PolicyKindE = new MultiKeyHandler(10);
    }
}
