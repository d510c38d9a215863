/*
 * Wraps WorkContinuation.twelveHourDateTimeFormat as a one-argument Date-to-String function
 * object, so code that expects a Function1<Date, String> can be given the shared INSTANCE instead
 * of a new lambda.
 */
package com.zoho.mestatusiq.screen

import androidx.work.WorkContinuation
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

class EditScheduledMaintenanceScreenKtEditCompletedMaintenance21111(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Date, String> {

    /**
     * Passes the date straight to the formatter and returns its result unchanged.
     */
    override fun invoke(p0: Date): String {
        return WorkContinuation.twelveHourDateTimeFormat(p0)
    }

    companion object {
        @JvmField
        val INSTANCE = EditScheduledMaintenanceScreenKtEditCompletedMaintenance21111(
            1, WorkContinuation::class.java, "twelveHourDateTimeFormat",
            "twelveHourDateTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1
        )
    }
}
