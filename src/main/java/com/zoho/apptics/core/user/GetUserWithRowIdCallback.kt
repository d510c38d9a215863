/*
 * Fetches a row by row id, choosing the table by variant: 0 users, 1 and 2 devices, others
 * engagement stats.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.core.AppticsDB

internal suspend fun AppticsDB.getUserWithRowIdCallback(rowId: Int, variant: Int): Any? =
    when (variant) {
        0 ->
            userDao.getUserWithRowId(rowId)

        1, 2 ->
            deviceDao.getDeviceWithRowId(rowId)

        else ->
            engagementDao.getEngagementStatsWithDbId(rowId)
    }
