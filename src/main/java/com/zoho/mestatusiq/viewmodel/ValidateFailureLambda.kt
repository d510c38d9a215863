/*
 * Turns a caught Throwable into a failure signal on the view model, and the integer classId picks
 * the target. Codes 1, 2, 5 and 6 emit a FAILURE state into the active or historic incidents flow,
 * while the rest call emitValidateFailure. Every branch except 1 and 5 switches to
 * Dispatchers.Main, and run suspends, so it must be called from a coroutine.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.`LoadingState$FAILURE`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidateFailureLambda(
    private val model: IncidentsViewModel,
    private val e: Throwable,
    private val classId: Int,
) {
    suspend fun run() {
        // The index passed to emitValidateFailure maps as 0→0, 3→1, 4→2, 7→3, 8→4 and 9→5.
        when (classId) {
            0 -> {
                withContext(Dispatchers.Main) { model.emitValidateFailure(e, 0) }
            }

            1 -> {
                // A null message becomes the text "null" here, since toString on a null String?
                // returns that.
                model.activeIncidentsFlow.emit(`LoadingState$FAILURE`(e.message.toString(), 0))
            }

            2 -> {
                // Same as case 1, but on the main thread
                withContext(Dispatchers.Main) {
                    model.activeIncidentsFlow.emit(`LoadingState$FAILURE`(e.message.toString(), 0))
                }
            }

            3 -> {
                withContext(Dispatchers.Main) { model.emitValidateFailure(e, 1) }
            }

            4 -> {
                withContext(Dispatchers.Main) { model.emitValidateFailure(e, 2) }
            }

            5 -> {
                model.historicIncidentsFlow.emit(`LoadingState$FAILURE`(e.message.toString(), 0))
            }

            6 -> {
                // Same as case 5, but on the main thread
                withContext(Dispatchers.Main) {
                    model.historicIncidentsFlow.emit(`LoadingState$FAILURE`(e.message.toString(), 0))
                }
            }

            7 -> {
                withContext(Dispatchers.Main) { model.emitValidateFailure(e, 3) }
            }

            8 -> {
                withContext(Dispatchers.Main) { model.emitValidateFailure(e, 4) }
            }

            9 -> {
                withContext(Dispatchers.Main) { model.emitValidateFailure(e, 5) }
            }

            else -> {
                // Any classId outside 0..9, negatives included, lands here with index 6.
                withContext(Dispatchers.Main) { model.emitValidateFailure(e, 6) }
            }
        }
    }
}
