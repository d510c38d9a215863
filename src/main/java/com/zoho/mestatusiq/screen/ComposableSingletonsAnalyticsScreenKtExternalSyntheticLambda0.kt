package com.zoho.mestatusiq.screen

import androidx.compose.foundation.ImageKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.BundleKt
import androidx.tracing.Trace
import androidx.work.WorkContinuation

import com.zoho.mestatusiq.R

// Composable bodies of the analytics screens; classId selects which one runs.
class ComposableSingletonsAnalyticsScreenKtExternalSyntheticLambda0(val classId: Int) : Function2<Any?, Any?, Any> {
    /**
     * Called with the composer as p1 and the changed flags as an Int as p2. Any other types make
     * the casts throw before anything is drawn. Every branch returns Unit, and a classId outside 0
     * to 28 falls through to the search icon at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.classId) {
            19 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                // Every branch has the same gate. The body runs unless the low two bits of changed
                // say nothing it reads has changed. When it does not run, skipToGroupEnd must
                // still be called so the composer's groups stay balanced with the previous pass.
                // Dropping the else branch in any case would break that.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Uses the same title layout as branches 4 and 12, with the extendMaintenance
                    // string. It is 22 sp, onPrimary, normal weight, and uses the same TextAlign
                    // value as the other centred titles.
                    val text = WorkContinuation.stringResource(R.string.extendMaintenance, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    val fontSize = BundleKt.getSp(22)
                    val weight = FontWeight.Normal
                    // basicMarquee lets the title scroll sideways when it is wider than the space
                    // it gets, instead of being cut off.
                    TextKt.Text_Nvy7gAk(text, ImageKt.`basicMarquee_1Mj1MLw$default`(`Modifier$Companion`.`$$INSTANCE`),
                            onPrimary, fontSize, weight, null, 0L, TextAlign(5), 0L, 0, false, 1, 0, null, composer,
                            1597488, 24576, 244648)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A close icon whose accessibility text is the maintenance string, tinted
                    // onPrimary. Branches 5, 9, 14 and 16 draw exactly the same icon.
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_close, 6, composer),
                            WorkContinuation.stringResource(R.string.maintenance, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_back, 6, composer)
                    val description = WorkContinuation.stringResource(R.string.incidents, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    // Drawn with Image rather than Icon, so the onPrimary colour is applied
                    // through a colour filter instead of an icon tint. The edit, delete and more
                    // branches that follow use the same pattern.
                    ImageKt.Image(painter, description, null, null, null, 0.0f, BlendModeColorFilter(5, onPrimary),
                            composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_edit, 6, composer)
                    val description = WorkContinuation.stringResource(R.string.edit_incidents, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    // Same image pattern as branch 21, with the edit drawable and the
                    // edit_incidents description.
                    ImageKt.Image(painter, description, null, null, null, 0.0f, BlendModeColorFilter(5, onPrimary),
                            composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_delete, 6, composer)
                    val description = WorkContinuation.stringResource(R.string.delete_incident, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    // Same image pattern, with the delete drawable and the delete_incident
                    // description.
                    ImageKt.Image(painter, description, null, null, null, 0.0f, BlendModeColorFilter(5, onPrimary),
                            composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Trace.painterResource(R.drawable.ic_more, 6, composer)
                    val description = WorkContinuation.stringResource(R.string.more, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    // Same image pattern, with the more drawable and description.
                    ImageKt.Image(painter, description, null, null, null, 0.0f, BlendModeColorFilter(5, onPrimary),
                            composer, 0, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = WorkContinuation.stringResource(R.string.mark_as_maintenance, composer)
                    val weight = FontWeight.Normal
                    // Plain 16 sp menu text with no colour argument, unlike the 22 sp onPrimary
                    // titles. Branch 26 repeats this layout with the delete_incident string.
                    TextKt.Text_Nvy7gAk(text, null, 0L, BundleKt.getSp(16), weight, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 262062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = WorkContinuation.stringResource(R.string.delete_incident, composer)
                    val weight = FontWeight.Normal
                    TextKt.Text_Nvy7gAk(text, null, 0L, BundleKt.getSp(16), weight, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 262062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                // Draws nothing. Only the skip path is kept, so the composer's group bookkeeping
                // still balances when this body is used.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A vector icon from getAdd, passed to the other Icon overload and tinted
                    // onSecondary rather than onPrimary. The more screen's branch 17 draws the
                    // same icon.
                    IconKt.Icon_ww6aTOc(Trace.getAdd(),
                            WorkContinuation.stringResource(R.string.create_incidents, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSecondary, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A 22 sp onPrimary title with centred-style alignment. Branches 2, 8, 10, 15
                    // and 17 share this exact call and differ only in the string resource.
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.analytics, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary,
                            BundleKt.getSp(22), FontWeight.Normal, null, 0L, TextAlign(5), 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 261034)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A back icon described as analytics. Branch 7 uses the same icon described as
                    // settings.
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_back, 6, composer),
                            WorkContinuation.stringResource(R.string.analytics, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.create_incidents, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary,
                            BundleKt.getSp(22), FontWeight.Normal, null, 0L, TextAlign(5), 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 261034)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A close icon described as incidents. Branches 11 and 18 are identical, and
                    // 13 differs only in using the incident_detail description.
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_close, 6, composer),
                            WorkContinuation.stringResource(R.string.incidents, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = WorkContinuation.stringResource(R.string.create_maintenance, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    val fontSize = BundleKt.getSp(22)
                    val weight = FontWeight.Normal
                    // The same marquee title as branch 19, here with the create_maintenance
                    // string. Its masks match branch 19 exactly.
                    TextKt.Text_Nvy7gAk(text, ImageKt.`basicMarquee_1Mj1MLw$default`(`Modifier$Companion`.`$$INSTANCE`),
                            onPrimary, fontSize, weight, null, 0L, TextAlign(5), 0L, 0, false, 1, 0, null, composer,
                            1597488, 24576, 244648)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_close, 6, composer),
                            WorkContinuation.stringResource(R.string.maintenance, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike the other 22 sp titles, no TextAlign is passed here. The last mask
                    // differs to match.
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.close_account, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary,
                            BundleKt.getSp(22), FontWeight.Normal, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            1597440, 0, 262058)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_back, 6, composer),
                            WorkContinuation.stringResource(R.string.settings, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.notify_subscribers, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary,
                            BundleKt.getSp(22), FontWeight.Normal, null, 0L, TextAlign(5), 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 261034)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_close, 6, composer),
                            WorkContinuation.stringResource(R.string.maintenance, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.edit_incidents, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary,
                            BundleKt.getSp(22), FontWeight.Normal, null, 0L, TextAlign(5), 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 261034)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_close, 6, composer),
                            WorkContinuation.stringResource(R.string.incidents, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = WorkContinuation.stringResource(R.string.edit_outage, composer)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    val fontSize = BundleKt.getSp(22)
                    val weight = FontWeight.Normal
                    // Unlike branches 4 and 19, this passes 2 where they pass 0. The two trailing
                    // masks change along with it. The masks follow the arguments, so editing one
                    // argument here means editing them too.
                    TextKt.Text_Nvy7gAk(text, ImageKt.`basicMarquee_1Mj1MLw$default`(`Modifier$Companion`.`$$INSTANCE`),
                            onPrimary, fontSize, weight, null, 0L, TextAlign(5), 0L, 2, false, 1, 0, null, composer,
                            1597488, 24960, 240552)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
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
            14 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_close, 6, composer),
                            WorkContinuation.stringResource(R.string.maintenance, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.edit_incidents, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary,
                            BundleKt.getSp(22), FontWeight.Normal, null, 0L, TextAlign(5), 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 261034)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_close, 6, composer),
                            WorkContinuation.stringResource(R.string.maintenance, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(WorkContinuation.stringResource(R.string.edit_update, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary,
                            BundleKt.getSp(22), FontWeight.Normal, null, 0L, TextAlign(5), 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 261034)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_close, 6, composer),
                            WorkContinuation.stringResource(R.string.incidents, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Int).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The fallback for every classId without its own branch, including negative
                    // values. It draws a search icon tinted onPrimary.
                    IconKt.Icon_ww6aTOc_2(Trace.painterResource(R.drawable.ic_search, 6, composer),
                            WorkContinuation.stringResource(R.string.search, composer), null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
