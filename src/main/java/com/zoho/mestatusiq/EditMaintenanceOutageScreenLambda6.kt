/*
 * Lays out the scaffold body of the edit maintenance screen, as a composable lambda that receives
 * the scaffold PaddingValues, the composer and its change flags. Variants 0 and 1 place a single
 * rounded card, whose content comes from a lambda bound to the model. That card sits inside the
 * scaffold's top and bottom padding plus start and end insets derived from the display cutout and
 * system bars. Any other variant builds a vertically scrolling Column holding a schedule card, a
 * postmortem card and, while the postmortem is unpublished, two subscriber notification fields
 * bound to model.addPostmortemForm. Every variant then emits an extra group while state holds
 * LOADING, and registers a back handler with a remembered callback that wraps onBack.
 */
package com.zoho.mestatusiq

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsHolder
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
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.os.BundleKt
import androidx.work.WorkContinuation

import com.google.gson.stream.`JsonToken$EnumUnboxingLocalUtility`
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Scaffold body of the edit maintenance screen. [classId] selects which card layout is drawn.
 */
class EditMaintenanceOutageScreenLambda6(
    val layoutDirection: LayoutDirection,
    state: MutableState<*>,
    val onBack: () -> Unit,
    val model: MaintenanceViewModel,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The MutableState is kept only as a read-only State. Reading state.value during composition
     * is what makes a change to the loading state recompose this body.
     */
    val state: State<*> = state

    /**
     * p1 is the scaffold's PaddingValues, p2 the ComposerImpl and p3 the Int change flags. classId
     * 0 and 1 select the single-card layouts, and every other value selects the scrolling layout.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val companion = Modifier.Companion
        val empty = Composer.Empty
        when (classId) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                // When the two flag bits for paddingValues are both clear, their state is unknown,
                // so the composer is asked directly. It sets 4 if paddingValues changed and 2 if
                // it is unchanged. For example, changed = 16 with unchanged padding becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Execution can only be declined when the masked flags equal 18. Continuing the
                // example, 18 and 0x13 = 18 gives false, so an unchanged padding may skip. changed
                // = 20 masks to 16, which gives true, so the body runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Only the top and bottom of the scaffold padding are used. The sides are
                    // replaced by the cutout and system-bar values below.
                    val topPadding = paddingValues.calculateTopPadding_D9Ej5fM()
                    val bottomPadding = paddingValues.calculateBottomPadding_D9Ej5fM()
                    val viewMap = WindowInsetsHolder.viewMap
                    // Horizontal padding keeps content clear of display cutouts and system bars
                    val modifier = OffsetKt.padding_qDBjuR0(
                        companion,
                        `JsonToken$EnumUnboxingLocalUtility`.`m$1`(
                            BoxScopeInstance.current(composer).displayCutout,
                            BoxScopeInstance.current(composer).systemBars, composer, layoutDirection
                        ),
                        topPadding,
                        `JsonToken$EnumUnboxingLocalUtility`.m(
                            BoxScopeInstance.current(composer).displayCutout,
                            BoxScopeInstance.current(composer).systemBars, composer, layoutDirection
                        ),
                        bottomPadding
                    )
                    val cardPadding = 16f
                    // The card gets 16 on the start, end and bottom, and its top stays at zero so
                    // it sits right under the scaffold's top padding.
                    val cardModifier =
                        OffsetKt.`padding_qDBjuR0$default`(modifier, cardPadding, 0.0f, cardPadding, cardPadding, 2)
                    // The 28 corner radius matches the scrolling variant's cards.
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28f)
                    // The card colours are the reverse of the app bar's: the background colour in
                    // dark theme and primary in light theme. The single end after the if closes
                    // whichever replace group was opened.
                    val cardBackground = if (isDarkTheme()) {
                        composer.startReplaceGroup(918717684)
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    } else {
                        composer.startReplaceGroup(918719025)
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    }
                    composer.end(false)
                    // The card content comes from a lambda built from the model with variant id 1.
                    // It is remembered under a fixed key so the same content lambda is kept across
                    // recompositions.
                    CardKt.Card(
                        cardModifier, shape, CardKt.cardColors_ro_MJ88(cardBackground, composer, 0), null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -962938824,
                            `NewMaintenanceUpdateScreenKt$$ExternalSyntheticLambda5`(model, 1), composer
                        ), composer,
                        196608, 24
                    )
                    // LOADING is tested with a type check, so any other state value, null
                    // included, takes the else path.
                    if (state.value is LoadingStateForUserValidation.LOADING) {
                        `JsonToken$EnumUnboxingLocalUtility`.m_2(-1579656424, 0, composer, composer, false)
                    } else {
                        // The non-loading path opens and closes an empty group under its own key,
                        // so the group structure stays consistent whichever way the check goes.
                        composer.startReplaceGroup(-1592419496)
                        composer.end(false)
                    }
                    // The back callback is rebuilt only when onBack changed or nothing has been
                    // remembered yet. Otherwise the stored callback is reused, so BackHandler gets
                    // the same instance on each recomposition.
                    val backChanged = composer.changed(onBack)
                    var backAction = composer.rememberedValue()
                    if (backChanged || backAction === empty) {
                        backAction = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(8, onBack)
                        composer.updateRememberedValue(backAction)
                    }
                    // The cast relies on the remembered value being the wrapper built above.
                    // Anything else stored in that slot would throw here.
                    BundleKt.BackHandler(false, backAction as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Same layout as variant 0. It differs only in group keys, in passing variant id 2 to
            // the card-content lambda and in using 10 for the back wrapper.
            1 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val topPadding = paddingValues.calculateTopPadding_D9Ej5fM()
                    val bottomPadding = paddingValues.calculateBottomPadding_D9Ej5fM()
                    val viewMap = WindowInsetsHolder.viewMap
                    val modifier = OffsetKt.padding_qDBjuR0(
                        companion,
                        `JsonToken$EnumUnboxingLocalUtility`.`m$1`(
                            BoxScopeInstance.current(composer).displayCutout,
                            BoxScopeInstance.current(composer).systemBars, composer, layoutDirection
                        ),
                        topPadding,
                        `JsonToken$EnumUnboxingLocalUtility`.m(
                            BoxScopeInstance.current(composer).displayCutout,
                            BoxScopeInstance.current(composer).systemBars, composer, layoutDirection
                        ),
                        bottomPadding
                    )
                    val cardPadding = 16f
                    val cardModifier =
                        OffsetKt.`padding_qDBjuR0$default`(modifier, cardPadding, 0.0f, cardPadding, cardPadding, 2)
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28f)
                    val cardBackground = if (isDarkTheme()) {
                        composer.startReplaceGroup(1098767881)
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    } else {
                        composer.startReplaceGroup(1098769222)
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    }
                    composer.end(false)
                    CardKt.Card(
                        cardModifier, shape, CardKt.cardColors_ro_MJ88(cardBackground, composer, 0), null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1383011535,
                            `NewMaintenanceUpdateScreenKt$$ExternalSyntheticLambda5`(model, 2), composer
                        ), composer,
                        196608, 24
                    )
                    if (state.value is LoadingStateForUserValidation.LOADING) {
                        `JsonToken$EnumUnboxingLocalUtility`.m_2(-293797725, 0, composer, composer, false)
                    } else {
                        composer.startReplaceGroup(-305461661)
                        composer.end(false)
                    }
                    val backChanged = composer.changed(onBack)
                    var backAction = composer.rememberedValue()
                    if (backChanged || backAction === empty) {
                        backAction = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(10, onBack)
                        composer.updateRememberedValue(backAction)
                    }
                    BundleKt.BackHandler(false, backAction as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Scrolling variant, which carries the postmortem form as well as the two cards.
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val topPadding = paddingValues.calculateTopPadding_D9Ej5fM()
                    val bottomPadding = paddingValues.calculateBottomPadding_D9Ej5fM()
                    val viewMap = WindowInsetsHolder.viewMap
                    // These are the start and end values handed to padding below. Both come from
                    // the display cutout and system bars, resolved for layoutDirection.
                    val startInset = `JsonToken$EnumUnboxingLocalUtility`.`m$1`(
                        BoxScopeInstance.current(composer).displayCutout,
                        BoxScopeInstance.current(composer).systemBars, composer, layoutDirection
                    )
                    val endInset = `JsonToken$EnumUnboxingLocalUtility`.m(
                        BoxScopeInstance.current(composer).displayCutout,
                        BoxScopeInstance.current(composer).systemBars, composer, layoutDirection
                    )
                    val rootModifier = Modifier.Companion
                    // The padding is applied before the scroll, so the inset margins stay fixed
                    // while the content inside them scrolls. rememberScrollState keeps the scroll
                    // position across recompositions.
                    val scrollModifier = ImageKt.`scroll$default`(
                        OffsetKt.padding_qDBjuR0(rootModifier, startInset, topPadding, endInset, bottomPadding),
                        ImageKt.rememberScrollState(composer), true
                    )
                    // Dark theme gives the column primary and light theme gives it background, the
                    // same pairing as the app bar. The cards inside use the reverse.
                    val columnBackground = if (isDarkTheme()) {
                        composer.startReplaceGroup(-1521384341)
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        composer.end(false)
                        color
                    } else {
                        composer.startReplaceGroup(-1521297944)
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        composer.end(false)
                        color
                    }
                    // The background is chained after the padding, so the inset margins are not
                    // painted with the column colour.
                    val columnModifier = ImageKt.background_bw27NRU(scrollModifier, columnBackground, ColorKt.RectangleShape)
                    // Children are stacked from the top and aligned to the start edge, with no
                    // extra spacing between them.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash and the current composition locals are captured before the node
                    // is opened, because both are written into the node below.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // Emit the Column layout node
                    composer.startReusableNode()
                    // When the composition is inserting for the first time, a new layout node is
                    // created. On later passes, the existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the composition locals, the key hash and the modifier
                    // are written into the node in this order, before any child is emitted.
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it. A recomposition with the same hash leaves the node
                    // untouched.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val verticalPadding = 8f
                    val horizontalPadding = 16f
                    // The schedule card gets 16 on the start, end and bottom and zero on top. The
                    // column's children sit directly on rootModifier, with no column padding of
                    // their own.
                    val scheduleCardModifier = OffsetKt.`padding_qDBjuR0$default`(
                        rootModifier, horizontalPadding, 0.0f, horizontalPadding, horizontalPadding, 2
                    )
                    val cornerRadius = 28f
                    val scheduleCardShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                    val scheduleCardBackground = if (isDarkTheme()) {
                        composer.startReplaceGroup(1403395994)
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    } else {
                        composer.startReplaceGroup(1403397335)
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    }
                    composer.end(false)
                    // The schedule card's content is a lambda built from the model with variant id
                    // 3.
                    CardKt.Card(
                        scheduleCardModifier, scheduleCardShape,
                        CardKt.cardColors_ro_MJ88(scheduleCardBackground, composer, 0), null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1562593470,
                            `NewMaintenanceUpdateScreenKt$$ExternalSyntheticLambda5`(model, 3), composer
                        ), composer,
                        196614, 24
                    )
                    // The postmortem card repeats the schedule card's padding, corner radius and
                    // inverted colour choice, so the two cards look the same.
                    val postmortemCardModifier = OffsetKt.`padding_qDBjuR0$default`(
                        rootModifier, horizontalPadding, 0.0f, horizontalPadding, horizontalPadding, 2
                    )
                    val postmortemCardShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                    val postmortemCardBackground = if (isDarkTheme()) {
                        composer.startReplaceGroup(1403582586)
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    } else {
                        composer.startReplaceGroup(1403583927)
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    }
                    composer.end(false)
                    // The postmortem content lambda receives the 16 horizontal padding along with
                    // the model.
                    CardKt.Card(
                        postmortemCardModifier, postmortemCardShape,
                        CardKt.cardColors_ro_MJ88(postmortemCardBackground, composer, 0), null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -366626841,
                            `NewMaintenancePostmortemScreenKt$$ExternalSyntheticLambda4`(horizontalPadding, model),
                            composer
                        ), composer,
                        196614, 24
                    )
                    // Subscriber notification fields are shown only while the postmortem is unpublished
                    val postmortem = model.incidentItem.postmortem
                    // A missing postmortem also counts as unpublished, because the safe call
                    // yields null and the fields are shown.
                    if (postmortem?.publishedAt == null) {
                        val currentPostmortem = model.incidentItem.postmortem
                        if (currentPostmortem?.publishedAt != "") {
                            composer.startReplaceGroup(562318851)
                            val darkTheme = isDarkTheme()
                            val extraPadding = 2f
                            // The fields are inset slightly more than the cards: 8 + 2 = 10
                            // vertically and 16 + 2 = 18 horizontally.
                            val fieldVerticalPadding = verticalPadding + extraPadding
                            val fieldHorizontalPadding = horizontalPadding + extraPadding
                            val emailModifier =
                                OffsetKt.padding_VpY3zN4(rootModifier, fieldHorizontalPadding, fieldVerticalPadding)
                            // The label is resolved from resources at composition time, so it
                            // follows the current locale.
                            val emailLabel = WorkContinuation.stringResource(R.string.notify_email_subscribers, composer)
                            val postmortemForm = model.addPostmortemForm
                            val notifyEmailSubscribers = model.addPostmortemForm.notifyEmailSubscribers
                            // A new TextField wrapper is built on each recomposition, and Field
                            // draws it at once. The value it shows and edits comes from the
                            // notifyEmailSubscribers entry of the shared addPostmortemForm.
                            TextField(
                                darkTheme, emailLabel, postmortemForm, emailModifier, notifyEmailSubscribers,
                                false, false, null, 992
                            ).Field(8, composer)
                            val smsDarkTheme = isDarkTheme()
                            val smsModifier =
                                OffsetKt.padding_VpY3zN4(rootModifier, fieldHorizontalPadding, fieldVerticalPadding)
                            val smsLabel = WorkContinuation.stringResource(R.string.notify_sms_subscribers, composer)
                            val smsPostmortemForm = model.addPostmortemForm
                            val notifySMSSubscribers = model.addPostmortemForm.notifySMSSubscribers
                            // The SMS field mirrors the email field, with its own label and the
                            // notifySMSSubscribers entry of the same form.
                            TextField(
                                smsDarkTheme, smsLabel, smsPostmortemForm, smsModifier, notifySMSSubscribers,
                                false, false, null, 992
                            ).Field(8, composer)
                        } else {
                            composer.startReplaceGroup(546544594)
                        }
                    } else {
                        composer.startReplaceGroup(546544594)
                    }
                    // Each of the three branches above opens exactly one replace group, so this
                    // single end keeps the groups balanced whichever branch ran.
                    composer.end(false)
                    // This closes the Column node opened earlier. The loading group and the back
                    // handler that follow are therefore emitted after the Column, not inside it.
                    composer.end(true)
                    // The same LOADING check and back-handler setup as the single-card variants,
                    // here using 13 for the back wrapper.
                    if (state.value is LoadingStateForUserValidation.LOADING) {
                        `JsonToken$EnumUnboxingLocalUtility`.m_2(-1512632452, 0, composer, composer, false)
                    } else {
                        composer.startReplaceGroup(-1529837700)
                        composer.end(false)
                    }
                    val backChanged = composer.changed(onBack)
                    var backAction = composer.rememberedValue()
                    if (backChanged || backAction === empty) {
                        backAction = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(13, onBack)
                        composer.updateRememberedValue(backAction)
                    }
                    BundleKt.BackHandler(false, backAction as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
