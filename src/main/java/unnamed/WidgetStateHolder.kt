package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * MainActivity's view model: the cached status pages that a widget or shortcut launch for a page
 * waits for, and the messages the activity shows as toasts.
 */
class WidgetStateHolder(private val database: AppDatabase) : ViewModel() {
    val listState = ListState()
    val updates = MutableSharedFlow<String>()

    init {
        refresh()
    }

    /** Reads the status pages again; a failed read is reported as a message. */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                listState.items.value = database.statusPageDao().getAll()
            } catch (e: Exception) {
                updates.emit(e.message ?: e.toString())
            }
        }
    }

    class ListState {
        val items = MutableStateFlow<List<StatusPageLicence>>(emptyList())
    }
}
