/*
 * Replaces the stored components with the view model's current list on the IO dispatcher.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.database.entities.Components
import com.zoho.mestatusiq.util.getZuid
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsViewModel.replaceComponents(index: Ref.IntRef) {
    withContext(Dispatchers.IO) {
        val componentList = ArrayList<Components>()
        // Deleting before inserting leaves the table holding only this list, or nothing if the
        // list is empty.
        appDatabase.appDao().deleteComponents()
        components.forEach {
            // Each row takes the counter and then increments it: from 0, three components get 0, 1
            // and 2, leaving 3. A component with no group uses its own id and name as the group.
            componentList.add(Components(index.element++, getZuid().orEmpty(), it.componentGroupID ?: it.componentID, it.componentGroupDisplayName ?: it.displayName, it.componentID, it.displayName, it.isGroup, it.isChecked))
        }
        appDatabase.appDao().insertComponents(componentList)
    }
}
