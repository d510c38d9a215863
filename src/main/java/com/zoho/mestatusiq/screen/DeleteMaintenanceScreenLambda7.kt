package com.zoho.mestatusiq.screen

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.`ModalBottomSheetKt$$ExternalSyntheticLambda10`
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.os.BundleKt
import androidx.work.WorkContinuation

import com.google.gson.stream.`JsonToken$EnumUnboxingLocalUtility`
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.`NewMaintenanceUpdateScreenKt$$ExternalSyntheticLambda5`
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.`MainViewModel$$ExternalSyntheticLambda0`
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Scaffold content lambda; classId 0 renders the delete content, any other value the extend form.
class DeleteMaintenanceScreenLambda7(
    state: MutableState<*>,
    onDismiss: Function0<*>,
    model: MaintenanceViewModel,
    classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    val classId: Int = classId
    /**
     * The state is read only to check whether it is LOADING, which decides whether the overlay
     * group is emitted.
     */
    val state: State<*> = state
    val onDismiss: Function0<*> = onDismiss
    val model: MaintenanceViewModel = model

    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (classId) {
            0 -> {
                val paddingValues = paddingArg as PaddingValues
                val composer = composerArg as ComposerImpl
                var dirty = changedArg as Int
                // If the caller did not report whether the padding changed (bits 6 clear), ask the
                // composer. Flag 4 marks it changed and flag 2 marks it the same, so the skip test
                // below has a definite answer.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Skipping is allowed only when the masked flags equal 18, meaning padding is
                // known unchanged and no forced pass is requested. Any other combination re-runs
                // the body.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    val topPadding = paddingValues.calculateTopPadding_D9Ej5fM()
                    val bottomPadding = paddingValues.calculateBottomPadding_D9Ej5fM()
                    // The first mask (5) leaves start and end at zero, so only the scaffold's top
                    // and bottom insets apply. The second call adds 16 on each side, keeping
                    // vertical at its default.
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(
                        OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, topPadding, 0.0f, bottomPadding, 5),
                        16f, 0.0f, 2
                    )
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered one, which avoids redundant node updates on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val fillWidth = SizeKt.FillWholeMaxWidth
                    val containerColor: Long
                    if (isDarkTheme()) {
                        // Each theme branch opens and closes its own replace group with a distinct
                        // key, so flipping the theme swaps groups instead of misaligning the slot
                        // table.
                        composer.startReplaceGroup(-1434516467)
                        composer.end(false)
                        containerColor = Color.Transparent
                    } else {
                        composer.startReplaceGroup(-1434515095)
                        containerColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        composer.end(false)
                    }
                    val colors = CardKt.cardColors_ro_MJ88(containerColor, composer, 0)
                    // Dark theme gets a transparent card with a 1-wide tertiary border. Light
                    // theme gets a primary-filled card and a zero-width transparent border.
                    val borderWidth = if (isDarkTheme()) 1f else 0f
                    val borderColor: Long
                    if (isDarkTheme()) {
                        composer.startReplaceGroup(-1434509046)
                        borderColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).tertiary
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1434508403)
                        composer.end(false)
                        borderColor = Color.Transparent
                    }
                    val stroke = ImageKt.BorderStroke_cXLIe8U(borderWidth, borderColor)
                    CardKt.Card(
                        fillWidth, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20f), colors, null, stroke,
                        Expect_jvmKt.rememberComposableLambda(
                            -938154348,
                            `NewMaintenanceUpdateScreenKt$$ExternalSyntheticLambda5`(model, 4), composer
                        ),
                        composer, 196614, 8
                    )
                    // This closes the column node started above, so the loading overlay and back
                    // handler compose as siblings after the column, not inside it.
                    composer.end(true)
                    // The non-loading branch still opens an empty group, so the group count
                    // matches across state changes.
                    if (state.value is LoadingStateForUserValidation.LOADING) {
                        `JsonToken$EnumUnboxingLocalUtility`.m_2(-1486444938, 0, composer, composer, false)
                    } else {
                        composer.startReplaceGroup(-1494994986)
                        composer.end(false)
                    }
                    val onDismiss = this.onDismiss
                    val changed = composer.changed(onDismiss)
                    var backCallback = composer.rememberedValue()
                    // The back callback is rebuilt only when onDismiss changes or nothing is
                    // stored yet. Otherwise the same instance is passed on each recomposition.
                    if (changed || backCallback == Composer.Empty) {
                        backCallback = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(18, onDismiss)
                        composer.updateRememberedValue(backCallback)
                    }
                    BundleKt.BackHandler(false, backCallback as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val paddingValues = paddingArg as PaddingValues
                val composer = composerArg as ComposerImpl
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    val companion = Modifier
                    // Unlike the delete branch, all four scaffold insets apply here, and no extra
                    // horizontal padding is added.
                    val paddedModifier = OffsetKt.padding(companion, paddingValues)
                    val backgroundColor: Long
                    if (isDarkTheme()) {
                        composer.startReplaceGroup(-1622181669)
                        backgroundColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1622087336)
                        backgroundColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        composer.end(false)
                    }
                    val backgroundModifier = ImageKt.background_bw27NRU(paddedModifier, backgroundColor, ColorKt.RectangleShape)
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    val outerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val outerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val outerLocals = composer.currentCompositionLocalScope()
                    val outerModifier = ZIndexModifierKt.materializeModifier(composer, backgroundModifier)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    // This is the outer of three nested columns: background, then scroll, then
                    // fields. The three end(true) calls further down must close them in reverse
                    // order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, outerLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composer, outerModifier, setModifier)
                    // Only the middle column scrolls. Its scroll state is remembered, so the
                    // position survives recomposition.
                    val scrollModifier = ImageKt.`scroll$default`(
                        SizeKt.FillWholeMaxSize,
                        ImageKt.rememberScrollState(composer), true
                    )
                    val scrollPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val scrollKeyHash = composer.compositeKeyHashCode.hashCode()
                    val scrollLocals = composer.currentCompositionLocalScope()
                    val scrollMaterialized = ZIndexModifierKt.materializeModifier(composer, scrollModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, scrollPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, scrollLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != scrollKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(scrollKeyHash, composer, scrollKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, scrollMaterialized, setModifier)
                    val verticalSpacing = 8f
                    val horizontalSpacing = 16f
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28f)
                    val elevation = CardKt.cardElevation_aqJV_2Y(62f, 0)
                    // The summary card gets 16 on start, top and end and 4 at the bottom, which
                    // keeps it close to the fields below.
                    val cardModifier = OffsetKt.padding_qDBjuR0(companion, horizontalSpacing, horizontalSpacing, horizontalSpacing, 4f)
                    val cardColor: Long
                    if (isDarkTheme()) {
                        // Unlike the branches above, both branches here leave their group open,
                        // and the single end after them closes whichever one started. Adding an
                        // end inside a branch would unbalance the groups.
                        composer.startReplaceGroup(999397508)
                        cardColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    } else {
                        composer.startReplaceGroup(999398849)
                        cardColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    }
                    composer.end(false)
                    val model = this.model
                    CardKt.Card(
                        cardModifier, shape, CardKt.cardColors_ro_MJ88(cardColor, composer, 0), elevation, null,
                        Expect_jvmKt.rememberComposableLambda(
                            318539468,
                            `ExtendMaintenanceScreenKt$$ExternalSyntheticLambda3`(horizontalSpacing, verticalSpacing, model, 0), composer
                        ),
                        composer, 196608, 16
                    )
                    // Mask 11 defaults start, top and bottom to zero, leaving only a 10 end inset
                    // on the fields column.
                    val fieldsModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 10f, 0.0f, 11)
                    val fieldsPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val fieldsKeyHash = composer.compositeKeyHashCode.hashCode()
                    val fieldsLocals = composer.currentCompositionLocalScope()
                    val fieldsMaterialized = ZIndexModifierKt.materializeModifier(composer, fieldsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, fieldsPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, fieldsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != fieldsKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(fieldsKeyHash, composer, fieldsKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, fieldsMaterialized, setModifier)
                    val darkTheme = isDarkTheme()
                    val extra = 2f
                    // Fields sit slightly further in than the card: 8 + 2 = 10 vertical and 16 + 2
                    // = 18 horizontal.
                    val fieldVertical = verticalSpacing + extra
                    val fieldHorizontal = horizontalSpacing + extra
                    val emailModifier = OffsetKt.padding_VpY3zN4(companion, fieldHorizontal, fieldVertical)
                    val emailLabel = WorkContinuation.stringResource(R.string.notify_email_subscribers_on_extend, composer)
                    val emailForm = model.extendMaintenanceForm
                    val notifyEmailSubscribers = model.extendMaintenanceForm.notifyEmailSubscribers
                    // Both fields are bound to the same extendMaintenanceForm. They differ only in
                    // label and in which form entry they edit.
                    TextField(
                        darkTheme, emailLabel, emailForm, emailModifier, notifyEmailSubscribers, false,
                        false, null, 864
                    ).Field(8, composer)
                    val darkThemeSms = isDarkTheme()
                    val smsModifier = OffsetKt.padding_VpY3zN4(companion, fieldHorizontal, fieldVertical)
                    val smsLabel = WorkContinuation.stringResource(R.string.notify_sms_subscribers_on_extend, composer)
                    val smsForm = model.extendMaintenanceForm
                    val notifySMSSubscribers = model.extendMaintenanceForm.notifySMSSubscribers
                    TextField(
                        darkThemeSms, smsLabel, smsForm, smsModifier, notifySMSSubscribers, false,
                        false, null, 864
                    ).Field(8, composer)
                    // These three ends close the fields, scroll and outer columns, in that order.
                    composer.end(true)
                    composer.end(true)
                    composer.end(true)
                    // The loading overlay is emitted after all three columns are closed, so it
                    // sits as a sibling of the outer column.
                    if (state.value is LoadingStateForUserValidation.LOADING) {
                        `JsonToken$EnumUnboxingLocalUtility`.m_2(-1613871468, 0, composer, composer, false)
                    } else {
                        composer.startReplaceGroup(-1628213804)
                        composer.end(false)
                    }
                    val onDismiss = this.onDismiss
                    val changed = composer.changed(onDismiss)
                    var backCallback = composer.rememberedValue()
                    if (changed || backCallback == Composer.Empty) {
                        // The callback is remembered as in the delete branch and rebuilt only when
                        // onDismiss changes or nothing is stored yet.
                        backCallback = `MainViewModel$$ExternalSyntheticLambda0`(1, onDismiss)
                        composer.updateRememberedValue(backCallback)
                    }
                    BundleKt.BackHandler(false, backCallback as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
