/*
 * Re-invokes either AnalyticsScreen or CloseAccountCard with the stored controller and flag. The
 * constructor's parameter order picks which: flag first gives classId 0, the screen. The changed
 * argument passed to either constructor is not kept. invoke feeds fixed values into
 * updateChangedFlags instead, 7 for the screen and 1 for the card.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function2

// Recompose-scope lambdas for the analytics screen and the close-account card.
public final class AnalyticsScreenKtExternalSyntheticLambda2 private constructor(
    val classId: Int,
    val controller: NavHostController,
    val flag: Boolean
) : Function2<Any?, Any?, Any?> {

    constructor(controller: NavHostController, flag: Boolean, changed: Int) : this(1, controller, flag)

    constructor(flag: Boolean, controller: NavHostController, changed: Int) : this(0, controller, flag)

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        when (classId) {
            0 -> AnalyticsScreen(AnchoredGroupPath.updateChangedFlags(7), composer, controller, flag)
            else -> CloseAccountCard(AnchoredGroupPath.updateChangedFlags(1), composer, controller, flag)
        }
        return Unit
    }
}
