package com.zoho.apptics.core

import android.content.Context
import kotlinx.coroutines.sync.Mutex

internal class AppticsDBWrapperImpl(dbKey: DBKey, context: Context){
    internal val encryptionMutex = Mutex()

    companion object{
        // INSTANCE is lateinit, so reading it before it is assigned throws
        // UninitializedPropertyAccessException.
        private lateinit var INSTANCE : AppticsDB

    }
}
