/*
 * Failure state; the message survives only when defaultsMask lacks bit 4.
 */
package com.zoho.mestatusiq.util;

public final class LoadingState$FAILURE
extends LoadingState {
    public LoadingState$FAILURE(String message, int defaultsMask) {
        super(message, defaultsMask);
    }
}
