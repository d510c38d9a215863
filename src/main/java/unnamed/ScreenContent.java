/*
 * Renders one piece of Compose content around a label, the piece picked by variant through cases 0
 * to 14 and a default. invoke casts its first argument to the Composer and, in the cases that read
 * it, unboxes the second as an Integer of change flags; every branch returns Unit.a. Inline cases
 * test those flags through composer.R and call U when it returns false, while the cases that
 * delegate to a helper pass RangeUtils.changedFlags(1) instead. Variants 2 and 3 build a themed,
 * rounded column holding the loader animation above the label text.
 */
package unnamed;

import com.zoho.mestatusiq.R;

public final class ScreenContent implements Function2 {
    // Selects which piece of content invoke renders.
    public final int variant;
    /**
     * Shown as text by most variants; variant 1 compares it with "scheduled" to pick a string
     * resource, and variant 12 passes it as the icon call's second argument.
     */
    public final String label;

    // The middle argument only distinguishes this overload.
    public ScreenContent(String label, int marker, int variant) {
        this.variant = variant;
        this.label = label;
    }

    /**
     * Same field assignments as the three-argument constructor.
     */
    public ScreenContent(String label, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj to Composer; only the cases that test flags also unbox obj2, so the
        // others accept any second argument, while a non-Integer there throws ClassCastException
        // in the cases that unbox it.
        switch (this.variant) {
            // Delegates fully to CenteredText, passing RangeUtils.changedFlags(1) in place of the
            // incoming flags.
            case 0: {
                UtilityHelpers.CenteredText(this.label, (Composer) obj, RangeUtils.changedFlags(1));
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Worked flags: changed 2 gives R(0, false) since 2 & 3 equals 2, while changed 3
                // gives R(1, true); when R returns false the body is replaced by the call to U.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Equality is exact and case-sensitive, so only "scheduled" selects the
                    // maintenance title and any other label, including "Scheduled", selects
                    // edit_incidents; a null label throws NullPointerException here.
                    String title = ErrorUtils.stringResource(this.label.equals("scheduled") ? R.string.scheduled_maintenance : R.string.edit_incidents, composer);
                    long color = ((ColorScheme) composer.j(ColorSchemeKt.a)).b;
                    long fontSize = TextUnits.sp(22);
                    // Draws the resolved title rather than the label, filling the width at 22 sp
                    // in the scheme's b color with weight q.
                    TextComposables.text(title, ThrowableUtils.fillWidth(EmptyModifier.instance), color, fontSize, FontWeight.q, null, 0L, new TextAlignment(5), 0L, 0, false, 1, 0, null, composer, 1597488, 24576, 244648);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    ProvidableCompositionLocal colors;
                    long background;
                    // Dark theme takes the scheme's n color as the card background and light theme
                    // its a color; both branches assign colors to the same ColorSchemeKt.a local
                    // so it can be read again for the text color below.
                    if (AppUtils.isDarkTheme()) {
                        composer.b0(354751162);
                        colors = ColorSchemeKt.a;
                        background = ((ColorScheme) composer.j(colors)).n;
                    } else {
                        composer.b0(354752503);
                        colors = ColorSchemeKt.a;
                        background = ((ColorScheme) composer.j(colors)).a;
                    }
                    // Runs after either b0 branch, so both theme paths reach it before the layout
                    // starts.
                    composer.p(false);
                    // Builds the card modifier by adding a background with 28-unit rounded corners
                    // to the empty modifier and then 16 of padding on every side.
                    Modifier padded = IncidentUiKt.paddingAll(ListUtils.background(EmptyModifier.instance, background, CornerShapes.rounded(28.0f)), 16.0f);
                    // Lays the children out as a column with top arrangement and alignment y.
                    LayoutPolicy policy = LayoutPolicies.column(Arrangements.top, Alignment.y, composer, 48);
                    int keyHash = Long.hashCode(composer.T);
                    LocalMap localMap = composer.l();
                    Modifier materialized = IncidentScreens.materialize(composer, padded);
                    composer.f0();
                    // Takes the k path with the layoutNode factory when S is set and the p0 path
                    // otherwise; the setter calls below run on either path.
                    if (composer.S) {
                        composer.k(NodeFactories.layoutNode);
                    } else {
                        composer.p0();
                    }
                    // Applies the measure policy, local map, key hash and materialized modifier in
                    // that order, with applyKeyHash between the hash and the modifier.
                    CheckUtils.set(EmptyMarker.setMeasurePolicy, composer, policy);
                    CheckUtils.set(EmptyMarker.setLocalMap, composer, localMap);
                    CheckUtils.set(EmptyMarker.setKeyHash, composer, Integer.valueOf(keyHash));
                    CheckUtils.apply(composer, EmptyMarker.applyKeyHash);
                    CheckUtils.set(EmptyMarker.setModifier, composer, materialized);
                    // When O yields the empty sentinel, a new state holding TRUE is created and
                    // passed to m0; any other value is reused and cast to MutableState.
                    Object rememberedPlaying = composer.O();
                    if (rememberedPlaying == ComposerConstants.empty) {
                        rememberedPlaying = HtmlUtils.createState(Boolean.TRUE);
                        composer.m0(rememberedPlaying);
                    }
                    StateFlow2 playing = (MutableState) rememberedPlaying;
                    // The speed value follows the same pattern, starting at 1.0 and cast to
                    // FloatValue.
                    Object rememberedSpeed = composer.O();
                    if (rememberedSpeed == ComposerConstants.empty) {
                        rememberedSpeed = new FloatValue(1.0f);
                        composer.m0(rememberedSpeed);
                    }
                    FloatValue speed = (FloatValue) rememberedSpeed;
                    // Loads the R.raw.loader resource through a FontAssetProvider; its current
                    // value feeds both the animate call and the drawn animation.
                    ViewModelState result = UrlBuilder.remember(new FontAssetProvider(R.raw.loader), composer);
                    // Passes the cached playing flag and speed, with Integer.MAX_VALUE as the
                    // fourth argument.
                    LongSetter animationState = Animations.animate((ViewEvent) result.getValue(), (Boolean) playing.getValue(), speed.get(), Integer.MAX_VALUE, composer, 920);
                    boolean stateChanged = composer.f(animationState);
                    Object rememberedProgress = composer.O();
                    // The progress provider is rebuilt whenever f returns true for animationState
                    // or nothing is cached yet; its second argument is 2 here and 4 in variant 3.
                    if (stateChanged || rememberedProgress == ComposerConstants.empty) {
                        rememberedProgress = new LazyFloatProvider(animationState, 2);
                        composer.m0(rememberedProgress);
                    }
                    // Draws the animation with a size of 100, reading progress through the cached
                    // provider.
                    ErrorUtils.animation((ViewEvent) result.getValue(), (Function0) rememberedProgress, Sizes.size(EmptyModifier.instance, 100.0f), composer, 384);
                    // Text padding is 16 for three arguments and 0 for the second.
                    Modifier textModifier = IncidentUiKt.paddingSides(EmptyModifier.instance, 16.0f, 0.0f, 16.0f, 16.0f);
                    long textColor = ((ColorScheme) composer.j(colors)).b;
                    long fontSize = TextUnits.sp(16);
                    TextAlignment alignment = new TextAlignment(3);
                    // The label is drawn at 16 sp in the same scheme's b color with alignment 3.
                    TextComposables.text(this.label, textModifier, textColor, fontSize, null, null, 0L, alignment, 0L, 0, false, 0, 0, null, composer, 24624, 0, 261096);
                    // Runs only on the drawing path, after the label.
                    composer.p(true);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            // Identical to variant 2 except for the b0 keys and the second LazyFloatProvider
            // argument, so a change to one layout is not picked up by the other.
            case 3: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    ProvidableCompositionLocal colors;
                    long background;
                    if (AppUtils.isDarkTheme()) {
                        // Distinct integer keys from variant 2 are passed to b0 in each theme
                        // branch.
                        composer.b0(-828258928);
                        colors = ColorSchemeKt.a;
                        background = ((ColorScheme) composer.j(colors)).n;
                    } else {
                        composer.b0(-828257587);
                        colors = ColorSchemeKt.a;
                        background = ((ColorScheme) composer.j(colors)).a;
                    }
                    composer.p(false);
                    Modifier padded = IncidentUiKt.paddingAll(ListUtils.background(EmptyModifier.instance, background, CornerShapes.rounded(28.0f)), 16.0f);
                    LayoutPolicy policy = LayoutPolicies.column(Arrangements.top, Alignment.y, composer, 48);
                    int keyHash = Long.hashCode(composer.T);
                    LocalMap localMap = composer.l();
                    Modifier materialized = IncidentScreens.materialize(composer, padded);
                    composer.f0();
                    if (composer.S) {
                        composer.k(NodeFactories.layoutNode);
                    } else {
                        composer.p0();
                    }
                    CheckUtils.set(EmptyMarker.setMeasurePolicy, composer, policy);
                    CheckUtils.set(EmptyMarker.setLocalMap, composer, localMap);
                    CheckUtils.set(EmptyMarker.setKeyHash, composer, Integer.valueOf(keyHash));
                    CheckUtils.apply(composer, EmptyMarker.applyKeyHash);
                    CheckUtils.set(EmptyMarker.setModifier, composer, materialized);
                    Object rememberedPlaying = composer.O();
                    if (rememberedPlaying == ComposerConstants.empty) {
                        rememberedPlaying = HtmlUtils.createState(Boolean.TRUE);
                        composer.m0(rememberedPlaying);
                    }
                    StateFlow2 playing = (MutableState) rememberedPlaying;
                    Object rememberedSpeed = composer.O();
                    if (rememberedSpeed == ComposerConstants.empty) {
                        rememberedSpeed = new FloatValue(1.0f);
                        composer.m0(rememberedSpeed);
                    }
                    FloatValue speed = (FloatValue) rememberedSpeed;
                    ViewModelState result = UrlBuilder.remember(new FontAssetProvider(R.raw.loader), composer);
                    LongSetter animationState = Animations.animate((ViewEvent) result.getValue(), (Boolean) playing.getValue(), speed.get(), Integer.MAX_VALUE, composer, 920);
                    boolean stateChanged = composer.f(animationState);
                    Object rememberedProgress = composer.O();
                    if (stateChanged || rememberedProgress == ComposerConstants.empty) {
                        // Second argument 4 here versus 2 in variant 2.
                        rememberedProgress = new LazyFloatProvider(animationState, 4);
                        composer.m0(rememberedProgress);
                    }
                    ErrorUtils.animation((ViewEvent) result.getValue(), (Function0) rememberedProgress, Sizes.size(EmptyModifier.instance, 100.0f), composer, 384);
                    Modifier textModifier = IncidentUiKt.paddingSides(EmptyModifier.instance, 16.0f, 0.0f, 16.0f, 16.0f);
                    long textColor = ((ColorScheme) composer.j(colors)).b;
                    long fontSize = TextUnits.sp(16);
                    TextAlignment alignment = new TextAlignment(3);
                    TextComposables.text(this.label, textModifier, textColor, fontSize, null, null, 0L, alignment, 0L, 0, false, 0, 0, null, composer, 24624, 0, 261096);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            // Cases 4, 5 and 6 delegate like case 0, ignoring obj2 and passing
            // RangeUtils.changedFlags(1); 5 and 6 make the same DialogText call.
            case 4: {
                ComposeComponents.showMessageDialog(this.label, (Composer) obj, RangeUtils.changedFlags(1));
                return Unit.a;
            }
            case 5: {
                IncidentDialogCompose.DialogText(this.label, (Composer) obj, RangeUtils.changedFlags(1));
                return Unit.a;
            }
            case 6: {
                IncidentDialogCompose.DialogText(this.label, (Composer) obj, RangeUtils.changedFlags(1));
                return Unit.a;
            }
            // Variants 7, 8 and 9 are the same: the label with AppFonts.fonts and defaults for
            // everything else, gated by the R check.
            case 7: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.label, null, 0L, 0L, null, AppFonts.fonts, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262014);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.label, null, 0L, 0L, null, AppFonts.fonts, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262014);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.label, null, 0L, 0L, null, AppFonts.fonts, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262014);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            // Variants 10 and 11 match: 22 sp text in color b with weight q, plus the values 2 and
            // 1 that variant 13 leaves at 0.
            case 10: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    long color = ((ColorScheme) composer.j(ColorSchemeKt.a)).b;
                    long fontSize = TextUnits.sp(22);
                    TextComposables.text(this.label, null, color, fontSize, FontWeight.q, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241578);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    long color = ((ColorScheme) composer.j(ColorSchemeKt.a)).b;
                    long fontSize = TextUnits.sp(22);
                    TextComposables.text(this.label, null, color, fontSize, FontWeight.q, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241578);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Paints the ic_back drawable with the scheme's b color; the label is the
                    // second argument.
                    IconComposables.icon(PrefsHelper.painter(R.drawable.ic_back, composer), this.label, null, ((ColorScheme) composer.j(ColorSchemeKt.a)).b, composer, 8, 4);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    long color = ((ColorScheme) composer.j(ColorSchemeKt.a)).b;
                    long fontSize = TextUnits.sp(22);
                    TextComposables.text(this.label, null, color, fontSize, FontWeight.q, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            case 14: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Same LabelText call as the default branch, but behind the R check and with
                    // flags 0.
                    IncidentUiKt.LabelText(this.label, composer, 0);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            // Catches every variant outside 0 to 14, including negatives, and calls LabelText
            // without checking the flags.
            default: {
                IncidentUiKt.LabelText(this.label, (Composer) obj, RangeUtils.changedFlags(1));
                return Unit.a;
            }
        }
    }
}
