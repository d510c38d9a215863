/*
 * Handles a new checked value for one of three tracking toggles. It writes the value into the
 * shared state and into ownTracking, then calls setTracking with all three flags. classId only
 * decides which setTracking position gets the new value. The other two positions are filled from
 * firstOther and then secondOther.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// Tracking toggle handlers; classId picks which of the three tracking flags changes.
public final class AnalyticsScreenKtExternalSyntheticLambda11(
    val state: MutableState<Boolean>,
    val ownTracking: Ref.BooleanRef,
    val firstOther: Ref.BooleanRef,
    val secondOther: Ref.BooleanRef,
    val classId: Int
) : Function1<Any?, Any?> {

    public override fun invoke(p1: Any?): Any? {
        // The argument is cast directly, so anything but a non-null Boolean makes the cast throw.
        val checked = p1 as Boolean
        when (classId) {
            0 -> {
                state.value = checked
                ownTracking.element = checked
                setTracking(checked, firstOther.element, secondOther.element)
            }
            1 -> {
                state.value = checked
                ownTracking.element = checked
                setTracking(firstOther.element, checked, secondOther.element)
            }
            else -> {
                state.value = checked
                ownTracking.element = checked
                setTracking(firstOther.element, secondOther.element, checked)
            }
        }
        return Unit
    }
}
