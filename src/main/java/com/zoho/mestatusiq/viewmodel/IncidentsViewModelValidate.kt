/*
 * Maps one integer code to a single action on an IncidentsViewModel. The action either runs a
 * block from hideLoaderBlock, nestedHideLoaderBlock or validateNewUpdateBlock on the main
 * dispatcher, or emits a FAILURE with the no_internet string to detailsResultFlow. Several codes
 * only re-dispatch: they switch to Dispatchers.Main and build a fresh instance with the code one
 * lower, so the emitting branch runs on the main thread. An instance keeps nothing but the model
 * and the code.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingStateForChecking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Each param value selects one step: either switch to the main dispatcher and run
// another step, or post a "no internet" failure to the details flow.
class IncidentsViewModelValidate(private val model : IncidentsViewModel ,private val param: Int) {
    /**
     * Any param outside 0 to 26, negatives included, falls to the else branch, which runs
     * validateNewUpdateBlock(model, 5); for example, param 27 lands there.
     */
    suspend fun invoke() {
        when (param) {
            // Each factory returns the block that withContext runs on Main. Codes 0, 2 and 3
            // differ only in the number passed to hideLoaderBlock (29, 27, 28), while code 1
            // passes 29 to nestedHideLoaderBlock.
            0 -> withContext(Dispatchers.Main, hideLoaderBlock(model, 29))
            1 -> withContext(Dispatchers.Main, nestedHideLoaderBlock(model, 29))
            2 -> withContext(Dispatchers.Main, hideLoaderBlock(model, 27))
            3 -> withContext(Dispatchers.Main, hideLoaderBlock(model, 28))
            4 -> {
                // Only code 4 calls hideLoader before emitting; the other emitting codes leave the
                // loader as it is.
                model.hideLoader()
                model.detailsResultFlow.emit(
                    LoadingStateForChecking.FAILURE(
                        model.context.getString(R.string.no_internet)
                    )
                )
            }

            // Delegation goes one level deep: code 5 runs code 4 inside Main, so the loader is
            // hidden and the failure emitted on the main thread.
            5 -> withContext(Dispatchers.Main) { IncidentsViewModelValidate(model, 4).invoke() }
            // Emits on whatever dispatcher the caller is on; codes 7, 9, 11, 13, 18, 21 and 24
            // reach the identical emission of the code just below them after switching to Main.
            6 -> model.detailsResultFlow.emit(
                LoadingStateForChecking.FAILURE(
                    model.context.getString(R.string.no_internet)
                )
            )

            7 -> withContext(Dispatchers.Main) { IncidentsViewModelValidate(model, 6).invoke() }
            8 -> model.detailsResultFlow.emit(
                LoadingStateForChecking.FAILURE(
                    model.context.getString(
                        R.string.no_internet
                    )
                )
            )

            9 -> withContext(Dispatchers.Main) { IncidentsViewModelValidate(model, 8).invoke() }
            10 -> model.detailsResultFlow.emit(
                LoadingStateForChecking.FAILURE(
                    model.context.getString(
                        R.string.no_internet
                    )
                )
            )

            11 -> withContext(Dispatchers.Main) { IncidentsViewModelValidate(model, 10).invoke() }
            12 -> model.detailsResultFlow.emit(
                LoadingStateForChecking.FAILURE(
                    model.context.getString(
                        R.string.no_internet
                    )
                )
            )

            13 -> withContext(Dispatchers.Main) { IncidentsViewModelValidate(model, 12).invoke() }
            // Codes 14, 15, 16, 19 and 22 pass 1, 2, 3, 4 and 0 to validateNewUpdateBlock.
            14 -> withContext(Dispatchers.Main, validateNewUpdateBlock(model, 1))
            15 -> withContext(Dispatchers.Main, validateNewUpdateBlock(model, 2))
            16 -> withContext(Dispatchers.Main, validateNewUpdateBlock(model, 3))
            17 -> model.detailsResultFlow.emit(
                LoadingStateForChecking.FAILURE(
                    model.context.getString(
                        R.string.no_internet
                    )
                )
            )

            18 -> withContext(Dispatchers.Main) { IncidentsViewModelValidate(model, 17).invoke() }
            19 -> withContext(Dispatchers.Main, validateNewUpdateBlock(model, 4))
            20 -> model.detailsResultFlow.emit(
                LoadingStateForChecking.FAILURE(
                    model.context.getString(
                        R.string.no_internet
                    )
                )
            )

            21 -> withContext(Dispatchers.Main) { IncidentsViewModelValidate(model, 20).invoke() }
            22 -> withContext(Dispatchers.Main, validateNewUpdateBlock(model, 0))
            23 -> model.detailsResultFlow.emit(
                LoadingStateForChecking.FAILURE(
                    model.context.getString(
                        R.string.no_internet
                    )
                )
            )

            24 -> withContext(Dispatchers.Main) { IncidentsViewModelValidate(model, 23).invoke() }
            25 -> model.detailsResultFlow.emit(
                LoadingStateForChecking.FAILURE(
                    model.context.getString(
                        R.string.no_internet
                    )
                )
            )

            // Code 26, the highest explicit code, delegates to 25, which emits the failure without
            // hiding the loader.
            26 -> withContext(Dispatchers.Main) { IncidentsViewModelValidate(model, 25).invoke() }
            else -> withContext(Dispatchers.Main, validateNewUpdateBlock(model, 5))
        }
    }
}
