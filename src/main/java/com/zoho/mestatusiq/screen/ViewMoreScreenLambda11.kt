/*
 * Renders one of several small Compose bodies for the view-more screen, picked by the type field
 * and all driven by the single nullable text value. Most branches draw a title or a back icon
 * tinted with the theme's onPrimary color. Type 7 and any type outside 0 to 8 build a rounded
 * loading card with a Lottie animation, and type 8 hands off to SwitchUserLoaderComposable.
 * Compose calls the instance with a ComposerImpl and change bits, so for a given type each call
 * must emit the same groups and read remembered slots in the same order.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.BundleKt
import androidx.tracing.Trace
import androidx.work.WorkContinuation

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatableImpl
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.GeneralComposablesLambda15
import com.zoho.mestatusiq.ui.SwitchUserLoaderComposable
import com.zoho.mestatusiq.util.isDarkTheme

import kotlin.ExceptionsKt
import kotlin.ResultKt
import kotlin.io.ByteStreamsKt

/**
 * Implements the (Composer, Int) call shape that Compose uses for composable lambdas. Its only
 * state is the two immutable fields, so one instance always renders the same branch.
 */
class ViewMoreScreenLambda11 : Function2<ComposerImpl, Int, Unit> {
    // Selects which composable body this instance renders.
    val type: Int
    /**
     * Caption, title or content description, depending on type. In type 3 it is only compared with
     * "scheduled", and in type 2 a null value skips the Text entirely.
     */
    val text: String?

    constructor(text: String?, changed: Int) {
        // This overload always yields type 8, the SwitchUserLoaderComposable branch, and its
        // changed argument is not stored.
        this.type = 8
        this.text = text
    }

