/*
 * Keeps assistant settings in the app's preferences DataStore: the chosen model path and name, an
 * intent usage log, and a suggestion list with an index. Reads are flows mapped from the DataStore
 * data, so each emits again whenever any key in that store changes. Writes are suspend functions
 * that each apply their changes in a single edit. Suggestions are written with a line break after
 * each entry, and the log text becomes counts through parseKeyValues.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zoho.mestatusiq.data.dataStore
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class AssistantPrefs(private val context: Context) {

    private val selectedModelPath: Preferences.Key<String> = stringPreferencesKey("selected_model_path")
    private val selectedModelName: Preferences.Key<String> = stringPreferencesKey("selected_model_name")
    private val assistantIntentLog: Preferences.Key<String> = stringPreferencesKey("assistant_intent_log")
    private val assistantSuggestions: Preferences.Key<String> = stringPreferencesKey("assistant_suggestions")
    private val assistantSuggestionsAfter: Preferences.Key<String> = stringPreferencesKey("assistant_suggestions_after")

    /**
     * These five flows share the same DataStore data and differ only in the key they read.
     */
    public val modelPathFlow: Flow<String?> = context.dataStore.data.map { it[selectedModelPath] }
    public val modelNameFlow: Flow<String?> = context.dataStore.data.map { it[selectedModelName] }
    public val intentLogFlow: Flow<String?> = context.dataStore.data.map { it[assistantIntentLog] }
    /** Suggestions are stored one per line; a value without a line break is the older comma-joined form. */
    public val suggestionsFlow: Flow<List<String>> =
        context.dataStore.data.map { it[assistantSuggestions]?.let { v -> v.split(if ('\n' in v) "\n" else ",") }?.filter { s -> s.isNotBlank() } ?: emptyList() }
    /**
     * A missing or non-numeric value reads as 0.
     */
    public val suggestionsAfterFlow: Flow<Int> = context.dataStore.data.map { it[assistantSuggestionsAfter]?.toIntOrNull() ?: 0 }

    /** How often the user asked for each intent, as the intent log keeps it ("name=count,..."). */
    public val usageCounts: Flow<Map<String, Int>> = intentLogFlow.map { log -> parseKeyValues(log).mapValues { it.value.toIntOrNull() ?: 0 } }

    /**
     * Clears every key in this DataStore, not only the five declared here.
     */
    public suspend fun clearPreferences() {
        context.dataStore.edit { prefs ->
            prefs.clear()
        }
    }

    public suspend fun saveModelName(name: String) {
        context.dataStore.edit { prefs ->
            prefs[selectedModelName] = name
        }
    }

    /**
     * Path and name are written in one edit, so readers never see one updated without the other.
     */
    public suspend fun saveModelSelection(path: String, name: String) {
        context.dataStore.edit { prefs ->
            prefs[selectedModelPath] = path
            prefs[selectedModelName] = name
        }
    }

    public suspend fun saveSuggestions(index: Int, list: ArrayList<String>) {
        context.dataStore.edit { prefs ->
            // Every entry ends with a line break, so even a single entry containing a comma reads back whole.
            prefs[assistantSuggestions] = list.joinToString("\n", postfix = "\n")
            // Stored as text, and suggestionsAfterFlow parses it back with toIntOrNull.
            prefs[assistantSuggestionsAfter] = index.toString()
        }
    }

    public companion object {
        @JvmStatic
        public fun parseKeyValues(s: String?): Map<String, String> {
            val empty = emptyMap<String, String>()
            if (s == null) return empty
            val parsed = s.split(",").mapNotNull { part ->
                val kv = part.split("=", limit = 2)
                if (kv.size == 2) Pair(kv[0], kv[1]) else null
            }
            val map = LinkedHashMap<String, String>()
            for (pair in parsed) {
                map[pair.first] = pair.second
            }
            // Zero and one entries come back as immutable maps, and two or more return the mutable
            // LinkedHashMap itself.
            return when (map.size) {
                0 -> empty
                1 -> {
                    val entry = map.entries.iterator().next()
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> map
            }
        }
    }
}
