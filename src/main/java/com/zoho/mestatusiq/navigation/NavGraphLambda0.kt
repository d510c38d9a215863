package com.zoho.mestatusiq.navigation

import android.graphics.Paint
import android.os.Bundle

import androidx.compose.foundation.gestures.MouseWheelScrollableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic.MouseWheelScrollDelta
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursor_androidKt
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.node.HitTestResultKt
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.core.`SimpleActor$$ExternalSyntheticLambda0`
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavigatorProvider
import androidx.navigation.internal.NavControllerImpl
import androidx.profileinstaller.DeviceProfileWriter

import coil.size.Dimension

import com.google.crypto.tink.subtle.PrfHmacJce
import com.google.crypto.tink.util.SecretBytes
import com.zoho.mestatusiq.NewUpdateFormLambda0
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.screen.MainScreenLambda1
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.viewmodel.MainViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.BufferedChannel

import retrofit2.HttpException

/**
 * Function object shared by several lambdas; [classId] selects which body [invoke] runs
 * and how the five captured values are interpreted.
 */
class NavGraphLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val classId: Int,
) : (Any?) -> Any? {
    /**
     * This constructor stores its arguments out of parameter order: appContentType goes to second,
     * navType to third and bottomNavActionController to fourth. It fixes classId at 5, so invoke
     * takes the else branch, which reads the fields back in this layout.
     */
    constructor(
        navController: NavHostController,
        bottomNavActionController: NavHostController,
        appContentType: AppContentType,
        navType: NavType,
        mainViewModel: MainViewModel
    ) : this(
        navController, appContentType, navType, bottomNavActionController, mainViewModel, 5
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Each branch casts the five fields and p0 to the types it expects. Any classId other than
        // 0 to 4 reaches the else branch, so such an instance must be built with the
        // bottom-navigation layout or the casts fail.
        when (classId) {
            0 -> {
                // Top-level navigation graph
                val navController = first as NavHostController
                val appContentType = second as AppContentType
                val navType = third as NavType
                val userSettings = fourth as UserSettings
                val secretBytes = fifth as SecretBytes
                val builder = p0 as NavGraphBuilder
                // Here and in the calls below, the two lambdas after the route are passed
                // positionally in every entry, and the final argument tells the helper which
                // optional arguments were left to their defaults. That value must change whenever
                // an argument is added or dropped.
                Dimension.`composable$default`(
                    builder,
                    "home_screen",
                    NavGraphLambda2(0),
                    NavGraphLambda2(11),
                    null,
                    null,
                    ComposableLambdaImpl(1028262989, NavGraphLambda24(navController, appContentType, navType, 0), true),
                    230
                )
                Dimension.`navigation$default`(
                    builder,
                    "incidents_home_screen",
                    "incidents_screen",
                    NavGraphLambda34(appContentType, navController, 0)
                )
                Dimension.`navigation$default`(
                    builder,
                    "maintenance_home_screen",
                    "maintenance_screen",
                    NavGraphLambda34(appContentType, navController, 1)
                )
                Dimension.`composable$default`(
                    builder,
                    "msp_dashboard_screen",
                    NavGraphLambda2(24),
                    NavGraphLambda2(25),
                    null,
                    null,
                    ComposableLambdaImpl(233806390, NavGraphLambda14(navController, 12), true),
                    230
                )
                // This is the only route that passes all four transition lambdas and a prebuilt
                // screen lambda, so its trailing value differs from the others.
                Dimension.`composable$default`(
                    builder,
                    "on_boarding_screen",
                    NavGraphLambda2(26),
                    NavGraphLambda2(28),
                    NavGraphLambda2(27),
                    NavGraphLambda4(0),
                    NavGraphKt.`lambda$1528225237`,
                    134
                )
                // Both settings routes share the same captured controller, settings and key. The
                // trailing selector picks which body runs.
                Dimension.`composable$default`(
                    builder,
                    "settings_screen",
                    NavGraphLambda4(13),
                    NavGraphLambda4(21),
                    null,
                    null,
                    ComposableLambdaImpl(-1472323212, NavGraphLambda7(navController, userSettings, secretBytes, 0), true),
                    230
                )
                Dimension.`composable$default`(
                    builder,
                    "settings_screen_from_dashboard",
                    MainScreenLambda1(3),
                    MainScreenLambda1(4),
                    null,
                    null,
                    ComposableLambdaImpl(-177904365, NavGraphLambda7(navController, userSettings, secretBytes, 1), true),
                    230
                )
                Dimension.`composable$default`(
                    builder,
                    "about_screen",
                    NavGraphLambda2(9),
                    NavGraphLambda2(10),
                    null,
                    null,
                    ComposableLambdaImpl(1116514482, NavGraphLambda14(navController, 0), true),
                    230
                )
                Dimension.`composable$default`(
                    builder,
                    "analytics_on_launch",
                    NavGraphLambda2(12),
                    NavGraphLambda2(13),
                    null,
                    null,
                    ComposableLambdaImpl(-1884033967, NavGraphLambda14(navController, 6), true),
                    230
                )
                Dimension.`composable$default`(
                    builder,
                    "analytics",
                    NavGraphLambda2(14),
                    NavGraphLambda2(15),
                    null,
                    null,
                    ComposableLambdaImpl(-589615120, NavGraphLambda14(navController, 7), true),
                    230
                )
                Dimension.`composable$default`(
                    builder,
                    "delete_account",
                    NavGraphLambda2(16),
                    NavGraphLambda2(17),
                    null,
                    null,
                    ComposableLambdaImpl(704803727, NavGraphLambda14(navController, 8), true),
                    230
                )
                Dimension.`composable$default`(
                    builder,
                    "terms_and_service",
                    NavGraphLambda2(18),
                    NavGraphLambda2(19),
                    null,
                    null,
                    ComposableLambdaImpl(1999222574, NavGraphLambda14(navController, 9), true),
                    230
                )
                Dimension.`composable$default`(
                    builder,
                    "privacy",
                    NavGraphLambda2(20),
                    NavGraphLambda2(21),
                    null,
                    null,
                    ComposableLambdaImpl(-1845113150, NavGraphLambda14(navController, 10), true),
                    230
                )
                // The screen path argument is part of the route, so callers must substitute it
                // when navigating.
                Dimension.`composable$default`(
                    builder,
                    "webview/{screen}",
                    NavGraphLambda2(22),
                    NavGraphLambda2(23),
                    null,
                    null,
                    ComposableLambdaImpl(-550694303, NavGraphLambda14(navController, 11), true),
                    230
                )
                return Unit
            }

            1 -> {
                // One mouse-wheel scroll step; returns whether a pending delta was consumed
                val writer = first as DeviceProfileWriter
                val accumulatedDelta = second as Ref.ObjectRef<Any?>
                val consumedDelta = third as Ref.FloatRef
                val scrollingLogic = fourth as ScrollingLogic
                val shouldContinue = fifth as Ref.BooleanRef
                // p0 is the amount already applied. It is compared with the running total to
                // decide whether scrolling should go on.
                val floatValue = p0 as Float
                val delta: MouseWheelScrollDelta? =
                    DeviceProfileWriter.sumOrNull(writer.mCurProfile as BufferedChannel<*>)
                // Nothing pending leaves every ref untouched and returns false, so the caller can
                // stop polling.
                if (delta != null) {
                    writer.trackVelocity(delta)
                    // Deltas accumulate across calls, so consumedDelta holds the total so far,
                    // reversed when the scrolling logic requires it. It does not hold just this
                    // step's delta.
                    val summedDelta = (accumulatedDelta.element as MouseWheelScrollDelta).plus(delta)
                    accumulatedDelta.element = summedDelta
                    consumedDelta.element =
                        scrollingLogic.toFloat_k_4lQ0M(scrollingLogic.reverseIfNeeded_MK_Hz9U(summedDelta.value))
                    // Scrolling continues only while the gap between the total and what was
                    // already applied is above the low-delta threshold.
                    shouldContinue.element =
                        !MouseWheelScrollableKt.`_access$isLowScrollingDelta`(consumedDelta.element - floatValue)
                }
                return delta != null
            }

            2 -> {
                // Draws the text field cursor on top of the content
                val cursorState = first as CursorAnimationState
                val offsetMapping = second as OffsetMapping
                val textFieldValue = third as TextFieldValue
                val textFieldState = fourth as LegacyTextFieldState
                val cursorBrush = fifth as SolidColor
                val scope = p0 as LayoutNodeDrawScope
                // The content is drawn first so the cursor line lands on top of the text.
                scope.drawContent()
                val canvasDrawScope: CanvasDrawScope = scope.canvasDrawScope
                val cursorAlpha = cursorState.`cursorAlpha$delegate`.floatValue
                // A zero alpha is the off phase of the blink, so nothing is drawn.
                if (cursorAlpha != 0.0f) {
                    val selection = textFieldValue.selection
                    // The selection is a packed long with the start in the upper 32 bits, so the
                    // cursor follows the selection start. It is mapped through offsetMapping
                    // because the layout holds transformed text, not the raw value.
                    val transformedOffset = offsetMapping.originalToTransformed((selection shr 32).toInt())
                    val layoutResult: TextLayoutResultProxy? = textFieldState.layoutResult
                    val cursorRect: Rect = if (layoutResult != null) {
                        layoutResult.value.getCursorRect(transformedOffset)
                    } else {
                        // With no text layout yet, a zero rect puts the cursor at x 0 with zero
                        // height, so nothing visible is drawn.
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The thickness is floored to whole pixels, and the minimum is one pixel so
                    // the cursor never vanishes. For example, 5.5px becomes 5, and 0.6px becomes
                    // 1.
                    var strokeWidth =
                        Math.floor(scope.toPx_0680j_4(TextFieldCursor_androidKt.DefaultCursorThickness).toDouble())
                            .toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    val left = cursorRect.left
                    var halfWidth = strokeWidth / 2
                    var centerX = left + halfWidth
                    // The canvas size is packed with the width in the upper 32 bits. The centre is
                    // clamped into [halfWidth, width - halfWidth] so the whole stroke stays inside
                    // the field. For example, with width 100, stroke 3 and left 99, centerX 100.5
                    // becomes 98.5.
                    val maxX = Float.fromBits((canvasDrawScope.getSize_NH_jbRc() shr 32).toInt()) - halfWidth
                    if (centerX > maxX) {
                        centerX = maxX
                    }
                    // After this step, halfWidth holds the clamped centre. It keeps its own value
                    // only when the centre would poke past the left edge.
                    if (!(centerX < halfWidth)) {
                        halfWidth = centerX
                    }
                    // Odd widths are centred on half pixels to stay sharp
                    val lineX: Float = if (strokeWidth.toInt() % 2 == 1) {
                        // For example, a 3px line at 10.2 is drawn at 10.5, spanning pixels 9 to
                        // 12. A 2px line at 10.2 is drawn at 10, spanning 9 to 11.
                        Math.floor(halfWidth.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(halfWidth.toDouble()).toFloat()
                    }
                    val top = cursorRect.top
                    // The start and end points are packed as offsets, with x in the upper 32 bits
                    // and y in the lower 32. The line is vertical, from the cursor rect's top to
                    // its bottom.
                    val start = (lineX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.bottom
                    val end = (lineX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas: Canvas = canvasDrawScope.drawParams.canvas
                    // The stroke paint is created once and cached on the draw scope. Later frames
                    // reuse it.
                    var strokePaint: PrfHmacJce? = canvasDrawScope.strokePaint
                    if (strokePaint == null) {
                        strokePaint = ColorKt.Paint()
                        strokePaint.setStyle_k9PVt8s(1)
                        canvasDrawScope.strokePaint = strokePaint
                    }
                    val androidPaint = strokePaint.localMac as Paint
                    // Each paint property is written only when it differs from the current value.
                    // This avoids needless native paint updates on every blink frame, while still
                    // resetting anything a previous user of the cached paint changed.
                    cursorBrush.applyTo_Pq9zytI(cursorAlpha, canvasDrawScope.getSize_NH_jbRc(), strokePaint)
                    if ((strokePaint.key as BlendModeColorFilter?) != null) {
                        strokePaint.setColorFilter(null)
                    }
                    if (strokePaint.maxOutputLength != 3) {
                        strokePaint.setBlendMode_s9anfk8(3)
                    }
                    if (androidPaint.strokeWidth != strokeWidth) {
                        strokePaint.setStrokeWidth(strokeWidth)
                    }
                    if (androidPaint.strokeMiter != 4.0f) {
                        androidPaint.strokeMiter = 4.0f
                    }
                    if (strokePaint.getStrokeCap_KaPHkGw() != 0) {
                        strokePaint.setStrokeCap_BeK7IIE(0)
                    }
                    if (strokePaint.getStrokeJoin_LxFBmk8() != 0) {
                        strokePaint.setStrokeJoin_Ww9F2mQ(0)
                    }
                    if (!androidPaint.isFilterBitmap) {
                        strokePaint.setFilterQuality_vDHp3xo(1)
                    }
                    canvas.drawLine_Wko1d7g(start, end, strokePaint)
                }
                return Unit
            }

            3 -> {
                // Refreshes the input method request with the current text field state
                val textFieldValue = first as TextFieldValue
                val adapter = second as AndroidLegacyPlatformTextInputServiceAdapter
                val imeOptions = third as ImeOptions
                val onEditCommand = fourth as `SimpleActor$$ExternalSyntheticLambda0`
                val onImeActionPerformed = fifth as Function1<*, *>
                val request = p0 as LegacyTextInputMethodRequest
                val textInputModifierNode: LegacyAdaptingPlatformTextInputModifierNode? = adapter.textInputModifierNode
                // All four request fields are overwritten on every call, so no value from an
                // earlier field state survives.
                request.state = textFieldValue
                request.imeOptions = imeOptions
                request.onEditCommand = onEditCommand
                request.onImeActionPerformed = onImeActionPerformed
                // With no modifier node attached, the field state, selection manager and view
                // configuration are all set to null instead of keeping stale values.
                request.legacyTextFieldState =
                    if (textInputModifierNode != null) textInputModifierNode.legacyTextFieldState else null
                request.textFieldSelectionManager =
                    if (textInputModifierNode != null) textInputModifierNode.textFieldSelectionManager else null
                request.viewConfiguration = if (textInputModifierNode != null) {
                    HitTestResultKt.currentValueOf(
                        textInputModifierNode,
                        CompositionLocalsKt.LocalViewConfiguration
                    ) as ViewConfiguration
                } else {
                    null
                }
                return Unit
            }

            4 -> {
                // Restores a saved back stack entry together with the entries preceding it
                val restored = first as Ref.BooleanRef
                val entries = second as ArrayList<NavBackStackEntry>
                val nextIndex = third as Ref.IntRef
                val controllerImpl = fourth as NavControllerImpl
                val args = fifth as Bundle
                val entry = p0 as NavBackStackEntry
                // This is set before anything else, so the caller sees a restore even when the
                // entry is not in the list.
                restored.element = true
                // The entries from nextIndex up to and including this entry are restored with it.
                // nextIndex then moves past them, so each saved entry is handed out at most once.
                // For example, with nextIndex 0 and the entry at index 2, entries 0 to 2 are
                // passed and nextIndex becomes 3.
                val indexOf = entries.indexOf(entry)
                val restoredEntries: List<NavBackStackEntry>
                // An entry not in the list gets no predecessors, and nextIndex stays where it was.
                if (indexOf != -1) {
                    val start = nextIndex.element
                    val endExclusive = indexOf + 1
                    // subList throws if nextIndex is past indexOf + 1, so the entries must be
                    // visited in list order.
                    restoredEntries = entries.subList(start, endExclusive)
                    nextIndex.element = endExclusive
                } else {
                    restoredEntries = emptyList()
                }
                controllerImpl.addEntryToBackStack(entry.destination, args, entry, restoredEntries)
                return Unit
            }

            else -> {
                // Bottom navigation graph; the incident and maintenance sub-graphs depend on the content type
                val appContentType = second as AppContentType
                val navController = first as NavHostController
                val bottomNavActionController = fourth as NavHostController
                val mainViewModel = fifth as MainViewModel
                val navType = third as NavType
                val builder = p0 as NavGraphBuilder
                val destinations = builder.destinations
                Dimension.`composable$default`(
                    builder,
                    "StatusPages",
                    null,
                    null,
                    null,
                    null,
                    NavGraphKt.`lambda$400167367`,
                    254
                )
                val provider: NavigatorProvider = builder.provider
                // The nested graph uses the outer builder's navigator provider, so its composable
                // routes resolve with the same navigators. Its start route is the same route it is
                // registered under.
                val builder1 = NavGraphBuilder(provider, "incidents_home_screen", "Incidents")
                // Only the first two content types are supported. Any other ordinal aborts
                // building the graph with an exception.
                when (appContentType.ordinal) {
                    0 -> {
                        // In this content type, the incidents graph carries the editing screens
                        // (edit incident, updates, affected components, postmortem) next to its
                        // home screen.
                        Dimension.`composable$default`(
                            builder1,
                            "incidents_home_screen",
                            null,
                            null,
                            null,
                            null,
                            ComposableLambdaImpl(
                                1922938724,
                                BottomNavGraphLambda3(navController, bottomNavActionController, mainViewModel, navType, 0),
                                true
                            ),
                            254
                        )
                        Dimension.`composable$default`(
                            builder1,
                            "edit_incident",
                            NewUpdateFormLambda0(26),
                            NewUpdateFormLambda0(29),
                            null,
                            null,
                            ComposableLambdaImpl(-235525797, NavGraphLambda14(navController, 1), true),
                            230
                        )
                        Dimension.`composable$default`(
                            builder1,
                            "new_update",
                            NavGraphLambda2(1),
                            NavGraphLambda2(2),
                            null,
                            null,
                            ComposableLambdaImpl(212589788, NavGraphLambda14(navController, 2), true),
                            230
                        )
                        Dimension.`composable$default`(
                            builder1,
                            "edit_update",
                            NavGraphLambda2(3),
                            NavGraphLambda2(4),
                            null,
                            null,
                            ComposableLambdaImpl(660705373, NavGraphLambda14(navController, 3), true),
                            230
                        )
                        Dimension.`composable$default`(
                            builder1,
                            "edit_affected_component",
                            NavGraphLambda2(5),
                            NavGraphLambda2(6),
                            null,
                            null,
                            ComposableLambdaImpl(1108820958, NavGraphLambda14(navController, 4), true),
                            230
                        )
                        Dimension.`composable$default`(
                            builder1,
                            "new_postmortem",
                            NavGraphLambda2(7),
                            NavGraphLambda2(8),
                            null,
                            null,
                            ComposableLambdaImpl(1556936543, NavGraphLambda14(navController, 5), true),
                            230
                        )
                    }

                    1 -> {
                        Dimension.`composable$default`(
                            builder1,
                            "incidents_home_screen",
                            null,
                            null,
                            null,
                            null,
                            ComposableLambdaImpl(
                                -1536187891,
                                BottomNavGraphLambda3(navController, bottomNavActionController, mainViewModel, navType, 1),
                                true
                            ),
                            254
                        )
                        // The detail route takes three path arguments. Navigation must fill all of
                        // them, or the route will not match.
                        Dimension.`composable$default`(
                            builder1,
                            "incident_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}",
                            NewUpdateFormLambda0(24),
                            NewUpdateFormLambda0(25),
                            null,
                            null,
                            ComposableLambdaImpl(
                                -1351388604,
                                BottomNavGraphLambda3(navController, bottomNavActionController, mainViewModel, navType, 2),
                                true
                            ),
                            230
                        )
                    }

                    else -> throw HttpException(0)
                }

                // Each nested graph is built and added before the next one starts. Its routes then
                // sit one level below the outer graph's.
                destinations.add(builder1.build())
                val builder2 = NavGraphBuilder(provider, "maintenance_home_screen", "Maintenance")
                when (appContentType.ordinal) {
                    0 -> {
                        Dimension.`composable$default`(
                            builder2,
                            "maintenance_home_screen",
                            null,
                            null,
                            null,
                            null,
                            ComposableLambdaImpl(
                                -1657318117,
                                BottomNavGraphLambda15(
                                    navController, bottomNavActionController, appContentType, navType, mainViewModel
                                ),
                                true
                            ),
                            254
                        )
                    }

                    1 -> {
                        // In this content type, the maintenance graph adds a detail route with the
                        // same three path arguments as the incident detail route.
                        Dimension.`composable$default`(
                            builder2,
                            "maintenance_home_screen",
                            null,
                            null,
                            null,
                            null,
                            ComposableLambdaImpl(
                                -1573308028,
                                BottomNavGraphLambda15(
                                    navController, bottomNavActionController, navType, appContentType, mainViewModel, 1
                                ),
                                true
                            ),
                            254
                        )
                        Dimension.`composable$default`(
                            builder2,
                            "maintenance_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}",
                            NewUpdateFormLambda0(27),
                            NewUpdateFormLambda0(28),
                            null,
                            null,
                            ComposableLambdaImpl(
                                -74852357,
                                BottomNavGraphLambda15(
                                    navController, bottomNavActionController, navType, appContentType, mainViewModel, 2
                                ),
                                true
                            ),
                            230
                        )
                    }

                    else -> throw HttpException(0)
                }

                // The order of registration is StatusPages, Incidents, Maintenance, Subscribers,
                // More. The start destination is set by whoever created this builder.
                destinations.add(builder2.build())
                Dimension.`composable$default`(
                    builder,
                    "Subscribers",
                    null,
                    null,
                    null,
                    null,
                    NavGraphKt.`_lambda$_456744258`,
                    254
                )
                Dimension.`composable$default`(
                    builder,
                    "More",
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaImpl(
                        2078863167,
                        NavGraphLambda24(navController, bottomNavActionController, mainViewModel, 1),
                        true
                    ),
                    254
                )
                return Unit
            }
        }
    }
}
