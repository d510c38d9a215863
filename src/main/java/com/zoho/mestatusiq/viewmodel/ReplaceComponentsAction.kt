package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.database.entities.Components
import com.zoho.mestatusiq.util.getZuid
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReplaceComponentsAction(
    private val model: MaintenanceViewModel,
    private val ref: Ref.IntRef,
    // The reply's components, copied where the reply was read, as ComponentsInsertTask takes them.
    private val parsed: List<com.zoho.mestatusiq.data.Components>,
    private val classId: Int = 0,
) {
    suspend fun execute() {
        when (classId) {
            0 -> {
                // classId 0 moves the database work onto the IO dispatcher by running again with
                // classId 1.
                withContext(Dispatchers.IO) {
                    ReplaceComponentsAction(model, ref, parsed, 1).execute()
                }
            }

            else -> {
                replaceComponents()
            }
        }
    }

    private suspend fun replaceComponents() {
        with(model) {
            // Deleting first means the stored components are fully replaced by the parsed list.
            // Ids come from ref, which advances once per component. For example, starting at 1
            // with three components gives ids 1, 2, 3 and leaves ref at 4.
            appDatabase.appDao().deleteComponents()
            appDatabase.appDao().insertComponents(parsed.map {
                Components(
                    ref.element++,
                    getZuid().orEmpty(),
                    it.componentGroupID ?: it.componentID,
                    it.componentGroupDisplayName ?: it.displayName,
                    it.componentID,
                    it.displayName,
                    it.isGroup,
                    it.isChecked
                )
            })
        }
    }
}
