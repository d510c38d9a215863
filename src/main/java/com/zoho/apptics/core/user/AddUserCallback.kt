/*
 * Routes a user write to a DAO call by variant; variant 4 runs both of its calls inside one Room
 * transaction, so they commit or roll back together.
 */
package com.zoho.apptics.core.user

import androidx.room.withTransaction
import com.zoho.apptics.core.AppticsDB

internal suspend fun AppticsDB.addUserCallback(user: AppticsUserInfo, variant: Int): Any? =
    when (variant) {
        0, 3 ->
            userDao.updateWithAnonymousRowIdCheck(user)

        1 ->
            userDao.addUserIfNotAvailable(user)

        4 ->
            this.withTransaction {
                userDao.updateAllUsers()
                userDao.updateWithAnonymousRowIdCheck(user)
            }

        else ->
            userDao.update(user)
    }
