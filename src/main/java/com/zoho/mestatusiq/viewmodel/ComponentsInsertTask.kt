package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.util.getZuid
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComponentsInsertTask(
    private val viewModel: IncidentsViewModel,
    private val ref: Ref.IntRef,
    private val classId: Int,
    // The reply's components, copied where the reply was read: a later reply may be rebuilding
    // viewModel.components while these are stored.
    private val components: List<Components>
) {
    suspend operator fun invoke() {
        when (classId){
            // classId 0 runs the delete-and-insert of classId 1 on the IO dispatcher
            0 -> {
                withContext(Dispatchers.IO){
                    ComponentsInsertTask(viewModel, ref, 1, components).invoke()
                }
            }
            else -> {
                // Deleting before inserting leaves only the current components stored.
                viewModel.appDatabase.appDao().deleteComponents()
                viewModel.appDatabase.appDao().insertComponents(components.map {
                    com.zoho.mestatusiq.database.entities.Components(
                        ref.element++,
                        getZuid().orEmpty(),
                        it.componentGroupID
                            ?: it.componentID,
                        it.componentGroupDisplayName
                            ?: it.displayName,
                        it.componentID,
                        it.displayName,
                        it.isGroup,
                        it.isChecked
                    )
                })
            }
        }
    }
}
