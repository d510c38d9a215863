package unnamed

import android.content.Context
import java.util.Collections

public class AssistantPrefs(private val context: Context) {

    private val selectedModelPath: PreferenceStore<String?> = PreferenceStore("selected_model_path")
    private val selectedModelName: PreferenceStore<String?> = PreferenceStore("selected_model_name")
    private val assistantIntentLog: PreferenceStore<String?> = PreferenceStore("assistant_intent_log")
    private val assistantSuggestions: PreferenceStore<String?> = PreferenceStore("assistant_suggestions")
    private val assistantSuggestionsAfter: PreferenceStore<String?> = PreferenceStore("assistant_suggestions_after")

    /**
     * These five flows share the same DataStore data and differ only in the trailing index passed
     * to PreferenceFlow.
     */
    public val modelPathFlow: PreferenceFlow = PreferenceFlow(DataStoreHolder.of(context).data, this, 0)
    public val modelNameFlow: PreferenceFlow = PreferenceFlow(DataStoreHolder.of(context).data, this, 1)
    public val intentLogFlow: PreferenceFlow = PreferenceFlow(DataStoreHolder.of(context).data, this, 2)
    public val suggestionsFlow: PreferenceFlow = PreferenceFlow(DataStoreHolder.of(context).data, this, 3)
    public val suggestionsAfterFlow: PreferenceFlow = PreferenceFlow(DataStoreHolder.of(context).data, this, 4)

    public suspend fun clearPreferences() {
        DataStoreHolder.of(context).edit { prefs ->
            prefs.clear()
        }
    }

    public suspend fun saveModelName(name: String) {
        DataStoreHolder.of(context).edit { prefs ->
            prefs[selectedModelName] = name
        }
    }

    public suspend fun saveModelSelection(path: String, name: String) {
        // Both keys are written in one edit, so path and name are stored together.
        DataStoreHolder.of(context).edit { prefs ->
            prefs[selectedModelPath] = path
            prefs[selectedModelName] = name
        }
    }

    public suspend fun saveSuggestions(index: Int, list: ArrayList<String>) {
        DataStoreHolder.of(context).edit { prefs ->
            prefs[assistantSuggestions] = list.joinToString(",")
            prefs[assistantSuggestionsAfter] = index.toString()
        }
    }

    public companion object {
        @JvmStatic
        public fun parseKeyValues(s: String?): Map<String, String> {
            val empty = emptyMap<String, String>()
            if (s == null) return empty
            // Parts without '=' are dropped. The limit of 2 keeps any later '=' in the value, so
            // "a=b=c" gives a -> "b=c".
            val parsed = s.split(",").mapNotNull { part ->
                val kv = part.split("=", limit = 2)
                if (kv.size == 2) NameValuePair(kv[0], kv[1]) else null
            }
            val map = LinkedHashMap<String, String>()
            // A repeated name overwrites the earlier value but keeps its first position in the
            // map.
            for (pair in parsed) {
                map[pair.name] = pair.value
            }
            // Empty and single-entry results come back as immutable maps. Larger results are the
            // mutable LinkedHashMap.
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
