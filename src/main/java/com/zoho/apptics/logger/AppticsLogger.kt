/*
 * Shared logger settings: the module that receives logs, the IO and default coroutine dispatchers,
 * and a fixed line-info flag.
 */
package com.zoho.apptics.logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppticsLogger {
    internal val loggerModuleImpl: AppticsLoggerModule = AppticsLoggerModuleImpl
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    internal val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    internal val grabLogLineInfo: Boolean = true

}