    /**
     * Overload for the other branches; the marker byte only separates its signature from the first
     * constructor and is not stored.
     */
    constructor(text: String?, type: Int, marker: Byte) {
        this.type = type
        this.text = text
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerImpl: ComposerImpl, changed: Int) {
        // Types 0 to 8 each have their own branch. Any other value, for example 9 or -1, falls to
        // the else card, which matches type 7 except for its group keys and the tag passed to
        // GeneralComposablesLambda15.
        when (type) {
            0 -> {
                // The lowest two bits of changed decide skipping. When they equal 2 and the
                // composer allows it, skipToGroupEnd reuses the previous output instead of
                // emitting the Text again.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Title style: onPrimary color read from LocalColorScheme, 22 sp and normal
                    // weight. Type 4 makes exactly the same call.
                    TextKt.Text_Nvy7gAk(text, null, (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, BundleKt.getSp(22), FontWeight.Normal, null, 0L, null, 0L, 2, false, 1, 0, null, composerImpl, 1597440, 24960, 241578)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Plain Text that keeps the library defaults for everything except the string.
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Copied to a local so that the null check and the Text call see the same
                    // value.
                    val value = text
                    if (value != null) {
                        // Each branch opens its own replace group with a distinct key, so a switch
                        // between null and non-null text replaces the group rather than misreading
                        // slots.
                        composerImpl.startReplaceGroup(-2022896866)
                        TextKt.Text_Nvy7gAk(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142)
                    } else {
                        // A null text still opens an empty group, which keeps the group structure
                        // balanced with the non-null path.
                        composerImpl.startReplaceGroup(-2028023770)
                    }
                    // Closes whichever replace group was opened above.
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the exact string "scheduled" selects the scheduled-maintenance title.
                    // Null or any other value, such as "Scheduled", falls back to edit_incidents.
                    val title = WorkContinuation.stringResource(if (text == "scheduled") R.string.scheduled_maintenance else R.string.edit_incidents, composerImpl)
                    // basicMarquee lets a title that is too long for the bar scroll sideways
                    // instead of being cut off. Color, size and weight match the other title
                    // branches.
                    TextKt.Text_Nvy7gAk(title, ImageKt.`basicMarquee_1Mj1MLw$default`(Modifier.Companion), (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, BundleKt.getSp(22), FontWeight.Normal, null, 0L, TextAlign(5), 0L, 0, false, 1, 0, null, composerImpl, 1597488, 24576, 244648)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same call and flags as type 0, so these two types render identically.
                    TextKt.Text_Nvy7gAk(text, null, (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, BundleKt.getSp(22), FontWeight.Normal, null, 0L, null, 0L, 2, false, 1, 0, null, composerImpl, 1597440, 24960, 241578)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Back-arrow drawable. The text becomes the icon's content description, so a
                    // null text leaves the icon without one.
                    val painter: Painter = Trace.painterResource(R.drawable.ic_back, 6, composerImpl)
                    IconKt.Icon_ww6aTOc_2(painter, text, null, (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composerImpl, 0, 4)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            6 -> {
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same color, size and weight as type 0, but the 2 and 1 arguments that type 0
                    // passes are 0 here, and the flag values change to match.
                    TextKt.Text_Nvy7gAk(text, null, (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, BundleKt.getSp(22), FontWeight.Normal, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            7 -> {
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Rounded card with a looping Lottie loader above the message.
                    val background: Long
                    // A dark theme uses the scheme's background color for the card, and a light
                    // theme uses primary. The two replace groups have different keys, so a theme
                    // switch swaps the group cleanly.
                    if (isDarkTheme()) {
                        composerImpl.startReplaceGroup(-828258928)
                        background = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    } else {
                        composerImpl.startReplaceGroup(-828257587)
                        background = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    }
                    composerImpl.end(false)
                    // Shape with a 28 corner radius. The background is applied before the padding,
                    // so the 16 padding lies inside the colored area.
                    val shape: RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28f)
                    val companion = Modifier.Companion
                    val backgroundModifier: Modifier = ImageKt.background_bw27NRU(companion, background, shape)
                    val padding = 16f
                    val paddedModifier: Modifier = OffsetKt.padding_3ABfNKs(backgroundModifier, padding)
                    val horizontal: BiasAlignment.Horizontal = Alignment.Companion.CenterHorizontally
                    // Children are stacked from the top and centered horizontally. The steps below
                    // emit the Column's layout node inline.
                    val measurePolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, composerImpl, 48)
                    // Hash of the current composite key; it is written to the node below only when
                    // needed.
                    val hashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val localMap: PersistentCompositionLocalMap = composerImpl.currentCompositionLocalScope()
                    val materializedModifier: Modifier = ZIndexModifierKt.materializeModifier(composerImpl, paddedModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // On first composition (inserting) a new layout node is created. On
                    // recomposition the existing node is reused, and the setters below update its
                    // properties.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composerImpl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, which avoids a redundant node update on every
                    // recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode, composerImpl, hashCode, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composerImpl, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // Remembered slots are read in a fixed order: playing flag, speed, then
                    // progress provider. Reordering them, or adding a slot only under a condition,
                    // would give each read the wrong stored value.
                    var playingState = composerImpl.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (playingState === empty) {
                        // Starts as true and is never set to false here, so the loader keeps
                        // playing while it is shown.
                        playingState = AnchoredGroupPath.`mutableStateOf$default`(true)
                        composerImpl.updateRememberedValue(playingState)
                    }
                    val isPlaying = playingState as MutableState<Boolean>
                    var speedState = composerImpl.rememberedValue()
                    if (speedState === empty) {
                        // Playback speed 1.0, the normal rate.
                        speedState = ParcelableSnapshotMutableFloatState(1.0f)
                        composerImpl.updateRememberedValue(speedState)
                    }
                    val speed = speedState as ParcelableSnapshotMutableFloatState
                    // Loads the raw loader animation. Its value can be null until loading
                    // completes, which is why it is cast to a nullable LottieComposition.
                    val compositionResult: LottieCompositionResultImpl = ResultKt.rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader), composerImpl)
                    // Int.MAX_VALUE iterations make the animation repeat for as long as the card
                    // stays composed.
                    val progress: LottieAnimatableImpl = ExceptionsKt.animateLottieCompositionAsState(compositionResult.value as LottieComposition?, isPlaying.value, speed.floatValue, Int.MAX_VALUE, composerImpl, 920)
                    val composition = compositionResult.value as LottieComposition?
                    val progressChanged = composerImpl.changed(progress)
                    var progressProvider = composerImpl.rememberedValue()
                    // The progress lambda is rebuilt only when the progress object has changed or
                    // the slot is new. Otherwise the remembered lambda is reused, so
                    // LottieAnimation gets a stable provider.
                    if (progressChanged || progressProvider === empty) {
                        progressProvider = GeneralComposablesLambda15(progress, 3)
                        composerImpl.updateRememberedValue(progressProvider)
                    }
                    // A 100 by 100 animation, the first child of the column.
                    ByteStreamsKt.LottieAnimation(composition, progressProvider as () -> Float, SizeKt.size_3ABfNKs(companion, 100f), composerImpl, 384)
                    // Padding of 16 start, 0 top, 16 end and 16 bottom, so the message sits right
                    // under the animation with space at the sides and bottom.
                    val textModifier: Modifier = OffsetKt.padding_qDBjuR0(companion, padding, 0f, padding, padding)
                    val onPrimary = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    val sp = BundleKt.getSp(16)
                    val align = TextAlign(3)
                    // The message in onPrimary at 16 sp with a fixed alignment. A null text is
                    // passed through unchanged.
                    TextKt.Text_Nvy7gAk(text, textModifier, onPrimary, sp, null, null, 0L, align, 0L, 0, false, 0, 0, null, composerImpl, 24624, 0, 261096)
                    // end(true) closes the layout node opened by startReusableNode. It must pair
                    // with that call, or the node tree goes out of balance.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            8 -> {
                // Delegates without the skip check used by the other branches. It passes flags
                // from updateChangedFlags(1) rather than the incoming changed value.
                SwitchUserLoaderComposable(text, composerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            else -> {
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Rounded card with a looping Lottie loader above the message.
                    val background: Long
                    // Same card as type 7; only the replace-group keys differ.
                    if (isDarkTheme()) {
                        composerImpl.startReplaceGroup(354751162)
                        background = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    } else {
                        composerImpl.startReplaceGroup(354752503)
                        background = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    }
                    composerImpl.end(false)
                    val shape: RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28f)
                    val companion = Modifier.Companion
                    val backgroundModifier: Modifier = ImageKt.background_bw27NRU(companion, background, shape)
                    val padding = 16f
                    val paddedModifier: Modifier = OffsetKt.padding_3ABfNKs(backgroundModifier, padding)
                    val horizontal: BiasAlignment.Horizontal = Alignment.Companion.CenterHorizontally
                    val measurePolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, composerImpl, 48)
                    val hashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val localMap: PersistentCompositionLocalMap = composerImpl.currentCompositionLocalScope()
                    val materializedModifier: Modifier = ZIndexModifierKt.materializeModifier(composerImpl, paddedModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composerImpl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode, composerImpl, hashCode, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composerImpl, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // The slot order here must stay the same as in the type 7 branch's own reads,
                    // because each read takes the next stored value.
                    var playingState = composerImpl.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (playingState === empty) {
                        playingState = AnchoredGroupPath.`mutableStateOf$default`(true)
                        composerImpl.updateRememberedValue(playingState)
                    }
                    val isPlaying = playingState as MutableState<Boolean>
                    var speedState = composerImpl.rememberedValue()
                    if (speedState === empty) {
                        speedState = ParcelableSnapshotMutableFloatState(1.0f)
                        composerImpl.updateRememberedValue(speedState)
                    }
                    val speed = speedState as ParcelableSnapshotMutableFloatState
                    val compositionResult: LottieCompositionResultImpl = ResultKt.rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader), composerImpl)
                    val progress: LottieAnimatableImpl = ExceptionsKt.animateLottieCompositionAsState(compositionResult.value as LottieComposition?, isPlaying.value, speed.floatValue, Int.MAX_VALUE, composerImpl, 920)
                    val composition = compositionResult.value as LottieComposition?
                    val progressChanged = composerImpl.changed(progress)
                    var progressProvider = composerImpl.rememberedValue()
                    if (progressChanged || progressProvider === empty) {
                        // Tag 4 here, where type 7 passes 3 for the same progress wrapper.
                        progressProvider = GeneralComposablesLambda15(progress, 4)
                        composerImpl.updateRememberedValue(progressProvider)
                    }
                    ByteStreamsKt.LottieAnimation(composition, progressProvider as () -> Float, SizeKt.size_3ABfNKs(companion, 100f), composerImpl, 384)
                    val textModifier: Modifier = OffsetKt.padding_qDBjuR0(companion, padding, 0f, padding, padding)
                    val onPrimary = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                    val sp = BundleKt.getSp(16)
                    val align = TextAlign(3)
                    TextKt.Text_Nvy7gAk(text, textModifier, onPrimary, sp, null, null, 0L, align, 0L, 0, false, 0, 0, null, composerImpl, 24624, 0, 261096)
                    // Closes the layout node opened at startReusableNode above.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
