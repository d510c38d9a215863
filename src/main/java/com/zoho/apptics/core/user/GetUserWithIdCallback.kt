/*
 * Fetches a user by id; variant 0 looks up a null orgId as an empty string, other variants pass it
 * unchanged.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.core.AppticsDB

internal suspend fun AppticsDB.getUserWithIdCallback(id: String, orgId: String?, variant: Int): AppticsUserInfo? =
    when (variant) {
        0 ->
            userDao.getUserWithId(id, orgId ?: "")

        else ->
            userDao.getUserWithId(id, orgId)
    }
