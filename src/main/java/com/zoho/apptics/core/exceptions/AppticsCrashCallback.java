/*
 * Crash hook declared as a Kotlin suspend function that receives the crashing throwable.
 */
package com.zoho.apptics.core.exceptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppticsCrashCallback {
    Object onAppCrash(Throwable throwable, Continuation<? super Unit> continuation);
}
