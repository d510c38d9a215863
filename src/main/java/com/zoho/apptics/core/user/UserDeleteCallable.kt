/*
 * Deletes rows by running a pooled PNStatsDeleteStatement inside a transaction on the RoomDatabase
 * held in registry.interceptors. classId picks which statement runs, and the call returns Unit
 * once the update completes.
 */
package com.zoho.apptics.core.user

import androidx.room.RoomDatabase

import coil.ComponentRegistry.Builder

import com.zoho.apptics.pns.PNStatsDeleteStatement

import java.util.concurrent.Callable

/**
 * A classId of 0 takes the statement from registry.fetcherFactories. Any other value, negatives
 * included, takes it from registry.decoderFactories.
 */
class UserDeleteCallable(val registry: Builder, private val classId: Int) : Callable<Any?> {
    override fun call(): Any {
        if (classId == 0) {
            val _stmt = (registry.fetcherFactories as PNStatsDeleteStatement)
                .acquire()
            val __db = registry.interceptors as RoomDatabase
            // endTransaction in the finally commits only if setTransactionSuccessful ran, so an
            // exception from executeUpdateDelete rolls the delete back.
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                // The statement is released after the transaction ends, both on success and when
                // the update throws.
                __db.endTransaction()
                (registry.fetcherFactories as PNStatsDeleteStatement).release(_stmt)
            }
            return Unit
        } else {
            val _stmt = (registry.decoderFactories as PNStatsDeleteStatement)
                .acquire()
            val __db = registry.interceptors as RoomDatabase
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                (registry.decoderFactories as PNStatsDeleteStatement).release(_stmt)
            }
            return Unit
        }
    }
}
