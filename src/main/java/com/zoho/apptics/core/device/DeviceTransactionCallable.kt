/*
 * Runs a single device info write inside a Room transaction on the actor's database, choosing the
 * DAO call by classId. setTransactionSuccessful is reached only when the DAO call returns, so an
 * exception skips it, and endTransaction rolls the work back before the exception propagates.
 */
package com.zoho.apptics.core.device

import androidx.datastore.core.SimpleActor
import androidx.room.RoomDatabase
import com.zoho.apptics.core.jwt.JwtDao_Impl2
import com.zoho.apptics.pns.PNStatsDao_Impl1
import java.util.concurrent.Callable

class DeviceTransactionCallable(
    private val actor: SimpleActor,
    private val appticsDeviceInfo: AppticsDeviceInfo,
    private val classId: Int
) : Callable<Any?> {

    // classId 0 inserts the device info and returns its row id; any other value runs the update handler
    override fun call(): Any? = when (classId) {
        0 -> {
            val db = actor.scope as RoomDatabase
            db.beginTransaction()
            try {
                val result = (actor.consumeMessage as PNStatsDao_Impl1).insertAndReturnId(appticsDeviceInfo)
                db.setTransactionSuccessful()
                result
            } finally {
                db.endTransaction()
            }
        }
        else -> {
            val db = actor.scope as RoomDatabase
            db.beginTransaction()
            // The try block ends with setTransactionSuccessful, so this branch yields Unit instead
            // of a value.
            try {
                (actor.messageQueue as JwtDao_Impl2).handle(appticsDeviceInfo)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
