/*
 * Removes a user, keyed by user id and org id, through the shared user manager on the IO
 * dispatcher. One helper always passes false as the third argument; the other rejects blank ids
 * first and passes true.
 */
package com.zoho.apptics.common

import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.text.isBlank

internal suspend fun removeUserFromManager(userId: String, orgId: String) {
    AppticsCoreGraph.appticsUserManager.also { userManager ->
        withContext(Dispatchers.IO) {
            userManager.removeUser(userId, orgId, false)
        }
    }
}

internal suspend fun removeUserIfValid(userId: String, orgId: String) {
    AppticsCoreGraph.appticsUserManager.also { userManager ->
        if (userId.isBlank() || orgId.isBlank()) {
            // blank ids leave the current user untouched
            return@also
        }
        withContext(Dispatchers.IO) { userManager.removeUser(userId, orgId, true) }
    }
}
