/*
 * Draws one app-bar title, search placeholder, icon or image, chosen by classId. The composer and
 * the change flags arrive as untyped arguments. Every branch casts p1 to ComposerImpl and p2 to
 * Int, calls shouldExecute, and either draws its element or calls skipToGroupEnd so the composer
 * passes over the group. Both paths return Unit. Colours come from LocalColorScheme through
 * composer.consume on every run, so they follow whichever scheme the enclosing theme provides.
 * Only branches 6 and 9 read isMSP, each to choose between two strings, and any classId outside 0
 * to 28 falls to the new_update title.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.BundleKt
import androidx.tracing.Trace
import androidx.work.WorkContinuation

import com.google.gson.stream.`JsonToken$EnumUnboxingLocalUtility`
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isMSP

// Composable bodies of the "more" screens; classId selects which one runs.
class ComposableSingletonsMoreScreenKtExternalSyntheticLambda0(val classId: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.classId) {
            // This is the "more" title, drawn in onPrimary at getSp(22) with FontWeight.Normal and
            // no alignment argument. Branch 6 uses the same argument layout, with a title that
            // depends on the account type.
            0 -> {
                // p1 must be a ComposerImpl and p2 an Int. Any other value throws
                // ClassCastException, and this holds for every branch.
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                // The first argument is the lowest bit of changed. The second is false only when
                // the two lowest bits are exactly binary 10. For example, changed = 2 or 6 gives 0
                // and false, changed = 3 gives 1 and true, and changed = 0 gives 0 and true. The
                // value shouldExecute returns decides whether the text is drawn.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.more, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary,
                            BundleKt.getSp(22), FontWeight.Normal, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            1597440, 0, 262058)
                } else {
                    // This path is taken when shouldExecute returns false. Nothing is drawn, and
                    // the composer moves to the end of the current group so the slots the text
                    // would have filled are passed over.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Branches 1, 4, 19 and 22 are identical. Each draws the search_incidents placeholder
            // in a copy of onPrimary made with 0.5, and passes no size or weight.
            1 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.search_incidents, composer), null,
                            Color.`copy_wmQWz5c$default`(0.5f,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary), 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Branches 2, 5, 10, 20 and 23 are identical. Each draws the ic_close drawable as an
            // Image with the clear description, tinted through a BlendModeColorFilter built from
            // mode 5 and onPrimary.
            2 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_close, 6, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    // The filter is a new object on every run of this branch, because it wraps
                    // whatever onPrimary the scheme currently holds.
                    val filter = BlendModeColorFilter(5, onPrimary)
                    ImageKt.Image(painter, WorkContinuation.stringResource(R.string.clear, composer), null, null, null,
                            0.0f, filter, composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_close, 6, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    val filter = BlendModeColorFilter(5, onPrimary)
                    ImageKt.Image(painter, WorkContinuation.stringResource(R.string.clear, composer), null, null, null,
                            0.0f, filter, composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Branches 3 and 21 are identical. Each draws the search drawable as an Icon with a
            // padding modifier, unlike branches 7 and 18, which pass no modifier.
            3 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_search, 6, composer)
                    // Of the four padding values, 16 is the only non-zero one, so the icon keeps
                    // space on one side only.
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(`Modifier$Companion`.`$$INSTANCE`, 0.0f, 0.0f,
                            16.0f, 0.0f, 11)
                    IconKt.Icon_ww6aTOc_2(painter, WorkContinuation.stringResource(R.string.search, composer), modifier,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This branch is identical to branch 1: the search_incidents placeholder in the 0.5
            // copy of onPrimary.
            4 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.search_incidents, composer), null,
                            Color.`copy_wmQWz5c$default`(0.5f,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary), 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This placeholder is styled like branch 1, but its string is chosen from isMSP each
            // time the branch runs: search_customers when it is true, and search_bu when it is
            // false.
            9 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(if (isMSP)
                            R.string.search_customers else R.string.search_bu, composer), null,
                            Color.`copy_wmQWz5c$default`(0.5f,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary), 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This branch is identical to branch 2: the ic_close image with the clear description.
            10 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_close, 6, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    val filter = BlendModeColorFilter(5, onPrimary)
                    ImageKt.Image(painter, WorkContinuation.stringResource(R.string.clear, composer), null, null, null,
                            0.0f, filter, composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This branch is identical to branch 3, except that the painter, description and
            // padding modifier are built inline.
            21 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_search, 6, composer),
                            WorkContinuation.stringResource(R.string.search, composer),
                            OffsetKt.`padding_qDBjuR0$default`(`Modifier$Companion`.`$$INSTANCE`, 0.0f, 0.0f, 16.0f, 0.0f,
                            11), (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 384,
                            0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This branch is identical to branch 1.
            22 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.search_incidents, composer), null,
                            Color.`copy_wmQWz5c$default`(0.5f,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary), 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This branch is identical to branch 2.
            23 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_close, 6, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    val filter = BlendModeColorFilter(5, onPrimary)
                    ImageKt.Image(painter, WorkContinuation.stringResource(R.string.clear, composer), null, null, null,
                            0.0f, filter, composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This branch draws nothing on either path. Like every other branch, it still calls
            // skipToGroupEnd when shouldExecute returns false.
            24 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The postmortem title uses the same arguments as branch 0 and also passes
            // TextAlign(5) as its alignment. The else branch uses this same layout for new_update.
            25 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.postmortem, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary,
                            BundleKt.getSp(22), FontWeight.Normal, null, 0L, TextAlign(5), 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 261034)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This is the only branch with a fixed description string and a fixed colour.
            // Color.Gray is not read from the scheme, so the icon stays gray under any theme.
            // "Info" does not come from a string resource, so it is not translated.
            16 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_info, 6, composer), "Info", null,
                            Color.Gray, composer, 3120, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The add icon comes from Trace.getAdd() and is drawn through Icon_ww6aTOc, not the
            // Icon_ww6aTOc_2 used by the other icons. It is tinted onSecondary and described by
            // create_incidents.
            17 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc(Trace.getAdd(),
                            WorkContinuation.stringResource(R.string.create_incidents, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSecondary, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // A close Icon tinted onPrimary, described by incident_detail. It passes no modifier.
            26 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_close, 6, composer),
                            WorkContinuation.stringResource(R.string.incident_detail, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Branches 27 and 28 are the only ones tinted with the scheme's secondary colour
            // instead of onPrimary.
            27 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_save_draft, 6, composer),
                            WorkContinuation.stringResource(R.string.save_draft_postmortem, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).secondary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The publish drawable uses update_postmortem as its content description.
            28 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_publish, 6, composer),
                            WorkContinuation.stringResource(R.string.update_postmortem, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).secondary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The notify-subscriber drawable is drawn as an Image with the same mode 5 onPrimary
            // filter as branch 2.
            12 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_notifiy_subscriber, 6, composer)
                    val description = WorkContinuation.stringResource(R.string.notify_subscribers, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    ImageKt.Image(painter, description, null, null, null, 0.0f, BlendModeColorFilter(5, onPrimary),
                            composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This branch is identical to branch 2.
            20 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_close, 6, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    val filter = BlendModeColorFilter(5, onPrimary)
                    ImageKt.Image(painter, WorkContinuation.stringResource(R.string.clear, composer), null, null, null,
                            0.0f, filter, composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The edit drawable is drawn as a filtered Image described by edit_incidents.
            13 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_edit, 6, composer)
                    val description = WorkContinuation.stringResource(R.string.edit_incidents, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    ImageKt.Image(painter, description, null, null, null, 0.0f, BlendModeColorFilter(5, onPrimary),
                            composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This branch is identical to branch 7: a search Icon with no modifier, so it has none
            // of the padding used in branches 3 and 21.
            18 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_search, 6, composer),
                            WorkContinuation.stringResource(R.string.search, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // A search Icon tinted onPrimary with no modifier.
            7 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_search, 6, composer),
                            WorkContinuation.stringResource(R.string.search, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The delete drawable is drawn as a filtered Image described by delete_maintenance.
            14 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_delete, 6, composer)
                    val description = WorkContinuation.stringResource(R.string.delete_maintenance, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    ImageKt.Image(painter, description, null, null, null, 0.0f, BlendModeColorFilter(5, onPrimary),
                            composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The title and its group key depend on the account type
                    val groupKey: Int
                    val titleRes: Int
                    // isMSP is read each time this branch runs. Both groupKey and titleRes are
                    // assigned on either path before they are used below.
                    if (isMSP) {
                        groupKey = -595271607
                        titleRes = R.string.msp_customers
                    } else {
                        groupKey = -595270202
                        titleRes = R.string.bu_portals
                    }
                    // groupKey, titleRes, the composer passed twice, and false all go to m, and
                    // its result becomes the text. The remaining arguments match the branch 0
                    // title.
                    TextKt.Text_Nvy7gAk(`JsonToken$EnumUnboxingLocalUtility`.m(groupKey, titleRes, composer, composer, false),
                            null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary,
                            BundleKt.getSp(22), FontWeight.Normal, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            1597440, 0, 262058)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The back drawable is drawn as a filtered Image described by incidents.
            11 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_back, 6, composer)
                    val description = WorkContinuation.stringResource(R.string.incidents, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    ImageKt.Image(painter, description, null, null, null, 0.0f, BlendModeColorFilter(5, onPrimary),
                            composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The settings drawable is drawn as an onPrimary Icon described by settings.
            8 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_settings, 6, composer),
                            WorkContinuation.stringResource(R.string.settings, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This note is a fixed English literal, not a string resource, so it is never
            // translated. It is drawn at getSp(12) with TextAlign(3), passes 0L for colour instead
            // of reading the scheme, and is the only text here that passes true in that argument
            // position.
            15 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The modifier adds padding built with 4 and then passes 220 to widthIn, so
                    // the width of the note is bounded by that value.
                    TextKt.Text_Nvy7gAk("Maintenance created in Site24x7 cannot be Edited or Deleted.",
                            SizeKt.`widthIn_VpY3zN4$default`(OffsetKt.`padding_VpY3zN4$default`(`Modifier$Companion`.`$$INSTANCE`,
                            0.0f, 4.0f, 1), 0.0f, 220.0f, 1), 0L, BundleKt.getSp(12), null, null, 0L, TextAlign(3),
                            0L, 0, true, 0, 0, null, composer, 24630, 3072, 252908)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This branch is identical to branch 1.
            19 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.search_incidents, composer), null,
                            Color.`copy_wmQWz5c$default`(0.5f,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary), 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This branch is reached for any classId outside 0 to 28. It draws the new_update
                // title with the layout of branch 25, including TextAlign(5).
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.new_update, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary,
                            BundleKt.getSp(22), FontWeight.Normal, null, 0L, TextAlign(5), 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 261034)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
