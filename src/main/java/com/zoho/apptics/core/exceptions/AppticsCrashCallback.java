package com.zoho.apptics.core.exceptions;

import androidx.compose.foundation.gestures.DragGestureNode$initializePointerInputNode$1$1;

public interface AppticsCrashCallback {
    /**
     * Takes the throwable that crashed the app and a continuation object.
     */
    Object onAppCrash(Throwable throwable, DragGestureNode$initializePointerInputNode$1$1 continuation);
}
