/*
 * Three suspend routines working on the given view model: one mirrors a stored logged-in flow into
 * its state, one emits an error message when a background network call fails, and one reloads the
 * user session and refreshes tile components when logged in.
 */
package unnamed

import com.zoho.mestatusiq.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class StateCollectorContinuation(private val viewModel: SessionViewModel) {
    suspend fun collectLoggedInState() {
        // collect suspends for as long as the flow keeps emitting, so this call does not return
        // while the flow is active.
        viewModel.dataStore.readLoggedInState().collect { isLoggedIn ->
            viewModel._isLoggedIn.update {
                isLoggedIn
            }
        }
    }

    suspend fun emitErrorIfFailed() {
        val isError = viewModel.networkState.runInBackground() is ErrorResult
        if (isError) {
            val errorMessage = viewModel.clock.getString(R.string.some_error)
            viewModel.eventChannel.emit(errorMessage)
        }
    }

    suspend fun refreshUserSession() {
        // The loader runs on the IO dispatcher; the tile update afterwards runs back on the
        // caller's context.
        val result = withContext(Dispatchers.IO) {
            UserSessionLoader(viewModel.settings, true, true, false).invoke()
        }
        // Counts as logged in only when the result is Loading and its data is true.
        val isLoggedIn = result is Loading && (result.data as Boolean)
        if (isLoggedIn) {
            TileComponentToggler.updateTileComponents(viewModel.context)
        }
    }
}
