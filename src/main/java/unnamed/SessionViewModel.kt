/*
 * Holds session state for the UI. uiState is a read-only view of a nullable flow that starts at
 * null, and eventFlow wraps a channel for one-off events. On creation the view model starts
 * initializeComponent and startTimer in viewModelScope.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.data.DataStoreRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SessionViewModel(
    private val prefs: StatusPageSettings,
    private val dataStore: DataStoreRepository,
    private val settings: LoginRequest,
    private val networkState: PageRepository,
    private val clock: FormContext?,
    private val scope: AppScope,
    private val context: Context?
    ) : ViewModel2() {

    private val stateFlow = MutableStateFlow<Any?>(null)
    val uiState: StateFlow<Any?> = stateFlow.asStateFlow()

    /**
     * A rendezvous channel has no buffer, so each send suspends until a collector receives the
     * value.
     */
    private val eventChannel = Channel<Any?>(Channel.RENDEZVOUS)
    val eventFlow = FlowWrapper(eventChannel)

    init {
        // The two calls run in separate coroutines, so neither waits for the other to finish.
        viewModelScope.launch {
            initializeComponent()
        }
        viewModelScope.launch {
            startTimer()
        }
    }

}
