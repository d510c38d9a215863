/*
 * Contract for a logger: suspending log insertion, a session id, an enable switch and its query,
 * and whether logs should print.
 */
package com.zoho.apptics.logger;

import kotlin.coroutines.Continuation;

public interface AppticsLoggerModule {
    Object addLog(String message, Continuation continuation);

    long getSessionId();

    boolean isLoggerEnabled();

    void setLoggerStatus(boolean enabled);

    boolean shouldPrintLog();
}
