/*
 * Hands an app crash to AppticsCrashGraph.INSTANCE.recordCrash on the IO dispatcher, as a
 * suspending callback that either suspends or completes with Unit.
 */
package com.zoho.apptics.crash;

import com.zoho.apptics.core.exceptions.AppticsCrashCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class AppticsCrashListener implements AppticsCrashCallback {
    @Override
    public final Object onAppCrash(Throwable throwable, Continuation<? super Unit> continuation) {
        // Crash handling runs on the IO dispatcher
        Object withContext = BuildersKt.withContext(Dispatchers.getIO(), (scope, work) -> AppticsCrashGraph.INSTANCE.recordCrash(throwable, work), continuation);
        // withContext returns the suspension marker while the IO work is pending; returning it
        // tells the caller to wait, and otherwise Unit reports that recording finished.
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }
}
