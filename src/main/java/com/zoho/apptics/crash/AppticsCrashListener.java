package com.zoho.apptics.crash;

import androidx.compose.foundation.gestures.DragGestureNode$initializePointerInputNode$1$1;
import androidx.work.CoroutineWorker$startWork$1;

import com.zoho.apptics.core.exceptions.AppticsCrashCallback;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Crash callback that moves handling of the throwable onto the IO dispatcher and suspends the
 * caller until that work finishes.
 */
public final class AppticsCrashListener implements AppticsCrashCallback {
    @Override
    public final Object onAppCrash(Throwable throwable, DragGestureNode$initializePointerInputNode$1$1 continuation) {
        DefaultScheduler defaultScheduler = Dispatchers.Default;
        // Crash handling runs on the IO dispatcher
        Object withContext = JobKt.withContext(DefaultIoScheduler.INSTANCE, new CoroutineWorker$startWork$1(throwable, null, 27), continuation);
        // Passing the suspension marker up lets the caller resume later; any other result means
        // the work already finished and Unit is returned.
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }
}
