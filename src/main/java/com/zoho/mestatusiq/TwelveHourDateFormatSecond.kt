/*
 * Same reference to twelveHourDateTimeFormat as TwelveHourDateFormatFirst, held in its own class
 * with its own shared INSTANCE.
 */
package com.zoho.mestatusiq

import androidx.work.WorkContinuation

import java.util.Date

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [WorkContinuation.twelveHourDateTimeFormat]. */
class TwelveHourDateFormatSecond(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * A null or non-Date argument fails the cast and throws instead of being formatted.
     */
    override fun invoke(date: Any?): Any? {
        return WorkContinuation.twelveHourDateTimeFormat(date as Date)
    }

    companion object {
        @JvmField
        val INSTANCE = TwelveHourDateFormatSecond(
            1,
            WorkContinuation::class.java, "twelveHourDateTimeFormat",
            "twelveHourDateTimeFormat(Ljava/util/Date;)Ljava/lang/String;", 1
        )
    }
}
