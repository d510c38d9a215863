/*
 * Emits one small piece of composable UI per call, choosing which piece from an index fixed at
 * construction. invoke casts its two arguments to a composition scope and an int of flags, then
 * asks the scope whether to run the branch. Depending on the branch it then emits a vector icon
 * cached in a static field, a drawable icon with a localized label, a title or placeholder text, a
 * tinted action icon, or a rounded row holding a looping loader animation and a label. When the
 * scope declines, HtmlUtils is called instead and nothing is emitted. Every branch returns the
 * shared UnitResult instance, so callers get no value from the result.
 */
package unnamed;

import com.zoho.mestatusiq.R;

import java.util.ArrayList;

/**
 * One object stands for one slot and one branch. Any index outside 0 to 28, negatives included,
 * falls into the default branch, which shows the delete action icon. Several indices share
 * identical bodies, so two slots built with different indices can draw the same thing.
 */
public final class SlotContentLambda implements TwoArgFunction {
    /**
     * Set once in the constructor and read only by the switch in invoke, so an instance never
     * changes which branch it runs.
     */
    public final int index;

    /**
     * Any int is accepted. Nothing here checks the range, because unknown values simply reach the
     * default branch.
     */
    public SlotContentLambda(int i) {
        this.index = i;
    }

    /**
     * The first argument must be a ComposeScope and the second a Number in every branch, or the
     * cast fails with a ClassCastException before anything is emitted. The Number is narrowed with
     * intValue, so only its int part matters.
     */
    @Override
    public final Object invoke(Object qg, Object num) {
        // Both values are shared singletons. The modifier is the starting point for size,
        // fill-width and padding modifiers in some branches, and unit is what every branch
        // returns.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.index) {
            case 0: {
                ComposeScope qg1 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                // The flag int is split into its low bit and a test on its low two bits, for
                // example 3 gives (1, true), 2 gives (0, false) and 0 gives (0, true); the same
                // test guards every branch.
                if (qg1.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Builds the arrow-back vector icon once and caches it
                    VectorIcon arrowBack = SharedUi.arrowBackIcon;
                    // The icon is built only while the static field is null. Once the field is
                    // filled, later calls from any instance reuse that object and skip the path
                    // building below.
                    if (arrowBack == null) {
                        // Path coordinates below all lie between 4 and 20, inside the 24 by 24 box
                        // given here.
                        VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F,
                                24.0F, 24.0F, 0L, 0, true, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidFill fill = new SolidFill(ColorValues.defaultColor);
                        // Tracing the outline: start at (20,11) and go left to x 7.83. A relative
                        // step of (5.59,-5.59) reaches (13.42,5.41), then the path goes to (12,4).
                        // It steps (-8,8) to the tip at (4,12), then (8,8) to (12,20) and
                        // (1.41,-1.41) to (13.41,18.59). It goes back to (7.83,13), right to
                        // (20,13) and up 2 to (20,11), where close seals it.
                        PathCommands path = new PathCommands(1);
                        path.moveTo(20.0F, 11.0F);
                        path.horizontalLineTo(7.83F);
                        path.lineToRelative(5.59F, -5.59F);
                        path.lineTo(12.0F, 4.0F);
                        path.lineToRelative(-8.0F, 8.0F);
                        path.lineToRelative(8.0F, 8.0F);
                        path.lineToRelative(1.41F, -1.41F);
                        path.lineTo(7.83F, 13.0F);
                        path.horizontalLineTo(20.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.close();
                        // The path's node list is added to the builder with the solid fill. This
                        // must happen before build, or the built icon would have no shape.
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        arrowBack = builder.build();
                        // The icon is written back to the shared static field, so the null check
                        // above fails on every later call.
                        SharedUi.arrowBackIcon = arrowBack;
                    }
                    // The label comes from R.string.back through the scope, and the tint is
                    // contentColor from the colours consumed from LOCAL_COLORS. The modifier stays
                    // null in this branch.
                    IconViews.vectorIcon(arrowBack, StringResources.IncidentUiKt(R.string.back, qg1), null,
                            ((AppColors) qg1.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg1, 0, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 1: {
                ComposeScope qg2 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg2.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Builds the close vector icon once and caches it
                    VectorIcon closeIcon = LayoutHelpers.closeIcon;
                    // Same lazy build as the back icon, but the result is cached in
                    // LayoutHelpers.closeIcon instead.
                    if (closeIcon == null) {
                        // Unlike the back icon, the boolean argument here is false. The other
                        // numbers match that icon's builder.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                                0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidFill fill = new SolidFill(ColorValues.defaultColor);
                        PathCommands path = new PathCommands(1);
                        // The twelve points trace an X whose arms cross at (12,12). Each corner
                        // pair sits 1.41 from the box edge at 5 or 19, for example (19,6.41) and
                        // (17.59,5), and the inner notches sit 1.41 from the centre, such as
                        // (12,10.59) and (13.41,12).
                        path.moveTo(19.0F, 6.41F);
                        path.lineTo(17.59F, 5.0F);
                        path.lineTo(12.0F, 10.59F);
                        path.lineTo(6.41F, 5.0F);
                        path.lineTo(5.0F, 6.41F);
                        path.lineTo(10.59F, 12.0F);
                        path.lineTo(5.0F, 17.59F);
                        path.lineTo(6.41F, 19.0F);
                        path.lineTo(12.0F, 13.41F);
                        path.lineTo(17.59F, 19.0F);
                        path.lineTo(19.0F, 17.59F);
                        path.lineTo(13.41F, 12.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        closeIcon = builder.build();
                        // Cached for reuse in the same way as the back icon.
                        LayoutHelpers.closeIcon = closeIcon;
                    }
                    String closeLabel = StringResources.IncidentUiKt(R.string.zia_close, qg2);
                    long color = ((AppColors) qg2.consume(ColorLocals.LOCAL_COLORS)).contentColor;
                    // Unlike the back icon, this call passes an explicit 24 by 24 size modifier
                    // along with the flag values 384 and 0.
                    IconViews.vectorIcon(closeIcon, closeLabel, SizeModifiers.size(modifier, 24.0F), color, qg2, 384, 0);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 2: {
                ComposeScope qg3 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg3.shouldExecute(i & 1, (i & 3) != 2)) {
                    // The placeholder text is 14 sp. Its colour is contentColor with alpha 0.4, so
                    // it shows lighter than the titles drawn in other branches.
                    String placeholder = StringResources.IncidentUiKt(R.string.zia_feedback_placeholder, qg3);
                    long fontSize = TextUnits.sp(14);
                    TextViews.text(placeholder, null,
                            ColorValues.withAlpha(0.4F, ((AppColors) qg3.consume(ColorLocals.LOCAL_COLORS)).contentColor),
                            fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, qg3, 24576, 0, 262122);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 3: {
                ComposeScope qg4 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg4.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Title text at 22 sp with the title weight and TextFormatter(5). The same
                    // argument list is reused in branches 9, 11, 15, 20 and 22, with only the
                    // string changed.
                    TextViews.text(StringResources.IncidentUiKt(R.string.create_incidents, qg4), null,
                            ((AppColors) qg4.consume(ColorLocals.LOCAL_COLORS)).contentColor, TextUnits.sp(22),
                            TextWeight.title, null, 0L, new TextFormatter(5), 0L, 0, false, 0, 0, null, qg4, 1597440, 0,
                            261034);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 4: {
                ComposeScope qg5 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg5.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Close drawable with the incidents label. Branches 12, 16 and 23 have the
                    // same body.
                    IconViews.painterIcon(PrefsHelper.painterResource(R.drawable.ic_close, qg5),
                            StringResources.IncidentUiKt(R.string.incidents, qg5), null,
                            ((AppColors) qg5.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg5, 8, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 5: {
                ComposeScope qg6 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg6.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Unlike branch 3, this title is given a full-width modifier, and the flags
                    // differ (1 in the slot after false, and trailing values 1597488, 24576,
                    // 244648). Branch 24 uses the same layout for another string.
                    String title = StringResources.IncidentUiKt(R.string.create_maintenance, qg6);
                    long color = ((AppColors) qg6.consume(ColorLocals.LOCAL_COLORS)).contentColor;
                    long fontSize = TextUnits.sp(22);
                    TextWeight weight = TextWeight.title;
                    TextViews.text(title, IncidentFormScreenKt.fillMaxWidth(modifier), color, fontSize, weight, null, 0L,
                            new TextFormatter(5), 0L, 0, false, 1, 0, null, qg6, 1597488, 24576, 244648);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 6: {
                ComposeScope qg7 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg7.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Close drawable with the maintenance label. Branches 10, 19, 21 and 25 repeat
                    // this exactly.
                    IconViews.painterIcon(PrefsHelper.painterResource(R.drawable.ic_close, qg7),
                            StringResources.IncidentUiKt(R.string.maintenance, qg7), null,
                            ((AppColors) qg7.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg7, 8, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 7: {
                ComposeScope qg8 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg8.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Same 22 sp title weight as branch 3, but without a TextFormatter, so that
                    // argument is null and the last flag value is 262058 rather than 261034.
                    TextViews.text(StringResources.IncidentUiKt(R.string.close_account, qg8), null,
                            ((AppColors) qg8.consume(ColorLocals.LOCAL_COLORS)).contentColor, TextUnits.sp(22),
                            TextWeight.title, null, 0L, null, 0L, 0, false, 0, 0, null, qg8, 1597440, 0, 262058);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 8: {
                ComposeScope qg9 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg9.shouldExecute(i & 1, (i & 3) != 2)) {
                    // The only painter icon here that uses ic_back, and it is labelled with the
                    // settings string.
                    IconViews.painterIcon(PrefsHelper.painterResource(R.drawable.ic_back, qg9),
                            StringResources.IncidentUiKt(R.string.settings, qg9), null,
                            ((AppColors) qg9.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg9, 8, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 9: {
                ComposeScope qg10 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg10.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Same arguments as branch 3, showing the notify_subscribers string.
                    TextViews.text(StringResources.IncidentUiKt(R.string.notify_subscribers, qg10), null,
                            ((AppColors) qg10.consume(ColorLocals.LOCAL_COLORS)).contentColor, TextUnits.sp(22),
                            TextWeight.title, null, 0L, new TextFormatter(5), 0L, 0, false, 0, 0, null, qg10, 1597440, 0,
                            261034);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 10: {
                ComposeScope qg11 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg11.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Identical to branch 6.
                    IconViews.painterIcon(PrefsHelper.painterResource(R.drawable.ic_close, qg11),
                            StringResources.IncidentUiKt(R.string.maintenance, qg11), null,
                            ((AppColors) qg11.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg11, 8, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 11: {
                ComposeScope qg12 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg12.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Same title layout as branch 3, with edit_incidents. Branch 20 repeats it.
                    TextViews.text(StringResources.IncidentUiKt(R.string.edit_incidents, qg12), null,
                            ((AppColors) qg12.consume(ColorLocals.LOCAL_COLORS)).contentColor, TextUnits.sp(22),
                            TextWeight.title, null, 0L, new TextFormatter(5), 0L, 0, false, 0, 0, null, qg12, 1597440, 0,
                            261034);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 12: {
                ComposeScope qg13 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg13.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Identical to branch 4.
                    IconViews.painterIcon(PrefsHelper.painterResource(R.drawable.ic_close, qg13),
                            StringResources.IncidentUiKt(R.string.incidents, qg13), null,
                            ((AppColors) qg13.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg13, 8, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 13: {
                ComposeScope qg14 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg14.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Full-width title like branch 5, but it passes 2 where branch 5 passes 0 and
                    // ends with 24960 and 240552. Branch 17 has the same body.
                    String title = StringResources.IncidentUiKt(R.string.edit_outage, qg14);
                    long color = ((AppColors) qg14.consume(ColorLocals.LOCAL_COLORS)).contentColor;
                    long fontSize = TextUnits.sp(22);
                    TextWeight weight = TextWeight.title;
                    TextViews.text(title, IncidentFormScreenKt.fillMaxWidth(modifier), color, fontSize, weight, null, 0L,
                            new TextFormatter(5), 0L, 2, false, 1, 0, null, qg14, 1597488, 24960, 240552);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 14: {
                ComposeScope qg15 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg15.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Close drawable labelled incident_detail. Branch 18 repeats it.
                    IconViews.painterIcon(PrefsHelper.painterResource(R.drawable.ic_close, qg15),
                            StringResources.IncidentUiKt(R.string.incident_detail, qg15), null,
                            ((AppColors) qg15.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg15, 8, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 15: {
                ComposeScope qg16 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg16.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Title layout from branch 3 with the edit_update string. Branch 22 repeats
                    // it.
                    TextViews.text(StringResources.IncidentUiKt(R.string.edit_update, qg16), null,
                            ((AppColors) qg16.consume(ColorLocals.LOCAL_COLORS)).contentColor, TextUnits.sp(22),
                            TextWeight.title, null, 0L, new TextFormatter(5), 0L, 0, false, 0, 0, null, qg16, 1597440, 0,
                            261034);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 16: {
                ComposeScope qg17 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg17.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Identical to branch 4.
                    IconViews.painterIcon(PrefsHelper.painterResource(R.drawable.ic_close, qg17),
                            StringResources.IncidentUiKt(R.string.incidents, qg17), null,
                            ((AppColors) qg17.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg17, 8, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 17: {
                ComposeScope qg18 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg18.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Identical to branch 13.
                    String title = StringResources.IncidentUiKt(R.string.edit_outage, qg18);
                    long color = ((AppColors) qg18.consume(ColorLocals.LOCAL_COLORS)).contentColor;
                    long fontSize = TextUnits.sp(22);
                    TextWeight weight = TextWeight.title;
                    TextViews.text(title, IncidentFormScreenKt.fillMaxWidth(modifier), color, fontSize, weight, null, 0L,
                            new TextFormatter(5), 0L, 2, false, 1, 0, null, qg18, 1597488, 24960, 240552);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 18: {
                ComposeScope qg19 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg19.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Identical to branch 14.
                    IconViews.painterIcon(PrefsHelper.painterResource(R.drawable.ic_close, qg19),
                            StringResources.IncidentUiKt(R.string.incident_detail, qg19), null,
                            ((AppColors) qg19.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg19, 8, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 19: {
                ComposeScope qg20 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg20.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Identical to branch 6.
                    IconViews.painterIcon(PrefsHelper.painterResource(R.drawable.ic_close, qg20),
                            StringResources.IncidentUiKt(R.string.maintenance, qg20), null,
                            ((AppColors) qg20.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg20, 8, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 20: {
                ComposeScope qg21 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg21.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Identical to branch 11.
                    TextViews.text(StringResources.IncidentUiKt(R.string.edit_incidents, qg21), null,
                            ((AppColors) qg21.consume(ColorLocals.LOCAL_COLORS)).contentColor, TextUnits.sp(22),
                            TextWeight.title, null, 0L, new TextFormatter(5), 0L, 0, false, 0, 0, null, qg21, 1597440, 0,
                            261034);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 21: {
                ComposeScope qg22 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg22.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Identical to branch 6.
                    IconViews.painterIcon(PrefsHelper.painterResource(R.drawable.ic_close, qg22),
                            StringResources.IncidentUiKt(R.string.maintenance, qg22), null,
                            ((AppColors) qg22.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg22, 8, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 22: {
                ComposeScope qg23 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg23.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Identical to branch 15.
                    TextViews.text(StringResources.IncidentUiKt(R.string.edit_update, qg23), null,
                            ((AppColors) qg23.consume(ColorLocals.LOCAL_COLORS)).contentColor, TextUnits.sp(22),
                            TextWeight.title, null, 0L, new TextFormatter(5), 0L, 0, false, 0, 0, null, qg23, 1597440, 0,
                            261034);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 23: {
                ComposeScope qg24 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg24.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Identical to branch 4.
                    IconViews.painterIcon(PrefsHelper.painterResource(R.drawable.ic_close, qg24),
                            StringResources.IncidentUiKt(R.string.incidents, qg24), null,
                            ((AppColors) qg24.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg24, 8, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 24: {
                ComposeScope qg25 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg25.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Same full-width layout and flags as branch 5, showing the extendMaintenance
                    // string.
                    String title = StringResources.IncidentUiKt(R.string.extendMaintenance, qg25);
                    long color = ((AppColors) qg25.consume(ColorLocals.LOCAL_COLORS)).contentColor;
                    long fontSize = TextUnits.sp(22);
                    TextWeight weight = TextWeight.title;
                    TextViews.text(title, IncidentFormScreenKt.fillMaxWidth(modifier), color, fontSize, weight, null, 0L,
                            new TextFormatter(5), 0L, 0, false, 1, 0, null, qg25, 1597488, 24576, 244648);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 25: {
                ComposeScope qg26 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg26.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Identical to branch 6.
                    IconViews.painterIcon(PrefsHelper.painterResource(R.drawable.ic_close, qg26),
                            StringResources.IncidentUiKt(R.string.maintenance, qg26), null,
                            ((AppColors) qg26.consume(ColorLocals.LOCAL_COLORS)).contentColor, qg26, 8, 4);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 26: {
                ComposeScope qg27 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg27.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Rounded row with the loader animation and the logging-out label
                    long background;
                    LocalKey colorsKey;
                    // Each side opens a group with its own key before reading the colours. This
                    // keeps the night and day paths apart in the scope's record, and the single
                    // endGroup(false) after the if closes whichever one was opened.
                    if (AppUtils.isNightMode()) {
                        qg27.startGroup(-1176431559);
                        // Both sides assign the same LOCAL_COLORS key, and it is kept in colorsKey
                        // so the label text at the end reads its colour through it.
                        colorsKey = ColorLocals.LOCAL_COLORS;
                        background = ((AppColors) qg27.consume(colorsKey)).secondaryBackground;
                    } else {
                        qg27.startGroup(-1176430218);
                        colorsKey = ColorLocals.LOCAL_COLORS;
                        // Outside night mode the row uses primaryBackground; in night mode it uses
                        // secondaryBackground.
                        background = ((AppColors) qg27.consume(colorsKey)).primaryBackground;
                    }
                    qg27.endGroup(false);
                    // The background with 28-unit rounded corners is applied first and the 16-unit
                    // padding after it, so the padding sits inside the coloured shape.
                    ModifierChain rowModifier = LayoutHelpers.padding(
                            BackgroundModifiers.background(modifier, background, CornerShapes.rounded(28.0F)), 16.0F);
                    VerticalAlignment verticalAlignment = Alignments.centerVertically;
                    // Children are laid out from the start and centred vertically. The measure
                    // policy is created before the node so it can be set on the node below.
                    RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, qg27, 48);
                    // Long.hashCode folds the 64-bit key into an int as high bits XOR low bits.
                    // For example, 0x100000002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(qg27.compoundKeyHash);
                    LocalsMap locals = qg27.currentLocals();
                    ModifierChain materialized = ModifierMaterializer.materialize(qg27, rowModifier);
                    // A new layout node is created only while the scope is inserting; otherwise
                    // the existing node is reused. After either, the setters that follow write the
                    // policy, locals, key hash and modifier into that node.
                    qg27.startNode();
                    if (qg27.inserting) {
                        qg27.createNode(LayoutNodes.factory);
                    } else {
                        qg27.useNode();
                    }
                    NodeUpdater.set(SharedLambda.setMeasurePolicy, qg27, rowPolicy);
                    NodeUpdater.set(SharedLambda.setLocals, qg27, locals);
                    Integer integer = hashCode;
                    NodeUpdater.set(SharedLambda.setKeyHash, qg27, integer);
                    // Unlike the plain set calls, this step is passed to apply and not given a
                    // value.
                    NodeUpdater.apply(qg27, SharedLambda.setKeyHashCheck);
                    NodeUpdater.set(SharedLambda.setModifier, qg27, materialized);
                    // The remembered slots are read with no key, in a fixed order: playing flag,
                    // then speed, then progress provider. Adding, removing or reordering these
                    // reads would hand each one another slot's stored object and break the casts
                    // that follow.
                    Object storedPlaying = qg27.rememberedValue();
                    SharedLambda empty = ComposeSentinels.EMPTY;
                    // On the first pass the slot holds the EMPTY sentinel. A state starting at
                    // TRUE is stored then, so the animation plays from the start and later passes
                    // reuse the same state.
                    if (storedPlaying == empty) {
                        storedPlaying = StateFactory.mutableState(Boolean.TRUE);
                        qg27.updateRememberedValue(storedPlaying);
                    }
                    StateValue isPlaying = (MutableValue) storedPlaying;
                    Object storedSpeed = qg27.rememberedValue();
                    if (storedSpeed == empty) {
                        // Playback speed starts at 1.0 and is kept across passes in the same way
                        // as the playing flag.
                        storedSpeed = new FloatState(1.0F);
                        qg27.updateRememberedValue(storedSpeed);
                    }
                    FloatState speed = (FloatState) storedSpeed;
                    // The loader animation is loaded from the raw resource. Its current value is
                    // read twice, once for the progress animation and once for drawing.
                    CompositionResult composition = AnimationLoader.load(new RawAnimationSpec(R.raw.loader), qg27);
                    // Integer.MAX_VALUE is passed as the iteration count, so the loader keeps
                    // repeating for as long as the row stays on screen.
                    AnimationProgress progress = SharedUi.animateComposition(
                            (AnimationComposition) composition.getValue(), (Boolean) isPlaying.getValue(),
                            speed.floatValue(), Integer.MAX_VALUE, qg27, 920);
                    AnimationComposition value = (AnimationComposition) composition.getValue();
                    boolean changed = qg27.changed(progress);
                    Object progressProvider = qg27.rememberedValue();
                    // The provider is rebuilt whenever progress reports a change, as well as on
                    // the first pass. This keeps the drawn frame tied to the current progress
                    // object rather than a stale one.
                    if (changed || progressProvider == empty) {
                        progressProvider = new StateLambda(progress, 1);
                        qg27.updateRememberedValue(progressProvider);
                    }
                    // The animation is drawn at 100 by 100 and reads its progress through the
                    // remembered provider.
                    StringResources.lottieAnimation(value, (ZeroArgFunction) progressProvider,
                            SizeModifiers.size(modifier, 100.0F), qg27, 384);
                    // The logging_out label is padded by 16 on three sides and 0 in the second
                    // argument's position. It uses 16 sp text with TextFormatter(3) and colours
                    // read through colorsKey.
                    TextViews.text(StringResources.IncidentUiKt(R.string.logging_out, qg27),
                            LayoutHelpers.paddingOf(modifier, 16.0F, 0.0F, 16.0F, 16.0F),
                            ((AppColors) qg27.consume(colorsKey)).contentColor, TextUnits.sp(16), null, null, 0L,
                            new TextFormatter(3), 0L, 0, false, 0, 0, null, qg27, 24624, 0, 261096);
                    // Closes with true after the node content. The earlier colour group has
                    // already been closed with false, so the two closes must stay in this order.
                    qg27.endGroup(true);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 27: {
                ComposeScope qg28 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg28.shouldExecute(i & 1, (i & 3) != 2)) {
                    IconPainter backIcon = PrefsHelper.painterResource(R.drawable.ic_back, qg28);
                    String label = StringResources.IncidentUiKt(R.string.incidents, qg28);
                    long color = ((AppColors) qg28.consume(ColorLocals.LOCAL_COLORS)).contentColor;
                    // Back drawable labelled incidents, drawn as an action icon whose colours come
                    // from TintedColors(5, contentColor). The null arguments, the 0.0F value and
                    // the flags 8 and 60 are shared by the edit and delete branches.
                    ActionIcons.actionIcon(backIcon, label, null, null, null, 0.0F, new TintedColors(5, color), qg28, 8,
                            60);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            case 28: {
                ComposeScope qg29 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg29.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Same action icon call as branch 27, but with the edit drawable and the
                    // edit_incidents label.
                    IconPainter editIcon = PrefsHelper.painterResource(R.drawable.ic_edit, qg29);
                    String label = StringResources.IncidentUiKt(R.string.edit_incidents, qg29);
                    long color = ((AppColors) qg29.consume(ColorLocals.LOCAL_COLORS)).contentColor;
                    ActionIcons.actionIcon(editIcon, label, null, null, null, 0.0F, new TintedColors(5, color), qg29, 8,
                            60);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
            default: {
                ComposeScope qg30 = (ComposeScope) qg;
                int i = ((Number) num).intValue();
                if (qg30.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Reached for index 29 and for any other index not listed above. It shows the
                    // delete drawable with the delete_incident label through the same action icon
                    // call.
                    IconPainter deleteIcon = PrefsHelper.painterResource(R.drawable.ic_delete, qg30);
                    String label = StringResources.IncidentUiKt(R.string.delete_incident, qg30);
                    long color = ((AppColors) qg30.consume(ColorLocals.LOCAL_COLORS)).contentColor;
                    ActionIcons.actionIcon(deleteIcon, label, null, null, null, 0.0F, new TintedColors(5, color), qg30, 8,
                            60);
                } else {
                    unnamed.HtmlUtils();
                }
                return unit;
            }
        }
    }
}
