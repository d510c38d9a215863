/*
 * Success state; a mask with bit 4 set discards the given message.
 */
package com.zoho.mestatusiq.util;

public final class LoadingState$SUCCESS
extends LoadingState {
    public LoadingState$SUCCESS(String message, int defaultsMask) {
        super(message, defaultsMask);
    }
}
