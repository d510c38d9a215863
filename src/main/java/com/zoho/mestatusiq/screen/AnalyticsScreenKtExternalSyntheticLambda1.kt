package com.zoho.mestatusiq.screen

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.BundleKt
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.navigation.NavHostController
import androidx.tracing.Trace
import androidx.work.WorkContinuation
import com.zoho.mestatusiq.R
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

// Screen and card content lambdas; classId selects which one runs.
public final class AnalyticsScreenKtExternalSyntheticLambda1(
    val controller: NavHostController,
    val flag: Boolean,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * This constructor always sets classId to 0, so instances built through it run the analytics
     * screen body.
     */
    constructor(flag: Boolean, controller: NavHostController) : this(controller, flag, 0)

    /**
     * p2 is the composer and p3 the changed bitmask. Only the screen body reads p1, as the
     * padding. Every branch returns Unit.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                // Analytics screen body with back handling
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                // When the padding bits (mask 6) are 0, its state is unknown, so the composer
                // compares it itself. 4 records "changed" and 2 records "same".
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // The body is a candidate for skipping only when the masked bits equal 18, meaning
                // padding is "same" (2) plus bit 16. For example, 20 means the padding changed, so
                // the body runs. Otherwise skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Only the padding bits (0xe) are passed on, because AnalyticsScreen receives
                    // this padding as its first parameter.
                    AnalyticsScreen(paddingValues, flag, composer, changed and 0xe)
                    val navController = controller
                    // The back callback is rebuilt only when the controller instance changes.
                    // Otherwise the remembered one is reused, so BackHandler keeps a stable
                    // callback across recompositions.
                    val controllerChanged = composer.changedInstance(navController)
                    var onBack = composer.rememberedValue()
                    if (controllerChanged || onBack == Composer.Companion.Empty) {
                        onBack = `NavController$$ExternalSyntheticLambda0`(navController, 20)
                        composer.updateRememberedValue(onBack)
                    }
                    BundleKt.BackHandler(false, onBack as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Privacy card
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    val spacing = 16f
                    // The last argument is a default mask. 5 marks start and end as defaulted, so
                    // only top and bottom get 16.
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(fillMaxWidth, 0.0f, spacing, 0.0f, spacing, 5)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                            Alignment.Companion.Start, composer, 0)
                    // The layout node's inputs are computed before the node is opened, because
                    // they must be read from the composer at the current group position.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, and the setters below update it in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written on first insert, or when it differs from the
                    // remembered value, so an unchanged hash triggers no node update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    // Locale.ROOT keeps the uppercased title independent of the device locale, so
                    // locale-specific case rules cannot alter it.
                    val title = WorkContinuation.stringResource(R.string.privacy, composer).uppercase(Locale.ROOT)
                    val sp = BundleKt.getSp(16)
                    val weight = FontWeight.Bold
                    val modifierCompanion = Modifier.Companion.`$$INSTANCE`
                    // Mask 6 defaults top and end, so the title gets 16 at the start and 16 at the
                    // bottom.
                    TextKt.Text_Nvy7gAk(title, OffsetKt.`padding_qDBjuR0$default`(modifierCompanion, spacing, 0.0f, 0.0f, spacing, 6),
                            onPrimary, sp, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0,
                            262056)
                    val painter = Trace.painterResource(R.drawable.ic_privacy_policy, 6, composer)
                    val navController = controller
                    val enabled = flag
                    // Both rows share the same controller and enabled flag. 48 and 16 are the
                    // changed and default masks for this call.
                    SettingsPageRow(painter, R.string.privacy_policy, navController, enabled, false, composer,
                            48, 16)
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(modifierCompanion, spacing))
                    SettingsPageRow(Trace.painterResource(R.drawable.ic_terms_of_services, 6, composer),
                            R.string.terms, navController, enabled, false, composer, 48, 16)
                    // end(true) closes the column node opened by startReusableNode above. Removing
                    // it would leave the node group unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The about card has the same layout as the privacy card; only the title, icons and
            // strings differ.
            2 -> {
                // About card
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    val spacing = 16f
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(fillMaxWidth, 0.0f, spacing, 0.0f, spacing, 5)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                            Alignment.Companion.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val onPrimary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    val title = WorkContinuation.stringResource(R.string.about, composer).uppercase(Locale.ROOT)
                    val sp = BundleKt.getSp(16)
                    val weight = FontWeight.Bold
                    val modifierCompanion = Modifier.Companion.`$$INSTANCE`
                    TextKt.Text_Nvy7gAk(title, OffsetKt.`padding_qDBjuR0$default`(modifierCompanion, spacing, 0.0f, 0.0f, spacing, 6),
                            onPrimary, sp, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0,
                            262056)
                    val painter = Trace.painterResource(R.drawable.ic_feedback, 6, composer)
                    val navController = controller
                    val enabled = flag
                    SettingsPageRow(painter, R.string.feedback, navController, enabled, false, composer, 48, 16)
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(modifierCompanion, spacing))
                    SettingsPageRow(Trace.painterResource(R.drawable.ic_about_us, 6, composer),
                            R.string.about_us, navController, enabled, false, composer, 48, 16)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Manage account card
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // This card holds a single row, so it needs no title or spacer. It is the only row
                // here passing true as the fifth argument.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = 16f
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(SizeKt.FillWholeMaxWidth, 0.0f, spacing,
                            0.0f, spacing, 5)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                            Alignment.Companion.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    SettingsPageRow(Trace.painterResource(R.drawable.ic_manage_account, 6, composer),
                            R.string.manage_account, controller, flag, true, composer, 24624, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
