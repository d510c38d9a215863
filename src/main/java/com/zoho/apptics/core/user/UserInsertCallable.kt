/*
 * Writes an AppticsUserInfo inside a transaction on the RoomDatabase held in
 * registry.interceptors. With classId 0 it inserts through the PNStatsInsertAdapter in
 * registry.mappers and returns the value of insertAndReturnId. With any other classId it passes
 * the object to the JwtHandler in registry.keyers and returns Unit.
 */
package com.zoho.apptics.core.user

import androidx.room.RoomDatabase

import coil.ComponentRegistry.Builder

import com.zoho.apptics.core.jwt.JwtHandler
import com.zoho.apptics.pns.PNStatsInsertAdapter

import java.util.concurrent.Callable

class UserInsertCallable(val registry : Builder,
                         val userInfo: AppticsUserInfo,
                            val classId : Int
) : Callable<Any?> {

    override fun call(): Any {
        if (classId == 0) {
            val __db = registry.interceptors as RoomDatabase
            __db.beginTransaction()
            try {
                val _result = (registry.mappers as PNStatsInsertAdapter).insertAndReturnId(userInfo)
                __db.setTransactionSuccessful()
                // Returning from inside try still runs the finally, so the transaction ends before
                // the value reaches the caller. If the insert throws, setTransactionSuccessful is
                // skipped and nothing is committed.
                return _result
            } finally {
                __db.endTransaction()
            }
        } else {
            val __db = registry.interceptors as RoomDatabase
            __db.beginTransaction()
            try {
                (registry.keyers as JwtHandler).handle(userInfo)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
            return Unit
        }
    }
}
