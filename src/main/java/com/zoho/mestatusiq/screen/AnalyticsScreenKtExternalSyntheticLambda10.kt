/*
 * Rebuilds a composable call from stored arguments when invoked with a composer as the first
 * argument, and classId chooses between AnalyticsScreen and Trace.PredictiveBackHandler. The
 * constructor that is used fixes classId, and target holds either the padding values or the
 * function to pass on. The second invoke argument is never read, and invoke always returns Unit.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.tracing.Trace
import kotlin.jvm.functions.Function2

// Recompose-scope lambdas that re-invoke a composable with updated changed flags.
public final class AnalyticsScreenKtExternalSyntheticLambda10 private constructor(
    val classId: Int,
    val target: Any,
    val flag: Boolean,
    val changed: Int
) : Function2<Any?, Any?, Any?> {

    constructor(values: PaddingValues, flag: Boolean, changed: Int) : this(0, values, flag, changed)

    constructor(flag: Boolean, function: Function2<*, *, *>, changed: Int) : this(1, function, flag, changed)

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val values = target as PaddingValues
                val composer = p1 as ComposerImpl
                // The lowest bit is set before updateChangedFlags, so a stored changed of 6 goes
                // in as 7, and 7 stays 7.
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                AnalyticsScreen(values, flag, composer, updatedFlags)
            }
            else -> {
                val function = target as Function2<*, *, *>
                val composer = p1 as ComposerImpl
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                Trace.PredictiveBackHandler(flag, function, composer, updatedFlags)
            }
        }
        return Unit
    }
}
