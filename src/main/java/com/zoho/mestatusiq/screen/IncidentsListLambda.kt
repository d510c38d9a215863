/*
 * Puts three callbacks behind one Function1 and chooses among them by classId. Branch 0 and the
 * last branch take a LazyListIntervalContent and register one lazy item per element of the
 * captured list, building content-type and item-content lambdas from the list, states, view model
 * and context. Branch 0 expects an IncidentsViewModel and the last branch a MaintenanceViewModel.
 * Branch 1, built by the second constructor, takes a Placeable.PlacementScope and places each
 * measured child within a box of the captured size. The fields are untyped and shared by both
 * constructors, so invoke reads each slot with the type its constructor stored.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.ViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlin.jvm.internal.Ref

class IncidentsListLambda : Function1<Any?, Unit> {
    /**
     * With the first constructor, 0 selects the incidents list and any value other than 0 and 1
     * selects the maintenance list; the second constructor always sets 1.
     */
    private val classId: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val sixth: Any?

    constructor(
        list: ArrayList<*>,
        state: MutableState<*>,
        state1: MutableState<*>,
        viewModel: ViewModel,
        context: Context,
        state2: MutableState<*>,
        classId: Int
    ) {
        this.classId = classId
        first = list
        second = state
        third = state1
        fourth = viewModel
        fifth = context
        sixth = state2
    }

    // Box placement: the fields hold the measured children, the scope and the box size
    constructor(
        placeables: Array<Placeable?>,
        measurables: List<*>,
        scope: MeasureScope,
        boxWidth: Ref.IntRef,
        boxHeight: Ref.IntRef,
        policy: BoxMeasurePolicy
    ) {
        classId = 1
        first = placeables
        second = measurables
        third = scope
        // Width goes to sixth and height to fourth, and branch 1 reads them back from the same
        // slots.
        sixth = boxWidth
        fourth = boxHeight
        fifth = policy
    }

    override operator fun invoke(p0: Any?) {
        when (classId) {
            0 -> {
                val list = first as ArrayList<*>
                val state = second as MutableState<*>
                val state1 = third as MutableState<*>
                val viewModel = fourth as IncidentsViewModel
                val context = fifth as Context
                val state2 = sixth as MutableState<*>
                // The list size is read once here, so this registration covers only the elements
                // present at this call.
                val content = p0 as LazyListIntervalContent
                val size = list.size
                // Both lambdas get the list. The item content also gets the states, view model,
                // context and the branch value 0, where the maintenance branch passes 1.
                val contentType = `IncidentsScreenKt$IncidentsScreen$lambda$28$8$1$0$5$0$0$$inlined$items$default$3`(0, list)
                val itemContent = `IncidentsScreenKt$IncidentsScreen$lambda$28$8$1$0$5$0$0$$inlined$items$default$4`(
                    list, state, state1, viewModel, context, state2, 0
                )
                // The key argument is null, so items are keyed by position. The item lambda is
                // wrapped in a tracked ComposableLambdaImpl with a fixed key, the same key the
                // maintenance branch uses.
                content.items(size, null, contentType, ComposableLambdaImpl(802480018, itemContent, true))
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = first as Array<Placeable?>
                val measurables = second as List<*>
                val scope = third as MeasureScope
                val boxWidth = sixth as Ref.IntRef
                val boxHeight = fourth as Ref.IntRef
                val policy = fifth as BoxMeasurePolicy
                val placementScope = p0 as Placeable.PlacementScope
                // index walks measurables in step with placeables, so measurables must hold at
                // least as many entries, or the lookup throws IndexOutOfBoundsException.
                var index = 0
                for (placeable in placeables) {
                    // Every slot must be filled by measurement before placement; a null entry
                    // throws NullPointerException.
                    placeable!!
                    // Each child is placed against the box size and the policy's alignment, with
                    // the scope's layout direction deciding start and end. For example, with
                    // Center alignment a 40 by 20 child in a 100 by 50 box lands at (30, 15).
                    BoxKt.`_access$placeInBox`(
                        placementScope, placeable, measurables[index] as Measurable,
                        scope.layoutDirection, boxWidth.element, boxHeight.element, policy.alignment
                    )
                    index++
                }
            }

            else -> {
                // This is the same as branch 0, except that the fourth slot must hold a
                // MaintenanceViewModel and 1 is passed on instead of 0.
                val list = first as ArrayList<*>
                val state = second as MutableState<*>
                val state1 = third as MutableState<*>
                val viewModel = fourth as MaintenanceViewModel
                val context = fifth as Context
                val state2 = sixth as MutableState<*>
                val content = p0 as LazyListIntervalContent
                val size = list.size
                val contentType = `IncidentsScreenKt$IncidentsScreen$lambda$28$8$1$0$5$0$0$$inlined$items$default$3`(1, list)
                val itemContent = `IncidentsScreenKt$IncidentsScreen$lambda$28$8$1$0$5$0$0$$inlined$items$default$4`(
                    list, state, state1, viewModel, context, state2, 1
                )
                content.items(size, null, contentType, ComposableLambdaImpl(802480018, itemContent, true))
            }
        }
    }
}
