/*
 * Wraps Dimension.twelveHourTimeFormat in an object of type Function1<Date, String>; callers share
 * one INSTANCE instead of creating a new function for each use.
 */
package com.zoho.mestatusiq.screen

import coil.size.Dimension
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

class EditScheduledMaintenanceScreenKtEditScheduledMaintenanceScreen2112611(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Date, String> {

    /**
     * Simple delegation: the date goes to the formatter and its string comes back untouched.
     */
    override fun invoke(p0: Date): String {
        return Dimension.twelveHourTimeFormat(p0)
    }

    companion object {
        /**
         * Arity 1, owner Dimension, the method name and its JVM signature describe the referenced
         * function.
         */
        @JvmField
        val INSTANCE = EditScheduledMaintenanceScreenKtEditScheduledMaintenanceScreen2112611(
            1, Dimension::class.java, "twelveHourTimeFormat",
            "twelveHourTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1
        )
    }
}
